/*
 * A Dagger factory for Api. Each get asks okHttpClientProvider for a client, passes it to the
 * module's provideBookService and rejects a null result.
 */
package com.taltaren.mul;

import com.taltaren.http.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideBookServiceFactory implements Factory<Api> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideBookServiceFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Api get() {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideBookService(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the constructor; the same module and provider serve every get.
   */
  public static Factory<Api> create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideBookServiceFactory(module, okHttpClientProvider);
  }
}
