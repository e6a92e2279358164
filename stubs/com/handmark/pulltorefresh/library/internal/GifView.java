/*
 * Stand-in for the GifView of the app's pull-to-refresh library fork: the loading animation view.
 * It keeps the raw resource it is given and whether it was started; it draws nothing.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {
    private int movieResourceId;
    private boolean playing;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovieResource(int movieResId) {
        movieResourceId = movieResId;
        playing = true;
    }

    public void startGif() {
        playing = true;
    }
}
