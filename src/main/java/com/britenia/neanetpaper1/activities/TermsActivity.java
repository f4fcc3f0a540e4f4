/*
 * Loads the terms and conditions page from a fixed web address into the WebView of activity_terms,
 * leaving the WebView's default settings, with JavaScript off, unchanged.
 */
package com.britenia.neanetpaper1.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.britenia.neanetpaper1.R;

/**
 * Shows its page in a WebView.
 */
public class TermsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        WebView mywebview = (WebView) findViewById(R.id.webview);
        mywebview.loadUrl("https://pages.example/p/terms-conditions.html");
    }

}
