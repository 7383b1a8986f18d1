/*
 * Collects an application for a fest. It reads the fest node whose URL arrives in the
 * article_title extra, and the signed-in user's profile, and fills the form from both. Both reads
 * are started in onCreate and may finish in either order; each one sets public fields and views
 * when it completes. Submit stays disabled until festName and festPlace have loaded. It then
 * pushes one record under applicants/fests/Telangana/<articleid> and opens college_fests. Pressing
 * back asks for confirmation first.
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

public class applyingfest extends BaseActivity {
    TextView festNameView;
    TextView festPlaceView;
    EditText applicantNameField;
    EditText contactNumberField;
    EditText emailField;
    EditText instituteDetailsField;
    Button submitButton;
    /**
     * Filled by this form's reads below. The submit reads festName and festPlace, so it is
     * enabled only once the fest read has set them.
     */
    public String firstname,semester,lastname,fullname,mobile,festName,festPlace,email,dept,college,institutefulldetials;
    /**
     * Points at three different nodes over the screen's life. Each use assigns it just before
     * reading or writing.
     */
    private DatabaseReference databaseReference;


    private FirebaseAuth firebaseAuth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyingfest);

        firebaseAuth = FirebaseAuth.getInstance();

        festNameView = findViewById(R.id.festName);
        festPlaceView = findViewById(R.id.festPlace);
        applicantNameField = findViewById(R.id.applicantname2);
        contactNumberField = findViewById(R.id.applicantcontactnumber2);
        emailField = findViewById(R.id.applicantemail2);
        instituteDetailsField = findViewById(R.id.applicantsemandclg2);
        submitButton = findViewById(R.id.submitbutton2);

        Bundle extra = getIntent().getExtras();

        // Holds a full database URL. getExtras must not be null, so the launching intent has to
        // carry this extra.
        final String articletitle = extra.getString("article_title");

        // Disabled before any listener can run, so no tap can write a null fest name or place.
        submitButton.setEnabled(false);

        submitButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // For a URL ending in /f7 this gives f7, which becomes the key of this
                        // fest's applicant node.
                        String articleid = articletitle.substring(articletitle.lastIndexOf("/") + 1);

                        String telanganaDirectory = "Telangana";

                        // Every fest application lands under the same Telangana node, and then
                        // under the fest id.
                        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/applicants/fests/" + telanganaDirectory + "/" + articleid);

                        // Requires a signed-in user, because getCurrentUser returns null when
                        // nobody is signed in.
                        String submit_uid = firebaseAuth.getCurrentUser().getUid().toString();

                        // Reads the fields at tap time, so any edits the user made to the
                        // prefilled profile values are what get saved.
                        String Participants_name=applicantNameField.getText().toString();

                        String Mobile_number=contactNumberField.getText().toString();

                        String Email_address=emailField.getText().toString();

                        String INstitute_details=instituteDetailsField.getText().toString();


                        // push creates a new unique, time-ordered key, so repeated submits add
                        // separate records instead of overwriting one.
                        DatabaseReference databaseReference2 = databaseReference.push();
                        // festName and festPlace come from the fest read, not from the form's
                        // views.
                        databaseReference2.child("Fest Name").setValue(festName);
                        databaseReference2.child("Fest Place").setValue(festPlace);
                        databaseReference2.child("Participant Name").setValue(Participants_name);
                        databaseReference2.child("Mobile Number").setValue(Mobile_number);
                        databaseReference2.child("Email Id").setValue(Email_address);
                        databaseReference2.child("Institute Details").setValue(INstitute_details);
                        databaseReference2.child("Uid").setValue(submit_uid);
                        // Shown as soon as the writes are queued, without waiting for the database
                        // to confirm them.
                        Toast.makeText(getApplicationContext(),"Your details submitted successfully! Respective Fest Organiser will get into touch ASAP : )",Toast.LENGTH_LONG).show();

                        // Opens college_fests without finishing this activity.
                        startActivity(new Intent(getApplicationContext(),college_fests.class));


                    }
                });

        // The extra is used directly as a database URL, so it must point into the same database
        // the app uses.
        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl(articletitle);
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Expects festtitle and place to exist on the node, since getValue returns null
                // for a missing child.
                festName = dataSnapshot.child("festtitle").getValue().toString();

                festPlace= dataSnapshot.child("place").getValue().toString();

                festNameView.setText(festName);

                festPlaceView.setText(festPlace);
                // This is the only place that enables submit, so if this read is cancelled the
                // button stays disabled.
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
        // One-time read of the profile that prefills the four editable fields.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                firstname = dataSnapshot.child("101First name").getValue().toString();

                lastname=dataSnapshot.child("102Last Name").getValue().toString();

                // The last name comes first: last B and first A give B A.
                fullname = lastname+" "+firstname;

                mobile = dataSnapshot.child("104Mobile No").getValue().toString();

                email = dataSnapshot.child("103Email Id").getValue().toString();

                semester = dataSnapshot.child("107Year").getValue().toString();

                dept = dataSnapshot.child("108Department").getValue().toString();

                college = dataSnapshot.child("110College").getValue().toString();

                // For example, year 3, department ECE and college X give 3,ECE,X.
                institutefulldetials = semester+","+dept+","+college;

                // Overwrites anything the user typed before this read finished.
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
        // Only Yes leaves the screen; No or a tap outside the dialog keeps the form.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to go back without submitting details ?")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // Calls the superclass handler directly, bypassing this override so the dialog
                    // does not open again.
                    @Override
                    public void onClick(DialogInterface dialog,  int id) {
                        // User presses the "Yes" Button
                        applyingfest.super.onBackPressed();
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
