/*
 * Shows one question followed by its answers in a RecyclerView. The constructor inserts a null at
 * index 0 of the response model's own list, so position 0 is the question header and every later
 * position is an answer; getItemCount, getItem and getItemViewType all rely on that offset. For
 * answer rows, handleText drops GIF images and turns other self-closing img tags into a gray
 * placeholder before the HTML is rendered. When that changed the text and the original holds
 * images, a button appears whose click passes the row position and image set to the listener.
 */
package seldara.models.gotostudyv6.adapterv6.coursedetailv6;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import seldara.bases.utils.StringUtil;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.bean.QADetailsItemBean;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailQADetailRespModel;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailAtyV6;

public class QADetailAnswerAdapter extends RecyclerView.Adapter {

    private Context mContext = null;
    private LearnDetailQADetailRespModel respModel = null;
    private OnItemOrButtonClickListener listener = null;

    public QADetailAnswerAdapter(Context mContext, LearnDetailQADetailRespModel respModel) {
        this.mContext = mContext;

        // The model's list is changed in place, so the caller's list also gains the null header
        // entry, and each further adapter built on the same model adds another.
        this.respModel = respModel;
        // 占位，作为头部
        this.respModel.getList().add(0, null);
    }

    public void setListener(OnItemOrButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout id from getItemViewType, so comparing it with the header
        // layout picks the holder class.
        if (viewType == R.layout.item_qadetails_header) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_qadetails_header, parent, false);
            return new QADetailAnswerAdapter.HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_qa_detail, parent, false);

            return new QADetailAnswerAdapter.MyViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position == 0) {
            // 绑定头部

            QADetailAnswerAdapter.HeaderViewHolder headerViewHolder = (QADetailAnswerAdapter.HeaderViewHolder) holder;
            LearnDetailQADetailRespModel.QAContent qaContent = respModel.getQuestion();

            // With no question in the model, the header views keep whatever they already show.
            if (qaContent != null) {
                ImageLoader.getInstance().displayImage(qaContent.getParameterUrlS(), headerViewHolder.ivAvatar, LearnDetailAtyV6.mOptions);
                // The count leaves out the null header entry: three answers give a list of four
                // and the text 3个回答.
                headerViewHolder.tvAnsCount.setText(getItemCount() - 1 + "个回答");
                headerViewHolder.tvAskTime.setText(qaContent.getCreateTimeStr());
                headerViewHolder.tvQuestionContent.setText(qaContent.getContent());
                headerViewHolder.tvUserName.setText(qaContent.getCreateUserName());
            }

        } else {
            QADetailsItemBean item = getItem(position);
            String newStr = handleText(item.getContentTag());
            Log.d("QADetail", "newStr:" + newStr + ",oldStr:" + item.getContentTag());

            Spanned spanned = Html.fromHtml(newStr);
            // The text only differs when a GIF was removed or a self-closed img tag was replaced.
            // Otherwise btnShowView is hidden.
            if (!item.getContentTag().equals(newStr)) {
                // 内容中含有图片
                Set<String> imgSet = StringUtil.getImgStr(item.getContentTag());

                // Holders are reused, so every branch sets the button's visibility explicitly;
                // otherwise a recycled row could keep a button left over from an earlier answer.
                if (imgSet.size() > 0) {
                    ((MyViewHolder) holder).btnShowView.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).btnShowView.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(position, imgSet);
                        }

                    });
                } else {
                    ((MyViewHolder) holder).btnShowView.setVisibility(View.GONE);
                }
            } else {
                ((MyViewHolder) holder).btnShowView.setVisibility(View.GONE);
            }


            ((MyViewHolder) holder).tvAnswerContent.setText(spanned);
            ((MyViewHolder) holder).tvAnswerTime.setText(item.getCreateTimeStr());

            ImageLoader.getInstance().displayImage(item.getParameterUrlS(), ((MyViewHolder) holder).ivAvatar, LearnDetailAtyV6.mOptions);
            ((MyViewHolder) holder).tvUsername.setText(item.getCreateUserName());
        }

    }

    /**
     * Scans the original text for self-closing img tags, matched case-insensitively. For each tag
     * whose src value ends in lowercase .gif, the first remaining copy of that exact tag in the
     * result is replaced by a space; Pattern.quote keeps characters in the tag from acting as
     * regex syntax. The matcher keeps walking the unchanged input, so replacements do not shift
     * the scan. For example, <img src="a.gif"/> becomes a space, while <img src="b.png"/> and <img
     * src="c.GIF"/> become the [图片] placeholder. An img tag not closed with /> is left as is.
     */
    private String handleText(String str1) {

        String s1 = str1;
        // 含有图片的规则  <img(.*?)\/>
        // 以.gif结尾  src\s*=\s*\"?(.*?)(\"|>|\s+)
        String regExp = "<img(.*?)/>";
        Pattern p = Pattern.compile(regExp, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(s1);
        while (m.find()) {
            String img = m.group();
            // Group 1 is the lazily matched src value, ending at a quote, a '>' or whitespace; for
            // src="a.gif" it is a.gif. This pattern, unlike the img search, is case-sensitive.
            String src = "src\\s*=\\s*\"?(.*?)(\"|>|\\s+)";
            Pattern srcPattern = Pattern.compile(src);
            Matcher srcMatcher = srcPattern.matcher(img);
            while (srcMatcher.find()) {
                if (srcMatcher.group(1).endsWith(".gif")) {
                   s1= s1.replaceFirst(Pattern.quote(img)," ");
                }
            }
        }
        // The remaining image tags become a gray [图片] placeholder. This replaceAll, like the
        // search above, is case-insensitive.
        return s1.replaceAll("(?i)<img(.*?)/>", "<a  style=\"color: gray;\">[图片]</a>");
    }

    @Override
    public int getItemCount() {
        return respModel.getList().size();
    }

    /**
     * Position 0 returns the null header placeholder, so this is used only for answer positions.
     */
    public QADetailsItemBean getItem(int position) {
        return respModel.getList().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.item_qadetails_header;
        } else {
            return R.layout.item_qa_detail;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvQuestionContent)
        TextView tvQuestionContent;
        @BindView(R.id.tvAnsCount)
        TextView tvAnsCount;
        @BindView(R.id.tvAskTime)
        TextView tvAskTime;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvUsername)
        TextView tvUsername;
        @BindView(R.id.tvAnswerTime)
        TextView tvAnswerTime;
        @BindView(R.id.tvAnswerContent)
        TextView tvAnswerContent;

        @BindView(R.id.btnShowPics)
        Button btnShowView;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface OnItemOrButtonClickListener {
        public void onItemClick(int position, Set<String> strings);
    }

}
