/*
 * Dagger component interface that takes its bindings from AppComponent and fills the injectable
 * fields of the four activities named by its inject methods.
 */
package com.taltaren.mul;

import com.taltaren.ac.livedetail.LiveDetailActivity;
import com.taltaren.ac.livelist.LiveListActivity;
import com.taltaren.ac.note.NoteActivity;
import com.taltaren.ac.register.RegisterActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface ActivityComponent {
    void inject(LiveDetailActivity detailAcitivity);
    void inject(NoteActivity noteActivity);
    void inject(LiveListActivity liveListActivity);
    void inject(RegisterActivity registerActivity);
}
