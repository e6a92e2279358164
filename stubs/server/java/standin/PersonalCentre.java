/*
 * Part of the server stand-in (see StandInServer): the personal centre. Profile and account changes
 * (credits, avatar upload, custom login name once, password, phone binding by verification code,
 * logout), certificates (online/offline lists, audit opinion, delete, offline create/update with
 * photos), feedback, the update check (JSON version, XML channel manifest, package download), the
 * rating page and the app's share image. Uploaded and shipped files live in the store's
 * "storedFiles" (bytes as Base64) and are served at app/file.do?id=….
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

final class PersonalCentre {
    /** compatibility-mode status of a refused phone binding (R.string.CODE_UPDATE_BIND_PHONENO_FAIL) */
    static final String BIND_PHONE_FAIL = "301";
    /** status of a refused request in standard mode */
    private static final int REFUSED = 300;
    private static final Random RANDOM = new Random();

    private PersonalCentre() {
    }

    static void register(StandInServer s) {
        s.on("web/userController/showCreditsCount.do", r -> credits(s, r));
        s.on("app/user/uploadAvatar.do", r -> uploadAvatar(s, r));
        s.on("app/user/customLoginName.do", r -> customLoginName(s, r));
        s.on("app/user/modifyPassword.do", r -> modifyPassword(s, r));
        s.on("app/user/sendVerificationCode.do", r -> sendVerificationCode(s, r));
        s.on("app/user/updatePhoneNum.do", r -> updatePhoneNum(s, r));
        s.on("app/user/logout.do", r -> logout(s, r));
        s.on("web/feedback/add.do", r -> feedback(s, r));
        s.on("app/certificate/list.do", r -> certificateList(s, r));
        s.on("app/certificate/audit.do", r -> certificateAudit(s, r));
        s.on("app/certificate/delete.do", r -> deleteCertificate(s, r));
        s.on("app/certificate/get.do", r -> certificateById(s, r));
        s.on("app/certificate/addOffline.do", r -> saveOfflineCertificate(s, r, false));
        s.on("app/certificate/updateOffline.do", r -> saveOfflineCertificate(s, r, true));
        s.on("app/update/version.do", r -> version(s, r));
        s.on("app/update/channels.xml", r -> channels(s));
        s.on("app/evaluate.html", r -> evaluatePage(s));
        s.on("app/share/qrcode.do", r -> file(s, release(s, "1", "jgxt").get("qrFileId").getAsString(), r));
        s.on("app/file.do", r -> file(s, r.field("id"), r));
    }

    // ------------------------------------------------ profile and account ------------------------------------------------

    /** Retrofit: content is a JSON string holding the user's credits as "score" */
    private static Reply credits(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject score = new JsonObject();
        score.add("score", user.get("credits"));
        return Reply.ok(score.toString());
    }

    /** compatibility mode: the file part "multipartFile" becomes the user's avatar; content is its URL */
    private static Reply uploadAvatar(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return compat("222", "222");
        }
        for (Request.FilePart part : r.files()) {
            if ("multipartFile".equals(part.name)) {
                String url = fileUrl(storeFile(s, user, part));
                user.addProperty("parameterUrl_s", url);
                return compat("200", url);
            }
        }
        // any answer parses as success in compatibility mode; an HTTP error makes the screen say "上传失败"
        return Reply.status(400, "no file part multipartFile");
    }

    /** the custom login name can be set once; logging in then works with it */
    private static Reply customLoginName(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        String name = r.get("customLoginName");
        if (user.get("userNameChanged").getAsBoolean()) {
            return Reply.envelope(REFUSED, "自定义登录名只能设置一次");
        }
        if (name == null || !name.matches("[A-Za-z0-9_]{4,20}")) {
            return Reply.envelope(REFUSED, "长度为4-20个字符，支持数字，字母和下划线，不允许有空格");
        }
        if (s.store().userByLoginName(name) != null) {
            return Reply.envelope(REFUSED, "该登录名已被使用");
        }
        user.addProperty("customLoginName", name);
        user.addProperty("userNameChanged", true);
        JsonObject content = new JsonObject();
        content.addProperty("tokenStr", s.store().issueToken(user));
        return Reply.ok(content);
    }

    /** passwords arrive as typed (ModificationPwdAty sends them plain); a new session token is issued */
    private static Reply modifyPassword(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        String newPassword = r.get("newpassword");
        if (!user.get("password").getAsString().equals(r.get("oldpassword"))) {
            return Reply.envelope(REFUSED, "原密码错误");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return Reply.envelope(REFUSED, "新密码不能为空");
        }
        user.addProperty("password", newPassword);
        user.remove("tokenStr");
        JsonObject content = new JsonObject();
        content.addProperty("tokenStr", s.store().issueToken(user));
        return Reply.ok(content);
    }

    /** compatibility mode: a fresh code per user and phone, kept in "verificationCodes" */
    private static Reply sendVerificationCode(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return compat("222", "222");
        }
        String phone = r.get("phoneNum");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return compat(String.valueOf(REFUSED), "手机号无效");
        }
        JsonObject code = verificationCode(s, user, phone);
        if (code == null) {
            code = new JsonObject();
            code.add("userId", user.get("id"));
            code.addProperty("phoneNum", phone);
            s.store().list("verificationCodes").add(code);
        }
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        return compat("200", "验证码已发送至" + phone);
    }

    /** compatibility mode: binds the phone when the code issued for it matches */
    private static Reply updatePhoneNum(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return compat("222", "222");
        }
        String phone = r.get("phoneNum");
        JsonObject code = verificationCode(s, user, phone);
        if (code == null || !code.get("code").getAsString().equals(r.get("verificationCode"))) {
            return compat(BIND_PHONE_FAIL, "验证码错误");
        }
        s.store().list("verificationCodes").remove(code);
        user.addProperty("phoneNum", phone);
        return compat("200", "绑定成功");
    }

    private static JsonObject verificationCode(StandInServer s, JsonObject user, String phone) {
        for (JsonElement e : s.store().list("verificationCodes")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").equals(user.get("id")) && o.get("phoneNum").getAsString().equals(phone)) {
                return o;
            }
        }
        return null;
    }

    /** compatibility mode: the session token is forgotten */
    private static Reply logout(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return compat("222", "222");
        }
        user.remove("tokenStr");
        return compat("200", "退出成功");
    }

    /** compatibility mode: the feedback is kept in "feedbacks"; "添加成功" is what the screen takes as success */
    private static Reply feedback(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return compat("222", "222");
        }
        String content = r.get("content");
        if (content == null || content.trim().isEmpty()) {
            return compat(String.valueOf(REFUSED), "内容不允许为空");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", s.store().nextId("feedbacks"));
        item.add("userId", user.get("id"));
        item.addProperty("content", content);
        item.addProperty("emailAddress", r.get("emailAddress"));
        item.addProperty("createTimeStr", now());
        s.store().list("feedbacks").add(item);
        return compat("200", "添加成功");
    }

    // ------------------------------------------------ certificates ------------------------------------------------

    private static Reply certificateList(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        JsonArray online = new JsonArray();
        JsonArray offline = new JsonArray();
        JsonArray all = s.store().list("userCertificates");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (c.get("userId").equals(user.get("id"))) {
                (c.get("online").getAsBoolean() ? online : offline).add(bean(s, c));
            }
        }
        JsonObject content = new JsonObject();
        content.add("onLinecertificateList", online);
        content.add("offLinecertificateList", offline);
        content.add("certificateNameList", s.store().list("certificateNames"));
        return Reply.ok(content);
    }

    private static Reply certificateAudit(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject c = certificate(s, user, "certificateUserId", r.get("certificateUserId"));
        if (c == null) {
            return Reply.envelope(REFUSED, "证书不存在");
        }
        JsonObject content = new JsonObject();
        content.add("opinion", c.get("opinion"));
        return Reply.ok(content);
    }

    /** removes one of the user's offline certificates (its files stay, so no file id is ever reused) */
    private static Reply deleteCertificate(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject c = certificate(s, user, "certificateUserId", r.get("certificateUserId"));
        if (c == null || c.get("online").getAsBoolean()) {
            return Reply.envelope(REFUSED, "证书不存在");
        }
        s.store().list("userCertificates").remove(c);
        return Reply.ok(message("删除成功"));
    }

    /** one of the user's offline certificates with its attachments, for editing */
    private static Reply certificateById(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject c = certificate(s, user, "id", r.get("id"));
        if (c == null || c.get("online").getAsBoolean()) {
            return Reply.envelope(REFUSED, "证书不存在");
        }
        JsonArray attachments = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("attachmentFileIds")) {
            JsonObject a = new JsonObject();
            a.addProperty("imgUrl", fileUrl(id.getAsInt()));
            attachments.add(a);
        }
        JsonObject content = new JsonObject();
        content.add("offLinecertificate", bean(s, c));
        content.add("certificateAttachmentList", attachments);
        return Reply.ok(content);
    }

    /**
     * Creates or updates an offline certificate, which then waits for audit (status 1). File parts:
     * the certificate photo (CreateNewCertificationActivity sends it last, as certificateFile.png) and
     * the new attachment photos; an update keeps the stored attachments whose URLs it sends back in
     * dbattachmentimgurl and drops the others from the certificate.
     */
    private static Reply saveOfflineCertificate(StandInServer s, Request r, boolean update) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject c = new JsonObject();
        if (update) {
            c = certificate(s, user, "id", r.get("certificateId"));
            if (c == null || c.get("online").getAsBoolean()
                    || !c.get("certificateUserId").getAsString().equals(r.get("certificateUserId"))) {
                return Reply.envelope(REFUSED, message("证书不存在"));
            }
        }
        if (s.store().find("certificateNames", "id", String.valueOf(r.get("certificateNameId"))) == null) {
            return Reply.envelope(REFUSED, message("请选择证书名称"));
        }
        List<Request.FilePart> parts = r.files();
        Request.FilePart photo = null;
        for (Request.FilePart part : parts) {
            if ("certificateFile.png".equals(part.fileName)) {
                photo = part;
            }
        }
        if (photo == null && !parts.isEmpty()) {
            photo = parts.get(parts.size() - 1);
        }
        if (photo == null && !update) {
            return Reply.envelope(REFUSED, message("请上传证书图片"));
        }
        JsonArray attachments = new JsonArray();
        if (update) {
            Set<String> kept = new HashSet<>();
            if (r.data().has("dbattachmentimgurl")) {
                for (JsonElement url : r.data().getAsJsonArray("dbattachmentimgurl")) {
                    kept.add(fileId(url.getAsString()));
                }
            }
            for (JsonElement id : c.getAsJsonArray("attachmentFileIds")) {
                if (kept.contains(id.getAsString())) {
                    attachments.add(id);
                }
            }
        } else {
            c.addProperty("id", s.store().nextId("userCertificates"));
            c.addProperty("certificateUserId", nextCertificateUserId(s));
            c.add("userId", user.get("id"));
            c.addProperty("online", false);
            s.store().list("userCertificates").add(c);
        }
        for (Request.FilePart part : parts) {
            if (part != photo) {
                attachments.add(storeFile(s, user, part));
            }
        }
        if (photo != null) {
            c.addProperty("imageFileId", storeFile(s, user, photo));
        }
        c.addProperty("certificateNameId", Integer.parseInt(r.get("certificateNameId")));
        c.addProperty("certificateCode", r.get("certificateCode") == null ? "" : r.get("certificateCode"));
        c.addProperty("status", 1);
        c.addProperty("opinion", "");
        c.addProperty("createTimeStr", now());
        c.add("attachmentFileIds", attachments);
        return Reply.ok(message(update ? "修改成功，请等待审核" : "提交成功，请等待审核"));
    }

    /** a certificate record as the app's CertificateBean */
    private static JsonObject bean(StandInServer s, JsonObject c) {
        JsonObject name = s.store().find("certificateNames", "id", c.get("certificateNameId").getAsString());
        JsonObject b = new JsonObject();
        for (String key : new String[]{"id", "certificateUserId", "certificateNameId", "certificateCode", "status",
                "createTimeStr"}) {
            if (c.has(key)) {
                b.add(key, c.get(key));
            }
        }
        b.add("certificateNameStr", name.get("certificateName"));
        b.addProperty("certificateImgUrl", fileUrl(c.get("imageFileId").getAsInt()));
        return b;
    }

    /** the user's certificate record whose member has the given value, or null */
    private static JsonObject certificate(StandInServer s, JsonObject user, String member, String value) {
        for (JsonElement e : s.store().list("userCertificates")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").equals(user.get("id")) && c.get(member).getAsString().equals(value)) {
                return c;
            }
        }
        return null;
    }

    private static int nextCertificateUserId(StandInServer s) {
        int max = 0;
        for (JsonElement e : s.store().list("userCertificates")) {
            max = Math.max(max, e.getAsJsonObject().get("certificateUserId").getAsInt());
        }
        return max + 1;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    // ------------------------------------------------ update check, rating page, files ------------------------------------------------

    /** the release of a system type (1 Android) and project */
    private static JsonObject release(StandInServer s, String systemType, String project) {
        for (JsonElement e : s.store().list("appReleases")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("systemType").getAsString().equals(systemType) && o.get("project").getAsString().equals(project)) {
                return o;
            }
        }
        return null;
    }

    /** JSON VersionResponse: the update is offered when version is above the installed version name */
    private static Reply version(StandInServer s, Request r) {
        JsonObject release = release(s, r.field("systemType"), r.field("project"));
        if (release == null) {
            return Reply.status(404, "no release");
        }
        JsonObject v = new JsonObject();
        v.add("version", release.get("version"));
        v.addProperty("updateUrl", fileUrl(release.get("packageFileId").getAsInt()));
        v.add("remark", release.get("remark"));
        v.add("force", release.get("force"));
        return Reply.json(v);
    }

    /** the XML channel manifest of the Android releases (AboutUsActivity, ApkUpdate) */
    private static Reply channels(StandInServer s) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<channels>\n");
        for (JsonElement e : s.store().list("appReleases")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("systemType").getAsInt() != 1) {
                continue;
            }
            xml.append("<channel name=\"").append(xmlText(o.get("channel").getAsString())).append("\">")
                    .append("<versioncode>").append(o.get("versionCode").getAsInt()).append("</versioncode>")
                    .append("<SupportVersionCode>").append(o.get("supportVersionCode").getAsInt()).append("</SupportVersionCode>")
                    .append("<name>").append(xmlText(o.get("name").getAsString())).append("</name>")
                    .append("<url>").append(fileUrl(o.get("packageFileId").getAsInt())).append("</url>")
                    .append("<updateName>").append(xmlText(o.get("version").getAsString())).append("</updateName>")
                    .append("<updateViews>");
            for (JsonElement view : o.getAsJsonArray("updateViews")) {
                xml.append("<updateView>").append(xmlText(view.getAsString())).append("</updateView>");
            }
            xml.append("</updateViews></channel>\n");
        }
        return Reply.bytes(xml.append("</channels>\n").toString().getBytes(StandardCharsets.UTF_8), "text/xml; charset=utf-8");
    }

    /** the page URL_EVALUATE opens: the app's latest release and its notes */
    private static Reply evaluatePage(StandInServer s) {
        JsonObject o = release(s, "1", "jgxt");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(xmlText(o.get("name").getAsString())).append(" - 评价</title></head><body><h1>")
                .append(xmlText(o.get("name").getAsString())).append(" v").append(xmlText(o.get("version").getAsString()))
                .append("</h1><p>").append(xmlText(o.get("remark").getAsString())).append("</p><ul>");
        for (JsonElement view : o.getAsJsonArray("updateViews")) {
            html.append("<li>").append(xmlText(view.getAsString())).append("</li>");
        }
        return Reply.html(html.append("</ul><p>欢迎为本应用评分</p></body></html>").toString());
    }

    /** a stored file, resumable (the update download) */
    private static Reply file(StandInServer s, String id, Request r) {
        JsonObject f = id == null ? null : s.store().find("storedFiles", "id", id);
        if (f == null) {
            return Reply.status(404, "no such file");
        }
        return Reply.file(Base64.getDecoder().decode(f.get("base64").getAsString()), f.get("type").getAsString(), r.header("Range"));
    }

    /** keeps an uploaded file part in "storedFiles"; its id */
    private static int storeFile(StandInServer s, JsonObject user, Request.FilePart part) {
        String name = part.fileName.toLowerCase();
        JsonObject f = new JsonObject();
        int id = s.store().nextId("storedFiles");
        f.addProperty("id", id);
        f.add("userId", user.get("id"));
        f.addProperty("name", part.fileName);
        f.addProperty("type", name.endsWith(".png") ? "image/png" : name.endsWith(".bmp") ? "image/bmp" : "image/jpeg");
        f.addProperty("base64", Base64.getEncoder().encodeToString(part.bytes));
        s.store().list("storedFiles").add(f);
        return id;
    }

    /** the URL of a stored file on this server */
    private static String fileUrl(int id) {
        return "http://127.0.0.1:" + StandInServer.port() + "/app/file.do?id=" + id;
    }

    /** the file id in a URL made by fileUrl */
    private static String fileId(String url) {
        return url.substring(url.lastIndexOf("id=") + 3);
    }

    /** compatibility mode: {"statusCode":"…","content":"…"} */
    private static Reply compat(String statusCode, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("content", content);
        return Reply.json(o);
    }

    private static String xmlText(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
