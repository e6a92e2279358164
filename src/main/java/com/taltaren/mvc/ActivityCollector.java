package com.taltaren.mvc;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open MVP screens (MVPBaseActivity adds and removes itself), so that a forced logout can
 * finish them all.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void removeAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
