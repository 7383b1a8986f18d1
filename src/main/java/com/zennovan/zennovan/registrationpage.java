/*
 * Signs up a new account: screen44 reads six fields, checks them in a fixed order and stops at the
 * first failure with a toast. It then creates a Firebase Auth user from the email and password. On
 * success it writes the entered details under Users/<uid>, sends a verification email, shows two
 * toasts and opens institute; on any failure it shows one generic message. tc opens tandc, and
 * both handlers take a View as layout click handlers do.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class registrationpage extends AppCompatActivity {
    private EditText firstname,lastname,email,mobile,createpassword,confirmpassword;
    /**
     * Static, so the last entered first name stays readable from other classes after this activity
     * is gone.
     */
    public static  String firstNameText;
    String lastNameText,emailText,mobileText,passwordText,confirmPasswordText;
    private FirebaseAuth firebaseAuth;
    FirebaseDatabase firebaseDatabase;
    DatabaseReference usersReference;
    private ProgressDialog progressdialog;

    CheckBox termsCheckBox;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrationpage);


        termsCheckBox = (CheckBox) findViewById(R.id.checkBox);


         /*Reference for Data storage*/
        firstname=(EditText) findViewById(R.id.firstname);
        lastname=(EditText) findViewById(R.id.lastname);
        email=(EditText) findViewById(R.id.email);
        mobile=(EditText) findViewById(R.id.mobile);
        createpassword=(EditText) findViewById(R.id.pw);
        confirmpassword=(EditText)findViewById(R.id.pwconfirm);

        /*Creating Progress Dialog for inpending time taken*/
        progressdialog=new ProgressDialog(this);
        firebaseAuth=FirebaseAuth.getInstance();
        firebaseDatabase=FirebaseDatabase.getInstance();
        // Root of all user nodes; each account's data is written under its uid child.
        usersReference= firebaseDatabase.getReferenceFromUrl("https://YOUR_PROJECT_ID.firebaseio.com/Users/");

    }


    /**
     * Everything below runs only when CheckNetwork reports a connection; otherwise the tap does
     * nothing visible.
     */
    public void screen44(View v){
        //internet connectivity check
        if(CheckNetwork.isInternetAvailable(this)) {

            // All inputs are trimmed, including the passwords, so leading and trailing spaces
            // never reach validation or storage.
            firstNameText = firstname.getText().toString().trim();
            lastNameText = lastname.getText().toString().trim();
            emailText =email.getText().toString().trim();
            mobileText = mobile.getText().toString().trim();
            passwordText = createpassword.getText().toString().trim();
            confirmPasswordText = confirmpassword.getText().toString().trim();
            // Every later check also requires proceed, so only the first failing rule shows a
            // toast; with an empty surname and a bad email, only the surname message appears.
            boolean proceed=true;


         /*Validation - first name should not be empty*/
            if (TextUtils.isEmpty(firstNameText)) {
                Toast.makeText(this, "First Name field should not be empty", Toast.LENGTH_SHORT).show();
                proceed=false;
            }
            //Validation - surname should not be empty
            if(proceed && TextUtils.isEmpty(lastNameText)){
                Toast.makeText(this, "Surname field should not be empty", Toast.LENGTH_SHORT).show();
                proceed=false;
            }

            /*Email validation*/
            if(proceed && (emailText.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailText).matches())) {
                Toast.makeText(this, "Enter a valid Email Address", Toast.LENGTH_SHORT).show();
                proceed=false;
            }
            /*mobile no- number*/
            if(proceed && (TextUtils.isEmpty(mobileText) || (mobileText.length() != 10)))
            {
                Toast.makeText(this,"Enter a valid Mobile Number",Toast.LENGTH_SHORT).show();
                proceed=false;
            }

            /*Password should not be empty and must have a valid length*/
            if (proceed && (passwordText.isEmpty() || passwordText.length()<6 || passwordText.length()>16))
            {
                Toast.makeText(getApplicationContext(),"Password should be in between 6-15 characters!",Toast.LENGTH_SHORT).show();
                proceed=false;
            }
            /*Password and confirm password should match*/
            if(proceed &&  !passwordText.equals(confirmPasswordText))
            {
                Toast.makeText(getApplicationContext()," Confirm Password doesn't match",Toast.LENGTH_SHORT).show();
                proceed=false;
            }
            if(proceed && !termsCheckBox.isChecked())
            {
                Toast.makeText(getApplicationContext()," Please accept the terms and conditions ",Toast.LENGTH_SHORT).show();
                proceed=false;
            }


            if(proceed) {
                progressdialog.setMessage("Registering User...");
                progressdialog.show();
                // Asynchronous; the listener is tied to this activity and is removed when the
                // activity stops.
                firebaseAuth.createUserWithEmailAndPassword(emailText,passwordText).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {


                        // Any failure, such as an email already in use or a network error, takes
                        // the else branch with the same message.
                        if (task.isSuccessful()) {
                            String user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();

                            DatabaseReference current_user_db = usersReference.child(user_id);

                            // Each setValue is a separate write that is not awaited; the keys are
                            // stored exactly as written here.
                            current_user_db.child("101First name").setValue(firstNameText);
                            current_user_db.child("102Last Name").setValue(lastNameText);
                            current_user_db.child("103Email Id").setValue(emailText);
                            current_user_db.child("104Mobile No").setValue(mobileText);
                            current_user_db.child("105Password").setValue(passwordText);
                            current_user_db.child("emailstatus").setValue("(Not Verified)");


                            // The verification request is not awaited, so the dialog closes and
                            // the next screen opens without knowing whether the mail was sent.
                            FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
                            progressdialog.dismiss();

                            Toast detailstored=Toast.makeText(getApplicationContext(),"Registered Successfully !",Toast.LENGTH_SHORT);
                            detailstored.setGravity(Gravity.BOTTOM,10,400);
                            detailstored.show();


                            Toast.makeText(registrationpage.this,"A verification mail has been sent to "+emailText+"\n\n Kindly verify within three days \uD83D\uDE0A",Toast.LENGTH_LONG).show();
                            // This activity is not finished, so going back from institute returns
                            // to the filled-in form.
                            Intent newinstitute = new Intent(registrationpage.this, institute.class);
                            startActivity(newinstitute);




                        }
                        else {
                            progressdialog.dismiss();
                            Toast.makeText(registrationpage.this,"You have already registered / Please try again",Toast.LENGTH_SHORT).show();
                        }

                    }
                });



            }

        }



    }
    /**
     * Opens the terms screen; the checkbox state is left untouched.
     */
    public void tc(View v){
        Intent termsandcondition = new Intent(registrationpage.this, tandc.class);
        startActivity(termsandcondition);
    }





}
