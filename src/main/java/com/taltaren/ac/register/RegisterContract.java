/*
 * Pairs the registration screen with its presenter. The presenter receives the four input fields
 * in init and performs registration in toRegister. The view only exposes toFinish, so the
 * presenter can close it.
 */
package com.taltaren.ac.register;

import com.taltaren.mvc.BasePresenter;
import com.taltaren.mvc.BaseView;
import com.taltaren.view.CmEditText;

public class RegisterContract {
    interface View extends BaseView {
        void toFinish();
    }

    interface Presenter extends BasePresenter<View> {
        void init(CmEditText etUserName, CmEditText etPhone,
                  CmEditText etPass, CmEditText etPassSure);

        void toRegister();

    }
}
