/*
 * Shows a countdown from a given number of milliseconds in six single-digit TextViews laid out as
 * HH MM SS. setStartTime splits the value into days, hours, minutes and seconds and fills all six
 * digits. open schedules a one-second TimerTask, which counts only while start has set isRunning,
 * and pause clears that flag. The timer thread decrements the shared fields while holding the
 * view's lock and posts messages to a Handler created on the thread that built the view. The
 * Handler redraws the seconds, minutes or hours pair and, at zero, pauses and calls the finish
 * listener. stop cancels the Timer, after which open does nothing.
 */
package seldara.models.gostudy.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 可以直接设置开始时间的倒计时
 */
public class CountView extends LinearLayout {

	private Timer timer;
	private TextView tvHourA, tvHourB, tvMinA, tvMinB, tvSecA, tvSecB;
	/**
	 * Volatile because start and pause write it on one thread while the timer thread reads it.
	 */
	private volatile boolean isRunning = false;
	private boolean hasStart = false;
	private long startTime;
	private List<TextView> timeViews;
	private long seconds, minutes, hours, days;

	public CountView(Context context) {
		this(context, null);
	}

	public CountView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CountView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater.from(context).inflate(R.layout.view_count_down, this, true);

		timeViews = new ArrayList<TextView>();
		timer = new Timer();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The digit views are found only here, and Android calls this only after inflating the
		// view from XML, so the digit fields stay null otherwise. The list order of hours, minutes
		// then seconds matches the six characters from ms2str.
		if (timeViews != null) {
			timeViews.add(tvHourA = (TextView) findViewById(R.id.tv_cd_hour_a));
			timeViews.add(tvHourB = (TextView) findViewById(R.id.tv_cd_hour_b));
			timeViews.add(tvMinA = (TextView) findViewById(R.id.tv_cd_min_a));
			timeViews.add(tvMinB = (TextView) findViewById(R.id.tv_cd_min_b));
			timeViews.add(tvSecA = (TextView) findViewById(R.id.tv_cd_sec_a));
			timeViews.add(tvSecB = (TextView) findViewById(R.id.tv_cd_sec_b));
		}

	}

	/**
	 * Call this after inflation so that setTextView has its six views. The display ignores days.
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
		this.currentTime = this.startTime;
		setTextView(ms2str(currentTime));
	}

	/**
	 * 打开倒计时
	 */
	public void open() {
		if (timer != null) {
			// A TimerTask can be scheduled only once, so a second open throws
			// IllegalStateException; after stop, timer is null and open does nothing.
			timer.schedule(task, 0, 1000);
			hasStart = true;
		}
	}

	/**
	 * 启动计时器
	 */
	public void start() {
		// Ticks fire every second from open onward, but they change the time only while this flag
		// is set.
		isRunning = true;
	}

	/**
	 * 暂停计时器 该暂停不会清空数据
	 */
	public void pause() {
		isRunning = false;
	}

	/**
	 * 关闭倒计时
	 */
	public void stop() {
		if (timer != null) {
			// A cancelled Timer cannot be reused and the field is cleared, so the countdown cannot
			// be reopened.
			timer.cancel();
			timer = null;
			hasStart = false;
		}
	}

	private TimerTask task = new TimerTask() {

		@Override
		public void run() {
			synchronized (CountView.this) {
			if (isRunning) {
				// Borrows downward through the fields. For example, from 01:00:00 the seconds go
				// to -1 and wrap to 59, the minutes wrap the same way, and the hours drop to 0,
				// giving 00:59:59. The posted messages read the fields when handled, not when
				// sent.
				seconds--;
				mHandler.sendEmptyMessage(0);
				if (seconds < 0) {
					seconds = 59;
					mHandler.sendEmptyMessage(0);

					minutes--;
					mHandler.sendEmptyMessage(1);
					if (minutes < 0) {
						minutes = 59;
						mHandler.sendEmptyMessage(1);

						hours--;
						mHandler.sendEmptyMessage(2);
						// Days are tracked for the zero check only and are never shown.
						if (hours < 0) {
							hours = 23;
							days--;
						}
					}
				}

			}
			}
		}

	};

	private long currentTime;

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Reaching zero days and 00:00:00 pauses the countdown and notifies the listener, if one is set.
			synchronized (CountView.this) {
			// The check runs on every message, before the redraw. For example, from 00:00:01 one
			// tick sets seconds to 0, and handling that message pauses the countdown and calls the
			// listener.
			if (days == 0 && hours == 0 && minutes == 0 && seconds == 0) {
				pause();
				if (listener != null)
					listener.onCountDownFinish();
			}
			switch (msg.what) {
			case 0:
				// Pads single digits with a leading "0", so the value always has two characters
				// for the A and B views.
				String secStr = seconds < 10 ? ("0" + seconds) : ("" + seconds);
				tvSecA.setText("" + secStr.charAt(0));
				tvSecB.setText("" + secStr.charAt(1));
				break;
			case 1:
				String minStr = minutes < 10 ? ("0" + minutes) : ("" + minutes);
				tvMinA.setText("" + minStr.charAt(0));
				tvMinB.setText("" + minStr.charAt(1));
				break;
			case 2:
				String hourStr = hours < 10 ? ("0" + hours) : ("" + hours);
				tvHourA.setText("" + hourStr.charAt(0));
				tvHourB.setText("" + hourStr.charAt(1));
				break;
			default:
				break;
			}
			}
		}

	};

	private String ms2str(long ms) {
		// Example: 3,725,000 ms gives 0 days, 1 hour, 2 minutes and 5 seconds, returned as
		// "010205". Hours stay below 24 because whole days are removed first.
		days = ms / (1000 * 60 * 60 * 24);
		hours = (ms - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
		minutes = (ms - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
		seconds = (ms - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
		String hourStr = hours < 10 ? ("0" + hours) : ("" + hours);
		String minuStr = minutes < 10 ? ("0" + minutes) : ("" + minutes);
		String secoStr = seconds < 10 ? ("0" + seconds) : ("" + seconds);
		return hourStr + minuStr + secoStr;
	}

	private void setTextView(String timeStr) {
		// Relies on the six views and the six-character string lining up index by index.
		for (int i = 0; i < timeViews.size(); i++) {
			timeViews.get(i).setText("" + timeStr.charAt(i));
		}
	}

	/**
	 * Optional; when it is null, reaching zero only pauses the countdown.
	 */
	private OnCountDownFinshListener listener;

	/**
	 * 设置监听
	 * 
	 * @param listener
	 */
	public void setListener(OnCountDownFinshListener listener) {
		this.listener = listener;
	}

	/**
	 * 监听事件，倒计时完成执行的操作
	 */
	public static interface OnCountDownFinshListener {
		public void onCountDownFinish();
	}

}
