package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows one article's page in a WebView. The "article_title" extra is the article node's full
 * database URL, and the page address is that node's "htmllink" child.
 */
public class displayactivity extends BaseActivity {

    WebView articleWebView;
    ProgressDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_displayactivity);

        loadingDialog = new ProgressDialog(displayactivity.this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        articleWebView = (WebView)findViewById(R.id.displaywebview);
        articleWebView.getSettings().setJavaScriptEnabled(true);
        articleWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url)
            {
                webView.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingDialog.dismiss();
            }
        });
        String articleUrl = getIntent().getExtras().getString("article_title");
        DatabaseReference articleReference = FirebaseDatabase.getInstance().getReferenceFromUrl(articleUrl);

        articleReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String htmlLink = dataSnapshot.child("htmllink").getValue().toString();
                articleWebView.loadUrl(htmlLink);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                loadingDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Failed! Please try after sometime ", Toast.LENGTH_LONG).show();
            }
        });
    }
}
