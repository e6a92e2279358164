/*
 * Binds each message entry's chat title and update time into a row of the given layout, with
 * BaseQuickAdapter handling inflation and holder reuse. The constructor passes the layout id and
 * the data list straight to the base class.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltaren.R;

import java.util.List;

import seldara.models.mypersonalcenter.network.respmodels.MsgUserListInfoRespBean;

public class MessageListAdapter  extends BaseQuickAdapter<MsgUserListInfoRespBean ,BaseViewHolder> {

    public MessageListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgUserListInfoRespBean item) {
        helper.setText(R.id.tv_msg_title,item.getChatTitle());
        helper.setText(R.id.tv_msg_date,item.getUpdateTime());
    }
}
