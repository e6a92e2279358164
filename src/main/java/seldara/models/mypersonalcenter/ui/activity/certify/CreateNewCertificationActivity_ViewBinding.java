/*
 * Wires CreateNewCertificationActivity to its layout: it fills eleven view fields, passes the
 * certificate-number text to editCertificateNo after every change, and sends clicks on seven views
 * to one buttonClicked method that receives the clicked view. The views that carry a listener are
 * also kept in private fields, so unbind can still reach them after it has nulled the activity's
 * fields. unbind takes the text watcher off the number field and the click listeners off the rest.
 * The binding must be created after the layout is in place and unbound at most once.
 */
package seldara.models.mypersonalcenter.ui.activity.certify;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class CreateNewCertificationActivity_ViewBinding implements Unbinder {

  private CreateNewCertificationActivity target;

  private View etCertificateNoView;

  private TextWatcher etCertificateNoTextWatcher;

  private View ibtnBackView;

  private View btnCommitView;

  private View tvCertificateNameView;

  private View ivSelectPleaseView;

  private View ivCertificateInEditView;

  private View ivDeleteCertificateView;

  private View ivUploadCertificateView;

  public CreateNewCertificationActivity_ViewBinding(CreateNewCertificationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNewCertificationActivity_ViewBinding(final CreateNewCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.etCertificateNo, "field 'etCertificateNo' and method 'editCertificateNo'");
    target.etCertificateNo = Utils.castView(view, R.id.etCertificateNo, "field 'etCertificateNo'", EditText.class);
    etCertificateNoView = view;
    // The watcher is kept in a field because removeTextChangedListener needs this same instance.
    // Only afterTextChanged does any work, so typing three characters one at a time calls
    // editCertificateNo three times, each time with the whole current Editable.
    etCertificateNoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.editCertificateNo(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etCertificateNoTextWatcher);
    // All seven click targets from here on share buttonClicked, which can tell them apart only by
    // the view it is passed.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'buttonClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // Debounced, so a fast double tap on the back button reaches buttonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'buttonClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    // rvAttachment gets no listener, so it has no private copy and unbind only nulls the field.
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rvAttachment, "field 'rvAttachment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCertificateName, "field 'tvCertificateName' and method 'buttonClicked'");
    target.tvCertificateName = Utils.castView(view, R.id.tvCertificateName, "field 'tvCertificateName'", TextView.class);
    tvCertificateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelectPlease, "field 'ivSelectPlease' and method 'buttonClicked'");
    target.ivSelectPlease = Utils.castView(view, R.id.ivSelectPlease, "field 'ivSelectPlease'", ImageView.class);
    ivSelectPleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certificate_in_edit, "field 'ivCertificateInEdit' and method 'buttonClicked'");
    target.ivCertificateInEdit = Utils.castView(view, R.id.iv_certificate_in_edit, "field 'ivCertificateInEdit'", ImageView.class);
    ivCertificateInEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_certificate, "field 'ivDeleteCertificate' and method 'buttonClicked'");
    target.ivDeleteCertificate = Utils.castView(view, R.id.iv_delete_certificate, "field 'ivDeleteCertificate'", ImageView.class);
    ivDeleteCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_certificate, "field 'ivUploadCertificate' and method 'buttonClicked'");
    target.ivUploadCertificate = Utils.castView(view, R.id.iv_upload_certificate, "field 'ivUploadCertificate'", ImageView.class);
    ivUploadCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateNewCertificationActivity target = this.target;
    // Nulling this.target before the rest means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCertificateNo = null;
    target.ibtnBack = null;
    target.tvTitleContent = null;
    target.tvTemp = null;
    target.btnCommit = null;
    target.rvAttachment = null;
    target.tvCertificateName = null;
    target.ivSelectPlease = null;
    target.ivCertificateInEdit = null;
    target.ivDeleteCertificate = null;
    target.ivUploadCertificate = null;

    ((TextView) etCertificateNoView).removeTextChangedListener(etCertificateNoTextWatcher);
    // The watcher is removed on the line above before its reference is dropped; nulling it first
    // would lose the instance that the removal needs.
    etCertificateNoTextWatcher = null;
    etCertificateNoView = null;
    // Clearing each click listener releases the target the anonymous listeners captured.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvCertificateNameView.setOnClickListener(null);
    tvCertificateNameView = null;
    ivSelectPleaseView.setOnClickListener(null);
    ivSelectPleaseView = null;
    ivCertificateInEditView.setOnClickListener(null);
    ivCertificateInEditView = null;
    ivDeleteCertificateView.setOnClickListener(null);
    ivDeleteCertificateView = null;
    ivUploadCertificateView.setOnClickListener(null);
    ivUploadCertificateView = null;
  }
}
