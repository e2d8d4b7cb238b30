/*
 * Shows one subject's chapters as an expandable list, with chapter names as groups and exercise
 * names and links as children. The URL comes from the launching intent's "ChapterLink" extra. A
 * request to it is started behind a progress dialog, and the JSON reply arrives in OnResponse,
 * which fills the shared static list ModelObjSaveArrayList.Model_VolleyResponseObjForChapters.
 * setGroupData and setChildGroupData turn that list into parallel group and child lists, and
 * setAdapter hands them to the list view. Toolbar icons go back or return to MainActivity, and ads
 * run through MainActivity's static admobAds plus a banner built on each resume.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Adapters.ChaptersOfSubjectAdapter;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads.AdmobAds;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.AlertDialogCreate;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork.ModelObjSaveArrayList;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork.Model_VolleyResponse;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.R;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.interfaces.ServiceResponse;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.service.WebService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChaptersOfSubjects extends AppCompatActivity implements ServiceResponse
{
    ExpandableListView expandableListView;
    ImageView imgBackArrow,imgToolBarHome;
    TextView txt_Toolbar;
    /**
     * Index of the group that is open now, or -1 before any group has been expanded.
     */
    int lastExpandGroupValue = -1;
    private String chap_Link;
    ChaptersOfSubjectAdapter chaptersOfSubjectAdapter;
    /**
     * Parallel lists: entry i of each belongs to entry i of the shared chapter list, and each
     * child entry is itself an ArrayList<String>.
     */
    ArrayList<String> groupItem = new ArrayList<String>();
    ArrayList<Object> childItemName = new ArrayList<Object>();
    ArrayList<Object> childItemLink = new ArrayList<Object>();
    AlertDialogCreate alertDialogCreate;
    private AdmobAds bannerAdmobAds;
    RelativeLayout lay_adBanner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cahpters_of_subject);
        // Views and the progress dialog have to exist before getIntentData runs, because starting
        // the request shows the dialog at once.
        initViews();
        AdMobInit();
        // Shows the ad object that AdMobInit just created, then puts a new instance in the same
        // static field.
        MainActivity.admobAds.Show();
        MainActivity.admobAds=new AdmobAds(this);
        getIntentData();
        // Keep only one group expanded at a time
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition)
            {
                // Example: with group 2 open, expanding group 5 collapses 2 and records 5. The
                // starting value of -1 means the first expansion collapses nothing.
                if (groupPosition != lastExpandGroupValue)
                {
                    if (lastExpandGroupValue >=0)
                    {
                        Log.i("GROUP_POSITION","onGroupExpanded is"+ lastExpandGroupValue);
                        expandableListView.collapseGroup(lastExpandGroupValue);
                    }
                }
                lastExpandGroupValue = groupPosition;
            }
        });
        imgBackArrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChaptersOfSubjects.this.onBackPressed();
            }
        });
        imgToolBarHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Finishing after starting MainActivity removes this screen, so going back from
                // MainActivity does not return here.
                startActivity(new Intent(ChaptersOfSubjects.this,MainActivity.class));
                ChaptersOfSubjects.this.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                ChaptersOfSubjects.this.finish();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A new banner is built into lay_adBanner on every resume, not only when the activity is
        // first created.
        bannerAdmobAds=new AdmobAds(this,lay_adBanner);

    }
    /**
     * If the AdmobAds constructor throws, the assignment is skipped, the stack trace is printed
     * and the previous static value stays in place.
     */
    private void AdMobInit() {
        try {
            try {
                MainActivity.admobAds = new AdmobAds(this);
            }catch (NullPointerException e)
            {
                e.printStackTrace();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initViews()
    {
        expandableListView=findViewById(R.id.expandListViewChapters);
        imgBackArrow=findViewById(R.id.imgBackArrow);
        imgToolBarHome=findViewById(R.id.imgToolBarHome);
        txt_Toolbar=findViewById(R.id.txt_Toolbar);
        alertDialogCreate= new AlertDialogCreate(this);
        lay_adBanner=findViewById(R.id.lay_adBanner);

    }

    private void getIntentData()
    {
        chap_Link=getIntent().getStringExtra("ChapterLink");
        Log.i("CHAPTERSLINK","is: "+chap_Link);
        ServiceResponseStarted(chap_Link);

    }

    /**
     * Appends one title per chapter in the shared list's order, so group i lines up with child
     * lists i built by setChildGroupData.
     */
    public void setGroupData()
    {
        Log.i("CHAPTER_SIZE","is: "+ModelObjSaveArrayList.Model_VolleyResponseObjForChapters.size());

        for(int i = 0;i<ModelObjSaveArrayList.Model_VolleyResponseObjForChapters.size();i++)
        {
            Model_VolleyResponse model_volleyResponse = ModelObjSaveArrayList.Model_VolleyResponseObjForChapters.get(i);
            groupItem.add(model_volleyResponse.getClass_Name());
        }

    }
    /**
     * For each chapter, builds a list of exercise names and a matching list of links and adds both
     * at the same index as the chapter's group title.
     */
    public void setChildGroupData()
    {

        childItemName.clear();
        for(int i = 0;i<ModelObjSaveArrayList.Model_VolleyResponseObjForChapters.size();i++)
        {
            Model_VolleyResponse model_volleyResponse = ModelObjSaveArrayList.Model_VolleyResponseObjForChapters.get(i);
            String[] excName = model_volleyResponse.getExcer_name();
            String[] excLink = model_volleyResponse.getExcer_viewsLink();

            ArrayList<String> childNames = new ArrayList<>();
            ArrayList<String> childLinks = new ArrayList<>();

            // Runs over the name count, so the link array must be at least as long. Arrays built
            // in OnResponse always have equal lengths.
            for (int j = 0;j<model_volleyResponse.getExcer_name().length;j++)
            {
                childNames.add(excName[j]);
                childLinks.add(excLink[j]);
            }
            childItemName.add(childNames);
            childItemLink.add(childLinks);

        }
    }
    private void ServiceResponseStarted(String link) {
        // The dialog opens before the link is checked. OnResponse closes it, and the empty-link
        // branch closes it at once with a "Network Error" toast.
        alertDialogCreate.AlertDialogShow();
        HashMap<String, String> param = new HashMap<String, String>();
        // Only a non-empty link starts a request. The result arrives through OnResponse.
        if (!link.isEmpty()) {
            Log.i("CHAPTER_LINK","is: "+link);
            WebService webService = new WebService(ChaptersOfSubjects.this,ChaptersOfSubjects.this,param, link);
            try {
                webService.getData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            alertDialogCreate.AlertDialogDismiss();
            Toast.makeText(this,"Network Error",Toast.LENGTH_SHORT).show();
        }
    }
    private void setAdapter() {
        // A new adapter is created on each successful response instead of an existing one being
        // refreshed.
        chaptersOfSubjectAdapter = new ChaptersOfSubjectAdapter(groupItem,childItemName,childItemLink);
        chaptersOfSubjectAdapter.setInflater((LayoutInflater) ChaptersOfSubjects.this.getSystemService(LAYOUT_INFLATER_SERVICE), this);
        expandableListView.setAdapter(chaptersOfSubjectAdapter);
    }
    @Override
    public void OnResponse(JSONObject result,String link) throws JSONException, ParseException {
        // Clearing first makes the shared list hold only this reply's chapters. On a null result
        // it stays empty, and only the dialog closing changes on screen.
        ModelObjSaveArrayList.Model_VolleyResponseObjForChapters.clear();
        Log.i("NEW_ADAPTER","here : ");
        alertDialogCreate.AlertDialogDismiss();
        if (result!=null) {
            try {

                boolean status = result.getBoolean("status");
                // Expected shape:
                // {"status":true,"data":[{"chapter_id":"3","name":...,"excercise":[{"name":...,"view":...}]}]}.
                // A false status only shows a toast.
                if (status) {
                    JSONArray jsonArray_chapters = result.getJSONArray("data");
                    Log.i("Response_JSONOBJ_NEW", "JSON: " + jsonArray_chapters.length());
                    for (int i = 0; i < jsonArray_chapters.length(); i++) {
                        Log.i("NEW_ADAPTER","for status here : ");
                        JSONObject jsonObject_chapter = jsonArray_chapters.getJSONObject(i);
                        String chapterId = jsonObject_chapter.getString("chapter_id");
                        String chapName = jsonObject_chapter.getString("name");
                        // A chapter without an "excercise" key gets no model entry and so no group
                        // row. Only a toast marks that it was skipped.
                        if (jsonObject_chapter.has("excercise")) {
                            JSONArray jsonArray_exercises = jsonObject_chapter.getJSONArray("excercise");
                            String[] excName = new String[jsonArray_exercises.length()];
                            String[] excView = new String[jsonArray_exercises.length()];

                            for (int j = 0; j < jsonArray_exercises.length(); j++) {
                                JSONObject jsonObject_exercise = jsonArray_exercises.getJSONObject(j);
                                excName[j] = jsonObject_exercise.getString("name");
                                excView[j] = jsonObject_exercise.getString("view");
                            }
                            // chapter_id is read as a string and parsed to an int, so "3" becomes
                            // 3.
                            Model_VolleyResponse modelvolleyResponse = new Model_VolleyResponse(Integer.parseInt(chapterId), chapName, excName, excView);
                            ModelObjSaveArrayList.Model_VolleyResponseObjForChapters.add(modelvolleyResponse);
                        } else {
                            Toast.makeText(this, "Data Not Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    Log.d("ChaptersOf_loopsize", "is: " + ModelObjSaveArrayList.Model_VolleyResponseObjForChapters.size());

                    // Group titles, then child lists, then the adapter: the adapter is built from
                    // the lists these two calls fill.
                    setGroupData();
                    setChildGroupData();
                    setAdapter();
                }
                else {
                    Toast.makeText(this,"No data found",Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // A missing or mistyped field stops parsing here. Chapters added so far stay in
                // the shared list, but no adapter is set.
                e.printStackTrace();
            }

        }

    }

}
