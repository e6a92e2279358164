/*
 * Dialog that shows a total score and an obtained score. The caller sets both values, initViews
 * finds the two text views, and initDatas writes the values into them, so initDatas depends on
 * initViews having run first.
 */
package seldara.models.gostudy.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltaren.R;

import seldara.models.setting.ui.views.SimpleDialogFragment;

public class ScoreDialogFragment extends SimpleDialogFragment {
    private TextView tv_zongfen;
    private TextView tv_defen;
    private int zongfen;
    private double defen;

    public ScoreDialogFragment() {
    }

    /**
     * The layout resource id goes into the fragment arguments under "simple_dialog_layout", so it
     * survives fragment re-creation.
     */
    public static ScoreDialogFragment newInstance(int layout) {
        Bundle bundle = new Bundle();
        bundle.putInt("simple_dialog_layout", layout);
        ScoreDialogFragment fragment = new ScoreDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setZongfen(int zongfen) {
        this.zongfen = zongfen;
    }

    public void setDefen(double defen) {
        this.defen = defen;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        tv_zongfen = (TextView) view.findViewById(R.id.tv_zongfen);
        tv_defen = (TextView) view.findViewById(R.id.tv_defen);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        tv_zongfen.setText(zongfen + "");
        // The int cast truncates toward zero, so 87.9 shows as "87" and -0.5 as "0".
        tv_defen.setText((int) defen + "");
    }
}
