/*
 * Shows a paged list of courses in a RecyclerView, with a trailing footer row that offers loading
 * more. updateData merges each response page into mList, which holds a placeholder item named
 * footer after the course items. getItemViewType recognises that placeholder by name,
 * onCreateViewHolder builds a plain TextView for it, and onBindViewHolder fills either a course
 * row or the footer. Pages are counted as ten items, and the footer's visibility and text are
 * derived from the item count. Clicks on course rows and on a loadable footer both go to the one
 * OnItemClickListener.
 */
package seldara.models.gostudy.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.bumptech.glide.Glide;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.bases.utils.PixelUtil;
import seldara.bases.utils.ScreenUtils;
import seldara.bases.utils.StringUtil;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListItemRespModelV2;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListReqModelV2;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListRespModelV2;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {
    private Context mContext = null;
    private int mStatus;//所属列表的课程状态，为3时不显示学习进度
    /**
     * Starts null, so getItemCount and onBindViewHolder need updateData to have run at least once.
     */
    private List<CourseStudyListItemRespModelV2> mList = null;
    private final int FOOTER = 1;
    private final int NORMAL = 0;

    public CourseListAdapter(Context mContext,int status) {
        this.mContext = mContext;
        mStatus=status;
    }


    /**
     * 更新数据
     */
    public void updateData(CourseStudyListReqModelV2 req, CourseStudyListRespModelV2 resp) {
        //请求页码
        int reqPageNo = req.getPageNo();
        // The first call creates a list holding only the footer item; a page 1 request on an
        // existing list resets it to that same state, so a refresh drops every earlier page.
        if (mList == null) {
            mList = Collections.synchronizedList(new ArrayList<>());
            CourseStudyListItemRespModelV2 itemRespModel = new CourseStudyListItemRespModelV2();
            itemRespModel.setName("footer");
            mList.add(itemRespModel);
        } else if (mList != null && reqPageNo == 1) {
            mList.clear();
            CourseStudyListItemRespModelV2 itemRespModel = new CourseStudyListItemRespModelV2();
            itemRespModel.setName("footer");
            mList.add(itemRespModel);
        }
        List<CourseStudyListItemRespModelV2> list = resp.getList();

        if (list != null && list.size() > 0) {
            // The response page's order is reversed before it is merged.
            Collections.reverse(list);
            //add/set数据
            if (mList.size() < 1 + (reqPageNo * 10)) {
                if (mList.size() >= 2) {
                    mList.addAll(mList.size() - 1, list);
                } else {
                    mList.addAll(mList.size() - 1, list);
                }
            } else {
                // A page already present is overwritten in place from index (pageNo - 1) * 10;
                // e.g. reloading page 2 at size 21 replaces indices 10 onward, one per returned
                // item. updateData sends no change notice to the RecyclerView.
                int topDf = (reqPageNo - 1) * 10;
                for (int i = topDf, j = 0; i < topDf + list.size(); i++, j++) {
                    mList.set(i, list.get(j));
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer is a bare TextView 50 dp tall, which the ViewHolder constructor tells apart
        // from a course row by its type.
        if (viewType == FOOTER) {
            TextView textView = new TextView(mContext);
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat
                    .LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    PixelUtil.dip2px(mContext, 50));
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(params);
            textView.setText("加载更多");
            return new ViewHolder(textView);
        } else if (viewType == NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_list, parent, false);
            return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every position before the last is a course row; the last position is the footer and is
        // handled by the block further down.
        if (position<mList.size()-1){
            CourseStudyListItemRespModelV2 model = getItem(position);
            Glide.with(BaseApplication.getContext())
                    .load(model.getCoverPath())
                    .placeholder(R.drawable.loading_detault)
                    .fitCenter()
                    .error(R.drawable.loading_detault)
                    .fitCenter()
                    .crossFade()
                    .into(holder.ivCover);
            String courseHour=model.getClassHour()==0?"0":StringUtil.subZeroAndDot(model.getClassHour()+"");
            holder.tvCourseHour.setText( courseHour + "学时");
            holder.tvCourseName.setMaxWidth(ScreenUtils.getScreenWidth()/2);
            holder.tvCourseName.setText(model.getName());
            // Credits of zero or below are all shown as 0学分.
            if (model.getCredit()<=0){
                holder.tvCourseScore.setText("0学分");
            }else {
                holder.tvCourseScore.setText(StringUtil.subZeroAndDot(model.getCredit() + "") + "学分");
            }

            //进度为0显示开始学习，否则显示已学进度
            if (mStatus != 3) {
                // For lists other than status 3, a progress of 0 shows 开始学习 and any other value
                // shows 已学 with the formatted percent.
                holder.tvStudyProcess.setText((model.getProgressValue() != 0 ? ("已学" + StringUtil.subZeroAndDot(model.getProgressValue() + "") + "%") : "开始学习"));
            }else {
                holder.tvStudyProcess.setText("");
            }
            String tvStr = "";
            // The tag appears only for accountType 1: isInner 0 gives 外部, isInner 1 with isAuth 0
            // gives 内部, isInner 1 with isAuth 1 gives 总部, and any other pair leaves it blank.
            // Other account types hide it with INVISIBLE, so it still takes its space.
            if (model.getAccountType() == 1) {
                holder.tvInnerOuter.setVisibility(View.VISIBLE);
                if (model.getIsInner() == 0) {//是否是内部课程 0外部课程 1内部课程
                    tvStr = "外部";
                } else if (model.getIsInner() == 1 && model.getIsAuth() == 0){
                    tvStr = "内部";
                } else if (model.getIsInner() == 1 && model.getIsAuth() == 1){
                    tvStr = "总部";
                }
                holder.tvInnerOuter.setText(tvStr);
            } else {
                holder.tvInnerOuter.setVisibility(View.INVISIBLE);
            }
            // The listener is read at click time, so one set after binding still gets the click;
            // the position reported is the one captured at this bind.
            holder.view.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, view, getItem(position));
                }
            });
            // The certificate flag shows only when a certificate exists and its
            // isRelateCertificate is 1.
            if (null == model.getCertificate()){
                holder.ivCertify.setVisibility(View.GONE);
            } else {
                if (model.getCertificate().getIsRelateCertificate() == 1) {
                    holder.ivCertify.setVisibility(View.VISIBLE);
                } else {
                    holder.ivCertify.setVisibility(View.GONE);
                }
            }
        }
        //footer：满页时可点击加载更多，否则显示没有更多数据
        if (position == mList.size() - 1) {
            // With fewer than ten course items the footer is hidden. From ten on it is shown, and
            // it is clickable only when the count is a whole number of pages: e.g. 20 items allow
            // loading more, while 25 show 没有更多数据.
            if ((mList.size() - 1) / 10 == 0) {
                holder.itemView.setVisibility(View.GONE);
            } else if ((mList.size() - 1) / 10 > 0) {
                holder.itemView.setVisibility(View.VISIBLE);
                if ((mList.size() - 1) % 10 == 0) {
                    holder.itemView.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            // The listener receives the placeholder item named footer here, not a
                            // course.
                            onItemClickListener.onItemClick(position, v, getItem(position));
                        }
                    });
                } else {
                    //已到达最大页码
                    holder.itemView.setText("没有更多数据");
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any item whose name equals footer is drawn as the footer, and an item with a null name
        // throws here.
        CourseStudyListItemRespModelV2 itemRespModel = getItem(position);
        String name = itemRespModel.getName();
        if (name.equals("footer")) {
            return FOOTER;
        }
        return NORMAL;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    CourseStudyListItemRespModelV2 getItem(int position) {
        return mList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCover)
        ImageView ivCover;
        @BindView(R.id.ivPlay)
        ImageView ivPlay;
        @BindView(R.id.tvCourseName)
        TextView tvCourseName;
        @BindView(R.id.tvStudyProcess)
        TextView tvStudyProcess;
        @BindView(R.id.tvCourseScore)
        TextView tvCourseScore;
        @BindView(R.id.tvCourseHour)
        TextView tvCourseHour;
        @BindView(R.id.tvInnerOuter)
        TextView tvInnerOuter;
        @BindView(R.id.ivCertificateFlag)
        ImageView ivCertify;
        /**
         * Only course rows set view and bind the annotated fields; only the footer sets this
         * TextView itemView, which hides RecyclerView.ViewHolder's own itemView field of the same
         * name.
         */
        View view;
        TextView itemView;

        ViewHolder(View view) {
            super(view);
            if (view instanceof TextView) {
                this.itemView = (TextView) view;
            } else {
                this.view = view;
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Receives course row and footer clicks with the position, the clicked view and the list item
     * at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view, CourseStudyListItemRespModelV2 data);
    }

    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
