/*
 * ButterKnife binding for TrainingIntroductionFragment: the constructor fills the fragment's nine
 * bound fields from the inflated layout, and unbind nulls them again. It is created by
 * ButterKnife.bind in the fragment's onCreateView and released in onDestroyView, after which the
 * fragment must not touch these fields.
 */
package seldara.models.gostudy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class TrainingIntroductionFragment_ViewBinding implements Unbinder {
  private TrainingIntroductionFragment target;

  public TrainingIntroductionFragment_ViewBinding(TrainingIntroductionFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another class, so
    // fragment_training_intro must hold every id from both R classes.
    target.tvTraining = Utils.findRequiredViewAsType(source, R.id.tvTraining, "field 'tvTraining'", TextView.class);
    target.tvTrainingIntroduction = Utils.findRequiredViewAsType(source, R.id.tvTrainingIntroduction, "field 'tvTrainingIntroduction'", TextView.class);
    target.tvTrainingTeacher = Utils.findRequiredViewAsType(source, R.id.tvTrainingTeacher, "field 'tvTrainingTeacher'", TextView.class);
    // scrollView and container are looked up through com.xx.base.R, matching the fragment's R
    // import; the rest use com.taltaren.R.
    target.scrollView = Utils.findRequiredViewAsType(source, com.xx.base.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, com.xx.base.R.id.container, "field 'container'", ConstraintLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.ivNoDesc = Utils.findRequiredViewAsType(source, R.id.ivNoDesc, "field 'ivNoDesc'", ImageView.class);
    target.tvNoDesc = Utils.findRequiredViewAsType(source, R.id.tvNoDesc, "field 'tvNoDesc'", TextView.class);
    target.noTeacher = Utils.findRequiredViewAsType(source, R.id.noTeacher, "field 'noTeacher'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TrainingIntroductionFragment target = this.target;
    // Nulling target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.tvTraining = null;
    target.tvTrainingIntroduction = null;
    target.tvTrainingTeacher = null;
    target.scrollView = null;
    target.container = null;
    target.llContainer = null;
    target.ivNoDesc = null;
    target.tvNoDesc = null;
    target.noTeacher = null;
  }
}
