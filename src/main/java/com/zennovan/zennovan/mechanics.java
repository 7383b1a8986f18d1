/*
 * Shows the engineering mechanics syllabus as a plain list and opens a topic's notes when its row
 * is tapped. onCreate fills the list from a fixed string array and installs one click listener.
 * The tapped row's position picks an HTML file under the enggsubjects/1-1/mechanics folder of the
 * default Firebase Storage bucket. The storage root and a single progress dialog are created once
 * and shared by every tap. When the file's download URL resolves, the subjectunitwebview activity
 * is started with that URL as its intent data; when it fails, a long toast shows the error. share
 * sends a fixed link as plain text through the system chooser.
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

public class mechanics extends BaseActivity {
    ListView subjectList;
    /**
     * Root of the default Storage bucket. Each tap appends a fixed child path to it, so no file
     * location is resolved until a row is tapped.
     */
    StorageReference storageReference;
    /**
     * One dialog serves every row. It is shown before each URL request and dismissed in both the
     * success and the failure callback of that request.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanics);
        // Taken once here and reused by every case. Only the child path differs between rows.
        storageReference = FirebaseStorage.getInstance().getReference();
        progressDialog = new ProgressDialog(this);
        subjectList = (ListView) findViewById(R.id.mechanicslv);
        // Row positions index this array and drive the switch below. 0 is the credit line; 1, 3,
        // 5, 8 and 11 are unit headers; 14 is blank; the rest are topics. Adding or removing an
        // entry shifts every later position, so each case number after it must move too. For
        // example, a new header at the top would make Friction position 5 instead of 4.
        String[] listItems = new String[]{
                "-By Anand,Asst. Prof.",
                "UNIT - I","Introduction to Mechanics",
                "UNIT - II","Friction",
                "UNIT - III","Centroid and Centre of Gravity","Area moments of Inertia",
                "UNIT - IV","Mass Moment of Inertia","Virtual Work",
                "UNIT - V","Kinetics","Mechanical Vibrations",
               "",
        };

        // simple_list_item_1 shows each string as one line of text. Headers and the blank row are
        // ordinary rows too, so they can be tapped, but no case handles them.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listItems);
        subjectList.setAdapter(adapter);

        subjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every case follows the same steps. It shows the dialog, asks Storage for the
                // file's download URL, dismisses the dialog, and on success opens the viewer.
                // Positions without a case fall through silently.
                switch (position) {
                    // Position 2 is Introduction to Mechanics, the only topic of unit I.
                    case 2:
                        // The message is set again on every tap because the same dialog object is
                        // reused by every case.
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        // getDownloadUrl runs asynchronously and returns at once. The dialog stays
                        // up until one of the two listeners below is called back.
                        storageReference.child("enggsubjects/1-1/mechanics/mechanicsunit1.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                // The resolved URL is turned into a string and parsed back into a
                                // Uri that becomes the data of the intent for the viewer.
                                String link = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(link));
                                // The dialog is dismissed before the viewer starts, so it is not
                                // left showing on this activity behind the new screen.
                                progressDialog.dismiss();
                                startActivity(intent);
                                // The analytics label names the unit and is sent after the viewer
                                // has been launched.
                                String name="Mechanics unit1 started";
                                Analytics.enggsubj(getApplicationContext(),name);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Failure also dismisses the dialog, so each request ends with the
                                // dialog closed whichever way it goes.
                                progressDialog.dismiss();
                                // The toast text is the fixed message, a blank line, then the
                                // exception's string form, which normally holds its class name and
                                // message.
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! " + "\n\n" + e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    // Position 4 is Friction, the only topic of unit II. It follows the same steps
                    // with the unit 2 file and label.
                    case 4:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        storageReference.child("enggsubjects/1-1/mechanics/mechanicsunit2.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String link = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(link));
                                progressDialog.dismiss();
                                startActivity(intent);
                                String name="Mechanics unit2 started";
                                Analytics.enggsubj(getApplicationContext(),name);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! " + "\n\n" + e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    // Position 6 is Centroid and Centre of Gravity, the first topic of unit III.
                    // It loads the part1 file and logs the unit 3 label.
                    case 6:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        storageReference.child("enggsubjects/1-1/mechanics/mechanicsunit3part1.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String link = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(link));
                                progressDialog.dismiss();
                                startActivity(intent);
                                String name="Mechanics unit3 started";
                                Analytics.enggsubj(getApplicationContext(),name);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! " + "\n\n" + e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    // Position 7 is Area moments of Inertia, the second topic of unit III. It
                    // loads the part2 file, and its success callback opens the viewer without
                    // sending an analytics event.
                    case 7:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        storageReference.child("enggsubjects/1-1/mechanics/mechanicsunit3part2.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String link = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(link));
                                progressDialog.dismiss();
                                startActivity(intent);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! " + "\n\n" + e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    // Position 9 is Mass Moment of Inertia, the first topic of unit IV. It loads
                    // the part1 file and logs the unit 4 label.
                    case 9:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        storageReference.child("enggsubjects/1-1/mechanics/mechanicsunit4part1.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String link = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(link));
                                progressDialog.dismiss();
                                startActivity(intent);
                                String name="Mechanics unit4 started";
                                Analytics.enggsubj(getApplicationContext(),name);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! " + "\n\n" + e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    // Position 10 is Virtual Work, unit IV part2. Like the other part2 rows, its
                    // success callback sends no analytics event.
                    case 10:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        storageReference.child("enggsubjects/1-1/mechanics/mechanicsunit4part2.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String link = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(link));
                                progressDialog.dismiss();
                                startActivity(intent);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! " + "\n\n" + e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    // Position 12 is Kinetics, the first topic of unit V. It loads the part1 file
                    // and logs the unit 5 label.
                    case 12:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        storageReference.child("enggsubjects/1-1/mechanics/mechanicsunit5part1.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String link = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(link));
                                progressDialog.dismiss();
                                startActivity(intent);
                                String name="Mechanics unit5 started";
                                Analytics.enggsubj(getApplicationContext(),name);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! " + "\n\n" + e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    // Position 13 is Mechanical Vibrations, unit V part2. It opens the viewer and
                    // sends no analytics event.
                    case 13:
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        storageReference.child("enggsubjects/1-1/mechanics/mechanicsunit5part2.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String link = uri.toString();
                                Intent intent = new Intent(getApplicationContext(), subjectunitwebview.class);
                                intent.setData(Uri.parse(link));
                                progressDialog.dismiss();
                                startActivity(intent);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to Load. Check your Internet Connection! " + "\n\n" + e, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                }

            }
        });
    }
    /**
     * Public, and takes the clicked view, which it never reads. It shares one fixed link for the
     * whole subject; no per-unit link is built.
     */
    public void share(View view){
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_SEND);
        String str="https://your-app.app.goo.gl/mechanics";
        intent.putExtra(Intent.EXTRA_TEXT,str);
        intent.setType("text/plain");
        // createChooser shows the app picker on every share, even when the user has set a default
        // app for plain text.
        startActivity(Intent.createChooser(intent,"Choose any specific path to Share"));
    }
}
