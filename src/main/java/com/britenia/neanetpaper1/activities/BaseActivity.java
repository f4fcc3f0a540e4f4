/*
 * Gives each screen that extends it the options menu from R.menu.main, whose privacy and terms
 * items start the matching screen.
 */
package com.britenia.neanetpaper1.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.britenia.neanetpaper1.R;

/**
 * Base of the app's screens: its options menu opens the privacy policy and the terms.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case (R.id.privacy): {
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                // Returning true consumes the item so nothing else handles it.
                return true;
            }
            case (R.id.terms): {
                startActivity(new Intent(this, TermsActivity.class));
                return true;
            }
        }
        // Any other item goes to AppCompatActivity's own handling.
        return super.onOptionsItemSelected(item);
    }
}
