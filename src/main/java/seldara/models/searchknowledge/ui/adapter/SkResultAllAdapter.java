/*
 * Binds each row of the combined search-result list. A row holds one result category, picked by
 * its type code "C", "A" or "Q". It shows that category's icon, label and colour, plus a nested
 * ListView of at most five detail entries. convert trims the row's details and hands them to one
 * of three set*View methods. Each of those fills a fresh SkResultListAdapter and wires item clicks
 * to open a web detail page. Each then resizes the nested list and the row's bottom line through
 * setListViewHeightBasedOnChildren.
 */
package seldara.models.searchknowledge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.adapters.OmnipotentAdapter;
import seldara.bases.adapters.OmnipotentViewHolder;
import seldara.bases.utils.StringUtil;
import seldara.models.searchknowledge.network.reqmodels.SKWebListDetailReq;
import seldara.models.searchknowledge.network.respmodels.SkResultAllModel;
import seldara.models.searchknowledge.network.respmodels.SkResultDetailRespModel;
import seldara.models.searchknowledge.ui.activity.SkCommonWebActivity;

/**
 * <Pre>
 * 搜索结果，全部列表 Adapter
 * </Pre>
 */
public class SkResultAllAdapter extends OmnipotentAdapter<SkResultAllModel> {
	/**
	 * Cap on the detail entries shown per category row; longer lists are cut to their first MAX
	 * items in convert.
	 */
	private static final int MAX = 5;

	/**
	 * Type codes are compared against SkResultAllModel.getType(). The same values go to
	 * SkResultListAdapter as its mode and into request typeflag fields, including requests built
	 * by both search fragments.
	 */
	public static final String TYPE_ZYCT = "C";
	public static final String TYPE_ALFX = "A";
	public static final String TYPE_QA = "Q";

	public SkResultAllAdapter(Context context, int itemLayoutRes) {
		super(context, itemLayoutRes);
	}

	public SkResultAllAdapter(Context context, List<SkResultAllModel> models, int itemLayoutRes) {
		super(context, models, itemLayoutRes);
	}

	@Override
	public void convert(OmnipotentViewHolder helper, SkResultAllModel item) {
		// Row position decides which connector lines show. The top line is hidden on the first row
		// and the bottom line on the last, so a single-row list (position 0, count 1) hides both.
		int position = helper.getPosition();
		// 背景线的显示
		if (position == 0 && position == getCount() - 1) {
			helper.getView(R.id.v_line_top).setVisibility(View.INVISIBLE);
			helper.getView(R.id.v_line_bottom).setVisibility(View.INVISIBLE);
		} else if (position == 0) {
			helper.getView(R.id.v_line_top).setVisibility(View.INVISIBLE);
			helper.getView(R.id.v_line_bottom).setVisibility(View.VISIBLE);
		} else if (position == getCount() - 1) {
			helper.getView(R.id.v_line_top).setVisibility(View.VISIBLE);
			helper.getView(R.id.v_line_bottom).setVisibility(View.INVISIBLE);
		} else {
			helper.getView(R.id.v_line_top).setVisibility(View.VISIBLE);
			helper.getView(R.id.v_line_bottom).setVisibility(View.VISIBLE);
		}

		String type = item.getType();
		List<SkResultDetailRespModel> list = item.getDatas();
		// 最多只取 5 条数据显示
		if (list != null && list.size() > 0) {
			if (list.size() > MAX) {
				// subList returns a view of the first five entries, so eight details become
				// entries 0 to 4 without resizing the model's own list.
				list = list.subList(0, MAX);
			}
		}else{
			// A missing or empty detail list becomes an empty list, so the nested adapter always
			// receives a non-null list.
			list = new ArrayList<SkResultDetailRespModel>();
		}

		// 根据不同的类型展示不同的数据
		if (type.equals(TYPE_ZYCT)) {
			// Any type other than the three codes leaves the row's section views as they are.
			setZyctView(helper, list);
		} else if (type.equals(TYPE_ALFX)) {
			setAlfxView(helper, list);
		} else if (type.equals(TYPE_QA)) {
			setQaView(helper, list);
		}

	}

