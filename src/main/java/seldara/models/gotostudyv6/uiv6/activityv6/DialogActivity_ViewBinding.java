/*
 * Looks up the two views that DialogActivity marks with @BindView in a root view and stores them
 * in the activity's fields, and clears those fields again on unbind. Each lookup fails if the view
 * is missing or has the wrong type.
 */
package seldara.models.gotostudyv6.uiv6.activityv6;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  public DialogActivity_ViewBinding(DialogActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public DialogActivity_ViewBinding(DialogActivity target, View source) {
    this.target = target;

    target.vpPics = Utils.findRequiredViewAsType(source, R.id.vpPics, "field 'vpPics'", ViewPager.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogActivity target = this.target;
    // unbind works only once; a second call throws because the target reference has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPics = null;
    target.tvPosition = null;
  }
}
