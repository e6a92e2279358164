/*
 * Injects the activity's presenter field: each injectMembers call asks the provider for a
 * presenter and assigns it to mPresenter.
 */
package com.taltaren.ac.livelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveListActivity_MembersInjector implements MembersInjector<LiveListActivity> {
  private final Provider<LiveListPresenter> mPresenterProvider;

  public LiveListActivity_MembersInjector(Provider<LiveListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveListActivity> create(
      Provider<LiveListPresenter> mPresenterProvider) {
    return new LiveListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveListActivity instance) {
    // A null instance fails at once with a NullPointerException, before the provider is ever
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
