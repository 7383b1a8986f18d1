package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.Locale;

/**
 * Lists the units of a subject. Row N-1 fetches the download URL of
 * enggsubjects/<semester>/<name>/<name>unitN.html from Firebase Storage and opens it in
 * subjectunitwebview. The name is the class name, so the other subjects extend this class and
 * only override semester() when it differs.
 */
public class ec extends BaseActivity {
    ProgressDialog progressDialog;
    ListView unitListView;
    StorageReference storageReference;

    protected String semester(){
        return "1-1";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ec);
        storageReference= FirebaseStorage.getInstance().getReference();
        progressDialog=new ProgressDialog(this);
        unitListView=(ListView)findViewById(R.id.eclv);
        final String subject=getClass().getSimpleName();
        String[] units={"UNIT - I","UNIT - II","UNIT - III","UNIT - IV","UNIT - V"};
        ArrayAdapter arrayAdapter=new ArrayAdapter(this,android.R.layout.simple_list_item_1,units);
        unitListView.setAdapter(arrayAdapter);
        unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final int unit=i+1;
                progressDialog.setMessage("Loading...");
                progressDialog.show();
                storageReference.child("enggsubjects/"+semester()+"/"+subject+"/"+subject+"unit"+unit+".html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        String url=uri.toString();
                        Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                        intent.setData(Uri.parse(url));
                        progressDialog.dismiss();
                        startActivity(intent);
                        String articlePageTitle=subject.toUpperCase(Locale.ROOT)+" unit"+unit+" started";
                        Analytics.enggsubj(getApplicationContext(),articlePageTitle);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection!" + " \n\n"+e, Toast.LENGTH_LONG).show();

                    }
                });
            }
        });
    }
}