	/**
	 * 专业词条
	 * 
	 * @param helper
	 * @param details
	 */
	private void setZyctView(OmnipotentViewHolder helper, List<SkResultDetailRespModel> details) {
		// 设置显示
		helper.getView(R.id.rl_left).setVisibility(View.VISIBLE);
		helper.getView(R.id.ll_right).setVisibility(View.VISIBLE);

		helper.setImageResource(R.id.iv_icon, R.drawable.ic_sk_item_zyct);
		helper.setText(R.id.tv_sk_type, R.string.sk_str_zyct);
		((TextView) helper.getView(R.id.tv_sk_type)).setTextColor(mContext.getResources().getColor(R.color.sk_50bbf1));
		// A new nested adapter is created on every bind, so the click listener below reads items
		// from the adapter holding this row's current details.
		final SkResultListAdapter adapter = new SkResultListAdapter(mContext, R.layout.item_sk_result_content_item,
				TYPE_ZYCT);
		((ListView) helper.getView(R.id.lv_content)).setAdapter(adapter);
		adapter.replaceDatas(details);

		// 点击监听
		((ListView) helper.getView(R.id.lv_content)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// On a detail click this builds a request with the user's token, the type code and
				// the entry's resource type id. The request is turned into JSON, passed through
				// StringUtil.getPostUrl and appended after "?data=" on the detail URL read from
				// resources.
				SkResultDetailRespModel model = (SkResultDetailRespModel) adapter.getItem(position);

				String tokenStr = MainApplication.loadUserInfo().getTokenStr();

				String strUrl = StringUtil.getUrlByRes(mContext, R.string.URL_SK_ZYCT_DETAIL) + "?data=";

				SKWebListDetailReq req = new SKWebListDetailReq();
				req.setTokenStr(tokenStr);
				req.setTypeflag(TYPE_ZYCT); // 专业词条的类型数据
				req.setResourcetypeid(model.getResourcetypeid());

				strUrl += StringUtil.getPostUrl(ModelParser.toJson(req));
				String pageName = "entryDetails.do";
				String strBackUrl = "";

				String name = mContext.getResources().getString(R.string.sk_str_zyct);

				// Opens the web page with the detail page name, an empty back URL and the
				// localized category title.
				SkCommonWebActivity.startMe(mContext, strUrl, pageName, strBackUrl, name);

			}
		});

		// Must run after replaceDatas, because the height is summed from the adapter's current
		// rows; the bottom line view is resized to match.
		setListViewHeightBasedOnChildren((ListView) helper.getView(R.id.lv_content),
				helper.getView(R.id.v_line_bottom));
	}

	/**
	 * 案例分析
	 * 
	 * @param helper
	 * @param details
	 */
	private void setAlfxView(OmnipotentViewHolder helper, List<SkResultDetailRespModel> details) {
		// 设置显示
		helper.getView(R.id.rl_left).setVisibility(View.VISIBLE);
		helper.getView(R.id.ll_right).setVisibility(View.VISIBLE);

		helper.setImageResource(R.id.iv_icon, R.drawable.ic_sk_item_alfx);
		helper.setText(R.id.tv_sk_type, R.string.sk_str_alfx);
		((TextView) helper.getView(R.id.tv_sk_type)).setTextColor(mContext.getResources().getColor(R.color.sk_f9a84f));
		// Same flow as setZyctView, with type code "A", the case URL resource, page name
		// "caseDetails.do" and an orange label colour.
		final SkResultListAdapter adapter = new SkResultListAdapter(mContext, R.layout.item_sk_result_content_item,
				TYPE_ALFX);
		((ListView) helper.getView(R.id.lv_content)).setAdapter(adapter);
		adapter.replaceDatas(details);

		// 点击监听
		((ListView) helper.getView(R.id.lv_content)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SkResultDetailRespModel model = (SkResultDetailRespModel) adapter.getItem(position);

				String tokenStr = MainApplication.loadUserInfo().getTokenStr();

				String strUrl = StringUtil.getUrlByRes(mContext, R.string.URL_SK_ALFX_DETAIL) + "?data=";

				SKWebListDetailReq req = new SKWebListDetailReq();
				req.setTokenStr(tokenStr);
				req.setTypeflag(TYPE_ALFX); // 案例分析的类型数据
				req.setResourcetypeid(model.getResourcetypeid());

				strUrl += StringUtil.getPostUrl(ModelParser.toJson(req));
				String pageName = "caseDetails.do";
				String strBackUrl = "";
				String name = mContext.getResources().getString(R.string.sk_str_alfx);

				SkCommonWebActivity.startMe(mContext, strUrl, pageName, strBackUrl, name);
			}
		});

		setListViewHeightBasedOnChildren((ListView) helper.getView(R.id.lv_content),
				helper.getView(R.id.v_line_bottom));
	}

	/**
	 * Q&A
	 * 
	 * @param helper
	 * @param details
	 */
	private void setQaView(OmnipotentViewHolder helper, List<SkResultDetailRespModel> details) {
		// 设置显示
		helper.getView(R.id.rl_left).setVisibility(View.VISIBLE);
		helper.getView(R.id.ll_right).setVisibility(View.VISIBLE);

		helper.setImageResource(R.id.iv_icon, R.drawable.ic_sk_item_qa);
		helper.setText(R.id.tv_sk_type, R.string.sk_str_qa);
		((TextView) helper.getView(R.id.tv_sk_type)).setTextColor(mContext.getResources().getColor(R.color.sk_d55dc9));
		// Same flow as setZyctView, with type code "Q", the Q&A URL resource and page name
		// "qADetails.do".
		final SkResultListAdapter adapter = new SkResultListAdapter(mContext, R.layout.item_sk_result_content_item,
				TYPE_QA);
		((ListView) helper.getView(R.id.lv_content)).setAdapter(adapter);
		adapter.replaceDatas(details);

		// 点击监听
		((ListView) helper.getView(R.id.lv_content)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SkResultDetailRespModel model = (SkResultDetailRespModel) adapter.getItem(position);

				String tokenStr = MainApplication.loadUserInfo().getTokenStr();

				String strUrl = StringUtil.getUrlByRes(mContext, R.string.URL_SK_QA_DETAIL) + "?data=";

				SKWebListDetailReq req = new SKWebListDetailReq();
				req.setTokenStr(tokenStr);
				req.setTypeflag(TYPE_QA); // Q&A的类型数据
				req.setResourcetypeid(model.getResourcetypeid());

				strUrl += StringUtil.getPostUrl(ModelParser.toJson(req));
				String pageName = "qADetails.do";
				String strBackUrl = "";
				String name = mContext.getResources().getString(R.string.sk_str_qa);

				SkCommonWebActivity.startMe(mContext, strUrl, pageName, strBackUrl, name);
			}
		});

		setListViewHeightBasedOnChildren((ListView) helper.getView(R.id.lv_content),
				helper.getView(R.id.v_line_bottom));
	}

	/**
	 * 重新计算listview的高度
	 * 
	 * @param listView
	 * @param viewLine
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView, View viewLine) {
		// Sizes the ListView to show every adapter row at once by measuring each row and adding
		// the dividers between them. Does nothing when no adapter is set.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		int listAdapterCount = listAdapter.getCount();
		for (int i = 0; i < listAdapterCount; i++) {
			// Each row is built fresh without a recycled view and measured with a zero spec, which
			// is MeasureSpec.UNSPECIFIED, so it reports its natural height.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		int dividerhight = listView.getDividerHeight();

		// Example: three rows of 40 px with a 2 px divider give 120 + 2 × 2 = 124 px, since n rows
		// have n − 1 dividers.
		params.height = totalHeight + dividerhight * (listAdapter.getCount() - 1);
		listView.setLayoutParams(params);

		// 线的调整
		ViewGroup.LayoutParams paramsLine = viewLine.getLayoutParams();
		// The line gets the same height plus 20, so in the example above it becomes 144 px.
		paramsLine.height = (totalHeight + dividerhight * (listAdapterCount - 1)) + 20;
		viewLine.setLayoutParams(paramsLine);
	}

}
