package seldara.bases.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.taltaren.view.ImageViewCriCle;

/**
 * An image view drawn in a circle (avatars): another name for ImageViewCriCle.
 */
public class CircleImageView extends ImageViewCriCle {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
