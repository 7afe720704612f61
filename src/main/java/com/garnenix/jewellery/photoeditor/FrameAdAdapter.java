package com.garnenix.jewellery.photoeditor;

import java.util.List;

/**
 * Grid of pictures with ad rows mixed in, as the pickers build items and positions: an Integer in
 * items is the index of a picture, anything else an ad. A tap on a picture calls the listener
 * with that row's entry in positions.
 */
public class FrameAdAdapter extends FrameAdapter {

    public interface OnItemClickListener {
        void onItemSelected(int position);
    }

    private final List<Object> items;

    public FrameAdAdapter(final OnItemClickListener listener, List<Object> items, final List<Object> positions, int[] images) {
        super(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onItemSelected((Integer) positions.get(position));
            }
        }, images);
        this.items = items;
    }

    @Override
    int imageIndex(int position) {
        return (Integer) items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof Integer ? 0 : 1;
    }
}
