/*
 * Shows a RecyclerView of courses, each with a name and image from Model_Data. Tapping one opens
 * ChaptersOfSubjects with the subject link for that position. classesId picks which of four static
 * subject lists in ModelObjSaveArrayList supplies the link, and the tapped row's position indexes
 * into that list, so the displayed model_data and the chosen list have to line up position by
 * position. context and model_data are static, so the values from the most recently constructed
 * adapter are what every instance reads.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Activities.ChaptersOfSubjects;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork.ModelObjSaveArrayList;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork.Model_Data;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.R;

import java.util.ArrayList;

public class ChooseCourseAdapter extends RecyclerView.Adapter<ChooseCourseAdapter.ViewHolder> {
    /**
     * Values 0 to 3 select the 9th, 10th, 11th and 12th subject lists. Any other value makes a tap
     * do nothing.
     */
    int classesId;
    static Context context;
    public static ArrayList<Model_Data> model_data = new ArrayList<>();


    public ChooseCourseAdapter(Context context, ArrayList<Model_Data> model_data, int classes_id) {
        // The assignment goes to a static field, so it replaces the list for every adapter, not
        // just this one.
        this.model_data = model_data;
        this.classesId=classes_id;
        this.context = context;
    }

    /**
     * Looks up the row's three views once per inflated row, so binding can set text, image and
     * listener without repeated findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{


        public ImageView imageView;
        public TextView textView;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_Course);
            textView = itemView.findViewById(R.id.txt_CourseName);
            relativeLayout = itemView.findViewById(R.id.course_relativeLayout);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent lets the row use the parent's layout params. attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choose_course_list_item, parent, false);

        return new ChooseCourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseCourseAdapter.ViewHolder holder, int position) {

        Log.i("TAG_ADAPTER","here");

        // The position indexes model_data for display and, through the listener below, the chosen
        // subject list for navigation.
        Model_Data data = model_data.get(position);
        holder.textView.setText(data.getCourseName());
        holder.imageView.setImageResource(data.getCourseImageId());


        // The listener captures this bind's position. Rebinding the holder installs a fresh
        // listener with the new position.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch(classesId){
                    case 0:
                        // Only emptiness is checked, for example before a response has filled the
                        // list, and a toast is shown in that case. The list still needs at least
                        // position+1 entries.
                        if(!ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects9th.isEmpty()) {
                            String str = ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects9th.get(position).getClass_SubjectLink();
                            Launch(str);
                        }else{
                            Toast.makeText(context, "Something Wrong Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        if(!ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects10th.isEmpty()){
                            String str = ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects10th.get(position).getClass_SubjectLink();
                        Launch(str);
                        }else{
                            Toast.makeText(context, "Something Wrong Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2:
                        if(!ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects11th.isEmpty()) {
                            String str = ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects11th.get(position).getClass_SubjectLink();
                            Launch(str);
                        }else{
                            Toast.makeText(context, "Something Wrong Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                        if(!ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects12th.isEmpty()) {
                            String str = ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects12th.get(position).getClass_SubjectLink();
                            Launch(str);
                        }else{
                            Toast.makeText(context, "Something Wrong Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                        break;

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        Log.i("TAG_ADAPTER","size is"+model_data.size());
        // The row count comes from model_data alone, not from the subject list that taps index.
        return model_data.size();
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity. The link is
     * passed under the extra key "ChapterLink".
     */
    private void Launch(String url){
        Intent i = new Intent(context, ChaptersOfSubjects.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("ChapterLink",url);
        context.startActivity(i);

    }


}
