/*
 * Connects InfoFragment's annotated fields to views in the inflated root and wires the go-to-first
 * button to returnFirst; unbind clears both again.
 */
package seldara.models.mypersonalcenter.ui.fragment.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bartoszlipinski.flippablestackview.FlippableStackView;
import com.taltaren.R;

public class InfoFragment_ViewBinding implements Unbinder {
    private InfoFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view2131297258;


    public InfoFragment_ViewBinding(final InfoFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so the
        // layout must contain all five views.
        target.stackView = Utils.findRequiredViewAsType(source, R.id.stackView, "field 'stackView'", FlippableStackView.class);
        view = Utils.findRequiredView(source, R.id.ivGoToNew, "field 'ivGoToNew' and method 'returnFirst'");
        target.ivGoToNew = Utils.castView(view, R.id.ivGoToNew, "field 'ivGoToNew'", ImageView.class);
        view2131297258 = view;
        // Debouncing drops repeated taps that arrive together, so returnFirst runs once per click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnFirst();
            }
        });
        target.prompt = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'prompt'", TextView.class);
        target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
        target.noDatasRelativeLayout = Utils.findRequiredViewAsType(source, R.id.noDatasRelativeLayout, "field 'noDatasRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InfoFragment target = this.target;
        // A second unbind throws, so InfoFragment must unbind exactly once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling stackView is what makes showMessage and showNotice ignore responses that arrive
        // after the view is gone.
        target.stackView = null;
        target.ivGoToNew = null;
        target.prompt = null;
        target.noDataTextView = null;
        target.noDatasRelativeLayout = null;

        view2131297258.setOnClickListener(null);
        view2131297258 = null;
    }
}
