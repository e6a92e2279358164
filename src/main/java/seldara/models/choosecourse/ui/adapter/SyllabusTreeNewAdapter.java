/*
 * Shows a syllabus tree in a ListView and can add child nodes to it while it is shown.
 * getConvertView builds each row and picks its left and right icons from three things: the node's
 * level, whether it is expanded, and the type of its attached object (syllabus, course or
 * knowledge item). It also shortens the node name and stores the result back on the node.
 * addExtraNode and addExtraListNode insert nodes into mAllNodes right after a visible parent and
 * mark that parent expanded. They then rebuild mVisibleNodes with TreeHelper.filterVisibleNodes
 * and call notifyDataSetChanged so the list redraws. Their position arguments index mVisibleNodes,
 * so they must match the rows currently shown.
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

import java.util.ArrayList;
import java.util.List;

import seldara.models.choosecourse.network.respmodels.Node;
import seldara.models.choosecourse.network.respmodels.RespSyllabusCourseKnowledge;
import seldara.models.choosecourse.network.respmodels.RespSyllabusCourseModel;
import seldara.models.choosecourse.network.respmodels.RespSyllabusModel;
import seldara.models.choosecourse.utils.SyllabusTreeUtilsNew;
import seldara.models.choosecourse.utils.TreeHelper;

/** 教学大纲 */
public class SyllabusTreeNewAdapter<T> extends TreeListViewAdapter<T>{

    /**
     * These two icons are reassigned on every getConvertView call, so they always refer to the
     * views of the row built most recently.
     */
    private ImageView imgLeftIcon;
    private ImageView imgRightIcon;
    /**
     * Kept so level 0 rows can pass it to SyllabusTreeUtilsNew.getInstance.
     */
    private ListView tree;

