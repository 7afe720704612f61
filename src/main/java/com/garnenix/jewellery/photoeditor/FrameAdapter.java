package com.garnenix.jewellery.photoeditor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of pictures, one per item. A tap calls the listener with the picture's index.
 */
public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final OnItemClickListener listener;
    private final int[] images;

    public FrameAdapter(OnItemClickListener listener, int[] images) {
        this.listener = listener;
        this.images = images;
    }

    /**
     * The index in images of the picture at this position.
     */
    int imageIndex(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1, an ad row, comes only from FrameAdAdapter.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ? R.layout.grid_item : R.layout.ad_row, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 0) {
            return;
        }
        ((ImageView) holder.itemView).setImageResource(images[imageIndex(position)]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
