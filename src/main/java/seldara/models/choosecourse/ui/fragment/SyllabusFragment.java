/*
 * Shows a course's syllabus tree and, on demand, a second list of preview videos. The host
 * activity switches between the two through syllabusChange. SyllabusTreeUtilsNew loads and draws
 * the tree into syllList. An "ACTION_AUDITION" broadcast triggers a walk of that helper's data
 * from syllabus to course to knowledge items, collecting those of type "1" marked as listenable
 * into listCourse. Tapping a preview highlights its row and broadcasts "ACTION_PLAYVIDEO" with the
 * resource path and name. The receiver is registered in onCreateView and unregistered in
 * onDestroyView, so the pair follows the view lifecycle.
 */
package seldara.models.choosecourse.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.fragments.BaseFragment;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.network.respmodels.RespSyllabusCourseKnowledge;
import seldara.models.choosecourse.network.respmodels.RespSyllabusCourseModel;
import seldara.models.choosecourse.network.respmodels.RespSyllabusModel;
import seldara.models.choosecourse.ui.activity.CourseDetailsPageAty;
import seldara.models.choosecourse.ui.views.SyllabusListView;
import seldara.models.choosecourse.utils.SyllabusTreeUtilsNew;
import seldara.models.choosecourse.utils.ViewHolder;

/***
 * 视频
 */
public class SyllabusFragment extends BaseFragment implements AdapterView.OnItemClickListener, CourseDetailsPageAty.SyllabusChangeListener {
    private SyllabusListView syllList; // Syllabus树形列表
    private View syllabusView;
    private RespCourseModel courseModel;
    /**
     * Preview items shown by CourseAuditionAdapter; the broadcast receiver rebuilds the list each
     * time.
     */
    private ArrayList<RespSyllabusCourseKnowledge> listCourse;
    private Activity aty;
    private SyllabusListView listCourseAudition;
    private SyllabusTreeUtilsNew syllabusTreeUtil;
    private RelativeLayout loadingrLyt;
    private SyllabusTreeUtilsNew.FragmentCallBack callBack;
    /**
     * Adapter position of the last tapped preview; -1 means none has been tapped yet.
     */
    private int oldPostion = -1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.aty = activity;
        // The host must implement SyllabusTreeUtilsNew.FragmentCallBack, or this cast throws.
        callBack = (SyllabusTreeUtilsNew.FragmentCallBack) aty;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setShowErrorNoticeToast(false);
        // Uses the activity's global receiver registration; the matching unregisterReceiver is in
        // onDestroyView.
        aty.registerReceiver(receiver, new IntentFilter("com.taltaren.ACTION_AUDITION"));
        syllabusView = inflater.inflate(R.layout.frag_choosecourse_detail_syllabus,
                null);
        loadingrLyt = (RelativeLayout) syllabusView.findViewById(R.id.loading);
        syllList = (SyllabusListView) syllabusView.findViewById(R.id.cv_list_course_listing);

        syllabusTreeUtil = SyllabusTreeUtilsNew.getInstance(aty, syllList);
        courseModel = ((CourseDetailsPageAty) aty).courseModel;

        // The loading view and the callback are handed to the helper before the tree request is
        // issued.
        syllabusTreeUtil.init(loadingrLyt);
        syllabusTreeUtil.setCallBack(callBack);
        syllabusTreeUtil.requestSyllabusTreeData(courseModel);

