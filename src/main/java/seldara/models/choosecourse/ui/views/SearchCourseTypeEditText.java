/*
 * A search box row: an EditText with a search keyboard action, a delete control shown while there
 * is text, and a cancel text. Pressing search or Enter normalizes the text to lower case with
 * spaces removed and hands it to OnSearchListener; the delete control clears the text, hides the
 * keyboard and reports through OnClearListener; cancel calls OnFinishListener. Only the
 * constructor with an AttributeSet inflates the layout and wires these views.
 */
package seldara.models.choosecourse.ui.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.system.SystemUtil;
import com.taltaren.R;

/**
 * @describe 课程搜索输入框
 * 
 */
public class SearchCourseTypeEditText extends RelativeLayout implements View.OnClickListener, TextWatcher {

	public SearchCourseTypeEditText(Context context) {
		super(context);
	}

	public SearchCourseTypeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflating with this as root returns this view, so view and this find the same children.
		view = LayoutInflater.from(context).inflate(R.layout.choose_course_search_title, this);

		editText = (EditText) view.findViewById(R.id.edTxt_input);
		editText.addTextChangedListener(this);
		editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// A soft-keyboard search action arrives with a null event, while a hardware Enter
				// arrives as separate down and up events; searching only on null or ACTION_DOWN
				// fires once per press, and returning true consumes both.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					// For example "Java Basics" becomes "javabasics"; only the space character is
					// removed, not tabs.
					if (searchListener != null && (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN))
						searchListener.onSearch(String.valueOf(editText.getText()).toLowerCase().replace(" ", ""));
					return true;
				}
				return false;
			}
		});
		lLytInputDelete = (LinearLayout) view.findViewById(R.id.lLyt_input_delete);
		lLytInputDelete.setVisibility(View.GONE);
		lLytInputDelete.setOnClickListener(this);
		cancel = (TextView) findViewById(R.id.txt_cancel);
		cancel.setOnClickListener(this);
	}
	
	public SearchCourseTypeEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected View view;
	protected EditText editText;
	protected LinearLayout lLytInputDelete;
	protected TextView cancel;
	protected OnSearchListener searchListener;
	protected OnClearListener clearListener;
	protected OnFinishListener onFinishListener;
	
	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
	
	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		// Shown for any non-empty text, even text of only spaces, whose keywords would be empty.
		if (!"".equals(charSequence.toString())) {
			lLytInputDelete.setVisibility(View.VISIBLE);
		} else {
			lLytInputDelete.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {}

	@Override
	public void onClick(View clickBtn) {
		switch (clickBtn.getId()) {
		case R.id.lLyt_input_delete:
			// 清除输入框内容
			if (clearListener != null){
				// Clearing happens only when a clear listener is set; the context must be an
				// Activity for the keyboard call, and the listener then receives empty keywords.
				editText.setText("");
				SystemUtil.hideSoftInputPad((Activity) getContext());
				clearListener.onClear(getKeyWords());
			}
			
			break;
			
		case R.id.txt_cancel:
			if (onFinishListener != null) {
				onFinishListener.finishAty();
			}
			break;
		}
	}
	
	/**
	 * Uses the same normalization as the search action, so search and clear listeners see keywords
	 * in one form.
	 */
	public String getKeyWords(){
		String keyWords = editText.getText().toString();
		if (keyWords == null) {
			keyWords = "";
		}
		keyWords = keyWords.toLowerCase().replace(" ", "");
		return keyWords;
	}

	public void setSearchListener(OnSearchListener searchListener){
		this.searchListener = searchListener;
	}

	public void setClearListener(OnClearListener clearListener){
		this.clearListener = clearListener;
	}
	
	public void setOnFinishListener(OnFinishListener onFinishListener) {
		this.onFinishListener = onFinishListener;
	}
	
	public void doSearch(String keyWords){
		// Passes keyWords through unchanged and needs a search listener to be set first.
		searchListener.onSearch(keyWords);
	}

	public interface OnSearchListener{
		void onSearch(String keyWords);
	}

	public interface OnClearListener{
		void onClear(String keyWords);
	}
	
	public interface OnFinishListener{
		void finishAty();
	}

}
