/*
 * Renders a course-category tree as a single-select list. Level-0 nodes hide the icon area and get
 * a fixed left indent, while deeper nodes show it and keep the layout's padding. The adapter
 * remembers the last selected node and its select image across binds. Tapping a row's select area
 * clears that earlier selection, toggles the tapped node, hands a newly selected node to the
 * ChooseCourseFragment at index 1 of MainActivity, and slides the tree list out and hides it. The
 * context must be a MainActivity whose fragment 1 is a ChooseCourseFragment, or the casts throw
 * ClassCastException.
 */
package seldara.models.choosecourse.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.ui.AnimationUtil;
import com.taltaren.R;

import java.util.List;

import seldara.bases.activities.MainActivity;
import seldara.models.choosecourse.network.respmodels.Node;
import seldara.models.choosecourse.ui.fragment.ChooseCourseFragment;

public class CourseTypeTreeListViewAdapter<T> extends TreeListViewAdapter<T> {

    /**
     * The select image of whichever row currently shows oldNode. It is refreshed at bind time so
     * that it follows the node when views are recycled.
     */
    private ImageView oldCurrentView;
    private Node oldNode;

    public CourseTypeTreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel, 1);
    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.frag_choosecourse_type_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mIconlLyt = (LinearLayout) convertView
                    .findViewById(R.id.lLyt_choose_course_type_tree_isec);
            viewHolder.mIcon = (ImageView) convertView
                    .findViewById(R.id.img_choose_course_type_tree_isec);
            viewHolder.mText = (TextView) convertView
                    .findViewById(R.id.txt_choose_course_type_title);
            // The layout's padding is saved once per inflated view because level-0 rows overwrite
            // it, and a recycled view reused for a deeper level needs the original back.
            viewHolder.mTextPadding = new int[]{viewHolder.mText.getPaddingLeft(), viewHolder.mText.getPaddingTop(),
                    viewHolder.mText.getPaddingRight(), viewHolder.mText.getPaddingBottom()};
            viewHolder.mSelectlLyt = (LinearLayout) convertView
                    .findViewById(R.id.lLyt_choose_course_type_select);
            viewHolder.mTreeSelect = (ImageView) convertView
                    .findViewById(R.id.img_choose_course_type_tree_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (node.getLevel() == 0) {
            viewHolder.mIconlLyt.setVisibility(View.GONE);
            // Converts 20.5dp to pixels, for example 41px at a density of 2.0; the int cast
            // truncates any fraction.
            viewHolder.mText.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20.5f, mContext.getResources().getDisplayMetrics()), 0, 0, 0);
        } else {
            viewHolder.mIconlLyt.setVisibility(View.VISIBLE);
            viewHolder.mText.setPadding(viewHolder.mTextPadding[0], viewHolder.mTextPadding[1],
                    viewHolder.mTextPadding[2], viewHolder.mTextPadding[3]);
        }
        // An icon value of -1 means the node has no icon, so the image is hidden but still keeps
        // its space in the layout.
        if (node.getIcon() == -1) {
            viewHolder.mIcon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mIcon.setVisibility(View.VISIBLE);
            viewHolder.mIcon.setImageResource(node.getIcon());
        }

        viewHolder.mText.setText(node.getName());
        viewHolder.mTreeSelect.setImageResource(node.isSelectNode()
                ? R.drawable.choose_course_type_tree_select_pressed : R.drawable.choose_course_type_tree_select_normal);
        // When a recycled view now shows the remembered node, oldCurrentView is pointed at this
        // view's image so that a later deselect updates what is actually on screen.
        if (node == oldNode) {
            oldCurrentView = viewHolder.mTreeSelect;
        }
        viewHolder.mTreeSelect.setTag(R.id.img_choose_course_type_tree_select, position);
        viewHolder.mSelectlLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares by id as well as by reference. Tapping the node that is already
                // selected therefore skips the toggle and the collapse, and only the fragment
                // update at the end still runs.
                final boolean alreadySelected = null != oldNode && oldNode.getId() == node.getId() && oldNode.isSelectNode();
                /** 重置前一个选择的node的选择状态和图片 */
                if (!alreadySelected && null != oldNode && oldNode.isSelectNode()) {
                    // Clearing the earlier node first keeps at most one node selected through this
                    // adapter.
                    oldNode.setIsSelectNode(false);
                    oldCurrentView.setImageResource(R.drawable.choose_course_type_tree_select_normal);
                }
                if (alreadySelected) {
                    return;
                } else {
                    // A selected node that is not the remembered one is turned off by the tap
                    // instead of being selected again.
                    if (node.isSelectNode()) {
                        /** 当前选择状态为选中时 */
                        node.setIsSelectNode(false);
                        viewHolder.mTreeSelect.setImageResource(R.drawable.choose_course_type_tree_select_normal);
                    } else {
                        /** 当前选择状态为非选中时 */
                        viewHolder.mTreeSelect.setImageResource(R.drawable.choose_course_type_tree_select_pressed);
                        node.setIsSelectNode(true);

                        /** 选择的课程分类传值到课程页 */
                        ((ChooseCourseFragment) ((MainActivity) mContext).getFragment(1)).courseType(node);

                    }
                    // In both branches the tree animates out over 500 ms and is hidden, and the
                    // tapped node becomes the remembered one even when this tap just turned it
                    // off.
                    AnimationUtil.slideUpOut(mTree, 500L, 0L);
                    mTree.setVisibility(View.GONE);

                    oldCurrentView = viewHolder.mTreeSelect;
                    oldNode = node;
                }

                ((ChooseCourseFragment) ((MainActivity) mContext).getFragment(1)).updateMiddleContent(node);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views plus the padding the layout originally gave the title.
     */
    private class ViewHolder {
        ImageView mIcon;
        ImageView mTreeSelect;
        TextView mText;
        LinearLayout mIconlLyt, mSelectlLyt;
        int[] mTextPadding;
    }

}
