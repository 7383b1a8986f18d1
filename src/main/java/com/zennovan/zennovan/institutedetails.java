/*
 * Shows an item's detail page. The article_title extra holds a database URL, and the htmllink
 * child read from it is loaded into a JavaScript-enabled WebView. A loading dialog the user cannot
 * cancel stays up until a page finishes, which also reveals the apply button. That button passes
 * the same extra on to applyingScreen(), and back opens listScreen(). The two screen methods are
 * package-private, so a subclass can swap the target activities while keeping this flow.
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

public class institutedetails extends BaseActivity {

    // festdetails shows its fests through this screen with its own form and list.
    Class<?> applyingScreen() {
        return applyinginstitute.class;
    }

    Class<?> listScreen() {
        return bestinstitutes.class;
    }

    WebView detailsWebView;
    Button applyButton;
    ProgressDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institutedetails);
        applyButton = (Button)findViewById(R.id.institutebutton);
        applyButton.setVisibility(View.INVISIBLE);

        loadingDialog = new ProgressDialog(institutedetails.this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        detailsWebView = (WebView)findViewById(R.id.institutedetailswebview);
        detailsWebView.getSettings().setJavaScriptEnabled(true);
        detailsWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url)
            {
                // Followed links load in this same WebView instead of leaving the app.
                webView.loadUrl(url);
                return false;
            }

            // Runs for every finished page, including links followed later. The apply button stays
            // invisible until the first one, so it cannot be tapped early.
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingDialog.dismiss();
                applyButton.setVisibility(View.VISIBLE);
            }
        });
        // The extra must be present and is used twice: as a full database URL for the read below
        // and as the value passed to the applying screen.
        final String articleTitle = getIntent().getExtras().getString("article_title");
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent applyingIntent = new Intent(institutedetails.this,applyingScreen());
                applyingIntent.putExtra("article_title",articleTitle);
                startActivity(applyingIntent);
            }
        });
        // the reference field is inherited from BaseActivity
        articleReference = FirebaseDatabase.getInstance().getReferenceFromUrl(articleTitle);

        articleReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String htmlLink = String.valueOf(dataSnapshot.child("htmllink").getValue());
                detailsWebView.loadUrl(htmlLink);
            }

            // Dismissing here matters because the user cannot cancel the dialog; the apply button
            // stays hidden after a failed read.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                loadingDialog.dismiss();
                Toast.makeText(getApplicationContext(),"Failed to Load. "+databaseError.getMessage(),Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // The list screen is started before super.onBackPressed finishes this one.
        startActivity(new Intent(getApplicationContext(),listScreen()));
        super.onBackPressed();
    }
}
