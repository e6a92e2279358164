/*
 * Abstract base for group rows of the course detail expandable list; its only work is passing the
 * row's root view to ParentViewHolder.
 */
package seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6;

import android.view.View;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

/**
 * 课程详情父节点基类
 */
public abstract class CourseDetailBaseGroupViewHolderV6 extends ParentViewHolder
{
    /**
     * CourseDetailBaseGroupViewHolderV6 构造器
     *
     * @param topView
     */
    public CourseDetailBaseGroupViewHolderV6(View topView)
    {
        super(topView);
    }
}
