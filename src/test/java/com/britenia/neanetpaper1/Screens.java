package com.britenia.neanetpaper1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.britenia.neanetpaper1.activities.HomeActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Starts the app as its launcher does, over the given data file, and the screens it opens. */
class Screens {
    static final String SAMPLE = "stubs/sample-database.json";

    static HomeActivity home(String data) {
        // The database stub reads this property and reloads whenever it names another file.
        System.setProperty("firebase.database", data);
        // Picasso.get() takes its context from this provider.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    }

    /** Starts the activity that the given one asked for last, as Android would, and lets it settle. */
    static Activity next(Activity from) throws ClassNotFoundException {
        // Consumes the intent. If nothing was started since, it is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return next;
    }

    static void idle() {
        // Runs main-looper tasks due within the next second, such as posted ad and data callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
