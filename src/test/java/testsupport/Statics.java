package testsupport;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solsato.BaseFramework.controllers.CachedNetService.CoreService;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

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
            // in a JVM's first test the Application has already registered the one of this process
            CoreService registered = (CoreService) f.get(null);
            if (registered != null) {
                registered.unreg();
            }
            f.set(null, null);
            // so is the local broadcast manager: the receivers of earlier tests' screens go with it
            Field local = LocalBroadcastManager.class.getDeclaredField("mInstance");
            local.setAccessible(true);
            local.set(null, null);
            // FileProvider keeps the folders of the first test that asked it; each test has folders of its own
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        CoreService.getInstance(RuntimeEnvironment.getApplication()).reg();
        LogOutUtil.dialog = null;
    }
}
