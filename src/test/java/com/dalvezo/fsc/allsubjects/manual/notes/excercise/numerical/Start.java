package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Activities.MainActivity;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork.ModelObjSaveArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start. Android is its host; here Robolectric is. Starts the content stand-in, launches
 * the launcher's activity, runs the main looper until the class list has arrived and prints what
 * the home screen shows. Not a test: run it with mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        TestSupport.startContent();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TestSupport.idleUntil(() -> !ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.isEmpty());
        System.out.println("Home screen (" + launch.getComponent().getShortClassName() + ", "
                + ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.size() + " classes loaded):");
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
