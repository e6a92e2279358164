package com.taltaren.mul;

import android.content.Context;

import dagger.Provides;

/**
 * Supplies the application context to the component graph.
 */
@dagger.Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
