/*
 * Covers the study-material screens: subject lists read from database paths keyed by university,
 * semester and department, fixed semester menus that open stored unit pages, exam-time and
 * core-subject lists, and the video lists that hand off to the YouTube app. Every test starts
 * signed in through the @Before method. Most checks end either in loaded(), which starts
 * subjectunitwebview from the last intent and returns the URL it loaded, or in next() being null
 * when nothing should open. Network state and the presence of YouTube are set through
 * Robolectric's connectivity and package manager shadows.
 */
package com.zennovan.zennovan;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubjectsTest extends AppTestBase {
    /**
     * Package name used both for the fake YouTube install and as the package the play intent must
     * target.
     */
    private static final String YOUTUBE = "com.google.android.youtube";

    @Before
    public void signInStudent() {
        // The signed-in student's profile decides which subject paths the screens read; the tests
        // seed data under JNTUH, 1-1 and CSE to match it.
        signIn("Telangana");
    }

    @Test
    public void subjectOpensCountingAViewAndItsUnitOpensInTheViewer() {
        // The count starts at 41, so the single increment from the click below shows up as 42.
        db("subjects/JNTUH/1-1/CSE/m1").setValue(map("subjectname", "Mathematics-I", "views", 41));
        db("subjects/JNTUH/1-1/CSE/m1/subjectunits/u1").setValue(map("unitname", "Matrices", "unitlink", "https://notes.example/u1"));
        db("subjects/JNTUH/1-1/CSE/m1/subjectunits/u2").setValue(map("unitname", "Calculus", "unitlink", "https://notes.example/u2"));
        subjects list = start(subjects.class);
        assertEquals("Mathematics-I", text(row(list.findViewById(R.id.subjectsrecylcerview), 0), R.id.subjecttitle));

        row(list.findViewById(R.id.subjectsrecylcerview), 0).performClick();
        // Tapping the subject both opens its unit list and raises the stored view count, which the
        // list still on screen re-reads as 42.
        subjectunitlist units = start(subjectunitlist.class, next(list));
        assertEquals("42", text(row(list.findViewById(R.id.subjectsrecylcerview), 0), R.id.subjectviewcount));
        assertEquals("Mathematics-I", ((TextView) units.findViewById(R.id.subjectname)).getText().toString());
        View second = row(units.findViewById(R.id.subjectunitrecyclerview), 1);
        // Unit headings are numbered from 1 by position, so row 1 reads "Module 2".
        assertEquals("Module 2", text(second, R.id.subjectunitheading));
        assertEquals("Calculus", text(second, R.id.individualunitname));

        second.performClick();
        assertEquals("https://notes.example/u2", loaded(units));
    }

    @Test
    public void listsWithNothingForTheUserSayNotAvailable() {
        // Nothing is seeded for this student, so each list shows its not-available text.
        assertEquals(View.VISIBLE, start(subjects.class).findViewById(R.id.notavaiabletext).getVisibility());
        assertEquals(View.VISIBLE, start(EXAMTIME.class).findViewById(R.id.notavaiabletextforexamtime).getVisibility());
        assertEquals(View.VISIBLE, start(coresubjects.class).findViewById(R.id.notavailabletextforcoresubjects).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void semesterMenuOpensAUnitsStoragePageOrSaysItFailed() throws Exception {
        one_one menu = start(one_one.class);
        tapRow((ListView) menu.findViewById(R.id.listView2), 0);
        m1 math = start(m1.class, next(menu));
        putPage("enggsubjects/1-1/m1/m1unit1.html", "<h1>Unit 1</h1>");
        ListView units = math.findViewById(R.id.m1lv);

        // Row 2 opens the stored m1unit1.html, loaded as a file URI under the bucket root.
        tapRow(units, 2);
        assertEquals(Uri.fromFile(new File(bucket.getRoot(), "enggsubjects/1-1/m1/m1unit1.html")).toString(), loaded(math));

        // This row's page is not stored: nothing opens, the failure toast shows, and the loading
        // dialog must be dismissed rather than left showing.
        tapRow(units, 4);
        assertNull(next(math));
        assertTrue(toast().startsWith("Failed to Load. Check your Internet Connection!"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Row 1 opens nothing either; no toast is checked for it.
        tapRow(units, 1);
        assertNull(next(math));

        // Each entry is a menu class, its list id and a row to tap; with no page stored, each must
        // still dismiss its loading dialog.
        Object[][] others = {{beee.class, R.id.beeelv, 2}, {m2.class, R.id.m2, 2}, {m3.class, R.id.m3, 2}, {mechanics.class, R.id.mechanicslv, 2}, {cp.class, R.id.eclv, 0}};
        for (Object[] other : others) {
            Activity menu2 = start((Class<? extends Activity>) other[0]);
            tapRow((ListView) menu2.findViewById((Integer) other[1]), (Integer) other[2]);
            assertFalse(other[0] + " still shows Loading", ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void siblingMenusOpenTheirSubjectsWhosePagesLieUnderTheirSemester() throws Exception {
        // menuRow returns the short name of the screen a menu row opens, or null when the row
        // opens nothing, as row 6 of the 1-2 menu shows.
        assertEquals("cp", menuRow(one_two.class, R.id.onetwosubjlistview, 3));
        assertEquals("eg", menuRow(oneonecivilmech.class, R.id.mechlistView2, 5));
        assertEquals("ec", menuRow(onetwocivilmech.class, R.id.mechtwolistView2, 1));
        assertNull(menuRow(one_two.class, R.id.onetwosubjlistview, 6));

        // cp looks up its pages under enggsubjects/1-2/cp, so its row 2 opens cpunit3.html from
        // that folder.
        putPage("enggsubjects/1-2/cp/cpunit3.html", "<h1>Unit 3</h1>");
        cp programming = start(cp.class);
        tapRow((ListView) programming.findViewById(R.id.eclv), 2);
        assertEquals(Uri.fromFile(new File(bucket.getRoot(), "enggsubjects/1-2/cp/cpunit3.html")), next(programming).getData());
    }

    @Test
    public void examTimeListsTheUsersSubjectsAndOpensOne() {
        db("examtime/JNTUH/1-1/CSE/s1").setValue(map("subjectname", "Data Structures", "link", "https://exam.example/ds"));
        // All four screens are EXAMTIME subclasses, and each must list the one subject seeded
        // under 1-1 CSE.
        for (Class<? extends EXAMTIME> screen : new Class[]{EXAMTIME.class, EXAMTIME1_2.class, EXAMTIMEMech.class, EXAMTIME1_2Mech.class}) {
            EXAMTIME exam = start(screen);
            View first = row(exam.findViewById(R.id.examtimerecylcerview), 0);
            // Exam-time rows are headed "Subject n", counted from 1.
            assertEquals("Subject 1", text(first, R.id.subjectunitheading));
            assertEquals("Data Structures", text(first, R.id.individualunitname));
            // Once a subject exists, the not-available text is INVISIBLE, not GONE.
            assertEquals(View.INVISIBLE, exam.findViewById(R.id.notavaiabletextforexamtime).getVisibility());
            first.performClick();
            assertEquals("https://exam.example/ds", loaded(exam));
        }
    }

    @Test
    public void videoSubjectOpensItsVideosAndAVideoPlaysInYouTube() throws Exception {
        // Installing YouTube with its player activity lets the vnd.youtube: play intent resolve.
        installYouTube(true);
        TechnicalKnowledge technical = start(TechnicalKnowledge.class);
        row(technical.findViewById(R.id.Technicalrecyclerview), 0).performClick();
        subjectlistofvideos videoSubjects = start(subjectlistofvideos.class, next(technical));
        // Row 3 of the video subjects list opens javavideos and shows a toast first.
        tapRow((ListView) videoSubjects.findViewById(R.id.videosubjectslistview), 3);
        assertEquals("Wait till thumbnails load completely \uD83D\uDE0A", toast());
        javavideos java = start(javavideos.class, next(videoSubjects));
        // With YouTube installed, no error dialog is raised when the videos screen starts.
        assertNull(ShadowDialog.getLatestDialog());

        tapRow(videoList(java), 1);
        Intent play = next(java);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The video's ID is carried in a vnd.youtube: URI aimed at the YouTube package.
        assertEquals("vnd.youtube:43zD0IRiO30", play.getDataString());
        assertEquals(YOUTUBE, play.getPackage());
    }

    @Test
    public void withoutTheYouTubeAppVideosShowTheErrorAndDoNotPlay() throws Exception {
        // Without the YouTube package an error dialog shows at start, and tapping a video toasts
        // the service result instead of starting anything.
        javavideos java = start(javavideos.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tapRow(videoList(java), 0);
        assertEquals("SERVICE_MISSING", toast());
        assertNull(next(java));

        // The package is present but nothing handles vnd.youtube: links, so the tap still opens
        // nothing.
        installYouTube(false);
        javavideos noPlayer = start(javavideos.class);
        tapRow(videoList(noPlayer), 0);
        assertNull(next(noPlayer));
    }

    @Test
    public void coreSubjectsOpenTheirPagesAndUsageOpensTheDepartmentsPage() {
        db("coresubjects/CSE/os").setValue(map("subjectname", "Operating Systems", "link", "https://core.example/os"));
        db("usageofsubject/CSE").setValue(map("link", "https://core.example/usage-cse"));
        TechnicalKnowledge technical = start(TechnicalKnowledge.class);

        // Row 1 lists the department's core subjects; tapping one opens its link in the viewer.
        row(technical.findViewById(R.id.Technicalrecyclerview), 1).performClick();
        coresubjects core = start(coresubjects.class, next(technical));
        View first = row(core.findViewById(R.id.coresubjectsrecyclerview), 0);
        assertEquals("Operating Systems", ((TextView) first).getText().toString());
        first.performClick();
        assertEquals("https://core.example/os", loaded(core));

        // Row 2 reads the department's usage link and opens it; a later change to that link starts
        // nothing more, so the read does not keep listening.
        row(technical.findViewById(R.id.Technicalrecyclerview), 2).performClick();
        idle();
        assertEquals("https://core.example/usage-cse", loaded(technical));
        db("usageofsubject/CSE").setValue(map("link", "https://core.example/usage-cse-2"));
        idle();
        assertNull(next(technical));
    }

    @Test
    public void subjectsLetGoOfTheDatabaseWhileAwayAndReadTheProfileAgainOnReturn() {
        // Subjects exist for both semesters, while the student's profile starts in 1-1.
        db("subjects/JNTUH/1-1/CSE/m1").setValue(map("subjectname", "Mathematics-I", "views", 1));
        db("subjects/JNTUH/1-2/CSE/m2").setValue(map("subjectname", "Mathematics-II", "views", 1));
        ActivityController<subjects> screen = Robolectric.buildActivity(subjects.class).setup();
        idle();
        RecyclerView list = screen.get().findViewById(R.id.subjectsrecylcerview);
        RecyclerView.Adapter<?> shown = list.getAdapter();

        // While stopped, the screen neither follows the year change nor shows the new 1-1 subject;
        // the adapter object stays the same but is emptied.
        screen.stop();
        db("Users/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/107Year").setValue("1-2");
        db("subjects/JNTUH/1-1/CSE/c1").setValue(map("subjectname", "Chemistry", "views", 1));
        idle();
        assertSame(shown, list.getAdapter());
        assertEquals(0, shown.getItemCount());

        // After restart and resume the profile is read again, now 1-2, so that semester's subject
        // is listed.
        screen.restart().resume();
        idle();
        assertEquals("Mathematics-II", text(row(list, 0), R.id.subjecttitle));
    }

    @Test
    public void closingAVideoListReleasesItsThumbnailLoaders() {
        // For each video screen a stub loader is handed to the list adapter, and destroying the
        // screen must call release on it.
        for (Class<? extends FragmentActivity> screen : new Class[]{cprogramvideos.class, datastructurevideos.class, oopsvideos.class, dbmsvideos.class, javavideos.class, pythonvideos.class, webtechnologyvideos.class}) {
            ActivityController<? extends FragmentActivity> videos = Robolectric.buildActivity(screen).setup();
            ListFragment list = (ListFragment) videos.get().getSupportFragmentManager().findFragmentById(R.id.videolistfragment);
            // A one-element array lets the anonymous loader set a flag that the test reads
            // afterwards.
            final boolean[] released = {false};
            // Hands the list's adapter a loader, as the YouTube service does once a thumbnail is ready.
            ((YouTubeThumbnailView.OnInitializedListener) list.getListAdapter()).onInitializationSuccess(new YouTubeThumbnailView(videos.get()), new YouTubeThumbnailLoader() {
                public void setVideo(String videoId) {
                }

                public void release() {
                    released[0] = true;
                }
            });
            videos.pause().stop().destroy();
            assertTrue(screen.getSimpleName(), released[0]);
        }
    }

    @Test
    public void offlineTheNetworkRowsDoNothing() {
        // The network is removed for the whole application before any screen starts.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TechnicalKnowledge technical = start(TechnicalKnowledge.class);
        // The core-subjects and usage rows both need the network, and offline neither starts
        // anything.
        row(technical.findViewById(R.id.Technicalrecyclerview), 1).performClick();
        row(technical.findViewById(R.id.Technicalrecyclerview), 2).performClick();
        idle();
        assertNull(next(technical));
        subjectlistofvideos videoSubjects = start(subjectlistofvideos.class);
        // The row that opens the Java videos online starts nothing offline.
        tapRow((ListView) videoSubjects.findViewById(R.id.videosubjectslistview), 3);
        assertNull(next(videoSubjects));
    }

    /** Starts the viewer the activity opened last and gives the URL its page loaded. */
    private static String loaded(Activity activity) {
        Intent page = next(activity);
        assertEquals("subjectunitwebview", page.getComponent().getShortClassName().replace(".", ""));
        // The viewer's webView field is read directly to get the URL it loaded last.
        return shadowOf(start(subjectunitwebview.class, page).webView).getLastLoadedUrl();
    }

    /**
     * Starts the menu, taps one row and returns the short name of what it opened, or null.
     */
    private static String menuRow(Class<? extends Activity> menu, int listId, int position) {
        Activity activity = start(menu);
        tapRow((ListView) activity.findViewById(listId), position);
        return nextScreen(activity);
    }

    private static ListView videoList(javavideos activity) {
        // The video rows live in a ListFragment, and its ListView is the one rows are tapped on.
        return ((ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.videolistfragment)).getListView();
    }

    /** Installs the YouTube app, with or without the activity that plays vnd.youtube: links. */
    private static void installYouTube(boolean player) throws Exception {
        // Installing only the package makes YouTube present; the optional WatchActivity with an
        // ACTION_VIEW filter for the vnd.youtube scheme is what lets play intents resolve.
        PackageInfo app = new PackageInfo();
        app.packageName = YOUTUBE;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = YOUTUBE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        if (player) {
            ComponentName watch = new ComponentName(YOUTUBE, YOUTUBE + ".WatchActivity");
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addDataScheme("vnd.youtube");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(watch);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(watch, filter);
        }
    }
}
