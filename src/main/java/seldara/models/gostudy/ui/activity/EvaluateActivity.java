/*
 * Shows a course-rating screen with five rows of five numbered image buttons plus a free-text box,
 * and submits the rating to the server. Five int fields hold the current score of each row.
 * initData seeds them from Intent string extras, and isVisib paints the matching button in each
 * row as pressed. Each later button click in onClick overwrites one score and repaints its row.
 * The submit click checks that all five scores are above zero and builds an EvaluatesReqModel from
 * them, the text box, the user token and the productId extra, then hands it to the inherited
 * sendRequest; the base class later calls onResponseSucceed, which toasts the reply and closes the
 * screen.
 */
package seldara.models.gostudy.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseActivity;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.network.reqmodels.EvaluatesReqModel;
import seldara.models.gostudy.network.respmodels.EvaluatesRespModel;

public class EvaluateActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Back arrow in the title area; its click finishes the activity with only an exit animation.
	 */
	private ImageView iv_left;
	/**
	 * Submit control, a clickable layout rather than a button; its click runs validation and sends
	 * the request.
	 */
	private LinearLayout lLyt_add_course ;
	/**
	 * Five rows of five buttons each, one row per score field; button N in a row stands for score
	 * N and gets the numN press or normal background, so exactly one button per row looks pressed
	 * once that row has a value from 1 to 5.
	 */
	private ImageView contentImageView1,contentImageView2,contentImageView3,contentImageView4,contentImageView5,massImageView1,massImageView2,massImageView3,massImageView4,massImageView5,qualityImageView1,qualityImageView2,qualityImageView3,qualityImageView4,qualityImageView5,hourImageView1,hourImageView2,hourImageView3,hourImageView4,hourImageView5,designImageView1,designImageView2,designImageView3,designImageView4,designImageView5;
	/**
	 * Current score per row, 0 meaning not rated yet; valid ratings are 1 to 5, and these values
	 * are what the submit branch validates and copies into the request.
	 */
	private int content,mass,quality,hour,design;
    /**
     * Free-text comment; its text is read only at submit time and may be empty, since nothing
     * checks its length.
     */
    private EditText evaluateEditText;

	/**
	 * Sets up the window style and layout, then wires views, listeners and initial scores in that
	 * order.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyTransparentStyle();
		setContentView(R.layout.activity_evaluate);
		onSetStatusBarColor(getResources().getColor(R.color.learningTitle));
		// Order matters: initListener and initData both dereference the view fields that initView
		// fills, so calling either one first would throw a NullPointerException.
		initView();
		initListener();
		initData();
	}

	/**
	 * Looks up every view by id from activity_evaluate; each id must exist in that layout, or the
	 * field stays null and the later setOnClickListener call fails.
	 */
	private void initView() {
		contentImageView1 = (ImageView) findViewById(R.id.contentImageView1);
		contentImageView2 = (ImageView) findViewById(R.id.contentImageView2);
		contentImageView3 = (ImageView) findViewById(R.id.contentImageView3);
		contentImageView4 = (ImageView) findViewById(R.id.contentImageView4);
		contentImageView5 = (ImageView) findViewById(R.id.contentImageView5);

		massImageView1 = (ImageView) findViewById(R.id.massImageView1);
		massImageView2 = (ImageView) findViewById(R.id.massImageView2);
		massImageView3 = (ImageView) findViewById(R.id.massImageView3);
		massImageView4 = (ImageView) findViewById(R.id.massImageView4);
		massImageView5 = (ImageView) findViewById(R.id.massImageView5);

		qualityImageView1 = (ImageView) findViewById(R.id.qualityImageView1);
		qualityImageView2 = (ImageView) findViewById(R.id.qualityImageView2);
		qualityImageView3 = (ImageView) findViewById(R.id.qualityImageView3);
		qualityImageView4 = (ImageView) findViewById(R.id.qualityImageView4);
		qualityImageView5 = (ImageView) findViewById(R.id.qualityImageView5);

		hourImageView1 = (ImageView) findViewById(R.id.hourImageView1);
		hourImageView2 = (ImageView) findViewById(R.id.hourImageView2);
		hourImageView3 = (ImageView) findViewById(R.id.hourImageView3);
		hourImageView4 = (ImageView) findViewById(R.id.hourImageView4);
		hourImageView5 = (ImageView) findViewById(R.id.hourImageView5);

		designImageView1 = (ImageView) findViewById(R.id.designImageView1);
		designImageView2 = (ImageView) findViewById(R.id.designImageView2);
		designImageView3 = (ImageView) findViewById(R.id.designImageView3);
		designImageView4 = (ImageView) findViewById(R.id.designImageView4);
		designImageView5 = (ImageView) findViewById(R.id.designImageView5);

		// Container that acts as the submit button, handled in the lLyt_add_course case of
		// onClick.
		lLyt_add_course = (LinearLayout) findViewById(R.id.lLyt_add_course);

		evaluateEditText = (EditText) findViewById(R.id.evaluateEditText);
		//让输入法不会自动弹出
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides any soft keyboard already attached to the edit text's window, so the screen opens
		// with the rating rows visible.
		imm.hideSoftInputFromWindow(evaluateEditText.getWindowToken(), 0);

		iv_left = (ImageView)findViewById( R.id.iv_left);
	}

	/**
	 * Routes all 25 rating buttons, the submit layout and the back arrow to the single onClick
	 * below, which tells them apart by view id.
	 */
	private void initListener() {
		contentImageView1.setOnClickListener(this);
		contentImageView2.setOnClickListener(this);
		contentImageView3.setOnClickListener(this);
		contentImageView4.setOnClickListener(this);
		contentImageView5.setOnClickListener(this);
		// Registered among the content buttons, but it is the submit control, not a rating button.
		lLyt_add_course.setOnClickListener(this);
		massImageView1.setOnClickListener(this);
		massImageView2.setOnClickListener(this);
		massImageView3.setOnClickListener(this);
		massImageView4.setOnClickListener(this);
		massImageView5.setOnClickListener(this);
		qualityImageView1.setOnClickListener(this);
		qualityImageView2.setOnClickListener(this);
		qualityImageView3.setOnClickListener(this);
		qualityImageView4.setOnClickListener(this);
		qualityImageView5.setOnClickListener(this);
		hourImageView1.setOnClickListener(this);
		hourImageView2.setOnClickListener(this);
		hourImageView3.setOnClickListener(this);
		hourImageView4.setOnClickListener(this);
		hourImageView5.setOnClickListener(this);
		designImageView1.setOnClickListener(this);
		designImageView2.setOnClickListener(this);
		designImageView3.setOnClickListener(this);
		designImageView4.setOnClickListener(this);
		designImageView5.setOnClickListener(this);
		// Without this, the back arrow would do nothing, because onClick is the only place that
		// handles R.id.iv_left.
		iv_left.setOnClickListener(this);
	}

	/**
	 * Reads the five starting scores from the launching Intent as strings and parses them. Each
	 * extra must be a decimal integer string; a missing extra or a non-numeric one makes
	 * Integer.valueOf throw NumberFormatException and onCreate fails. Passing "0" starts a row
	 * unrated.
	 */
	private void initData(){
		// Integer.valueOf returns an Integer that is auto-unboxed into the int field.
		content = Integer.valueOf(getIntent().getStringExtra("content"));
		mass = Integer.valueOf(getIntent().getStringExtra("mass"));
		hour = Integer.valueOf(getIntent().getStringExtra("hour"));
		quality  = Integer.valueOf(getIntent().getStringExtra("quality"));
		design = Integer.valueOf(getIntent().getStringExtra("design"));
		// Repaints all five rows from the parsed values so a previously saved rating shows as
		// pressed when the screen opens.
		isVisib(content,mass,hour,quality,design);
	}

	/**
	 * For each of the five scores, marks button N as pressed and the other four as normal. Rows
	 * are handled independently by five separate if chains. A value outside 1 to 5, such as 0 or
	 * 6, matches no branch, so that row keeps the backgrounds from the layout.
	 */
	private void isVisib(int content, int mass, int hour, int quality, int design) {
		// Example: content 3 hits this chain's third branch, giving button 3 the num3 press
		// background and buttons 1, 2, 4 and 5 their normal backgrounds.
		if (content==1){
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (content==2){
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (content==3){
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (content==4){
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (content==5){
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
		}
		// Same five-way pattern for mass; the order of calls inside a branch does not matter,
		// since each branch sets all five buttons of the row.
		if (mass==1){
			massImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (mass==2){
			massImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);

		}else if (mass==3){
			massImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (mass==4){
			massImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (mass==5){
			massImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
		}
		// quality row; note that it is checked before hour here, while onClick validates hour
		// before quality.
		if (quality==1){
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (quality==2){
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (quality==3){
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (quality==4){
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (quality==5){
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
		}
		// hour row, painted with the same numN drawables as every other row.
		if (hour==1){
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (hour==2){
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (hour==3){
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (hour==4){
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (hour==5){
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
		}
		// design row, the last of the five independent chains.
		if (design==1){
			designImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (design==2){
			designImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (design==3){
			designImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (design==4){
			designImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		}else if (design==5){
			designImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
		}
	}

	/**
	 * Single click handler for every wired view, dispatching on view id; Java switch on R.id
	 * constants requires them to be compile-time constants, as in an app module.
	 */
	@Override
	public void onClick(View v) {
		// Any view id not listed below falls to the default branch and is ignored.
		switch (v.getId()) {
			// Submit path: first a toast naming the first unrated row, then a separate send check.
			case R.id.lLyt_add_course:
				//添加评论事件
				if (content==0){
					// The else-if chain means at most one toast appears per click, naming the
					// first zero score in the order content, mass, hour, quality, design. Example:
					// content 4 and mass 0 gives only the mass message, even if hour is also 0.
					ToastManager.show(getApplicationContext(), "没有对课程内容实用性评价");
				}else if (mass==0){
					ToastManager.show(getApplicationContext(), "没有对逻辑结构合理性评价");
				}else if (hour==0){
					ToastManager.show(getApplicationContext(), "没有对课程时长适中性评价");
				}else if (quality==0){
					ToastManager.show(getApplicationContext(), "没有对课程设计趣味性评价");
				}else if (design==0){
					ToastManager.show(getApplicationContext(), "没有对课程制作精致度评价");
				}
				// This check is separate from the toast chain, so it must stay in step with it.
				// Example: all five at 3 skips every toast and sends; any zero skips the send. A
				// negative score shows no toast and is not sent, and a value above 5 counts as
				// rated.
				if (content>0&&mass>0&&quality>0&&hour>0&&design>0){
					setHideRequestDialog(false);
					// The endpoint is the server base string joined with the add_Evaluate path
					// string, both from string resources.
					String reqURL = getString(R.string.Url_Server) + getString(R.string.add_Evaluate);
					// Request options for the base network layer: form-style access, the field
					// name "data" for the JSON payload, and the timeout pair given as passed.
					OptionalRequestParams requestParams = new OptionalRequestParams();
					requestParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
					requestParams.setSecurityConfig(SecurityConfig.newInstance(0));
					requestParams.setKeyOfJsonData("data");
					requestParams.setTimeoutValues(new int[]{-1, 8000});
					// Fills the request model from the current screen state; the token comes from
					// the application's stored user info.
					EvaluatesReqModel evaluatesReqModel = new EvaluatesReqModel();
					evaluatesReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
					// productId must be present as a string extra holding an integer;
					// Integer.parseInt throws NumberFormatException if it is missing or
					// non-numeric, which crashes this click handler.
					evaluatesReqModel.setProductId(Integer.parseInt(getIntent().getExtras().getString("productId")));
					// The comment text is sent as typed, including an empty string if nothing was
					// entered.
					evaluatesReqModel.setText(evaluateEditText.getText().toString());
					// Score mapping to request fields: content goes to contentscore, mass to
					// qualityscore, hour to coursedurationscore, quality to teacherqualityscore,
					// design to courseproductionscore. Keep this mapping in mind when reading the
					// server-side fields.
					evaluatesReqModel.setContentscore(content);
					evaluatesReqModel.setQualityscore(mass);
					evaluatesReqModel.setCoursedurationscore(hour);
					evaluatesReqModel.setTeacherqualityscore(quality);
					evaluatesReqModel.setCourseproductionscore(design);
					// Asynchronous send; the reply is parsed as EvaluatesRespModel and delivered
					// to onResponseSucceed or onResponseFailed below. A second tap before the
					// reply would send a second request, since nothing here disables the submit
					// control.
					sendRequest(RequestWrapper.newInstance(reqURL, evaluatesReqModel, requestParams),
							ResponseWrapper.newInstance(EvaluatesRespModel.class, null, null));
				}
				break;
			// Each rating case sets the clicked button to pressed, stores its number in the row's
			// field, and resets the row's other four buttons, matching the isVisib branches, so
			// tapping another number moves the selection.
			case R.id.contentImageView1:
				contentImageView1.setBackgroundResource(R.drawable.num1_bg_press);
				// Setting the field here is what submit reads later; repainting alone would not
				// change the sent score.
				content = 1;
				contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.contentImageView2:
				contentImageView2.setBackgroundResource(R.drawable.num2_bg_press);
				content = 2;
				contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.contentImageView3:
				contentImageView3.setBackgroundResource(R.drawable.num3_bg_press);
				content = 3;
				contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.contentImageView4:
				contentImageView4.setBackgroundResource(R.drawable.num4_bg_press);
				content = 4;
				contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.contentImageView5:
				contentImageView5.setBackgroundResource(R.drawable.num5_bg_press);
				content = 5;
				contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				break;
			// mass row cases, same pattern with scores 1 to 5.
			case R.id.massImageView1:
				massImageView1.setBackgroundResource(R.drawable.num1_bg_press);
				mass = 1;
				massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.massImageView2:
				massImageView2.setBackgroundResource(R.drawable.num2_bg_press);
				mass = 2;
				massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);

				break;
			case R.id.massImageView3:
				massImageView3.setBackgroundResource(R.drawable.num3_bg_press);
				mass = 3;
				massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.massImageView4:
				massImageView4.setBackgroundResource(R.drawable.num4_bg_press);
				mass = 4;
				massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.massImageView5:
				massImageView5.setBackgroundResource(R.drawable.num5_bg_press);
				mass = 5;
				massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				break;
			// quality row cases; tapping the already pressed button just sets the same value
			// again.
			case R.id.qualityImageView1:
				qualityImageView1.setBackgroundResource(R.drawable.num1_bg_press);
				quality = 1;
				qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.qualityImageView2:
				qualityImageView2.setBackgroundResource(R.drawable.num2_bg_press);
				quality = 2;
				qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.qualityImageView3:
				qualityImageView3.setBackgroundResource(R.drawable.num3_bg_press);
				quality = 3;
				qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.qualityImageView4:
				qualityImageView4.setBackgroundResource(R.drawable.num4_bg_press);
				quality = 4;
				qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.qualityImageView5:
				qualityImageView5.setBackgroundResource(R.drawable.num5_bg_press);
				quality = 5;
				qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				break;
			// hour row cases.
			case R.id.hourImageView1:
				hourImageView1.setBackgroundResource(R.drawable.num1_bg_press);
				hour = 1;
				hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.hourImageView2:
				hourImageView2.setBackgroundResource(R.drawable.num2_bg_press);
				hour = 2;
				hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.hourImageView3:
				hourImageView3.setBackgroundResource(R.drawable.num3_bg_press);
				hour = 3;
				hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.hourImageView4:
				hourImageView4.setBackgroundResource(R.drawable.num4_bg_press);
				hour = 4;
				hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.hourImageView5:
				hourImageView5.setBackgroundResource(R.drawable.num5_bg_press);
				hour = 5;
				hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				break;
			// design row cases, the last rating row.
			case R.id.designImageView1:
				designImageView1.setBackgroundResource(R.drawable.num1_bg_press);
				design = 1;
				designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.designImageView2:
				designImageView2.setBackgroundResource(R.drawable.num2_bg_press);
				design = 2;
				designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.designImageView3:
				designImageView3.setBackgroundResource(R.drawable.num3_bg_press);
				design = 3;
				designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.designImageView4:
				designImageView4.setBackgroundResource(R.drawable.num4_bg_press);
				design = 4;
				designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
				break;
			case R.id.designImageView5:
				designImageView5.setBackgroundResource(R.drawable.num5_bg_press);
				design = 5;
				designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
				designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
				designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
				designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
				break;
			// Back arrow: closes without sending anything, so any changed scores are discarded.
			case R.id.iv_left:
				super.finish();
				// Here only an exit animation is given (0 for enter), unlike finishActivity, which
				// supplies both enter and exit animations.
				overridePendingTransition(0, R.anim.push_right);
				break;
			default:
				break;
		}
	}
	/**
	 * Called by the base class when a request succeeds, possibly from a cache given the isCache
	 * flag. The superclass call runs first so its shared handling is kept.
	 */
	@Override
	public void onResponseSucceed(RequestModel request, ResponseModel result, boolean isCache) {
		super.onResponseSucceed(request, result, isCache);
		// Only reacts to the evaluation request, since other request types may reach this shared
		// callback.
		if (request instanceof EvaluatesReqModel){
			// The cast relies on the response having been registered as EvaluatesRespModel in
			// sendRequest; a different result type here would throw ClassCastException.
			EvaluatesRespModel respModel  = (EvaluatesRespModel) result;
			// Shows whatever getList returns as the toast message, then leaves the screen.
			ToastManager.show(getApplicationContext(), respModel.getList());
			// Closing only on success keeps the user's scores and text on screen if the request
			// fails.
			finishActivity();
		}

	}

	/**
	 * Failure leaves handling to the superclass; the screen stays open with its current scores, so
	 * the user can tap submit again.
	 */
	@Override
	public void onResponseFailed(RequestModel request, AccessResult result) {
		super.onResponseFailed(request, result);

	}
	//模拟关闭Activity的效果
	private void finishActivity() {
		// Finishes this activity and then sets the transition, so the slide animation applies to
		// this close.
		finish();
		// push_left_in is used for the screen being returned to and push_right_out for this one
		// leaving.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}
	/**
	 * Overrides the base class hook with an empty body, so calling finishNow on this activity does
	 * nothing.
	 */
	@Override
	protected void finishNow() {

	}


}
