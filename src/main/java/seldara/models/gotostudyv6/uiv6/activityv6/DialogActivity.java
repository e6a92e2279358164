/*
 * Shows a set of image URLs as a swipeable full-screen gallery that closes on any tap. onCreate
 * reads the URLs from the launching intent, turns them into a list, and builds one ImageView per
 * URL. The images are then handed to the pager adapter, and a page listener keeps a position label
 * updated. Both image loaders are started for each view, and Glide's callback sets the drawable
 * once it is ready.
 */
package seldara.models.gotostudyv6.uiv6.activityv6;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import seldara.models.gotostudyv6.adapterv6.coursedetailv6.PicsVPAdapter;

/**
 * Every created image view is registered with this activity as its click listener, so onClick
 * handles taps on all pages.
 */
public class DialogActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.vpPics)
    ViewPager vpPics;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    /**
     * Holds one view per URL, in the same order as mUrlList; the adapter and the "n/total" label
     * both use this list.
     */
    private List<ImageView> mViewList = new ArrayList<>();
    private Set<String> mUrlSet = null;
    private PicsVPAdapter mAdapter = null;
    private List<String> mUrlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);
        // The intent extras must hold a Bundle under "data", and that Bundle must hold a
        // Serializable set under "urls"; otherwise this line throws before any view is built.
        initData((Bundle) getIntent().getExtras().get("data"));
        for (int i = 0; i < mUrlList.size(); i++) {
            final ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.getInstance().displayImage(mUrlList.get(i), iv);
            Glide.with(BaseApplication.getContext()).load(mUrlList.get(i)).into(new GlideDrawableImageViewTarget(iv){
                @Override
                public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                    super.onResourceReady(drawable, anim);
                    iv.setImageDrawable(drawable);
                }
            });

            // Each image fills the width and takes its height from its content, and FIT_CENTER
            // keeps the aspect ratio inside those bounds.
            iv.setLayoutParams(layoutParams);
            iv.setOnClickListener(this);
            mViewList.add(iv);
        }
        initViewPager();
    }

    private void initViewPager() {
        mAdapter = new PicsVPAdapter(mViewList);
        vpPics.setAdapter(mAdapter);
        vpPics.setCurrentItem(0);
        vpPics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Shows the page index counted from one: while scrolling from page 0 of 3, the
                // label reads "1/3".
                tvPosition.setText(i + 1 + "/" + mViewList.size());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Copies the set into the list, so the page order is the set's iteration order, and then
     * empties the deserialized set.
     */
    private void initData(Bundle bundle) {
        mUrlSet = (Set<String>) bundle.getSerializable("urls");
        mUrlList.addAll(mUrlSet);
        mUrlSet.clear();
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
