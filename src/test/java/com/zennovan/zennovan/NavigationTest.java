/*
 * Drives the main menu and the screens around it through Robolectric, using the shared AppTestBase
 * helpers. Each test signs a student in or creates one, seeds database records or stored pages,
 * starts an activity and taps a tile, an options item or a drawer entry. It then reads back the
 * intent that screen started, the toast it showed or the rows a list adapter built. A tap is
 * always followed by idle, because the next started intent only appears once the work queued on
 * the main looper has run. The two map builders at the end produce the records that the list
 * screens read.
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
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends AppTestBase {
    /**
     * Each pair is the title shown on a main menu tile and the short name of the screen that
     * tapping it opens, in the order the RecyclerView lays out the tiles. The offline test picks
     * tiles from this table by index, so reordering rows changes which tiles that test checks.
     */
    private static final String[][] TILES = {{"Engineering Subjects", "subjects"}, {"Exam Time Preparation", "EXAMTIME"},
            {"Interview & Comm. Skills", "communication_skills"}, {"Technical Knowledge", "TechnicalKnowledge"},
            {"Internship Oppurtunities", "internship"}, {"College Fests", "college_fests"}, {"Entertainment", "entertainment"},
            {"Interesting Articles", "interestingarticles"}, {"What's After Engineering ?", "afterengineering"},
            {"Help/Contact Us", "contactus"}};

    @Test
    public void mainMenuTilesAndOptionsOpenTheirScreensAndLogoutSignsOut() throws Exception {
        // Signing in with a state gives a profile the menu accepts as complete, so it stays on the
        // menu instead of redirecting to the institute form as in
        // aStudentWithoutHallTicketIsSentToTheAcademicForm.
        signIn("Telangana");
        // The help and policy pages are stored first; the offline test stores neither and expects
        // a failure toast and no intent from the same items.
        putPage("help.html", "<p>Help</p>");
        putPage("privacy_policy.html", "<p>Policy</p>");
        mainmenu menu = start(mainmenu.class);
        RecyclerView tiles = menu.findViewById(R.id.mainmenurecyclerview);
        for (int i = 0; i < TILES.length; i++) {
            View tile = row(tiles, i);
            assertEquals(TILES[i][0], ((TextView) tile.findViewById(R.id.menu_text)).getText().toString());
            // nextScreen gives the short name of the activity the tap started, so this one check
            // covers both the tile's position and its target.
            assertEquals(TILES[i][1], nextScreen(tap(tile, menu)));
        }

        shadowOf(menu).clickMenuItem(mainmenu.MENU_HELP);
        // Unlike the settings items below, help and policy are read only after an idle, so the
        // page lookup has finished before next() is called.
        idle();
        Intent help = next(menu);
        assertEquals("restwebview", help.getComponent().getShortClassName().replace(".", ""));
        assertTrue(help.getDataString().endsWith("/help.html"));
        // Starting restwebview with the same intent checks that the viewer loads exactly the URL
        // the menu placed in the intent's data.
        WebView page = start(restwebview.class, help).findViewById(R.id.restwebview);
        assertEquals(help.getDataString(), shadowOf(page).getLastLoadedUrl());
        shadowOf(menu).clickMenuItem(mainmenu.MENU_POLICY);
        idle();
        assertTrue(next(menu).getDataString().endsWith("/privacy_policy.html"));
        shadowOf(menu).clickMenuItem(mainmenu.MENU_SETTINGS);
        assertEquals("institute", nextScreen(menu));
        shadowOf(menu).clickMenuItem(mainmenu.MENU_INSTSETTINGS);
        assertEquals("institute_settings", nextScreen(menu));

        // Logout must clear the Firebase user, finish the menu, toast a goodbye and open welcome,
        // all asserted after one idle.
        shadowOf(menu).clickMenuItem(mainmenu.MENU_LOGOUT);
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(menu.isFinishing());
        assertTrue(toast().startsWith("See you! Be back soon again"));
        assertEquals("welcome", nextScreen(menu));
    }

    @Test
    public void withoutNetworkTheOnlineTilesOpenNothingAndMissingPagesShowTheFailure() {
        signIn("Telangana");
        mainmenu menu = start(mainmenu.class);
        // The network is removed after the menu has been created, so only the taps below see the
        // failed connectivity check.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecyclerView tiles = menu.findViewById(R.id.mainmenurecyclerview);
        // Tiles 0, 1, 5 and 9 need the network and start nothing offline; the table's screen name
        // is the assertion message, so a failure names the tile.
        for (int i : new int[] {0, 1, 5, 9}) {
            assertNull(TILES[i][1], nextScreen(tap(row(tiles, i), menu)));
        }
        // Tile 2 still opens its screen offline, which shows that the network check is made per
        // tile.
        assertEquals("communication_skills", nextScreen(tap(row(tiles, 2), menu)));

        for (int item : new int[] {mainmenu.MENU_HELP, mainmenu.MENU_POLICY}) {
            shadowOf(menu).clickMenuItem(item);
            idle();
            assertNull(next(menu));
            assertTrue(toast().startsWith("Failed to Load. Check your Internet Connection!"));
        }
        // Started directly while offline, contactus opens nothing, finishes itself and shows the
        // same failure toast as the menu items.
        contactus contact = start(contactus.class);
        assertNull(next(contact));
        assertTrue(contact.isFinishing());
        assertTrue(toast().startsWith("Failed to Load. Check your Internet Connection!"));
    }

    @Test
    public void drawerShowsTheStudentAndOpensEachItem() {
        signIn("Telangana");
        mainmenu menu = start(mainmenu.class);
        NavigationView drawer = menu.findViewById(R.id.navigationView);
        // The drawer header shows the name and hall ticket number from the signed-in student's
        // record.
        assertEquals("Ravi", ((TextView) drawer.getHeaderView(0).findViewById(R.id.nameheading)).getText().toString());
        assertEquals("16A91A0501", ((TextView) drawer.getHeaderView(0).findViewById(R.id.headinghtno)).getText().toString());
        // items and screens are parallel arrays: drawer entry i is expected to open screen i.
        int[] items = {R.id.quotes, R.id.notifications, R.id.action_main, R.id.implinks, R.id.action_other};
        String[] screens = {"quotebythop", "notificationspage", "mainmenu", "implinks", "shareapp"};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i], nextScreen(menu));
        }
        // Rate opens an ACTION_VIEW intent with a market: URI for the app's own package, not a
        // screen inside the app.
        drawer.getMenu().performIdentifierAction(R.id.action_rate, 0);
        Intent rate = next(menu);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.zennovan.zennovan", rate.getDataString());

        drawer.getMenu().performIdentifierAction(R.id.action_other, 0);
        // Opening share again yields the intent for shareapp; started from it, shareapp wraps an
        // ACTION_SEND carrying the store link in a chooser and finishes at once.
        shareapp share = start(shareapp.class, next(menu));
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.zennovan.zennovan", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.isFinishing());
    }

    @Test
    public void aStudentWithoutHallTicketIsSentToTheAcademicForm() {
        // The new user's record holds only a first name, so the header can show the name while the
        // menu still redirects to the institute form with a toast.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sita@college.example", "secret1");
        DatabaseReference record = db("Users").child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        record.child("101First name").setValue("Sita");
        mainmenu menu = start(mainmenu.class);
        NavigationView drawer = menu.findViewById(R.id.navigationView);
        assertEquals("Sita", ((TextView) drawer.getHeaderView(0).findViewById(R.id.nameheading)).getText().toString());
        assertEquals("institute", nextScreen(menu));
        assertTrue(toast().startsWith("Looks like you didn't fill your complete details!"));

        // A hall ticket without the state, and then without the name too, is still incomplete.
        record.child("106Hall Ticket No").setValue("16A91A0502");
        assertEquals("institute", nextScreen(start(mainmenu.class)));
        record.child("101First name").setValue(null);
        menu = start(mainmenu.class);
        drawer = menu.findViewById(R.id.navigationView);
        // With the first name removed too, the header field is left empty while the redirect still
        // happens.
        assertEquals("", text(drawer.getHeaderView(0), R.id.nameheading));
        assertEquals("institute", nextScreen(menu));
    }

    @Test
    public void notificationsAndImportantLinksListTheirTitlesAndOpenTheLinks() {
        signIn("Telangana");
        // Both nodes get children keyed "a" and "b" under database/<node>, and the assertions
        // expect the lists in that key order: "First" at row 0, "Second" at row 1.
        for (String node : new String[] {"notifications", "implinks"}) {
            db("database/" + node).child("a").setValue(item("First " + node, "https://news.example/" + node + "/1"));
            db("database/" + node).child("b").setValue(item("Second " + node, "https://news.example/" + node + "/2"));
        }
        Activity[] screens = {start(notificationspage.class), start(implinks.class)};
        int[] lists = {R.id.notificationsrecylcerview, R.id.implinksrecyclerview};
        for (int s = 0; s < screens.length; s++) {
            // s indexes screens and lists together, and picks the node whose records that screen
            // lists.
            String node = s == 0 ? "notifications" : "implinks";
            RecyclerView list = screens[s].findViewById(lists[s]);
            assertEquals(2, list.getAdapter().getItemCount());
            // Each row is itself a TextView, so its title is read straight from the row view.
            assertEquals("First " + node, ((TextView) row(list, 0)).getText().toString());
            View second = row(list, 1);
            assertEquals("Second " + node, ((TextView) second).getText().toString());
            // Tapping the second row must open restwebview with that item's own link, ".../2", as
            // the intent data.
            Intent link = next(tap(second, screens[s]));
            assertEquals("restwebview", link.getComponent().getShortClassName().replace(".", ""));
            assertEquals("https://news.example/" + node + "/2", link.getDataString());
        }
    }

    @Test
    public void studentsListContactUsAndEmptyPageOpen() throws Exception {
        signIn("Telangana");
        // A second student is added before the list starts, so the adapter holds the signed-in
        // student and this one.
        db("Users/zzstudent").setValue(student("Sita"));
        studentslist students = start(studentslist.class);
        ListView list = students.findViewById(R.id.appuserslv);
        assertEquals(2, list.getAdapter().getCount());
        // A row reads: a leading newline, a running number with ")", the name, then indented
        // Year-Dept, College and Mobile lines; numbers count from 1 in adapter order.
        assertEquals("\n1)Name: Ravi\n    Year-Dept: 1-1 CSE\n    College: Sample College\n    Mobile: 9876543210\n", shown(list, 0));
        assertTrue(shown(list, 1).startsWith("\n2)Name: Sita\n"));
        // Students written after the list is shown are added live; an idle is needed before the
        // adapter count reflects them.
        db("Users/zzzstudent").setValue(student("Anil"));
        idle();
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(shown(list, 2).startsWith("\n3)Name: Anil\n"));
        // A record holding only a first name still gets a row and the next running number, 4.
        db("Users/zzzzstudent/101First name").setValue("Gita");
        idle();
        assertTrue(shown(list, 3).startsWith("\n4)Name: Gita\n"));

        putPage("contactus.html", "<p>Contact</p>");
        contactus contact = start(contactus.class);
        Intent page = next(contact);
        assertEquals("restwebview", page.getComponent().getShortClassName().replace(".", ""));
        assertTrue(page.getDataString().endsWith("/contactus.html"));
        assertTrue(contact.isFinishing());

        // emptypage only has to start without finishing itself.
        emptypage empty = start(emptypage.class);
        assertFalse(empty.isFinishing());
    }

    /**
     * Clicks the view, runs the queued looper work and returns the screen, so the call can feed
     * straight into next or nextScreen.
     */
    private static Activity tap(View view, Activity screen) {
        view.performClick();
        idle();
        return screen;
    }

    /**
     * The adapter is asked for a fresh row view with no view to reuse, so the text is what it
     * binds for that position, even if the ListView has not laid the row out.
     */
    private static String shown(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    /**
     * Builds a record with the title and link keys that the notifications and implinks lists read.
     */
    private static Map<String, Object> item(String title, String link) {
        Map<String, Object> item = new HashMap<>();
        item.put("title", title);
        item.put("link", link);
        return item;
    }

    /**
     * Builds a Users record with the same numbered keys the app uses; only the name varies, so
     * rows can be told apart by name.
     */
    private static Map<String, Object> student(String name) {
        Map<String, Object> student = new HashMap<>();
        student.put("101First name", name);
        student.put("104Mobile No", "9123456780");
        student.put("107Year", "2-1");
        student.put("108Department", "ECE");
        student.put("110College", "Other College");
        return student;
    }
}
