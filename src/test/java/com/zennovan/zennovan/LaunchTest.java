/*
 * Checks the splash screen's timing and link handling. Without a link it opens welcome after a
 * 1500 ms delay, or at once when skipped. With a dynamic link it opens only the linked screen,
 * while a notification tap without click_action still falls through to welcome.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {
    @Test
    public void splashOpensWelcomeAfterItsDelayAndSkipOpensItAtOnce() {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // 1400 ms is short of the delay, so nothing has started; the next 100 ms reaches 1500 and
        // welcome opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("welcome", nextScreen(splash));

        Splashscreen skipped = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // Called directly with a null view, in place of a tap on the skip button.
        skipped.screen2(null);
        assertEquals("welcome", nextScreen(skipped));
    }

    @Test
    public void aLinkLaunchKeepsItsScreenAndExtrasWithoutAScreenStillOpenWelcome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/?link=" + Uri.encode("https://www.articles.example/dsvideos")));
        Splashscreen linked = Robolectric.buildActivity(Splashscreen.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The segment dsvideos selects the datastructurevideos screen.
        assertEquals("datastructurevideos", nextScreen(linked));
        // No welcome follows the delay: a link launch starts only its own screen.
        assertNull(next(linked));
        // The splash stays unfinished after opening the linked screen.
        assertFalse(linked.isFinishing());

        // A notification tap from the tray carries its payload as extras, without click_action.
        Splashscreen tapped = Robolectric.buildActivity(Splashscreen.class, new Intent().putExtra("from", "/topics/all")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("welcome", nextScreen(tapped));
    }
}
