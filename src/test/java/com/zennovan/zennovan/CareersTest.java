/*
 * Walks the career screens reachable from the main menu: interview topics, internships, college
 * fests, after-engineering avenues and thought of the day. Each flow seeds the database under the
 * signed-in user's state and opens the screen through fromMenu and follow, which assert the
 * started class and relaunch it with the same intent. It then checks rows, WebView loads, stored
 * applications and the empty-state text. loadThenApply and applyAfterLoad finish the WebView load
 * by hand so the Apply button can be pressed, and onlyRecord reads back exactly one stored
 * application. Other tests cover a missing network or page file, denied reads, and lists that
 * listen only while their screen is started.
 */
package com.zennovan.zennovan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CareersTest extends AppTestBase {
    /**
     * Seeded as every entry's htmllink; loadThenApply asserts that the details WebView loaded
     * exactly this.
     */
    private static final String PAGE = "https://pages.example/entry.html";

    @Test
    public void interviewTopicsOpenTheirStoragePages() throws Exception {
        signIn("Telangana");
        // Main menu position 2 opens the interview topics screen.
        communication_skills topics = fromMenu(2, communication_skills.class);
        String[] pages = {"meanings", "faqininterviews", "resumewriting"};
        // Row i maps to pages[i]. The page is written before the tap because a topic row checks
        // that its file exists before opening it.
        for (int i = 0; i < pages.length; i++) {
            putPage("commandinterview/" + pages[i] + ".html", "<p>" + pages[i]);
            row(topics.findViewById(R.id.communicationrecyclerview), i).performClick();
            idle();
            restwebview page = follow(topics, restwebview.class);
            // Only the suffix is fixed; the start of the loaded URL depends on where the page is
            // served from.
            assertTrue(shadowOf((WebView) page.findViewById(R.id.restwebview)).getLastLoadedUrl().endsWith("commandinterview/" + pages[i] + ".html"));
        }
    }

    @Test
    public void internshipsOfTheUsersStateShowLoadAndTakeApplications() {
        // The user's state is Karnataka, matching the node seeded below.
        String uid = signIn("Karnataka");
        db("database/internships/Karnataka/c7").setValue(map("companyname", "Acme Soft", "designation", "Android intern", "htmllink", PAGE));
        internship menu = fromMenu(4, internship.class);
        // Internship menu row 0 leads to the list of companies.
        row(menu.findViewById(R.id.internshiprecyclerview), 0).performClick();
        companiesoffering companies = follow(menu, companiesoffering.class);
        View row = row(companies.findViewById(R.id.companiesrecyclerview), 0);
        assertEquals("Acme Soft", text(row, R.id.company_name));
        assertEquals("Android intern", text(row, R.id.company_designation));
        row.performClick();
        internshipdetails details = follow(companies, internshipdetails.class);
        // On the internship details screen, the Apply button has the id back.
        applyinginternship form = loadThenApply(details, R.id.internshipdetailswebview, R.id.back, applyinginternship.class);
        // Searched from the decor view so the lookup covers the whole window, not only the content
        // view.
        assertEquals("Acme Soft", text(decor(form), R.id.companyName));
        click(form, R.id.submitbutton);
        // The applicant name is the last name followed by the first name. Institute Details joins
        // year, department and college with commas, all taken from the signIn profile, and Uid
        // ties the record to the account.
        assertEquals(map("Applied Company", "Acme Soft", "Designation", "Android intern", "Applicant Name", "Kumar Ravi",
                "Mobile Number", "9876543210", "Email Id", "ravi@college.example", "Institute Details", "1-1,CSE,Sample College",
                "Uid", uid), onlyRecord("applicants/internships/Telangana/c7"));
        // startsWith leaves room for more text after the confirmation.
        assertTrue(toast().startsWith("Your details submitted successfully!"));
        // After submitting, the form returns to the company list.
        assertEquals("companiesoffering", nextScreen(form));
    }

    @Test
    public void collegeFestsOfTheUsersStateShowLoadAndTakeParticipants() {
        String uid = signIn("Karnataka");
        db("database/collegefests/Karnataka/f3").setValue(map("festtitle", "Techfest", "place", "Mysuru", "date", "1 March", "htmllink", PAGE));
        // Main menu position 5 opens college fests.
        college_fests fests = fromMenu(5, college_fests.class);
        View row = row(fests.findViewById(R.id.festrecyclerview), 0);
        assertEquals("Techfest", text(row, R.id.fest_title));
        row.performClick();
        festdetails details = follow(fests, festdetails.class);
        // Fest details reuse the institute details ids for their WebView and Apply button.
        applyingfest form = loadThenApply(details, R.id.institutedetailswebview, R.id.institutebutton, applyingfest.class);
        assertEquals("Techfest", text(decor(form), R.id.festName));
        click(form, R.id.submitbutton2);
        assertEquals(map("Fest Name", "Techfest", "Fest Place", "Mysuru", "Participant Name", "Kumar Ravi",
                "Mobile Number", "9876543210", "Email Id", "ravi@college.example", "Institute Details", "1-1,CSE,Sample College",
                "Uid", uid), onlyRecord("applicants/fests/Telangana/f3"));
        // After submitting, the form returns to the fest list.
        assertEquals("college_fests", nextScreen(form));
    }

    @Test
    public void afterEngineeringOpensItsPagesAndBestInstitutesTakeApplications() throws Exception {
        String uid = signIn("Karnataka");
        db("database/institutes/Karnataka/i5").setValue(map("institutename", "Sample IIM", "courses", "MBA", "date", "2 May", "htmllink", PAGE));
        // Main menu position 8 opens after-engineering; its rows 0 to 3 open page files and row 4
        // opens best institutes.
        afterengineering avenues = fromMenu(8, afterengineering.class);
        String[] pages = {"msthroughgre", "mtechthroughgate", "mbathroughcat", "job"};
        for (int i = 0; i < pages.length; i++) {
            putPage("afterengineering/" + pages[i] + ".html", "<p>" + pages[i]);
            row(avenues.findViewById(R.id.afterengineeringrecyclerview), i).performClick();
            idle();
            // Checked on the intent without starting restwebview; the page URL travels as the
            // intent data.
            Intent page = next(avenues);
            assertEquals(restwebview.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getDataString().endsWith("afterengineering/" + pages[i] + ".html"));
        }
        row(avenues.findViewById(R.id.afterengineeringrecyclerview), 4).performClick();
        bestinstitutes institutes = follow(avenues, bestinstitutes.class);
        View row = row(institutes.findViewById(R.id.instituterecyclerview), 0);
        assertEquals("Sample IIM", text(row, R.id.institute_name));
        row.performClick();
        institutedetails details = follow(institutes, institutedetails.class);
        applyinginstitute form = loadThenApply(details, R.id.institutedetailswebview, R.id.institutebutton, applyinginstitute.class);
        assertEquals("Sample IIM", text(decor(form), R.id.instituteName));
        ((TextView) form.findViewById(R.id.coursedetails)).setText("PGDM");
        click(form, R.id.submitforinstitutebutton);
        assertEquals(map("Applied Institute", "Sample IIM", "Course Name", "PGDM", "Applicant Name", "Kumar Ravi",
                "Mobile Number", "9876543210", "Email Id", "ravi@college.example", "Institute Details", "1-1,CSE,Sample College",
                "Uid", uid), onlyRecord("applicants/institutes/Telangana/i5"));
        assertEquals("bestinstitutes", nextScreen(form));
    }

    @Test
    public void thoughtOfTheDayListsTheUsersStatePostsOrSaysNoneAreAvailable() {
        // The drawer header of mainmenu sets the region that the thought-of-the-day list reads,
        // here Kerala.
        String uid = signIn("Kerala");
        db("database/thopeoftheday/Kerala/q1").setValue(map("title", "Keep going", "desc", "Small steps", "views", 12, "time", "9 AM",
                "image", "file:///android_asset/none.png"));
        mainmenu menu = start(mainmenu.class);
        ((NavigationView) menu.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.quotes, 0);
        quotebythop quotes = follow(menu, quotebythop.class);
        View row = row(quotes.findViewById(R.id.thoperecylcerview), 0);
        assertEquals("Keep going", text(row, R.id.post_title));
        // The numeric views value is bound as text, so 12 shows as "12".
        assertEquals("12", text(row, R.id.viewcount));
        // With entries present, the not-available text is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, quotes.findViewById(R.id.notavaiabletextforthope).getVisibility());

        // A share opens one chooser; a later change to the post opens none.
        row.findViewById(R.id.sharingbuttonforarticle).performClick();
        idle();
        assertEquals(Intent.ACTION_CHOOSER, next(quotes).getAction());
        db("database/thopeoftheday/Kerala/q1/views").setValue(13);
        idle();
        assertNull(next(quotes));

        // Moving the user to a state with no entries empties the running list, so the
        // not-available text appears without a restart.
        db("Users").child(uid).child("113State").setValue("Goa");
        idle();
        assertEquals(View.VISIBLE, quotes.findViewById(R.id.notavaiabletextforthope).getVisibility());
    }

    @Test
    public void storagePagesNeedTheNetworkAndAnExistingFile() throws Exception {
        signIn("Telangana");
        // Only an after-engineering page exists; interview topic row 1 needs
        // commandinterview/faqininterviews.html, which is missing.
        putPage("afterengineering/msthroughgre.html", "<p>MS");
        communication_skills topics = fromMenu(2, communication_skills.class);
        row(topics.findViewById(R.id.communicationrecyclerview), 1).performClick();
        idle();
        assertTrue(toast().startsWith("Failed to Load. Check your Internet Connection!"));
        // A missing file shows a toast and opens nothing.
        assertNull(next(topics));

        internship menu = fromMenu(4, internship.class);
        afterengineering avenues = fromMenu(8, afterengineering.class);
        // With no active network, the page rows tapped next start nothing.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(menu.findViewById(R.id.internshiprecyclerview), 0).performClick();
        row(avenues.findViewById(R.id.afterengineeringrecyclerview), 4).performClick();
        row(avenues.findViewById(R.id.afterengineeringrecyclerview), 0).performClick();
        idle();
        assertNull(next(menu));
        assertNull(next(avenues));
        // Internship row 1 still opens, because its page is a bundled asset that needs no network.
        row(menu.findViewById(R.id.internshiprecyclerview), 1).performClick();
        assertEquals("file:///android_asset/whatisinternship.html", next(menu).getDataString());
    }

    @Test
    public void listsOfAStateWithNoEntriesSayNoneAreAvailable() {
        // Goa has no seeded entries, so each list shows its not-available text.
        signIn("Goa");
        internship menu = fromMenu(4, internship.class);
        row(menu.findViewById(R.id.internshiprecyclerview), 0).performClick();
        assertEquals(View.VISIBLE, follow(menu, companiesoffering.class).findViewById(R.id.notavailabletextforcompanies).getVisibility());
        assertEquals(View.VISIBLE, fromMenu(5, college_fests.class).findViewById(R.id.notavaiabletextforfest).getVisibility());
        afterengineering avenues = fromMenu(8, afterengineering.class);
        row(avenues.findViewById(R.id.afterengineeringrecyclerview), 4).performClick();
        assertEquals(View.VISIBLE, follow(avenues, bestinstitutes.class).findViewById(R.id.notavaiabletextforinstitute).getVisibility());
    }

    @Test
    public void formsStoreTheEntryTheyWereOpenedForOnceItHasLoaded() {
        signIn("Karnataka");
        // Two entries of each kind: the first forms are opened for i1 and c1, the second ones for
        // i2 and c2.
        db("database/institutes/Karnataka/i1").setValue(map("institutename", "Sample IIM"));
        db("database/institutes/Karnataka/i2").setValue(map("institutename", "Other Institute"));
        db("database/internships/Karnataka/c1").setValue(map("companyname", "Acme Soft", "designation", "Android intern"));
        db("database/internships/Karnataka/c2").setValue(map("companyname", "Beta Labs", "designation", "Web intern"));
        applyinginstitute institute = start(applyinginstitute.class, entry("database/institutes/Karnataka/i1"));
        applyinginternship internship = start(applyinginternship.class, entry("database/internships/Karnataka/c1"));

        // A second form of each kind can't be submitted before its entry has loaded.
        View otherInstitute = Robolectric.buildActivity(applyinginstitute.class, entry("database/institutes/Karnataka/i2")).create().get().findViewById(R.id.submitforinstitutebutton);
        View otherInternship = Robolectric.buildActivity(applyinginternship.class, entry("database/internships/Karnataka/c2")).create().get().findViewById(R.id.submitbutton);
        assertFalse(otherInstitute.isEnabled());
        assertFalse(otherInternship.isEnabled());
        // Delivering the pending reads enables both buttons.
        idle();
        assertTrue(otherInstitute.isEnabled());
        assertTrue(otherInternship.isEnabled());

        // The first forms still store their own entries.
        click(institute, R.id.submitforinstitutebutton);
        click(internship, R.id.submitbutton);
        assertEquals("Sample IIM", ((Map<?, ?>) onlyRecord("applicants/institutes/Telangana/i1")).get("Applied Institute"));
        Map<?, ?> application = (Map<?, ?>) onlyRecord("applicants/internships/Telangana/c1");
        assertEquals("Acme Soft", application.get("Applied Company"));
        assertEquals("Android intern", application.get("Designation"));
    }

    @Test
    public void detailsScreensOpenAnEntryWithoutAPageAndEndTheLoadingOfADeniedOne() {
        signIn("Karnataka");
        db("database/institutes/Karnataka/i1").setValue(map("institutename", "Sample IIM"));
        db("database/internships/Karnataka/c1").setValue(map("companyname", "Acme Soft"));
        institutedetails institute = start(institutedetails.class, entry("database/institutes/Karnataka/i1"));
        internshipdetails internship = start(internshipdetails.class, entry("database/internships/Karnataka/c1"));
        // These entries have no htmllink, so the load is finished with whatever URL the WebView
        // recorded.
        assertEquals("applyinginstitute", nextScreen(applyAfterLoad(institute, R.id.institutedetailswebview, R.id.institutebutton)));
        assertEquals("applyinginternship", nextScreen(applyAfterLoad(internship, R.id.internshipdetailswebview, R.id.back)));

        // Reads at these paths fail, so the details screens take their cancelled path.
        FirebaseDatabase.denyReads("database/institutes/Karnataka/i2");
        FirebaseDatabase.denyReads("database/internships/Karnataka/c2");
        start(institutedetails.class, entry("database/institutes/Karnataka/i2"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Exact text, so the message after the fixed prefix must be the permission-denied error.
        assertEquals("Failed to Load. Permission denied", toast());
        start(internshipdetails.class, entry("database/internships/Karnataka/c2"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Failed to Load. Permission denied", toast());
    }

    @Test
    public void listsFollowTheDatabaseOnlyWhileTheirScreenIsStarted() {
        String uid = signIn("Karnataka");
        start(mainmenu.class); // its drawer header sets the user's region
        // Each call seeds a first entry, checks that it shows, stops the screen, adds a second
        // entry, and checks that the restart shows both.
        followsWhileStarted(bestinstitutes.class, R.id.instituterecyclerview, "database/institutes/Karnataka/");
        followsWhileStarted(college_fests.class, R.id.festrecyclerview, "database/collegefests/Karnataka/");
        followsWhileStarted(companiesoffering.class, R.id.companiesrecyclerview, "database/internships/Karnataka/");
        ActivityController<? extends Activity> quotes = followsWhileStarted(quotebythop.class, R.id.thoperecylcerview, "database/thopeoftheday/Karnataka/");

        // A state changed while the thought of the day is stopped shows when it starts again.
        View none = quotes.get().findViewById(R.id.notavaiabletextforthope);
        quotes.stop();
        db("Users").child(uid).child("113State").setValue("Goa");
        idle();
        // Still INVISIBLE while stopped, showing that the state change was not acted on.
        assertEquals(View.INVISIBLE, none.getVisibility());
        quotes.restart();
        idle();
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    /** The list lets go of the database while its screen is stopped and shows what changed once it starts again. */
    private static ActivityController<? extends Activity> followsWhileStarted(Class<? extends Activity> screen, int listId, String path) {
        // Key a is written before the screen starts, so exactly one row shows.
        db(path + "a").setValue(map("date", "1 May"));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        idle();
        RecyclerView list = controller.get().findViewById(listId);
        assertEquals(1, list.getAdapter().getItemCount());
        controller.stop();
        db(path + "b").setValue(map("date", "2 May"));
        idle();
        // 0, not 1: stopping the screen empties the adapter as well as halting updates.
        assertEquals(0, list.getAdapter().getItemCount());
        controller.restart();
        idle();
        // On restart the list reads a and b again, giving 2.
        assertEquals(2, list.getAdapter().getItemCount());
        return controller;
    }

    private static Intent entry(String path) {
        // Detail and form screens identify their entry by the full reference string in the
        // article_title extra.
        return new Intent().putExtra("article_title", db(path).toString());
    }

    /** The page (here the WebView's own error page) finishes loading, and the Apply button opens the form. */
    private static Activity applyAfterLoad(Activity details, int webId, int applyId) {
        WebView web = details.findViewById(webId);
        // Robolectric does not load pages, so onPageFinished is called by hand with the recorded
        // URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        details.findViewById(applyId).performClick();
        return details;
    }

    /** Opens the main menu (whose drawer header sets the user's region) and taps its row. */
    private static <T extends Activity> T fromMenu(int position, Class<T> screen) {
        mainmenu menu = start(mainmenu.class);
        // Position indexes the main menu rows; follow() fails unless the started screen has the
        // expected class.
        row(menu.findViewById(R.id.mainmenurecyclerview), position).performClick();
        return follow(menu, screen);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = next(from);
        // Fails with both class names if a different screen was started; a null intent throws.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Relaunched with that same intent, so its extras reach the new screen.
        return start(screen, intent);
    }

    /** The details screen loads the entry's page; its Apply button shows once the page has loaded and opens the form. */
    private static <T extends Activity> T loadThenApply(Activity details, int webId, int applyId, Class<T> form) {
        WebView web = details.findViewById(webId);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        View apply = details.findViewById(applyId);
        // Hidden until the page reports that it has loaded.
        assertEquals(View.INVISIBLE, apply.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        apply.performClick();
        return follow(details, form);
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private static Object onlyRecord(String path) {
        Map<String, Object> records = (Map<String, Object>) value(path);
        // Exactly one record under the entry's node, so a second submit or a duplicate write fails
        // here.
        assertEquals(1, records.size());
        // The test takes the only value without needing to know its key.
        return records.values().iterator().next();
    }
}
