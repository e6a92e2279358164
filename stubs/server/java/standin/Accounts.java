/*
 * Part of the server stand-in (see StandInServer): accounts. Login checks the user's password
 * (sent Base64-encoded, as LoginAty sends it) and answers the account with its session token;
 * isHaveKnowledgePer answers the signed-in user's knowledge permission.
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
