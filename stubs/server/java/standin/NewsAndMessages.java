/*
 * Part of the server stand-in (see StandInServer): news and knowledge pages, messages and notices, live classes.
 * 资讯 and knowledge-base pages are HTML built from "articles" (type F 财务资讯, A 案例, Q 问题, C 词条;
 * A, Q and C need the user's knowledge permission); each page sets the cookie theStatusCode, 222 when
 * the token is unknown. Messages ("messages", one per recipient) and notices ("notices", read state per
 * user in readBy) are listed page by page, opening one marks it read, and URL_Message counts the unread
 * ones. Live classes ("lives", with their "rooms" and the "liveTeachers") are listed per enrolled user
 * (userIds) and state (status 0 ongoing, 1 ended); their cover and teacher images are small PNGs made here.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class NewsAndMessages {
    /** the 资讯 list pages: page name, typeflag, title */
    private static final String[][] NEWS = {
            {"financial", "F", "财务资讯"}, {"case", "A", "案例"}, {"question", "Q", "问题"}, {"entry", "C", "词条"}};
    /** the knowledge-base pages: list page, detail page (names the app looks for in the URL), typeflag, title */
    private static final String[][] KNOWLEDGE = {
            {"citiaolist", "entryDetails", "C", "专业词条"}, {"anlilist", "caseDetails", "A", "案例分析"},
            {"qandAlist", "qADetails", "Q", "Q&A"}};
    private static final int SEARCH_PAGE_SIZE = 10;
    /** the link a message page gives for its live room; InforMationDetailActivity catches it */
    private static final String LIVE_ROOM_LINK = "http://main.example/myLive/toOnliveRoom.do?roomId=";

    private NewsAndMessages() {
    }

    static void register(StandInServer s) {
        for (String[] n : NEWS) {
            s.on("web/news/" + n[0] + ".do", r -> newsList(s, r, n[1], n[2], null));
        }
        s.on("web/news/search.do", r -> newsList(s, r, r.get("typeflag") == null ? "F" : r.get("typeflag"), "搜索", searchWords(r)));
        s.on("web/news/article.do", r -> article(s, r, r.getInt("id", 0), null));
        for (String[] k : KNOWLEDGE) {
            s.on("web/knowledge/" + k[0] + ".do", r -> knowledgeList(s, r, k));
            s.on("web/knowledge/" + k[1] + ".do", r -> article(s, r, r.getInt("resourcetypeid", 0), k[2]));
        }
        s.on("web/knowledge/search.do", r -> knowledgeSearch(s, r));

        s.on("app/message/list.do", r -> messageList(s, r));
        s.on("app/notice/list.do", r -> noticeList(s, r));
        s.on("app/message/view.do", r -> messagePage(s, r, r.getInt("groupId", 0), true));
        s.on("app/notice/view.do", r -> noticePage(s, r));
        s.on("app/message/unreadCount.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return Reply.expired();
            }
            JsonObject content = new JsonObject();
            content.addProperty("noReadMessageCount", unreadMessages(s, user) + unreadNotices(s, user));
            return Reply.ok(content);
        });

        s.on("m/mylive/list.do", r -> liveList(s, r));
        s.on("m/mylive/view.do", r -> liveDetail(s, r));
        s.on("m/mylive/getcode.do", r -> liveCode(s, r));
        for (JsonObject live : objects(s, "lives")) {
            String path = live.get("coverPath").getAsString();
            s.on(path, r -> Reply.bytes(png(path), "image/png"));
        }
        for (JsonObject teacher : objects(s, "liveTeachers")) {
            String path = teacher.get("headImg").getAsString();
            s.on(path, r -> Reply.bytes(png(path), "image/png"));
        }
    }

    // ------------------------------------------------------------------ 资讯 and knowledge pages

    private static Reply newsList(StandInServer s, Request r, String type, String title, String words) {
        JsonObject user = s.user(r);
        if (user == null) {
            return expiredPage();
        }
        if (!mayRead(user, type)) {
            return page(title, "<p>您没有知识库的查看权限</p>");
        }
        StringBuilder body = new StringBuilder();
        if (words != null) {
            body.append("<p>“").append(esc(words)).append("”的搜索结果</p>");
        }
        body.append("<ul>");
        int count = 0;
        for (JsonObject a : articles(s, type, words)) {
            JsonObject data = new JsonObject();
            data.addProperty("tokenStr", r.token());
            data.addProperty("id", a.get("id").getAsInt());
            String text = a.get("text").getAsString();
            body.append("<li><a href=\"").append(base(r)).append("web/news/article.do?data=").append(enc(data))
                    .append("\">").append(esc(a.get("title").getAsString())).append("</a> <small>")
                    .append(a.get("time").getAsString()).append("</small><p>")
                    .append(esc(text.split("\n")[0])).append("</p></li>");
            count++;
        }
        body.append("</ul>");
        if (count == 0) {
            body.append("<p>暂无内容</p>");
        }
        return page(title, body.toString());
    }

    /** an article of the data; type, when given, is the type its page serves */
    private static Reply article(StandInServer s, Request r, int id, String type) {
        JsonObject user = s.user(r);
        if (user == null) {
            return expiredPage();
        }
        JsonObject a = s.store().find("articles", "id", String.valueOf(id));
        if (a == null || (type != null && !type.equals(a.get("type").getAsString()))) {
            return page("内容不存在", "<p>内容不存在或已删除</p>");
        }
        if (!mayRead(user, a.get("type").getAsString())) {
            return page("无权查看", "<p>您没有知识库的查看权限</p>");
        }
        return page(a.get("title").getAsString(), "<h3>" + esc(a.get("title").getAsString()) + "</h3><small>"
                + a.get("time").getAsString() + "</small>" + paragraphs(a.get("text").getAsString()));
    }

    private static Reply knowledgeList(StandInServer s, Request r, String[] k) {
        JsonObject user = s.user(r);
        if (user == null) {
            return expiredPage();
        }
        if (!mayRead(user, k[2])) {
            return page(k[3], "<p>您没有知识库的查看权限</p>");
        }
        StringBuilder body = new StringBuilder("<ul>");
        for (JsonObject a : articles(s, k[2], null)) {
            JsonObject data = new JsonObject();
            data.addProperty("tokenStr", r.token());
            data.addProperty("typeflag", k[2]);
            data.addProperty("resourcetypeid", a.get("id").getAsInt());
            body.append("<li><a href=\"").append(base(r)).append("web/knowledge/").append(k[1]).append(".do?data=")
                    .append(enc(data)).append("\">").append(esc(a.get("title").getAsString())).append("</a></li>");
        }
        return page(k[3], body.append("</ul>").toString());
    }

    /** standard mode: the matches of each type (C, A, Q), the asked type's page filled */
    private static Reply knowledgeSearch(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        if (!hasKnowledge(user)) {
            return Reply.envelope(403, "您没有知识库的查看权限");
        }
        String asked = r.get("typeflag") == null ? "ALL" : r.get("typeflag");
        String words = r.get("resourcetypenamemohu") == null ? "" : r.get("resourcetypenamemohu").trim();
        int pageNo = Math.max(1, r.getInt("pageNo", 1));
        JsonObject content = new JsonObject();
        int total = 0;
        for (String type : new String[]{"C", "A", "Q"}) {
            List<JsonObject> found = articles(s, type, words);
            total += found.size();
            content.addProperty(type.toLowerCase() + "TotalRecord", found.size());
            JsonArray list = new JsonArray();
            if (asked.equals("ALL") || asked.equals(type)) {
                for (JsonObject a : Store.page(found, pageNo, SEARCH_PAGE_SIZE)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("resourcetypeid", a.get("id").getAsInt());
                    item.addProperty("resourcetypename", a.get("title").getAsString());
                    item.addProperty("richtextname1str", paragraphs(a.get("text").getAsString()));
                    list.add(item);
                }
            }
            content.add(type.toLowerCase(), list);
        }
        content.addProperty("totalRecord", total);
        return Reply.ok(content);
    }

    /** the articles of a type, newest first, whose title or text holds the words (all when none) */
    private static List<JsonObject> articles(StandInServer s, String type, String words) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : objects(s, "articles")) {
            if (a.get("type").getAsString().equals(type) && (words == null || words.isEmpty()
                    || a.get("title").getAsString().contains(words) || a.get("text").getAsString().contains(words))) {
                found.add(a);
            }
        }
        found.sort(Comparator.comparing((JsonObject a) -> a.get("time").getAsString()).reversed());
        return found;
    }

    /** 财务资讯 is open to all; the other types belong to the knowledge base */
    private static boolean mayRead(JsonObject user, String type) {
        return "F".equals(type) || hasKnowledge(user);
    }

    private static boolean hasKnowledge(JsonObject user) {
        return user.get("haveKnowledgePer").getAsInt() == 1;
    }

    /** the search words: the app URL-encodes them before they go into the data JSON */
    private static String searchWords(Request r) {
        String v = r.get("resourcetypenamemohu");
        if (v == null) {
            return "";
        }
        try {
            return URLDecoder.decode(v, StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return v.trim();
        }
    }

    // ------------------------------------------------------------------ messages and notices

    private static Reply messageList(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> mine = messagesOf(s, user);
        int pageNo = Math.max(1, r.getInt("pageNo", 1));
        int pageSize = Math.max(1, r.getInt("pageSize", 10));
        JsonArray list = new JsonArray();
        for (JsonObject m : Store.page(mine, pageNo, pageSize)) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"groupId", "isSend", "userId", "trueName", "messageType", "chatTitle",
                    "content", "updateTime"}) {
                item.add(key, m.get(key));
            }
            item.addProperty("notReadCount", m.get("read").getAsBoolean() ? 0 : 1);
            list.add(item);
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        content.addProperty("currentPage", pageNo);
        content.addProperty("totalPage", (mine.size() + pageSize - 1) / pageSize);
        content.addProperty("pageSize", pageSize);
        content.addProperty("messageNum", mine.size());
        content.addProperty("noticeNum", s.store().list("notices").size());
        content.addProperty("noReadMessageNum", unreadMessages(s, user));
        content.addProperty("noReadNoticeNum", unreadNotices(s, user));
        return Reply.ok(content);
    }

    private static Reply noticeList(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> notices = objects(s, "notices");
        notices.sort(Comparator.comparing((JsonObject n) -> n.get("updateTime").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject n : Store.page(notices, Math.max(1, r.getInt("pageNo", 1)), Math.max(1, r.getInt("pageSize", 10)))) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "name", "enableUser", "enableTime", "updateTime"}) {
                item.add(key, n.get(key));
            }
            item.add("createUser", n.get("enableUser"));
            item.add("contentStr", n.get("content"));
            item.addProperty("viewtimes", readBy(n, user) ? 1 : 0);
            list.add(item);
        }
        JsonObject content = new JsonObject();
        content.addProperty("messageNum", messagesOf(s, user).size());
        content.addProperty("noticeNum", notices.size());
        content.add("page", list);
        return Reply.ok(content);
    }

    /** a message of the user; opening it from the message list marks it read */
    private static Reply messagePage(StandInServer s, Request r, int groupId, boolean markRead) {
        JsonObject user = s.user(r);
        if (user == null) {
            return expiredPage();
        }
        for (JsonObject m : messagesOf(s, user)) {
            if (m.get("groupId").getAsInt() == groupId) {
                if (markRead) {
                    m.addProperty("read", true);
                }
                String body = "<h3>" + esc(m.get("chatTitle").getAsString()) + "</h3><small>"
                        + esc(m.get("trueName").getAsString()) + " " + m.get("updateTime").getAsString() + "</small>"
                        + paragraphs(m.get("content").getAsString());
                if (m.has("roomId")) {
                    body += "<p><a href=\"" + LIVE_ROOM_LINK + m.get("roomId").getAsInt() + "\">进入直播间</a></p>";
                }
                return page(m.get("chatTitle").getAsString(), body);
            }
        }
        return page("消息不存在", "<p>消息不存在或已删除</p>");
    }

    private static Reply noticePage(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return expiredPage();
        }
        JsonObject n = s.store().find("notices", "id", String.valueOf(r.getInt("noticeId", 0)));
        if (n == null) {
            return page("公告不存在", "<p>公告不存在或已删除</p>");
        }
        if (!readBy(n, user)) {
            n.getAsJsonArray("readBy").add(user.get("id").getAsInt());
        }
        return page(n.get("name").getAsString(), "<h3>" + esc(n.get("name").getAsString()) + "</h3><small>"
                + esc(n.get("enableUser").getAsString()) + " " + n.get("enableTime").getAsString() + "</small>"
                + paragraphs(n.get("content").getAsString()));
    }

    /** the user's messages, newest first */
    private static List<JsonObject> messagesOf(StandInServer s, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : objects(s, "messages")) {
            if (m.get("toUserId").getAsInt() == user.get("id").getAsInt()) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparing((JsonObject m) -> m.get("updateTime").getAsString()).reversed());
        return mine;
    }

    private static int unreadMessages(StandInServer s, JsonObject user) {
        int count = 0;
        for (JsonObject m : messagesOf(s, user)) {
            count += m.get("read").getAsBoolean() ? 0 : 1;
        }
        return count;
    }

    private static int unreadNotices(StandInServer s, JsonObject user) {
        int count = 0;
        for (JsonObject n : objects(s, "notices")) {
            count += readBy(n, user) ? 0 : 1;
        }
        return count;
    }

    private static boolean readBy(JsonObject notice, JsonObject user) {
        return notice.getAsJsonArray("readBy").contains(new JsonPrimitive(user.get("id").getAsInt()));
    }

    // ------------------------------------------------------------------ live classes (Retrofit, Resp)

    private static Reply liveList(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        int liveType = r.getInt("liveType", 0);
        JsonArray list = new JsonArray();
        for (JsonObject live : objects(s, "lives")) {
            if (enrolled(live, user) && live.get("status").getAsInt() == liveType) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"productId", "productName", "startTime", "coverPath"}) {
                    item.add(key, live.get(key));
                }
                item.addProperty("classHour", hours(live));
                list.add(item);
            }
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return Reply.ok(content);
    }

    /** the detail: content, and beside it the teachers and the rooms of the catalogue */
    private static Reply liveDetail(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject live = s.store().find("lives", "productId", String.valueOf(r.getInt("productId", 0)));
        if (live == null || !enrolled(live, user)) {
            return Reply.envelope(404, "没有找到该直播课程");
        }
        JsonArray teachers = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement id : live.getAsJsonArray("teacherIds")) {
            JsonObject t = s.store().find("liveTeachers", "id", id.getAsString());
            JsonObject item = new JsonObject();
            for (String key : new String[]{"headImg", "name", "introduce"}) {
                item.add(key, t.get(key));
            }
            teachers.add(item);
            names.add(t.get("name").getAsString());
        }
        JsonArray rooms = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "title", "beginTime"}) {
                item.add(key, room.get(key));
            }
            rooms.add(item);
        }
        JsonObject content = new JsonObject();
        for (String key : new String[]{"productId", "productName", "classHour", "courseCredit", "introduction",
                "coverPath"}) {
            content.add(key, live.get(key));
        }
        content.add("onLiveTimeStr", live.get("startTime"));
        content.add("onLiveEndTimeStr", live.get("endTime"));
        content.addProperty("teacherNames", String.join("、", names));
        content.addProperty("roomId", rooms.size() == 0 ? 0 : rooms.get(0).getAsJsonObject().get("id").getAsInt());
        content.addProperty("roomIdCount", rooms.size());
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", 200);
        reply.add("content", content);
        reply.add("teacherAllIdList", teachers);
        reply.add("liveRoomDetailInfoList", rooms);
        return Reply.json(reply);
    }

    /** the code that lets the user into a room of a live class they are enrolled in */
    private static Reply liveCode(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return Reply.expired();
        }
        int roomId = r.getInt("roomId", 0);
        for (JsonObject live : objects(s, "lives")) {
            for (JsonElement e : live.getAsJsonArray("rooms")) {
                JsonObject room = e.getAsJsonObject();
                if (room.get("id").getAsInt() == roomId && enrolled(live, user)) {
                    JsonObject content = new JsonObject();
                    content.add("liveCode", room.get("liveCode"));
                    return Reply.ok(content);
                }
            }
        }
        return Reply.envelope(404, "没有找到该直播间");
    }

    private static boolean enrolled(JsonObject live, JsonObject user) {
        return live.getAsJsonArray("userIds").contains(new JsonPrimitive(user.get("id").getAsInt()));
    }

    /** class hours as the list shows them: 2, 1.5 */
    private static String hours(JsonObject live) {
        double h = live.get("classHour").getAsDouble();
        return h == Math.rint(h) ? String.valueOf((long) h) : String.valueOf(h);
    }

    // ------------------------------------------------------------------ helpers

    private static List<JsonObject> objects(StandInServer s, String list) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.store().list(list)) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    /** an HTML page; every page tells the app the session is good */
    private static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>").header("Set-Cookie", "theStatusCode=200; Path=/");
    }

    /** the page for an unknown token: the cookie theStatusCode=222 sends the app to the login screen */
    private static Reply expiredPage() {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>登录已失效</title></head>"
                + "<body><p>登录已失效，请重新登录</p></body></html>").header("Set-Cookie", "theStatusCode=222; Path=/");
    }

    private static String paragraphs(String text) {
        StringBuilder html = new StringBuilder();
        for (String line : text.split("\n")) {
            html.append("<p>").append(esc(line)).append("</p>");
        }
        return html.toString();
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(JsonObject data) {
        return URLEncoder.encode(data.toString(), StandardCharsets.UTF_8);
    }

    /** the server's own address as the app reached it, for absolute links */
    private static String base(Request r) {
        String host = r.header("host");
        return "http://" + (host == null ? "127.0.0.1:" + StandInServer.port() : host) + "/";
    }

    /** a small one-colour PNG (24 x 16), its colour taken from the path */
    private static byte[] png(String path) {
        int w = 24;
        int h = 16;
        int rgb = path.hashCode() | 0x404040;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(w);
            ihdr.writeInt(h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
