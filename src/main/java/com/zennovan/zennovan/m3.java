/*
 * Lists a subject's units and topics, and turns a tap on a topic row into a Firebase Storage
 * download-URL lookup for an HTML page that is then opened in subjectunitwebview. onCreate
 * prepares the storage root and a single ProgressDialog before building the list, so both exist
 * before any tap can reach the listener. The switch maps row positions to storage paths; the
 * dialog it shows is closed by the success callback just before the new activity starts, or by the
 * failure callback before a toast reports the error. share only sends a plain-text link through
 * the chooser.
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
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class m3 extends BaseActivity {

    /**
     * Holds the list found by id m3; its adapter positions are what the switch cases test.
     */
    ListView unitListView;
    /**
     * Shared by all cases: shown when a lookup starts, dismissed by whichever callback finishes
     * it.
     */
    ProgressDialog progressDialog;
    /**
     * Bucket root; every page path below is resolved from it with child().
     */
    StorageReference storageRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3);

        // With no argument, getReference() points at the bucket root, so the paths passed to
        // child() start from the top level.
        storageRef = FirebaseStorage.getInstance().getReference(); //Firebase Storage
        // Built once against this activity, so each case only sets its message and shows it.
        progressDialog = new ProgressDialog(this);

        unitListView = findViewById(R.id.m3);

        // Row order is array order: index 0 is the author line and each "UNIT" string is a header
        // row, so the topic positions handled below are fixed by this layout. Unit four has two
        // topic rows, at 8 and 9.
        String[] units = {"-By Vikram Sethi,Asst. Prof.", "UNIT - I", "Random variables and Distributions", "UNIT - II", "Sampling Theory", "UNIT - III", "Tests of Hypothesis", "UNIT - IV", "Algebraic and Transcendental Equations & Curve Fitting", "Curve Fitting", "UNIT - V","Numerical Integration and solution of Ordinary Differential equations"};
        // simple_list_item_1 renders each string in one platform TextView, with no distinction
        // between headers and topics.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, units);
        unitListView.setAdapter(arrayAdapter);

        // The listener is attached after the adapter; i is the row position and l, equal to it for
        // an ArrayAdapter, goes unused.
        unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position mapping: 0 is the author line and 1, 3, 5, 7 and 10 are headers with no
                // case, so taps there are ignored. Pages open at 2, 4, 6, 8, 9 and 11. Any change
                // to units shifts these values, and the cases must follow.
                switch(i)
                {
                    // Example: tapping "Random variables and Distributions" gives i = 2 and
                    // resolves enggsubjects/1-2/m3/m3unit1.html.
                    case 2:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        //Download Unit1 m3 files
                        StorageReference unit1pathReference = storageRef.child("enggsubjects/1-2/m3/m3unit1.html");
                        // The returned Task completes later; listeners without an executor are
                        // called on the main thread, so the dialog, startActivity and Toast calls
                        // inside them are made from the UI thread.
                        unit1pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                // The URL is carried as the intent's data Uri, the only input
                                // handed to subjectunitwebview here.
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                // Closed before startActivity so the dialog is gone when the user
                                // comes back to this list.
                                progressDialog.dismiss();
                                startActivity(intent);
                                // Sent after the page activity is started, with a label naming the
                                // unit, so an event is only logged for a successful lookup.
                                Analytics.enggsubj(getApplicationContext(),"M3 unit1 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Closing the dialog here keeps a failed lookup from leaving the
                                // screen blocked by it.
                                progressDialog.dismiss();
                                // The exception's toString, its class and message, follows the
                                // fixed text after a blank line, shown for the long duration.
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                            }
                        });
                        // break keeps the switch from falling through into the next case and
                        // issuing a second request.
                        break;
                    case 4:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        //Download Unit2 m3 files
                        StorageReference unit2pathReference = storageRef.child("enggsubjects/1-2/m3/m3unit2.html");
                        unit2pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                                Analytics.enggsubj(getApplicationContext(),"M3 unit2 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    // Index 6 is "Tests of Hypothesis", the single topic under the UNIT - III
                    // header at 5.
                    case 6:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        //Download Unit3 m3 files
                        StorageReference unit3pathReference = storageRef.child("enggsubjects/1-2/m3/m3unit3.html");
                        unit3pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                                Analytics.enggsubj(getApplicationContext(),"M3 unit3 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    // Unit four spans two rows: i = 8 loads m3unit4part1.html and i = 9 ("Curve
                    // Fitting") loads m3unit4part2.html.
                    case 8:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        //Download Unit4 m3 files
                        StorageReference unit4part1pathReference = storageRef.child("enggsubjects/1-2/m3/m3unit4part1.html");
                        unit4part1pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                                Analytics.enggsubj(getApplicationContext(),"M3 unit4 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;

                    case 9:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        //Download Unit4 m3 files
                        StorageReference unit4part2pathReference = storageRef.child("enggsubjects/1-2/m3/m3unit4part2.html");
                        unit4part2pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    // Index 11 is the final row. There is no default case, so header rows and the
                    // author line at 0 fall through the switch without showing the dialog or
                    // sending a request.
                    case 11:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        //Download Unit5 m3 files
                        StorageReference unit5pathReference = storageRef.child("enggsubjects/1-2/m3/m3unit5.html");
                        unit5pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                                Analytics.enggsubj(getApplicationContext(),"M3 unit5 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                }
            }
        });
    }


    /* Share the app */
    public void share(View v) {
        // v is not read; the public void (View) signature is the form an XML onClick attribute
        // expects.
        Intent i = new Intent();
        // ACTION_SEND with a text/plain type is an implicit intent that any app accepting shared
        // text can receive.
        i.setAction(Intent.ACTION_SEND);
        // The link is the entire shared text; no subject or other extras are added.
        i.putExtra(Intent.EXTRA_TEXT, "https://share.example/m3");
        i.setType("text/plain");
        // Wrapping in createChooser makes the picker appear on every share, even when a default
        // app has been chosen.
        startActivity(Intent.createChooser(i, "Choose any specific path to Share"));
    }
}
