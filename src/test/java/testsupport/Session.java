package testsupport;

import seldara.bases.MainApplication;
import seldara.bases.UserInfo;

/** What a returning user's device holds: the guide seen and a stored session. */
public final class Session {
    private Session() {
    }

    /** the guide was seen; no one is signed in */
    public static void guideSeen() {
        MainApplication.saveGuide();
    }

    /** the guide was seen and the given token is stored, as LoginAty stores it */
    public static void signedIn(String username, String token) {
        guideSeen();
        UserInfo info = MainApplication.loadUserInfo();
        info.setUsername(username);
        info.setTokenStr(token);
        MainApplication.saveUserInfo(info);
    }
}
