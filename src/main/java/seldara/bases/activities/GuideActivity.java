/*
 * Shows the guide images in a ViewPager, with one ImageView per page built by an inline
 * PagerAdapter. The start button is hidden until the last page is selected. Tapping it stores that
 * the guide was seen, opens FragmentMainActivity and finishes this screen.
 */
package seldara.bases.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltaren.R;

import seldara.bases.MainApplication;

/**
 * The first-run guide: a few pages swiped through; the last one's button records that the guide
 * was seen and goes on to the main screen, as the splash does once the guide is done.
 */
public class GuideActivity extends BaseActivity {
    /**
     * Images in display order; the last index decides when the start button appears.
     */
    private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    private View btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_guide);
        btnStart = findViewById(R.id.btn_guide_start);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new full-size image per page; destroyItem removes it again when the pager
                // drops that page.
                ImageView page = new ImageView(GuideActivity.this);
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                page.setImageResource(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the button shows only at position 2; swiping back hides it
                // again.
                btnStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // Starts hidden because the pager opens on the first page.
        btnStart.setVisibility(View.GONE);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.saveGuide();
                startActivity(new Intent(GuideActivity.this, FragmentMainActivity.class));
                overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                finish();
            }
        });
    }

    @Override
    protected void finishNow() {
    }
}
