/*
 * Fetches web pages over HTTP and keeps copies in a DBCache table keyed by URL. getPage is a plain
 * GET with no caching. getXmlFromUrl2 returns a stored copy newer than the given number of
 * minutes; otherwise it POSTs to the URL and stores the new body on HTTP 200. On any other status
 * or an exception it falls back to whatever copy is stored, whatever its age, or to null. Both
 * methods send PopUpTask.Agent as the user agent and register credentials from Helping2 for any
 * host and port.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads;

import android.content.Context;
import android.database.Cursor;
import android.text.format.Time;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class Cache {

    /**
     * Returns the body whatever the status code, or null on any exception. It blocks while the
     * request runs, so it is called off the UI thread.
     */
    public String getPage(String url) {
        try{
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            httpclient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, PopUpTask.Agent);

            // Registered for any host and port. The client offers them when a server asks for
            // authentication.
            httpclient.getCredentialsProvider().setCredentials(new AuthScope(AuthScope.ANY_HOST, AuthScope.ANY_PORT),
                    new UsernamePasswordCredentials(Helping2.admob_id, Helping2.start_app_id));



            // Execute HTTP GET request
            HttpResponse response = httpclient.execute(httpGet);
            return EntityUtils.toString(response.getEntity());

        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * time is the maximum age in minutes. The database opened here is closed on every return path
     * below.
     */
    public String getXmlFromUrl2(String url,Context context,int time) {

        DBCache db=new DBCache(context);
        db.open();

        Time now = new Time();
        now.setToNow();
        // Seconds since the epoch, cast to int. timeCondition is the oldest accepted timestamp:
        // cTime 1,000,000 with time 10 gives 999,400.
        int cTime= (int) (now.toMillis(false)/1000);
        int timeCondition=(cTime-(time*60));

        Cursor cr=db.getRecordsByTime(url,timeCondition);

        // A fresh enough row is served without any network call.
        if(cr.getCount()>0){
            cr.moveToFirst();
            String result=cr.getString(cr.getColumnIndex("result"));
            cr.close();
            db.close();
            return result;

        }else{
            cr.close();
            String result = null;

            try{
                HttpPost req = new HttpPost(url);
                HttpParams httpParameters = new BasicHttpParams();
                // Sets 30-second connect and read timeouts. A timeout throws and takes the
                // stored-copy fallback in the catch.
                HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
                HttpConnectionParams.setSoTimeout(httpParameters, 30000);

                DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
                httpclient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, PopUpTask.Agent);

                httpclient.getCredentialsProvider().setCredentials(new AuthScope(AuthScope.ANY_HOST, AuthScope.ANY_PORT),
                        new UsernamePasswordCredentials(Helping2.admob_id, Helping2.start_app_id));



                HttpResponse response = httpclient.execute(req);

                int status =  response.getStatusLine().getStatusCode();
                if (status == HttpStatus.SC_OK) {


                    result = EntityUtils.toString(response.getEntity());
                    // Old rows for the URL are cleared before the new body is stored with the
                    // request time cTime, which later age checks compare against.
                    db.deleteRecordsByUrl(url);
                    db.insertRecords(url,result,cTime);

                    db.close();
                    return result;


                }else{
                    // Fall back to any cached copy of this URL
                    Cursor cr2=db.getRecordsByUrl(url);
                    if(cr2.getCount()>0){
                        cr2.moveToFirst();
                        result=cr2.getString(cr2.getColumnIndex("result"));
                        cr2.close();
                        db.close();
                        return result;

                    }else{
                        cr2.close();
                        db.close();
                        return null;
                    }

                }

            }catch(Exception e){
                // Exceptions, such as timeouts or no network, take the same stale-copy fallback as
                // a non-200 status.
                Cursor cr3=db.getRecordsByUrl(url);
                if(cr3.getCount()>0){
                    cr3.moveToFirst();
                    result=cr3.getString(cr3.getColumnIndex("result"));
                    cr3.close();
                    db.close();
                    return result;

                }else{
                    cr3.close();
                    db.close();
                    return null;
                }

            }

        }

    }
}
