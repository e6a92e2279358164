/*
 * Shows two answer lists, the user's own and all answers, as fragment pages in a ViewPager, with
 * two header labels and a cursor image that slides between them. onCreate finds the views, sizes
 * and places the cursor, builds the adapter and then wires the listeners; initeCursor needs the
 * views from initView. On each page change the cursor animates from the slot of currentItem to the
 * slot of the new page. The title bar's left action closes the screen, and the network callbacks
 * do nothing.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.taltaren.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import seldara.bases.activities.BaseAnimFragmentActivity;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.gostudy.ui.adapter.ViewPageFragmentAdapter;
import seldara.models.gostudy.ui.views.FixedSpeedScroller;
import seldara.models.mypersonalcenter.ui.fragment.AllAnswerFragment;
import seldara.models.mypersonalcenter.ui.fragment.MyAnswerFragment;

/**
 * 类描述：答疑页面
 */
public class AnswerActivity extends BaseAnimFragmentActivity implements View.OnClickListener, Titlebar.TitleBarListener{
    private TextView myTextView,allTextView;
    private List<Fragment> lists = new ArrayList<Fragment>();
    private ViewPageFragmentAdapter myAdapter;
    private ViewPager viewPager;
    private ImageView imageView;// 动画图片
    private Bitmap cursor;// 动画图片
    /**
     * Half the gap around the cursor inside one of three equal slots, so each slot is 2 * offSet +
     * bmWidth pixels wide.
     */
    private int offSet;// 动画图片偏移量
    private int currentItem;// 当前页卡编号
    private int bmWidth;// 动画图片宽度
    /**
     * Places the cursor at its first slot; the TranslateAnimation offsets below are measured from
     * that spot.
     */
    private Matrix matrix = new Matrix();
    private Animation animation;
    //fragment切换动画
    private FixedSpeedScroller mScroller = null;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        applyTransparentStyle();
        setContentView(R.layout.activity_answer);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        Titlebar.setTitleBarListener(this);
        Titlebar.updateMiddleContent("Q&A");
        initView();
        // Must follow initView because it writes the matrix into imageView.
        initeCursor();
        initData();
        initListener();
    }
    
    private void initView() {
        imageView = (ImageView) findViewById(R.id.cursors);
        myTextView = (TextView) findViewById(R.id.myTextView);//我的
        allTextView = (TextView) findViewById(R.id.allTextView);//全部
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }
    
    private void initListener() {
        myTextView.setOnClickListener(this);
        allTextView.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            public void onPageSelected(int arg0) {// 根据切换前后的页卡计算动画图片的位移
                // Each TranslateAnimation moves from the old slot's x to the new slot's x, one
                // slot being offSet * 2 + bmWidth. With offSet 150 and bmWidth 60, going from page
                // 0 to page 1 runs from 0 to 360, and going back runs from 360 to 0.
                switch (arg0) {
                case 0:
                    if (currentItem == 1) {
                        animation = new TranslateAnimation(offSet * 2
                                + bmWidth, 0, 0, 0);
                    } else if (currentItem == 2) {
                        animation = new TranslateAnimation(offSet * 4 + bmWidth
                                * 2, 0, 0, 0);
                    }
                    break;
                case 1:
                    if (currentItem == 0) {
                        animation = new TranslateAnimation(0,  offSet * 2
                                + bmWidth, 0, 0);
                    } else if (currentItem == 2) {
                        animation = new TranslateAnimation(offSet * 2 + bmWidth
                                * 2,  offSet * 2 + bmWidth, 0, 0);
                    }
                    break;
                default:
                    break;
                }
                // Saved before the animation starts so the next page change knows which slot the
                // cursor left.
                currentItem = arg0;
                animation.setDuration(200);
                // Keeps the cursor at its end position after the 200 ms run; without it the image
                // snaps back to slot 0.
                animation.setFillAfter(true);
                imageView.startAnimation(animation);
            }

            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // A View holds one click listener, so this one replaces the listener set above; both
        // select the same page.
        myTextView.setOnClickListener(new View.OnClickListener() { //我的
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        allTextView.setOnClickListener(new View.OnClickListener() { //全部
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }
    private void initData() {
        lists.add(new MyAnswerFragment());
        lists.add(new AllAnswerFragment());
        myAdapter = new ViewPageFragmentAdapter(getSupportFragmentManager(),lists);
        // Swaps in the slower scroller before the adapter is attached.
        controlViewPagerSpeed();
        viewPager.setAdapter(myAdapter);
    }
    
    private void initeCursor() {
        cursor = BitmapFactory.decodeResource(getResources(),
                R.drawable.cursor_white);
        bmWidth = cursor.getWidth();// 获取图片宽度
        int screenW = getResources().getDisplayMetrics().widthPixels;// 获取分辨率宽度
        // Three cursor widths are taken from the screen width and the rest is split into six
        // half-gaps. For example, a 1080 px screen and a 60 px cursor give (1080 - 180) / 6 = 150.
        offSet = (screenW - bmWidth * 3) / (3 * 2); // 计算偏移量
        matrix.setTranslate(offSet, 0);
        imageView.setImageMatrix(matrix);// 设置动画初始位置
        currentItem = 0;
    }
    
    /**
     * 方法描述：控制viewpager切换速度
     */
    private void controlViewPagerSpeed() {
        try {
            Field mField;
            // Reflection puts a FixedSpeedScroller with a 200 ms duration into ViewPager's private
            // mScroller field, so page scrolls last as long as the cursor animation. If anything
            // throws, the stack trace is printed and the default scroller stays.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new FixedSpeedScroller(viewPager.getContext(), new AccelerateInterpolator());
            mScroller.setmDuration(200);
            mField.set(viewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void leftMenu() {
        finish();
    }

    @Override
    public void middle() {
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void onClick(View v) {
        // Maps each label id to its page index, 0 for mine and 1 for all.
        switch (v.getId()){
            case R.id.myTextView:
                viewPager.setCurrentItem(0);
                break;
            case R.id.allTextView:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * This screen sends no requests of its own, so both callbacks are empty.
     */
    @Override
    public void onResponseSucceed(RequestModel model, ResponseModel response, boolean respFrmCache) {

    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult result) {

    }
}
