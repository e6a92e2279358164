/*
 * Manages the app's picture files: creates the album and upload folders on demand, names photos
 * inside the album folder, decodes pictures at a reduced size, writes compressed PNG copies for
 * upload and deletes files. Each folder getter calls mkdirs on every call, so callers never have
 * to create a folder first. The path helpers and the delete helpers share the same two folders.
 */
package seldara.models.mypersonalcenter.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.solsato.BaseFramework.controllers.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's picture folders: the album folder of the pictures it takes (cleared before a
 * certificate upload; the avatar photo small_information_0.jpg) and the folder of the compressed
 * copies a certificate upload sends.
 */
public class PictureUtil {

    /** the folder does not exist or is not a folder */
    public static class IsNotDirException extends Exception {
        public IsNotDirException(String path) {
            super(path + " is not a directory");
        }
    }

    /** 相册目录（不存在时创建） */
    public static File getAlbumDir() {
        // The album folder sits under the app's external Pictures folder. mkdirs returns false
        // when the folder already exists, and that result is not checked here.
        File dir = new File(BaseApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "album");
        dir.mkdirs();
        return dir;
    }

    /** 正在拍摄/选取的第n张图片在相册目录中的路径 */
    public static String getCurrentPhotoPath(int n) {
        // For example, n = 0 gives <album folder>/small_information_0.jpg. The same n always maps
        // to the same file, so a new picture replaces the old one.
        return getAlbumDir().getPath() + "/small_information_" + n + ".jpg";
    }

    /** 按不超过480x800的尺寸解码图片；没有路径或不是图片时为null */
    public static Bitmap getSmallBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height and allocates no pixels. If the file is
        // not a decodable image, BitmapFactory sets outWidth to -1, the loop never runs and the
        // second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles only while halving again still keeps both sides at least 480 by 800.
        // For a 2000x3000 picture, sample 2 gives 1000x1500. Sample 4 would give 500x750, which is
        // below 800, so the result is decoded at 1000x1500.
        while (options.outWidth / (sample * 2) >= 480 && options.outHeight / (sample * 2) >= 800) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 待上传图片的目录（不存在时创建） */
    public static File getUploadDir() {
        File dir = new File(BaseApplication.getContext().getExternalCacheDir(), "upload");
        dir.mkdirs();
        return dir;
    }

    /**
     * 把图片压缩成PNG存入待上传目录，同名文件被覆盖
     *
     * @return 文件的绝对路径
     */
    public static String saveImgToDisk(String fileName, Bitmap bitmap) throws IOException {
        File file = new File(getUploadDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect. try-with-resources
            // closes the stream even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** 删除应用自己目录里的临时图片；其它位置的文件（如相册原图）不动 */
    public static void deleteTempFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // File.equals compares path strings. A path that names the same folder in another form,
        // such as a relative path, does not match and is left in place.
        if (dir != null && (dir.equals(getAlbumDir()) || dir.equals(getUploadDir()))) {
            file.delete();
        }
    }

    /** 删除目录下的所有文件 */
    public static void deleteAllFilesInFolder(String path) throws IsNotDirException {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            throw new IsNotDirException(path);
        }
        // Only plain files are removed. Subfolders and their contents stay.
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
