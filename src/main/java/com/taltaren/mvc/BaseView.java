/*
 * Minimal view contract for presenters: a view only has to supply its Context.
 */
package com.taltaren.mvc;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
