package seldara.bases.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.taltaren.view.ImageViewCriCle;

/**
 * 圆形头像/图标：the circle of ImageViewCriCle under the name the study and personal screens use
 */
public class CircleImageView extends ImageViewCriCle {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
