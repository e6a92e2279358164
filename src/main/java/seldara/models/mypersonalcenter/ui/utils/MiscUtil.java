package seldara.models.mypersonalcenter.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * 拍照、相册选图和裁剪：the camera and the gallery (with its square crop) write the picture into
 * the given uri, the app's own picture file; the system's crop screen crops a picture into the
 * same file. The result comes back to the activity or fragment under the request code.
 */
public class MiscUtil {
    /** side in pixels of the square picture the gallery and the crop screen write */
    private static final int SIDE = 300;

    public static void camera(Activity activity, Uri imageUri, int requestCode, int selectPic) {
        activity.startActivityForResult(cameraIntent(imageUri), requestCode);
    }

    public static void cameraFragment(Fragment fragment, Activity activity, Uri imageUri, int requestCode, int selectPic) {
        fragment.startActivityForResult(cameraIntent(imageUri), requestCode);
    }

    public static void gallery(Activity activity, Uri imageUri, int requestCode, int selectPic) {
        activity.startActivityForResult(galleryIntent(imageUri), requestCode);
    }

    public static void galleryFragment(Fragment fragment, Activity activity, Uri imageUri, int requestCode, int selectPic) {
        fragment.startActivityForResult(galleryIntent(imageUri), requestCode);
    }

    /** crops the picture at uri into itself; a file uri is handed on through the app's file provider */
    public static void crop(Activity activity, Uri uri, int requestCode) {
        if (Build.VERSION.SDK_INT >= 24 && "file".equals(uri.getScheme())) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(uri.getPath()));
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        activity.startActivityForResult(squareInto(intent, uri), requestCode);
    }

    private static Intent cameraIntent(Uri imageUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    private static Intent galleryIntent(Uri imageUri) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return squareInto(intent, imageUri);
    }

    private static Intent squareInto(Intent intent, Uri output) {
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", SIDE);
        intent.putExtra("outputY", SIDE);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
