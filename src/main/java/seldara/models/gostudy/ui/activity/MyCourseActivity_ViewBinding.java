/*
 * Binds the course screen's title bar, tab layout and pager to fields of MyCourseActivity and
 * wires its two title-bar image buttons. The constructor finds each view by id under a root view
 * and casts it to the declared type. The left button calls clickBack and the right button calls
 * clickMsg, each with the clicked view. unbind may run only once and clears every field and both
 * listeners.
 */
package seldara.models.gostudy.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taltaren.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
    private MyCourseActivity target;
    private View ibtnLeftView;
    /**
     * Kept so unbind can detach the right button's listener after the activity field is cleared.
     */
    private View ibtnRightView;

    public MyCourseActivity_ViewBinding(MyCourseActivity myCourseActivity) {
        // The decor view is the lookup root, so every id must be in the activity's content.
        this(myCourseActivity, myCourseActivity.getWindow().getDecorView());
    }

    public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
        this.target = target;
        // Throws IllegalStateException at bind time if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft' and method 'clickBack'");
        target.ibtnLeft = Utils.castView(view, R.id.ibtnLeft, "field 'ibtnLeft'", ImageButton.class);
        this.ibtnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.clickBack(clicked);
            }
        });
        // Resolved against a different R class than the other ids here.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.xx.base.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // On this screen the right image button is clickable, while tvRight below is bound only as
        // a field.
        View view2 = Utils.findRequiredView(source, R.id.ibtnRight, "field 'ibtnRight' and method 'clickMsg'");
        target.ibtnRight = Utils.castView(view2, R.id.ibtnRight, "field 'ibtnRight'", ImageButton.class);
        this.ibtnRightView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.clickMsg(clicked);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", ConstraintLayout.class);
        // The field name differs from the id; the view under R.id.tab must be a TabLayout or the
        // cast throws.
        target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabContainer'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MyCourseActivity target = this.target;
        // A repeated unbind throws, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ibtnLeft = null;
        target.tvTitle = null;
        target.ibtnRight = null;
        target.tvRight = null;
        target.titlebar = null;
        target.tabContainer = null;
        target.vp = null;
        // Detaching the listeners releases the anonymous listeners, which reference the activity,
        // from the retained views.
        this.ibtnLeftView.setOnClickListener(null);
        this.ibtnLeftView = null;
        this.ibtnRightView.setOnClickListener(null);
        this.ibtnRightView = null;
    }
}
