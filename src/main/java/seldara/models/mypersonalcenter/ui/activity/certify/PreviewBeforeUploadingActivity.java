/*
 * Shows a full-screen, swipeable preview of every temporary photo from the application, with a
 * horizontal strip beneath it showing only the photos flagged selected. mWholePics feeds the
 * pager, and mSelected, filtered from it, feeds the strip. The select toggle flips a model's flag,
 * adds it to or removes it from mSelected, then refreshes the strip, the icon and the count on the
 * finish button. curPosition is the index into mWholePics of the page shown; paging, strip taps
 * and the toggle all read or write it. Back and finish each broadcast an action and close.
 */
package seldara.models.mypersonalcenter.ui.activity.certify;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.utils.ToastManager;
import seldara.models.mypersonalcenter.network.imgmodels.ImageModel;

/**
 * 选择图片上传之前的一个预览页面
 */
public class PreviewBeforeUploadingActivity extends BaseAnimActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.btn_accomplish)
    Button btnAccomplish;
    @BindView(R.id.rv_pictures)
    RecyclerView rvPictures;
    @BindView(R.id.vp_pictures)
    ViewPager vpPictures;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_preview_select)
    ImageView ivPreviewSelect;

    final String TAG = "PreviewActivity";

    private PicturesVPAdapter mVPAdapter;
    private PictureAdapter mRvAdapter;
    /**
     * Selected subset of mWholePics. It starts in list order, then grows in the order clickSelect
     * adds to it, and backs the thumbnail strip.
     */
    private List<ImageModel> mSelected;
    private List<ImageModel> mWholePics;
    /**
     * Read from the intent extra "type" (default 0) and used only as the maximum number of
     * selected photos. With 0, every attempt to select is refused.
     */
    private int type;

    /**
     * Index into mWholePics, not into mSelected.
     */
    int curPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate is performing");
        applyTransparentStyle();
        setContentView(R.layout.activity_preview_before_uploading);
        onSetStatusBarColor(ContextCompat.getColor(this, R.color.ot_212121));
        ButterKnife.bind(this);

        mWholePics = MainApplication.getInstance().getTempPhotos();
        // Example: five temp photos with items 1 and 3 flagged give mSelected = [item1, item3].
        mSelected = Stream.of(mWholePics).filter(ImageModel::isSelected).collect(Collectors.toList());
        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }
        curPosition = getIntent().getIntExtra("selectPos", 0);
        type = getIntent().getIntExtra("type",0);
        mVPAdapter = new PicturesVPAdapter();
        vpPictures.setAdapter(mVPAdapter);
        // Registered before setCurrentItem so that jumping to a non-zero start page is reported to
        // onPageSelected, which sets curPosition and the select icon.
        vpPictures.addOnPageChangeListener(this);
        vpPictures.setCurrentItem(curPosition);
        //初始化RV
        mRvAdapter = new PictureAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPictures.setLayoutManager(manager);
        rvPictures.setAdapter(mRvAdapter);
        // The start index comes unchecked from the caller, so it is range-checked before get.
        // Continuing the example, starting on page 3 finds item3 at strip index 1 and scrolls
        // there. Starting on page 2, which is unselected, indexOf returns -1 and the strip stays
        // put.
        if (curPosition >= 0 && curPosition < mWholePics.size()) {
            int stripPos = mSelected.indexOf(mWholePics.get(curPosition));
            if (stripPos >= 0) {
                rvPictures.scrollToPosition(stripPos);
            }
        }

        // The label carries the selection count in parentheses, so two selected gives "(2)"; with
        // none, the bare label is used. clickSelect repeats this after each toggle.
        String content = String.format("完成(%d)", mSelected.size());
        if (mSelected.size() == 0) {
            content = "完成";
        }
        btnAccomplish.setText(content);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart is performing");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart is performing");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume is performing");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause is performing");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop is performing");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVPAdapter != null) {
            mVPAdapter = null;
        }
        Log.e(TAG, "onDestroy is performing");
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps curPosition in step with swipes and strip-driven jumps, and picks the icon from
        // the page's own flag.
        curPosition = i;
        if (mWholePics.get(i).isSelected()) {
            ivPreviewSelect.setImageResource(R.drawable.preview_selected_2x);
        } else {
            ivPreviewSelect.setImageResource(R.drawable.preview_unselected_2x);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick(R.id.iv_back)
    public void clickBack(){
        // Closes after broadcasting an action, without putting the selection in the intent. Flags
        // toggled here stay on the models.
        Intent intent = new Intent("com.solsato.ACTION_AFTER_SELECTED");
        sendBroadcast(intent);
        finish();
    }

    @OnClick(R.id.iv_preview_select)
    public void clickSelect() {
        // Deselect branch. It finds the strip entry whose stored position equals curPosition, so
        // removal depends on each selected model's getPosition matching its index in mWholePics.
        // The select branch below sets that before adding.
        if (mWholePics.get(curPosition).isSelected()) {
            List<ImageModel> collect = Stream.of(mSelected).filter(c -> {
                return c.getPosition() == curPosition;
            }).collect(Collectors.toList());

            mSelected.remove(collect.get(0));
            mWholePics.get(curPosition).setSelected(false);
            mRvAdapter.notifyDataSetChanged();
            ivPreviewSelect.setImageResource(R.drawable.preview_unselected_2x);
        } else {

            // Select branch, refused with a toast naming the limit once mSelected already holds
            // type entries. For example, with type 3 and three selected, a fourth tap only shows
            // the toast and the icon stays unselected.
            if (mSelected != null && mSelected.size() >= type) {
                ToastManager.show(PreviewBeforeUploadingActivity.this, "最多只能选择" + type + "张！");
                return;
            }
            ImageModel model = mWholePics.get(curPosition);
            // Records the page index on the model, so deselecting and strip taps can map it back
            // to a page.
            model.setPosition(curPosition);
            mWholePics.get(curPosition).setSelected(true);
            mSelected.add(model);
            mRvAdapter.notifyDataSetChanged();
            ivPreviewSelect.setImageResource(R.drawable.preview_selected_2x);
        }
        String content = String.format("完成(%d)", mSelected.size());
        if (mSelected.size() == 0) {
            content = "完成";
        }
        btnAccomplish.setText(content);
    }

    @OnClick(R.id.btn_accomplish)
    public void clickFinish() {
        // Broadcasts a different action from clickBack before closing. Again, the selection is not
        // passed in the intent.
        Intent intent = new Intent("com.solsato.ACTION_CAN_FINISH");
        sendBroadcast(intent);
        finish();
    }

    class PicturesVPAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Pages cover every temp photo, selected or not.
            return null != mWholePics ? mWholePics.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return o == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView classicImage = new ImageView(PreviewBeforeUploadingActivity.this);
            classicImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            classicImage.setBackgroundColor(Color.BLACK);
            // Fits the photo on a black background, showing a half-size thumbnail first and a
            // default drawable if loading fails.
            Glide.with(PreviewBeforeUploadingActivity.this)
                    .load(mWholePics.get(position).getPath())
                    .thumbnail(0.5f)
                    .fitCenter()
                    .error(R.drawable.loading_detault)
                    .into(classicImage);
            // The view must be added here; destroyItem later removes this same object.
            container.addView(classicImage);
            return classicImage;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ImageHolder> {

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.item_preview_small, parent, false);
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            // Strip positions index mSelected, not mWholePics.
            final ImageModel item = getItem(holder.getAdapterPosition());
            Glide.with(PreviewBeforeUploadingActivity.this)
                    .load(item.getPath())
                    .fitCenter()
                    .error(R.drawable.loading_detault)
                    .into(holder.iv);
            // A tap jumps the pager to the photo's stored index in mWholePics. The resulting page
            // change updates the select icon through onPageSelected.
            holder.itemView.setOnClickListener(v -> {
                curPosition  = item.getPosition();
                vpPictures.setCurrentItem(curPosition);
            });
        }

        @Override
        public int getItemCount() {
            return mSelected.size();
        }

        public ImageModel getItem(int position) {
            return mSelected.get(position);
        }

        /**
         * Holds the row container and thumbnail of one strip item; ButterKnife fills both fields
         * in the constructor.
         */
        class ImageHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item)
            LinearLayout itemView;
            @BindView(com.xx.base.R.id.image)
            ImageView iv;

            public ImageHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
