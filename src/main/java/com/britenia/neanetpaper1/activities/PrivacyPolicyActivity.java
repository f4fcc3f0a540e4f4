/*
 * Opens the privacy policy page from a fixed web address in the WebView of activity_privacy; no
 * client or settings are changed, so JavaScript stays off by default.
 */
package com.britenia.neanetpaper1.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.britenia.neanetpaper1.R;

/**
 * Shows its page in a WebView.
 */
public class PrivacyPolicyActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        WebView wv=(WebView)findViewById(R.id.webview);
        wv.loadUrl("https://pages.example/p/privacy-policy.html");
    }
}
