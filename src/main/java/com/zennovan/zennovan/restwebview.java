/*
 * Opens the URL carried as the launching intent's data in a WebView with JavaScript and DOM
 * storage enabled, covers it with a non-cancelable progress dialog until a page finishes, keeps
 * followed links inside the WebView and lets back walk the page history before leaving.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class restwebview extends BaseActivity {

    WebView webView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restwebview);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        // Not cancelable, so only onPageFinished takes the dialog down.
        progressDialog.show();

        webView=findViewById(R.id.restwebview);
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        String link=getIntent().getDataString();
        webView.loadUrl(link);


        webView.setWebViewClient(new WebViewClient(){
            //Keep webview in application when opening a url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,String url){
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }

        });

    }
    @Override
    public void onBackPressed()
    {
        // Back steps through the WebView's history first and closes the screen only when there is
        // none left.
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else
        {
            super.onBackPressed();
        }
    }
}
