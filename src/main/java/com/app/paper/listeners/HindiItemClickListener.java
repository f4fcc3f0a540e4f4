package com.app.paper.listeners;

import com.britenia.neanetpaper1.models.Item;
import com.firebase.ui.database.FirebaseRecyclerAdapter;

/**
 * A tap on a Hindi list entry, as on an English one.
 */
public class HindiItemClickListener extends EnglishItemClickListener {
    /**
     * Adds no behaviour: a tap acts exactly as on the English list.
     */
    public HindiItemClickListener(FirebaseRecyclerAdapter<Item, ?> adapter, Item item) {
        super(adapter, item);
    }
}
