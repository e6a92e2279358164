/*
 * A lazily created single instance that reuses one Toast, so each show call replaces the text and
 * duration of the same toast instead of stacking new ones. The first Context passed in is kept for
 * the life of the instance; later ones are ignored.
 */
package seldara.models.choosecourse.utils;

import android.content.Context;
import android.widget.Toast;

public class MyToast {
    public static MyToast myToast;
    private Toast mToast;
    private Context mContext;

    public static MyToast getInstance(Context mContext) {
        if (myToast == null)
            myToast = new MyToast(mContext);
        return myToast;
    }

    private MyToast(Context mContext) {
        this.mContext = mContext;
        // The toast is created once with empty text and refilled on each show call.
        this.mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
    }

    public void show(int strResId, int duration) {
        show(mContext.getText(strResId), duration);
    }

    public void show(CharSequence msg, int duration) {
        mToast.setDuration(duration);
        mToast.setText(msg);
        mToast.show();
    }

    public void cancel() {
        mToast.cancel();
    }
}
