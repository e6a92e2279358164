/*
 * Declares two paged requests, for user messages and for notices, each taking a URL, a page number
 * and a Responsive.
 */
package seldara.models.mypersonalcenter.mvp.model.information;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

public interface MessageModel {
   void requestMessage(String url, int pageNum, Responsive responsive);

   void requestNotice(String url, int pageNo, Responsive responsive);
}
