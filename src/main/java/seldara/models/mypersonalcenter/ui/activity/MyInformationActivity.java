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
import android.widget.LinearLayout;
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
import seldara.models.gostudy.ui.adapter.ViewPageFragmentAdapter;
import seldara.models.gostudy.ui.views.FixedSpeedScroller;
import seldara.models.mypersonalcenter.network.respmodels.MsgUserListRespBean;
import seldara.models.mypersonalcenter.ui.fragment.AfficheFragment;
import seldara.models.mypersonalcenter.ui.fragment.InforMationFragment;

/**
 * Message centre with two pages: page 0 is InforMationFragment and page 1 is AfficheFragment. A
 * cursor image slides under the selected tab, and the fragment reports unread counts for the
 * badges.
 */
public class MyInformationActivity extends BaseAnimFragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
		InforMationFragment.MyOnItemClickListener {

	private TextView infoText, infoTextNum, exchangeText, exchangeTextNum;
	private LinearLayout infolLayout, exchangelLayout;
	private ViewPager viewPageInfo;
	private List<Fragment> lists = new ArrayList<Fragment>();
	private ViewPageFragmentAdapter myAdapter;
	private ImageView cursors, iv_left;
	private Bitmap cursor;
	private int bmWidth;

	private int offSet;// 动画图片偏移量
	private int currentItem;// 当前页面编号
	private FixedSpeedScroller mScroller = null;
	private Animation animation;

	private Matrix matrix = new Matrix();
	/**
	 * Holds the selected page plus one, so 1 for page 0 and 2 for page 1.
	 */
	private int count = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyTransparentStyle();// 处理状态栏的样式
		setContentView(R.layout.activity_myinfo);
		onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
		// initView must come first because every later step uses its views. controlViewPagerSpeed,
		// called inside initFragment, needs the ViewPager's context.
		initView();
		initFragment();
		initeCursor();
		initListener();
	}

	// 控件的实例化
	private void initView() {
		infoText = (TextView) findViewById(R.id.infoText);
		infoTextNum = (TextView) findViewById(R.id.infoTextNum);
		exchangeText = (TextView) findViewById(R.id.exchangeText);
		exchangeTextNum = (TextView) findViewById(R.id.exchangeTextNum);
		infolLayout = (LinearLayout) findViewById(R.id.infolLayout);
		exchangelLayout = (LinearLayout) findViewById(R.id.exchangelLayout);
		viewPageInfo = (ViewPager) findViewById(R.id.viewPagerInfo);
		cursors = (ImageView) findViewById(R.id.cursors);
		infoText.setTextColor(getResources().getColor(R.color.ms_6563A3));
		infoTextNum.setTextColor(getResources().getColor(R.color.ms_6563A3));
		iv_left = (ImageView) findViewById(R.id.iv_left);
	}

	// 事件监听
	private void initListener() {
		infoText.setOnClickListener(this);
		infoTextNum.setOnClickListener(this);
		exchangeText.setOnClickListener(this);
		exchangeTextNum.setOnClickListener(this);
		infolLayout.setOnClickListener(this);
		exchangelLayout.setOnClickListener(this);
		viewPageInfo.setOnPageChangeListener(this); // Viewpage的切换监听
		iv_left.setOnClickListener(this);
	}

	// 加载Fragment
	private void initFragment() {
		lists.add(new InforMationFragment());
		lists.add(new AfficheFragment());
		myAdapter = new ViewPageFragmentAdapter(getSupportFragmentManager(), lists);

		// The scroller is swapped before the adapter is set.
		controlViewPagerSpeed();

		viewPageInfo.setAdapter(myAdapter);
	}

	private void initeCursor() {
		cursor = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_lan);// 初始化动画
		bmWidth = cursor.getWidth();// 动画图片宽度
		int screenW = getResources().getDisplayMetrics().widthPixels;// 获取分辨率宽度
		// Leaves room for three cursor widths and splits the rest into six gaps. For example, with
		// screenW 1080 and bmWidth 60, offSet is (1080 - 180) / 6 = 150, and the cursor starts 150
		// px from the left.
		offSet = (screenW - bmWidth * 3) / 6;// 计算偏移量
		matrix.setTranslate(offSet, 0);
		cursors.setImageMatrix(matrix);// 设置动画初始位置
		currentItem = 0;// 当前页面编号0
	}

	private void controlViewPagerSpeed() {
		try {
			// Replaces ViewPager's private mScroller field by reflection so that page switches
			// take 100 ms. If the field cannot be found or set, the exception is printed and the
			// default scroller stays.
			Field mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);

			mScroller = new FixedSpeedScroller(viewPageInfo.getContext(), new AccelerateInterpolator());

			mScroller.setmDuration(100);

			mField.set(viewPageInfo, mScroller);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exchangeText:
			viewPageInfo.setCurrentItem(1);
			count = 2;
			break;
		case R.id.exchangelLayout:
			viewPageInfo.setCurrentItem(1);
			count = 2;
			break;
		case R.id.infoText:
			viewPageInfo.setCurrentItem(0);
			count = 1;
			break;
		case R.id.infolLayout:
			viewPageInfo.setCurrentItem(0);
			count = 1;
			break;
		case R.id.iv_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * arg0 :当前页面，及你点击滑动的页面
	 */
	@Override
	public void onPageSelected(int arg0) {
		switch (arg0) {
		case 0:
			if (currentItem == 0) {
			} else if (currentItem == 1) {
				// Slides back from offSet*4 + bmWidth*2 to 0, which is 720 px with the numbers
				// above.
				animation = new TranslateAnimation(offSet * 4 + bmWidth * 2, 0, 0, 0);
			}
			count = 1;
			break;
		case 1:
			if (currentItem == 0) {
				// Slides right by offSet*4 + bmWidth, which is 150*4 + 60 = 660 px with the
				// numbers above.
				animation = new TranslateAnimation(0, offSet * 4 + bmWidth * 1, 0, 0);
			}
			count = 2;
			break;
		}
		// Recorded before animating, so the next selection knows which way to slide.
		currentItem = arg0;
		animation.setDuration(200);
		// Keeps the cursor at its end position after the animation finishes.
		animation.setFillAfter(true);
		cursors.startAnimation(animation);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void myOnItemClick(MsgUserListRespBean respBean) {
		// Badges show the exact count up to 99 and "99+" above that.
		if (respBean.getNoReadMessageNum() > 99) {
			infoTextNum.setText("99+");
		} else {
			infoTextNum.setText(String.valueOf(respBean.getNoReadMessageNum()));
		}
		if (respBean.getNoReadNoticeNum()>99) {
			exchangeTextNum.setText("99+");
		} else {
			exchangeTextNum.setText(String.valueOf(respBean.getNoReadNoticeNum()));
		}
	}

	@Override
	public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isLocalData) {

	}

	@Override
	public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {

	}
}
