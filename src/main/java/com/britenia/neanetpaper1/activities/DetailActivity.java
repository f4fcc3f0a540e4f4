/*
 * Displays the web page whose address arrives as the "id" string extra of the launching intent, in
 * a WebView under a toolbar, with a banner ad below. onCreate checks connectivity and shows a
 * dialog that closes the activity when offline, while the page itself is requested only when
 * isNetworkAvailable finds a connected network. The WebViewClient shows the progress bar and a
 * loading title as a page starts, then hides the bar and shows the page title, and swaps in a
 * bundled error page on load errors. Back walks the WebView history before closing.
 */
package com.britenia.neanetpaper1.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.britenia.neanetpaper1.R;

public class DetailActivity extends AppCompatActivity {
    /**
     * Set in onCreate before loadHomePage runs; onKeyDown reads it too.
     */
    public WebView webView;

    public ProgressBar progressBar;
    /**
     * Stays null until loadbanner runs, which is why onDestroy checks it.
     */
    public AdView adView;
    /**
     * Returns the builder unshown so the caller decides when to show it; Ok calls finish on this
     * activity whatever context is passed in.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");

        builder.setMessage("You need to have Mobile Data or wifi to access this.");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }

    /**
     * The launching intent must carry extras with an "id" string used as the URL; when offline
     * nothing is requested and the WebView stays empty.
     */
    public void loadHomePage() {
        if (isNetworkAvailable() == true) {
            String url = getIntent().getExtras().getString("id");
            webView.loadUrl(url);
        }
    }
    /**
     * Requires the active network to be fully connected, unlike isConnected, which also accepts
     * connecting; while a link is still connecting the dialog is skipped yet no page is requested.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * True only if the active network is connected or connecting and the wifi or mobile entry is
     * too; for example an active network of another type, with wifi and mobile both down, gives
     * false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (null != mobile && mobile.isConnectedOrConnecting() || (null != wifi && wifi.isConnectedOrConnecting()))
                    return true;
                else
                    return false;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Needs the ad SDK initialized and the layout set first, since it looks up the banner
     * container in that layout.
     */
    public void loadbanner(){
        adView=new AdView(this,getResources().getString(R.string.banner) ,AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer=(LinearLayout)findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudienceNetworkAds.initialize(this);
        setContentView(R.layout.activity_webview);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        Context context = DetailActivity.this;

            // The dialog does not stop onCreate; the rest of setup still runs, and Ok finishes the
            // activity.
            if (!isConnected(context)) {
                buildDialog(context).show();
            }


        loadbanner();
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        loadHomePage();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                setTitle(view.getTitle());

            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                setTitle("Loading...");

            }

            @Override
            public void onReceivedError(WebView view,int code,String des,String url){
                // Replaces the failed page with the bundled error.html asset; view and webView are
                // the same WebView here.
                webView.loadUrl("file:///android_asset/error.html");
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Only a banner created by loadbanner exists to release.
        if (adView!=null){
            adView.destroy();
        }
        super.onDestroy();
    }
   /**
    * Consumes only the Back key on ACTION_DOWN: it goes back one page if history exists, otherwise
    * finishes; every other key goes to the default handling.
    */
   @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack() == true) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
