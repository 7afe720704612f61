package com.garnenix.jewellery.photoeditor;

import java.util.List;

/**
 * Background_Selection's grid with ad rows: the same as the frames'.
 */
public class BackgroundAdAdapter extends FrameAdAdapter {

    public BackgroundAdAdapter(OnItemClickListener listener, List<Object> items, List<Object> positions, int[] images) {
        super(listener, items, positions, images);
    }
}
