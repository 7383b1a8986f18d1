/*
 * Shows a fixed list of syllabus rows and, when a topic row is tapped, looks up a download URL for
 * a matching HTML page in Firebase Storage and opens it in subjectunitwebview. onCreate builds the
 * list, the storage root reference and one ProgressDialog, then installs a click listener whose
 * switch picks a storage path from the tapped position. Each lookup is asynchronous: the dialog is
 * shown before the request starts and dismissed in whichever callback runs, success or failure.
 * share stands apart and only hands a plain-text link to the system chooser.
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

public class m2 extends BaseActivity {

    /**
     * Bound in onCreate to the list whose positions are the indices of units, which the click
     * switch depends on.
     */
    ListView unitListView;
    /**
     * One dialog reused by every tap: each case resets its message and shows it, and each callback
     * dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Root of the default storage bucket; each case derives its page path from it with child().
     */
    StorageReference storageRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, or findViewById below cannot find the list with id
        // m2.
        setContentView(R.layout.activity_m2);

        unitListView = findViewById(R.id.m2);

        // getReference() with no argument gives the bucket root, so the child paths below are full
        // paths from the top of the bucket.
        storageRef = FirebaseStorage.getInstance().getReference(); //Firebase Storage

        // Created once against this activity and shared by all cases, so every lookup uses the
        // same dialog instance.
        progressDialog = new ProgressDialog(this);

        // The adapter shows entries in array order, so an entry's index here is exactly the i the
        // listener receives. Headers and the author line are ordinary rows, tappable like the
        // topics.
        String[] units = {"-By Priya Nair,Asst. Prof.", "UNIT - I", "Laplace Transforms", "UNIT - II", "Beta and Gamma Functions", "UNIT - III", "Multiple Integrals", "Multiple Integrals Applications", "UNIT - IV", "Vector Differentiation", "UNIT - V", "Vector Integration"};
        // simple_list_item_1 is the platform's single-TextView row, so each string is shown as
        // written.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, units);
        unitListView.setAdapter(arrayAdapter);

        // i is the tapped row's position; l, which for an ArrayAdapter equals the position, is not
        // read.
        unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions index into units. 0 is the author line and 1, 3, 5, 8 and 10 are
                // unit headers, so they have no case and a tap on them does nothing. Only 2, 4, 6,
                // 7, 9 and 11 open a page. Adding or removing a list entry shifts these numbers,
                // and every case below must move with it.
                switch(i)
                {
                    // Example: tapping "Laplace Transforms" gives i = 2 and resolves
                    // enggsubjects/1-2/m2/m2unit1.html. The dialog goes up before the request so
                    // the user sees progress while the URL is fetched.
                    case 2:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        //Download Unit1 m2 files
                        StorageReference unit1pathReference = storageRef.child("enggsubjects/1-2/m2/m2unit1.html");
                        // getDownloadUrl returns a Task; listeners added without an executor run
                        // on the main thread, which is why the callbacks can touch the dialog and
                        // start activities directly.
                        unit1pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                // The URL string is parsed back into a Uri and set as the intent's
                                // data, which is how the page address is passed to the next
                                // activity.
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                // Dismissed before leaving so the dialog is not still showing over
                                // this list when the user returns.
                                progressDialog.dismiss();
                                startActivity(intent);
                                // Logged only after startActivity, so the event is sent only when
                                // a page was actually launched; the label names the unit opened.
                                Analytics.enggsubj(getApplicationContext(),"M2 unit1 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // The dialog must be closed on this path too, or it would stay up
                                // after a failed lookup.
                                progressDialog.dismiss();
                                // Concatenating e appends its toString, the exception class and
                                // message, after a blank line; the application context is used to
                                // build the toast.
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                            }
                        });
                        // Without break, execution would fall into the next case and start a
                        // second lookup for another unit.
                        break;
                    case 4:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        //Download Unit2 m2 files
                        StorageReference unit2pathReference = storageRef.child("enggsubjects/1-2/m2/m2unit2.html");
                        unit2pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                                Analytics.enggsubj(getApplicationContext(),"M2 unit2 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    // Unit three is split over two rows: i = 6 loads part1 and i = 7 loads part2,
                    // both listed under the UNIT - III header at index 5.
                    case 6:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        //Download Unit3 m2 files
                        StorageReference unit3part1pathReference = storageRef.child("enggsubjects/1-2/m2/m2unit3part1.html");
                        unit3part1pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                                Analytics.enggsubj(getApplicationContext(),"M2 unit3 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    case 7:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        //Download Unit3 m2 files
                        StorageReference unit3part2pathReference = storageRef.child("enggsubjects/1-2/m2/m2unit3part2.html");
                        unit3part2pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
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
                    // Index 9 is "Vector Differentiation", the only topic after the UNIT - IV
                    // header at 8.
                    case 9:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        //Download Unit4 m2 files
                        StorageReference unit4pathReference = storageRef.child("enggsubjects/1-2/m2/m2unit4.html");
                        unit4pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                                Analytics.enggsubj(getApplicationContext(),"M2 unit4 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! \n\n" +e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    // Last row, index 11. There is no default case, so any position not listed
                    // falls out of the switch with no dialog and no request.
                    case 11:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        //Download Unit5 m2 files
                        StorageReference unit5pathReference = storageRef.child("enggsubjects/1-2/m2/m2unit5.html");
                        unit5pathReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                progressDialog.dismiss();
                                startActivity(intent);
                                Analytics.enggsubj(getApplicationContext(),"M2 unit5 started");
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
        // The View argument is never read; a public void method taking a View is the shape an XML
        // onClick handler requires.
        Intent i = new Intent();
        // An implicit ACTION_SEND with type text/plain lets any installed app that accepts shared
        // text handle it.
        i.setAction(Intent.ACTION_SEND);
        // EXTRA_TEXT carries the link as the whole shared body; no subject extra is set.
        i.putExtra(Intent.EXTRA_TEXT, "https://share.example/m2");
        i.setType("text/plain");
        // createChooser makes the system show the app picker every time, even if the user has set
        // a default share target.
        startActivity(Intent.createChooser(i, "Choose any specific path to Share"));
    }
}
