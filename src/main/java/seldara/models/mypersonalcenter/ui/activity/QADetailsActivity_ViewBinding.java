/*
 * Wires QADetailsActivity's fields to its layout. The constructor looks up each required view by
 * id and assigns it to the activity's package-visible field. It also attaches a debounced click
 * listener on the back arrow that calls goBack. unbind clears those fields and the listener again.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class QADetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private QADetailsActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View ivBackToQaView;

  public QADetailsActivity_ViewBinding(QADetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QADetailsActivity_ViewBinding(final QADetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so
    // binding stops at the first absent view.
    view = Utils.findRequiredView(source, R.id.ivBackToQa, "field 'ivBackToQa' and method 'goBack'");
    target.ivBackToQa = Utils.castView(view, R.id.ivBackToQa, "field 'ivBackToQa'", ImageView.class);
    ivBackToQaView = view;
    // The debouncing listener drops clicks that follow each other too closely, so a double tap
    // calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.rvResultsInQADetails = Utils.findRequiredViewAsType(source, R.id.rvResultsInQADetails, "field 'rvResultsInQADetails'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
    target.tvAnsCount = Utils.findRequiredViewAsType(source, R.id.tvAnsCount, "field 'tvAnsCount'", TextView.class);
    target.tvAskTime = Utils.findRequiredViewAsType(source, R.id.tvAskTime, "field 'tvAskTime'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QADetailsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackToQa = null;
    target.rvResultsInQADetails = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvQuestionContent = null;
    target.tvAnsCount = null;
    target.tvAskTime = null;
    target.llNoData = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackToQaView.setOnClickListener(null);
    ivBackToQaView = null;
  }
}
