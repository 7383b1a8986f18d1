/*
 * Signs a user in with email and password through FirebaseAuth. The login click first requires a
 * network connection, then checks that both trimmed fields are non-empty and marks each empty one
 * on its TextInputLayout. Valid input starts sign-in behind a progress dialog. Success opens
 * mainmenu and reads the user's record under Users/<uid> once to show a welcome toast with the
 * stored first name, while failure shows a single mismatch message. forgotpassword opens the
 * forgotpassword screen.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class loginpage extends AppCompatActivity {
    /**
     * Filled from the user's record only after a successful login.
     */
    String userFirstName;
    private EditText emailInput;
    private EditText passwordInput;
    private Button loginButton;
    private TextInputLayout emailLayout;
    private TextInputLayout passwordLayout;
    private FirebaseAuth auth;
    private ProgressDialog progressDialog;
    private DatabaseReference databaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginpage);
        // Must run right after setContentView, because every view and the auth field that the
        // click listener uses are assigned there.
        initializeids();
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no connection the click does nothing at all, not even a toast.
                if (CheckNetwork.isInternetAvailable(view.getContext())) {
                    String emailid= emailInput.getText().toString().trim();
                    // The password is trimmed too, so leading or trailing spaces never reach
                    // sign-in.
                    String password= passwordInput.getText().toString().trim();
                    Boolean validation=true;

                    // Both fields are checked before deciding, so two empty fields show both
                    // errors at once.
                    if(TextUtils.isEmpty(emailid)){
                        emailLayout.setError("Please enter Email Id");
                        validation=false;
                    }
                    else {
                        // setErrorEnabled(false) clears an error left from an earlier attempt.
                        emailLayout.setErrorEnabled(false);
                    }

                    if(TextUtils.isEmpty(password)){
                        passwordLayout.setError("Please enter Password");
                        validation=false;
                    }
                    else{
                        passwordLayout.setErrorEnabled(false);
                    }

                    if (validation==true) {
                        progressDialog.setMessage("Logging in Please Wait...");
                        progressDialog.show();
                        // The listener is tied to this activity, so it is dropped if the activity
                        // stops before sign-in completes.
                        auth.signInWithEmailAndPassword(emailid, password)
                                .addOnCompleteListener(loginpage.this, new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                        // Dismissed before branching so that both outcomes close
                                        // the dialog.
                                        progressDialog.dismiss();
                                        if (task.isSuccessful()) {
                                            // mainmenu starts before the profile read; the toast
                                            // uses the application context, so it can still appear
                                            // after this screen is covered.
                                            Intent i = new Intent(loginpage.this, mainmenu.class);
                                            startActivity(i);

                                            //getting userid
                                            String userId = auth.getCurrentUser().getUid();
                                            // The record path is Users/ followed by the signed-in
                                            // user's uid.
                                            databaseReference= FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.example/Users/"+userId);
                                            // Read once, so the welcome toast shows once.
                                            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                                @Override
                                                public void onDataChange(DataSnapshot dataSnapshot) {
                                                    // getValue(String.class) returns null when the child
                                                    // is absent, and string concatenation then shows the
                                                    // word "null" in the toast.
                                                    userFirstName = dataSnapshot.child("101First name").getValue(String.class);
                                                    Toast.makeText(getApplicationContext(), "Welcome Back " + userFirstName + "! \ud83d\ude0e", Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onCancelled(DatabaseError databaseError) {

                                                }
                                            });

                                        } else {
                                            // Any unsuccessful task reaches this branch, network
                                            // errors included, and shows the same mismatch text.
                                            Toast.makeText(getApplicationContext(), "Email Id & Password didn't match", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }

                    else{
                        // Shown when either field was empty, together with the field errors set
                        // above.
                        Toast.makeText(getApplicationContext(), "Enter the details", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    private void initializeids(){
        emailInput=(EditText)findViewById(R.id.loginhtno);
        passwordInput= (EditText) findViewById(R.id.loginpassword);
        loginButton=(Button)findViewById(R.id.button);
        emailLayout=(TextInputLayout)findViewById(R.id.textInputLayout);
        passwordLayout=(TextInputLayout)findViewById(R.id.passu);
        auth=FirebaseAuth.getInstance();
        progressDialog=new ProgressDialog(this);
    }


    /**
     * Its single View parameter is the signature a layout onClick attribute calls.
     */
    public void forgotpassword(View view) {
        Intent i = new Intent(getApplicationContext(), forgotpassword.class);

        startActivity(i);
    }

}
