/*
 * Dagger factory that builds the presenter. Each `get` call asks the provider for an Api, passes
 * it to the constructor, then runs the members injector on the new instance before returning it.
 * `create` is the static entry point that wires both dependencies into a factory.
 */
package com.taltaren.ac.register;

import com.taltaren.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<Api> apiProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Construction comes first because the constructor needs the Api; member injection then runs
    // on the finished object.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector, new RegisterPresenter(apiProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<Api> apiProvider) {
    return new RegisterPresenter_Factory(registerPresenterMembersInjector, apiProvider);
  }
}
