/*
 * Adds the same slide transitions as the other base activities to a CachedSlidingFragmentAty,
 * using ids set by an overridable setAnimParams during onCreate. onCreate then applies the
 * transparent status style and a status-bar color. Unlike its sibling bases, it does no cache or
 * photo cleanup in onDestroy.
 */
package seldara.bases.activities;

import android.content.Intent;
import android.os.Bundle;

import com.taltaren.R;

/**
 * Fragment activity animation
 *
 */
public class BaseAnimFragmentActivity extends CachedSlidingFragmentAty {
    protected boolean isSupportAnimation;
    protected int start_in;

    protected int start_out;

    protected int finish_in;

    protected int finish_out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the status-bar setup, so the transition ids are already set if that setup
        // starts navigation.
        setAnimParams();
        applyTransparentStyle();
        onSetStatusBarColor(R.color.color_5e5c9e);
    }

    /**
     * setting page jump parameters
     */
    protected void setAnimParams() {
        // Subclasses override this to pick other transitions or set the flag false to turn them
        // off.
        isSupportAnimation = true;
        start_in = R.anim.push_right_in;
        start_out = R.anim.push_left_out;
        finish_in = R.anim.push_left_in;
        finish_out = R.anim.push_right_out;
    }

    /**
     * skip to the second activity
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (isSupportAnimation) {
            overridePendingTransition(start_in, start_out);
        }
    }

    /**
     * skip to the second activity onActivityResult
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (isSupportAnimation) {
            overridePendingTransition(start_in, start_out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * exit to the previous one
     */
    @Override
    public void finish() {
        // The transition is applied right after finishing so it takes effect for this exit.
        super.finish();
        if (isSupportAnimation) {
            overridePendingTransition(finish_in, finish_out);
        }
    }

    /**
     * interface return to the previous one
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isSupportAnimation) {
            overridePendingTransition(finish_in, finish_out);
        }
    }
}
