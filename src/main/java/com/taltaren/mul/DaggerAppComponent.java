/*
 * Implements AppComponent by wiring factory providers. The builder collects the two modules,
 * initialize creates one provider per binding, and each getter delegates to its provider's get.
 * The Api provider is handed the OkHttpClient provider, so obtaining an Api first obtains a client
 * from ApiModule.
 */
package com.taltaren.mul;

import android.content.Context;

import com.taltaren.http.Api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> provideContextProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<Api> provideBookServiceProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
        this.provideOkHttpClientProvider = ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule);
        // Must run after the client provider is assigned, because that field is passed in here;
        // swapping the two lines would pass null.
        this.provideBookServiceProvider = ApiModule_ProvideBookServiceFactory.create(builder.apiModule, provideOkHttpClientProvider);
    }

    @Override
    public Context getContext() {
        return provideContextProvider.get();
    }

    @Override
    public Api getApi() {
        return provideBookServiceProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;
        private ApiModule apiModule;

        private Builder() {
        }

        public AppComponent build() {
            // AppModule has no default, so build throws IllegalStateException unless appModule was
            // called first; ApiModule has a no-argument constructor and is created here when
            // absent.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            return new DaggerAppComponent(this);
        }


        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }
    }
}
