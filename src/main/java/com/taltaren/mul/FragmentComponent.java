/*
 * Dagger component that depends on AppComponent and fills the injectable fields of LivingFragment
 * and LivedFragment.
 */
package com.taltaren.mul;

import com.taltaren.ac.livelist.lived.LivedFragment;
import com.taltaren.ac.livelist.living.LivingFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface FragmentComponent {
    void inject(LivingFragment livingFragment);
    void inject(LivedFragment livedFragment);
}
