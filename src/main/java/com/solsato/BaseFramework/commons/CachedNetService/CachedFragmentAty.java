/*
 * Activity base that sends network and local cache requests through BaseApplication with itself as
 * the Responsive callback. When the activity is destroyed it drops every reply receiver registered
 * for it.
 */
package com.solsato.BaseFramework.commons.CachedNetService;

import androidx.fragment.app.FragmentActivity;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBCtrl;

public abstract class CachedFragmentAty extends FragmentActivity implements Responsive {

    protected void sendRequest(RequestWrapper req, ResponseWrapper resp) {
        BaseApplication.sendRequest(this, req, resp);
    }

    protected void sendLocalModifyCacheRequest(Class<? extends ResponseModel> clazz,DBCtrl ctrl) {
        BaseApplication.sendLocalModifyCacheRequest(this, clazz, ctrl);
    }

    /**
     * unregisterAllReceiver also calls onPostExecute with a null url and model as a final
     * callback, and this runs before the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        BaseApplication.unregisterAllReceiver(this);
        super.onDestroy();
    }

}
