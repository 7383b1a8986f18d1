/*
 * Collects a signed-in user's academic details and saves them under that user's node in the
 * Firebase Realtime Database. onCreate fills the department, semester and state spinners from
 * fixed arrays and puts a single prompt in the university spinner. Choosing a state reads that
 * state's universities from the database and swaps a new adapter into the university spinner.
 * screen7 reads every input, checks them in a fixed order and writes each value as its own child
 * of Users/<uid>. It then opens mainmenu and greets the user by the first name stored in the same
 * node, while onBackPressed keeps the user on this screen.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class institute extends AppCompatActivity {

    Spinner universitySpinner;
    Spinner deptSpinner;
    Spinner semesterSpinner;
    Spinner stateSpinner;
    CheckBox pinCheckBox;
    EditText postalField;
    EditText hallTicketField;
    EditText collegeNameField;
    TextView pinColonLabel;
    TextView pinLabel;
    /**
     * Filled by screen7 from the university spinner, or set to the "Select University" marker when
     * there is no usable choice; the university check later looks for that marker.
     */
    String selectedUniversity;
    private FirebaseAuth firebaseAuth;
    private ProgressDialog progressDialog;
    FirebaseDatabase database;
    /**
     * Shared by the state listener and screen7, which each point it at a new location right before
     * using it, so nothing relies on what it held before.
     */
    DatabaseReference databaseReference;

    /**
     * True for two seconds after a back press; onBackPressed adds its extra warning only while it
     * is set.
     */
    boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute);

        // Shared between the state listener and its database callback: it is cleared on each state
        // selection, then filled with the names read for that state and handed to a new adapter.
        // It is final so the anonymous listeners can capture it.
        final List<String> universitynameslist = new ArrayList<>();

        universitySpinner = (Spinner) findViewById(R.id.universityspinner);
        deptSpinner = (Spinner)findViewById(R.id.deptspinner);
        stateSpinner = (Spinner)findViewById(R.id.statespinner);
        semesterSpinner = (Spinner)findViewById(R.id.semspinner);

        hallTicketField = (EditText)findViewById(R.id.userhallticket);
        postalField = (EditText)findViewById(R.id.postal);
        // The pin code field and its two labels start hidden, and the check box below shows or
        // hides all three together.
        postalField.setVisibility(View.GONE);
        pinLabel = (TextView)findViewById(R.id.pintext);
        pinLabel.setVisibility(View.GONE);
        pinColonLabel = (TextView)findViewById(R.id.pincodecolon);
        pinColonLabel.setVisibility(View.GONE);

        collegeNameField = (EditText)findViewById(R.id.collegename);

        pinCheckBox = (CheckBox)findViewById(R.id.checkBox2);
        pinCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checked, the pin code views are shown and two toasts are queued, the second
                // asking for the hall ticket number. When unchecked, the same three views are
                // hidden but any text already typed stays, and screen7 then saves "No" instead of
                // it.
                if (pinCheckBox.isChecked()){
                    pinLabel.setVisibility(View.VISIBLE);
                    pinColonLabel.setVisibility(View.VISIBLE);
                    postalField.setVisibility(View.VISIBLE);
                    Toast pinmessage = Toast.makeText(getApplicationContext(),"Adding a little Income can never be Joyless \uD83D\uDE1C",Toast.LENGTH_SHORT);
                    pinmessage.setGravity(Gravity.BOTTOM,10,180);
                    pinmessage.show();
                    Toast bottommessage = Toast.makeText(getApplicationContext(),"Enter correct Hall Ticket No. to be applicable for Student benefit offers \uD83D\uDC46",Toast.LENGTH_LONG);
                    bottommessage.setGravity(Gravity.BOTTOM,10,180);
                    bottommessage.show();
                }else{
                    pinLabel.setVisibility(View.GONE);
                    postalField.setVisibility(View.GONE);
                    pinColonLabel.setVisibility(View.GONE);
                }
            }
        });

        progressDialog = new ProgressDialog(this);

        firebaseAuth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
        databaseReference = database.getReferenceFromUrl("https://YOUR_PROJECT_ID.firebaseio.com/Users/");

        String[] ANDHRAuniversities = new String[]{"JNTU Ananthapur","JNTU Kakinada","SVU"};
        String[] ARUNACHALuniversities = new String[]{"North Eastern Regional Institute of Science and Technology","Indira Gandhi Government College, Tezu"};
        String[] ASSAMuniversities = new String[]{"ASTU"};
        String[] BIHARuniversities = new String[]{"AKU"};
        String[] CHHATTISGARHuniversities = new String[]{"CSVTU"};
        String[] DELHIuniversities = new String[]{"DTU","IGDTUW"};
        String[] GOAuniversities = new String[]{"Goa University"};
        String[] GUJARATuniversities = new String[]{"GTU"};
        String[] HARYANAuniversities = new String[]{"DCRUST"};
        String[] HIMACHALPRADESHuniversities = new String[]{"Himachal Pradesh Technical University"};
        String[] JNKuniversities = new String[]{"Islamic University of Science & Technology"};
        String[] JHARKHANDuniversities = new String[]{"Ranchi University","Vinoba Bhave University"};
        String[] KARNATAKAuniversities = new String[]{"VTU"};
        String[] KERALAuniversities = new String[]{"APJ Abdul Kalam Technological University"};
        String[] MPuniversities = new String[]{"RGPV"};
        String[] MHuniversities = new String[]{"DBATU"};
        String[] MANIPURuniversities = new String[]{"Manipur Technical University"};
        String[] MEGHALAYAuniversities = new String[]{"SGCE"};
        String[] MIZORAMuniversities = new String[]{"Mizoram University"};
        String[] NAGALANDuniversities = new String[]{"Nagaland University"};
        String[] ODISHAuniversities = new String[]{"BPUT"};
        String[] PUNJABuniversities = new String[]{"IKGPTU","MRSPTU"};
        String[] RJuniversities = new String[]{"RTU"};
        String[] SIKKIMuniversities = new String[]{"Sikkim University"};
        String[] TNuniversities = new String[]{"Anna University"};
        String[] TAuniversities = new String[]{"JNTU Hyderabad","OU"};
        String[] TRIPURAuniversities = new String[]{"Maharaja Bir Bikram University"};
        String[] UPuniversities = new String[]{"Dr. A.P.J. Abdul Kalam Technical University","MMMUT"};
        String[] UKuniversities = new String[]{"Uttarakhand Technical University"};
        String[] WBuniversities = new String[]{"WBUT"};
        String[] FIRSTuniversires = new String[]{"First select your State"};

        // Index 0 of each array is a prompt entry, and screen7 treats a selection still on that
        // prompt as missing input. The prompt must therefore stay first and keep its exact text.
        String departments[] = {"Select Department","CSE", "CIVIL","ECE", "EEE","MECH","IT"};
        String semester[]={"Select Year & Sem","I-I", "I-II","II-I","II-II","III-I", "III-II","IV-I","IV-II"};
        String states[]={"Select State","Andhra Pradesh", "Arunachal Pradesh", "Assam","Bihar" , "Chhattisgarh", "Delhi" , "Goa" , "Gujarat" , "Haryana" , "Himachal Pradesh" , "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala" , "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram","Nagaland" , "Odisha", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal"};
        // Until a state is chosen, the university spinner holds only a prompt telling the user to
        // pick a state first.
        ArrayAdapter<String> firstuniversitiesadapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,FIRSTuniversires);
        universitySpinner.setAdapter(firstuniversitiesadapter);

        ArrayAdapter<String> deptadapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,departments);
        deptSpinner.setAdapter(deptadapter);

        ArrayAdapter<String> semesteradapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,semester);
        semesterSpinner.setAdapter(semesteradapter);

        ArrayAdapter<String> stateadapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,states);
        stateSpinner.setAdapter(stateadapter);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clearing happens at selection time, before the read finishes, so the names from
                // the previous state are dropped; the list is refilled only in onDataChange.
                universitynameslist.clear();
                String state = stateSpinner.getSelectedItem().toString();
                // Reads universities/<state name> once. The state's display text is the database
                // key, so selecting the "Select State" prompt also queries a child with that exact
                // name.
                databaseReference = FirebaseDatabase.getInstance().getReference().child("universities").child(state);
                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each child of the state node adds its "name" value, in the order the
                        // snapshot returns them. A state with no children yields an empty adapter,
                        // which leaves the university spinner with no selected item, so screen7
                        // falls back to the marker.
                        for(DataSnapshot singleSnapShot: dataSnapshot.getChildren()){
                            String uni = singleSnapShot.child("name").getValue().toString();
                            universitynameslist.add(uni);

                        }
                        // A fresh adapter is built on every read rather than updating the old one;
                        // the first read replaces the prompt adapter set in onCreate.
                        ArrayAdapter<String> dbadapter=new ArrayAdapter<String>(institute.this,android.R.layout.simple_spinner_item,universitynameslist);
                        universitySpinner.setAdapter(dbadapter);
                    }

                    // A failed or refused read leaves the university spinner as it was.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Only the first failing check shows its toast, because each later check runs only while
     * detailsValid is still true. The order is pin code, semester, department, state, college
     * name, university, hall ticket. When CheckNetwork.isInternetAvailable returns false, the
     * method returns without any message or write.
     */
    public void screen7(View v){
        if(CheckNetwork.isInternetAvailable(institute.this))
        {
            // No university is selected while the state's list loads or when the state has none.
            if (stateSpinner.getSelectedItem().toString() == "Select State" || universitySpinner.getSelectedItem() == null)
            {
                // Because the university check further down looks for this marker, an unloaded or
                // empty list is reported as "Select a University name".
                selectedUniversity = "Select University";
            }else {
                selectedUniversity = universitySpinner.getSelectedItem().toString();
            }
            String dept = deptSpinner.getSelectedItem().toString();
            String sem = semesterSpinner.getSelectedItem().toString();
            String state = stateSpinner.getSelectedItem().toString();
            // Hall ticket and pin code are trimmed before their length checks, so surrounding
            // spaces neither count toward the length nor get saved.
            String hallTicketNumber = hallTicketField.getText().toString().trim();
            String postalcode = postalField.getText().toString().trim();
            // Requires a signed-in user, whose uid names the node that receives every write below.
            final String USERID = FirebaseAuth.getInstance().getCurrentUser().getUid();
            boolean detailsValid = true;
            // The pin code is checked only while the box is ticked and must be exactly six
            // characters after trimming: "500001" passes, while "50001" and "5000012" fail.
            if (pinCheckBox.isChecked() && (TextUtils.isEmpty(postalcode) || postalcode.length() != 6)){
                Toast.makeText(institute.this,"Enter a valid Pin Code",Toast.LENGTH_SHORT).show();
                detailsValid=false;
            }
            if (detailsValid && sem == "Select Year & Sem"){
                Toast.makeText(institute.this,"Select the Year & Semester",Toast.LENGTH_SHORT).show();
                detailsValid = false;
            }
            if(detailsValid && dept == "Select Department") {
                Toast.makeText(institute.this,"Select your Department",Toast.LENGTH_SHORT).show();
                detailsValid = false;
            }
            if(detailsValid && state == "Select State") {
                Toast.makeText(institute.this,"Select your State",Toast.LENGTH_SHORT).show();
                detailsValid = false;
            }

            if(detailsValid && collegeNameField.getText().toString().isEmpty()) {
                Toast.makeText(institute.this,"Enter your College Name",Toast.LENGTH_SHORT).show();
                detailsValid = false;
            }
            if(detailsValid && selectedUniversity == "Select University") {
                Toast.makeText(institute.this,"Select a University name",Toast.LENGTH_SHORT).show();
                detailsValid = false;
            }
            // Needs at least five characters after trimming, with no upper limit: "1234" fails and
            // "12345" passes.
            if(detailsValid && (TextUtils.isEmpty(hallTicketNumber) || hallTicketNumber.length() < 5)) {
                Toast.makeText(institute.this,"Enter a valid Hall Ticket Number",Toast.LENGTH_SHORT).show();
                detailsValid = false;
            }
            if (detailsValid){
                // Each field is written with its own setValue call on a child of Users/<uid>, so
                // the writes go out independently rather than as one atomic update. The key names,
                // numeric prefixes included, must match exactly wherever these values are read
                // back, as "101First name" is below.
                databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://YOUR_PROJECT_ID.firebaseio.com/Users/");
                databaseReference.child(USERID).child("111University").setValue(selectedUniversity);
                databaseReference.child(USERID).child("108Department").setValue(dept);
                databaseReference.child(USERID).child("107Year").setValue(sem);
                databaseReference.child(USERID).child("113State").setValue(state);
                databaseReference.child(USERID).child("110College").setValue(collegeNameField.getText().toString().trim());
                databaseReference.child(USERID).child("106Hall Ticket No").setValue(hallTicketNumber);
                // Exactly one of the two branches writes 112Pincode: the entered code when the box
                // is ticked, otherwise the text "No".
                if (pinCheckBox.isChecked()){
                    databaseReference.child(USERID).child("112Pincode").setValue(postalcode);
                }
                if (!pinCheckBox.isChecked()){
                    databaseReference.child(USERID).child("112Pincode").setValue("No");
                }
                Toast.makeText(institute.this,"Details Submitted Successfully \uD83D\uDE0A ",Toast.LENGTH_SHORT).show();
                // mainmenu is started before the greeting read returns, and this activity is not
                // finished, so the welcome toast appears over the next screen.
                startActivity(new Intent(institute.this,mainmenu.class));
                databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://YOUR_PROJECT_ID.firebaseio.com/Users/" + USERID);
                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Reads the first name from the same user node; this screen never writes
                        // that child.
                        String name = dataSnapshot.child("101First name").getValue(String.class);
                        Toast.makeText(institute.this,"Welcome " + name + " !\uD83D\uDE0E",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            }else{
                progressDialog.dismiss();
                Toast.makeText(institute.this,"Enter correct details",Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Never calls super.onBackPressed, so back never leaves this screen. On the first press only
     * the second toast shows and the flag is set; a further press within 2000 ms shows the "can't
     * go back" toast first. The posted runnable clears the flag two seconds after each press.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce){
            Toast.makeText(institute.this," You can't go back once you have registered ! \n\n Submit Technical details to enter into Engg. world \uD83D\uDE0E",Toast.LENGTH_LONG).show();
        }
        backPressedOnce = true;
        Toast.makeText(institute.this,"You can change email/password from account settings later \n\n Now complete filling the above details ",Toast.LENGTH_LONG).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);

    }
}
