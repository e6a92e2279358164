/*
 * Connects CertifyActivity's fields to views in its layout and routes clicks on the back button
 * and on both tabs to the activity's single onClick, which gets the clicked view so it can tell
 * the three apart. The constructor looks up each view once, stores it on the activity and keeps a
 * private copy of each clickable view. unbind later uses those copies to detach the listeners
 * after it has cleared the activity's fields. Build it after the layout is set, and call unbind at
 * most once.
 */
package seldara.models.mypersonalcenter.ui.activity.certify;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class CertifyActivity_ViewBinding implements Unbinder {

  private CertifyActivity target;

  private View ibtnBackView;

  private View tabOnlineView;

  private View tabOfflineView;

  public CertifyActivity_ViewBinding(CertifyActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CertifyActivity_ViewBinding(final CertifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // The anonymous listener captures target, and its debouncing drops repeat taps that come in
    // quick succession, so onClick is not fired several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_online, "field 'tabOnline' and method 'onClick'");
    target.tabOnline = Utils.castView(view, R.id.tab_online, "field 'tabOnline'", TextView.class);
    tabOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_offline, "field 'tabOffline' and method 'onClick'");
    target.tabOffline = Utils.castView(view, R.id.tab_offline, "field 'tabOffline'", TextView.class);
    tabOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicatorOnline = Utils.findRequiredView(source, R.id.indicator_online, "field 'indicatorOnline'");
    target.indicatorOffline = Utils.findRequiredView(source, R.id.indicator_offline, "field 'indicatorOffline'");
    target.vpCertificate = Utils.findRequiredViewAsType(source, R.id.vpCertificate, "field 'vpCertificate'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CertifyActivity target = this.target;
    // Clearing this.target first makes a second unbind throw rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitleContent = null;
    target.tvTemp = null;
    target.tabOnline = null;
    target.tabOffline = null;
    target.indicatorOnline = null;
    target.indicatorOffline = null;
    target.vpCertificate = null;

    // Detaching the listeners drops their captured reference to the activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    tabOnlineView.setOnClickListener(null);
    tabOnlineView = null;
    tabOfflineView.setOnClickListener(null);
    tabOfflineView = null;
  }
}
