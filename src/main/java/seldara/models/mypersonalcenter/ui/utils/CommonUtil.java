package seldara.models.mypersonalcenter.ui.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputFilter;

import com.solsato.BaseFramework.libraries.common.util.ui.BitmapUtil;

import seldara.bases.MainApplication;
import seldara.bases.UserInfo;

/**
 * Account helpers of the personal centre: leaving the account, the rules for passwords and custom
 * login names, and saving a picked photo.
 */
public class CommonUtil {

    /** forgets the signed-in account: its token and the data saved with it */
    public static void exitAccount() {
        MainApplication.saveUserInfo(new UserInfo());
        MainApplication.isMessage("0");
    }

    /** 6 to 16 characters, no spaces */
    public static boolean isLegalModificationPwd(String pwd) {
        return pwd != null && pwd.matches("\\S{6,16}");
    }

    /** 4 to 20 digits, letters or underscores */
    public static boolean isLegalCustomLoginName(String name) {
        return name != null && name.matches("[0-9a-zA-Z_]{4,20}");
    }

    public static InputFilter getInputLengthFilter(int maxLength) {
        return new InputFilter.LengthFilter(maxLength);
    }

    /** the file path behind a file: or content: uri, or null when it has none */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** writes the bitmap as a JPEG file; nothing when there is no bitmap */
    public static void saveBitmap2File(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return;
        }
        BitmapUtil.saveBmp(bitmap, BitmapUtil.FORMAT_JPEG, 90, path);
    }
}
