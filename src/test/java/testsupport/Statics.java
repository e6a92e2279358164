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
            // the Application of the JVM's first test registered one on itself: two would send each request twice
            CoreService old = (CoreService) f.get(null);
            Field context = CoreService.class.getDeclaredField("context");
            context.setAccessible(true);
            if (old != null && context.get(old) == RuntimeEnvironment.getApplication()) {
                old.unreg();
            }
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        CoreService.getInstance(RuntimeEnvironment.getApplication()).reg();
        LogOutUtil.dialog = null;
    }
}
