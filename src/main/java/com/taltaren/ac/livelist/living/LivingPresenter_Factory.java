/*
 * Builds LivingPresenter instances for injection. get first takes an Api from its provider and
 * passes it to the constructor, then runs the members injector on the new presenter and returns
 * it. The static create method wraps both dependencies in a new factory.
 */
package com.taltaren.ac.livelist.living;

import com.taltaren.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LivingPresenter_Factory implements Factory<LivingPresenter> {
  private final MembersInjector<LivingPresenter> livingPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public LivingPresenter_Factory(
      MembersInjector<LivingPresenter> livingPresenterMembersInjector, Provider<Api> apiProvider) {
    this.livingPresenterMembersInjector = livingPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public LivingPresenter get() {
    // Each call constructs a fresh presenter and asks apiProvider again, so repeated calls return
    // distinct presenters.
    return MembersInjectors.injectMembers(
        livingPresenterMembersInjector, new LivingPresenter(apiProvider.get()));
  }

  public static Factory<LivingPresenter> create(
      MembersInjector<LivingPresenter> livingPresenterMembersInjector, Provider<Api> apiProvider) {
    return new LivingPresenter_Factory(livingPresenterMembersInjector, apiProvider);
  }
}
