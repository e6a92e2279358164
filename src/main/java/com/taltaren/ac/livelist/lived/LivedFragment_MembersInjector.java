/*
 * Fills LivedFragment's presenter field from a provider. create wraps the constructor, and
 * injectMembers rejects a null fragment with NullPointerException before assigning mPresenter.
 */
package com.taltaren.ac.livelist.lived;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivedFragment_MembersInjector implements MembersInjector<LivedFragment> {
  private final Provider<LivedPresenter> mPresenterProvider;

  public LivedFragment_MembersInjector(Provider<LivedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LivedFragment> create(Provider<LivedPresenter> mPresenterProvider) {
    return new LivedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LivedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again for a presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
