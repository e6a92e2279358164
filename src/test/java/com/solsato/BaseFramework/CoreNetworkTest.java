package com.solsato.BaseFramework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.solsato.BaseFramework.libraries.network.NetAccessResult;
import com.taltaren.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import testsupport.Statics;
import testsupport.Wait;

/** The core's own path: sendRequest → CoreService → NTask → NAcs → the stand-in, and back. */
@RunWith(RobolectricTestRunner.class)
public class CoreNetworkTest {
    public static class LoginRequest extends RequestModel {
        String username;
        String password;
    }

    public static class LoginReply extends ResponseModel {
        String tokenStr;
        String deptName;
    }

    static class Recorder implements Responsive {
        RequestModel request;
        ResponseModel response;
        AccessResult failure;
        boolean done;

        public void onPreExecute(String url, RequestModel request) {
        }

        public void onResponseSucceed(RequestModel request, ResponseModel response, boolean fromDb) {
            this.request = request;
            this.response = response;
        }

        public void onResponseFailed(RequestModel request, AccessResult result) {
            this.request = request;
            this.failure = result;
        }

        public void onPostExecute(String url, RequestModel request, boolean success, boolean fromDb) {
            done = true;
        }

        public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> cls, DBCtrl dbc, DBAccessResult result) {
        }

        public void onLocalModifyCacheFailed(Class<? extends ResponseModel> cls, DBCtrl dbc, DBAccessResult result) {
        }
    }

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        Statics.freshProcess();
        // the app counts the server's 200 as success (MainApplication.onCreate adds it)
        NetAccessResult.addExtraSuccessStatusCodes(Collections.singletonList(200));
        server = StandInServer.start();
    }

    private Recorder login(String name, String password) {
        LoginRequest req = new LoginRequest();
        req.username = name;
        req.password = Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
        OptionalRequestParams params = new OptionalRequestParams();
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        params.setKeyOfJsonData("data");
        params.setSecurityConfig(SecurityConfig.newInstance(0));
        String url = BaseApplication.getContext().getString(R.string.Url_Server)
                + BaseApplication.getContext().getString(R.string.Login);
        Recorder recorder = new Recorder();
        BaseApplication.sendRequest(recorder, RequestWrapper.newInstance(url, req, params),
                ResponseWrapper.newInstance(LoginReply.class, null, null));
        Wait.until("the login reply", () -> recorder.done);
        return recorder;
    }

    @Test
    public void aRequestReachesTheServerAndItsReplyComesBackAsTheModel() {
        Recorder r = login("zhangwei", "train2024");

        assertNull(r.failure);
        assertTrue(r.request instanceof LoginRequest);
        LoginReply reply = (LoginReply) r.response;
        assertEquals("tk-zhangwei", reply.tokenStr);
        assertEquals("财务部", reply.deptName);
        // the multipart "data" part carried the request model as JSON
        assertEquals("zhangwei", server.last("login.do").get("username"));
    }

    @Test
    public void aRefusalReachesOnResponseFailedWithTheServersCodeAndContent() {
        Recorder r = login("zhangwei", "wrong-pass");

        assertNull(r.response);
        assertEquals(427, r.failure.getStatusCode());
        assertEquals("用户名或密码错误", r.failure.getContent());
    }
}
