/*
 * Fills in the share content for one course, separately for each platform, and sends the share
 * itself for the two WeChat targets. setCourseData must run before onShare, because every helper
 * reads the stored course and context. onShare matches the platform name against each SDK NAME
 * constant. Weibo, SMS, QZone and Email only get their text and link fields set. WeChat and
 * Moments get webpage fields and are then shared through ShareSDK. Each helper builds the same
 * link from the server base, the share controller path and the URL-encoded JSON of the user token
 * and product id.
 */
package seldara.models.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.taltaren.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import seldara.bases.MainApplication;
import seldara.models.choosecourse.network.reqmodels.ReqIntroductionModel;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;

/**
 * 为每个平台定制分享的文字内容
 */
public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
	/**
	 * Course being shared; each helper reads its product id, and its name and cover URL feed the
	 * share text, title and image.
	 */
	private RespCourseModel courseModel;
	/**
	 * Context used only to read the URL string resources; it is separate from the platform context
	 * that onShare reads its titles from.
	 */
	private Context context;
	public void setCourseData(RespCourseModel courseModel,Context context) {
		this.courseModel = courseModel;
		this.context=context;
	}


	/**
	 * 分享这门课程
	 * @param platform 平台
	 * @param shareParams 分享的内容
	 */
	@Override
	public void onShare(Platform platform, Platform.ShareParams shareParams) {
		String titile= platform.getContext().getString(R.string.share_title);
		if(WechatMoments.NAME.equals(platform.getName())){
			// 分享到朋友圈
			String shareTitle=platform.getContext().getString(R.string.share_to_wechatmoment);
			requestIntroductionMoments(context, shareParams, WechatMoments.NAME);
		}else if(SinaWeibo.NAME.equals(platform.getName())){
			// 设置分享到新浪的内容
			String shareTitle= platform.getContext().getString(R.string.share_to_sina);
			// Weibo, SMS, QZone and Email all share the same plain text plus link setup.
			requestIntroduction(context,shareParams);
		}else if(ShortMessage.NAME.equals(platform.getName())){
			// 设置分享到短信的内容
			String shareTitle= platform.getContext().getString(R.string.share_to_sms);
			requestIntroduction(context,shareParams);
		}else if (QZone.NAME.equals(platform.getName())) {
			//设置分享到Qzone的内容
			String shareTitle= platform.getContext().getString(R.string.share_to_qzone);
			requestIntroduction(context, shareParams);
		} else if (Email.NAME.equals(platform.getName())) {
			// 设置分享到Email的内容
			String shareTitle= platform.getContext().getString(R.string.share_to_email);
			requestIntroduction(context, shareParams);
		}else if (Wechat.NAME.equals(platform.getName())) {
			// 设置分享到微信的内容
			String shareTitle= platform.getContext().getString(R.string.share_to_wechat);
			requestIntroductionWeiXin(context, shareParams, Wechat.NAME);
		}
	}
	
	/**
	 * Sets the text to the course name, a space and the link, and puts the same link in titleUrl
	 * and siteUrl; it does not call share, so the SDK's own flow sends it.
	 */
	private void requestIntroduction(Context context, Platform.ShareParams shareParams) {

		//要将这些信息拼接为get请求的格式
		ReqIntroductionModel reqModel = new ReqIntroductionModel();
		// The token is read from saved user info on each share, so it is the token of whoever is
		// logged in at that moment.
		reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		reqModel.setProductId(String.valueOf(courseModel.getProductId()));
		String url = null;
		// Java is required to support UTF-8, so the catch is not reached in practice; encoding
		// makes the JSON one query value, with product id 42 sent inside data as the string "42".
		try {
			url = context.getString(R.string.Url_Server)+ context.getString(R.string.ChooseCourse_CourseShareController)
					+ "?data="+ URLEncoder.encode(ModelParser.toJson(reqModel), "utf-8");
		} catch (UnsupportedEncodingException e) {
		}

		// text是分享文本，所有平台都需要这个字段
		shareParams.setText(courseModel.getProductName() + " "+url);
		shareParams.setTitleUrl(url);//微信收藏
		shareParams.setSiteUrl(url);//qq空间
	}

	/**
	 * Sets a fixed title, the course name as text, the cover as image and the link, marks the
	 * share as a webpage, then shares at once through the platform named by str.
	 */
	private void requestIntroductionWeiXin(Context context, Platform.ShareParams shareParams,String str) {

		//要将这些信息拼接为get请求的格式
		ReqIntroductionModel reqModel = new ReqIntroductionModel();
		reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		reqModel.setProductId(String.valueOf(courseModel.getProductId()));
		String url = null;
		try {
			url = context.getString(R.string.Url_Server)+ context.getString(R.string.ChooseCourse_CourseShareController)
					+ "?data="+ URLEncoder.encode(ModelParser.toJson(reqModel), "utf-8");
		} catch (UnsupportedEncodingException e) {
		}

		shareParams.setTitle("示例教育");
		shareParams.setText(courseModel.getProductName());
		shareParams.setImageUrl(courseModel.getCoverUrl());
		shareParams.setUrl(url);
		shareParams.setShareType(Platform.SHARE_WEBPAGE);
		Platform plat   = ShareSDK.getPlatform(str);
		//执行图文分享
		plat.share(shareParams);
	}

	/**
	 * Works like the WeChat path, except that the course name becomes the title and no text is
	 * set; it then shares at once through the platform named by str.
	 */
	private void requestIntroductionMoments(Context context, Platform.ShareParams shareParams,String str) {

		//要将这些信息拼接为get请求的格式
		ReqIntroductionModel reqModel = new ReqIntroductionModel();
		reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		reqModel.setProductId(String.valueOf(courseModel.getProductId()));
		String url = null;
		try {
			url = context.getString(R.string.Url_Server)+ context.getString(R.string.ChooseCourse_CourseShareController)
					+ "?data="+ URLEncoder.encode(ModelParser.toJson(reqModel), "utf-8");
		} catch (UnsupportedEncodingException e) {
		}

		shareParams.setTitle(courseModel.getProductName());
		shareParams.setImageUrl(courseModel.getCoverUrl());
		shareParams.setUrl(url);
		shareParams.setShareType(Platform.SHARE_WEBPAGE);
		Platform plat   = ShareSDK.getPlatform(str);
		//执行图文分享
		plat.share(shareParams);
	}
}
