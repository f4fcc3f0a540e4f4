/*
 * Builds a two-column grid of the items stored under the "hindi" node of the Firebase Realtime
 * Database, with native ads interleaved through NativeAdAdapter. onCreate checks the network first
 * and, when offline, raises a dialog whose Ok goes to HindiDialogClickListener, yet carries on
 * setting up the list. A root-level child listener hides the progress bar, and a
 * FirebaseRecyclerAdapter reads Items from a FirebaseArray over the key-ordered query, binding
 * title, description and image per row. Data flows only while the adapter listens, from onStart to
 * onStop.
 */
package com.britenia.neanetpaper1.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.paper.ads.NativeAdAdapter;
import com.app.paper.listeners.HindiDialogClickListener;
import com.app.paper.listeners.HindiItemClickListener;
import com.firebase.ui.database.ClassSnapshotParser;
import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.britenia.neanetpaper1.R;
import com.britenia.neanetpaper1.models.Item;
import com.squareup.picasso.Picasso;

public class HindiActivity extends BaseActivity {
    /**
     * Created in onCreate; onStart and onStop start and stop it.
     */
    public FirebaseRecyclerAdapter<Item, ItemViewHolder> adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Root reference, kept so onDestroy removes the child listener from the same place.
     */
    public DatabaseReference databaseReference;
    /**
     * The listener instance returned by addChildEventListener, needed to detach it later.
     */
    public ChildEventListener childEventListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        progressBar= (ProgressBar) findViewById(R.id.progressBar);
        // The flag turns true only when the active network is connected or connecting and either
        // the wifi or the mobile network reports the same; otherwise it stays false and the dialog
        // appears.
        ConnectivityManager connMgr1 = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetworkAvailable  = false;
        NetworkInfo netInfo = connMgr1.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connMgr1.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connMgr1.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) {
                isNetworkAvailable = true;
            }
        }
        // Showing the dialog does not end onCreate; the database setup and adapter below still
        // run.
        if (isNetworkAvailable==false) {

            AlertDialog.Builder b=new AlertDialog.Builder(this);
            b.setTitle("No Internet Connection");
            b.setMessage("You need to have Mobile Data or wifi to access this.");
            b.setPositiveButton("Ok",new HindiDialogClickListener(this));
            b.show();
        }
        databaseReference = FirebaseDatabase.getInstance().getReference();
        // With keepSynced(true) on the root, everything under it is kept in sync by the client
        // even without listeners.
        databaseReference.keepSynced(true);
        databaseReference= FirebaseDatabase.getInstance().getReference();
        // The progress bar is hidden only from the onChildAdded callback on the root; otherwise it stays
        // visible. The listener is removed in onDestroy.
        childEventListener = databaseReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String b) {

            }

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String b){
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String b) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        recyclerView=(RecyclerView)findViewById(R.id.myRecycleView);
        FirebaseDatabase.getInstance().getReference();
        // Reads the "hindi" child of the root, ordered by orderByKey.
        Query query =  FirebaseDatabase.getInstance().getReference().child("hindi").orderByKey();
        recyclerView.hasFixedSize();
        // Each layout manager set on this view replaces the last; the grid one set below is what
        // stays.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Converts each child snapshot into an Item by class mapping, which needs a no-argument
        // constructor and field names that match the stored keys.
        ClassSnapshotParser itemParser =
                new ClassSnapshotParser<Item>(Item.class);

        // Stays empty until adapter.startListening in onStart attaches it to the query.
        FirebaseArray snapshotArray =
                new FirebaseArray(query, itemParser);
        FirebaseRecyclerOptions options =
                new FirebaseRecyclerOptions.Builder<Item>().setSnapshotArray(snapshotArray).build();
        // Two columns; the manager that the list keeps.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2 );
        recyclerView.setLayoutManager(mLayoutManager);
        adapter=new FirebaseRecyclerAdapter<Item, ItemViewHolder>(options) {
            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position, final Item item) {
                // Each bind looks the three views up by id again; nothing is cached in
                // ItemViewHolder.
                final String title=item.getTitle();
                TextView t_title=(TextView)holder.itemView.findViewById(R.id.post_title);
                t_title.setText(title);
                final String description=item.getDescription();
                TextView t_description=(TextView)holder.itemView.findViewById(R.id.post_description);
                t_description.setText(description);
                final String image=item.getImage();

                ImageView img=(ImageView)holder.itemView.findViewById(R.id.post_image);
                // Loads the image URL in the background into the row's ImageView, with no
                // callback.
                Picasso.get()
                        .load(image)
                        .into(img,null);
                // this refers to the anonymous adapter, so HindiItemClickListener gets the adapter
                // and the item bound here.
                holder.itemView.setOnClickListener(new HindiItemClickListener(this, item));



            }
            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemViewHolder holder;

                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false: RecyclerView attaches the row itself.
                View view = inflater.inflate(R.layout.item_row, parent, false);
                holder = new ItemViewHolder(view);

                return holder;
            }
        };

        NativeAdAdapter.Builder adBuilder =
                NativeAdAdapter.Builder.with("YOUR_NATIVE_PLACEMENT_ID", adapter);
        adBuilder.params.adInterval = 15;

        NativeAdAdapter adAdapter = adBuilder.build();
        // Replaced at once by adAdapter on the same view; adapter still supplies the rows inside
        // it.
        recyclerView.setAdapter(adapter);

        // The ad-wrapping adapter replaces the plain one on the same list
        recyclerView.setAdapter(adAdapter);



    }


    /**
     * The public itemView field shadows the one ViewHolder declares and holds the same view given
     * to super.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {


        public View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
        }



    }

    @Override
    public void onDestroy() {
        // Removing the root listener stops progress bar updates after the activity is destroyed.
        databaseReference.removeEventListener(childEventListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopListening in onStop, so the grid only takes updates while the activity
        // is started.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }

}
