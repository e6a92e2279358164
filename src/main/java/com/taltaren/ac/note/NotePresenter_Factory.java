/*
 * Builds NotePresenter instances for injection. get pulls an Api from its provider and constructs
 * the presenter with it. It then runs the members injector over the new object, so any injected
 * fields are filled before the presenter is returned. Each get call creates a new presenter, and
 * create is a static shortcut for the constructor.
 */
package com.taltaren.ac.note;

import com.taltaren.http.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotePresenter_Factory implements Factory<NotePresenter> {
  private final MembersInjector<NotePresenter> notePresenterMembersInjector;

  private final Provider<Api> apiProvider;

  public NotePresenter_Factory(
      MembersInjector<NotePresenter> notePresenterMembersInjector, Provider<Api> apiProvider) {
    this.notePresenterMembersInjector = notePresenterMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotePresenter get() {
    return MembersInjectors.injectMembers(
        notePresenterMembersInjector, new NotePresenter(apiProvider.get()));
  }

  public static Factory<NotePresenter> create(
      MembersInjector<NotePresenter> notePresenterMembersInjector, Provider<Api> apiProvider) {
    return new NotePresenter_Factory(notePresenterMembersInjector, apiProvider);
  }
}
