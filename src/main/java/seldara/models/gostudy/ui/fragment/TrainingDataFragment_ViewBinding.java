/*
 * ButterKnife binding for TrainingDataFragment: the constructor looks up each bound view in the
 * inflated layout and writes it into the fragment's fields, and unbind later sets those fields
 * back to null. The fragment creates it through ButterKnife.bind in onCreateView and calls unbind
 * in onDestroyView.
 */
package seldara.models.gostudy.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class TrainingDataFragment_ViewBinding implements Unbinder {
  private TrainingDataFragment target;

  public TrainingDataFragment_ViewBinding(TrainingDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is not of the
    // given class, so fragment_training_data must contain all eight ids.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.noDataImageView = Utils.findRequiredViewAsType(source, R.id.noDataImageView, "field 'noDataImageView'", ImageView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
    target.noDatasRelativeLayout = Utils.findRequiredViewAsType(source, R.id.noDatasRelativeLayout, "field 'noDatasRelativeLayout'", RelativeLayout.class);
    target.imgUnknowIcon = Utils.findRequiredViewAsType(source, R.id.img_unknow_icon, "field 'imgUnknowIcon'", ImageView.class);
    target.txtUnknowTxt = Utils.findRequiredViewAsType(source, R.id.txt_unknow_txt, "field 'txtUnknowTxt'", TextView.class);
    target.btnUnknowReload = Utils.findRequiredViewAsType(source, R.id.btn_unknow_reload, "field 'btnUnknowReload'", Button.class);
    target.rLytUnknown = Utils.findRequiredViewAsType(source, R.id.rLyt_unknown, "field 'rLytUnknown'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrainingDataFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.noDataImageView = null;
    target.noDataTextView = null;
    target.noDatasRelativeLayout = null;
    target.imgUnknowIcon = null;
    target.txtUnknowTxt = null;
    target.btnUnknowReload = null;
    target.rLytUnknown = null;
  }
}
