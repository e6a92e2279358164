/*
 * Part of the server stand-in (see StandInServer): courses: the catalogue, enrolments and my courses, course trees and study records, Q&A, ratings, notes, collections.
 * Data: courses.json ("categoryGroups", "categories", "courses" with their "chapters" tree, "tasks", "enrolments",
 * "studyRecords", "collections", "courseQuestions", "courseAnswers", "evaluations", "notes"). Reads "exams" and "examRecords"
 * of the exams area (chapter and task exams) and "messages" of the news area (collected messages).
 * Course videos of type m3u8: the playlist and its segments are files under files/video/ at the URL's path.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

final class Courses {
    private Courses() {
    }

    static void register(StandInServer s) {
        // the catalogue (选课)
        s.on("app/chooseCourse/all.do", r -> std(s, r, u -> Reply.ok(categories(s.store()))));
        s.on("app/chooseCourse/type.do", r -> std(s, r, u -> Reply.ok(categories(s.store()))));
        s.on("app/chooseCourse/list.do", r -> std(s, r, u -> courseList(s.store(), u, r)));
        s.on("app/chooseCourse/syllabus.do", r -> std(s, r, u -> syllabus(s.store(), u, r)));
        s.on("app/chooseCourse/addCourse.do", r -> std(s, r, u -> addCourse(s.store(), u, r)));
        s.on("app/chooseCourse/description.do", r -> page(s, r, u -> description(s.store(), r)));
        s.on("app/chooseCourse/teacher.do", r -> page(s, r, u -> teachers(s.store(), r)));
        s.on("app/chooseCourse/share.do", r -> page(s, r, u -> share(s.store(), r)));
        for (String path : new String[]{"app/courseCollect/add.do", "app/chooseCourse/addCollect.do"}) {
            s.on(path, r -> compat(s, r, u -> collect(s.store(), u, r, true)));
        }
        for (String path : new String[]{"app/courseCollect/remove.do", "app/chooseCourse/cancelCollect.do", "app/personCenter/delCollect.do"}) {
            s.on(path, r -> compat(s, r, u -> collect(s.store(), u, r, false)));
        }
        // my courses and learning a course
        s.on("app/study/myCourses.do", r -> std(s, r, u -> myCourses(s.store(), u, r)));
        s.on("app/study/course.do", r -> std(s, r, u -> courseTree(s.store(), u, r)));
        s.on("app/study/task.do", r -> std(s, r, u -> taskList(s.store(), u, r)));
        s.on("app/study/resume.do", r -> std(s, r, u -> resume(s.store(), u, r)));
        s.on("app/study/recordStart.do", r -> std(s, r, u -> recordStart(s.store(), u, r)));
        s.on("app/study/recordEnd.do", r -> std(s, r, u -> recordEnd(s.store(), u, r)));
        s.on("web/app/study/recordStart.do", r -> oldRecord(s, r));
        s.on("web/app/study/recordEnd.do", r -> oldRecord(s, r));
        s.on("app/qa/list.do", r -> std(s, r, u -> questions(s.store(), u, r, "course")));
        s.on("app/qa/all.do", r -> std(s, r, u -> questions(s.store(), u, r, "all")));
        s.on("app/qa/mine.do", r -> std(s, r, u -> questions(s.store(), u, r, "mine")));
        s.on("app/qa/add.do", r -> std(s, r, u -> ask(s.store(), u, r)));
        s.on("app/qa/answers.do", r -> std(s, r, u -> answers(s.store(), u, r)));
        s.on("app/evaluate/query.do", r -> std(s, r, u -> queryEvaluation(s.store(), u, r)));
        s.on("app/evaluate/submit.do", r -> std(s, r, u -> submitEvaluation(s.store(), u, r.data(), "evaluation")));
        s.on("app/note/show.do", r -> page(s, r, u -> showNote(s.store(), u, r)));
        s.on("app/note/update.do", r -> "POST".equals(r.method()) ? saveNote(s, r) : page(s, r, u -> editNote(s.store(), u, r)));
        // the old course page
        s.on("app/oldStudy/detail.do", r -> std(s, r, u -> oldDetail(s.store(), u, r)));
        s.on("app/oldStudy/addNote.do", r -> std(s, r, u -> oldAddNote(s.store(), u, r)));
        s.on("app/oldStudy/noteView.do", r -> page(s, r, u -> showNote(s.store(), u, r)));
        s.on("app/oldStudy/noteEdit.do", r -> "POST".equals(r.method()) ? saveNote(s, r) : page(s, r, u -> editNote(s.store(), u, r)));
        s.on("app/oldStudy/answers.do", r -> std(s, r, u -> oldQuestions(s.store(), u, r)));
        s.on("app/oldStudy/ask.do", r -> std(s, r, u -> oldAsk(s.store(), u, r)));
        s.on("app/oldStudy/selectEvaluate.do", r -> std(s, r, u -> oldEvaluations(s.store(), u, r)));
        s.on("app/oldStudy/addEvaluate.do", r -> std(s, r, u -> submitEvaluation(s.store(), u, r.data(), "text")));
        // personal centre
        s.on("app/personCenter/notes.do", r -> std(s, r, u -> myNotes(s.store(), u, r)));
        s.on("app/personCenter/collects.do", r -> std(s, r, u -> myCollections(s.store(), u, r)));
        s.on("app/personCenter/oldCollects.do", r -> std(s, r, u -> oldCollections(s.store(), u, r)));
        // course videos kept as HLS on the video host (reached through the JVM proxy)
        for (JsonObject c : objects(s.store().list("courses"))) {
            for (JsonObject n : learnables(c)) {
                if ("m3u8".equals(str(n, "knowledgeFileType"))) {
                    hls(s, str(n, "resourcePath"));
                }
            }
        }
        s.on("app/personCenter/addCollect.do", r -> compat(s, r, u -> addCollected(s.store(), u, r)));
        s.on("app/message/collectView.do", r -> page(s, r, u -> topicPage(s.store(), u, r)));
    }

    // ------------------------------------------------------------------ replies by mode

    private interface Handler {
        Reply handle(JsonObject user) throws Exception;
    }

    private static Reply std(StandInServer s, Request r, Handler h) throws Exception {
        JsonObject user = s.user(r);
        return user == null ? Reply.expired() : h.handle(user);
    }

    private static Reply compat(StandInServer s, Request r, Handler h) throws Exception {
        JsonObject user = s.user(r);
        return user == null ? message("222", "222") : h.handle(user);
    }

    private static Reply page(StandInServer s, Request r, Handler h) throws Exception {
        JsonObject user = s.user(r);
        return user == null ? Reply.html(html("登录已过期", "<p>登录已过期，请重新登录。</p>")).header("Set-Cookie", "theStatusCode=222; Path=/")
                : h.handle(user);
    }

    /** compatibility mode: {statusCode, content} as text */
    private static Reply message(String code, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("content", content);
        return Reply.json(o);
    }

    // ------------------------------------------------------------------ catalogue

    private static JsonObject categories(Store st) {
        JsonObject o = new JsonObject();
        o.add("orgCategoryList", st.list("categoryGroups"));
        String[] groups = {"dangdaiCourse", "orgCourse", "authCourse"};
        for (int g = 1; g <= 3; g++) {
            JsonArray list = new JsonArray();
            for (JsonObject c : objects(st.list("categories"))) {
                if (i(c, "group") == g) {
                    JsonObject item = c.deepCopy();
                    item.remove("group");
                    item.addProperty("type", g);
                    item.addProperty("syscode", SYS_CODES[g]);
                    list.add(item);
                }
            }
            o.add(groups[g - 1], list);
        }
        return o;
    }

    /** the system code of each category group's courses (1 当代分享, 2 自建, 3 总部) */
    private static final String[] SYS_CODES = {"", "ddshare", "bankmanage", "authcourse"};

    private static Reply courseList(Store st, JsonObject user, Request r) {
        String keyword = r.get("keyword");
        String categoryId = r.get("categoryId");
        int type = r.getInt("type", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : objects(st.list("courses"))) {
            JsonObject category = st.find("categories", "categoryId", str(c, "categoryId"));
            boolean match;
            if (keyword != null && !keyword.trim().isEmpty()) {
                // the app sends the words lower-cased
                String words = keyword.trim().toLowerCase(Locale.ROOT);
                match = str(c, "productName").toLowerCase(Locale.ROOT).contains(words)
                        || str(c, "introduction").toLowerCase(Locale.ROOT).contains(words);
            } else if (categoryId != null && !categoryId.isEmpty() && !"null".equals(categoryId)) {
                match = category != null && (categoryId.equals(str(category, "categoryId")) || categoryId.equals(str(category, "parentId")));
            } else {
                match = type <= 0 || category != null && i(category, "group") == type;
            }
            if (match) {
                found.add(c);
            }
        }
        JsonArray list = new JsonArray();
        int pageNo = r.getInt("pageNo", 1);
        for (JsonObject c : Store.page(found, pageNo, r.getInt("pageSize", 5))) {
            JsonObject item = courseItem(st, user, c);
            item.addProperty("pageNo", pageNo);
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    /** a catalogue row (RespCourseModel) with this user's collect and enrol state */
    private static JsonObject courseItem(Store st, JsonObject user, JsonObject c) {
        JsonObject item = new JsonObject();
        int productId = i(c, "productId");
        item.addProperty("productId", productId);
        item.addProperty("productName", str(c, "productName"));
        item.addProperty("categoryId", i(c, "categoryId"));
        item.addProperty("coverUrl", str(c, "coverUrl"));
        item.addProperty("courseCredit", fmt(number(c, "credit")));
        item.addProperty("classHour", fmt(number(c, "classHour")));
        item.addProperty("courseCreditString", fmt(number(c, "credit")));
        item.addProperty("classHourString", fmt(number(c, "classHour")));
        item.addProperty("collectCount", String.valueOf(collectors(st, productId)));
        item.addProperty("collect", collection(st, user, 1, productId) != null);
        item.addProperty("isLearn", enrolment(st, user, productId) != null);
        item.addProperty("frontShowName", groupName(st, c));
        JsonObject category = st.find("categories", "categoryId", str(c, "categoryId"));
        item.addProperty("sysCode", SYS_CODES[category == null ? 0 : i(category, "group")]);
        item.addProperty("allowAudition", learnables(c).stream().anyMatch(Courses::audition));
        if (c.has("certificate")) {
            item.add("certificate", c.get("certificate"));
        }
        return item;
    }

    private static Reply syllabus(Store st, JsonObject user, Request r) {
        JsonObject c = course(st, r.getInt("productId", 0));
        if (c == null) {
            return Reply.envelope(300, "课程不存在");
        }
        JsonArray knowledge = new JsonArray();
        for (JsonObject n : learnables(c)) {
            JsonObject k = new JsonObject();
            k.addProperty("id", i(n, "knowledgeId"));
            k.addProperty("parentId", i(c, "productId"));
            k.addProperty("name", str(n, "structureName"));
            k.addProperty("courseResourceType", isMedia(n) ? "1" : "2");
            k.addProperty("courseResourcePath", isMedia(n) ? str(n, "resourcePath") : str(n, "pdfPath"));
            k.addProperty("isListening", audition(n));
            k.addProperty("state", status(st, user, i(c, "productId"), i(n, "knowledgeId")));
            knowledge.add(k);
        }
        JsonObject one = new JsonObject();
        one.addProperty("id", i(c, "productId"));
        one.addProperty("name", str(c, "productName"));
        one.add("knowledgeList", knowledge);
        JsonArray courseServerList = new JsonArray();
        courseServerList.add(one);
        JsonObject node = courseItem(st, user, c);
        node.addProperty("parentId", 0);
        node.add("courseServerList", courseServerList);
        JsonArray list = new JsonArray();
        list.add(node);
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    private static Reply addCourse(Store st, JsonObject user, Request r) {
        JsonObject c = course(st, r.getInt("productId", 0));
        if (c == null) {
            return Reply.envelope(300, "课程不存在");
        }
        if (enrolment(st, user, i(c, "productId")) != null) {
            return Reply.envelope(300, "您已添加过该课程");
        }
        JsonObject o = new JsonObject();
        o.addProperty("accountId", enrol(st, user, c));
        return Reply.ok(o);
    }

    /** adds the course to the user's courses; its new accountId */
    private static long enrol(Store st, JsonObject user, JsonObject c) {
        long accountId = 0;
        for (JsonObject e : objects(st.list("enrolments"))) {
            accountId = Math.max(accountId, lng(e, "accountId"));
        }
        JsonObject e = new JsonObject();
        e.addProperty("userId", i(user, "id"));
        e.addProperty("productId", i(c, "productId"));
        e.addProperty("accountId", accountId + 1);
        e.addProperty("accountItemId", i(c, "productId"));
        e.addProperty("status", 1);
        e.addProperty("accountType", 1);
        e.addProperty("progress", 0);
        st.list("enrolments").add(e);
        return accountId + 1;
    }

    private static Reply description(Store st, Request r) {
        JsonObject c = course(st, r.getInt("productId", 0));
        if (c == null) {
            return Reply.html(html("课程简介", "<p>课程不存在</p>"));
        }
        int learners = 0;
        for (JsonObject e : objects(st.list("enrolments"))) {
            learners += i(e, "productId") == i(c, "productId") ? 1 : 0;
        }
        return Reply.html(html(str(c, "productName"), "<h3>" + esc(str(c, "productName")) + "</h3>"
                + "<p>学时：" + fmt(number(c, "classHour")) + "　学分：" + fmt(number(c, "credit")) + "　分类：" + esc(groupName(st, c)) + "</p>"
                + "<p>" + esc(str(c, "introduction")) + "</p>"
                + "<p>已有 " + learners + " 人学习，" + collectors(st, i(c, "productId")) + " 人收藏</p>"));
    }

    private static Reply teachers(Store st, Request r) {
        JsonObject c = course(st, r.getInt("productId", 0));
        if (c == null) {
            return Reply.html(html("课程讲师", "<p>课程不存在</p>"));
        }
        StringBuilder body = new StringBuilder();
        for (JsonObject t : objects(c.getAsJsonArray("teachers"))) {
            body.append("<div class=\"teacher\"><h4>").append(esc(str(t, "name"))).append("　<small>").append(esc(str(t, "title")))
                    .append("</small></h4><p>").append(esc(str(t, "intro"))).append("</p></div>");
        }
        return Reply.html(html("课程讲师", body.length() == 0 ? "<p>暂无讲师信息</p>" : body.toString()));
    }

    private static Reply share(Store st, Request r) {
        JsonObject c = course(st, r.getInt("productId", 0));
        if (c == null) {
            return Reply.html(html("课程分享", "<p>课程不存在</p>"));
        }
        StringBuilder names = new StringBuilder();
        for (JsonObject t : objects(c.getAsJsonArray("teachers"))) {
            names.append(names.length() == 0 ? "" : "、").append(esc(str(t, "name")));
        }
        return Reply.html(html(str(c, "productName"), "<img src=\"" + esc(str(c, "coverUrl")) + "\" alt=\"\"/>"
                + "<h3>" + esc(str(c, "productName")) + "</h3><p>讲师：" + names + "</p>"
                + "<p>" + esc(str(c, "introduction")) + "</p><p>打开职工培训 App，在选课中心搜索本课程即可学习。</p>"));
    }

    /** add or remove a collection of the user: type 1 course, 3 notice, 4 exchange topic; cid is the item's id */
    private static Reply collect(Store st, JsonObject user, Request r, boolean add) {
        int type = r.getInt("type", 1);
        long cid = lng(r, "cid");
        JsonObject existing = collection(st, user, type, cid);
        if (type == 1 && course(st, (int) cid) == null) {
            return message("300", "课程不存在");
        }
        if (type == 3 && message(st, user, cid) == null || type == 4 && topic(st, user, cid) == null) {
            return message("300", "内容不存在");
        }
        if (add) {
            if (existing != null) {
                return message("201", "已收藏");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", st.nextId("collections"));
            o.addProperty("userId", i(user, "id"));
            o.addProperty("productId", cid);
            o.addProperty("type", type);
            o.addProperty("createTime", now());
            st.list("collections").add(o);
            return message("200", "收藏成功");
        }
        if (existing == null) {
            return message("201", "未收藏");
        }
        st.list("collections").remove(existing);
        return message("200", "取消收藏成功");
    }

    // ------------------------------------------------------------------ my courses

    private static Reply myCourses(Store st, JsonObject user, Request r) {
        int status = r.getInt("status", 1);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject e : objects(st.list("enrolments"))) {
            if (i(e, "userId") == i(user, "id") && i(e, "status") == status) {
                mine.add(0, e);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject e : Store.page(mine, r.getInt("pageNo", 1), r.getInt("pageSize", 10))) {
            JsonObject item = new JsonObject();
            item.addProperty("accountId", lng(e, "accountId"));
            item.addProperty("accountType", i(e, "accountType"));
            item.addProperty("accountItemId", lng(e, "accountItemId"));
            if (i(e, "accountType") == 1) {
                JsonObject c = course(st, i(e, "productId"));
                item.addProperty("productId", i(c, "productId"));
                item.addProperty("name", str(c, "productName"));
                item.addProperty("coverPath", str(c, "coverUrl"));
                item.addProperty("credit", number(c, "credit"));
                item.addProperty("classHour", number(c, "classHour"));
                item.addProperty("progressValue", progress(st, user, c)[2]);
                JsonObject category = st.find("categories", "categoryId", str(c, "categoryId"));
                int group = category == null ? 2 : i(category, "group");
                item.addProperty("isInner", group == 1 ? 0 : 1);
                item.addProperty("isAuth", group == 3 ? 1 : 0);
                item.addProperty("frontShowName", groupName(st, c));
                if (c.has("certificate")) {
                    item.add("certificate", c.get("certificate"));
                }
            } else {
                JsonObject task = st.find("tasks", "taskId", str(e, "taskId"));
                double credit = 0;
                double hours = 0;
                int done = 0;
                int total = 0;
                for (JsonObject c : taskCourses(st, task)) {
                    credit += number(c, "credit");
                    hours += number(c, "classHour");
                    int[] p = progress(st, user, c);
                    done += p[0];
                    total += p[1];
                }
                item.addProperty("taskId", i(task, "taskId"));
                item.addProperty("name", str(task, "name"));
                item.addProperty("coverPath", str(task, "coverPath"));
                item.addProperty("credit", credit);
                item.addProperty("classHour", hours);
                item.addProperty("progressValue", total == 0 ? 0 : done * 100 / total);
                item.addProperty("isInner", 1);
            }
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    // ------------------------------------------------------------------ learning a course

    /** the course tree; with accountId 0 (course details) isAdd tells whether the user has added the course (0 = added) */
    private static Reply courseTree(Store st, JsonObject user, Request r) {
        long accountId = lng(r, "accountId");
        JsonObject c = resolveCourse(st, user, accountId, lng(r, "accountItemId"));
        if (c == null) {
            return Reply.envelope(300, "课程不存在");
        }
        int productId = i(c, "productId");
        JsonObject own = enrolment(st, user, productId);
        JsonObject byAccount = accountId == 0 ? null : enrolmentByAccount(st, user, accountId);
        int[] p = progress(st, user, c);
        JsonArray chapters = c.getAsJsonArray("chapters").deepCopy();
        walk(chapters, n -> decorate(st, user, productId, n));
        JsonObject courseServer = new JsonObject();
        courseServer.addProperty("courseId", productId);
        courseServer.addProperty("courseName", str(c, "productName"));
        courseServer.addProperty("classHour", number(c, "classHour"));
        courseServer.addProperty("credit", number(c, "credit"));
        courseServer.addProperty("courseKnowledgeCount", p[1]);
        courseServer.add("structures", chapters);
        JsonArray courseServers = new JsonArray();
        courseServers.add(courseServer);
        JsonObject root = new JsonObject();
        root.addProperty("structureId", rootStructureId(productId));
        root.addProperty("structureName", "课程内容");
        root.addProperty("structureType", 1);
        root.addProperty("progressForward", p[0] == p[1] ? 1 : 0);
        root.add("courseServer", courseServers);
        JsonArray structures = new JsonArray();
        structures.add(root);
        JsonObject productMap = new JsonObject();
        productMap.addProperty("productId", productId);
        productMap.addProperty("accountId", byAccount != null ? accountId : own != null ? lng(own, "accountId") : 0);
        productMap.addProperty("isAdd", byAccount != null || own != null ? 0 : 1);
        productMap.addProperty("coverPath", str(c, "coverUrl"));
        productMap.add("structures", structures);
        JsonObject o = new JsonObject();
        o.addProperty("name", str(c, "productName"));
        o.addProperty("coverPath", str(c, "coverUrl"));
        o.addProperty("totalKnowledgeCount", p[1]);
        o.addProperty("finishKnowledgeCount", p[0]);
        o.addProperty("progressValue", p[2]);
        o.add("productMap", productMap);
        if (c.has("certificate")) {
            o.add("certificate", c.get("certificate"));
        }
        return Reply.ok(o);
    }

    private static void decorate(Store st, JsonObject user, int productId, JsonObject n) {
        if (!n.has("knowledgeId")) {
            return;
        }
        int status = status(st, user, productId, i(n, "knowledgeId"));
        n.addProperty("studyStatus", status);
        n.addProperty("progressForward", status == 2 ? 1 : 0);
        if (i(n, "structureType") == 2) {
            int[] exam = examState(st, user, i(n, "resourceId"));
            exam = exam == null ? new int[]{-1, -1, 3} : exam;
            n.addProperty("examIsmultiple", exam[0]);
            n.addProperty("examIsmultipleOther", exam[1]);
            n.addProperty("examStatus", exam[2]);
            n.addProperty("comprehensiveFlag", "0");
        }
        n.remove("duration");
        n.remove("ccvideoId");
    }

    /** a task shown as a list: its courses (structureType 1) and exams (structureType 2) */
    private static Reply taskList(Store st, JsonObject user, Request r) {
        JsonObject e = enrolmentByAccount(st, user, lng(r, "accountId"));
        JsonObject task = e == null ? null : st.find("tasks", "taskId", str(e, "taskId"));
        if (task == null) {
            return Reply.envelope(300, "学习任务不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : objects(task.getAsJsonArray("items"))) {
            JsonObject o = item.deepCopy();
            o.addProperty("taskId", i(task, "taskId"));
            if (i(item, "structureType") == 1) {
                JsonObject c = course(st, i(item, "contentServiceId"));
                o.addProperty("courseHours", fmt(number(c, "classHour")));
                o.addProperty("courseScore", fmt(number(c, "credit")));
                o.addProperty("finishKnowledgeCount", progress(st, user, c)[0]);
            } else {
                int[] exam = examState(st, user, i(item, "contentServiceId"));
                exam = exam == null ? new int[]{-1, -1, 3} : exam;
                o.addProperty("examIsmultiple", exam[0]);
                o.addProperty("examIsmultipleOther", exam[1]);
                o.addProperty("examStatus", exam[2]);
                o.addProperty("comprehensiveFlag", "0");
            }
            list.add(o);
        }
        JsonObject certificate = new JsonObject();
        certificate.addProperty("isRelateCertificate", 0);
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("certificate", certificate);
        return Reply.ok(o);
    }

    /** the last point studied under this account: tree pages get the root structure id, task lists (accountItemId = taskId) the course id */
    private static Reply resume(Store st, JsonObject user, Request r) {
        long accountId = lng(r, "accountId");
        JsonObject last = null;
        for (JsonObject rec : objects(st.list("studyRecords"))) {
            if (i(rec, "userId") == i(user, "id") && lng(rec, "accountId") == accountId && (last == null || i(rec, "hisId") > i(last, "hisId"))) {
                last = rec;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("serviceId", last == null ? 0 : lng(r, "accountItemId") != 0 ? lng(last, "productId") : lng(last, "serviceId"));
        o.addProperty("knowledgeId", last == null ? 0 : lng(last, "knowledgeId"));
        return Reply.ok(o);
    }

    /** one path, three request shapes: examType 0 starts a video/audio record, 1/2 checks an exam, none checks a PDF */
    private static Reply recordStart(Store st, JsonObject user, Request r) {
        JsonObject d = r.data();
        long accountId = lng(r, "accountId");
        JsonObject c = resolveCourse(st, user, accountId, lng(r, "accountItemId"));
        JsonObject e = accountId == 0 ? null : enrolmentByAccount(st, user, accountId);
        if (e == null) {
            return Reply.envelope(300, "请先添加课程");
        }
        if (i(e, "status") == 3) {
            return Reply.envelope(300, "课程已过期");
        }
        int examType = d.has("examType") ? r.getInt("examType", 0) : -1;
        if (examType == 1 || examType == 2) {
            JsonObject node = examType == 1 && c != null ? node(c, i(d, "knowledgeId")) : null;
            int testId = examType == 2 ? i(d, "knowledgeId") : node == null ? 0 : i(node, "resourceId");
            int[] exam = examState(st, user, testId);
            if (exam == null) {
                return Reply.envelope(300, "考试不存在");
            } else if (exam[2] == 2) {
                return Reply.envelope(300, "考试时间未到");
            } else if (exam[2] == 4) {
                return Reply.envelope(300, "考试已结束");
            } else if (examType == 1 && exam[0] != -1 && exam[1] <= 0) {
                return Reply.envelope(300, "考试次数已用尽");
            }
            JsonObject rec = node == null ? null : record(st, user, accountId, c, node, 1);
            return Reply.ok(recordIds(rec));
        }
        JsonObject node = c == null ? null : node(c, i(d, "knowledgeId"));
        if (node == null || !node.has("knowledgeFileType")) {
            return Reply.envelope(300, "学习内容不存在");
        }
        if (examType == -1) {
            if (isMedia(node)) {
                return Reply.envelope(300, "该内容不是文档");
            }
            JsonObject rec = record(st, user, accountId, c, node, 2);
            rec.addProperty("serviceId", lng(r, "serviceId"));
            finishIfDone(st, user, c);
            return Reply.ok(recordIds(rec));
        }
        if (!isMedia(node)) {
            return Reply.envelope(300, "该内容不是音视频");
        }
        JsonObject rec = record(st, user, accountId, c, node, 1);
        rec.addProperty("serviceId", lng(r, "serviceId"));
        rec.addProperty("lastStart", now());
        JsonObject account = objects(st.list("ccVideoAccounts")).stream().findFirst().orElse(null);
        JsonObject o = recordIds(rec);
        o.addProperty("startTime", lng(rec, "position"));
        o.addProperty("studyStatus", i(rec, "studyStatus"));
        // only videos kept on the video cloud carry its ids; the others play from their resourcePath
        if (node.has("ccvideoId")) {
            o.addProperty("ccvideoId", str(node, "ccvideoId"));
            o.addProperty("ccvideoCode", str(account, "ccvideoCode"));
            o.addProperty("clientId", str(account, "clientId"));
        }
        return Reply.ok(o);
    }

    private static Reply recordEnd(Store st, JsonObject user, Request r) {
        JsonObject rec = st.find("studyRecords", "id", String.valueOf(lng(r, "videoRecordId")));
        if (rec == null || i(rec, "userId") != i(user, "id")) {
            return Reply.envelope(300, "学习记录不存在");
        }
        JsonObject c = course(st, i(rec, "productId"));
        JsonObject node = node(c, i(rec, "knowledgeId"));
        long maxTime = lng(r, "maxTime");
        long learnTime = lng(rec, "learnTime") + Math.max(0, lng(r, "learnTime"));
        long duration = lng(r, "totalTime") > 0 ? lng(r, "totalTime") : lng(node, "duration");
        rec.addProperty("learnTime", learnTime);
        rec.addProperty("position", maxTime);
        if (duration > 0 && (maxTime * 10 >= duration * 9 || learnTime * 10 >= duration * 9)) {
            rec.addProperty("studyStatus", 2);
        }
        finishIfDone(st, user, c);
        JsonObject o = new JsonObject();
        o.addProperty("resultStatus", 1);
        return Reply.ok(o);
    }

    /** the old players' start (standard, recordStart) and end (compatibility, recordEnd) records on web/…, told apart by hisId */
    private static Reply oldRecord(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        Store st = s.store();
        boolean end = r.data().has("hisId");
        if (user == null) {
            return end ? message("222", "222") : Reply.expired();
        }
        if (end) {
            JsonObject rec = st.find("studyRecords", "id", String.valueOf(lng(r, "videoId")));
            JsonObject o = new JsonObject();
            o.addProperty("statusCode", rec == null ? "300" : "200");
            o.addProperty("content", rec != null && i(rec, "userId") == i(user, "id"));
            if (rec != null && i(rec, "userId") == i(user, "id")) {
                JsonObject c = course(st, i(rec, "productId"));
                long duration = lng(node(c, i(rec, "knowledgeId")), "duration");
                rec.addProperty("position", lng(r, "endTime"));
                if (duration > 0 && lng(r, "endTime") * 10 >= duration * 9) {
                    rec.addProperty("studyStatus", 2);
                }
                finishIfDone(st, user, c);
            }
            return Reply.json(o);
        }
        JsonObject c = course(st, r.getInt("productId", 0));
        JsonObject e = c == null ? null : enrolment(st, user, i(c, "productId"));
        JsonObject task = st.find("tasks", "taskId", String.valueOf(lng(r, "taskId")));
        if (e == null && c != null && task != null && taskCourses(st, task).contains(c)) {
            // a course of a learning task the user studies
            for (JsonObject t : objects(st.list("enrolments"))) {
                e = i(t, "userId") == i(user, "id") && i(t, "accountType") == 2 && lng(t, "taskId") == lng(r, "taskId") ? t : e;
            }
        }
        JsonObject node = c == null ? null : node(c, r.getInt("knowledgeId", 0));
        if (e == null || node == null) {
            return Reply.envelope(300, e == null ? "请先添加课程" : "学习内容不存在");
        }
        JsonObject rec = record(st, user, lng(e, "accountId"), c, node, 1);
        JsonObject o = new JsonObject();
        o.addProperty("hisId", i(rec, "hisId"));
        o.addProperty("videoId", i(rec, "id"));
        o.addProperty("startTime", lng(rec, "position"));
        return Reply.ok(o);
    }

    /** the user's record of one knowledge point, made when missing; each call opens a new history id */
    private static JsonObject record(Store st, JsonObject user, long accountId, JsonObject c, JsonObject node, int atLeast) {
        JsonObject rec = null;
        int hisId = 0;
        for (JsonObject o : objects(st.list("studyRecords"))) {
            hisId = Math.max(hisId, i(o, "hisId"));
            if (i(o, "userId") == i(user, "id") && i(o, "productId") == i(c, "productId") && i(o, "knowledgeId") == i(node, "knowledgeId")) {
                rec = o;
            }
        }
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("id", st.nextId("studyRecords"));
            rec.addProperty("userId", i(user, "id"));
            rec.addProperty("productId", i(c, "productId"));
            rec.addProperty("serviceId", rootStructureId(i(c, "productId")));
            rec.addProperty("knowledgeId", i(node, "knowledgeId"));
            rec.addProperty("learnTime", 0);
            rec.addProperty("position", 0);
            rec.addProperty("studyStatus", 0);
            st.list("studyRecords").add(rec);
        }
        rec.addProperty("accountId", accountId);
        rec.addProperty("hisId", hisId + 1);
        rec.addProperty("studyStatus", Math.max(i(rec, "studyStatus"), atLeast));
        return rec;
    }

    private static JsonObject recordIds(JsonObject rec) {
        JsonObject o = new JsonObject();
        o.addProperty("videoRecordId", rec == null ? 0 : i(rec, "id"));
        o.addProperty("videoRecordHisId", rec == null ? 0 : i(rec, "hisId"));
        return o;
    }

    /** keeps the enrolment's "progress" (percent) for other areas; every learnable point done completes the enrolment */
    private static void finishIfDone(Store st, JsonObject user, JsonObject c) {
        int[] p = progress(st, user, c);
        JsonObject e = enrolment(st, user, i(c, "productId"));
        if (e != null) {
            e.addProperty("progress", p[2]);
        }
        if (p[1] > 0 && p[0] == p[1] && e != null && i(e, "status") == 1) {
            e.addProperty("status", 2);
        }
    }

    // ------------------------------------------------------------------ Q&A

    private static Reply questions(Store st, JsonObject user, Request r, String which) {
        int productId = r.getInt("productId", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : objects(st.list("courseQuestions"))) {
            boolean own = i(q, "userId") == i(user, "id");
            boolean match = "mine".equals(which) ? own
                    : "all".equals(which) ? i(q, "isPublic") == 1
                    : i(q, "productId") == productId && (own || i(q, "isPublic") == 1);
            if (match) {
                found.add(0, q);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject q : Store.page(found, r.getInt("pageNo", 1), r.getInt("pageSize", 10))) {
            JsonObject asker = st.find("users", "id", str(q, "userId"));
            JsonObject item = new JsonObject();
            item.addProperty("id", i(q, "id"));
            item.addProperty("content", str(q, "content"));
            item.addProperty("createTimeStr", str(q, "createTimeStr"));
            item.addProperty("createUserName", str(asker, "username"));
            item.addProperty("parameterUrlS", str(asker, "parameterUrl_s"));
            item.addProperty("answerNum", answersOf(st, i(q, "id")).size());
            item.addProperty("productName", str(course(st, i(q, "productId")), "productName"));
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    private static Reply ask(Store st, JsonObject user, Request r) {
        String content = r.get("content");
        if (course(st, r.getInt("productId", 0)) == null) {
            return Reply.envelope(300, "课程不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.envelope(300, "提问内容不能为空");
        }
        addQuestion(st, user, r.getInt("productId", 0), content.trim(), r.getInt("isPublic", 0));
        JsonObject o = new JsonObject();
        o.addProperty("result", "提问成功");
        return Reply.ok(o);
    }

    private static JsonObject addQuestion(Store st, JsonObject user, int productId, String content, int isPublic) {
        JsonObject q = new JsonObject();
        q.addProperty("id", st.nextId("courseQuestions"));
        q.addProperty("productId", productId);
        q.addProperty("userId", i(user, "id"));
        q.addProperty("isPublic", isPublic == 1 ? 1 : 0);
        q.addProperty("content", content);
        q.addProperty("createTimeStr", now());
        st.list("courseQuestions").add(q);
        return q;
    }

    /** a question and its answers (the app's adapter puts the question in front of them itself) */
    private static Reply answers(Store st, JsonObject user, Request r) {
        JsonObject q = st.find("courseQuestions", "id", String.valueOf(lng(r, "questionId")));
        if (q == null || i(q, "isPublic") != 1 && i(q, "userId") != i(user, "id")) {
            return Reply.envelope(300, "问题不存在");
        }
        JsonObject asker = st.find("users", "id", str(q, "userId"));
        JsonObject question = new JsonObject();
        question.addProperty("content", str(q, "content"));
        question.addProperty("createUserName", str(asker, "username"));
        question.addProperty("createTimeStr", str(q, "createTimeStr"));
        question.addProperty("parameterUrlS", str(asker, "parameterUrl_s"));
        JsonArray list = new JsonArray();
        for (JsonObject a : answersOf(st, i(q, "id"))) {
            JsonObject item = new JsonObject();
            item.addProperty("contentTag", str(a, "content"));
            item.addProperty("createUserName", str(a, "createUserName"));
            item.addProperty("createTimeStr", str(a, "createTimeStr"));
            item.addProperty("parameterUrlS", "");
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("question", question);
        o.add("list", list);
        return Reply.ok(o);
    }

    private static List<JsonObject> answersOf(Store st, int questionId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : objects(st.list("courseAnswers"))) {
            if (i(a, "questionId") == questionId) {
                found.add(a);
            }
        }
        return found;
    }

    // ------------------------------------------------------------------ ratings

    /** the user's rating of a course, or the chapter exam's attempts when an examId is asked for */
    private static Reply queryEvaluation(Store st, JsonObject user, Request r) {
        if (r.data().has("examId")) {
            int[] exam = examState(st, user, r.getInt("examId", 0));
            if (exam == null) {
                return Reply.envelope(300, "考试不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("examTotalCount", exam[0]);
            o.addProperty("examLeftCount", exam[1]);
            o.addProperty("examStatus", exam[2]);
            o.addProperty("hasComphrensive", 0);
            return Reply.ok(o);
        }
        JsonObject ev = evaluation(st, user, r.getInt("productId", 0));
        if (ev == null) {
            return Reply.envelope(202, "您还没有评价该课程");
        }
        JsonObject o = ev.deepCopy();
        o.remove("userId");
        o.remove("productId");
        return Reply.ok(o);
    }

    /** stored once per user and course; textKey names the request's comment field */
    private static Reply submitEvaluation(Store st, JsonObject user, JsonObject d, String textKey) {
        int productId = i(d, "productId");
        if (course(st, productId) == null) {
            return Reply.envelope(300, "课程不存在");
        }
        if (evaluation(st, user, productId) != null) {
            return Reply.envelope(300, "您已评价过该课程");
        }
        JsonObject ev = new JsonObject();
        ev.addProperty("userId", i(user, "id"));
        ev.addProperty("productId", productId);
        for (String k : new String[]{"contentscore", "qualityscore", "coursedurationscore", "teacherqualityscore", "courseproductionscore"}) {
            int score = i(d, k);
            if (score < 1 || score > 5) {
                return Reply.envelope(300, "请为每一项打分");
            }
            ev.addProperty(k, score);
        }
        ev.addProperty("evaluation", str(d, textKey));
        ev.addProperty("evaluatetime", now());
        st.list("evaluations").add(ev);
        JsonObject o = new JsonObject();
        o.addProperty("resultStatus", 1);
        o.addProperty("list", "评价成功");
        return Reply.ok(o);
    }

    private static JsonObject evaluation(Store st, JsonObject user, int productId) {
        for (JsonObject ev : objects(st.list("evaluations"))) {
            if (i(ev, "userId") == i(user, "id") && i(ev, "productId") == productId) {
                return ev;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ notes

    /** the note page of one knowledge point (knowledgeId, or scienceId on the old page) */
    private static Reply showNote(Store st, JsonObject user, Request r) {
        int knowledgeId = r.data().has("scienceId") ? r.getInt("scienceId", 0) : r.getInt("knowledgeId", 0);
        if (knowledgeId <= 0) {
            return Reply.html(html("我的笔记", "<p>请先选择要记笔记的课程内容。</p>"));
        }
        JsonObject note = null;
        for (JsonObject n : objects(st.list("notes"))) {
            if (i(n, "userId") == i(user, "id") && i(n, "knowledgeId") == knowledgeId) {
                note = n;
            }
        }
        JsonObject node = knowledge(st, knowledgeId);
        String title = node == null ? "我的笔记" : str(node, "structureName");
        if (note == null) {
            return Reply.html(html(title, "<h4>" + esc(title) + "</h4><p class=\"empty\">暂无笔记</p>"));
        }
        String time = str(note, "updateTime").isEmpty() ? str(note, "createTime") : str(note, "updateTime");
        return Reply.html(html(title, "<h4>" + esc(title) + "</h4><div class=\"note\">" + esc(str(note, "content")).replace("\n", "<br/>")
                + "</div><p><small>" + esc(time) + "</small></p>"));
    }

    /** the edit page: updateCourseNote() posts the text here and hands the result (1 saved) to the app's JS bridge */
    private static Reply editNote(Store st, JsonObject user, Request r) {
        JsonObject note = noteFor(st, user, r.data());
        String title = note != null ? str(knowledge(st, i(note, "knowledgeId")), "structureName")
                : str(knowledge(st, r.getInt("knowledgeId", 0)), "structureName");
        String data = Reply.GSON.toJson(r.data().toString());
        return Reply.html(html("编辑笔记", "<h4>" + esc(title) + "</h4>"
                + "<textarea id=\"note\" rows=\"12\" style=\"width:100%\">" + esc(note == null ? "" : str(note, "content")) + "</textarea>"
                + "<script>var DATA=" + data + ";"
                + "function updateCourseNote(){var x=new XMLHttpRequest();x.open('POST',location.pathname,true);"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onreadystatechange=function(){if(x.readyState==4){var ok=0;try{ok=JSON.parse(x.responseText).result;}catch(e){}"
                + "window.JsResultAndroidCallback.jsMethodResultCallback(ok);}};"
                + "x.send('data='+encodeURIComponent(DATA)+'&content='+encodeURIComponent(document.getElementById('note').value));}"
                + "</script>"));
    }

    /** the edit page's save: {"result":1} when saved, 0 otherwise */
    private static Reply saveNote(StandInServer s, Request r) {
        JsonObject user = s.user(r);
        Store st = s.store();
        String content = r.field("content");
        JsonObject d = r.data();
        JsonObject note = user == null ? null : noteFor(st, user, d);
        boolean saved = false;
        if (user != null && content != null && !content.trim().isEmpty()) {
            if (note == null && !d.has("courseNoteId")) {
                note = newNote(st, user, lng(r, "accountId"), lng(r, "accountItemId"), lng(r, "serviceId"), r.getInt("knowledgeId", 0));
            }
            if (note != null) {
                note.addProperty("content", content.trim());
                note.addProperty("updateTime", now());
                saved = true;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", saved ? 1 : 0);
        Reply reply = Reply.json(o);
        return user == null ? reply.header("Set-Cookie", "theStatusCode=222; Path=/") : reply;
    }

    /** the user's note by courseNoteId (old page) or by knowledge point */
    private static JsonObject noteFor(Store st, JsonObject user, JsonObject d) {
        for (JsonObject n : objects(st.list("notes"))) {
            boolean match = d.has("courseNoteId") ? i(n, "id") == i(d, "courseNoteId") : i(n, "knowledgeId") == i(d, "knowledgeId");
            if (match && i(n, "userId") == i(user, "id")) {
                return n;
            }
        }
        return null;
    }

    /** a new note of a knowledge point of a course the user studies; null when the point is unknown */
    private static JsonObject newNote(Store st, JsonObject user, long accountId, long accountItemId, long serviceId, int knowledgeId) {
        JsonObject c = resolveCourse(st, user, accountId, accountItemId);
        if (c == null || node(c, knowledgeId) == null) {
            c = courseOfKnowledge(st, knowledgeId);
        }
        if (c == null || knowledgeId <= 0) {
            return null;
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", st.nextId("notes"));
        n.addProperty("userId", i(user, "id"));
        n.addProperty("accountId", accountId);
        n.addProperty("accountItemId", accountItemId);
        n.addProperty("productId", i(c, "productId"));
        n.addProperty("serviceId", serviceId > 0 ? serviceId : rootStructureId(i(c, "productId")));
        n.addProperty("knowledgeId", knowledgeId);
        n.addProperty("createTime", now());
        n.addProperty("updateTime", "");
        st.list("notes").add(n);
        return n;
    }

    /** the user's notes grouped by course, paged by course */
    private static Reply myNotes(Store st, JsonObject user, Request r) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject n : objects(st.list("notes"))) {
            if (i(n, "userId") != i(user, "id")) {
                continue;
            }
            JsonObject group = null;
            for (JsonObject g : groups) {
                group = i(g, "productId") == i(n, "productId") ? g : group;
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("productId", i(n, "productId"));
                group.addProperty("productName", str(course(st, i(n, "productId")), "productName"));
                group.add("courseNote", new JsonArray());
                groups.add(group);
            }
            JsonObject child = new JsonObject();
            for (String k : new String[]{"accountId", "accountItemId", "serviceId", "knowledgeId", "createTime", "updateTime"}) {
                child.add(k, n.get(k));
            }
            child.addProperty("knowledgeName", str(knowledge(st, i(n, "knowledgeId")), "structureName"));
            group.getAsJsonArray("courseNote").add(child);
        }
        JsonArray list = new JsonArray();
        Store.page(groups, r.getInt("pageNo", 1), r.getInt("pageSize", 10)).forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    // ------------------------------------------------------------------ the old course page

    /**
     * The old page of a learning task, or of one course: one stage holding the task's items (its courses and exams as
     * products, exams with typeId 3), and in childrenProductList each course with one "course server" listing the
     * course's learnable points (courseResourceType 1 video, 2 PDF, 5 audio; learned 1 when done).
     */
    private static Reply oldDetail(Store st, JsonObject user, Request r) {
        int id = r.getInt("taskId", 0);
        JsonObject task = st.find("tasks", "taskId", String.valueOf(id));
        List<JsonObject> courses = oldCourses(st, id);
        if (courses.isEmpty()) {
            return Reply.envelope(300, "学习内容不存在");
        }
        JsonArray products = new JsonArray();
        JsonArray children = new JsonArray();
        List<JsonObject> items = task != null ? objects(task.getAsJsonArray("items")) : new ArrayList<>();
        if (task == null) {
            JsonObject item = new JsonObject();
            item.addProperty("structureType", 1);
            item.addProperty("contentServiceId", id);
            items.add(item);
        }
        for (JsonObject item : items) {
            JsonObject c = i(item, "structureType") == 1 ? course(st, i(item, "contentServiceId")) : null;
            int[] state = i(item, "structureType") == 2 ? examState(st, user, i(item, "contentServiceId")) : null;
            JsonObject p = new JsonObject();
            if (item.has("electiveRequired")) {
                p.addProperty("electiveOrRequired", i(item, "electiveRequired") == 1 ? "required" : "elective");
            }
            if (c != null) {
                p.addProperty("productId", i(c, "productId"));
                p.addProperty("productName", str(c, "productName"));
                p.addProperty("typeId", 1);
                p.addProperty("coverUrl", str(c, "coverUrl"));
                p.addProperty("courseCredit", number(c, "credit"));
                p.addProperty("classHour", number(c, "classHour"));
                p.addProperty("jindu", progress(st, user, c)[2]);
                p.addProperty("isLearn", enrolment(st, user, i(c, "productId")) != null);
                JsonObject child = p.deepCopy();
                child.addProperty("parentId", 0);
                child.add("courseServerList", oldCourseServers(st, user, c));
                children.add(child);
            } else if (state != null) {
                p.addProperty("productId", lng(item, "id"));
                p.addProperty("productName", str(item, "name"));
                p.addProperty("typeId", 3);
                p.addProperty("testId", i(item, "contentServiceId"));
                p.addProperty("testCount", state[0]);
                p.addProperty("userTestCount", state[0] < 0 ? (state[2] == 1 ? 1 : 0) : state[0] - state[1]);
                p.addProperty("isLearn", state[2] == 1);
            } else {
                continue;
            }
            products.add(p);
        }
        JsonObject stage = new JsonObject();
        stage.addProperty("id", id);
        stage.addProperty("taskId", id);
        stage.addProperty("name", task != null ? str(task, "name") : str(courses.get(0), "productName"));
        stage.add("productList", products);
        JsonArray stages = new JsonArray();
        stages.add(stage);
        JsonObject content = new JsonObject();
        content.addProperty("id", id);
        content.addProperty("imgUrl", task != null ? str(task, "coverPath") : str(courses.get(0), "coverUrl"));
        content.add("stageList", stages);
        content.add("childrenProductList", children);
        JsonObject o = new JsonObject();
        o.add("contentList", content);
        return Reply.ok(o);
    }

    /** the courses an id of the old page names: a learning task's courses, or the one course */
    private static List<JsonObject> oldCourses(Store st, int id) {
        JsonObject task = st.find("tasks", "taskId", String.valueOf(id));
        List<JsonObject> courses = task != null ? taskCourses(st, task) : new ArrayList<>();
        if (task == null && course(st, id) != null) {
            courses.add(course(st, id));
        }
        return courses;
    }

    private static JsonArray oldCourseServers(Store st, JsonObject user, JsonObject c) {
        int productId = i(c, "productId");
        JsonArray points = new JsonArray();
        for (JsonObject n : learnables(c)) {
            String kind = str(n, "knowledgeFileType");
            JsonObject k = new JsonObject();
            k.addProperty("id", i(n, "knowledgeId"));
            k.addProperty("name", str(n, "structureName"));
            k.addProperty("courseResourceName", str(n, "structureName"));
            k.addProperty("courseResourceType", kind.equals("pdf") ? "2" : kind.equals("mp3") ? "5" : "1");
            k.addProperty("courseResourcePath", kind.equals("pdf") ? str(n, "pdfPath") : str(n, "resourcePath"));
            k.addProperty("courseresourcepathPdf", str(n, "pdfPath"));
            k.addProperty("parentId", productId);
            k.addProperty("learned", status(st, user, productId, i(n, "knowledgeId")) == 2 ? 1 : 0);
            k.addProperty("typeId", 1);
            points.add(k);
        }
        JsonObject server = new JsonObject();
        server.addProperty("courseId", productId);
        server.addProperty("courseName", str(c, "productName"));
        server.addProperty("parentId", "0");
        server.addProperty("typeId", "1");
        server.addProperty("classHour", number(c, "classHour"));
        server.addProperty("courseCredit", number(c, "credit"));
        server.addProperty("knowCount", points.size());
        server.add("knowledgeList", points);
        JsonArray servers = new JsonArray();
        servers.add(server);
        return servers;
    }

    private static Reply oldAddNote(Store st, JsonObject user, Request r) {
        String text = r.get("text");
        if (text == null || text.trim().isEmpty()) {
            return Reply.envelope(300, "笔记内容不能为空");
        }
        int knowledgeId = r.getInt("scienceId", 0);
        JsonObject c = courseOfKnowledge(st, knowledgeId);
        JsonObject e = c == null ? null : enrolment(st, user, i(c, "productId"));
        JsonObject d = new JsonObject();
        d.addProperty("knowledgeId", knowledgeId);
        JsonObject note = noteFor(st, user, d);
        if (note == null) {
            note = newNote(st, user, e == null ? 0 : lng(e, "accountId"), i(c, "productId"), 0, knowledgeId);
        }
        if (note == null) {
            return Reply.envelope(300, "学习内容不存在");
        }
        note.addProperty("content", text.trim());
        note.addProperty("updateTime", now());
        JsonObject o = new JsonObject();
        o.addProperty("list", "保存成功");
        return Reply.ok(o);
    }

    /**
     * AnswerQuestionsListRespModel: the questions of the old page's courses (courseId: a task or a course); isAll "no"
     * the user's own, else all public ones
     */
    private static Reply oldQuestions(Store st, JsonObject user, Request r) {
        boolean mine = "no".equals(r.get("isAll"));
        List<Integer> productIds = new ArrayList<>();
        oldCourses(st, r.getInt("courseId", 0)).forEach(c -> productIds.add(i(c, "productId")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : objects(st.list("courseQuestions"))) {
            if (productIds.contains(i(q, "productId")) && (mine ? i(q, "userId") == i(user, "id") : i(q, "isPublic") == 1)) {
                found.add(0, q);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject q : Store.page(found, r.getInt("pageNo", 1), r.getInt("pageSize", 10))) {
            List<JsonObject> answers = answersOf(st, i(q, "id"));
            JsonObject ask = new JsonObject();
            ask.addProperty("content", str(q, "content"));
            if (!answers.isEmpty()) {
                ask.addProperty("teacheranswer", str(answers.get(0), "content"));
                ask.addProperty("teachername", str(answers.get(0), "createUserName"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", i(q, "id"));
            item.addProperty("title", str(q, "content"));
            item.add("askquestion", ask);
            item.addProperty("createuser", str(st.find("users", "id", str(q, "userId")), "username"));
            item.addProperty("createdate", str(q, "createTimeStr"));
            item.addProperty("enddate", answers.isEmpty() ? "" : str(answers.get(0), "createTimeStr"));
            item.addProperty("coursetitle", str(course(st, i(q, "productId")), "productName"));
            item.addProperty("courseid", i(q, "productId"));
            item.addProperty("opened", i(q, "isPublic"));
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    /** a question from the old page: of the knowledge point knowledgeId, else of the page's course (tid, or knowledgeId: a task's first course) */
    private static Reply oldAsk(Store st, JsonObject user, Request r) {
        String content = r.get("content");
        JsonObject c = courseOfKnowledge(st, r.getInt("knowledgeId", 0));
        for (int id : new int[]{r.getInt("tid", 0), r.getInt("knowledgeId", 0)}) {
            c = c == null && !oldCourses(st, id).isEmpty() ? oldCourses(st, id).get(0) : c;
        }
        if (c == null || content == null || content.trim().isEmpty()) {
            return Reply.envelope(300, c == null ? "学习内容不存在" : "提问内容不能为空");
        }
        addQuestion(st, user, i(c, "productId"), content.trim(), r.getInt("opened", 0));
        JsonObject o = new JsonObject();
        o.addProperty("list", "提问成功");
        return Reply.ok(o);
    }

    /** the user's own rating of the course (the old page shows it read-only, or the stars to rate it) */
    private static Reply oldEvaluations(Store st, JsonObject user, Request r) {
        int productId = r.getInt("productId", 0);
        JsonArray list = new JsonArray();
        for (JsonObject ev : objects(st.list("evaluations"))) {
            if (i(ev, "productId") != productId || i(ev, "userId") != i(user, "id")) {
                continue;
            }
            JsonObject item = ev.deepCopy();
            item.addProperty("productid", productId);
            item.addProperty("productname", str(course(st, productId), "productName"));
            item.addProperty("username", str(st.find("users", "id", str(ev, "userId")), "username"));
            item.addProperty("evaluationstr", str(ev, "evaluation"));
            item.remove("evaluation");
            item.remove("productId");
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.ok(o);
    }

    // ------------------------------------------------------------------ collections in the personal centre

    private static Reply myCollections(Store st, JsonObject user, Request r) {
        List<JsonObject> mine = collections(st, user, 1);
        JsonArray list = new JsonArray();
        for (JsonObject col : Store.page(mine, r.getInt("pageNo", 1), r.getInt("pageSize", 5))) {
            JsonObject c = course(st, i(col, "productId"));
            JsonObject item = new JsonObject();
            item.addProperty("productId", i(c, "productId"));
            item.addProperty("productName", str(c, "productName"));
            item.addProperty("coverPath", str(c, "coverUrl"));
            item.addProperty("classHour", number(c, "classHour"));
            item.addProperty("credit", number(c, "credit"));
            item.addProperty("collectCount", collectors(st, i(c, "productId")));
            item.addProperty("collect", true);
            item.addProperty("learn", enrolment(st, user, i(c, "productId")) != null);
            item.addProperty("frontShowName", groupName(st, c));
            item.addProperty("createTime", str(col, "createTime"));
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", mine.size());
        o.add("productList", list);
        return Reply.ok(o);
    }

    /**
     * the old collection lists: type 1 courses, 3 messages (the cid is the message's groupId), 4 exchange topics (course
     * questions). A topic is known to the app by its uc_id alone (its page and its removal both take it), so a topic's
     * uc_id is the question's id.
     */
    private static Reply oldCollections(Store st, JsonObject user, Request r) {
        int type = r.getInt("type", 1);
        JsonArray list = new JsonArray();
        for (JsonObject col : Store.page(collections(st, user, type), r.getInt("pageNo", 1), r.getInt("pageSize", 10))) {
            JsonObject item = new JsonObject();
            item.addProperty("uc_id", i(col, "id"));
            item.addProperty("uc_cid", i(col, "productId"));
            item.addProperty("uc_type", type);
            item.addProperty("uc_createTime", str(col, "createTime"));
            if (type == 1) {
                JsonObject c = course(st, i(col, "productId"));
                JsonObject row = courseItem(st, user, c);
                row.entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
                item.addProperty("learn", enrolment(st, user, i(c, "productId")) != null);
            } else if (type == 3) {
                JsonObject m = message(st, user, lng(col, "productId"));
                item.addProperty("id", i(col, "productId"));
                item.addProperty("chatTitle", m == null ? "" : str(m, "chatTitle"));
                item.addProperty("content", m == null ? "" : str(m, "content"));
                item.addProperty("userImgUrl", "");
            } else {
                JsonObject q = st.find("courseQuestions", "id", str(col, "productId"));
                JsonObject asker = q == null ? null : st.find("users", "id", str(q, "userId"));
                item.addProperty("uc_id", i(col, "productId"));
                item.addProperty("text", q == null ? "" : str(q, "content"));
                item.addProperty("userName", asker == null ? "" : str(asker, "username"));
                item.addProperty("url", asker == null ? "" : str(asker, "parameterUrl_s"));
                item.addProperty("pname", q == null ? "" : str(course(st, i(q, "productId")), "productName"));
            }
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("productCount", collections(st, user, 1).size());
        o.addProperty("messagesGroupCount", collections(st, user, 3).size());
        o.addProperty("topicAskCount", collections(st, user, 4).size());
        o.addProperty("totleCount", collections(st, user, 1).size() + collections(st, user, 3).size() + collections(st, user, 4).size());
        o.add("list", list);
        return Reply.ok(o);
    }

    /** the old collections' "add course": enrols the user in a collected course */
    private static Reply addCollected(Store st, JsonObject user, Request r) {
        JsonObject c = course(st, (int) lng(r, "cid"));
        if (c == null || collection(st, user, 1, i(c, "productId")) == null) {
            return message("300", "课程不存在");
        }
        if (enrolment(st, user, i(c, "productId")) != null) {
            return message("300", "您已添加过该课程");
        }
        enrol(st, user, c);
        return message("200", "添加课程成功");
    }

    /** a collected exchange topic (topic_id: the question's id) with its answers */
    private static Reply topicPage(Store st, JsonObject user, Request r) {
        JsonObject q = topic(st, user, r.getInt("topic_id", 0));
        if (q == null) {
            return Reply.html(html("交流", "<p>话题不存在或已删除</p>"));
        }
        StringBuilder body = new StringBuilder("<h3>").append(esc(str(q, "content"))).append("</h3><small>")
                .append(esc(str(st.find("users", "id", str(q, "userId")), "username"))).append(" ").append(esc(str(q, "createTimeStr")))
                .append(" · ").append(esc(str(course(st, i(q, "productId")), "productName"))).append("</small>");
        List<JsonObject> answers = answersOf(st, i(q, "id"));
        for (JsonObject a : answers) {
            body.append("<div class=\"answer\"><b>").append(esc(str(a, "createUserName"))).append("</b> <small>")
                    .append(esc(str(a, "createTimeStr"))).append("</small>").append(str(a, "content")).append("</div>");
        }
        return Reply.html(html("交流", body.append(answers.isEmpty() ? "<p>暂无回答</p>" : "").toString()));
    }

    // ------------------------------------------------------------------ lookups

    static JsonObject course(Store st, int productId) {
        return st.find("courses", "productId", String.valueOf(productId));
    }

    /** the user's own (tree-style) enrolment in a course, or null */
    static JsonObject enrolment(Store st, JsonObject user, int productId) {
        for (JsonObject e : objects(st.list("enrolments"))) {
            if (i(e, "userId") == i(user, "id") && i(e, "accountType") == 1 && i(e, "productId") == productId) {
                return e;
            }
        }
        return null;
    }

    private static JsonObject enrolmentByAccount(Store st, JsonObject user, long accountId) {
        for (JsonObject e : objects(st.list("enrolments"))) {
            if (i(e, "userId") == i(user, "id") && lng(e, "accountId") == accountId) {
                return e;
            }
        }
        return null;
    }

    /** the course an (accountId, accountItemId) pair names: a task's item, the enrolment's course, or productId itself */
    private static JsonObject resolveCourse(Store st, JsonObject user, long accountId, long accountItemId) {
        JsonObject e = accountId == 0 ? null : enrolmentByAccount(st, user, accountId);
        if (e != null && i(e, "accountType") == 1) {
            return course(st, i(e, "productId"));
        }
        JsonObject task = e == null ? null : st.find("tasks", "taskId", str(e, "taskId"));
        for (JsonObject item : task == null ? new ArrayList<JsonObject>() : objects(task.getAsJsonArray("items"))) {
            if (lng(item, "id") == accountItemId && i(item, "structureType") == 1) {
                return course(st, i(item, "contentServiceId"));
            }
        }
        return course(st, (int) accountItemId);
    }

    private static List<JsonObject> taskCourses(Store st, JsonObject task) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : objects(task.getAsJsonArray("items"))) {
            if (i(item, "structureType") == 1 && course(st, i(item, "contentServiceId")) != null) {
                found.add(course(st, i(item, "contentServiceId")));
            }
        }
        return found;
    }

    private static int rootStructureId(int productId) {
        return productId * 10;
    }

    private static void walk(JsonArray nodes, Consumer<JsonObject> visit) {
        for (JsonObject n : objects(nodes)) {
            visit.accept(n);
            if (n.has("structures")) {
                walk(n.getAsJsonArray("structures"), visit);
            }
        }
    }

    /** a node of a course's tree by knowledge id */
    private static JsonObject node(JsonObject c, int knowledgeId) {
        JsonObject[] found = new JsonObject[1];
        if (c != null) {
            walk(c.getAsJsonArray("chapters"), n -> found[0] = n.has("knowledgeId") && i(n, "knowledgeId") == knowledgeId ? n : found[0]);
        }
        return found[0];
    }

    private static JsonObject knowledge(Store st, int knowledgeId) {
        JsonObject c = courseOfKnowledge(st, knowledgeId);
        return c == null ? null : node(c, knowledgeId);
    }

    private static JsonObject courseOfKnowledge(Store st, int knowledgeId) {
        for (JsonObject c : objects(st.list("courses"))) {
            if (node(c, knowledgeId) != null) {
                return c;
            }
        }
        return null;
    }

    /** the points a learner completes: videos, audios and documents */
    private static List<JsonObject> learnables(JsonObject c) {
        List<JsonObject> found = new ArrayList<>();
        walk(c.getAsJsonArray("chapters"), n -> {
            if (n.has("knowledgeFileType")) {
                found.add(n);
            }
        });
        return found;
    }

    /** a media point open for trial before enrolling ("audition" in the data) */
    private static boolean audition(JsonObject node) {
        return isMedia(node) && node.has("audition") && node.get("audition").getAsBoolean();
    }

    private static boolean isMedia(JsonObject node) {
        String type = str(node, "knowledgeFileType");
        return "mp4".equals(type) || "m3u8".equals(type) || "mp3".equals(type);
    }

    /** 0 not started, 1 started, 2 done */
    private static int status(Store st, JsonObject user, int productId, int knowledgeId) {
        for (JsonObject rec : objects(st.list("studyRecords"))) {
            if (i(rec, "userId") == i(user, "id") && i(rec, "productId") == productId && i(rec, "knowledgeId") == knowledgeId) {
                return i(rec, "studyStatus");
            }
        }
        return 0;
    }

    /** {done, total, percent} of a course's learnable points for the user */
    private static int[] progress(Store st, JsonObject user, JsonObject c) {
        List<JsonObject> all = learnables(c);
        int done = 0;
        for (JsonObject n : all) {
            done += status(st, user, i(c, "productId"), i(n, "knowledgeId")) == 2 ? 1 : 0;
        }
        return new int[]{done, all.size(), all.isEmpty() ? 0 : done * 100 / all.size()};
    }

    /**
     * {total attempts (-1 unlimited), attempts left, status} of an exam of the exams list ("allowTimes", "startTime",
     * "endTime"; handed-in "examRecords" have status 1), or null when unknown. Status: 2 not yet open, 4 ended,
     * 1 taken at least once, 3 open.
     */
    private static int[] examState(Store st, JsonObject user, int testId) {
        JsonObject exam = st.find("exams", "testId", String.valueOf(testId));
        if (exam == null) {
            return null;
        }
        int total = exam.has("allowTimes") ? i(exam, "allowTimes") : -1;
        int used = 0;
        for (JsonObject rec : objects(st.list("examRecords"))) {
            used += i(rec, "userId") == i(user, "id") && i(rec, "testId") == testId && i(rec, "status") == 1 ? 1 : 0;
        }
        Date start = date(str(exam, "startTime"));
        Date end = date(str(exam, "endTime"));
        Date now = new Date();
        int status = start != null && now.before(start) ? 2 : end != null && now.after(end) ? 4 : used > 0 ? 1 : 3;
        return new int[]{total, total < 0 ? -1 : Math.max(0, total - used), status};
    }

    private static JsonObject collection(Store st, JsonObject user, int type, long cid) {
        for (JsonObject o : collections(st, user, type)) {
            if (lng(o, "productId") == cid) {
                return o;
            }
        }
        return null;
    }

    /** the user's message of a group, or null */
    private static JsonObject message(Store st, JsonObject user, long groupId) {
        for (JsonObject m : objects(st.list("messages"))) {
            if (lng(m, "groupId") == groupId && i(m, "toUserId") == i(user, "id")) {
                return m;
            }
        }
        return null;
    }

    /** a course question the user may see (public or their own), or null */
    private static JsonObject topic(Store st, JsonObject user, long id) {
        JsonObject q = st.find("courseQuestions", "id", String.valueOf(id));
        return q == null || i(q, "isPublic") != 1 && i(q, "userId") != i(user, "id") ? null : q;
    }

    private static List<JsonObject> collections(Store st, JsonObject user, int type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : objects(st.list("collections"))) {
            if (i(o, "userId") == i(user, "id") && i(o, "type") == type) {
                found.add(o);
            }
        }
        return found;
    }

    private static int collectors(Store st, int productId) {
        int n = 0;
        for (JsonObject o : objects(st.list("collections"))) {
            n += i(o, "type") == 1 && i(o, "productId") == productId ? 1 : 0;
        }
        return n;
    }

    private static String groupName(Store st, JsonObject c) {
        JsonObject category = st.find("categories", "categoryId", str(c, "categoryId"));
        JsonObject group = category == null ? null : st.find("categoryGroups", "showIndex", str(category, "group"));
        return str(group, "categoryName");
    }

    // ------------------------------------------------------------------ course videos (HLS)

    /** the playlist at a video URL's path and each segment it names, from files/video/ and the same path */
    private static void hls(StandInServer s, String url) {
        String path = URI.create(url).getPath();
        String dir = path.substring(0, path.lastIndexOf('/') + 1);
        s.on(path, r -> media(path, r));
        String playlist;
        try {
            playlist = new String(video(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String line : playlist.split("\n")) {
            if (line.endsWith(".ts")) {
                s.on(dir + line, r -> media(dir + line, r));
            }
        }
    }

    /** a playlist or segment; a Range "bytes=N-" (a download going on from byte N) gets the rest */
    private static Reply media(String path, Request r) throws IOException {
        byte[] bytes = video(path);
        return Reply.file(bytes, path.endsWith(".ts") ? "video/mp2t" : "application/vnd.apple.mpegurl", r.header("Range"));
    }

    private static byte[] video(String path) throws IOException {
        try (InputStream in = Courses.class.getClassLoader().getResourceAsStream("standin/files/video" + path)) {
            if (in == null) {
                throw new IOException("no such video file: " + path);
            }
            return in.readAllBytes();
        }
    }

    // ------------------------------------------------------------------ small helpers

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            array.forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }

    private static int i(JsonObject o, String key) {
        return (int) lng(o, key);
    }

    private static long lng(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : (long) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static long lng(Request r, String key) {
        try {
            return r.get(key) == null ? 0 : (long) Double.parseDouble(r.get(key));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static double number(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** 2.0 as "2", 1.5 as "1.5" */
    private static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** the first non-empty of several members (read from another domain's data) */
    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!str(o, k).isEmpty()) {
                return str(o, k);
            }
        }
        return "";
    }

    private static Date date(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" content=\"width=device-width\"/>"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }
}
