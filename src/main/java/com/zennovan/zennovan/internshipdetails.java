/*
 * Shows one internship's details page in a WebView and lets the user go on to apply. onCreate
 * reads a full database URL from the "article_title" extra, reads that record once and loads its
 * page link into the WebView, with a blocking dialog covering the wait. The apply button stays
 * hidden until onPageFinished, and its click forwards the same extra to applyinginternship. Back
 * opens companiesoffering before this screen finishes.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class internshipdetails extends BaseActivity {
    WebView webView;
    ProgressDialog progressDialog;
    Button applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internshipdetails);
        // The button is hidden here and shown only from onPageFinished, so the user cannot apply
        // before the details page has loaded.
        applyButton=(Button)findViewById(R.id.back);
        applyButton.setVisibility(View.INVISIBLE);
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // The dialog cannot be cancelled; onPageFinished or a failed read dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        webView = (WebView) findViewById(R.id.internshipdetailswebview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link the page follows is loaded into this same WebView rather than handed
                // to another app.
                view.loadUrl(url);
                return false;
            }
            // Runs after every page load, not just the first, so later link loads repeat the
            // dismiss and show steps.
            @Override public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
                applyButton.setVisibility(View.VISIBLE);
            }
        });

        Bundle extras=getIntent().getExtras();
        // The caller must supply an "article_title" extra holding a full database URL; it is
        // parsed by getReferenceFromUrl below and passed unchanged to the apply screen.
        final String articleTitle =extras.getString("article_title");

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newintent=new Intent(internshipdetails.this,applyinginternship.class);
                newintent.putExtra("article_title",articleTitle);
                startActivity(newintent);
            }
        });

        // getReferenceFromUrl needs a full URL of this app's database, not a bare key or path.
        databaseReference= FirebaseDatabase.getInstance().getReferenceFromUrl(articleTitle);
        // A single read, so later edits to the record do not reload the page.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The record's "htmllink" child is loaded as the page address.
                String htmlLink=String.valueOf(dataSnapshot.child("htmllink").getValue());
                // If the child is missing, valueOf turns null into the text "null", and that text
                // is what loadUrl receives.
                webView.loadUrl(htmlLink);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // This dismiss is needed because onPageFinished never fires when no page is
                // loaded, and the dialog cannot be cancelled by the user.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(),"Failed to Load. "+databaseError.getMessage(),Toast.LENGTH_LONG).show();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back opens companiesoffering explicitly, then super finishes this screen.
        Intent i = new Intent(getApplicationContext(), companiesoffering.class);

        startActivity(i);
        super.onBackPressed();
    }

}
