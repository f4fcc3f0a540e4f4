/*
 * Shows the database's topicwise node as a list of rows with a title, description and image, and
 * hides the progress bar once data arrives. The FirebaseUI adapter listens to the ordered query as
 * long as the activity's lifecycle allows. It binds each Item into a row that opens DetailActivity
 * when tapped.
 */
package com.britenia.neanetpaper1.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.paper.listeners.EnglishItemClickListener;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.britenia.neanetpaper1.R;
import com.britenia.neanetpaper1.models.Item;
import com.squareup.picasso.Picasso;

/**
 * Lists the "topicwise" entries from the Realtime Database in key order and opens an entry when
 * tapped.
 */
public class TopicWiseActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        final View progressBar = findViewById(R.id.progressBar);
        // Rows are sorted by child key, not by any field of Item.
        Query query = FirebaseDatabase.getInstance().getReference().child("topicwise").orderByKey();
        FirebaseRecyclerOptions<Item> options =
                new FirebaseRecyclerOptions.Builder<Item>().setQuery(query, Item.class).setLifecycleOwner(this).build();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.myRecycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new FirebaseRecyclerAdapter<Item, EnglishActivity.ItemViewHolder>(options) {
            @Override
            public void onBindViewHolder(EnglishActivity.ItemViewHolder holder, int position, Item item) {
                ((TextView) holder.itemView.findViewById(R.id.post_title)).setText(item.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.post_description)).setText(item.getDescription());
                Picasso.get().load(item.getImage()).into((ImageView) holder.itemView.findViewById(R.id.post_image));
                // The listener is set on every bind, so a recycled row opens the entry it now
                // shows, not the one it was first bound to.
                holder.itemView.setOnClickListener(new EnglishItemClickListener(this, item));
            }

            @Override
            public EnglishActivity.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView attaches the row itself.
                return new EnglishActivity.ItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
            }

            @Override
            public void onDataChanged() {
                // Hides the bar on the first delivery, and later calls leave it hidden.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
