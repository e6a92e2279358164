/*
 * Customises an inherited crash handler. Reports go to an upload URL built from two string
 * resources, and save hands the parent a new map of user and device fields in place of the infos
 * it received.
 */
package seldara.bases.utils;

import com.solsato.BaseFramework.libraries.common.util.log.CrashHandlerUtil;
import com.solsato.BaseFramework.libraries.common.util.system.SystemUtil;
import com.taltaren.R;

import java.util.LinkedHashMap;

import seldara.bases.MainApplication;
import seldara.bases.UserInfo;

public class NeCrashHandlerUtil extends CrashHandlerUtil {
    /**
     * Created eagerly and never cleared, so getInstance always returns this object.
     */
    private static NeCrashHandlerUtil instance = new NeCrashHandlerUtil();

    private NeCrashHandlerUtil() {
    }

    public static NeCrashHandlerUtil getInstance() {
        if (instance == null) {
            instance = new NeCrashHandlerUtil();
        }
        return instance;
    }

    @Override
    protected void collect(String appCrashDate) {
        super.collect(c.getString(R.string.Url_Server) + c.getString(R.string.Upload_Crash));
    }

    @Override
    protected String save(Throwable ex, LinkedHashMap<String, String> infos) {

        LinkedHashMap<String, String> childHash = new LinkedHashMap<String, String>();
        // The stored user info must not be null, or the getter calls below throw.
        UserInfo userinfo = MainApplication.loadUserInfo();
        childHash.put("tokenStr", userinfo.getTokenStr());
        childHash.put("UserInfoId: ", userinfo.getUserInfoId() + "");
        childHash.put("MobileIMEI: ", SystemUtil.getIMEI(c));
        childHash.put("MobileIMEI: ", SystemUtil.getIMEI(c));
        return super.save(ex, childHash);

    }

}
