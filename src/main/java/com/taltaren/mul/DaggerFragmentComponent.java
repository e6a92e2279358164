/*
 * Wires the two live-list fragments to their presenters. build requires an AppComponent, and
 * initialize chains its getApi into one presenter factory per fragment. Each inject method passes
 * the fragment to a members injector, which fills its injected fields. The Api is read from the
 * AppComponent each time a presenter is made.
 */
package com.taltaren.mul;

import com.taltaren.ac.livelist.lived.LivedFragment;
import com.taltaren.ac.livelist.lived.LivedFragment_MembersInjector;
import com.taltaren.ac.livelist.lived.LivedPresenter;
import com.taltaren.ac.livelist.lived.LivedPresenter_Factory;
import com.taltaren.ac.livelist.living.LivingFragment;
import com.taltaren.ac.livelist.living.LivingFragment_MembersInjector;
import com.taltaren.ac.livelist.living.LivingPresenter;
import com.taltaren.ac.livelist.living.LivingPresenter_Factory;
import com.taltaren.http.Api;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Presenters come from unscoped factories: each inject builds a new presenter over the app
 * component's Api.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<Api> getApiProvider;

  private Provider<LivingPresenter> livingPresenterProvider;

  private MembersInjector<LivingFragment> livingFragmentMembersInjector;

  private Provider<LivedPresenter> livedPresenterProvider;

  private MembersInjector<LivedFragment> livedFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The Api provider must be set first because both presenter factories read it, and each
   * presenter provider must exist before its members injector is created.
   */
  private void initialize(final Builder builder) {
    this.getApiProvider = new com_taltaren_mul_AppComponent_getApi(builder.appComponent);
    // noOp leaves the presenter without member injection; it gets the Api only through its
    // factory.
    this.livingPresenterProvider =
        LivingPresenter_Factory.create(MembersInjectors.<LivingPresenter>noOp(), getApiProvider);
    this.livingFragmentMembersInjector =
        LivingFragment_MembersInjector.create(livingPresenterProvider);
    this.livedPresenterProvider =
        LivedPresenter_Factory.create(MembersInjectors.<LivedPresenter>noOp(), getApiProvider);
    this.livedFragmentMembersInjector = LivedFragment_MembersInjector.create(livedPresenterProvider);
  }

  @Override
  public void inject(LivingFragment livingFragment) {
    // Each call builds a fresh presenter, so injecting a fragment again replaces the presenter it
    // held.
    livingFragmentMembersInjector.injectMembers(livingFragment);
  }

  @Override
  public void inject(LivedFragment livedFragment) {
    livedFragmentMembersInjector.injectMembers(livedFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      // Only catches a Builder whose appComponent setter was never called; a null argument already
      // fails in that setter.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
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
      // getApi is asked anew on every get, and a null result throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
