/*
 * Feeds a list of exactly five course rows, each inflated fresh with no view reuse. Even positions
 * show one fixed title with the self-build icon, and odd positions show a longer fixed title with
 * a different icon.
 */
package seldara.models.choosecourse.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaren.R;

import java.util.List;

import seldara.models.choosecourse.network.respmodels.RespCourseModel;

/** 选择课程页面的课程展示列表的适配器 */
public class CourseListAdapter extends BaseAdapter {
    private Context context;
    private List<RespCourseModel> courseModels;

    public CourseListAdapter(Context context, List<RespCourseModel> courseModels){
        this.context = context;
        this.courseModels = courseModels;
    }

    @Override
    public int getCount() {
        // The count is fixed at five whatever courseModels holds, so an empty or null list still
        // yields five rows.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.frag_choosecourse_list_item_new, null);
        TextView courseTitleText = (TextView) view.findViewById(R.id.txt_choose_course_title);
        ImageView courseIconImg = (ImageView) view.findViewById(R.id.img_choose_course_self_build);
        if(position%2==0){
            courseTitleText.setText("零售银行业务课程");
            courseIconImg.setImageResource(R.drawable.choose_course_self_build);
        }else{
            courseTitleText.setText("理财产品设计与开发以及投资产品,理财产品设计与开发以及投资产品");
            courseIconImg.setImageResource(R.drawable.choose_course_dangdai);
        }
        return view;
    }
}
