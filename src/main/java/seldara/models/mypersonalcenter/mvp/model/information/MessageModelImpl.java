/*
 * Builds the paged message-list and notice-list requests and sends each through a private helper
 * to BaseApplication.sendRequest. Both methods use identical options: form access, a
 * SecurityConfig built from 0, a "data" JSON key and a timeout pair ending in 8000. Each request
 * bean holds the page number, a fixed page size of 10 and the user's token. The two methods differ
 * only in the bean and response classes.
 */
package seldara.models.mypersonalcenter.mvp.model.information;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;

import seldara.bases.MainApplication;
import seldara.models.mypersonalcenter.network.reqmodels.LoadMyNoticeReqBean;
import seldara.models.mypersonalcenter.network.reqmodels.MsgUserListReqBean;
import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeRespBean;
import seldara.models.mypersonalcenter.network.respmodels.MsgUserListRespBean;

public class MessageModelImpl implements MessageModel {

   /**
    * The single dispatch point for both requests; it is private here, unlike the certificate
    * model, which exposes it through its interface.
    */
   private void sendRequest(Responsive responsive, RequestWrapper wrapper, ResponseWrapper rWrapper) {
      BaseApplication.sendRequest(responsive,wrapper, rWrapper);
   }

   @Override
   public void requestMessage(String url, int pageNo, Responsive responsive) {
      OptionalRequestParams params = new OptionalRequestParams();
      params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
      // A SecurityConfig is set only on these two requests, not on the certificate requests.
      params.setSecurityConfig(SecurityConfig.newInstance(0));
      params.setKeyOfJsonData("data");
      params.setTimeoutValues(new int[]{-1,8000});
      MsgUserListReqBean req_message=new MsgUserListReqBean();
      // The page number is passed through unchecked; where numbering starts is left to the caller
      // and the server.
      req_message.setPageNo(pageNo);
      // The page size is fixed at 10 here and in requestNotice, so callers that track loaded
      // counts must page in steps of 10.
      req_message.setPageSize(10);
      req_message.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
      RequestWrapper wrapper = RequestWrapper.newInstance(url,req_message,params);
      ResponseWrapper responseWrapper=ResponseWrapper.newInstance(MsgUserListRespBean.class,null,null);
      sendRequest(responsive, wrapper, responseWrapper);
   }

   @Override
   public void requestNotice(String url, int pageNo, Responsive responsive) {
      OptionalRequestParams params = new OptionalRequestParams();
      params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
      params.setSecurityConfig(SecurityConfig.newInstance(0));
      params.setKeyOfJsonData("data");
      params.setTimeoutValues(new int[]{-1, 8000});
      LoadMyNoticeReqBean reqBean = new LoadMyNoticeReqBean();
      reqBean.setPageNo(pageNo);
      reqBean.setPageSize(10);
      reqBean.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
      RequestWrapper wrapper = RequestWrapper.newInstance(url,reqBean, params);
      ResponseWrapper responseWrapper = ResponseWrapper.newInstance(LoadMyNoticeRespBean.class, null, null);
      sendRequest(responsive, wrapper, responseWrapper);
   }
}
