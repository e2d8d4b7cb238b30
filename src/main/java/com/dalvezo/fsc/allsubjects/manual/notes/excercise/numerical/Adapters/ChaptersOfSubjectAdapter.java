/*
 * Feeds an ExpandableListView with chapter groups and their child rows, and opens WebViewActivity
 * with a child's link when that row is tapped. The constructor takes the group titles and two
 * parallel lists of per-group string lists. setInflater must run before any row is built, because
 * both view methods inflate through minflater and the click handler starts activities through the
 * static activity field. Child counts come from the name lists, so each group's link list needs at
 * least as many entries as its name list.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Activities.WebViewActivity;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.R;

import java.util.ArrayList;

/**
 * Expandable list of chapter groups. childItemName and childItemLink are parallel: element i of each
 * is the ArrayList<String> of child names or links for group i.
 */
public class ChaptersOfSubjectAdapter extends BaseExpandableListAdapter {

    int lastExpandGroupValue = -1;
    final int[] prevExpandPosition = {-1};
    /**
     * Static, so the latest setInflater call on any instance decides which activity
     * ViewHolder.IntentStartToView launches from.
     */
    public static Activity activity;
    public LayoutInflater minflater;
    public ArrayList<String> tempChildName;
    public ArrayList<String> tempChildLink;
    public ArrayList<String> groupItem;
    public ArrayList<Object> childItemName = new ArrayList<Object>();
    public ArrayList<Object> childItemLink = new ArrayList<Object>();



    public ChaptersOfSubjectAdapter(ArrayList<String> grList, ArrayList<Object> childItemName,ArrayList<Object> childItemLink) {
        groupItem = grList;
        this.childItemName = childItemName;
        this.childItemLink = childItemLink;
    }


    public void setInflater(LayoutInflater mInflater, Activity act) {
        this.minflater = mInflater;
        activity = act;
    }


    @Override
    public Object getChild(int pos, int position) {
        return null;
    }

    @Override
    public long getChildId(int pos, int position) {
        return 0;
    }

    @Override
    public View getChildView(final int i, final int position, boolean isLastChild, View convertView, ViewGroup parent) {
        // Element i of each parallel list is cast to a string list, and a group index past either
        // list's end throws. These fields are overwritten on every call, so they only ever hold
        // the lists of the group bound last.
        tempChildName = (ArrayList<String>) childItemName.get(i);
        tempChildLink = (ArrayList<String>) childItemLink.get(i);

        // A recycled row is reused when the list offers one, so the texts and the click listener
        // below are set again on every bind, not only when the row is inflated.
        if (convertView == null) {
            convertView = minflater.inflate(R.layout.childrow, null);
        }
        TextView choices = convertView.findViewById(R.id.textView1);
        TextView choicesLink = convertView.findViewById(R.id.textViewLink);
        // ORs the underline flag into the existing paint flags so the other flags remain, and
        // repeating it on a recycled row changes nothing.
        choices.setPaintFlags(choices.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        choices.setText(tempChildName.get(position));
        choicesLink.setText(tempChildLink.get(position));

        Log.i("CHILD_ITEM","is: "+tempChildName.get(position));
        Log.i("CHILD_ITEM","is: "+tempChildLink.get(position));

        // Capture this row's link; the shared field is overwritten by later rows
        final String link = tempChildLink.get(position);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder.IntentStartToView(link);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the name list only. For example, three names with two links makes
        // the third child's bind throw.
        return ((ArrayList<?>) childItemName.get(groupPosition)).size();

    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {

        return groupItem.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }


    /**
     * Holds no view references. Its static method works without an adapter instance, but it needs
     * setInflater to have run first so that activity is set.
     */
    public static class ViewHolder {

        public static void IntentStartToView(String s){
           Intent i = new Intent(activity,WebViewActivity.class);
            // The link travels under the extra key "webView", so whatever reads this intent has to
            // use the same key.
            i.putExtra("webView",s);
            activity.startActivity(i);
            // Comes after startActivity so the custom enter and exit animations apply to this
            // transition.
            activity.overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
        }
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
       View rowView = convertView;
        if (rowView == null) {
            rowView = minflater.inflate(R.layout.grouprow, null);
        }
        CheckedTextView text = rowView.findViewById(R.id.txtGroupView);
        text.setText(groupItem.get(groupPosition));
        // The check state follows expansion, so a checkmark-style indicator shows open groups.
        text.setChecked(isExpanded);

        return rowView;
    }

    @Override
    public boolean hasStableIds() {
        // False because every child and group id here is 0.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }



}
