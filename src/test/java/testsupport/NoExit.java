package testsupport;

/**
 * The forced logout ends the process with System.exit; a test runs it with this in place, which
 * turns the exit into an exception the test can see.
 */
@SuppressWarnings("removal")
public final class NoExit extends SecurityManager {
    public static final class ExitCalled extends SecurityException {
        ExitCalled() {
            super("System.exit");
        }
    }

    /** runs the action, reports whether it tried to end the process */
    public static boolean exits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            action.run();
            return false;
        } catch (ExitCalled e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Override
    public void checkExit(int status) {
        throw new ExitCalled();
    }

    @Override
    public void checkPermission(java.security.Permission perm) {
    }
}
