/*
 * Connects the eight view fields of a course row holder to the views with matching ids in a row's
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

public class CourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseListAdapter.ViewHolder target;

  /**
   * Each lookup is a required find, so a row layout that lacks one of these ids, or holds a view
   * of another type there, fails with an exception when the holder is built rather than later
   * during binding.
   */
  public CourseListAdapter$ViewHolder_ViewBinding(CourseListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.tvStudyProcess = Utils.findRequiredViewAsType(source, R.id.tvStudyProcess, "field 'tvStudyProcess'", TextView.class);
    target.tvCourseScore = Utils.findRequiredViewAsType(source, R.id.tvCourseScore, "field 'tvCourseScore'", TextView.class);
    target.tvCourseHour = Utils.findRequiredViewAsType(source, R.id.tvCourseHour, "field 'tvCourseHour'", TextView.class);
    target.tvInnerOuter = Utils.findRequiredViewAsType(source, R.id.tvInnerOuter, "field 'tvInnerOuter'", TextView.class);
    // Field and id differ in name here: the ivCertify field is filled from the ivCertificateFlag
    // view.
    target.ivCertify = Utils.findRequiredViewAsType(source, R.id.ivCertificateFlag, "field 'ivCertify'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind call throw instead of running again.
    CourseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivPlay = null;
    target.tvCourseName = null;
    target.tvStudyProcess = null;
    target.tvCourseScore = null;
    target.tvCourseHour = null;
    target.tvInnerOuter = null;
    target.ivCertify = null;
  }
}
