/*
 * Declares one call that fetches message status for a Responsive callback.
 */
package seldara.bases.mvp.model;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

public interface MsgModel {
    void reqMsgStatus(Responsive responsive);
}
