/*
 * Builds a GET URL from url plus each urlParams entry as a query parameter, queues a Volley
 * JsonObjectRequest, and reports back through ServiceResponse.OnResponse. Both the success
 * listener and the error listener go through deliver, so the callback gets either the parsed
 * object or null. The static queue is created on first use from the application context and is
 * then shared by every instance.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.service;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.interfaces.ServiceResponse;

import java.text.ParseException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one URL's JSON with Volley and hands it to the ServiceResponse on the main thread, or
 * null when the request fails. All requests share one queue, started by the first.
 */
public class WebService {
    private static RequestQueue requestQueue;
    ServiceResponse serviceResponse;
    Context context;
    Map<String, String> urlParams;
    String url;

    public WebService(ServiceResponse serviceResponse, Context context, Map<String, String> urlParams, String url) {
        this.serviceResponse = serviceResponse;
        this.context = context;
        this.urlParams = urlParams;
        this.url = url;
    }

    public void getData() throws JSONException {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // urlParams must not be null; an empty map leaves the URL unchanged. E.g. chapters.json
        // with subject_id=6 becomes chapters.json?subject_id=6.
        for (Map.Entry<String, String> param : urlParams.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        // Casting null to JSONObject selects the overload that takes a request body, and sends
        // none.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, builder.build().toString(), (JSONObject) null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        deliver(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        deliver(null);
                    }
                });
        if (requestQueue == null) {
            // The application context keeps the shared queue from holding on to the first caller's
            // Activity.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        requestQueue.add(request);
    }

    private void deliver(JSONObject response) {
        try {
            // The tag is the base url, without the appended query parameters.
            serviceResponse.OnResponse(response, url);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
