package com.app.paper.listeners;

import com.britenia.neanetpaper1.activities.HindiActivity;

/**
 * The Hindi list's offline dialog's Ok, as the English one's.
 */
public class HindiDialogClickListener extends EnglishDialogClickListener {
    /**
     * Only narrows the activity type; behaviour is the parent's.
     */
    public HindiDialogClickListener(HindiActivity activity) {
        super(activity);
    }
}
