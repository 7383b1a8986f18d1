/*
 * Copies the post_key extra into the intent's data when data is missing. This is done before
 * super.onCreate so that restwebview's own creation already sees the data.
 */
package com.zennovan.zennovan;

import android.net.Uri;
import android.os.Bundle;

/**
 * restwebview for unit pages. Callers that send no intent data pass the page URL as the
 * post_key extra instead, so it becomes the data restwebview loads.
 */
public class subjectunitwebview extends restwebview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(getIntent().getData()==null){
            getIntent().setData(Uri.parse(getIntent().getStringExtra("post_key")));
        }
        super.onCreate(savedInstanceState);
    }
}
