package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.garnenix.jewellery.photoeditor.FrameAdapter;

import java.util.ArrayList;

/**
 * HomeActivity's grid. A tap remembers the position in SharedData.currentIndex and opens the
 * gallery picker for request 1, whose result HomeActivity processes.
 */
public class ImageGridAdapter extends FrameAdapter {

    public ImageGridAdapter(final Context context, ArrayList<Integer> imageResIds) {
        super(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SharedData.currentIndex = position;
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((Activity) context).startActivityForResult(photoPickerIntent, 1);
            }
        }, imageResIds.stream().mapToInt(Integer::intValue).toArray());
    }
}
