/*
 * Binds the views of the questionnaire screen to fields of a FillingQuestionnaireActivity and
 * wires two click handlers. The constructor looks up each view by id under a root view, casts it
 * to the declared type and assigns it to the activity. The left image button and the right text
 * view both forward clicks to the activity's onButtonClicked. unbind may run only once; afterwards
 * the activity's view fields are null and both click listeners are removed.
 */
package seldara.models.gostudy.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.internal.GifView;
import com.sothree.slidinguppanel.library.SlidingUpPanelLayout;
import com.taltaren.R;

public class FillingQuestionnaireActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private FillingQuestionnaireActivity target;
    /**
     * Kept so unbind can still remove the left button's click listener after the activity's own
     * field has been cleared.
     */
    private View ibtnLeftView;
    private View tvRightView;

    /**
     * Uses the window's decor view as the lookup root, so every bound id must be in the activity's
     * content hierarchy, and the content must already be set.
     */
    public FillingQuestionnaireActivity_ViewBinding(FillingQuestionnaireActivity fillingQuestionnaireActivity) {
        this(fillingQuestionnaireActivity, fillingQuestionnaireActivity.getWindow().getDecorView());
    }

    public FillingQuestionnaireActivity_ViewBinding(final FillingQuestionnaireActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException naming the field and method in this text
        // when the id is absent, so a layout missing any bound id fails here at bind time rather
        // than later with a null field.
        View view = Utils.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft' and method 'onButtonClicked'");
        target.ibtnLeft = Utils.castView(view, R.id.ibtnLeft, "field 'ibtnLeft'", ImageButton.class);
        this.ibtnLeftView = view;
        // Debouncing drops a second click that arrives before the first has been handled, so rapid
        // taps reach onButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                // The clicked view is passed on so the activity's single handler can tell the left
                // button from the right text view.
                target.onButtonClicked(clicked);
            }
        });
        // This id is resolved against a different R class than the other ids in this binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.xx.base.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The right image button is bound only as a field; unlike the right text view it gets no
        // click listener here.
        target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtnRight, "field 'ibtnRight'", ImageButton.class);
        View view2 = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onButtonClicked'");
        target.tvRight = Utils.castView(view2, R.id.tvRight, "field 'tvRight'", TextView.class);
        this.tvRightView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
        // The remaining views are field bindings only; findRequiredViewAsType throws if the id is
        // missing or the view is of another class, e.g. a TextView under R.id.vp would fail the
        // ViewPager cast.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", ConstraintLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.mTvCurTitle = Utils.findRequiredViewAsType(source, R.id.tvCurTitle, "field 'mTvCurTitle'", TextView.class);
        target.mImgBtnDirection = Utils.findRequiredViewAsType(source, R.id.imgBtnDirection, "field 'mImgBtnDirection'", ImageButton.class);
        target.mRvResults = Utils.findRequiredViewAsType(source, R.id.rvResults, "field 'mRvResults'", RecyclerView.class);
        target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", ConstraintLayout.class);
        target.btnUnknowReload = Utils.findRequiredViewAsType(source, R.id.btn_unknow_reload, "field 'btnUnknowReload'", Button.class);
        target.netWorkUnknownView = Utils.findRequiredViewAsType(source, R.id.rLyt_unknown, "field 'netWorkUnknownView'", RelativeLayout.class);
        target.gvCenterLoading = Utils.findRequiredViewAsType(source, R.id.gv_center_loading, "field 'gvCenterLoading'", GifView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.imgUnknowIcon = Utils.findRequiredViewAsType(source, R.id.img_unknow_icon, "field 'imgUnknowIcon'", ImageView.class);
        target.txtUnknowTxt = Utils.findRequiredViewAsType(source, R.id.txt_unknow_txt, "field 'txtUnknowTxt'", TextView.class);
        target.mSlidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.slidePanel, "field 'mSlidingUpPanelLayout'", SlidingUpPanelLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FillingQuestionnaireActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later call sees the bindings as released.
        this.target = null;
        target.ibtnLeft = null;
        target.tvTitle = null;
        target.ibtnRight = null;
        target.tvRight = null;
        target.titlebar = null;
        target.vp = null;
        target.mTvCurTitle = null;
        target.mImgBtnDirection = null;
        target.mRvResults = null;
        target.dragView = null;
        target.noData = null;
        target.btnUnknowReload = null;
        target.netWorkUnknownView = null;
        target.gvCenterLoading = null;
        target.loading = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.imgUnknowIcon = null;
        target.txtUnknowTxt = null;
        target.mSlidingUpPanelLayout = null;
        // Removing the listeners drops the anonymous listener objects, which hold a reference to
        // the activity, from the retained views.
        this.ibtnLeftView.setOnClickListener(null);
        this.ibtnLeftView = null;
        this.tvRightView.setOnClickListener(null);
        this.tvRightView = null;
    }
}
