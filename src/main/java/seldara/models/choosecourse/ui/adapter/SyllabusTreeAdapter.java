/*
 * Renders a course syllabus as a tree list and inflates a new row on every bind. Root rows get a
 * tree background and, when the SyllabusTreeUtil instance for this context and list reports that
 * arrows should show, a back icon whose tap calls upThreeLevel; otherwise they show the node's own
 * icon. Leaf rows show a fixed type icon and hide the arrow, and expanded non-leaf rows switch to
 * the unfold arrow. addExtraNode inserts a child under a visible node, rebuilds the visible list
 * from the full node list and refreshes the view.
 */
package seldara.models.choosecourse.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltaren.R;

import java.util.List;

import seldara.models.choosecourse.network.respmodels.Node;
import seldara.models.choosecourse.utils.SyllabusTreeUtil;
import seldara.models.choosecourse.utils.TreeHelper;

public class SyllabusTreeAdapter<T> extends TreeListViewAdapter<T> {
    /**
     * A separate reference to the list, passed to every SyllabusTreeUtil.getInstance call.
     */
    private ListView tree;

    public SyllabusTreeAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel) throws IllegalArgumentException,
            IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel, 2);
        this.tree = mTree;
    }

    @Override
    public View getConvertView(final Node node, final int position,
                               View convertView, ViewGroup parent) {
        // Because each bind inflates afresh, a visibility change on one row never carries over to
        // another.
        convertView = mInflater.inflate(
                R.layout.frag_choosecourse_detail_syllabus_list_item, parent, false);
        ImageView mIcon = (ImageView) convertView
                .findViewById(R.id.img_syllabus_shrink);
        TextView mText = (TextView) convertView
                .findViewById(R.id.txt_syllabus_title);
        ImageView mArrows = (ImageView) convertView
                .findViewById(R.id.img_syllabus_shrink_arrows);
        LinearLayout syllabusShrinkLayout = (LinearLayout) convertView.findViewById(R.id.lLyt_syllabus_shrink);
        // A -1 icon leaves the slot invisible, although the leaf checks below still show the type
        // icon for a leaf.
        if (node.getIcon() == -1) {
            mIcon.setVisibility(View.INVISIBLE);
        } else {
            if (node.getParent() == null) {
                convertView.setBackground(mContext.getResources().getDrawable(R.drawable.choose_course_syllabus_detail_tree_bg));
                if (SyllabusTreeUtil.getInstance(mContext, tree).isShowArrows()) {
                    mIcon.setVisibility(View.VISIBLE);
                    mIcon.setImageResource(R.drawable.choose_course_details_tree_back);
                    syllabusShrinkLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SyllabusTreeUtil.getInstance(mContext, tree).upThreeLevel();
                        }
                    });
                }else{
                    mIcon.setVisibility(View.VISIBLE);
                    mIcon.setImageResource(node.getIcon());
                }
            } else {
                // A non-leaf child gets its image set but stays invisible, and leaf children are
                // left to the checks below.
                if (!node.isLeaf()) {
                    mIcon.setVisibility(View.INVISIBLE);
                    mIcon.setImageResource(node.getIcon());
                }
            }
        }

        // Leaves are handled the same way whether expanded or not, and a collapsed non-leaf keeps
        // the arrow image from the layout.
        if (node.isExpand()) {
            if (node.isLeaf()) {
                mIcon.setVisibility(View.VISIBLE);
                mIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_type_normal);
                mArrows.setVisibility(View.INVISIBLE);
            } else {
                mArrows
                        .setImageResource(R.drawable.frag_choosecourse_detail_syllabus_unfold_arrows);
            }
        } else {
            if (node.isLeaf()) {
                mIcon.setVisibility(View.VISIBLE);
                mIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_type_normal);
                mArrows.setVisibility(View.INVISIBLE);
            }
        }
        mText.setText(node.getName());
        return convertView;
    }

    /**
     * The position indexes mVisibleNodes, not mAllNodes. The new child gets id -1 and the parent's
     * id, and is inserted directly after its parent in mAllNodes, which puts it ahead of the
     * parent's earlier children there even though it is appended last to getChildren. Each call
     * adds another node, even with a label already used.
     */
    public void addExtraNode(int position, String label) {
        Node pNode = mVisibleNodes.get(position);
        int indexOf = mAllNodes.indexOf(pNode);
        Node node = new Node(-1, pNode.getId(), label, Integer.valueOf(2));
        node.setParent(pNode);
        pNode.getChildren().add(node);
        mAllNodes.add(indexOf + 1, node);
        // The visible list is recomputed from mAllNodes rather than edited in place, and the view
        // is then refreshed.
        mVisibleNodes = TreeHelper.filterVisibleNodes(mAllNodes, 2);
        notifyDataSetChanged();
    }

}
