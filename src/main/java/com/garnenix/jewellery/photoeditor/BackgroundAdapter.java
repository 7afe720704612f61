package com.garnenix.jewellery.photoeditor;

/**
 * Background_Selection's plain grid: the same as the frames'.
 */
public class BackgroundAdapter extends FrameAdapter {

    public BackgroundAdapter(OnItemClickListener listener, int[] images) {
        super(listener, images);
    }
}
