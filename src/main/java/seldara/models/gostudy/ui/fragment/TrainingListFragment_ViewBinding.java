/*
 * Connects each bound field of TrainingListFragment to the view with its id in the inflated layout
 * and routes clicks on the reload button to reload(). unbind undoes this: it nulls every field and
 * detaches the click listener, and it may run only once per binding.
 */
package seldara.models.gostudy.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

public class TrainingListFragment_ViewBinding implements Unbinder {
  private TrainingListFragment target;

  /**
   * Kept so unbind can remove the click listener it set on the reload button.
   */
  private View view7f090113;

  public TrainingListFragment_ViewBinding(final TrainingListFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field if the layout lacks the id or the view
    // has another type.
    target.rvTrainingList = Utils.findRequiredViewAsType(source, R.id.rvTrainingList, "field 'rvTrainingList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.gvCenterLoading = Utils.findRequiredViewAsType(source, R.id.gv_center_loading, "field 'gvCenterLoading'", GifView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ConstraintLayout.class);
    target.imgUnknowIcon = Utils.findRequiredViewAsType(source, R.id.img_unknow_icon, "field 'imgUnknowIcon'", ImageView.class);
    target.txtUnknowTxt = Utils.findRequiredViewAsType(source, R.id.txt_unknow_txt, "field 'txtUnknowTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_unknow_reload, "field 'btnUnknowReload' and method 'reload'");
    target.btnUnknowReload = Utils.castView(view, R.id.btn_unknow_reload, "field 'btnUnknowReload'", Button.class);
    view7f090113 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.errorView = Utils.findRequiredViewAsType(source, R.id.rLyt_unknown, "field 'errorView'", RelativeLayout.class);
    target.noDataImageView = Utils.findRequiredViewAsType(source, R.id.noDataImageView, "field 'noDataImageView'", ImageView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
    target.emptyVIew = Utils.findRequiredViewAsType(source, R.id.noDatasRelativeLayout, "field 'emptyVIew'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrainingListFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrainingList = null;
    target.swipeLayout = null;
    target.gvCenterLoading = null;
    target.loadingView = null;
    target.imgUnknowIcon = null;
    target.txtUnknowTxt = null;
    target.btnUnknowReload = null;
    target.errorView = null;
    target.noDataImageView = null;
    target.noDataTextView = null;
    target.emptyVIew = null;

    // Detaches the reload listener, which holds the fragment, before the button reference is
    // released.
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
  }
}
