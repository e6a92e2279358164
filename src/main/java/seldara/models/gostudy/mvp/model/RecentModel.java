package seldara.models.gostudy.mvp.model;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

/**
 * Request for the user's latest items; replies come back through the callback.
 */
public interface RecentModel {

    void reqData(Responsive callBack);
}
