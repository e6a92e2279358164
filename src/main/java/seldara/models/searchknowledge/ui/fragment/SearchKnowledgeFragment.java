/*
 * Shows the search-knowledge home screen: a drawer button, a search button and three category
 * icons, all handled by the fragment's single onClick. onCreateView inflates the layout, initViews
 * looks up the image views, and then initDatas registers the fragment as their click listener.
 * initViews must therefore run before initDatas. Each category icon opens SkCommonWebActivity on a
 * list page whose URL carries the user's token and type code.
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
import seldara.models.searchknowledge.network.reqmodels.SKWebListReq;
import seldara.models.searchknowledge.ui.activity.SkCommonWebActivity;
import seldara.models.searchknowledge.ui.activity.SkSearchActivity;
import seldara.models.searchknowledge.ui.adapter.SkResultAllAdapter;

/**
 * <Pre>
 * 搜一搜页面
 * </Pre>
 */
public class SearchKnowledgeFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * These views are filled by initViews and are null until onCreateView has run.
	 */
	private ImageView iv_left, iv_right, iv_sk_zyct, iv_sk_alfx, iv_sk_qa;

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

		iv_sk_zyct = (ImageView) view.findViewById(R.id.iv_sk_zyct);
		iv_sk_alfx = (ImageView) view.findViewById(R.id.iv_sk_alfx);
		iv_sk_qa = (ImageView) view.findViewById(R.id.iv_sk_qa);
	}

	private void initDatas() {
		iv_left.setOnClickListener(this);
		iv_right.setOnClickListener(this);
		iv_sk_zyct.setOnClickListener(this);
		iv_sk_alfx.setOnClickListener(this);
		iv_sk_qa.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The drawer opens only when the host activity is MainActivity; in any other host this
		// click does nothing.
		case R.id.iv_left:
			// 打开侧边栏
			if (getActivity() instanceof MainActivity) {
				((MainActivity) getActivity()).openDrawer();
			}
			break;

		case R.id.iv_right:
			// 进入搜索页面
			Intent intent = new Intent(getActivity(), SkSearchActivity.class);
			// Opens the local search screen, with the slide transition applied right after
			// startActivity so it affects this launch.
			this.getActivity().startActivity(intent);
			this.getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_left_out);
			break;

		case R.id.iv_sk_zyct:

			// The list URL is the resource URL plus "?data=" plus the request JSON (token and type
			// "C") passed through StringUtil.getPostUrl.
			String strUrl = StringUtil.getUrlByRes(getActivity(), R.string.URL_SK_ZYCT_LIST) + "?data=";
			SKWebListReq req = new SKWebListReq();
			req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
			req.setTypeflag(SkResultAllAdapter.TYPE_ZYCT);
			strUrl += StringUtil.getPostUrl(ModelParser.toJson(req));

			// The list page name and the detail page name are passed together; the detail name is
			// the one SkResultAllAdapter opens for the same type.
			String url2 = "citiaolist.do";
			String url3 = "entryDetails.do";
			String name = getActivity().getResources().getString(R.string.sk_str_zyct);
			SkCommonWebActivity.startMe(getActivity(), strUrl, url2, url3, name);
			break;

		case R.id.iv_sk_alfx:
			// Same build as above, with type "A" and its list and detail page names.
			String strUrlAlfx = StringUtil.getUrlByRes(getActivity(), R.string.URL_SK_ALFX_LIST) + "?data=";
			SKWebListReq reqAlfx = new SKWebListReq();
			reqAlfx.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
			reqAlfx.setTypeflag(SkResultAllAdapter.TYPE_ALFX);
			strUrlAlfx += StringUtil.getPostUrl(ModelParser.toJson(reqAlfx));

			String url2Alfx = "anlilist.do";
			String url3Alfx = "caseDetails.do";
			String nameAlfx = getActivity().getResources().getString(R.string.sk_str_alfx);
			SkCommonWebActivity.startMe(getActivity(), strUrlAlfx, url2Alfx, url3Alfx, nameAlfx);
			break;

		case R.id.iv_sk_qa:
			// Same build as above, with type "Q" and its list and detail page names.
			String strUrlQa = StringUtil.getUrlByRes(getActivity(), R.string.URL_SK_QA_LIST) + "?data=";
			SKWebListReq reqQa = new SKWebListReq();
			reqQa.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
			reqQa.setTypeflag(SkResultAllAdapter.TYPE_QA);
			strUrlQa += StringUtil.getPostUrl(ModelParser.toJson(reqQa));

			String url2Qa = "qandAlist.do";
			String url3Qa = "qADetails.do";
			String nameQa = getActivity().getResources().getString(R.string.sk_str_qa);
			SkCommonWebActivity.startMe(getActivity(), strUrlQa, url2Qa, url3Qa, nameQa);
			break;

		default:
			break;
		}
	}

}
