package com.app.paper.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.britenia.neanetpaper1.activities.DetailActivity;
import com.britenia.neanetpaper1.models.Item;
import com.firebase.ui.database.FirebaseRecyclerAdapter;

/**
 * A tap on a list entry: opens DetailActivity with the entry's page URL as the "id" extra.
 */
public class EnglishItemClickListener implements View.OnClickListener {
    private final Item item;

    /**
     * The adapter is not kept; only the item is used.
     */
    public EnglishItemClickListener(FirebaseRecyclerAdapter<Item, ?> adapter, Item item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        Intent i = new Intent(context, DetailActivity.class);
        // DetailActivity reads this "id" key. url is null when the entry's node has no url field.
        i.putExtra("id", item.getUrl());
        context.startActivity(i);
    }
}
