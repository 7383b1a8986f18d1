/*
 * Only boots the app; it asserts nothing and passes as long as both activities start. The output
 * comes from a depth-first walk over each window's views.
 */
package com.zennovan.zennovan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: Robolectric launches Splashscreen as the launcher does and prints what
 * each screen shows as the app moves on. Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Registers Picasso's content provider by hand, so Picasso has its context before any
        // screen loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zennovan.zennovan.com.squareup.picasso");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zennovan.zennovan", Splashscreen.class.getName());
        Activity splash = Robolectric.buildActivity(Splashscreen.class, launch).setup().get();
        show(splash);
        // Advances the main looper by 1.5 seconds of fake time, so work the splash screen posted
        // with a delay inside that span runs and starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        show(Robolectric.buildActivity(welcome.class, next).setup().get());
    }

    private static void show(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not visible is skipped together with everything beneath it.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only TextViews with text add an entry, written as [text] in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) text.append(" [").append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
    }
}
