/*
 * Assigns CertificateFragment's refresh container, divider, list, empty view and create text from
 * the inflated view by id, and routes clicks on the create text to createNewCertification. unbind
 * nulls those fields and removes the click listener, and it may be called only once.
 */
package seldara.models.mypersonalcenter.ui.fragment.certify;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class CertificateFragment_ViewBinding implements Unbinder {
	private CertificateFragment target;

	/**
	 * Keeps the clicked view so that unbind can detach its listener after the fragment's fields
	 * are cleared.
	 */
	private View view7f0907ff;

	public CertificateFragment_ViewBinding(final CertificateFragment target, View source) {
		this.target = target;

		target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.refresh_container, "field 'refreshContainer'", SwipeRefreshLayout.class);
		target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
		target.rvCertificate = Utils.findRequiredViewAsType(source, R.id.rvCertificate, "field 'rvCertificate'", RecyclerView.class);
		target.noDatasRelativeLayout = Utils.findRequiredViewAsType(source, R.id.noDatasRelativeLayout, "field 'noDatasRelativeLayout'", RelativeLayout.class);
		// A single lookup serves both the field and the click target, so the error message names
		// both.
		View view = Utils.findRequiredView(source, R.id.tv_create_certification, "field 'tvCreateCertification' and method 'createNewCertification'");
		target.tvCreateCertification = Utils.castView(view, R.id.tv_create_certification, "field 'tvCreateCertification'", TextView.class);
		view7f0907ff = view;
		// DebouncingOnClickListener ignores a repeat click that comes before the previous one has
		// been handled, so the creation screen is not opened twice from one quick double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
		  @Override
		  public void doClick(View clicked) {
			target.createNewCertification(clicked);
		  }
		});
	}

	@Override
	public void unbind() {
		CertificateFragment target = this.target;
		// Throws if the bindings were already cleared, so each binding can be released only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshContainer = null;
		target.line = null;
		target.rvCertificate = null;
		target.noDatasRelativeLayout = null;
		target.tvCreateCertification = null;

		// Removing the listener stops the view from calling back into the fragment after unbind.
		view7f0907ff.setOnClickListener(null);
		view7f0907ff = null;
	}
}
