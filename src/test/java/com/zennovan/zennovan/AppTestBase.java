/*
 * Gives every Robolectric test the same starting point and a set of shared helpers. It resets the
 * database, auth and analytics state and sets up the image loader's provider before each test. It
 * also publishes a temporary folder's path as the storage.bucket.dir system property, so that
 * putPage can place pages there. Most helpers end by idling the main looper, because database
 * listeners, auth callbacks and activity starts are delivered through it; without that step a test
 * would read state before those callbacks ran. Subclasses chain the helpers: seed data, sign in,
 * start a screen, act, then inspect the started intent or the stored value.
 */
package com.zennovan.zennovan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import static org.robolectric.Shadows.shadowOf;

/** What every test shares: empty stand-ins, the host's part, a signed-in student and a Storage bucket. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule public TemporaryFolder bucket = new TemporaryFolder();

    @Before
    public void resetStandIns() {
        FirebaseDatabase.reset();
        FirebaseAuth.reset();
        FirebaseAnalytics.clearLoggedEvents();
        // Robolectric does not start content providers on its own, so the image loader's provider
        // is set up by hand under the app-package-prefixed authority before any screen loads an
        // image.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zennovan.zennovan.com.squareup.picasso");
        // putPage resolves files against this property, so it must be set before any test writes a
        // page.
        System.setProperty("storage.bucket.dir", bucket.getRoot().getPath());
    }

    /**
     * Runs every main-looper task due now, so posted callbacks such as database listeners and
     * activity transitions have happened before the test asserts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    /** Registers, signs in and gives a full profile (as registration and the academic form write it); returns the uid. */
    static String signIn(String state) {
        // The account is created through the auth flow, and idle() lets its completion run before
        // getCurrentUser() is read.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ravi@college.example", "secret1");
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Keys keep the numeric prefixes that tests elsewhere address directly, for example
        // 113State for the region and 112Pincode.
        Map<String, Object> user = new HashMap<>();
        user.put("101First name", "Ravi");
        user.put("102Last Name", "Kumar");
        user.put("103Email Id", "ravi@college.example");
        user.put("104Mobile No", "9876543210");
        user.put("105Password", "secret1");
        user.put("106Hall Ticket No", "16A91A0501");
        user.put("107Year", "1-1");
        user.put("108Department", "CSE");
        user.put("110College", "Sample College");
        user.put("111University", "JNTUH");
        user.put("112Pincode", "No");
        // The only field that varies: list screens read entries under the node named by this
        // state, so a test picks a state with or without seeded entries.
        user.put("113State", state);
        // Written only after the uid is known, since the profile lives under Users/<uid>.
        db("Users").child(uid).setValue(user);
        return uid;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start, resume and visible; idle() then lets
        // the first database reads and any posted navigation finish before the test looks at the
        // screen.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen that the activity started last, or null. */
    static Intent next(Activity activity) {
        // Removes the intent from the queue, so a second call returns the one started after it, or
        // null; tests rely on this to assert that no extra screen started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextScreen(Activity activity) {
        Intent intent = next(activity);
        // For classes in the app's own package the short class name starts with a dot, for example
        // ".welcome" becomes "welcome"; any other dots are dropped too.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName().replace(".", "");
    }

    static void putPage(String path, String html) throws Exception {
        // The path is relative to the bucket folder, for example commandinterview/meanings.html,
        // and parent folders are created so nested paths work.
        File file = new File(System.getProperty("storage.bucket.dir"), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), html.getBytes(StandardCharsets.UTF_8));
    }

    static void tapRow(AdapterView<?> list, int position) {
        // Builds a fresh row view for the position, passes the position as the id, then idles so
        // the item listener's started screen or toast is recorded.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    static String toast() {
        // Text of the most recent toast shown, or null if there was none.
        return ShadowToast.getTextOfLatestToast();
    }

    static void click(Activity activity, int id) {
        // Throws NullPointerException if the id is not in the activity's view tree.
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** What the database holds at the path now; a node comes back as a map sorted by key. */
    @SuppressWarnings("unchecked")
    static Object value(String path) {
        // A one-element array lets the anonymous listener store the result, since it can only
        // capture effectively final locals.
        final Object[] value = new Object[1];
        db(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The listener fires on the main looper, so the value is only set after idle().
        idle();
        // A TreeMap gives a stable key order and still equals() a HashMap with the same entries,
        // so assertions against map(...) compare content only.
        return value[0] instanceof Map ? new TreeMap<>((Map<String, Object>) value[0]) : value[0];
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and a non-String key throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Lays the list out and gives the row at the position. */
    static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout. An exact 1080 by 20000 size is
        // tall enough for the positions the tests read to be bound; an unlaid list would give a
        // null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        // The cast fails if the id names a view that is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
