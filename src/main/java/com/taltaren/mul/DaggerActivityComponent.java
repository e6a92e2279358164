/*
 * Wires four screens to their presenters. build requires an AppComponent. initialize turns that
 * component's getApi into a Provider and chains it into one presenter factory per screen, each
 * wrapped by a members injector. Each inject method hands the activity to its injector, which
 * fills the activity's injected fields. The Api is fetched from the AppComponent each time a
 * presenter is built, not once at build time.
 */
package com.taltaren.mul;

import com.taltaren.ac.livedetail.LiveDetailActivity;
import com.taltaren.ac.livedetail.LiveDetailActivity_MembersInjector;
import com.taltaren.ac.livedetail.LiveDetailPresenter;
import com.taltaren.ac.livedetail.LiveDetailPresenter_Factory;
import com.taltaren.ac.livelist.LiveListActivity;
import com.taltaren.ac.livelist.LiveListActivity_MembersInjector;
import com.taltaren.ac.livelist.LiveListPresenter;
import com.taltaren.ac.livelist.LiveListPresenter_Factory;
import com.taltaren.ac.note.NoteActivity;
import com.taltaren.ac.note.NoteActivity_MembersInjector;
import com.taltaren.ac.note.NotePresenter;
import com.taltaren.ac.note.NotePresenter_Factory;
import com.taltaren.ac.register.RegisterActivity;
import com.taltaren.ac.register.RegisterActivity_MembersInjector;
import com.taltaren.ac.register.RegisterPresenter;
import com.taltaren.ac.register.RegisterPresenter_Factory;
import com.taltaren.http.Api;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Presenters come from unscoped factories: each inject builds a new presenter over the app
 * component's Api.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Shared by all four presenter factories, so every screen's presenter draws its Api from the
   * same AppComponent.
   */
  private Provider<Api> getApiProvider;

  private Provider<LiveDetailPresenter> liveDetailPresenterProvider;

  private MembersInjector<LiveDetailActivity> liveDetailActivityMembersInjector;

  private Provider<NotePresenter> notePresenterProvider;

  private MembersInjector<NoteActivity> noteActivityMembersInjector;

  private Provider<LiveListPresenter> liveListPresenterProvider;

  private MembersInjector<LiveListActivity> liveListActivityMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: getApiProvider must exist before the presenter factories read it, and each
   * presenter provider before the members injector that wraps it. Reordering would pass null into
   * the later create calls.
   */
  private void initialize(final Builder builder) {
    this.getApiProvider = new com_taltaren_mul_AppComponent_getApi(builder.appComponent);
    // noOp means the presenter's own members get no injection after it is constructed; the Api
    // reaches it only through the factory.
    this.liveDetailPresenterProvider =
        LiveDetailPresenter_Factory.create(
            MembersInjectors.<LiveDetailPresenter>noOp(), getApiProvider);
    this.liveDetailActivityMembersInjector =
        LiveDetailActivity_MembersInjector.create(liveDetailPresenterProvider);
    this.notePresenterProvider =
        NotePresenter_Factory.create(MembersInjectors.<NotePresenter>noOp(), getApiProvider);
    this.noteActivityMembersInjector = NoteActivity_MembersInjector.create(notePresenterProvider);
    this.liveListPresenterProvider =
        LiveListPresenter_Factory.create(MembersInjectors.<LiveListPresenter>noOp(), getApiProvider);
    this.liveListActivityMembersInjector =
        LiveListActivity_MembersInjector.create(liveListPresenterProvider);
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(MembersInjectors.<RegisterPresenter>noOp(), getApiProvider);
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public void inject(LiveDetailActivity detailAcitivity) {
    // Injecting the same activity twice replaces its first presenter with a second one.
    liveDetailActivityMembersInjector.injectMembers(detailAcitivity);
  }

  @Override
  public void inject(NoteActivity noteActivity) {
    noteActivityMembersInjector.injectMembers(noteActivity);
  }

  @Override
  public void inject(LiveListActivity liveListActivity) {
    liveListActivityMembersInjector.injectMembers(liveListActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Fails at build time rather than later at inject when no AppComponent was supplied.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument already throws NullPointerException here, so the check in build only
      // catches a setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_taltaren_mul_AppComponent_getApi implements Provider<Api> {
    private final AppComponent appComponent;

    com_taltaren_mul_AppComponent_getApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // Calls appComponent.getApi() on every get, so each new presenter receives whatever Api the
      // app component returns at that moment; a null result throws NullPointerException.
      return Preconditions.checkNotNull(
          appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
