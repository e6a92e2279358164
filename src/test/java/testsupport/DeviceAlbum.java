package testsupport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The photos on the test device: image files in its folders, and the system's media store, which
 * lists them (path, type, time) as the media scanner enters them.
 */
public final class DeviceAlbum extends ContentProvider {
    /** photos are taken a minute apart, in the order the test takes them */
    private static long clock = 1_700_000_000_000L;
    private final List<ContentValues> rows = new ArrayList<>();

    /** mounts the device's storage and puts its media store up; it starts empty */
    public static void install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(DeviceAlbum.class).create(MediaStore.AUTHORITY);
    }

    /** a photo of one colour taken now into DCIM/&lt;folder&gt; (a real PNG or JPEG), listed in the media store */
    public static File photo(String folder, String name, Color color) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        boolean png = name.endsWith(".png");
        ImageIO.write(image, png ? "png" : "jpeg", file);
        file.setLastModified(clock += 60_000);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
        row.put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(new ContentValues(values));
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    /** the images whose type is one of the selection's arguments, oldest first */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_MODIFIED};
        MatrixCursor cursor = new MatrixCursor(columns);
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows) {
            if (selectionArgs == null || Arrays.asList(selectionArgs).contains(row.getAsString(MediaStore.Images.Media.MIME_TYPE))) {
                found.add(row);
            }
        }
        found.sort(Comparator.comparing(r -> r.getAsLong(MediaStore.Images.Media.DATE_MODIFIED)));
        for (ContentValues row : found) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
