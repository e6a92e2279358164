/*
 * Binds GalleryActivity's pager, position label and back button from a root view, and routes
 * back-button clicks to onBackClicked. unbind clears those fields and the listener and may be
 * called only once.
 */
package seldara.models.gostudy.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class GalleryActivity_ViewBinding implements Unbinder {
    private GalleryActivity target;
    /**
     * Kept so unbind can detach the listener after the activity's field has been nulled.
     */
    private View ibtnBackView;

    public GalleryActivity_ViewBinding(GalleryActivity galleryActivity) {
        // The decor view is the lookup root, so the activity's content must already be set.
        this(galleryActivity, galleryActivity.getWindow().getDecorView());
    }

    public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
        this.target = target;
        target.vpPictures = Utils.findRequiredViewAsType(source, R.id.vp_pictures, "field 'vpPictures'", ViewPager.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        // Throws at bind time, naming this field and method, if the layout lacks this id.
        View view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onBackClicked'");
        target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
        this.ibtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // The clicked view is ignored because onBackClicked takes no arguments.
                target.onBackClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GalleryActivity target = this.target;
        // A second unbind throws, since the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.vpPictures = null;
        target.tvPosition = null;
        target.ibtnBack = null;
        this.ibtnBackView.setOnClickListener(null);
        this.ibtnBackView = null;
    }
}
