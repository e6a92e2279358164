/*
 * Contract for presenters: attachView binds a view, and detachView releases it.
 */
package com.taltaren.mvc;

public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
