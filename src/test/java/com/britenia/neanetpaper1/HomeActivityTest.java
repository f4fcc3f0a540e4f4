/*
 * Checks HomeActivity's title and that each of its three buttons starts the matching list. It also
 * checks how often the interstitial appears over repeated clicks, and that both menu items open
 * screens that load an https page.
 */
package com.britenia.neanetpaper1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.app.paper.ads.AdCounter;
import com.britenia.neanetpaper1.activities.EnglishActivity;
import com.britenia.neanetpaper1.activities.HindiActivity;
import com.britenia.neanetpaper1.activities.HomeActivity;
import com.britenia.neanetpaper1.activities.PrivacyPolicyActivity;
import com.britenia.neanetpaper1.activities.TermsActivity;
import com.britenia.neanetpaper1.activities.TopicWiseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void titleIsHomeAndEachButtonOpensItsList() throws Exception {
        HomeActivity home = Screens.home(Screens.SAMPLE);
        assertEquals("Home", home.getSupportActionBar().getTitle());
        // Buttons and their expected screens are paired by index.
        int[] buttons = {R.id.hindipaper, R.id.englishpaper, R.id.recyle};
        Class<?>[] lists = {HindiActivity.class, EnglishActivity.class, TopicWiseActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(lists[i], Screens.next(home).getClass());
        }
    }

    @Test
    public void interstitialIsLoadedAndShownOnTheFirstAndFifthClick() {
        // AdCounter.count is static, so it is reset to keep the expected counts from depending on
        // tests that ran earlier.
        AdCounter.count = 0;
        HomeActivity home = Screens.home(Screens.SAMPLE);
        // Counts the dialogs shown in total after clicks one to five: the first click shows one
        // interstitial, the next three add none, and the fifth adds the second.
        int[] shown = {1, 1, 1, 1, 2};
        for (int click = 0; click < shown.length; click++) {
            home.findViewById(R.id.recyle).performClick();
            // Loading posts the onAdLoaded callback to the main looper, so the dialog appears only
            // after the looper runs.
            Screens.idle();
            assertEquals("after click " + (click + 1), shown[click], ShadowDialog.getShownDialogs().size());
        }
    }

    @Test
    public void optionsMenuOpensPrivacyPolicyAndTermsThatShowTheirPages() throws Exception {
        HomeActivity home = Screens.home(Screens.SAMPLE);
        int[] items = {R.id.privacy, R.id.terms};
        Class<?>[] screens = {PrivacyPolicyActivity.class, TermsActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(home).clickMenuItem(items[i]);
            Activity screen = Screens.next(home);
            assertEquals(screens[i], screen.getClass());
            // The opened screen must still be running after setup.
            assertFalse(screen.isFinishing());
            WebView page = screen.findViewById(R.id.webview);
            // Only the scheme is checked, so the pages' addresses can change without breaking the
            // test.
            assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://"));
        }
    }
}
