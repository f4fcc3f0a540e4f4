/*
 * Checks DetailActivity as opened from a list. It loads the page given in its "id" extra, titles
 * itself while loading, and drops the progress bar and adds a banner once the page has loaded. It
 * also swaps in the bundled error page on a load error, and lets the back key step through the
 * WebView's history before closing.
 */
package com.britenia.neanetpaper1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.britenia.neanetpaper1.activities.DetailActivity;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private static final String PAGE = "https://pages.example/en/city";

    /**
     * Builds the same intent the list click listeners build, and runs it through setup() so that
     * onCreate through onResume have run.
     */
    private static DetailActivity detail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("id", PAGE);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePageWithItsTitleProgressAndBanner() {
        DetailActivity detail = detail();
        WebView web = detail.findViewById(R.id.webView);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calling the activity's WebViewClient callbacks directly plays out a page load in the
        // order a WebView would.
        client.onPageStarted(web, PAGE, null);
        assertEquals("Loading...", detail.getTitle().toString());
        client.onPageFinished(web, PAGE);
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
        assertTrue(((ViewGroup) detail.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void loadErrorShowsTheBundledErrorPage() {
        WebView web = detail().findViewById(R.id.webView);
        // Reports a host lookup failure through the older four-argument callback.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", PAGE);
        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backKeyWalksTheHistoryThenCloses() {
        DetailActivity detail = detail();
        WebView web = detail.findViewById(R.id.webView);
        shadowOf(web).pushEntryToHistory(PAGE);
        shadowOf(web).pushEntryToHistory(PAGE + "/next");
        // With two history entries, the first back steps back to PAGE and keeps the screen open.
        // The second finds no history left and finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(PAGE, web.getUrl());
        assertFalse(detail.isFinishing());
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(detail.isFinishing());
    }
}
