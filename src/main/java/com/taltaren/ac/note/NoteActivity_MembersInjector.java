/*
 * Fills NoteActivity's mPresenter field. injectMembers rejects a null activity with a
 * NullPointerException, then stores whatever NotePresenter the provider returns, so injection must
 * run before the activity first touches its presenter.
 */
package com.taltaren.ac.note;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteActivity_MembersInjector implements MembersInjector<NoteActivity> {
  private final Provider<NotePresenter> mPresenterProvider;

  public NoteActivity_MembersInjector(Provider<NotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoteActivity> create(
      Provider<NotePresenter> mPresenterProvider) {
    return new NoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
