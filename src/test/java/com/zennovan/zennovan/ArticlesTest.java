/*
 * Checks the relationships article list. Sharing a card opens exactly one chooser even when the
 * article changes later, and a failed short link or a denied read dismisses the loading dialog.
 * The list's database listener lets go while the screen is stopped and picks up again on restart.
 */
package com.zennovan.zennovan;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ArticlesTest extends AppTestBase {
    /**
     * The database node that the relationships screen lists; each child key is one article.
     */
    private static final String LIST = "database/articles/relationships";

    private static void putArticle(String key, String title) {
        // The fields the card binds; the page URL embeds the key so that articles stay
        // distinguishable.
        db(LIST + "/" + key).setValue(map("title", title, "desc", "Talk it through", "time", "1 hour ago",
                "image", "file:///android_asset/none.png", "views", 7, "htmllink", "https://pages.example/" + key + ".html"));
    }

    @Test
    public void shareOpensOneChooserAndAFailedShareClosesItsDialog() {
        signIn("Telangana");
        putArticle("1", "Staying friends");
        aboutrelationships screen = start(aboutrelationships.class);
        RecyclerView list = screen.findViewById(R.id.relationshipsrecylcerview);

        row(list, 0).findViewById(R.id.sharingbuttonforarticle).performClick();
        idle();
        // next() consumes the chooser, so the null below means the later title change started
        // nothing more.
        assertEquals(Intent.ACTION_CHOOSER, next(screen).getAction());
        // A later edit of the shared article opens no second chooser.
        db(LIST + "/1/title").setValue("Staying close friends");
        idle();
        assertNull(next(screen));

        // Without a network the short link fails and its loading dialog goes.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        row(list, 0).findViewById(R.id.sharingbuttonforarticle).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A denied read of the article closes the article screen's loading dialog.
        FirebaseDatabase.denyReads(LIST + "/1");
        // The article screen receives the article's full database reference as a string in the
        // article_title extra.
        start(displayactivity.class, new Intent().putExtra("article_title", db(LIST + "/1").toString()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aStoppedListStopsFollowingTheDatabaseAndARestartShowsItAgain() {
        signIn("Telangana");
        putArticle("1", "Staying friends");
        ActivityController<aboutrelationships> controller = Robolectric.buildActivity(aboutrelationships.class).setup();
        idle();
        RecyclerView list = controller.get().findViewById(R.id.relationshipsrecylcerview);
        // Kept to show that the stopped screen's adapter stays frozen; the restart may install a
        // new adapter, so the final count is read from the list again.
        RecyclerView.Adapter<?> old = list.getAdapter();

        controller.pause().stop();
        // Whatever count the stopped adapter shows, it must not grow when article 2 is added.
        int before = old.getItemCount();
        putArticle("2", "Moving cities");
        idle();
        assertEquals(before, old.getItemCount());

        controller.restart().resume();
        idle();
        // Both articles are back, with key 2 second, so the new article is the row at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Moving cities", text(row(list, 1), R.id.post_title));
    }
}
