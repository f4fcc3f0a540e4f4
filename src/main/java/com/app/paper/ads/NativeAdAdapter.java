/*
 * Interleaves native ad rows into another RecyclerView adapter's rows. Each outer position is
 * either an ad row or is translated to the wrapped adapter's position, and view types, holder
 * creation and binding for those rows are passed to the wrapped adapter. Ad rows get an AdHolder
 * that listens to a newly requested NativeAd. Callers build it through Builder.with() and must set
 * builder.params.adInterval themselves, because with() leaves it at 0.
 */
package com.app.paper.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.britenia.neanetpaper1.R;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Wraps a list's adapter and places one native ad row after every params.adInterval of its rows.
 */
public class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Params params;

    private NativeAdAdapter(Params params) {
        this.params = params;
        // The wrapped adapter fills after it is set, so each of its changes redraws the whole list.
        params.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            // Range events can't be passed on as they are, because ad rows shift the outer
            // positions: with an interval of 15, a row inserted at wrapped position 15 sits at
            // outer position 16.
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isAd(int position) {
        // With an interval of 15, positions 15, 31, 47 and so on are ads, so each ad follows 15
        // wrapped rows.
        return (position + 1) % (params.adInterval + 1) == 0;
    }

    private int itemPosition(int position) {
        // Subtracts the ads above a row: with an interval of 15, outer position 16 has one ad
        // above it and maps to wrapped position 15.
        return position - position / (params.adInterval + 1);
    }

    @Override
    public int getItemCount() {
        int count = params.adapter.getItemCount();
        // Adds one ad per full interval. With an interval of 15, 15 rows give 16, 16 rows give 17
        // and 14 rows give 14, so no ad trails a short last group.
        return count + count / params.adInterval;
    }

    @Override
    public int getItemViewType(int position) {
        // The ad layout id doubles as the ad view type, so the wrapped adapter's view types must
        // not equal R.layout.item_ad.
        return isAd(position) ? R.layout.item_ad : params.adapter.getItemViewType(itemPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != R.layout.item_ad) {
            return params.adapter.onCreateViewHolder(parent, viewType);
        }
        return new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdHolder) {
            // Every bind, including a rebind of a recycled ad row, requests a new NativeAd with
            // the holder as its listener.
            NativeAd ad = new NativeAd(holder.itemView.getContext(), params.placementId);
            ad.setAdListener((AdHolder) holder);
            ad.loadAd();
        } else {
            params.adapter.onBindViewHolder(holder, itemPosition(position));
        }
    }

    /** The ad row: its placeholder shows once its native ad has loaded. */
    static class AdHolder extends RecyclerView.ViewHolder implements NativeAdListener {
        AdHolder(View view) {
            super(view);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    public static class Params {
        String placementId;
        RecyclerView.Adapter adapter;
        public int adInterval;
    }

    public static class Builder {
        public final Params params = new Params();

        public static Builder with(String placementId, RecyclerView.Adapter adapter) {
            Builder builder = new Builder();
            builder.params.placementId = placementId;
            builder.params.adapter = adapter;
            return builder;
        }

        public NativeAdAdapter build() {
            return new NativeAdAdapter(params);
        }
    }
}
