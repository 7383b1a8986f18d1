/*
 * Collects an application to an institute. The article_title extra holds the URL of the institute
 * node, which is read for its name, while the signed-in user's profile is read to prefill the
 * personal fields. Both reads are started together in onCreate and complete independently. Submit
 * is enabled once instituteName has loaded; it then pushes a record, including the course the user
 * typed, under applicants/institutes/Telangana/<articleid> and opens bestinstitutes. Back asks for
 * confirmation before leaving.
 */
package com.zennovan.zennovan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class applyinginstitute extends BaseActivity {
    TextView instituteNameView;
    /**
     * The only field the profile read leaves empty, so the user must type the course.
     */
    EditText courseDetailsField;
    EditText applicantNameField;
    EditText contactNumberField;
    EditText emailField;
    EditText instituteDetailsField;
    Button submitButton;
    /**
     * Filled by this form's reads below. The submit reads instituteName, so it is enabled only once
     * the institute read has set it.
     */
    public String firstname,semester,lastname,fullname,mobile,instituteName,email,dept,college,institutefulldetials;
    /**
     * Reused for the institute node, the user node and the applicant node in turn, and assigned
     * again before each use.
     */
    private DatabaseReference databaseReference;


    private FirebaseAuth firebaseAuth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyinginstitute);

        firebaseAuth = FirebaseAuth.getInstance();

        instituteNameView = findViewById(R.id.instituteName);
        courseDetailsField = findViewById(R.id.coursedetails);
        applicantNameField = findViewById(R.id.applicantforinstitutename);
        contactNumberField = findViewById(R.id.applicantforinstitutecontactnumber);
        emailField = findViewById(R.id.applicantforinstituteemail);
        instituteDetailsField = findViewById(R.id.applicantforinstitutesemandclg);
        submitButton = findViewById(R.id.submitforinstitutebutton);

        Bundle extra = getIntent().getExtras();

        // A full database URL despite its key. The intent must carry extras, or getString would be
        // called on null.
        final String articletitle = extra.getString("article_title");

        // Turned off before any listener is attached, so a tap cannot store a null institute name.
        submitButton.setEnabled(false);

        submitButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Takes the text after the last slash, for example i9 from a URL ending in
                        // /i9.
                        String articleid = articletitle.substring(articletitle.lastIndexOf("/") + 1);

                        String telanganaDirectory = "Telangana";

                        // Applications for every institute share the Telangana node and are split
                        // by institute id beneath it.
                        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/applicants/institutes/" + telanganaDirectory + "/" + articleid);

                        // Needs a signed-in user, because getCurrentUser returns null when there
                        // is none.
                        String submit_uid = firebaseAuth.getCurrentUser().getUid().toString();

                        // Taken exactly as typed, with no check for an empty course name.
                        String Course_Details_Of_Joining=courseDetailsField.getText().toString();

                        String Participants_name=applicantNameField.getText().toString();

                        String Mobile_number=contactNumberField.getText().toString();

                        String Email_address=emailField.getText().toString();

                        String INstitute_details=instituteDetailsField.getText().toString();


                        // push gives each submit its own unique key, so applying twice leaves two
                        // records.
                        DatabaseReference databaseReference2 = databaseReference.push();
                        // instituteName comes from the institute read, not from any view on the
                        // form.
                        databaseReference2.child("Applied Institute").setValue(instituteName);
                        databaseReference2.child("Course Name").setValue(Course_Details_Of_Joining);
                        databaseReference2.child("Applicant Name").setValue(Participants_name);
                        databaseReference2.child("Mobile Number").setValue(Mobile_number);
                        databaseReference2.child("Email Id").setValue(Email_address);
                        databaseReference2.child("Institute Details").setValue(INstitute_details);
                        databaseReference2.child("Uid").setValue(submit_uid);
                        // Appears right after the writes are queued, before the database confirms
                        // them.
                        Toast.makeText(getApplicationContext(),"Your details submitted successfully! Our executive will get into touch ASAP : )",Toast.LENGTH_LONG).show();

                        // Opens bestinstitutes while leaving this activity in place.
                        startActivity(new Intent(getApplicationContext(), bestinstitutes.class));


                    }
                });

        // The extra is passed straight to getReferenceFromUrl, which requires a URL from the app's
        // own database.
        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl(articletitle);
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Expects an institutename child, since getValue returns null when it is missing.
                instituteName = dataSnapshot.child("institutename").getValue().toString();

                instituteNameView.setText(instituteName);
                // The only place submit is enabled, so a cancelled read leaves it disabled.
                submitButton.setEnabled(true);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        //Firebase realtime database connection for user //
        String uid_of_user = firebaseAuth.getCurrentUser().getUid();
        // Reassigns databaseReference, which the submit handler sets again before it writes. The
        // user node is read once, so later changes to it leave what was typed alone.
        databaseReference =FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/Users/"+uid_of_user);
        // Single read of the user's profile that fills in name, contact, email and institute
        // details.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                firstname = dataSnapshot.child("101First name").getValue().toString();

                lastname=dataSnapshot.child("102Last Name").getValue().toString();

                // The last name is placed first: last B and first A become B A.
                fullname = lastname+" "+firstname;

                mobile = dataSnapshot.child("104Mobile No").getValue().toString();

                email = dataSnapshot.child("103Email Id").getValue().toString();

                semester = dataSnapshot.child("107Year").getValue().toString();

                dept = dataSnapshot.child("108Department").getValue().toString();

                college = dataSnapshot.child("110College").getValue().toString();

                // For example, year 2, department ME and college Y become 2,ME,Y.
                institutefulldetials = semester+","+dept+","+college;

                // Replaces whatever the user entered before this read completed.
                applicantNameField.setText(fullname);

                contactNumberField.setText(mobile);

                emailField.setText(email);

                instituteDetailsField.setText(institutefulldetials);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        
    }

    @Override
    public void onBackPressed()
    {
        // Only Yes leaves the screen; No or a tap outside the dialog keeps the form and its
        // contents.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to go back without submitting details ?")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // Calls the superclass handler directly, so this override and its dialog are
                    // not run again.
                    @Override
                    public void onClick(DialogInterface dialog,  int id) {
                        // User presses the "Yes" Button
                        applyinginstitute.super.onBackPressed();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // User presses the "No" Button
                        dialog.cancel();
                    }});
        AlertDialog alert = builder.create();
        alert.setTitle("Unconscious alert");
        alert.show(); //show the alert dialog box

    }
}
