package com.zennovan.zennovan;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {
    @Test
    public void splashOpensWelcomeAfterItsDelayAndSkipOpensItAtOnce() {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("welcome", nextScreen(splash));

        Splashscreen skipped = Robolectric.buildActivity(Splashscreen.class).setup().get();
        skipped.screen2(null);
        assertEquals("welcome", nextScreen(skipped));
    }
}
