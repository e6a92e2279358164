/*
 * Renders one detail entry inside a category row of SkResultAllAdapter. The circular icon and the
 * text field are chosen from the type code given at construction.
 */
package seldara.models.searchknowledge.ui.adapter;

import android.content.Context;

import com.taltaren.R;

import java.util.List;

import seldara.bases.adapters.OmnipotentAdapter;
import seldara.bases.adapters.OmnipotentViewHolder;
import seldara.bases.utils.HtmlUtils;
import seldara.models.searchknowledge.network.respmodels.SkResultDetailRespModel;

/**
 * <Pre>
 * 搜索结果的list列表
 * </Pre>
 */
public class SkResultListAdapter extends OmnipotentAdapter<SkResultDetailRespModel> {
	/**
	 * Type code matched against SkResultAllAdapter's constants; it must be non-null because
	 * convert calls equals on it.
	 */
	private String mType;

	public SkResultListAdapter(Context context, int itemLayoutRes,String type) {
		super(context, itemLayoutRes);
		mType = type;
	}

	public SkResultListAdapter(Context context, List<SkResultDetailRespModel> models, int itemLayoutRes,String type) {
		super(context, models, itemLayoutRes);
		mType = type;
	}

	@Override
	public void convert(OmnipotentViewHolder helper, SkResultDetailRespModel item) {
		if (mType.equals(SkResultAllAdapter.TYPE_ZYCT)) {
			helper.setImageResource(R.id.iv_img, R.drawable.ic_sk_item_zyct_circle);
			helper.setText(com.xx.base.R.id.tv_content, item.getResourcetypename());
		} else if (mType.equals(SkResultAllAdapter.TYPE_ALFX)) {
			helper.setImageResource(R.id.iv_img, R.drawable.ic_sk_item_alfx_circle);
			helper.setText(com.xx.base.R.id.tv_content, item.getResourcetypename());
		} else if (mType.equals(SkResultAllAdapter.TYPE_QA)) {
			helper.setImageResource(R.id.iv_img, R.drawable.ic_sk_item_qa_circle);
			// Q&A entries show their rich-text field with HTML tags removed by
			// HtmlUtils.delHTMLTag, while the other two types show the plain resource type name.
			helper.setText(com.xx.base.R.id.tv_content, HtmlUtils.delHTMLTag(item.getRichtextname1str()));
		}
	}

}
