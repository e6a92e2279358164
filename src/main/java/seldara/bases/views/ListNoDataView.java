/*
 * Empty-state view: a FrameLayout that inflates the no-data layout into itself when built and lets
 * callers show or hide the inner container.
 */
package seldara.bases.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.taltaren.R;

public class ListNoDataView extends FrameLayout {

    public ListNoDataView(Context context) {
        this(context, null);
    }

    public ListNoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListNoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated layout its child, which the findViewById call
        // below relies on.
        mInflater.inflate(R.layout.layout_no_datas, this, true);
    }

    public void changeByWho(int tag) {
    }

    /**
     * Applies a View visibility constant to the inner container only, leaving this frame's own
     * visibility unchanged.
     */
    public void setNoDataViewVisibility(int visibility) {
        findViewById(R.id.noDatasRelativeLayout).setVisibility(visibility);
    }

}
