/*
 * Dagger members injector for MVPBaseActivity: it holds a presenter provider and, on
 * injectMembers, writes the provider's get() result into the activity's mPresenter field.
 */
package com.taltaren.mvc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPBaseActivity_MembersInjector<V extends BaseView, T extends BasePresenterImpl<V>> implements MembersInjector<MVPBaseActivity<V, T>> {
    private final Provider<T> mPresenterProvider;

    public MVPBaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <V extends BaseView, T extends BasePresenterImpl<V>> MembersInjector<MVPBaseActivity<V, T>> create(Provider<T> provider) {
        return new MVPBaseActivity_MembersInjector<>(provider);
    }

    @Override
    public void injectMembers(MVPBaseActivity<V, T> instance) {
        // A null target throws NullPointerException before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }
}
