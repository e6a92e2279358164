/*
 * Every presenter is a Responsive, so it can be used directly as a model callback.
 */
package seldara.bases.mvp.presenter;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

public interface BasePresenter extends Responsive{
}
