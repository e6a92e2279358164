/*
 * Draws a grid of answer-card cells, one per Answer, colours each by its answer state, and reports
 * taps as positions. setData inflates the cells, adds them as children and uses each Answer's id
 * as the cell's view id. onMeasure derives the cell size and column count from the widest child
 * and the available width, and onLayout places children row by row into those cells. onClick turns
 * a view id back into a position by subtracting the id of the first stored Answer, which every
 * constructor looks up.
 */
package seldara.models.gostudy.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltaren.R;

import java.util.List;

import seldara.bases.utils.StringUtil;
import seldara.models.gostudy.network.respmodels.Answer;

import org.litepal.crud.DataSupport;

public class AutoGridView extends ViewGroup implements View.OnClickListener {

	private List<Answer> mAnswers;
	private int mItemWidth;
	private int mItemHeight;
	public int mColumes;
	public int mRows;
	/**
	 * Id of the first Answer row in the database, subtracted from a tapped cell's id to get its
	 * position. For example, with stored ids 101 to 110 the first id is 101, so tapping the cell
	 * with id 104 reports 3. Each constructor calls getId on the lookup result, so a stored Answer
	 * must exist before this view is built.
	 */
	private int firstAnswerId = 1;
	private OnItemClickListener mOnitemClickListener;

	public AutoGridView(Context context) {
		super(context);
		firstAnswerId = DataSupport.findFirst(Answer.class).getId();
	}

	public AutoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		firstAnswerId = DataSupport.findFirst(Answer.class).getId();
	}

	public AutoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		firstAnswerId = DataSupport.findFirst(Answer.class).getId();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = mItemWidth;
		int height = mItemHeight;
		int row = 0;
		int column = 0;
		for (row = 0; row < mRows; row++) {
			for (column = 0; column < mColumes; column++) {
				// Children are placed in row-major order. Grid slots past the child count stay
				// empty, so the last row may be partial.
				int index = row * mColumes + column;
				if (index < getChildCount()) {
					View child = getChildAt(index);
					int left = width * column;
					int top = height * row;
					int right = left + width;
					int bottom = top + height;
					child.layout(left, top, right, bottom);
				}
			}
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
		int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
		int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
		int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
		// An AT_MOST limit is turned into EXACTLY at the full limit, so children are measured
		// against the whole available space.
		if (specWidthMode == MeasureSpec.AT_MOST) {
			specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidthSize, MeasureSpec.EXACTLY);
		}
		if (specHeightMode == MeasureSpec.AT_MOST) {
			specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeightSize, MeasureSpec.EXACTLY);
		}
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int measureWidth = specWidthSize;
		int childrenCount = getChildCount();
		int childWidthSize = 0;
		int childHeightSize = 0;
		for (int i = 0; i < childrenCount; i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			childWidthSize = Math.max(childWidthSize, width);
			childHeightSize = Math.max(childHeightSize, height);
		}
		mItemWidth = childWidthSize;
		mItemHeight = childHeightSize;
		// setData must run before the first measure, since mAnswers is read here.
		int itemCounts = mAnswers.size();
		// number of items that fit in one row
		int columns = Math.max(1, measureWidth / Math.max(1, mItemWidth));
		// With fewer items than fit, there is one row of items at the widest child's width.
		// Otherwise cells are widened to fill the row. For example, a width of 1000 with a widest
		// child of 180 gives 5 columns. Then 3 items take one row of 3 columns 180 wide, while 12
		// items get cells 200 wide and 3 rows.
		if (itemCounts < columns) {
			mColumes = itemCounts;
			mRows = 1;
		} else {
			mItemWidth = measureWidth / columns;
			mColumes = columns;
			// Rounds the row count up: 12 items in 5 columns give 2 full rows plus 1 partial row.
			mRows = (itemCounts % mColumes == 0 ? 0 : 1) + (itemCounts / mColumes);
		}
		setMeasuredDimension(mItemWidth * mColumes, mItemHeight * mRows);
	}

	class EngineGridItem {

		public View getView(int position, ViewGroup parent) {
			View view = createView(parent);
			bindView(position, view);
			return view;
		}

		private View createView(ViewGroup parent) {
			View view = LayoutInflater.from(getContext()).inflate(R.layout.item_answer_card, parent, false);
			return view;
		}

		private void bindView(int position, View view) {
			TextView tv_index = (TextView) view.findViewById(R.id.tv_answer_card_avg);
			Answer answer = mAnswers.get(position);
			tv_index.setText(answer.getTopicPosition());
			// An empty correctness mark falls back to whether any answer was given. A mark of "Y"
			// shows the correct background, and any other mark shows the error background.
			if (StringUtil.isEmpty(answer.getZhengque())) {
				if (StringUtil.isEmpty(answer.getAnswer())) {
					tv_index.setBackgroundResource(R.drawable.bg_card_no);
				} else {
					tv_index.setBackgroundResource(R.drawable.bg_card_yes);
				}
			} else {
				if (answer.getZhengque().equals("Y")) {
					tv_index.setBackgroundResource(R.drawable.bg_card_yes);
				} else {
					tv_index.setBackgroundResource(R.drawable.bg_card_error);
				}
			}
		}
	}

	public void setData(List<Answer> data) {
		this.mAnswers = data;
		// Cells are appended to any existing children, one per answer, in list order.
		for (int i = 0; i < this.mAnswers.size(); i++) {
			View v = new EngineGridItem().getView(i, this);
			v.setOnClickListener(this);
			v.setId(this.mAnswers.get(i).getId());
			addView(v);
		}
	}
	
	public static interface OnItemClickListener {
        void onItemClick(final int position);
    }

   public void setOnItemClickListener(OnItemClickListener listener){
	   this.mOnitemClickListener = listener;
   }

	@Override
	public void onClick(View v) {
		// A listener must be set before any cell is tapped, because it is called here without a
		// null check.
		int position=v.getId()-firstAnswerId;
		mOnitemClickListener.onItemClick(position);
	}

}
