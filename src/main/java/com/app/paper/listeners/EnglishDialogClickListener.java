package com.app.paper.listeners;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The offline dialog's Ok: finishes the list screen that showed it.
 */
public class EnglishDialogClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public EnglishDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignores which button was pressed: any click this is set on finishes the activity.
        activity.finish();
    }
}
