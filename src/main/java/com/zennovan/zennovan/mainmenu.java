/*
 * Serves as a menu screen: it subscribes the device to two push-message topics, fills a
 * RecyclerView with ten section titles and ten images through MainAdapter, and keeps the list's
 * scroll position across visits. The static index and top fields are written in onPause and read
 * in onResume, so the position outlives this activity instance. The back key needs two presses
 * within two seconds before the home screen is shown. The options menu opens help or policy pages
 * through Firebase Storage URLs, opens two settings screens, or signs out and returns to welcome.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class mainmenu extends BaseActivity {
    /**
     * Options-menu item ids; they only need to be distinct for the switch, because the display
     * order comes from the order of the add calls.
     */
    public static final int MENU_SETTINGS = 1;
    public static final int MENU_HELP = 2;
    public static final int MENU_INSTSETTINGS = 3;
    public static final int MENU_POLICY = 4;
    public static final int MENU_LOGOUT = 5;

    RecyclerView menuRecyclerView;
    ProgressDialog progressDialog;
    StorageReference storageRef;

    /**
     * True only during the two-second window after a first back press; a delayed Runnable clears
     * it.
     */
    boolean backPressedOnce = false;
    private FirebaseAuth firebaseAuth;

    /**
     * Static so the values survive this activity being recreated within the process. index is the
     * adapter position of the first visible row and top its pixel offset; both start at 0, so the
     * first onResume scrolls to row 0 with no offset.
     */
    public static int index, top; //for list scroll position after returning from another activity
    public static int lastFirstVisiblePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainmenu);

        progressDialog = new ProgressDialog(this);
        storageRef = FirebaseStorage.getInstance().getReference(); //Firebase Storage

        // Kept in a field so the logout action signs out through this same instance.
        firebaseAuth = FirebaseAuth.getInstance(); //get reference to firebase auth

        // Subscribe to push notification topics
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        // Each call returns a Task that is not awaited, so subscribing finishes in the background
        // without holding up onCreate.
        FirebaseMessaging.getInstance().subscribeToTopic("new");


        menuRecyclerView = findViewById(R.id.mainmenurecyclerview);
        // A vertical LinearLayoutManager; onPause and onResume cast the layout manager back to
        // this type, so those casts rely on it.
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        String[] subjects = {"Engineering Subjects","Exam Time Preparation","Interview & Comm. Skills","Technical Knowledge","Internship Oppurtunities", "College Fests","Entertainment","Interesting Articles","What's After Engineering ?","Help/Contact Us"};
        // Ten drawables, as subjects holds ten titles; both arrays are handed to MainAdapter
        // together.
        Integer[] pictures = {R.drawable.engineeringsubjects,R.drawable.examtime,R.drawable.communicationandinterview,R.drawable.technicalknowledge,R.drawable.internshipoppurtunities,R.drawable.collegefest,R.drawable.entertainment,R.drawable.interestingarticles,R.drawable.afterengineering,R.drawable.aboutt};

        MainAdapter adapter = new MainAdapter(subjects,pictures);
        menuRecyclerView.setAdapter(adapter);

        FirebaseUser user = firebaseAuth.getCurrentUser();

        String currentuser = user.getUid();
    }


    /* For restoring mainmenu list scroll state */
    @Override
    public void onPause() {
        super.onPause();

        /* Save list scroll state */
        index = ((LinearLayoutManager)menuRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        View v = menuRecyclerView.getChildAt(0);
        // Offset of the first child from the top padding, negative when the row is partly scrolled
        // off. Example: padding 8 and child top -32 give top = -40, and onResume puts that row
        // back at -40.
        top = (v == null) ? 0 :v.getTop() - menuRecyclerView.getPaddingTop();
    }

    @Override
    public void onResume() {
        super.onResume();

        /* Restoring list scroll state when coming back */
        if(index != RecyclerView.NO_POSITION) {
            LinearLayoutManager manager = (LinearLayoutManager) menuRecyclerView.getLayoutManager();
            manager.scrollToPositionWithOffset(index,top);
        }
    }

    @Override
    public void onBackPressed(){
        // A second press inside the window starts the launcher instead of calling super, so this
        // activity is moved behind the home screen rather than finished.
        if (backPressedOnce)
        {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }

        // The first press only arms the flag and warns; nothing else happens until a second press.
        backPressedOnce = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        // The no-argument Handler uses the current thread's looper, the main one here, so the
        // reset runs on the UI thread 2000 ms later; presses further apart each just show the
        // toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
    //-----------------------------------------------------------------------------------
    // MENU Implementation on Mainmenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // All items use order 0, so they appear in the order added; the constant ids are what
        // onOptionsItemSelected matches on.
        menu.add(0,MENU_HELP,0,"\uD83D\uDE15  Help");
        menu.add(0,MENU_SETTINGS,0,"\uD83C\uDF93  Personal Settings");
        menu.add(0,MENU_INSTSETTINGS,0,"\uD83D\uDD27  Account Settings");
        menu.add(0,MENU_POLICY, 0 , "Privacy Policy");
        menu.add(0,MENU_LOGOUT, 0 , "\u26D4  Logout");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case MENU_HELP:
                // Path is relative to the bucket root; the page opens in restwebview, and no
                // dialog is shown while its URL is looked up.
                StorageReference helpreference = storageRef.child("help.html");
                helpreference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        String x = uri.toString();
                        Intent intent = new Intent(getApplicationContext(), restwebview.class);
                        intent.setData(Uri.parse(x));
                        startActivity(intent);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                    }
                });
                // The lookup is asynchronous, so control leaves the switch before the page opens.
                break;
            case MENU_SETTINGS:
                // Both settings entries open local activities directly, with no network call.
                startActivity(new Intent(mainmenu.this, institute.class));
                return true;
            case MENU_INSTSETTINGS:
                startActivity(new Intent(mainmenu.this, institute_settings.class));
                return true;
            case MENU_POLICY:
                StorageReference policyreference = storageRef.child("privacy_policy.html");
                policyreference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        String x = uri.toString();
                        Intent intent = new Intent(getApplicationContext(), restwebview.class);
                        intent.setData(Uri.parse(x));
                        startActivity(intent);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case MENU_LOGOUT:
                // Signing out first means the welcome screen starts with no current user.
                firebaseAuth.signOut(); //logout from firebase auth
                // finish only schedules this activity to close, so the toast and startActivity
                // below still run; the toast uses the application context.
                finish(); //close the main menu
                Toast toast = Toast.makeText(getApplicationContext(), "See you! Be back soon again \uD83D\uDE0A \u270C\uFE0F", Toast.LENGTH_SHORT);
                // Places the toast at the bottom of the screen, offset 10 px horizontally and 100
                // px up from the edge.
                toast.setGravity(Gravity.BOTTOM,10,100);
                toast.show();
                startActivity(new Intent(getApplicationContext(),welcome.class));

                return true;
            default:
                // Ids not handled above are passed to the superclass.
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }
    //---------------------------------------------------------------------------------------------
}
