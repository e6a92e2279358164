package testsupport;

import com.solsato.BaseFramework.controllers.CachedNetService.CoreService;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import seldara.bases.utils.LogOutUtil;

/**
 * Robolectric makes a new Application for each test in one JVM, while the app's singletons live on:
 * this points them at the current Application, as a fresh process would have them.
 */
public final class Statics {
    private Statics() {
    }

    public static void freshProcess() {
        try {
            Field f = CoreService.class.getDeclaredField("sInstance");
            f.setAccessible(true);
            // the first test of a run finds the one this Application's onCreate registered: without
            // unregistering it, two services would answer, and every request would go out twice
            CoreService made = (CoreService) f.get(null);
            Field context = CoreService.class.getDeclaredField("context");
            context.setAccessible(true);
            if (made != null && context.get(made) == RuntimeEnvironment.getApplication()) {
                made.unreg();
            }
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        CoreService.getInstance(RuntimeEnvironment.getApplication()).reg();
        LogOutUtil.dialog = null;
    }
}