    public SyllabusTreeNewAdapter(ListView tree, Context context, List<T> datas,
                                  int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException
    {
        // The trailing 2 matches the value both insert methods pass to
        // TreeHelper.filterVisibleNodes.
        super(tree,context, datas, defaultExpandLevel,2);
        this.tree = tree;
    }

    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent){

        // A fresh row is inflated on every call instead of reusing convertView, so every icon
        // state set below starts from the layout defaults.
        convertView = mInflater.inflate(R.layout.frag_choosecourse_detail_syllabus_list_item, parent,false);

        imgLeftIcon = (ImageView)convertView.findViewById(R.id.img_syllabus_shrink);
        TextView txtContent = (TextView)convertView.findViewById(R.id.txt_syllabus_title);
        imgRightIcon = (ImageView)convertView.findViewById(R.id.img_syllabus_shrink_arrows);
        LinearLayout linearLayout = (LinearLayout)convertView.findViewById(R.id.lLyt_syllabus_shrink);

        List<RespSyllabusCourseModel> list = null;
        // list is set only for syllabus objects, and knowledgeList only for course objects. The
        // branches below read each one only under the same instanceof check.
        if(node.getObject() instanceof RespSyllabusModel){
            list = new ArrayList<>();
            list = ((RespSyllabusModel)node.getObject()).getCourseServerList();
        }

        List<RespSyllabusCourseKnowledge> knowledgeList = null;
        if(node.getObject() instanceof RespSyllabusCourseModel){
            knowledgeList = new ArrayList<>();
            knowledgeList = ((RespSyllabusCourseModel)node.getObject()).getKnowledgeList();
            // A missing knowledge list becomes empty, so the size check below treats it as having
            // no children.
            if (knowledgeList == null) {
                knowledgeList = new ArrayList<>();
            }
        }

        // Level 0 rows get the tree background. When SyllabusTreeUtilsNew reports arrows, the row
        // turns into a back button whose click calls upThreeLevel; otherwise its icons follow the
        // expand state.
        if(node.getLevel() == 0) {
            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.choose_course_syllabus_detail_tree_bg));
            SyllabusTreeUtilsNew syllabusTreeUtilsNew = SyllabusTreeUtilsNew.getInstance(mContext,tree);
            if(syllabusTreeUtilsNew.isShowArrows()){
                imgLeftIcon.setVisibility(View.VISIBLE);
                imgLeftIcon.setImageResource(R.drawable.choose_course_details_tree_back);
                imgRightIcon.setVisibility(View.INVISIBLE);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SyllabusTreeUtilsNew.getInstance(mContext, tree).upThreeLevel();
                    }
                });
            } else {
                if (node.isExpand()) {
                    imgLeftIcon.setVisibility(View.VISIBLE);
                    imgLeftIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_unfold);
                    imgRightIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_unfold_arrows);
                } else {
                    imgLeftIcon.setVisibility(View.VISIBLE);
                    imgLeftIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_shrink);
                    imgRightIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_shrink_arrows);
                }
            }
        } else {
            // Rows below level 0 hide the left icon. The right arrow is hidden only when the node
            // is a leaf and its object's own child list is empty. For example, a leaf course that
            // holds 3 knowledge items still shows the arrow.
            if(node.isExpand()){
                imgLeftIcon.setVisibility(View.INVISIBLE);
                if(node.getObject() instanceof RespSyllabusModel){
                    if(node.isLeaf() && list.size() <= 0){
                        imgRightIcon.setVisibility(View.INVISIBLE);
                    } else {
                        imgRightIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_shrink_arrows);
                    }
                } else if(node.getObject() instanceof RespSyllabusCourseModel){
                    if(node.isLeaf() && knowledgeList.size() <= 0){
                        imgRightIcon.setVisibility(View.INVISIBLE);
                    } else {
                        imgRightIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_shrink_arrows);
                    }
                } else {
                    if(node.isLeaf()){
                        imgRightIcon.setVisibility(View.INVISIBLE);
                    } else {
                        imgRightIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_shrink_arrows);
                    }
                }


            } else {
                // Collapsed rows below level 0 follow the same arrow rule, except that knowledge
                // items also get a left icon for their resource type.
                imgLeftIcon.setVisibility(View.INVISIBLE);
                if(node.getObject() instanceof RespSyllabusModel){
                    if(node.isLeaf() && list.size() <= 0){
                        imgRightIcon.setVisibility(View.INVISIBLE);
                    } else {
                        imgRightIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_shrink_arrows);
                    }
                } else if(node.getObject() instanceof RespSyllabusCourseModel){
                    if(node.isLeaf() && knowledgeList.size() <= 0){
                        imgRightIcon.setVisibility(View.INVISIBLE);
                    } else {
                        imgRightIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_shrink_arrows);
                    }
                } else if(node.getObject() instanceof RespSyllabusCourseKnowledge){
                    RespSyllabusCourseKnowledge obj = (RespSyllabusCourseKnowledge)node.getObject();

                    // Only leaf knowledge items show a type icon on the left; non-leaf ones keep
                    // the arrow on the right.
                    if(node.isLeaf()){
                        imgLeftIcon.setVisibility(View.VISIBLE);
                        // The type is compared as a string, so any code other than "1", "2" or "3"
                        // falls through to the default icon.
                        switch (obj.getCourseResourceType()){
                            case "1":{
                                //视频
                                imgLeftIcon.setImageResource(R.drawable.choose_course_details_syllabus_video);
                            }break;
                            case "2":{
                                //文档
                                imgLeftIcon.setImageResource(R.drawable.choose_course_details_syllabus_doc);
                            }break;
                            case "3":{
                                //考试
                                imgLeftIcon.setImageResource(R.drawable.choose_course_details_syllabus_examination);
                            }break;
                            default:{
                                //默认图标
                                imgLeftIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_type_normal);
                            }
                        }
                        // The right icon is hidden first and shown again with the erji drawable
                        // only when the item is marked as listening.
                        imgRightIcon.setVisibility(View.INVISIBLE);
                        if(obj.isListening()){
                            imgRightIcon.setVisibility(View.VISIBLE);
                            imgRightIcon.setImageResource(R.drawable.erji);
                        }
                    } else {
                        imgRightIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_shrink_arrows);
                    }


                } else {
                    if(node.isLeaf()){
                        imgRightIcon.setVisibility(View.INVISIBLE);
                    } else {
                        imgRightIcon.setImageResource(R.drawable.frag_choosecourse_detail_syllabus_shrink_arrows);
                    }
                }
            }
        }

        // Removes every space and newline, then cuts the name to 15 characters plus "...". For
        // example, "Chapter One Introduction" becomes "ChapterOneIntroduction" (22 chars) and then
        // "ChapterOneIntro...". Because the name is written back, the next render starts from the
        // shortened form, and shortening it again gives the same text.
        String content = node.getName();
        content = content.replaceAll(" ", "");
        content = content.replace("\n","");
        if(content.length() > 15){
            content = content.substring(0, 15) + "...";
        }
        node.setName(content);
        txtContent.setText((node).getName());

        return convertView;
    }

    /**
     * Adds one child under the visible row at position. The child gets id -1 and the parent's id
     * as pId. It goes straight after the parent in mAllNodes, so it sits ahead of any existing
     * children, and expanding the parent makes it visible after filtering.
     */
    public void addExtraNode(int position, String name, Object obj)
    {
        Node node = mVisibleNodes.get(position);
        int indexOf = mAllNodes.indexOf(node);
        Node extraNode = new Node(-1, node.getId(), name, 2);
        extraNode.setParent(node);
        extraNode.setObject(obj);
        node.setExpand(true);
        node.getChildren().add(extraNode);
        mAllNodes.add(indexOf + 1, extraNode);
        mVisibleNodes = TreeHelper.filterVisibleNodes(mAllNodes,2);
        notifyDataSetChanged();
    }

    public void addExtraListNode(int position, List<Node> nodeList)
    {
        // position indexes the visible rows, not mAllNodes.
        Node node = mVisibleNodes.get(position);
        // A syllabus node already flagged as loaded returns early, so repeated calls don't attach
        // its courses twice.
        if(node.getObject() instanceof RespSyllabusModel && ((RespSyllabusModel)node.getObject()).isLoadingRespSyllabusCourseModel()){
            return;
        }
        // indexOf is taken once before the loop, and each direct child is inserted at this same
        // slot after the parent.
        int indexOf = mAllNodes.indexOf(node);

        for(int i = 0; i < nodeList.size(); i++){
            Node extraNode = nodeList.get(i);

            // Nodes whose pId equals the tapped node's id become its direct children. Each one
            // sets the parent expanded, sets its shrink icon and adds itself to the parent's
            // children.
            if(extraNode.getpId() == node.getId()){
                extraNode.setParent(node);
                extraNode.setpId(node.getId());

                node.getChildren().add(extraNode);
                node.setExpand(true);
                node.setIcon(R.drawable.frag_choosecourse_detail_syllabus_shrink);

                // Raising the loading flag here is what makes the guard above skip later calls for
                // this syllabus.
                if(node.getObject() instanceof RespSyllabusModel){
                    ((RespSyllabusModel)node.getObject()).setLoadingRespSyllabusCourseModel(true);
                }

                mAllNodes.add(indexOf + 1, extraNode);
            } else {
                // Any other node is placed right after its own parent, which has to be in
                // mAllNodes already. If indexOf returns -1, the node goes to the front.
                int index = mAllNodes.indexOf(extraNode.getParent());
                mAllNodes.add(index + 1, extraNode);
            }
        }

        // The visible list is recomputed from the changed mAllNodes before the ListView is told to
        // redraw.
        mVisibleNodes = TreeHelper.filterVisibleNodes(mAllNodes, 2);
        notifyDataSetChanged();
    }
}
