/*
 * Shows an internship application form for one posting and stores the submitted application in the
 * Firebase Realtime Database. onCreate makes two one-shot reads. One reads the posting at the URL
 * passed in the "article_title" extra, to show its company name and designation. The other reads
 * the signed-in user's profile under Users/<uid>, to prefill the four editable fields. The submit
 * button stays disabled until the posting read completes. On submit, a new pushed record is
 * written under applicants/internships/Telangana/<key>, where the key is the last path segment of
 * the posting URL, and the companies screen is then started.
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

public class applyinginternship extends BaseActivity {

    private FirebaseAuth firebaseAuth;
    /**
     * Reassigned three times: to the posting, to the user profile, and on each click to the
     * applicant node. Each listener is attached before the next assignment, so the field only ever
     * holds the latest reference.
     */
    private DatabaseReference databaseReference;


    TextView companyNameView, designationView;
    EditText applicantNameInput, contactNumberInput, emailInput, instituteInput;
    Button submitButton;

    /**
     * Set by this form's database reads below. The submit handler reads companyname and
     * designation, so it is enabled only once the company read has set them.
     */
    public String companyname, designation;
    /**
     * Filled only by the profile read. fullname puts the last name first, so a first name "A" and
     * a last name "B" give "B A". institutefulldetials joins year, department and college with
     * commas, giving for example "2,ECE,XYZ".
     */
    public String firstname, lastname, fullname,mobile,email,dept,college,semester,institutefulldetials;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyinginternship);

        firebaseAuth = FirebaseAuth.getInstance();
        companyNameView = findViewById(R.id.companyName);
        designationView = findViewById(R.id.companydesignation);

        applicantNameInput = findViewById(R.id.applicantname);
        contactNumberInput = findViewById(R.id.applicantcontactnumber);
        emailInput = findViewById(R.id.applicantemail);
        instituteInput = findViewById(R.id.applicantsemandclg);
        submitButton = findViewById(R.id.submitbutton);




        // Must hold a full database URL, because getReferenceFromUrl uses it below. The click
        // listener also captures it, so it has to stay effectively final.
        String articleurl =(getIntent().getExtras().getString("article_title"));

        // Only the posting read's onDataChange enables it; its onCancelled does nothing, so the
        // button stays disabled if that read fails.
        submitButton.setEnabled(false);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For ".../internships/abc123", lastIndexOf finds the final slash and substring
                // returns "abc123". With no slash, lastIndexOf gives -1 and substring(0) returns
                // the whole URL.
                int lastSlash = articleurl.lastIndexOf("/");
                String internshipKey = articleurl.substring(lastSlash+1);

                databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/applicants/internships/Telangana/" + internshipKey);

                // Requires a signed-in user, since getCurrentUser() is dereferenced directly.
                String uid = firebaseAuth.getCurrentUser().getUid().toString();
                // This local shadows the field fullname, so it is whatever is in the field now,
                // including the user's edits.
                String fullname = applicantNameInput.getText().toString();
                String mob = contactNumberInput.getText().toString();
                String my_mail = emailInput.getText().toString();
                String details = instituteInput.getText().toString();



                // push() creates a child with a newly generated key, so a repeated submission adds
                // another record instead of overwriting the earlier one. Each field below is a
                // separate setValue write.
                DatabaseReference pushref = databaseReference.push();

                pushref.child("Applied Company").setValue(companyname);
                pushref.child("Designation").setValue(designation);
                pushref.child("Applicant Name").setValue(fullname);
                pushref.child("Mobile Number").setValue(mob);
                pushref.child("Email Id").setValue(my_mail);
                pushref.child("Institute Details").setValue(details);
                pushref.child("Uid").setValue(uid);




                // The toast and the navigation run right after the writes are issued; no
                // completion listener waits for them to succeed.
                Toast.makeText(getApplicationContext(), "Your details submitted successfully! Our executive will get into touch ASAP : )", Toast.LENGTH_LONG).show();
                startActivity(new Intent(getApplicationContext(), companiesoffering.class));

            }
        });


        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl(articleurl);
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // getValue() is dereferenced directly, so the node must have both the
                // "companyname" and "designation" children.
                companyname = dataSnapshot.child("companyname").getValue().toString();
                designation = dataSnapshot.child("designation").getValue().toString();

                companyNameView.setText(companyname);
                designationView.setText(designation);
                submitButton.setEnabled(true);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        });


        String uid = firebaseAuth.getCurrentUser().getUid();

        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/Users/" + uid);
        // Read once, so a later profile change leaves what the user typed alone.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The keys carry numeric prefixes as they are stored in the profile node; each
                // must exist, or toString() is called on null.
                firstname = (dataSnapshot.child("101First name").getValue().toString());
                lastname = (dataSnapshot.child("102Last Name").getValue().toString());
                fullname = lastname + " " + firstname;
                mobile = (dataSnapshot.child("104Mobile No").getValue().toString());
                email = dataSnapshot.child("103Email Id").getValue().toString();
                semester = (dataSnapshot.child("107Year").getValue().toString());
                dept = (dataSnapshot.child("108Department").getValue().toString());
                college = dataSnapshot.child("110College").getValue().toString();
                institutefulldetials = semester + "," + dept + "," + college;

                // Overwrites the fields only when this read returns, so text typed before the data
                // arrives is replaced.
                applicantNameInput.setText(fullname);
                contactNumberInput.setText(mobile);
                emailInput.setText(email);
                instituteInput.setText(institutefulldetials);


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    @Override
    public void onBackPressed() {
        // Intercepts Back. "Yes" runs the superclass back behaviour through the qualified super
        // call, "No" only closes the dialog, and because the dialog is cancelable, tapping outside
        // it also leaves the user on the form.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Do you want to go back without submitting details ?")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        applyinginternship.super.onBackPressed();

                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.setTitle("Unconscious alert");
        alert.show();


    }

}
