/*
 * Home screen with four class tiles. On creation it requests the class list from
 * Constants.classURL, and OnResponse stores each entry of the reply's "data" array in the static
 * list ModelObjSaveArrayList.Model_VolleyResponseObjForClasses. A tile click reads the entry at
 * its fixed index, 0 to 3, and opens ChooseCourse with that entry's subject link and the index as
 * classId. Tiles only work once the reply has filled the list, and ChooseCourse reads and replaces
 * the static admobAds field.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads.AdmobAds;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.AlertDialogCreate;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork.ModelObjSaveArrayList;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork.Model_VolleyResponse;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.R;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Utility.Constants;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.interfaces.ServiceResponse;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.service.WebService;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements ServiceResponse {

    RelativeLayout lay_9thClass, lay_10thClass, lay_11thClass, lay_12thClass, lay_adBanner;
    /**
     * These ids are list positions, not the "id" values in the reply: the 9th tile uses whatever
     * entry the server sent first. They also become ChooseCourse's classId, whose switch cases
     * handle exactly 0 to 3.
     */
    int class9thId = 0;
    int class10thId = 1;
    int class11thId = 2;
    int class12thId = 3;
    AlertDialogCreate alertDialogCreate;
    /**
     * Static so ChooseCourse can reach it; ChooseCourse overwrites it with instances built on
     * itself, so it can refer to an ad object bound to another activity.
     */
    public static AdmobAds admobAds;
    private AdmobAds bannerAdmobAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        AdMobInit();
        ServiceResponseStarted();
        lay_9thClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list stays empty until OnResponse fills it. The check only guards against
                // empty: a list with fewer than four entries still throws
                // IndexOutOfBoundsException for the higher ids.
                if(!ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.isEmpty()){
                    Model_VolleyResponse model_volleyResponse = ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.get(class9thId);
                    String subject_Link = model_volleyResponse.getClass_SubjectLink();
                    ChooseCourseIntent(subject_Link, class9thId);
                }else{
                    Toast.makeText(MainActivity.this, "Loading Please Try Again...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        lay_10thClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.isEmpty()){
                    Model_VolleyResponse model_volleyResponse = ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.get(class10thId);
                    String subject_Link = model_volleyResponse.getClass_SubjectLink();
                    ChooseCourseIntent(subject_Link, class10thId);
                }else{
                    Toast.makeText(MainActivity.this, "Loading Please Try Again...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        lay_11thClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.isEmpty()){
                    Model_VolleyResponse model_volleyResponse = ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.get(class11thId);
                    String subject_Link = model_volleyResponse.getClass_SubjectLink();
                    ChooseCourseIntent(subject_Link, class11thId);
                }else{
                    Toast.makeText(MainActivity.this, "Loading Please Try Again...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        lay_12thClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.isEmpty()){
                    Model_VolleyResponse model_volleyResponse = ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.get(class12thId);
                    String subject_Link = model_volleyResponse.getClass_SubjectLink();
                    ChooseCourseIntent(subject_Link, class12thId);
                }else{
                    Toast.makeText(MainActivity.this, "Loading Please Try Again...", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates a new banner on each resume, replacing the previous reference.
        bannerAdmobAds = new AdmobAds(MainActivity.this, lay_adBanner);
    }

    private void AdMobInit() {
        try {
            // If the constructor throws, the exception is printed and admobAds keeps its previous
            // value.
            admobAds = new AdmobAds(MainActivity.this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        lay_9thClass = findViewById(R.id.lay_9thClass);
        lay_10thClass = findViewById(R.id.lay_10thClass);
        lay_11thClass = findViewById(R.id.lay_11thClass);
        lay_12thClass = findViewById(R.id.lay_12thClass);
        lay_adBanner = findViewById(R.id.lay_adBanner);
        alertDialogCreate = new AlertDialogCreate(this);
    }

    private void ServiceResponseStarted() {
        // The loading dialog shown here is dismissed in OnResponse.
        alertDialogCreate.AlertDialogShow();
        Map<String, String> urlParams = new HashMap<>();
        WebService webService = new WebService(this, MainActivity.this, urlParams, Constants.classURL);
        try {
            webService.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The extra keys "SubjectLink" and "classId" must match those read in
     * ChooseCourse.getIntentData. This activity is not finished here, so it stays beneath
     * ChooseCourse.
     */
    private void ChooseCourseIntent(String subject_link, int classId) {
        Intent intent = new Intent(MainActivity.this, ChooseCourse.class);
        intent.putExtra("SubjectLink", subject_link);
        intent.putExtra("classId", classId);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void OnResponse(JSONObject response, String TAG_SERVICE) throws JSONException, ParseException {
        // Dismissed before any check, so a null reply closes the dialog and leaves the stored list
        // as it was.
        alertDialogCreate.AlertDialogDismiss();
        if(response != null){
            // Clearing comes before getJSONArray, so a reply without "data" throws JSONException
            // out of this method with the list already empty; the tiles then show the loading
            // toast.
            ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.clear();
            JSONArray jsonArray = response.getJSONArray("data");
            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String id = jsonObject.getString("id");
                // The "id" string is parsed to an int. For example,
                // {"id":"3","name":...,"subjects":...} becomes Model_VolleyResponse(3, name,
                // subjects). The entry is still stored at its position in the reply, which is what
                // the tiles index by.
                int classId = Integer.parseInt(id);
                String name = jsonObject.getString("name");
                String subjects = jsonObject.getString("subjects");
                Model_VolleyResponse model_volleyResponse = new Model_VolleyResponse(classId, name, subjects);
                ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.add(model_volleyResponse);
                // Reads "id" again with getInt, which accepts the numeric string already parsed
                // above.
                Log.i("VOLLEY_RESPONSE", "here"+jsonObject.getInt("id")+", "+jsonObject.getString("name")+", "+
                    jsonObject.getString("subjects")+", ");
            }
        }
    }
}
