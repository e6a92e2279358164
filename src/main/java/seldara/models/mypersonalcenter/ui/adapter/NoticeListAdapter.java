/*
 * Binds LoadMyNoticeInfoRespBean items to rows of the given layout through BaseQuickAdapter,
 * showing each notice's name and update time.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltaren.R;

import java.util.List;

import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeInfoRespBean;

public class NoticeListAdapter extends BaseQuickAdapter<LoadMyNoticeInfoRespBean,BaseViewHolder> {

    /**
     * The layout id and data list go straight to BaseQuickAdapter, which inflates rows and calls
     * convert for each item.
     */
    public NoticeListAdapter(int layoutResId, List<LoadMyNoticeInfoRespBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoadMyNoticeInfoRespBean item) {
        // The title goes into tv_msg_title and the update time into tv_msg_date.
        helper.setText(R.id.tv_msg_title,item.getName());
        helper.setText(R.id.tv_msg_date,item.getUpdateTime());
    }
}
