/*
 * Supplies LivedPresenter instances for injection. get builds a new presenter around an Api taken
 * from apiProvider, passes it through the members injector and returns the result, so each call
 * yields a separate presenter.
 */
package com.taltaren.ac.livelist.lived;

import com.taltaren.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LivedPresenter_Factory implements Factory<LivedPresenter> {
  private final MembersInjector<LivedPresenter> livedPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public LivedPresenter_Factory(
      MembersInjector<LivedPresenter> livedPresenterMembersInjector, Provider<Api> apiProvider) {
    this.livedPresenterMembersInjector = livedPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public LivedPresenter get() {
    return MembersInjectors.injectMembers(
        livedPresenterMembersInjector, new LivedPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<LivedPresenter> create(
      MembersInjector<LivedPresenter> livedPresenterMembersInjector, Provider<Api> apiProvider) {
    return new LivedPresenter_Factory(livedPresenterMembersInjector, apiProvider);
  }
}
