/*
 * Fills the fragment's mPresenter field from a presenter provider when the fragment is injected.
 */
package com.taltaren.ac.livelist.living;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivingFragment_MembersInjector implements MembersInjector<LivingFragment> {
    private final Provider<LivingPresenter> mPresenterProvider;

    public LivingFragment_MembersInjector(Provider<LivingPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LivingFragment> create(Provider<LivingPresenter> mPresenterProvider) {
        return new LivingFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LivingFragment instance) {
        // A null fragment is rejected with an exception instead of being written to.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so the fragment gets whatever instance the
            // provider hands out at that moment.
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
