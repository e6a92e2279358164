/*
 * Injects the presenter into LiveDetailActivity by assigning its mPresenter field from a Provider
 * supplied at construction; create is a factory that builds the same object.
 */
package com.taltaren.ac.livedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDetailActivity_MembersInjector implements MembersInjector<LiveDetailActivity> {
  private final Provider<LiveDetailPresenter> mPresenterProvider;

  public LiveDetailActivity_MembersInjector(Provider<LiveDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveDetailActivity> create(
      Provider<LiveDetailPresenter> mPresenterProvider) {
    return new LiveDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }
}
