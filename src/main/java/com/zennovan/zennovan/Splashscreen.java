/*
 * Launch screen that chooses which screen to open from how the app was started. A Firebase Dynamic
 * Link is resolved asynchronously. Its last path segment selects one of three routes: an article
 * category, a subjects, examtime or coresubj key that needs the signed-in user's profile, or a
 * video list. The database reads for a route are chained through the shared reference field and
 * end in one startActivity. A notification extra named click_action is mapped straight to a
 * screen. When the intent has neither that extra nor data, a Handler opens welcome after
 * splash_timeout and finishes this activity; screen2 cancels that timer and opens welcome at once.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class Splashscreen extends AppCompatActivity {
    /**
     * Runs the delayed start of welcome; it is kept as a field so screen2 can cancel the pending
     * Runnable.
     */
    Handler handler;
    private FirebaseAuth firebaseAuth;
    /**
     * Shared by every database read below: each chained callback reassigns it to the next path
     * before reading from it.
     */
    DatabaseReference reference;
    private FirebaseAnalytics analytics;
    /**
     * Delay in milliseconds before welcome opens, so 1500 is one and a half seconds.
     */
    private static int splash_timeout=1500;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created during onCreate on the main thread, so it binds to the main looper and the
        // posted Runnable runs there.
        handler=new Handler();
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is inflated into a window
        // that already hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashscreen);
        // Initializes the default Firebase app before the getInstance calls below use it.
        FirebaseApp.initializeApp(this);
        // The lookup runs asynchronously, and its listeners are tied to this activity, so they are
        // removed when it stops. A launch that carries a link starts no timer below, so only this
        // result starts its screen.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    // Receives null when the launch carries no dynamic link; every routing step
                    // sits inside the null check, so in that case this listener does nothing.
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        analytics = FirebaseAnalytics.getInstance(Splashscreen.this);
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                            String link = deepLink.toString();
                            // The last path segment encodes the target: an article category, a prefixed key or a video list
                            int lastIndex = link.lastIndexOf("/");
                            final String segment;
                            // Everything after the last slash; a link that ends in a slash gives
                            // an empty segment.
                            segment = link.substring(lastIndex + 1);
                            // Digits, then underscores, then hyphens are stripped. For example,
                            // segment food-and-health_3 becomes food-and-health_, then
                            // food-and-health, and finally category foodandhealth.
                            String withoutDigits = segment.replaceAll("[0-9]", "");
                            String withoutUnderscores;
                            withoutUnderscores = withoutDigits.replaceAll("_", "");
                            // Each route name (subjects, examtime, coresubj) is exactly eight
                            // characters, so the first eight characters select the route. The
                            // segment needs at least eight characters, or substring throws
                            // StringIndexOutOfBoundsException before any route is tried.
                            String prefix = segment.substring(0,8);
                            String category;
                            category = withoutUnderscores.replaceAll("-", "");
                            // Text after the last underscore is the article key, e.g. 3 for
                            // food-and-health_3. With no underscore, lastIndexOf returns -1, so
                            // the whole segment is taken.
                            String lastWord = segment.substring(segment.lastIndexOf("_") + 1);
                            // Only these eight cleaned names count as article categories, and this
                            // test runs before the prefix routes are checked.
                            if (category.equals("sports") || category.equals("politics") || category.equals("movies") ||category.equals("foodandhealth") || category.equals("relationships") || category.equals("collegemagazine") || category.equals("startupstories") || category.equals("latesttechnology")) {
                                // Builds the path database/articles/category/lastWord, e.g.
                                // database/articles/foodandhealth/3.
                                reference = FirebaseDatabase.getInstance().getReference().child("database")
                                        .child("articles").child(category).child(lastWord);
                                // Read once, so a later change at this path starts no screen again.
                                // A key with no "htmllink" child opens mainmenu, as an unknown link does.
                                reference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        if (!snapshot.hasChild("htmllink")) {
                                            startActivity(new Intent(getApplicationContext(), mainmenu.class));
                                            return;
                                        }
                                        // The stored link is parsed into a Uri and passed to
                                        // restwebview as the intent's data, not as an extra.
                                        String htmlLink = snapshot.child("htmllink").getValue().toString();
                                        Intent i = new Intent(getApplicationContext(), restwebview.class);
                                        i.setData(Uri.parse(htmlLink));
                                        startActivity(i);
                                    }

                                    // A cancelled read is ignored, so no screen opens from this
                                    // link.
                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {

                                    }
                                });
                            } else if ((prefix.equals("subjects") || prefix.equals("examtime") || prefix.equals("coresubj"))
                                    && FirebaseAuth.getInstance().getCurrentUser() == null) {
                                // These routes read the signed-in user's profile, so a signed-out
                                // user is sent to welcome to log in first.
                                startActivity(new Intent(getApplicationContext(), welcome.class));
                            } else if(prefix.equals("subjects")) {
                                // Example: segment subjectsmaths_2 gives subjectAndUnit maths_2,
                                // unit 2 and subject maths. A subject containing underscores keeps
                                // them, because only the last underscore splits. The text after
                                // the prefix must contain an underscore, or substring(0, -1)
                                // throws.
                                String subjectAndUnit = segment.substring(8,segment.length());
                                String unit = subjectAndUnit.substring(subjectAndUnit.lastIndexOf("_")+1);
                                String subject = subjectAndUnit.substring(0,subjectAndUnit.lastIndexOf("_"));
                                // A user is signed in here: the branch above takes signed-out users.
                                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                // Reads this user's profile node under Users, addressed by uid.
                                reference = FirebaseDatabase.getInstance()
                                        .getReferenceFromUrl("https://its-engg-life-ae0e6.firebaseio.com/Users/"+userId);
                                // The user profile is read first because the subject tree is keyed
                                // by university, year and department taken from it. Both reads are
                                // single, so later changes start no screen again.
                                reference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // All three profile children must be present, since
                                        // getValue() is called on each directly; their values
                                        // become path segments in the next read.
                                        String university = snapshot.child("111University").getValue().toString();
                                        String year = snapshot.child("107Year").getValue().toString();
                                        String department = snapshot.child("108Department").getValue().toString();
                                        // Reassigns the shared reference to
                                        // subjects/university/year/department/subject/subjectunits/unit.
                                        reference = FirebaseDatabase.getInstance().getReference()
                                                .child("subjects").child(university).child(year).child(department)
                                                .child(subject).child("subjectunits").child(unit);
                                        reference.addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(DataSnapshot snapshot) {
                                                // The unit's unitlink value is sent to
                                                // subjectunitwebview as post_key; it must be
                                                // present, for the same reason as the profile
                                                // children.
                                                String postKey = snapshot.child("unitlink").getValue().toString();
                                                Intent i = new Intent(getApplicationContext(), subjectunitwebview.class);
                                                i.putExtra("post_key",postKey);
                                                startActivity(i);
                                            }

                                            @Override
                                            public void onCancelled(DatabaseError error) {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }


                                });
                            }else if(prefix.equals("examtime")) {
                                // Everything after the eight-character prefix is the exam key; for
                                // example, examtimemid1 gives mid1.
                                final String examtimeKey = segment.substring(8,segment.length());
                                // A user is signed in here too, because signed-out users took the
                                // welcome branch above.
                                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                reference = FirebaseDatabase.getInstance()
                                        .getReferenceFromUrl("https://its-engg-life-ae0e6.firebaseio.com/Users/"+userId);
                                reference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        String university = snapshot.child("111University").getValue().toString();
                                        String year = snapshot.child("107Year").getValue().toString();
                                        String department = snapshot.child("108Department").getValue().toString();
                                        // Exam entries are keyed under examtime by the same
                                        // university, year and department as subjects.
                                        reference = FirebaseDatabase.getInstance().getReference()
                                                .child("examtime").child(university).child(year).child(department)
                                                .child(examtimeKey);
                                        reference.addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(DataSnapshot snapshot) {
                                                // Here the child is named link rather than unitlink,
                                                // but it is passed on the same way, as post_key.
                                                String postKey = snapshot.child("link").getValue().toString();
                                                Intent i = new Intent(getApplicationContext(), subjectunitwebview.class);
                                                i.putExtra("post_key",postKey);
                                                startActivity(i);
                                            }

                                            @Override
                                            public void onCancelled(DatabaseError error) {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }


                                });
                            }else if(prefix.equals("coresubj")){
                                // Drops twelve characters, four past the eight-character prefix,
                                // so the segment needs at least twelve. A 15-character segment
                                // leaves its last 3 characters as the key.
                                final String coreSubject = segment.substring(12,segment.length());
                                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                reference = FirebaseDatabase.getInstance()
                                        .getReferenceFromUrl("https://its-engg-life-ae0e6.firebaseio.com/Users/"+userId);
                                reference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Core subjects are keyed by department alone, so only
                                        // that profile child is read.
                                        String department = snapshot.child("108Department").getValue().toString();
                                        reference = FirebaseDatabase.getInstance().getReference()
                                                .child("coresubjects").child(department)
                                                .child(coreSubject);
                                        reference.addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(DataSnapshot snapshot) {
                                                String postKey = snapshot.child("link").getValue().toString();
                                                Intent i = new Intent(getApplicationContext(), subjectunitwebview.class);
                                                i.putExtra("post_key",postKey);
                                                startActivity(i);
                                            }

                                            @Override
                                            public void onCancelled(DatabaseError error) {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }


                                });
                            }else {
                                // Reached only when no category or prefix matched; the whole
                                // segment must equal a video-list name, and anything else opens
                                // mainmenu.
                                switch (segment) {
                                    case "clangvideos":
                                        startActivity(new Intent(getApplicationContext(), cprogramvideos.class));
                                        break;
                                    case "dsvideos":
                                        startActivity(new Intent(getApplicationContext(), datastructurevideos.class));
                                        break;
                                    case "oopsvideos":
                                        startActivity(new Intent(getApplicationContext(), oopsvideos.class));
                                        break;
                                    case "dbmsvideos":
                                        startActivity(new Intent(getApplicationContext(), dbmsvideos.class));
                                        break;
                                    case "javavideos":
                                        startActivity(new Intent(getApplicationContext(), javavideos.class));
                                        break;
                                    case "wtvideos":
                                        startActivity(new Intent(getApplicationContext(), webtechnologyvideos.class));
                                        break;
                                    case "pythonvideos":
                                        startActivity(new Intent(getApplicationContext(), pythonvideos.class));
                                        break;
                                    default:
                                        startActivity(new Intent(getApplicationContext(), mainmenu.class));
                                }
                            }
                        }
                    }
                })

                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Shows a short toast and opens no screen from the link.
                        Toast.makeText(Splashscreen.this, "Dynamic Link failed", Toast.LENGTH_SHORT).show();
                    }
                });
        // A notification's click_action bypasses the splash delay, and this path does not finish
        // the activity.
        if(getIntent().getStringExtra("click_action")!=null){
            // Notification extras: "click_action" names the screen to open
            for(String key : getIntent().getExtras().keySet()){
                // Every extra is read, but only the click_action entry is acted on; other keys are
                // skipped.
                String value = getIntent().getExtras().getString(key);
                if(key.equals("click_action")){
                    // value is non-null here, because the surrounding if already checked this
                    // extra; an unrecognised value opens mainmenu.
                    switch (value){
                        case "update":
                            // update opens the store listing for this app's own package through a
                            // market: URI with ACTION_VIEW.
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.zennovan.zennovan"));
                            startActivity(intent);
                            break;
                        case "es1_1":startActivity(new Intent(getApplicationContext(),one_one.class));break;
                        case "es1_2" :startActivity(new Intent(getApplicationContext(),one_two.class));break;
                        case "et1_1":startActivity(new Intent(getApplicationContext(),EXAMTIME.class));break;
                        case "comm":startActivity(new Intent(getApplicationContext(),communication_skills.class));break;
                        case "co":startActivity(new Intent(getApplicationContext(),companiesoffering.class));break;
                        case "cf":startActivity(new Intent(getApplicationContext(),college_fests.class));break;
                        case "sports":startActivity(new Intent(getApplicationContext(),sports.class));break;
                        case "politics":startActivity(new Intent(getApplicationContext(),politics.class));break;
                        case "movies":startActivity(new Intent(getApplicationContext(),movies.class));break;
                        case "ar":startActivity(new Intent(getApplicationContext(),aboutrelationships.class));break;
                        case "cm" :startActivity(new Intent(getApplicationContext(),clgmagzine.class));break;
                        case "bi" :startActivity(new Intent(getApplicationContext(),bestinstitutes.class));break;
                        case "mainmenu" :startActivity(new Intent(getApplicationContext(),mainmenu.class));break;
                        // Notification codes are matched separately from link segments; the C
                        // video list is cvideos here but clangvideos in the link switch.
                        case "cvideos" :startActivity(new Intent(getApplicationContext(),cprogramvideos.class));break;
                        case "dsvideos" :startActivity(new Intent(getApplicationContext(),datastructurevideos.class));break;
                        case "oopsvideos" :startActivity(new Intent(getApplicationContext(),oopsvideos.class));break;
                        case "dbmsvideos" :startActivity(new Intent(getApplicationContext(),dbmsvideos.class));break;
                        case "javavideos" :startActivity(new Intent(getApplicationContext(),javavideos.class));break;
                        case "wtvideos" :startActivity(new Intent(getApplicationContext(),webtechnologyvideos.class));break;
                        case "pythonvideos" :startActivity(new Intent(getApplicationContext(),pythonvideos.class));break;
                        case "foods":startActivity(new Intent(getApplicationContext(),foods.class));break;
                        case "ia":startActivity(new Intent(getApplicationContext(),interestingarticles.class));break;
                        case "thope":startActivity(new Intent(getApplicationContext(),quotebythop.class));break;
                        case "empty":startActivity(new Intent(getApplicationContext(),emptypage.class));break;
                        case "lt":startActivity(new Intent(getApplicationContext(),latesttechnology.class));break;
                        case "settings":startActivity(new Intent(getApplicationContext(),institute.class));break;
                        case "et1_1mech":startActivity(new Intent(getApplicationContext(),EXAMTIMEMech.class));break;
                        case "et1_2mech":startActivity(new Intent(getApplicationContext(),EXAMTIME1_2Mech.class));break;
                        case "es1_2mech":startActivity(new Intent(getApplicationContext(),onetwocivilmech.class));break;
                        case "es1_1mech":startActivity(new Intent(getApplicationContext(),oneonecivilmech.class));break;
                        case "tk":startActivity(new Intent(getApplicationContext(),TechnicalKnowledge.class));break;
                        case "et1_2":startActivity(new Intent(getApplicationContext(),EXAMTIME1_2.class));break;
                        case "implinks":startActivity(new Intent(getApplicationContext(),implinks.class));break;
                        case "institutesettings":startActivity(new Intent(getApplicationContext(),institute_settings.class));break;
                        case "notify":startActivity(new Intent(getApplicationContext(),notificationspage.class));break;
                        default:startActivity(new Intent(getApplicationContext(),mainmenu.class));break;
                    }
                }
            }
        }
        else if(getIntent().getData()==null) {
            // Only a launch with no screen to open, from a link or a click_action, waits here.
            // finish() drops the splash from the back stack, so back does not return to it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Splashscreen.this,welcome.class);
                    startActivity(intent);
                    finish();
                }
            }, splash_timeout);
        }

    }

    /**
     * Click handler that takes the tapped View. It cancels the pending timer before opening
     * welcome, so welcome is not started a second time. It does not call finish, so the splash
     * stays on the back stack.
     */
    public void screen2(View view) {
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, including
            // the delayed Runnable.
            handler.removeCallbacksAndMessages(null);

        }
        startActivity(new Intent(this, welcome.class));
    }
}
