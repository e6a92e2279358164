/*
 * Adds slide transitions to every start, finish and back action by calling
 * overridePendingTransition right after the framework call, using resource ids that setAnimParams
 * sets during onCreate. Subclasses change or turn off the transitions by overriding setAnimParams.
 * onDestroy clears Glide's memory cache on the main thread and its disk cache on a new thread,
 * cleans cached photos in the application, and requests garbage collection.
 */
package seldara.bases.activities;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.taltaren.R;

import seldara.bases.MainApplication;

/**
 * Activity jump animation parameters setting
 *
 */
public class BaseAnimActivity extends BaseActivity {
    protected boolean isSupportAnimation;

    protected int start_in;

    protected int start_out;

    protected int finish_in;

    protected int finish_out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this runs, isSupportAnimation is false and the ids are 0, so earlier navigation
        // gets no custom transition.
        setAnimParams();
    }

    @Override
    protected void finishNow() {
    }

    /**
     * The activity interface between skipping or exit
     */
    protected void setAnimParams() {
        // Overriding this and setting the flag to false turns off all four transitions at once.
        isSupportAnimation = true;
        start_in = R.anim.push_right_in;
        start_out = R.anim.push_left_out;
        finish_in = R.anim.push_left_in;
        finish_out = R.anim.push_right_out;
    }

    /**
     * jump to the second activity
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (isSupportAnimation) {
            overridePendingTransition(start_in, start_out);
        }
    }

    /**
     * jump to the second activity onActivityResult
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (isSupportAnimation) {
            overridePendingTransition(start_in, start_out);
        }
    }

    /**
     * exit to the previous one
     */
    @Override
    public void finish() {
        super.finish();
        if (isSupportAnimation) {
            overridePendingTransition(finish_in, finish_out);
        }
    }

    /**
     * back to the previous one
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isSupportAnimation) {
            overridePendingTransition(finish_in, finish_out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Glide.get(this).clearMemory();
        // The disk cache is cleared on a separate thread because Glide refuses to clear it on the
        // main thread; nothing waits for it to finish.
        new Thread(() -> Glide.get(this).clearDiskCache()).start();
        MainApplication.getInstance().cleanPhotos();
        System.gc();
    }
}
