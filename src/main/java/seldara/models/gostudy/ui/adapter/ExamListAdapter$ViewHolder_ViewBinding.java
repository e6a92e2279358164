/*
 * Connects the nine view fields of an exam row holder to the views with matching ids in a row's
 * view tree, and later releases them. The constructor fills every field at once, and unbind clears
 * them and may succeed only once per binding object.
 */
package seldara.models.gostudy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class ExamListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamListAdapter.ViewHolder target;

  /**
   * Each lookup is a required find, so a row layout that lacks one of these ids, or holds a view
   * of another type there, fails with an exception when the holder is built.
   */
  public ExamListAdapter$ViewHolder_ViewBinding(ExamListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tvExamTime, "field 'tvExamTime'", TextView.class);
    target.tvExamState = Utils.findRequiredViewAsType(source, R.id.tvExamState, "field 'tvExamState'", TextView.class);
    target.tvStarted = Utils.findRequiredViewAsType(source, R.id.tvStarted, "field 'tvStarted'", TextView.class);
    target.tvStatedNum = Utils.findRequiredViewAsType(source, R.id.tvStatedNum, "field 'tvStatedNum'", TextView.class);
    target.tvCanStart = Utils.findRequiredViewAsType(source, R.id.tvCanStart, "field 'tvCanStart'", TextView.class);
    target.tvCanExamNum = Utils.findRequiredViewAsType(source, R.id.tvCanExamNum, "field 'tvCanExamNum'", TextView.class);
    // Field and id differ in name here: the ivCertify field is filled from the ivCertificateFlag
    // view.
    target.ivCertify = Utils.findRequiredViewAsType(source, R.id.ivCertificateFlag, "field 'ivCertify'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind call throw instead of running again.
    ExamListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvExamName = null;
    target.tvExamTime = null;
    target.tvExamState = null;
    target.tvStarted = null;
    target.tvStatedNum = null;
    target.tvCanStart = null;
    target.tvCanExamNum = null;
    target.ivCertify = null;
  }
}
