/*
 * Wires TrainingDetailActivity's bound view fields and its back button to views found in the
 * activity, and undoes that wiring on unbind. The one-argument constructor searches the window's
 * decor view. Each lookup must find a view of the expected type, or ButterKnife throws with the
 * field named in its message. unbind clears every field and the click listener, and clears target
 * first so that a second call fails.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

public class TrainingDetailActivity_ViewBinding implements Unbinder {

    private TrainingDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back button.
     */
    private View viewIbtnLeft;

    public TrainingDetailActivity_ViewBinding(TrainingDetailActivity target) {
        // Searches the whole window, so views anywhere in the activity's content are found.
        this(target, target.getWindow().getDecorView());
    }

    public TrainingDetailActivity_ViewBinding(final TrainingDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTrainingPeriod = Utils.findRequiredViewAsType(source, R.id.appbar_collapsing_tvTrainingPeriod, "field 'tvTrainingPeriod'", TextView.class);
        target.tvTrainingAddress = Utils.findRequiredViewAsType(source, R.id.appbar_collapsing_tvTrainingAddress, "field 'tvTrainingAddress'", TextView.class);
        target.collapsing = Utils.findRequiredViewAsType(source, R.id.appbar_collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.appbar_tab, "field 'tab'", TabLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // ibtnLeft is looked up untyped first, so the same view can be cast into the field and
        // also receive the listener.
        view = Utils.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft' and method 'clickBack'");
        target.ibtnLeft = Utils.castView(view, R.id.ibtnLeft, "field 'ibtnLeft'", ImageButton.class);
        viewIbtnLeft = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
        // double tap calls clickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.xx.base.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtnRight, "field 'ibtnRight'", ImageButton.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", ConstraintLayout.class);
        target.gvCenterLoading = Utils.findRequiredViewAsType(source, R.id.gv_center_loading, "field 'gvCenterLoading'", GifView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TrainingDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTrainingPeriod = null;
        target.tvTrainingAddress = null;
        target.collapsing = null;
        target.tab = null;
        target.appbar = null;
        target.vp = null;
        target.ibtnLeft = null;
        target.tvTitle = null;
        target.ibtnRight = null;
        target.tvRight = null;
        target.titlebar = null;
        target.gvCenterLoading = null;
        target.loadingView = null;

        // Removes the listener that still references target, so the button no longer calls back
        // into the activity.
        viewIbtnLeft.setOnClickListener(null);
        viewIbtnLeft = null;
    }
}
