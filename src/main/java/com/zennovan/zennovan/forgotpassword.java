/*
 * Checks that an email was entered and asks Firebase Authentication to send a password reset mail
 * to it, reporting the result only with a toast; the screen never navigates away.
 */
package com.zennovan.zennovan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Sends a password reset mail to the entered email id.
 */
public class forgotpassword extends AppCompatActivity {
    private EditText emailInput;
    private TextInputLayout emailLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        emailInput=(EditText)findViewById(R.id.resetemail);
        emailLayout=(TextInputLayout)findViewById(R.id.resetemaillayout);
    }

    /**
     * Runs when the reset button is clicked. The input is trimmed first, so an id made only of
     * spaces counts as empty and shows the field error without sending any request.
     */
    public void resetpassword(View view) {
        String emailid= emailInput.getText().toString().trim();
        if(TextUtils.isEmpty(emailid)){
            emailLayout.setError("Please enter Email Id");
            return;
        }
        // Clears an error left by an earlier empty attempt before the request goes out.
        emailLayout.setErrorEnabled(false);
        FirebaseAuth.getInstance().sendPasswordResetEmail(emailid).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Success and failure only choose the toast text; the entered email stays in the
                // field for another try.
                if (task.isSuccessful()) {
                    Toast.makeText(getApplicationContext(), "Password reset link has been sent to your Email Id", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Failed to send reset email / Please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
