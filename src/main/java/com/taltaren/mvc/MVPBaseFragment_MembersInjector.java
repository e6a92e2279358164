/*
 * Dagger members injector for MVPBaseFragment: it holds a presenter provider and, on
 * injectMembers, writes the provider's get() result into the fragment's mPresenter field.
 */
package com.taltaren.mvc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPBaseFragment_MembersInjector<V extends BaseView, T extends BasePresenterImpl<V>> implements MembersInjector<MVPBaseFragment<V, T>> {
    private final Provider<T> mPresenterProvider;

    public MVPBaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <V extends BaseView, T extends BasePresenterImpl<V>> MembersInjector<MVPBaseFragment<V, T>> create(Provider<T> provider) {
        return new MVPBaseFragment_MembersInjector<>(provider);
    }

    @Override
    public void injectMembers(MVPBaseFragment<V, T> instance) {
        // A null target throws NullPointerException before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }
}
