package seldara.models.gostudy.media;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

import seldara.models.gostudy.ui.activity.GalleryActivity;

/**
 * The name the exam's answer options use for the picture pager: it opens GalleryActivity on the
 * given pictures.
 */
public final class ImageGalleryActivity {
    private ImageGalleryActivity() {
    }

    public static void show(Context context, String[] pics, int position) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putStringArrayListExtra(GalleryActivity.ARG_PICS_PATH, new ArrayList<>(Arrays.asList(pics)));
        intent.putExtra(GalleryActivity.ARG_CUR_POS, position);
        context.startActivity(intent);
    }
}
