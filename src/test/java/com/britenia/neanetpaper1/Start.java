package com.britenia.neanetpaper1;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The start, with Robolectric as the host: starts HomeActivity as the launcher would, over the
 * sample data in stubs/, presses the button that -Dopen names (hindi, english or topicwise) and
 * prints what the screen that opens shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Names accepted by -Dopen.
        Map<String, Integer> buttons = Map.of("hindi", R.id.hindipaper, "english", R.id.englishpaper, "topicwise", R.id.recyle);
        Activity home = Screens.home(Screens.SAMPLE);
        // Defaults to english. An unknown name unboxes null and throws NullPointerException.
        home.findViewById(buttons.get(System.getProperty("open", "english"))).performClick();
        Activity screen = Screens.next(home);
        System.out.println(screen.getTitle() + " (" + screen.getClass().getSimpleName() + ")");
        RecyclerView list = screen.findViewById(R.id.myRecycleView);
        // Only laid-out children are printed, not every entry.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.post_title);
            TextView description = row.findViewById(R.id.post_description);
            // Ad rows have no post_title, so they print as [ad].
            System.out.println(title == null ? "  [ad]" : "  " + title.getText() + " - " + description.getText());
        }
    }
}
