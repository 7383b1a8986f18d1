/*
 * Covers the ways outside entry points reach screens: dynamic links opened through Splashscreen,
 * push messages turned into notifications, share links from article lists, and the notifications
 * list. share() wraps an articles address whose last segment names the target, and link() starts
 * Splashscreen with it and returns the intent it started. Each assertion then inspects that
 * intent's screen and the page URL it carries as data or in the post_key extra. The database paths
 * seeded before each link mirror how a segment resolves to an article category, a subject unit, an
 * exam unit or a core subject.
 */
package com.zennovan.zennovan;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LinksTest extends AppTestBase {
    /**
     * The article page URL seeded under sports/12; article links pass it as the intent data.
     */
    private static final String PAGE = "https://pages.example/sports12.html";

    @Test
    public void deepLinksOpenArticleViewerVideoOrMenu() {
        signIn("Telangana");
        // Seeds only the link fields that each segment resolves to, not full records.
        db("database/articles/sports/12/htmllink").setValue(PAGE);
        db("subjects/JNTUH/1-1/CSE/DBMS/subjectunits/2/unitlink").setValue("https://pages.example/dbms2.html");
        db("examtime/JNTUH/1-1/CSE/unit1/link").setValue("https://pages.example/exam1.html");
        db("coresubjects/CSE/OS/link").setValue("https://pages.example/os.html");

        // sports_12 gives category sports and key 12, so the htmllink under
        // database/articles/sports/12 opens in restwebview.
        Intent article = link("sports_12");
        assertEquals("restwebview", screen(article));
        assertEquals(PAGE, article.getDataString());
        // After the subjects prefix, DBMS is the subject and 2 the unit, looked up under the
        // university, year and department from the signIn profile.
        Intent unit = link("subjectsDBMS_2");
        assertEquals("subjectunitwebview", screen(unit));
        assertEquals("https://pages.example/dbms2.html", unit.getStringExtra("post_key"));
        // After the examtime prefix, unit1 is looked up under the same university, year and
        // department.
        assertEquals("https://pages.example/exam1.html", link("examtimeunit1").getStringExtra("post_key"));
        // The coresubjects path uses only the department, with OS as the subject.
        Intent core = link("coresubjectsOS");
        assertEquals("subjectunitwebview", screen(core));
        assertEquals("https://pages.example/os.html", core.getStringExtra("post_key"));
        datastructurevideos videos = start(datastructurevideos.class);
        // The share payload is wrapped in a chooser; reopening its inner intent must lead back to
        // the same screen.
        videos.share(null);
        assertEquals("datastructurevideos", screen(reopen((Intent) next(videos).getParcelableExtra(Intent.EXTRA_INTENT))));
        // An unknown segment falls back to the main menu.
        assertEquals("mainmenu", screen(link("nosuchpage")));
    }

    @Test
    public void pushPostsANotificationWhoseTapOpensItsScreen() {
        Map<String, String> data = new HashMap<>();
        data.put("message", "New units are up");
        data.put("click_action", "es1_1");
        // setupService creates the service so that its context can reach the NotificationManager.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The message field becomes the notification title.
        service.onMessageReceived(new RemoteMessage("/topics/all", data, null));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Pushes are posted under id 0, so a later push replaces the earlier notification.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("New units are up", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The content intent targets Splashscreen and carries click_action as an extra.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Splashscreen.class.getName(), tap.getComponent().getClassName());
        assertEquals("es1_1", tap.getStringExtra("click_action"));
        // es1_1 maps to the one_one screen.
        assertEquals("one_one", nextScreen(start(Splashscreen.class, tap)));

        // A second push before the first tap opens its own screen.
        data.put("click_action", "es1_1mech");
        service.onMessageReceived(new RemoteMessage("/topics/all", data, null));
        data.put("click_action", "es1_2mech");
        service.onMessageReceived(new RemoteMessage("/topics/all", data, null));
        // Notification 0 now holds the last push, so its tap opens the screen for es1_2mech.
        tap = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("onetwocivilmech", nextScreen(start(Splashscreen.class, tap)));
        // An unknown click_action falls back to mainmenu.
        assertEquals("mainmenu", nextScreen(start(Splashscreen.class, new Intent().putExtra("click_action", "nothing"))));

        // A push without click_action gives a tap with no screen to open, so welcome follows the delay.
        data.remove("click_action");
        service.onMessageReceived(new RemoteMessage("/topics/all", data, null));
        Splashscreen plain = start(Splashscreen.class, shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent());
        // 1500 ms matches the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("welcome", nextScreen(plain));
    }

    @Test
    public void articleListsOpenAPageAndAShareLinkReopensIt() {
        signIn("Telangana");
        Map<String, Object> article = new HashMap<>();
        article.put("title", "Final over thriller");
        article.put("desc", "Six needed off the last ball");
        article.put("time", "2 hours ago");
        article.put("image", "file:///android_asset/none.png");
        article.put("views", 42);
        article.put("htmllink", PAGE);
        db("database/articles/sports/12").setValue(article);

        mainmenu menu = start(mainmenu.class);
        RecyclerView menuList = menu.findViewById(R.id.mainmenurecyclerview);
        // Main menu row 6 opens entertainment and row 7 opens interesting articles.
        row(menuList, 6).performClick();
        assertEquals("entertainment", nextScreen(menu));
        row(menuList, 7).performClick();
        assertEquals("interestingarticles", nextScreen(menu));

        entertainment categories = start(entertainment.class);
        ListView categoryList = categories.findViewById(R.id.entertainmentlv);
        // Four categories with Food & Health last; row 0 is sports.
        assertEquals(4, categoryList.getCount());
        assertEquals("Food & Health", categoryList.getItemAtPosition(3));
        interestingarticles interesting = start(interestingarticles.class);
        RecyclerView cards = interesting.findViewById(R.id.interestingrecyclerview);
        // A fixed set of six cards.
        assertEquals(6, cards.getAdapter().getItemCount());
        assertEquals("Best Places In The World", text(row(cards, 0), R.id.sample_text));

        tapRow(categoryList, 0);
        assertEquals("sports", nextScreen(categories));
        sports sportsList = start(sports.class);
        View card = row((RecyclerView) sportsList.findViewById(R.id.sportsrecylcerview), 0);
        assertEquals("Final over thriller", text(card, R.id.post_title));
        assertEquals("42", text(card, R.id.viewcount));
        card.performClick();
        Intent page = next(sportsList);
        // The list passes the article's full database reference, from which displayactivity loads
        // the htmllink.
        assertEquals(db("database/articles/sports/12").toString(), page.getStringExtra("article_title"));
        displayactivity display = start(displayactivity.class, page);
        assertEquals(PAGE, shadowOf((WebView) display.findViewById(R.id.displaywebview)).getLastLoadedUrl());

        // The share button sits inside the same card, so the tap goes to that child view.
        card.findViewById(R.id.sharingbuttonforarticle).performClick();
        idle();
        Intent chooser = next(sportsList);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose EXTRA_TEXT is the share link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Feeding that text back through Splashscreen must reopen the same article page.
        Intent reopened = reopen(send);
        assertEquals("restwebview", screen(reopened));
        assertEquals(PAGE, reopened.getDataString());
    }

    @Test
    public void linkSegmentGivesCategoryAndKeyOrAPrefixedPath() {
        signIn("Telangana");
        db("database/articles/foodandhealth/3/htmllink").setValue("https://pages.example/food3.html");
        db("subjects/JNTUH/1-1/CSE/OS_LAB/subjectunits/2/unitlink").setValue("https://pages.example/oslab2.html");

        // Digits, underscores and hyphens leave the category; the key follows the last underscore.
        assertEquals("https://pages.example/food3.html", link("food-and-health_3").getDataString());
        // The subject runs from the prefix to the last underscore, the unit follows it.
        assertEquals("https://pages.example/oslab2.html", link("subjectsOS_LAB_2").getStringExtra("post_key"));
        // Letters in the key stay in the category name, so no category matches and mainmenu opens.
        assertEquals("mainmenu", screen(link("sports_k1")));
    }

    @Test
    public void linkedScreenOpensOnceAndSubjectLinksSendASignedOutUserToWelcome() {
        // Signed out, so no profile is available for the subject lookup and welcome opens instead.
        assertEquals("welcome", screen(link("subjectsDBMS_2")));

        signIn("Telangana");
        db("database/articles/sports/12/htmllink").setValue(PAGE);
        db("subjects/JNTUH/1-1/CSE/DBMS/subjectunits/2/unitlink").setValue("https://pages.example/dbms2.html");
        // start() idles, so each link's lookups finish before the values change below.
        Splashscreen article = start(Splashscreen.class, new Intent(Intent.ACTION_VIEW, share("sports_12")));
        assertEquals("restwebview", screen(next(article)));
        Splashscreen unit = start(Splashscreen.class, new Intent(Intent.ACTION_VIEW, share("subjectsDBMS_2")));
        assertEquals("subjectunitwebview", screen(next(unit)));
        // Changing the linked values afterwards would set off any lookup still listening.
        db("database/articles/sports/12/htmllink").setValue("https://pages.example/sports12b.html");
        db("subjects/JNTUH/1-1/CSE/DBMS/subjectunits/2/unitlink").setValue("https://pages.example/dbms2b.html");
        // Writing 112Pincode changes the profile that the subject lookup reads.
        db("Users").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).child("112Pincode").setValue("500001");
        idle();
        // Started screens are recorded for the whole app, so this sees either link opening again.
        assertNull(next(article));
    }

    @Test
    public void notificationsSkipARecordWithoutALink() {
        signIn("Telangana");
        // Record a has a title but no link.
        db("database/notifications/a/title").setValue("Results are out");
        db("database/notifications/b").setValue(map("title", "Fees due", "link", "https://news.example/fees"));
        RecyclerView list = start(notificationspage.class).findViewById(R.id.notificationsrecylcerview);
        // Only b is counted, so the record without a link is left out rather than shown.
        assertEquals(1, list.getAdapter().getItemCount());
        // Each row is itself a TextView.
        assertEquals("Fees due", ((TextView) row(list, 0)).getText().toString());
    }

    /** Opens Splashscreen with a dynamic link to https://www.articles.example/segment; returns what it starts. */
    private static Intent link(String segment) {
        return next(start(Splashscreen.class, new Intent(Intent.ACTION_VIEW, share(segment))));
    }

    private static Uri share(String segment) {
        // The target address is URL-encoded into the link query parameter of the share address.
        return Uri.parse("https://share.example/?link=" + Uri.encode("https://www.articles.example/" + segment));
    }

    /** Opens Splashscreen with the link that a share intent sends; returns what it starts. */
    private static Intent reopen(Intent send) {
        // EXTRA_TEXT holds the full share link, which is parsed back into a VIEW intent.
        return next(start(Splashscreen.class, new Intent(Intent.ACTION_VIEW, Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT)))));
    }

    private static String screen(Intent intent) {
        // Unlike nextScreen, this expects a component and throws if the intent has none.
        return intent.getComponent().getShortClassName().replace(".", "");
    }
}
