/*
 * Shows one image full screen with a back and a delete button, and reports the choice to the
 * activity that started it. The image path and an optional position come from the launching
 * intent. Back, the system back key and delete each set a result and finish; delete also
 * broadcasts an action.
 */
package seldara.models.mypersonalcenter.ui.activity.certify;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taltaren.R;

import seldara.bases.activities.BaseAnimActivity;

public class PreviewDeleteDialogActivity extends BaseAnimActivity {

    @BindView(R.id.ibtnDialogDelete)
    ImageButton ibtnDialogDelete;
    @BindView(R.id.ivPreview)
    ImageView ivPreview;
    @BindView(R.id.ibtnDialogBack)
    ImageButton ibtnDialogBack;

    private String imgPath = "";
    /**
     * -100 marks that the intent carried no position. delete forwards a position only when it
     * differs from this.
     */
    private int position = -100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        imgPath = intent.getStringExtra("imgPath");
        if (intent.hasExtra("position")) {
            position = intent.getIntExtra("position", -100);
        }

        applyTransparentStyle();
        setContentView(R.layout.layout_preview_delete);
        onSetStatusBarColor(ContextCompat.getColor(this, R.color.c_6563a3));
        ButterKnife.bind(this);

        // Loaded through the application context with disk caching off, so the request is not
        // bound to this activity and nothing is written to Glide's disk cache.
        Glide.with(BaseApplication.getContext())
                .load(imgPath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter()
                .placeholder(R.drawable.loading_detault)
                .error(R.drawable.loading_detault)
                .crossFade()
                .into(ivPreview);
    }

    @OnClick(R.id.ibtnDialogBack)
    public void back() {
        Intent intent = new Intent();
        intent.putExtra("isDelete", false);
        // Result code 400 with isDelete false. delete uses 300 instead and may carry position, so
        // the caller tells the two apart by code.
        setResult(400, intent);
        finish();
    }

    @OnClick(R.id.ibtnDialogDelete)
    public void delete() {
        Intent intent = new Intent();
        if (position != -100)
            intent.putExtra("position", position);
        setResult(300, intent);
        Intent actionIntent = new Intent("com.solsato.education.ACTION_CLOSE_ALL_DIALOG");
        sendBroadcast(actionIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        intent.putExtra("isDelete", false);
        setResult(400, intent);
        sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        finish();
    }
}
