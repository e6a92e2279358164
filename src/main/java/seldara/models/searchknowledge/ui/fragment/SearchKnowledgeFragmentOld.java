/*
 * Shows the search-knowledge home screen with a CircleLayout menu of five icon-and-label items,
 * inflating the same layout as SearchKnowledgeFragment. Menu taps are dispatched by the label text
 * at the tapped position. Three labels open SkCommonWebActivity list pages, with URLs built from
 * the token and type code as in SearchKnowledgeFragment. The other two labels only show a toast.
 * The drawer and search buttons are handled separately in onClick.
 */
package seldara.models.searchknowledge.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.activities.MainActivity;
import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.searchknowledge.network.reqmodels.SKWebListReq;
import seldara.models.searchknowledge.ui.activity.SkCommonWebActivity;
import seldara.models.searchknowledge.ui.activity.SkSearchActivity;
import seldara.models.searchknowledge.ui.adapter.SkResultAllAdapter;
import seldara.models.searchknowledge.ui.views.CircleLayout;

/**
 * <Pre>
 * 搜一搜页面
 * </Pre>
 */
public class SearchKnowledgeFragmentOld extends BaseFragment implements View.OnClickListener {

	private ImageView iv_left, iv_right;
	private CircleLayout cl_menu;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_collectknowledge, null);
		initViews(view);
		initDatas();
		return view;
	}

	private void initViews(View view) {
		iv_left = (ImageView) view.findViewById(R.id.iv_left);
		iv_right = (ImageView) view.findViewById(R.id.iv_right);
		cl_menu = (CircleLayout) view.findViewById(R.id.cl_menu);
	}

	private void initDatas() {
		iv_left.setOnClickListener(this);
		iv_right.setOnClickListener(this);

		// Icons and labels are paired by index, so both arrays must keep the same length and
		// order; the click handler reads textStrs by the tapped position.
		int[] iconIds = new int[] { R.drawable.sel_sk_zyct, R.drawable.sel_sk_alfx, R.drawable.sel_sk_qa, R.drawable.sel_sk_jrcp, R.drawable.sel_sk_zcfg ,};
		final String[] textStrs = new String[] { "专业词条", "案例分析", "Q&A", "金融产品", "政策法规" };
		cl_menu.setMenuItemIconsAndTexts(iconIds, textStrs);
		cl_menu.setOnMenuItemClickListener(new CircleLayout.OnMenuItemClickListener() {
			@Override
			public void OnMenuItemClick(View view, int position) {
				// Dispatch compares the label string itself, so editing a label's text changes
				// which branch it reaches. The web page title is the label too, not a string
				// resource.
				if (textStrs[position].equals("专业词条")) {

					// The list URL is the resource URL plus "?data=" plus the JSON request (token
					// and type "C") passed through StringUtil.getPostUrl.
					String strUrl = StringUtil.getUrlByRes(getActivity(),  R.string.URL_SK_ZYCT_LIST) + "?data=";
					SKWebListReq req = new SKWebListReq();
					req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
					req.setTypeflag(SkResultAllAdapter.TYPE_ZYCT);
					strUrl += StringUtil.getPostUrl(ModelParser.toJson(req));

					String url2 = "citiaolist.do";
					String url3 = "entryDetails.do";
					String name = textStrs[position];
					SkCommonWebActivity.startMe(getActivity(), strUrl, url2, url3, name);


				} else if (textStrs[position].equals("案例分析")) {

					String strUrl = StringUtil.getUrlByRes(getActivity(),  R.string.URL_SK_ALFX_LIST) + "?data=";
					SKWebListReq req = new SKWebListReq();
					req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
					req.setTypeflag(SkResultAllAdapter.TYPE_ALFX);
					strUrl += StringUtil.getPostUrl(ModelParser.toJson(req));

					String url2 = "anlilist.do";
					String url3 = "caseDetails.do";
					String name = textStrs[position];
					SkCommonWebActivity.startMe(getActivity(), strUrl, url2, url3, name);

				} else if (textStrs[position].equals("Q&A")) {
					String strUrl = StringUtil.getUrlByRes(getActivity(),  R.string.URL_SK_QA_LIST) + "?data=";
					SKWebListReq req = new SKWebListReq();
					req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
					req.setTypeflag(SkResultAllAdapter.TYPE_QA);
					strUrl += StringUtil.getPostUrl(ModelParser.toJson(req));

					String url2 = "qandAlist.do";
					String url3 = "qADetails.do";
					String name = textStrs[position];
					SkCommonWebActivity.startMe(getActivity(), strUrl, url2, url3, name);
				} else {
					// The fourth and fifth labels reach this branch and only show a toast.
					ToastManager.show(getActivity(), "敬请期待");
				}

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the drawer only when the fragment is hosted by MainActivity.
		case R.id.iv_left:
			// 打开侧边栏
			if (getActivity() instanceof MainActivity) {
				((MainActivity) getActivity()).openDrawer();
			}
			break;

		case R.id.iv_right:
			// 进入搜索页面
			Intent intent = new Intent(getActivity(), SkSearchActivity.class);
			// Starts the search screen from the fragment and sets only an enter animation, passing
			// 0 for the exit animation.
			startActivity(intent);
			this.getActivity().overridePendingTransition(R.anim.push_left, 0);
			break;

		default:
			break;
		}
	}

}
