/*
 * Creates presenters for injection: each get call builds a new LiveListPresenter with an Api from
 * the provider, then runs the members injector on it before returning it. create only wraps the
 * two inputs in a new factory.
 */
package com.taltaren.ac.livelist;

import com.taltaren.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveListPresenter_Factory implements Factory<LiveListPresenter> {
  private final MembersInjector<LiveListPresenter> liveListPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public LiveListPresenter_Factory(
      MembersInjector<LiveListPresenter> liveListPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.liveListPresenterMembersInjector = liveListPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public LiveListPresenter get() {
    // Constructor injection happens first and field injection second, and the same instance is
    // returned once both are done.
    return MembersInjectors.injectMembers(
        liveListPresenterMembersInjector, new LiveListPresenter(apiProvider.get()));
  }

  public static Factory<LiveListPresenter> create(
      MembersInjector<LiveListPresenter> liveListPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new LiveListPresenter_Factory(liveListPresenterMembersInjector, apiProvider);
  }
}
