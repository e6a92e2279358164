package seldara.bases.activities;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * The status-bar tint of the app's screens: the systembartint library's SystemBarTintManager under
 * the app's name.
 */
public class FragmentMainActivitySystemBarTintManager extends SystemBarTintManager {
    public FragmentMainActivitySystemBarTintManager(Activity activity) {
        super(activity);
    }
}
