package com.zennovan.zennovan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout fullLayout;

    private Toolbar toolbar;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;
    private int selectedNavItemId;
    private  TextView name,hallTicket;
    private FirebaseAuth firebaseAuth;
    public static String firstName,region;
    DatabaseReference userReference;
    DatabaseReference databaseReference,articleReference;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        fullLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        final FrameLayout activityContainer = (FrameLayout) fullLayout.findViewById(R.id.activity_content);
        getLayoutInflater().inflate(layoutResID, activityContainer, true);
        super.setContentView(fullLayout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        navigationView = (NavigationView) findViewById(R.id.navigationView);

        if (isToolbarEnabled()) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            View headerView = navigationView.getHeaderView(0);
            name = (TextView) headerView.findViewById(R.id.nameheading);
            hallTicket=(TextView)headerView.findViewById(R.id.headinghtno); firebaseAuth=FirebaseAuth.getInstance();
            String userid= FirebaseAuth.getInstance().getCurrentUser().getUid();
            userReference=FirebaseDatabase.getInstance().getReferenceFromUrl("https://app-database.example/Users/"+userid);
            userReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    firstName=dataSnapshot.child("101First name").getValue(String.class);
                    name.setText(firstName);
                    if(dataSnapshot.hasChild("106Hall Ticket No") && dataSnapshot.hasChild("113State")) {
                        String htno = dataSnapshot.child("106Hall Ticket No").getValue().toString();
                        hallTicket.setText(htno);
                         region=dataSnapshot.child("113State").getValue().toString();
                    }
                    else {
                        startActivity(new Intent(getApplicationContext(), institute.class));
                        Toast.makeText(getApplicationContext(), "Looks like you didn't fill your complete details! \n\nThese fields are mandatory to display Engg. Subjects \uD83D\uDE05 ", Toast.LENGTH_LONG).show();
                    }



                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        } else {
            toolbar.setVisibility(View.GONE);
        }

        setupNavigationDrawer();
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    protected boolean isDrawerEnabled() {
        return true;
    }

    protected void setupNavigationDrawer() {

        navigationView.setNavigationItemSelectedListener(this);

        if (isDrawerEnabled()) {
            drawerToggle = new ActionBarDrawerToggle(this, fullLayout, toolbar, R.string.nav_drawer_opened, R.string.nav_drawer_closed);

            fullLayout.setDrawerListener(drawerToggle);
            drawerToggle.syncState();
        }else if(isToolbarEnabled()){

            if(getSupportActionBar()!=null){
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        fullLayout.closeDrawer(GravityCompat.START);
        selectedNavItemId = item.getItemId();
        return onOptionsItemSelected(item);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.quotes:
                Intent intent=new Intent(this,quotebythop.class);
                startActivity(intent);
                return true;
            case R.id.notifications:
                intent=new Intent(this,notificationspage.class);
                startActivity(intent);
                return true;
            case R.id.action_main:
                intent=new Intent(this,mainmenu.class);
                startActivity(intent);
                return true;
            case R.id.implinks:
                intent=new Intent(this,implinks.class);
                startActivity(intent);
                return true;
            case R.id.action_other:
                intent = new Intent(this, shareapp.class);
                startActivity(intent);
                return true;
            case R.id.action_rate:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.zennovan.zennovan"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No app store found to rate the app", Toast.LENGTH_SHORT).show();
                }
                break;

        }

        return super.onOptionsItemSelected(item);
    }
}
