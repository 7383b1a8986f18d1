package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows a fest's page in a WebView, read from the "htmllink" child of the node whose full database
 * URL arrives as "article_title". The Apply button shows once the page has loaded and opens
 * applyingfest with the same extra.
 */
public class festdetails extends BaseActivity {

    WebView detailsWebView;
    Button festButton;
    ProgressDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festdetails);
        festButton = (Button)findViewById(R.id.festbutton);
        festButton.setVisibility(View.INVISIBLE);

        loadingDialog = new ProgressDialog(festdetails.this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        detailsWebView = (WebView)findViewById(R.id.festdetailswebview);
        detailsWebView.getSettings().setJavaScriptEnabled(true);
        detailsWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url)
            {
                webView.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingDialog.dismiss();
                festButton.setVisibility(View.VISIBLE);
            }
        });
        final String articleTitle = getIntent().getExtras().getString("article_title");
        festButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent applyingIntent = new Intent(festdetails.this,applyingfest.class);
                applyingIntent.putExtra("article_title",articleTitle);
                startActivity(applyingIntent);
            }
        });
        DatabaseReference festReference = FirebaseDatabase.getInstance().getReferenceFromUrl(articleTitle);

        festReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String htmlLink = dataSnapshot.child("htmllink").getValue().toString();
                detailsWebView.loadUrl(htmlLink);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onBackPressed() {

        startActivity(new Intent(getApplicationContext(),college_fests.class));
        super.onBackPressed();
    }
}
