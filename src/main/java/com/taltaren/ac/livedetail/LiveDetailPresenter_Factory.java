/*
 * Supplies LiveDetailPresenter instances for the injector: get builds a new presenter each call
 * with an Api taken from the provider, then passes it through the members injector before
 * returning it. The static create method is the way to build the factory from those two
 * dependencies.
 */
package com.taltaren.ac.livedetail;

import com.taltaren.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveDetailPresenter_Factory implements Factory<LiveDetailPresenter> {
  private final MembersInjector<LiveDetailPresenter> liveDetailPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public LiveDetailPresenter_Factory(
      MembersInjector<LiveDetailPresenter> liveDetailPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.liveDetailPresenterMembersInjector = liveDetailPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public LiveDetailPresenter get() {
    return MembersInjectors.injectMembers(
        liveDetailPresenterMembersInjector, new LiveDetailPresenter(apiProvider.get()));
  }

  public static Factory<LiveDetailPresenter> create(
      MembersInjector<LiveDetailPresenter> liveDetailPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new LiveDetailPresenter_Factory(liveDetailPresenterMembersInjector, apiProvider);
  }
}
