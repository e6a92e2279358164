/*
 * Looks up the three views of InformationActivity by id and assigns them to its fields.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type. unbind clears the
 * fields again.
 */
package seldara.models.mypersonalcenter.ui.activity.information;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.taltaren.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // When no view is given, the root searched is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mTabLayout = null;
    target.vp = null;
  }
}
