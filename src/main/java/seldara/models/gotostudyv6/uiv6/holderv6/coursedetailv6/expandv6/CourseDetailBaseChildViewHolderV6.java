/*
 * Abstract base for child rows of the course detail expandable list; its only work is passing the
 * row's root view to ChildViewHolder.
 */
package seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6;

import android.view.View;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

/**
 * 课程详情子节点基类
 */
public abstract class CourseDetailBaseChildViewHolderV6 extends ChildViewHolder
{
    /**
     * CourseDetailBaseChildViewHolderV6 构造器
     *
     * @param topView
     */
    public CourseDetailBaseChildViewHolderV6(View topView)
    {
        super(topView);
    }
}
