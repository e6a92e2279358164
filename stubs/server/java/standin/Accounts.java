/*
 * Part of the server stand-in (see StandInServer): accounts. Login checks the user's password
 * (sent Base64-encoded, as LoginAty sends it) and answers the account with its session token;
 * isHaveKnowledgePer answers the signed-in user's knowledge permission; register (Retrofit form
 * post, answered as Resp) creates an account that can then log in, and refuses a taken name; the
 * user agreement page (files/agreement/xy.html) is served at the path RegisterActivity's link names.
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Accounts {
    private Accounts() {
    }

    static void register(StandInServer s) {
        s.on("app/login.do", r -> login(s, r));
        s.on("app/isHaveKnowledgePer.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return Reply.expired();
            }
            JsonObject content = new JsonObject();
            content.addProperty("haveKnowledgePer", user.get("haveKnowledgePer").getAsInt());
            return Reply.ok(content);
        });
        s.on("web/userController/register.do", r -> register(s, r));
        // the link's URL has a double slash before "web"
        s.on("//web/userController/xy.do", r -> Reply.resource("files/agreement/xy.html", "text/html; charset=utf-8"));
    }

    private static Reply register(StandInServer s, Request r) {
        String name = r.get("username");
        JsonObject resp = new JsonObject();
        if (name == null || s.store().userByLoginName(name) != null) {
            resp.addProperty("statusCode", 400);
            resp.addProperty("content", "用户名已存在");
            return Reply.json(resp);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", s.store().nextId("users"));
        user.addProperty("username", name);
        user.addProperty("password", decode(r.get("passwd1")));
        user.addProperty("phoneNum", r.get("mobile"));
        user.addProperty("deptName", "");
        user.addProperty("orgName", "培训中心");
        user.addProperty("credits", "0");
        user.addProperty("integral", "0");
        user.addProperty("haveKnowledgePer", 0);
        user.addProperty("customLoginName", "");
        user.addProperty("userNameChanged", false);
        s.store().list("users").add(user);
        resp.addProperty("statusCode", 200);
        resp.addProperty("content", "注册成功");
        return Reply.json(resp);
    }

    private static Reply login(StandInServer s, Request r) {
        JsonObject user = s.store().userByLoginName(String.valueOf(r.get("username")));
        String password = r.get("password") == null ? "" : decode(r.get("password"));
        if (user == null || !user.get("password").getAsString().equals(password)) {
            return Reply.envelope(427, "用户名或密码错误");
        }
        JsonObject content = new JsonObject();
        content.addProperty("tokenStr", s.store().issueToken(user));
        for (String key : new String[]{"username", "deptName", "orgName", "credits", "integral", "positionName",
                "phoneNum", "haveKnowledgePer", "customLoginName", "longinUserNameType", "userNameChanged",
                "parameterUrl_s", "parameterUrl_b", "firstLogin"}) {
            if (user.has(key)) {
                content.add(key, user.get(key));
            }
        }
        return Reply.ok(content);
    }

    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
