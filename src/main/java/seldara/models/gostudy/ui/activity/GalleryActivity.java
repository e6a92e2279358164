/*
 * Shows a full-screen, swipeable gallery of images whose sources arrive as a string list in the
 * launching intent, opening at a given index. onCreate reads the extras, builds an
 * ImagePagerAdapter over the shared paths list and keeps a current/total label in step with
 * paging. The adapter creates one ImageView per page and loads it with Glide. Leaving the screen
 * clears Glide's memory cache and, on a separate thread, its disk cache.
 */
package seldara.models.gostudy.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.bumptech.glide.Glide;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends AppCompatActivity {
    /**
     * Intent extra keys: a zero-based int start index and a string array list of image sources
     * passed to Glide.
     */
    public static final String ARG_CUR_POS = "current_position";
    public static final String ARG_PICS_PATH = "pics_path";
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    private ImagePagerAdapter mAdapter;
    /**
     * Zero-based index of the page shown; the label displays it plus one.
     */
    private int mCurPos = 0;
    /**
     * Shared by the activity and the adapter; never null after onCreate.
     */
    List<String> paths;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.vp_pictures)
    ViewPager vpPictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        this.paths = getIntent().getStringArrayListExtra(ARG_PICS_PATH);
        this.mCurPos = getIntent().getIntExtra(ARG_CUR_POS, 0);
        // A missing extra becomes an empty list, so getCount returns 0 instead of throwing.
        if (this.paths == null) {
            this.paths = new ArrayList<>();
        }
        // The label is one-based over the list size, e.g. start index 2 with 5 paths shows 3/5.
        this.tvPosition.setText(String.format("%s/%s", Integer.valueOf(this.mCurPos + 1), Integer.valueOf(this.paths.size())));
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter();
        this.mAdapter = imagePagerAdapter;
        this.vpPictures.setAdapter(imagePagerAdapter);
        this.vpPictures.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updated on every scroll callback rather than only on selection; position is the
                // page at the left edge while dragging, so the label can change mid-swipe.
                GalleryActivity.this.mCurPos = position;
                GalleryActivity.this.tvPosition.setText(String.format("%s/%s", Integer.valueOf(GalleryActivity.this.mCurPos + 1), Integer.valueOf(GalleryActivity.this.paths.size())));
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Set after the adapter is attached so the pager has pages to jump to; the label was
        // already written from the same index.
        this.vpPictures.setCurrentItem(this.mCurPos);
    }

    @OnClick({R.id.ibtn_back})
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide requires memory clearing on the main thread, so it runs here before the background
        // thread starts.
        Glide.get(this).clearMemory();
        // Glide requires the disk cache to be cleared off the main thread
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                Glide.get(GalleryActivity.this).clearDiskCache();
            }
        }).start();
        // Only a request for garbage collection after the caches are released; the VM may ignore
        // it.
        System.gc();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Inner class, so it reads the activity's paths list directly; one ImageView is created per
     * page the pager keeps and is removed when the pager discards it.
     */
    class ImagePagerAdapter extends PagerAdapter {
        ImagePagerAdapter() {
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public int getCount() {
            return GalleryActivity.this.paths.size();
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // suffices.
            return view == object;
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public Object instantiateItem(ViewGroup container, int position) {
            String str = GalleryActivity.this.paths.get(position);
            ImageView iv = new ImageView(GalleryActivity.this);
            // -1 is MATCH_PARENT for both width and height, so each image fills the pager.
            iv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // The mask constant's bits, read as an ARGB colour, are opaque black, giving a black
            // backdrop around fit-centred images.
            iv.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
            // Loaded with the application context, so the request is not tied to this activity's
            // lifecycle; the same drawable serves both while loading and on failure.
            Glide.with(BaseApplication.getContext()).load(str).placeholder(R.drawable.loading_detault).fitCenter().error(R.drawable.loading_detault).fitCenter().into(iv);
            // ViewPager expects instantiateItem to attach the page to the container itself before
            // returning it.
            container.addView(iv);
            return iv;
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the same ImageView added in instantiateItem, so removing it undoes
            // that step.
            container.removeView((View) object);
        }
    }
}
