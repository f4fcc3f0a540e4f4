/*
 * Checks the three lists opened from Home against the sample data, and the English list's native
 * ad rows over a generated data file. It checks that a list destroyed before its data arrives
 * keeps its progress bar. It also checks that the offline dialog's Ok finishes the English, Hindi
 * and detail screens.
 */
package com.britenia.neanetpaper1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.britenia.neanetpaper1.activities.DetailActivity;
import com.britenia.neanetpaper1.activities.EnglishActivity;
import com.britenia.neanetpaper1.activities.HindiActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /** Opens the list behind a Home button, checks its rows against the sample data in key order, and taps the first. */
    private static void listShowsEntriesInKeyOrderAndOpensThem(int button, String... rows) throws Exception {
        Activity home = Screens.home(Screens.SAMPLE);
        home.findViewById(button).performClick();
        Activity list = Screens.next(home);
        // A hidden bar shows that the first data has been delivered.
        assertEquals(View.GONE, list.findViewById(R.id.progressBar).getVisibility());
        RecyclerView view = list.findViewById(R.id.myRecycleView);
        // getChildCount counts only laid-out rows, so this holds only while every sample row fits
        // on the screen.
        assertEquals(rows.length, view.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) view.getChildAt(i).findViewById(R.id.post_title)).getText().toString());
        }
        view.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("id").startsWith("https://pages.example/"));
    }

    @Test
    public void englishList() throws Exception {
        // Expected titles are listed in the order their keys sort, which need not be alphabetical.
        listShowsEntriesInKeyOrderAndOpensThem(R.id.englishpaper, "City Daily", "Morning Edition");
    }

    @Test
    public void hindiList() throws Exception {
        listShowsEntriesInKeyOrderAndOpensThem(R.id.hindipaper, "Hindi Samachar", "Dainik Khabar");
    }

    @Test
    public void topicWiseList() throws Exception {
        listShowsEntriesInKeyOrderAndOpensThem(R.id.recyle, "Business", "Sports");
    }

    @Test
    public void nativeAdRowFollowsEveryFifteenEntries() throws Exception {
        JSONObject english = new JSONObject();
        // Sixteen entries keyed 0 to 15 make one full group of fifteen plus one more entry.
        for (int i = 0; i < 16; i++) {
            english.put(String.valueOf(i), new JSONObject().put("title", "entry " + i));
        }
        File data = File.createTempFile("database", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), new JSONObject().put("english", english).toString().getBytes());
        // Screens.home points the database at this file instead of the sample.
        Activity home = Screens.home(data.getPath());
        home.findViewById(R.id.englishpaper).performClick();
        RecyclerView list = Screens.next(home).findViewById(R.id.myRecycleView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // 16 entries plus 16 / 15 = 1 ad row gives 17.
        assertEquals(17, adapter.getItemCount());
        // Position 15 is the ad, since (15 + 1) % (15 + 1) is 0.
        RecyclerView.ViewHolder ad = adapter.createViewHolder(list, adapter.getItemViewType(15));
        adapter.bindViewHolder(ad, 15);
        // The ad's load posts its callback, so the row becomes visible only after the looper runs.
        Screens.idle();
        assertEquals(View.VISIBLE, ad.itemView.getVisibility());
        RecyclerView.ViewHolder entry = adapter.createViewHolder(list, adapter.getItemViewType(16));
        adapter.bindViewHolder(entry, 16);
        // Position 16 maps to 16 - 16 / 16 = 15 in the wrapped list, which is the sixteenth entry.
        assertEquals("entry 15", ((TextView) entry.itemView.findViewById(R.id.post_title)).getText().toString());
    }

    @Test
    public void listClosedBeforeTheDataArrivesHearsNoMoreFromTheDatabase() {
        // Only sets the data file and Picasso's provider; the home screen itself is not used.
        Screens.home(Screens.SAMPLE);
        for (Class<? extends Activity> screen : List.of(EnglishActivity.class, HindiActivity.class)) {
            // The activity is created and destroyed without ever starting, so its data listener
            // must be gone before the looper runs.
            Activity activity = Robolectric.buildActivity(screen).create().destroy().get();
            Screens.idle();
            // A bar that is still visible shows that no data callback reached the destroyed
            // screen.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        }
    }

    @Test
    public void offlineDialogOkClosesTheScreen() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network for the whole loop, so every screen in the list finds itself
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Screens.home(Screens.SAMPLE);
        for (Class<? extends Activity> screen : List.of(EnglishActivity.class, HindiActivity.class, DetailActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("No Internet Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            // Ok goes to the screen's dialog listener, and its finish() is checked after the
            // looper runs.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.idle();
            assertTrue(activity.isFinishing());
        }
    }
}
