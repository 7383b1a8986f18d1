/*
 * Lists the units and topics of the BEEE subject, and on a tap opens the topic's HTML page, kept
 * in Firebase Storage, in subjectunitwebview. Each topic row resolves a fixed Storage path to a
 * download URL asynchronously. A shared progress dialog is shown while the lookup runs, and either
 * listener dismisses it. On success the URL goes as intent data to the viewer; on failure a toast
 * reports the exception. Header rows have no case in the switch and do nothing. share() offers a
 * fixed link through the system share chooser.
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

public class beee extends BaseActivity {

    /**
     * Root reference of the default Storage bucket; each case appends its own fixed child path.
     */
    StorageReference storageRef;
    /**
     * One dialog is reused for every tap, and its message is set again before each show().
     */
    ProgressDialog loadingDialog;
    ListView unitListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beee);

        storageRef = FirebaseStorage.getInstance().getReference();
        loadingDialog = new ProgressDialog(beee.this);

        unitListView = findViewById(R.id.beeelv);
        // The click positions are the indices of this array. Topic rows sit at 2, 3, 5, 6, 8, 9,
        // 11, 12, 14 and 15, so part one of unit n is at 3n-1 and part two at 3n. For example,
        // unit 4 part 1 is at 11. Indices 0, 1, 4, 7, 10, 13 and the empty string at 16 are
        // credit, header or padding rows.
        String [] units = {"-By Arjun Rao,Asst. Prof.","UNIT - I","Electrical Circuits","Single Phase AC circuits","UNIT - II","Resonance","Network Theorems","UNIT - III","P-N Junction Diode","Rectifiers and Filters","UNIT - IV","Bipolar Junction Transistor (BJT)","Transistor Configurations","UNIT - V","Junction Field Effect Transistor","Special Purpose Devices",""};

        // simple_list_item_1 shows each string in a single text row, keeping the rows in array
        // order so the positions in the switch stay valid.
        ArrayAdapter<String> unitsAdapter = new ArrayAdapter<>(beee.this,android.R.layout.simple_list_item_1, units);
        unitListView.setAdapter(unitsAdapter);

        unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // Adding, removing or reordering array entries shifts every position, and each
                // case number would then have to move with it.
                switch(pos){
                    // "Electrical Circuits", the first topic of unit I, maps to
                    // beeeunit1part1.html.
                    case 2:
                        // The dialog is shown before the asynchronous lookup and dismissed in both
                        // listeners. The failure path also shows a toast.
                        loadingDialog.setMessage("Loading...");
                        loadingDialog.show();
                        // getDownloadUrl() returns an asynchronous Task. The listeners run later,
                        // after onItemClick has returned, so another tap can start another lookup
                        // before this one finishes.
                        storageRef.child("enggsubjects/1-1/beee/beeeunit1part1.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                // The download URL is turned back into a Uri so that it travels as
                                // the intent's data; subjectunitwebview receives it there, not in
                                // an extra.
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(),subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                // The dialog is dismissed before the viewer starts, so it is
                                // closed when the screen changes.
                                loadingDialog.dismiss();
                                startActivity(intent);
                                // Only part-one topics (positions 2, 5, 8, 11 and 14) log this
                                // analytics event; part-two rows start the viewer without logging.
                                Analytics.enggsubj(getApplicationContext(),"BEEE unit1 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                loadingDialog.dismiss();
                                // The message includes the exception's string form after a blank
                                // line, so the cause is shown to the user.
                                Toast.makeText(getApplicationContext(),"Failed to Load. Check your Internet Connection! \n" + "\n" + e,Toast.LENGTH_LONG).show();
                            }
                        });
                        break;

                    // "Single Phase AC circuits", part two of unit I, maps to beeeunit1part2.html
                    // and logs no analytics.
                    case 3:
                        loadingDialog.setMessage("Loading...");
                        loadingDialog.show();
                        storageRef.child("enggsubjects/1-1/beee/beeeunit1part2.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(),subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                loadingDialog.dismiss();
                                startActivity(intent);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                loadingDialog.dismiss();
                                Toast.makeText(getApplicationContext(),"Failed to Load. Check your Internet Connection! \n" + "\n" + e,Toast.LENGTH_LONG).show();
                            }
                        });
                        break;

                    // "Resonance", the first topic of unit II, maps to beeeunit2part1.html and
                    // logs the unit 2 event.
                    case 5:
                        loadingDialog.setMessage("Loading...");
                        loadingDialog.show();
                        storageRef.child("enggsubjects/1-1/beee/beeeunit2part1.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(),subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                loadingDialog.dismiss();
                                startActivity(intent);
                                Analytics.enggsubj(getApplicationContext(),"BEEE unit2 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                loadingDialog.dismiss();
                                Toast.makeText(getApplicationContext(),"Failed to Load. Check your Internet Connection! \n" + "\n" + e,Toast.LENGTH_LONG).show();
                            }
                        });
                        break;

                    // "Network Theorems", part two of unit II, maps to beeeunit2part2.html.
                    case 6:
                        loadingDialog.setMessage("Loading...");
                        loadingDialog.show();
                        storageRef.child("enggsubjects/1-1/beee/beeeunit2part2.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(),subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                loadingDialog.dismiss();
                                startActivity(intent);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                loadingDialog.dismiss();
                                Toast.makeText(getApplicationContext(),"Failed to Load. Check your Internet Connection! \n" + "\n" + e,Toast.LENGTH_LONG).show();
                            }
                        });
                        break;

                    // "P-N Junction Diode", the first topic of unit III, maps to
                    // beeeunit3part1.html and logs the unit 3 event.
                    case 8:
                        loadingDialog.setMessage("Loading...");
                        loadingDialog.show();
                        storageRef.child("enggsubjects/1-1/beee/beeeunit3part1.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(),subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                loadingDialog.dismiss();
                                startActivity(intent);
                                Analytics.enggsubj(getApplicationContext(),"BEEE unit3 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                loadingDialog.dismiss();
                                Toast.makeText(getApplicationContext(),"Failed to Load. Check your Internet Connection! \n" + "\n" + e,Toast.LENGTH_LONG).show();
                            }
                        });
                        break;

                    // "Rectifiers and Filters", part two of unit III, maps to beeeunit3part2.html.
                    case 9:
                        loadingDialog.setMessage("Loading...");
                        loadingDialog.show();
                        storageRef.child("enggsubjects/1-1/beee/beeeunit3part2.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(),subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                loadingDialog.dismiss();
                                startActivity(intent);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                loadingDialog.dismiss();
                                Toast.makeText(getApplicationContext(),"Failed to Load. Check your Internet Connection! \n" + "\n" + e,Toast.LENGTH_LONG).show();
                            }
                        });
                        break;

                    // "Bipolar Junction Transistor (BJT)", the first topic of unit IV, maps to
                    // beeeunit4part1.html and logs the unit 4 event.
                    case 11:
                        loadingDialog.setMessage("Loading...");
                        loadingDialog.show();
                        storageRef.child("enggsubjects/1-1/beee/beeeunit4part1.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(),subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                loadingDialog.dismiss();
                                startActivity(intent);
                                Analytics.enggsubj(getApplicationContext(),"BEEE unit4 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                loadingDialog.dismiss();
                                Toast.makeText(getApplicationContext(),"Failed to Load. Check your Internet Connection! \n" + "\n" + e,Toast.LENGTH_LONG).show();
                            }
                        });
                        break;

                    // "Transistor Configurations", part two of unit IV, maps to
                    // beeeunit4part2.html.
                    case 12:
                        loadingDialog.setMessage("Loading...");
                        loadingDialog.show();
                        storageRef.child("enggsubjects/1-1/beee/beeeunit4part2.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(),subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                loadingDialog.dismiss();
                                startActivity(intent);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                loadingDialog.dismiss();
                                Toast.makeText(getApplicationContext(),"Failed to Load. Check your Internet Connection! \n" + "\n" + e,Toast.LENGTH_LONG).show();
                            }
                        });
                        break;

                    // "Junction Field Effect Transistor", the first topic of unit V, maps to
                    // beeeunit5part1.html and logs the unit 5 event.
                    case 14:
                        loadingDialog.setMessage("Loading...");
                        loadingDialog.show();
                        storageRef.child("enggsubjects/1-1/beee/beeeunit5part1.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(),subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                loadingDialog.dismiss();
                                startActivity(intent);
                                Analytics.enggsubj(getApplicationContext(),"BEEE unit5 started");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                loadingDialog.dismiss();
                                Toast.makeText(getApplicationContext(),"Failed to Load. Check your Internet Connection! \n" + "\n" + e,Toast.LENGTH_LONG).show();
                            }
                        });
                        break;

                    // "Special Purpose Devices", part two of unit V, maps to beeeunit5part2.html,
                    // the last topic row.
                    case 15:
                        loadingDialog.setMessage("Loading...");
                        loadingDialog.show();
                        storageRef.child("enggsubjects/1-1/beee/beeeunit5part2.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(getApplicationContext(),subjectunitwebview.class);
                                intent.setData(Uri.parse(url));
                                loadingDialog.dismiss();
                                startActivity(intent);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                loadingDialog.dismiss();
                                Toast.makeText(getApplicationContext(),"Failed to Load. Check your Internet Connection! \n" + "\n" + e,Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                        
                    // Reached for the credit row, the unit header rows and the empty last row, so
                    // tapping them shows no dialog and starts no lookup.
                    default:
                        break;

                }
            }
        });

    }


    /**
     * Its public (View) signature is the form that a layout's android:onClick attribute can bind
     * to. It sends a plain-text ACTION_SEND with a fixed link, and createChooser shows an app
     * picker every time instead of using a default app.
     */
    public void share(View view){
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_TEXT,"https://your-app-id.app.goo.gl/beee");
        share_intent.setType("text/plain");
        startActivity(Intent.createChooser(share_intent,"Choose any specific path to Share"));
    }

}
