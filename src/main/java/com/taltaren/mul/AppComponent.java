/*
 * Root Dagger component built from AppModule and ApiModule, exposing the Context and Api that
 * dependent components draw on.
 */
package com.taltaren.mul;

import android.content.Context;

import com.taltaren.http.Api;

import dagger.Component;

@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {
    Context getContext();

    Api getApi();

}