        listCourseAudition = (SyllabusListView) syllabusView.findViewById(R.id.cv_list_course_audition);
        listCourseAudition.setOnItemClickListener(this);
        // A static setter on the activity: this fragment becomes the listener that syllabusChange
        // calls.
        CourseDetailsPageAty.setSyllabusChangeListener(this);
        // Stays empty until the first audition broadcast fills it.
        listCourse = new ArrayList<>();
        return syllabusView;
    }

    // 收集所有可试听的视频知识点，刷新试听列表
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listCourse != null) {
                listCourse.clear();
            }
            // Reads whatever tree data the helper holds when the broadcast arrives; null or empty
            // yields an empty preview list.
            List<RespSyllabusModel> syllList = syllabusTreeUtil.getAllSyllabusDatas();
            if (syllList != null && syllList.size() > 0) {
                for (int i = 0; i < syllList.size(); i++) {
                    List<RespSyllabusCourseModel> course = syllList.get(i).getCourseServerList();
                    if (course != null && course.size() > 0) {
                        for (int j = 0; j < course.size(); j++) {
                            List<RespSyllabusCourseKnowledge> knowledge = course.get(j).getKnowledgeList();
                            if (knowledge != null && knowledge.size() > 0) {
                                for (RespSyllabusCourseKnowledge resp : knowledge) {
                                    // Example: one syllabus with two courses, each with three
                                    // knowledge items of which one is type "1" and listenable,
                                    // gives two preview entries.
                                    if (resp.getCourseResourceType().equals("1") && resp.isListening()) {
                                        listCourse.add(resp);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A fresh adapter is set instead of notifying the old one, so the list redraws from
            // the new listCourse contents.
            listCourseAudition.setAdapter(new CourseAuditionAdapter());
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getChildAt takes an index among visible rows, so the adapter position is offset by the
        // first visible position. The previously tapped row is only reset while it is on screen.
        if (oldPostion != -1) {
            View oldView = listCourseAudition.getChildAt(oldPostion - listCourseAudition.getFirstVisiblePosition());
            if (oldView != null) {
                TextView textView1 = (TextView) oldView.findViewById(R.id.txt_video_name);
                textView1.setTextColor(Color.parseColor("#505050"));
            }
        }
        // The tapped row is on screen, so its child index is non-null, unlike the old row above.
        TextView textView2 = (TextView) listCourseAudition.getChildAt(position - listCourseAudition.getFirstVisiblePosition()).findViewById(R.id.txt_video_name);
        textView2.setTextColor(Color.parseColor("#fcab53"));
        RespSyllabusCourseKnowledge knowledge = (RespSyllabusCourseKnowledge) listCourseAudition.getAdapter().getItem(position);
        Intent intent = new Intent("com.taltaren.ACTION_PLAYVIDEO");
        // The resource path goes under the key from R.string.data and the display name under
        // "knowledgeName". aty.sendBroadcast sends a global broadcast, not a local one.
        intent.putExtra(getResources().getString(R.string.data), knowledge.getCourseResourcePath());
        intent.putExtra("knowledgeName", knowledge.getCourseResourceName());
        aty.sendBroadcast(intent);
        // Lets the next tap reset this row's colour.
        oldPostion = position;
    }

    /**
     * Reads listCourse directly, so it reflects the list as it stood when the receiver last set
     * it.
     */
    class CourseAuditionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listCourse.size();
        }

        @Override
        public Object getItem(int position) {
            return listCourse.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(aty).inflate(R.layout.frag_choosecourse_courseaudition_item, null);
                // 40 dp is converted to pixels for the screen; at a density of 2.0 it becomes 80
                // px.
                convertView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, aty.getResources().getDisplayMetrics()));
            }
            ImageView ivIcon = (ImageView) ViewHolder.get(convertView, R.id.img_video_type_icon);
            TextView name = (TextView) ViewHolder.get(convertView, R.id.txt_video_name);
            String type = listCourse.get(position).getCourseResourceType();
            // Only type "1" sets an icon. Rows of any other type keep whatever icon their recycled
            // view already showed.
            switch (type) {
                case "1":
                    ivIcon.setImageResource(R.drawable.choose_course_details_syllabus_video);
                    break;
            }
            String courseName = listCourse.get(position).getName();
            // Names over 14 characters are cut. Example: a 20-character name shows its first 14
            // characters plus "...", while a 14-character name is shown whole.
            name.setText(courseName.length() > 14 ? courseName.substring(0, 14) + "..." : courseName);
            return convertView;
        }
    }

    @Override
    public void syllabusChange(int whichSyllabus) {
        // 1 shows the syllabus tree and any other value shows the preview list. The visibility
        // checks make a repeated call with the same value a no-op.
        if (whichSyllabus == 1) {
            if (syllList.getVisibility() == View.GONE) {
                syllList.setVisibility(View.VISIBLE);
                listCourseAudition.setVisibility(View.GONE);
            }
        } else {
            if (listCourseAudition.getVisibility() == View.GONE) {
                syllList.setVisibility(View.GONE);
                listCourseAudition.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; each recreated view registers the receiver
        // again.
        aty.unregisterReceiver(receiver);
    }
}
