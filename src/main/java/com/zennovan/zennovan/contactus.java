package com.zennovan.zennovan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/**
 * Opens contactus.html from Firebase Storage in restwebview, then closes. It has no layout.
 */
public class contactus extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StorageReference contactreference = FirebaseStorage.getInstance().getReference().child("contactus.html");
        contactreference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                String x = uri.toString();
                Intent intent = new Intent(getApplicationContext(), restwebview.class);
                intent.setData(Uri.parse(x));
                startActivity(intent);
                finish();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
