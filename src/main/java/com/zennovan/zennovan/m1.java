/*
 * Lists five course units and opens the chosen unit's HTML notes. The rows come from a fixed array
 * that interleaves unit headings with topic rows, and only a topic row starts a load. That click
 * asks Firebase Storage for the download URL of the matching m1unitN.html under
 * enggsubjects/1-1/m1 behind a progress dialog, then opens subjectunitwebview with the URL as its
 * data and passes a label to Analytics.enggsubj. A failed lookup dismisses the dialog and shows a
 * toast; share sends a fixed link through the chooser.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class m1 extends BaseActivity {
    ProgressDialog progressDialog;
    ListView unitListView;
    StorageReference storageReference;
    ImageView shareImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m1);
        // Root of the app's default storage bucket; each click appends a fixed path to it.
        storageReference= FirebaseStorage.getInstance().getReference();
        progressDialog=new ProgressDialog(this);
        shareImage = (ImageView)findViewById(R.id.sharing);
        unitListView=(ListView)findViewById(R.id.m1lv);
        // Row positions matter: 0 is the credit line, odd positions 1 to 9 are headings, even
        // positions 2 to 10 are topics, and 11 is an empty row. Unit n's topic sits at position
        // 2n, so a tap at position 4 loads m1unit2.html.
        String[] units={ "-By Arun,Asst. Prof.",
                "UNIT - I",
                "Initial Value Problems and Applications",
                "UNIT - II",
                "Linear Systems of Equations",
                "UNIT - III",
                "Eigen Values,Eigen Vectors and Quadratic Forms",
                "UNIT - IV",
                "Partial Differentiation",
                "UNIT - V",
                "First Order Partial Differential Equations",
                "" };
        // Each string becomes one plain text row in simple_list_item_1.
        ArrayAdapter arrayAdapter=new ArrayAdapter(this,android.R.layout.simple_list_item_1,units);
        unitListView.setAdapter(arrayAdapter);
        unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the topic rows below each unit heading open a unit
                switch(i){
                    // The credit row ignores clicks.
                    case 0:
                        break;
                    // Heading rows such as this one ignore clicks.
                    case 1:
                        break;
                    case 2:
                        // Shown before the asynchronous lookup and dismissed in both of its
                        // listeners.
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        // getDownloadUrl resolves the storage path to a URL the web view screen
                        // can fetch; the listeners then run on the main thread.
                        storageReference.child("enggsubjects/1-1/m1/m1unit1.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url=uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                // The URL travels as the intent's data, not as an extra.
                                intent.setData(Uri.parse(url));
                                // Dismissed before the web view screen starts, so the dialog does
                                // not remain behind it.
                                progressDialog.dismiss();
                                startActivity(intent);
                                String articlePageTitle="M1 unit1 started";
                                // The label passed to Analytics.enggsubj names the unit; each case
                                // sends its own label.
                                Analytics.enggsubj(getApplicationContext(),articlePageTitle);

                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                // The toast appends the exception text after a blank line.
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection!" + " \n\n"+e, Toast.LENGTH_LONG).show();

                            }
                        });
                        break;
                    case 3:
                        break;
                    case 4:
                        // Same steps as unit one, using m1unit2.html and its own label.
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        storageReference.child("enggsubjects/1-1/m1/m1unit2.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url=uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                                String articlePageTitle="M1 unit2 started";
                                Analytics.enggsubj(getApplicationContext(),articlePageTitle);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                // Same failure handling as unit one: the dialog closes and the
                                // toast includes the exception.
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection!" + " \n\n"+e, Toast.LENGTH_LONG).show();

                            }
                        });
                        break;
                    case 5:
                        break;
                    case 6:
                        // Same steps for unit three at position 6, using m1unit3.html.
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        storageReference.child("enggsubjects/1-1/m1/m1unit3.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url=uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                                String articlePageTitle="M1 unit3 started";
                                Analytics.enggsubj(getApplicationContext(),articlePageTitle);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection!" + " \n\n"+e, Toast.LENGTH_LONG).show();

                            }
                        });
                        break;
                    case 7:
                        break;
                    case 8:
                        // Same steps for unit four at position 8, using m1unit4.html.
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        storageReference.child("enggsubjects/1-1/m1/m1unit4.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url=uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                                String articlePageTitle="M1 unit4 started";
                                Analytics.enggsubj(getApplicationContext(),articlePageTitle);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection!" + " \n\n"+e, Toast.LENGTH_LONG).show();

                            }
                        });
                        break;
                    case 9:
                        break;
                    case 10:
                        // Same steps for unit five at position 10, using m1unit5.html.
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        storageReference.child("enggsubjects/1-1/m1/m1unit5.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url=uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                                String articlePageTitle="M1 unit5 started";
                                Analytics.enggsubj(getApplicationContext(),articlePageTitle);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection!" + " \n\n"+e, Toast.LENGTH_LONG).show();

                            }
                        });
                        break;
                    // The trailing empty row ignores clicks.
                    case 11:
                        break;
                }
            }
        });
    }

    /**
     * Shares a fixed link as plain text, and the chooser lets the user pick the target app.
     */
    public void share(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,"https://share.example/m1" );
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Choose any specific path to Share"));
    }
}
