/*
 * Clips the image view's drawing to a circle centred in the view, with a radius of half its
 * shorter side, before the normal image drawing runs.
 */
package com.taltaren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image shown in a circle (teacher photos).
 */
public class ImageViewCriCle extends AppCompatImageView {
    private final Path clip = new Path();

    public ImageViewCriCle(Context context) {
        super(context);
    }

    public ImageViewCriCle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so a size change is picked up; a 200x120 view gets a
        // circle at (100, 60) with radius 60.
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
