/*
 * Maps a holder name to a course detail view holder: each static method switches on the given
 * string and builds the one holder class it knows, wrapping the supplied row view. A name that
 * matches no case yields null.
 */
package seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.factoryv6;

import android.view.View;

import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailBaseChildViewHolderV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailBaseGroupViewHolderV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailChildVHV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailGroupVHV6;

/**
 * 课程详情holder工厂<br>
 */
public class ViewHolderFactoryV6
{
    //课程详情父节点
    private static final String COURSE_DETAIL_GROUP_HOLDR = "seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailGroupVHV6";
    //课程详情子节点
    private static final String COURSE_DETAIL_CHILD_HOLDER = "seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.expandv6.CourseDetailChildVHV6";

    /**
     * 父节点构建工厂方法
     */
    public static CourseDetailBaseGroupViewHolderV6 getGroupViewHolder(String groupViewHolderStr, View itemView)
    {
        CourseDetailBaseGroupViewHolderV6 baseGroupViewHolderV6 = null;
        // Only the exact fully qualified class name matches; a null string throws
        // NullPointerException, because a string switch calls hashCode on it.
        switch (groupViewHolderStr) {
            case COURSE_DETAIL_GROUP_HOLDR:
                baseGroupViewHolderV6 = new CourseDetailGroupVHV6(itemView);
                break;
        }

        // Still null here when the name matched no case.
        return baseGroupViewHolderV6;
    }

    /**
     * 子节点构建工厂方法
     */
    public static CourseDetailBaseChildViewHolderV6 getChilViewHolder(String childViewHolderStr, View itemView)
    {
        CourseDetailBaseChildViewHolderV6 baseChildViewHolderV6 = null;
        // Matches only the full name of CourseDetailChildVHV6; a null name throws
        // NullPointerException.
        switch (childViewHolderStr) {
            case COURSE_DETAIL_CHILD_HOLDER:
                baseChildViewHolderV6 = new CourseDetailChildVHV6(itemView);
                break;
        }
        // Null is returned for any unknown name.
        return  baseChildViewHolderV6;
    }
}
