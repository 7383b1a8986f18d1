/*
 * Shows the signed-in Firebase user's email with its verification state and a masked password, and
 * lets the user change either. The email button compares the edited text with the current email.
 * If they differ, it updates the address in Firebase Auth, requests a new verification mail and
 * copies the address into the user's database node. The password flow first reveals hidden fields,
 * then reads the password stored in the user's node and compares it with the old password typed
 * in; only on a match does it update the Auth password and the stored copy. Any failed Auth update
 * signs the user out and opens loginpage.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class institute_settings extends BaseActivity {

    private FirebaseUser user;
    private Button emailbuttonedit, passwordedit, updatepassbutton;
    private TextView passwordedittv,verifystatus;
    private EditText visibleemail,oldpassword,newpassword;
    private FirebaseAuth firebaseAuth;
    private String mail,id,newPasswordText,oldPasswordText;
    String storedPassword;
    private DatabaseReference databaseReference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_settings);
        verifystatus = (TextView) findViewById(R.id.verifystatus);
        passwordedittv = (TextView) findViewById(R.id.Passwordfield);
        emailbuttonedit = (Button) findViewById(R.id.emailupdatebutton);
        passwordedit = (Button) findViewById(R.id.passwordeditbutton);
        updatepassbutton = (Button) findViewById(R.id.passwordupdatebutton);
        // The update button and both password fields start hidden. Only the password edit button
        // reveals them, and nothing hides them again.
        updatepassbutton.setVisibility(View.GONE);
        oldpassword = (EditText) findViewById(R.id.oldpasswordedit);
        oldpassword.setVisibility(View.GONE);
        newpassword = (EditText) findViewById(R.id.newpasswordedit);
        newpassword.setVisibility(View.GONE);
        visibleemail = (EditText) findViewById(R.id.emailedit);
        user = FirebaseAuth.getInstance().getCurrentUser();
        mail = user.getEmail();
        firebaseAuth = FirebaseAuth.getInstance();
        visibleemail.setText(mail);
        // When the email is verified, the same "(Verified)" text shown here is also written to the
        // emailstatus child of the user's node. An unverified state is only shown, not written.
        if (user != null) {
            if (user.isEmailVerified()) {
                verifystatus.setText("(Verified)");
                id = user.getUid();
                databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://YOUR_PROJECT_ID.firebaseio.com/Users/"+id);
                databaseReference.child("emailstatus").setValue("(Verified)");
            } else {
                verifystatus.setText("(Not Verified)");
            }
        }
        id = user.getUid();
        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://YOUR_PROJECT_ID.firebaseio.com/Users/"+id);
        // The read's data is not used: the mask is set once the read completes, and a failed read
        // leaves the password text as the layout set it.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The stored password is never shown; a mask stands in its place.
                passwordedittv.setText("********");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        emailbuttonedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current email is re-read on every click, so the address set by an earlier
                // successful change becomes the baseline for the next comparison. If the trimmed
                // field matches the current address, the handler only shows a toast and makes no
                // call.
                mail = user.getEmail();
                final String newEmail = visibleemail.getText().toString().trim();
                if(!mail.equals(newEmail)){
                    user.updateEmail(newEmail)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    // On success the screen marks the new address unverified and
                                    // requests a verification mail without waiting for its result,
                                    // so the next toast shows either way. The database copy under
                                    // 103Email Id is updated only after Auth has accepted the
                                    // change.
                                    if (task.isSuccessful()) {
                                        verifystatus.setText("(Not Verified)");
                                        Toast.makeText(institute_settings.this,"Email changed successfully",Toast.LENGTH_SHORT).show();
                                        user.sendEmailVerification();
                                        Toast.makeText(institute_settings.this,"A verification mail has been sent to "+ newEmail+ "\n Kindly verify within three days \uD83D\uDE0A",Toast.LENGTH_LONG).show();
                                        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://YOUR_PROJECT_ID.firebaseio.com/Users/"+id);
                                        databaseReference.child("103Email Id").setValue(newEmail);
                                        startActivity(new Intent(getApplicationContext(),mainmenu.class));
                                    }
                                    else if (!task.isSuccessful()) {
                                        Toast.makeText(institute_settings.this, "For security purposes please Login again and change the email as you want.", Toast.LENGTH_LONG).show();
                                        firebaseAuth.signOut();
                                        finish();
                                        startActivity(new Intent(getApplicationContext(), loginpage.class));
                                    }
                                }
                            });
                }else {
                    Toast.makeText(institute_settings.this, "You didn't make any changes in your mail \uD83D\uDE0F \n \nNeed not check us! We are in control \uD83D\uDE05", Toast.LENGTH_LONG).show();
                }
            }
        });
        passwordedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reveals the fields; the actual change happens in the update button's
                // handler.
                oldpassword.setVisibility(View.VISIBLE);
                newpassword.setVisibility(View.VISIBLE);
                updatepassbutton.setVisibility(View.VISIBLE);
            }
        });
        updatepassbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both passwords are read and trimmed at click time into fields that the later
                // callbacks use.
                id = user.getUid();
                oldPasswordText = oldpassword.getText().toString().trim();
                newPasswordText = newpassword.getText().toString().trim();
                databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://YOUR_PROJECT_ID.firebaseio.com/Users/"+id);
                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Compares the trimmed stored value with the trimmed old password as
                        // typed, so stored "abc1 " and typed " abc1" match.
                        storedPassword = dataSnapshot.child("105Password").getValue().toString().trim();
                        if (!oldPasswordText.equals(storedPassword)){
                            Toast.makeText(institute_settings.this,"Your Old password did not match",Toast.LENGTH_SHORT).show();
                        }else {
                            // The Auth password changes first, and the stored copy in 105Password
                            // is written only when that call succeeds; a failed change leaves both
                            // as they were.
                            user.updatePassword(newPasswordText)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://YOUR_PROJECT_ID.firebaseio.com/Users/"+id);
                                                databaseReference.child("105Password").setValue(newPasswordText);
                                                Toast.makeText(institute_settings.this,"Your password changed successfully !",Toast.LENGTH_SHORT).show();
                                                startActivity(new Intent(getApplicationContext(),mainmenu.class));
                                            }
                                            else {
                                                Toast.makeText(institute_settings.this, "For security purposes please Login again and change the Password as you want.", Toast.LENGTH_LONG).show();
                                                firebaseAuth.signOut();
                                                finish();
                                                startActivity(new Intent(getApplicationContext(), loginpage.class));
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A refused read shows the database error and changes nothing.
                        Toast.makeText(institute_settings.this, "Your password was not changed: " + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
