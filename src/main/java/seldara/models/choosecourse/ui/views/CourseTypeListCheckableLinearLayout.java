/*
 * A row layout that keeps a checked flag and shows it by swapping between a pressed and a normal
 * background drawable, so a list that checks Checkable rows can mark the selected row.
 */
package seldara.models.choosecourse.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.taltaren.R;

/**
 * @describe 课程选择--树状分级列表-可选中的相对布局
 * 
 */
public class CourseTypeListCheckableLinearLayout extends RelativeLayout implements Checkable {
    private boolean mChecked; 

    public CourseTypeListCheckableLinearLayout(Context context, AttributeSet attrs) { 
        super(context, attrs); 
    } 

    @Override 
    public void setChecked(boolean checked) { 
        // The flag starts false, but no background is applied until the first setChecked call.
        mChecked = checked; 
        if (mChecked) { 
        	setBackgroundDrawable(getResources().getDrawable(R.drawable.choose_course_type_tree_select_pressed)); // 选中
		} else {
			setBackgroundDrawable(getResources().getDrawable(R.drawable.choose_course_type_tree_select_normal)); // 未选中
		}
    } 
    
    @Override
    public boolean isChecked() {  
        return mChecked; 
    } 

    @Override
    public void toggle() { 
        setChecked(!mChecked); 
    } 
}
