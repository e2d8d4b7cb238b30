/*
 * Robolectric tests of the notes screens against the content server started by TestSupport: the
 * home screen's class list, a class's course grid, the chapters list and the page view. Each test
 * resets the shared lists and ad settings, starts a screen with an intent, and waits for its
 * Volley response by watching the loading dialog close. Navigation is checked through the next
 * started intent's component and extras, and the error paths through toasts.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical;

import static com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.TestSupport.BASE;
import static com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Activities.ChaptersOfSubjects;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Activities.ChooseCourse;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Activities.MainActivity;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Activities.WebViewActivity;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork.ModelObjSaveArrayList;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Utility.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static <T extends Activity> T start(Class<T> screen, String extra, String link) {
        // Every screen gets classId 0 beside its link, which is why the later checks read
        // Model_VolleyResponseObjForSubjects9th.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, link).putExtra("classId", 0);
        // setup() drives the activity through create, start and resume before returning.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void waitForResponse() throws InterruptedException {
        // The screen shows its loading dialog until the response has been handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
    }

    private static String nextStarted(Activity activity, String extra) {
        // getNextStartedActivity consumes the intent, so each call sees the next one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The short class name is relative to the package, e.g. '.Activities.ChaptersOfSubjects'.
        return next.getComponent().getShortClassName() + " " + next.getStringExtra(extra);
    }

    @Test
    public void homeLoadsTheClassesAndOpensTheTappedOne() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForResponse();
        // The home screen fills the shared class list, and the server's classes.json gives four
        // entries.
        assertEquals(4, ModelObjSaveArrayList.Model_VolleyResponseObjForClasses.size());

        // The 11th-class tile starts ChooseCourse with that class's subject link and classId 2.
        home.findViewById(R.id.lay_11thClass).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ChooseCourse.class.getName(), next.getComponent().getClassName());
        assertEquals(BASE + "subjects11.json", next.getStringExtra("SubjectLink"));
        assertEquals(2, next.getIntExtra("classId", -1));
    }

    @Test
    public void courseGridShowsTheClassCoursesAndOpensTheTappedSubject() throws Exception {
        ChooseCourse screen = start(ChooseCourse.class, "SubjectLink", BASE + "subjects9.json");
        ViewGroup grid = screen.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        List<ViewGroup> cards = new ArrayList<>();
        // The grid's children are rows of two cards, so the loop walks rows and then columns;
        // eight subjects fill four rows.
        for (int row = 0; row < grid.getChildCount(); row++) {
            ViewGroup columns = (ViewGroup) grid.getChildAt(row);
            assertEquals(2, columns.getChildCount());
            for (int column = 0; column < columns.getChildCount(); column++) {
                ViewGroup card = (ViewGroup) columns.getChildAt(column);
                cards.add(card);
                names.add(((TextView) card.findViewById(R.id.txt_CourseName)).getText().toString());
            }
        }
        // The names are read before the response is awaited, so they come from the screen's own
        // data, not from the server.
        assertEquals(Arrays.asList("Biology", "Chemistry", "Computer Studies", "English", "Islamiat", "Mathematics",
                "Pakistan Studies", "Physics"), names);

        waitForResponse();
        // The sixth card, Mathematics, opens chapters with subject_id=6 added to the link.
        cards.get(5).performClick();
        assertEquals(".Activities.ChaptersOfSubjects " + BASE + "chapters.json?subject_id=6", nextStarted(screen, "ChapterLink"));

        // The home icon starts MainActivity and finishes this screen.
        screen.findViewById(R.id.imgToolBarHome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // A second visit replaces the class's subjects instead of adding them again.
        start(ChooseCourse.class, "SubjectLink", BASE + "subjects9.json");
        waitForResponse();
        assertEquals(8, ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects9th.size());
    }

    @Test
    public void chaptersKeepOneGroupOpenAndOpenTheTappedExercise() throws Exception {
        // subject_id=1 returns two chapters, one with two exercises and one with a single
        // exercise.
        ChaptersOfSubjects screen = start(ChaptersOfSubjects.class, "ChapterLink", BASE + "chapters.json?subject_id=1");
        waitForResponse();
        ExpandableListView list = screen.findViewById(R.id.expandListViewChapters);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals(1, adapter.getChildrenCount(1));

        // Expanding the second group collapses the first, so at most one group is open at a time.
        list.expandGroup(0);
        list.expandGroup(1);
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(1));

        // Clicking the row built for group 1, child 0 starts WebViewActivity with that exercise's
        // page link.
        adapter.getChildView(1, 0, true, null, list).performClick();
        String page = BASE + "pages/2-1.html";
        assertEquals(".Activities.WebViewActivity " + page, nextStarted(screen, "webView"));

        // The page screen loads exactly the link it was given.
        WebViewActivity pageScreen = start(WebViewActivity.class, "webView", page);
        WebView webView = pageScreen.findViewById(R.id.webView);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void statusFalseShowsNoDataFoundAndChaptersWithoutExercisesAreLeftOut() throws Exception {
        // nodata.json makes the response report failure: the screen shows 'No data found' and adds
        // no subjects.
        start(ChooseCourse.class, "SubjectLink", BASE + "nodata.json");
        waitForResponse();
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        assertTrue(ModelObjSaveArrayList.Model_VolleyResponseObjForSubjects9th.isEmpty());

        ShadowToast.reset();
        start(ChaptersOfSubjects.class, "ChapterLink", BASE + "nodata.json");
        waitForResponse();
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());

        // The chapter without exercises is left out, which leaves one group, and the screen shows
        // 'Data Not Found'.
        ChaptersOfSubjects screen = start(ChaptersOfSubjects.class, "ChapterLink", BASE + "chapters-without-excercise.json");
        waitForResponse();
        assertEquals("Data Not Found", ShadowToast.getTextOfLatestToast());
        ExpandableListView list = screen.findViewById(R.id.expandListViewChapters);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());

        // An empty link fails at once with 'Network Error', and the dialog is already closed, so
        // there is no response to wait for.
        start(ChooseCourse.class, "SubjectLink", "");
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnreachableServerClosesTheDialogAndTapsAskToTryAgain() throws Exception {
        String classURL = Constants.classURL;
        // classURL is static, so it is swapped for a link where nothing listens and restored in
        // finally, keeping the other tests on the real server.
        Constants.classURL = TestSupport.deadLink();
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitForResponse();
            // Tapping a class when no list has arrived asks the user to try again and opens no
            // screen.
            home.findViewById(R.id.lay_9thClass).performClick();
            assertEquals("Loading Please Try Again...", ShadowToast.getTextOfLatestToast());
        } finally {
            Constants.classURL = classURL;
        }

        ChooseCourse courses = start(ChooseCourse.class, "SubjectLink", TestSupport.deadLink());
        waitForResponse();
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) courses.findViewById(R.id.recycler_view)).getChildAt(0);
        // Tapping a card after the subjects failed to load shows 'Something Wrong Please Try
        // Again'.
        firstRow.getChildAt(0).performClick();
        assertEquals("Something Wrong Please Try Again", ShadowToast.getTextOfLatestToast());

        start(ChaptersOfSubjects.class, "ChapterLink", TestSupport.deadLink());
        // This only checks that the chapters screen closes its dialog when the request fails.
        waitForResponse();
    }
}
