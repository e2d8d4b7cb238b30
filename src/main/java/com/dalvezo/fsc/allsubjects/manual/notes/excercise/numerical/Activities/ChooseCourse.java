/*
 * Shows a two-column grid of subjects for one school class and also fetches that class's subject
 * records from a link supplied by the launching screen. onCreate reads the "SubjectLink" and
 * "classId" extras and starts the request. It then builds the grid from the fixed name and icon
 * arrays below, so the grid appears without waiting for the network. The reply arrives in
 * OnResponse, which parses its "data" array into the static per-class list in
 * ModelObjSaveArrayList chosen by classId. Both the grid lists and the reply lists are shared
 * static state, cleared and refilled on each visit.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Adapters.ChooseCourseAdapter;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads.AdmobAds;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.AlertDialogCreate;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork.ModelObjSaveArrayList;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork.Model_Data;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork.Model_VolleyResponse;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.R;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.interfaces.ServiceResponse;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.service.WebService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCourse extends AppCompatActivity implements ServiceResponse {

    /**
     * Both toolbar icons lead to MainActivityIntent, so they behave the same.
     */
    ImageView imgBackArrow, imgToolBarHome;
    String subj_Link;
    /**
     * Holds -1 when the intent carries no "classId" extra; only 0 to 3 are handled by
     * CourseAdapterSet and getServiceResponseForSubjects.
     */
    int classId;
    Model_Data model_data;
    AlertDialogCreate alertDialogCreate;
    /**
     * Assigned in onCreate before CourseAdapterSet, which hands it to the adapter; until then it
     * is null.
     */
    Activity context;
    RelativeLayout lay_adBanner;
    private AdmobAds bannerAdmobAds;
    /**
     * Name and icon arrays are paired by index. AddCourseNameAndImagesForClasses reads
     * intCourseImageId[i] for each i of the name array, so an icon array shorter than its name
     * array throws ArrayIndexOutOfBoundsException, and extra icons in a longer one are ignored.
     * The 9th and 10th lists hold eight subjects; the 11th and 12th hold seven, without Islamiat.
     */
    String[] strCourseNameFor9th = {"Biology", "Chemistry", "Computer Studies", "English", "Islamiat", "Mathematics",
            "Pakistan Studies", "Physics"};
    int[] intCourseImageIdFor9th = {R.drawable.ic_bio, R.drawable.ic_chemistery, R.drawable.ic_computer, R.drawable.ic_english,
            R.drawable.ic_islamiyat, R.drawable.ic_maths, R.drawable.ic_pakstudies, R.drawable.ic_physics};

    String[] strCourseNameFor10th = {"Biology", "Chemistry", "Computer Studies", "English", "Islamiat", "Mathematics",
                    "Pakistan Studies", "Physics"};
    int[] intCourseImageIdFor10th = {R.drawable.ic_bio, R.drawable.ic_chemistery, R.drawable.ic_computer, R.drawable.ic_english,
            R.drawable.ic_islamiyat, R.drawable.ic_maths, R.drawable.ic_pakstudies, R.drawable.ic_physics};

    String[] strCourseNameFor11th = {"Biology", "Chemistry", "Computer Studies", "English", "Mathematics",
            "Pakistan Studies", "Physics"};
    int[] intCourseImageIdFor11th = {R.drawable.ic_bio, R.drawable.ic_chemistery, R.drawable.ic_computer, R.drawable.ic_english,
             R.drawable.ic_maths, R.drawable.ic_pakstudies, R.drawable.ic_physics};

    String[] strCourseNameFor12th = {"Biology", "Chemistry", "Computer Studies", "English", "Mathematics",
            "Pakistan Studies", "Physics"};
    int[] intCourseImageIdFor12th = {R.drawable.ic_bio, R.drawable.ic_chemistery, R.drawable.ic_computer, R.drawable.ic_english,
             R.drawable.ic_maths, R.drawable.ic_pakstudies, R.drawable.ic_physics};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_course);

        // initViews must run before ServiceResponseStarted because it creates the
        // AlertDialogCreate that method shows. getIntentData must run before
        // ServiceResponseStarted and CourseAdapterSet, which read subj_Link and classId.
        initViews();
        context = this;
        getIntentData();
        AdMobInit();
        // AdMobInit has just replaced MainActivity.admobAds with an instance bound to this
        // activity; Show is called on that instance, and the static field is then replaced by
        // another fresh one.
        MainActivity.admobAds.Show();
        MainActivity.admobAds = new AdmobAds(ChooseCourse.this);
        ServiceResponseStarted();
        // The grid is built from the local arrays right after the request starts and does not
        // depend on the reply.
        CourseAdapterSet();

        imgBackArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                MainActivityIntent();

            }
        });

        imgToolBarHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                MainActivityIntent();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates a new banner object on every resume, replacing the reference held from the
        // previous resume.
        bannerAdmobAds = new AdmobAds(ChooseCourse.this, lay_adBanner);
    }

    /**
     * Any exception from the AdmobAds constructor is printed and swallowed, leaving
     * MainActivity.admobAds at its previous value.
     */
    private void AdMobInit() {

        try {
            MainActivity.admobAds = new AdmobAds(ChooseCourse.this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        imgBackArrow = findViewById(R.id.imgBackArrow);
        imgToolBarHome = findViewById(R.id.imgToolBarHome);
        lay_adBanner = findViewById(R.id.lay_adBanner);
        alertDialogCreate = new AlertDialogCreate(ChooseCourse.this);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        subj_Link = intent.getStringExtra("SubjectLink");
        classId = intent.getIntExtra("classId", -1);
    }

    /**
     * Maps classId to its arrays and shared list: 0 to 9th, 1 to 10th, 2 to 11th, 3 to 12th. With
     * no default case, -1 from a missing extra or any other value leaves the RecyclerView without
     * an adapter.
     */
    private void CourseAdapterSet() {
        switch (classId){
            case 0:
                AddCourseNameAndImagesForClasses(classId, strCourseNameFor9th, intCourseImageIdFor9th, ModelObjSaveArrayList.ModelObjFor9thClass);
                break;
            case 1:
                AddCourseNameAndImagesForClasses(classId, strCourseNameFor10th, intCourseImageIdFor10th, ModelObjSaveArrayList.ModelObjFor10thClass);
                break;
            case 2:
                AddCourseNameAndImagesForClasses(classId, strCourseNameFor11th, intCourseImageIdFor11th, ModelObjSaveArrayList.ModelObjFor11thClass);
                break;
            case 3:
                AddCourseNameAndImagesForClasses(classId, strCourseNameFor12th, intCourseImageIdFor12th, ModelObjSaveArrayList.ModelObjFor12thClass);
                break;
        }
    }

    /**
     * Starts a fresh MainActivity and finishes this one, so Back does not return to this screen
     * afterwards.
     */
    private void MainActivityIntent() {
        Intent intent = new Intent(ChooseCourse.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        finish();
    }

    private void AddCourseNameAndImagesForClasses(int classId,
                                                  String[] strCourseName,
                                                  int[] intCourseImageId,
                                                  ArrayList<Model_Data> ModelObjForCourses ) {

        // Clearing first makes repeated visits to the same class replace its entries instead of
        // appending duplicates. For classId 2 the list ends with seven entries, Biology through
        // Physics, each paired with the icon at the same index.
        ModelObjForCourses.clear();
            for (int i = 0; i < strCourseName.length; i++) {
                model_data = new Model_Data();
                model_data.setCourseName(strCourseName[i]);
                model_data.setCourseImageId(intCourseImageId[i]);
                ModelObjForCourses.add(model_data);
            }
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            // The adapter receives the same static list object that was just filled, plus classId.
            ChooseCourseAdapter adapter = new ChooseCourseAdapter(context, ModelObjForCourses, classId);
            recyclerView.setHasFixedSize(true);
            // With two columns, eight subjects fill four rows; seven fill three rows plus one
            // single tile.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setAdapter(adapter);

    }

    /**
     * Shows the loading dialog, then either starts the request with an empty parameter map or, for
     * an empty link, dismisses the dialog and shows a toast, so the dialog never stays up without
     * a request.
     */
    private void ServiceResponseStarted() {
        alertDialogCreate.AlertDialogShow();
        Map<String, String> urlParams = new HashMap<>();
        if (!(subj_Link.isEmpty())) {
            Log.i("SUBJECT_LINK", "is: "+subj_Link);
            WebService webService = new WebService(this, ChooseCourse.this, urlParams, subj_Link);
            try {
                webService.getData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            alertDialogCreate.AlertDialogDismiss();
            Toast.makeText(ChooseCourse.this, "Network Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forwards the reply together with the classId read from the intent, so it is stored for the
     * class this screen was opened for.
     */
    @Override
    public void OnResponse(JSONObject response, String TAG_SERVICE) throws JSONException, ParseException {
        getServiceResponseForSubjects(response, TAG_SERVICE, classId);
    }

    /**
     * The loading dialog is dismissed before any check, so it closes even for a null reply, which
     * is then ignored without a message. A true "status" fills the list chosen by classId; false
     * shows "No data found" and leaves every stored list unchanged.
     */
    private void getServiceResponseForSubjects(JSONObject response, String tag_service, int classId) {

        alertDialogCreate.AlertDialogDismiss();
        if(response != null){
            try {
                // getBoolean throws JSONException when "status" is missing or not a boolean; the
                // catch below prints it.
                if(response.getBoolean("status")){
                    switch (classId) {
                        case 0:
                            JSONArray jsonArray9th = response.getJSONArray("data");
                            // A missing key in any entry throws JSONException mid-loop; because
                            // the list was cleared first, it then holds only the entries parsed
                            // before the failure.
                            ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects9th.clear();
                            for(int i = 0; i < jsonArray9th.length(); i++){
                                JSONObject jsonObject = jsonArray9th.getJSONObject(i);
                                Log.i("SUBJECT_ID_DATA", "is: "+jsonObject.getString("subject_id"));
                                String subject_id = jsonObject.getString("subject_id");
                                String name = jsonObject.getString("name");
                                String chapters = jsonObject.getString("chapters");
                                // subject_id arrives as a string and is parsed to an int. For
                                // example, {"subject_id":"5","name":...,"chapters":...} becomes
                                // Model_VolleyResponse(5, name, chapters). A non-numeric id makes
                                // Integer.parseInt throw NumberFormatException rather than
                                // JSONException.
                                Model_VolleyResponse model_volleyResponse = new Model_VolleyResponse(Integer.parseInt(subject_id), name, chapters);
                                // The list was cleared above, so it holds only this response.
                                ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects9th.add(model_volleyResponse);
                            }
                            Log.d("loopsize", ""+ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects9th.size());
                            break;
                        // Cases 1 to 3 repeat case 0 with their own list, so a change to the
                        // parsing has to be made in all four.
                        case 1:
                            JSONArray jsonArray10th = response.getJSONArray("data");
                            ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects10th.clear();
                            for(int i = 0; i < jsonArray10th.length(); i++){
                                JSONObject jsonObject = jsonArray10th.getJSONObject(i);
                                String subject_id = jsonObject.getString("subject_id");
                                String name = jsonObject.getString("name");
                                String chapters = jsonObject.getString("chapters");
                                Model_VolleyResponse model_volleyResponse = new Model_VolleyResponse(Integer.parseInt(subject_id), name, chapters);
                                ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects10th.add(model_volleyResponse);
                            }
                            Log.d("loopsize", ""+ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects10th.size());
                            break;
                        case 2:
                            JSONArray jsonArray11th = response.getJSONArray("data");
                            ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects11th.clear();
                            for(int i = 0; i < jsonArray11th.length(); i++){
                                JSONObject jsonObject = jsonArray11th.getJSONObject(i);
                                String subject_id = jsonObject.getString("subject_id");
                                String name = jsonObject.getString("name");
                                String chapters = jsonObject.getString("chapters");
                                Model_VolleyResponse model_volleyResponse = new Model_VolleyResponse(Integer.parseInt(subject_id), name, chapters);
                                ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects11th.add(model_volleyResponse);
                            }
                            Log.d("loopsize", ""+ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects11th.size());
                            break;
                        case 3:
                            JSONArray jsonArray12th = response.getJSONArray("data");
                            ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects12th.clear();
                            for(int i = 0; i < jsonArray12th.length(); i++){
                                JSONObject jsonObject = jsonArray12th.getJSONObject(i);
                                String subject_id = jsonObject.getString("subject_id");
                                String name = jsonObject.getString("name");
                                String chapters = jsonObject.getString("chapters");
                                Model_VolleyResponse model_volleyResponse = new Model_VolleyResponse(Integer.parseInt(subject_id), name, chapters);
                                ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects12th.add(model_volleyResponse);
                                // Logs the running size after each add, besides the total logged
                                // after the loop.
                                Log.d("loopsize12TH", ""+ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects12th.size());
                            }
                            Log.d("loopsize", ""+ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects12th.size());
                            break;
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
