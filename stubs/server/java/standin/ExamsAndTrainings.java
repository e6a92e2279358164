/*
 * Part of the server stand-in (see StandInServer): exams and their papers and attempts, wrong questions, trainings, questionnaires and sign-in.
 * Data (exams.json): "exams" (a paper of "questions" with their right answers and pictures of options), "examRecords" (attempts: status 0 open,
 * 1 handed in, with the answers, results Y/N and scores per question), "examCertificates" (certificates won by passing),
 * "trainings" (trainees, teachers, materials), "questionnaires", "questionnaireAnswers", "trainSigns".
 * Reads "enrolments" and "courses" of the courses area for chapter exams and the study home.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class ExamsAndTrainings {
    /** the text the app shows for a refused second questionnaire submit */
    private static final String ALREADY_SUBMITTED = "您已经交过卷了";
    /** separates the blanks of a stored fill-in answer, as the app splits them */
    private static final String BLANK_SEPARATOR = "8E67032ACD211D9D";
    private static final String[] ANSWER_KEYS = {"singleAnswers", "mutiAnswers", "judgmentAnswers", "blanksAnswers",
            "abstractAnswers", "compSingleAnswers", "compMutiAnswers", "compJudgmentAnswers", "compBlanksAnswers",
            "compAbstractAnswers"};
    private static final Map<String, String> TYPE_NOTES = Map.of(
            "1", "单选题：每题只有一个正确答案", "2", "多选题：每题有两个或两个以上正确答案",
            "3", "判断题：判断题干表述是否正确", "4", "填空题：在横线处填写答案", "5", "简答题：由阅卷老师批阅");
    private static final Map<String, String> FILE_TYPES = Map.of(
            "pdf", "application/pdf", "png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg");

    private interface UserEndpoint {
        Reply handle(Store store, Request r, JsonObject user) throws Exception;
    }

    private ExamsAndTrainings() {
    }

    static void register(StandInServer s) {
        on(s, "web/exam/myExamList.do", ExamsAndTrainings::examList);
        on(s, "web/exam/examDetailV2.do", ExamsAndTrainings::examDetail);
        on(s, "web/exam/examExplain.do", ExamsAndTrainings::examExplain);
        on(s, "web/exam/getTestV3.do", ExamsAndTrainings::paper);
        on(s, "web/exam/getTest.do", ExamsAndTrainings::paper);
        on(s, "web/exam/commitTestV3.do", ExamsAndTrainings::commit);
        on(s, "web/exam/backTestV3.do", ExamsAndTrainings::review);
        on(s, "web/exam/wrongList.do", ExamsAndTrainings::wrongList);
        on(s, "web/exam/wrongTest.do", ExamsAndTrainings::wrongTest);
        on(s, "app/exam/updateCertificateRemind.do", ExamsAndTrainings::certificateReminded);
        on(s, "app/study/showMyLatest.do", ExamsAndTrainings::latest);
        on(s, "app/train/list.do", ExamsAndTrainings::trainingList);
        on(s, "app/train/detail.do", ExamsAndTrainings::trainingDetail);
        on(s, "app/train/questionnaireList.do", ExamsAndTrainings::questionnaireList);
        on(s, "app/train/questionnaireContent.do", (store, r, u) -> questionnaire(store, r, u, false));
        on(s, "app/train/questionnaireReview.do", (store, r, u) -> questionnaire(store, r, u, true));
        on(s, "app/train/submitQuestionnaire.do", ExamsAndTrainings::submitQuestionnaire);
        on(s, "app/train/signInfo.do", ExamsAndTrainings::signInfo);
        on(s, "app/train/signIn.do", (store, r, u) -> sign(store, r, u, true));
        on(s, "app/train/signOut.do", (store, r, u) -> sign(store, r, u, false));
        // the training materials and the pictures of answer options are files on this server
        for (JsonElement t : s.store().list("trainings")) {
            for (JsonElement m : t.getAsJsonObject().getAsJsonArray("resources")) {
                String path = m.getAsJsonObject().get("path").getAsString();
                s.on(path, r -> file(path));
            }
        }
        for (JsonElement q : s.store().list("questions")) {
            if (q.getAsJsonObject().has("optionPics")) {
                for (JsonElement pics : q.getAsJsonObject().getAsJsonArray("optionPics")) {
                    for (String path : strings(pics.getAsJsonArray())) {
                        s.on(path, r -> file(path));
                    }
                }
            }
        }
    }

    private static void on(StandInServer s, String path, UserEndpoint endpoint) {
        s.on(path, r -> {
            JsonObject user = s.user(r);
            return user == null ? Reply.expired() : endpoint.handle(s.store(), r, user);
        });
    }

    // ------------------------------------------------------------------ exams

    private static Reply examList(Store store, Request r, JsonObject user) {
        boolean ended = "2".equals(r.get("examStatus"));
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("exams")) {
            JsonObject exam = e.getAsJsonObject();
            if (ids(exam, "userIds").contains(id(user)) && isOver(store, exam, user) == ended) {
                list.add(examItem(store, exam, user));
            }
        }
        JsonObject content = new JsonObject();
        content.add("testList", list);
        return Reply.ok(content);
    }

    private static Reply examDetail(Store store, Request r, JsonObject user) {
        JsonObject exam = exam(store, r.getInt("testId", 0));
        String refused = accessRefused(store, exam, user);
        if (refused != null) {
            return Reply.envelope(400, refused);
        }
        JsonArray records = new JsonArray();
        for (JsonObject rec : records(store, user, exam)) {
            JsonObject item = new JsonObject();
            item.add("id", rec.get("id"));
            item.add("testId", exam.get("testId"));
            item.add("testName", exam.get("testName"));
            item.add("status", rec.get("status"));
            item.add("createTime", rec.get("createTime"));
            if (rec.get("status").getAsInt() == 1) {
                item.add("taketime", rec.get("taketime"));
                item.addProperty("overplusTime", rec.get("usedMinutes").getAsString());
                item.add("testTotalScore", rec.get("testTotalScore"));
                item.add("testResult", rec.get("testResult"));
                item.add("checkStatus", rec.get("checkStatus"));
            }
            item.addProperty("courseType", "");
            records.add(item);
        }
        JsonObject content = new JsonObject();
        content.add("test", examItem(store, exam, user));
        content.add("list_examTestRecord", records);
        return Reply.ok(content);
    }

    private static Reply examExplain(Store store, Request r, JsonObject user) {
        JsonObject exam = exam(store, r.getInt("testId", 0));
        String refused = accessRefused(store, exam, user);
        if (refused != null) {
            return Reply.envelope(400, refused);
        }
        String explain = exam.get("explain").getAsString();
        JsonObject content = new JsonObject();
        content.addProperty("flag", explain.isEmpty() ? "0" : "1");
        content.addProperty("testdescribe", explain);
        return Reply.ok(content);
    }

    /** the paper of an exam, for a new attempt or to go on with an open one; no right answers in it */
    private static Reply paper(Store store, Request r, JsonObject user) {
        JsonObject exam = exam(store, r.getInt("testId", 0));
        String refused = accessRefused(store, exam, user);
        if (refused == null) {
            refused = timeRefused(exam);
        }
        if (refused != null) {
            return Reply.envelope(400, refused);
        }
        int recordId = r.getInt("examTestRecordId", 0);
        JsonObject record = null;
        for (JsonObject rec : records(store, user, exam)) {
            if (rec.get("status").getAsInt() == 0 && (recordId == 0 || rec.get("id").getAsInt() == recordId)) {
                record = rec;
            }
        }
        if (record == null && recordId != 0) {
            return Reply.envelope(400, "该答卷已提交，不能继续作答");
        }
        if (record == null) {
            if (attemptsLeft(store, user, exam) == 0) {
                return Reply.envelope(400, "考试次数已用尽");
            }
            record = new JsonObject();
            record.addProperty("id", store.nextId("examRecords"));
            record.addProperty("userId", id(user));
            record.add("testId", exam.get("testId"));
            record.addProperty("status", 0);
            record.addProperty("createTime", now());
            store.list("examRecords").add(record);
        }
        long spent = (System.currentTimeMillis() - millis(record.get("createTime").getAsString())) / 1000;
        JsonObject attempt = new JsonObject();
        attempt.add("id", record.get("id"));
        attempt.add("testId", exam.get("testId"));
        attempt.add("testName", exam.get("testName"));
        attempt.addProperty("status", 0);
        attempt.add("createTime", record.get("createTime"));
        attempt.addProperty("overplusTime", Math.max(1, exam.get("testTime").getAsInt() * 60 - spent));
        JsonObject content = paperOf(store, exam, questions(store, exam), false);
        content.add("examTestRecord", attempt);
        content.addProperty("his_id", record.get("id").getAsString());
        content.addProperty("accountId", String.valueOf(r.getInt("accountId", 0)));
        content.addProperty("accountItemId", String.valueOf(r.getInt("accountItemId", 0)));
        return Reply.ok(content);
    }

    /** marks the answers of an open attempt against the stored right answers and hands it in */
    private static Reply commit(Store store, Request r, JsonObject user) {
        JsonObject exam = exam(store, r.getInt("testId", 0));
        String refused = accessRefused(store, exam, user);
        if (refused != null) {
            return Reply.envelope(400, refused);
        }
        JsonObject record = null;
        for (JsonObject rec : records(store, user, exam)) {
            if (rec.get("id").getAsInt() == r.getInt("examTestRecord", 0)) {
                record = rec;
            }
        }
        if (record == null) {
            return Reply.envelope(400, "答卷不存在");
        }
        if (record.get("status").getAsInt() == 1) {
            return Reply.envelope(400, "已经交卷成功,请勿重复提交");
        }
        if (attemptsLeft(store, user, exam) == 0) {
            return Reply.envelope(400, "考试次数已用尽");
        }
        Map<String, String> given = givenAnswers(r.data());
        JsonObject answers = new JsonObject();
        JsonObject results = new JsonObject();
        JsonObject scores = new JsonObject();
        float total = 0;
        int marked = 0;
        int unmarked = 0;
        for (JsonObject q : questions(store, exam)) {
            String quesId = q.get("quesId").getAsString();
            String type = q.get("typeId").getAsString();
            String answer = stored(type, given.getOrDefault(quesId, "").trim());
            String result;
            if (type.equals("5")) {
                result = "";
                unmarked++;
            } else {
                result = !answer.isEmpty() && answer.equals(stored(type, rightAnswer(q))) ? "Y" : "N";
                marked++;
            }
            float score = result.equals("Y") ? q.get("score").getAsFloat() : 0;
            total += score;
            answers.addProperty(quesId, answer);
            results.addProperty(quesId, result);
            scores.addProperty(quesId, score);
        }
        int left = r.getInt("overplusTime", -1);
        long spentSeconds = left >= 0 ? exam.get("testTime").getAsInt() * 60L - left
                : (System.currentTimeMillis() - millis(record.get("createTime").getAsString())) / 1000;
        boolean passed = total >= exam.get("passScore").getAsFloat();
        record.addProperty("status", 1);
        record.addProperty("taketime", now());
        record.addProperty("overplusTime", Math.max(0, left));
        record.addProperty("usedMinutes", Math.max(1, (spentSeconds + 59) / 60));
        record.addProperty("testTotalScore", total);
        record.addProperty("testResult", passed ? "Y" : "N");
        record.addProperty("checkStatus", unmarked == 0 ? "1" : "0");
        record.add("answers", answers);
        record.add("results", results);
        record.add("scores", scores);
        if (passed && exam.has("certificate") && certificate(store, user, exam) == null) {
            JsonObject won = new JsonObject();
            won.addProperty("id", store.nextId("examCertificates"));
            won.addProperty("userId", id(user));
            won.add("testId", exam.get("testId"));
            won.add("certificateName", exam.getAsJsonObject("certificate").get("certificateName"));
            won.addProperty("getTime", record.get("taketime").getAsString());
            won.addProperty("remind", 1);
            store.list("examCertificates").add(won);
        }
        JsonObject content = new JsonObject();
        if (r.data().get("singleAnswers") != null && r.data().get("singleAnswers").isJsonPrimitive()) {
            content.addProperty("totalScore", total);
            return Reply.ok(content);
        }
        content.add("isreleasescore", exam.get("isreleasescore"));
        content.addProperty("totalScore", number(total));
        content.addProperty("totalNum", String.valueOf(marked + unmarked));
        content.addProperty("readNum", String.valueOf(marked));
        content.addProperty("notReadNum", String.valueOf(unmarked));
        return Reply.ok(content);
    }

    /** a handed-in attempt: the paper with the right answers, and the user's answers */
    private static Reply review(Store store, Request r, JsonObject user) {
        JsonObject exam = exam(store, r.getInt("testId", 0));
        if (exam == null) {
            return Reply.envelope(400, "考试不存在");
        }
        JsonObject record = null;
        for (JsonObject rec : records(store, user, exam)) {
            if (rec.get("id").getAsInt() == r.getInt("examTestRecordId", 0) && rec.get("status").getAsInt() == 1) {
                record = rec;
            }
        }
        if (record == null) {
            return Reply.envelope(400, "没有该考试记录");
        }
        List<JsonObject> questions = questions(store, exam);
        JsonObject content = paperOf(store, exam, questions, true);
        content.add("examTestRecord", attemptOf(exam, record));
        JsonArray topics = new JsonArray();
        int right = 0;
        for (JsonObject q : questions) {
            topics.add(topic(exam, record, q.get("quesId").getAsString()));
            right += "Y".equals(result(record, q.get("quesId").getAsString())) ? 1 : 0;
        }
        content.add("topicList", topics);
        content.addProperty("rightNum", right);
        content.addProperty("totalNum", questions.size());
        return Reply.ok(content);
    }

    private static Reply wrongList(Store store, Request r, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("exams")) {
            JsonObject exam = e.getAsJsonObject();
            int wrong = wrongQuestions(store, user, exam).size();
            if (wrong > 0) {
                JsonObject item = new JsonObject();
                item.add("test_id", exam.get("testId"));
                item.add("testname", exam.get("testName"));
                item.add("testcategory", exam.get("testcategory"));
                item.addProperty("num", wrong);
                item.add("starttime", exam.get("startTime"));
                item.addProperty("courseType", "");
                list.add(item);
            }
        }
        JsonObject content = new JsonObject();
        content.add("errorBookList", list);
        return Reply.ok(content);
    }

    /** the questions of a test that the user's latest answer got wrong, with that answer */
    private static Reply wrongTest(Store store, Request r, JsonObject user) {
        JsonObject exam = exam(store, r.getInt("testId", 0));
        if (exam == null) {
            return Reply.envelope(400, "考试不存在");
        }
        Map<JsonObject, JsonObject> wrong = wrongQuestions(store, user, exam);
        JsonObject content = paperOf(store, exam, new ArrayList<>(wrong.keySet()), true);
        JsonArray topics = new JsonArray();
        wrong.forEach((q, record) -> topics.add(topic(exam, record, q.get("quesId").getAsString())));
        JsonObject attempt = new JsonObject();
        attempt.add("testId", exam.get("testId"));
        attempt.add("testName", exam.get("testName"));
        content.add("examTestRecord", attempt);
        content.add("topicList", topics);
        // the wrong-question screen shows rightNum under "错题数"
        content.addProperty("rightNum", wrong.size());
        content.addProperty("totalNum", wrong.size());
        return Reply.ok(content);
    }

    private static Reply certificateReminded(Store store, Request r, JsonObject user) {
        JsonObject won = store.find("examCertificates", "id", String.valueOf(r.get("certificateUserId")));
        if (won == null || won.get("userId").getAsInt() != id(user)) {
            return Reply.envelope(400, "认证记录不存在");
        }
        won.addProperty("remind", 0);
        JsonObject content = new JsonObject();
        content.addProperty("message", "更新成功");
        return Reply.ok(content);
    }

    private static JsonObject exam(Store store, int testId) {
        return store.find("exams", "testId", String.valueOf(testId));
    }

    /** why the user may not see this exam, or null: assigned to the user, or a chapter exam of a course they study */
    private static String accessRefused(Store store, JsonObject exam, JsonObject user) {
        if (exam == null) {
            return "考试不存在";
        }
        if (ids(exam, "userIds").contains(id(user))) {
            return null;
        }
        JsonObject enrolment = exam.has("productId") ? enrolment(store, user, exam.get("productId").getAsInt()) : null;
        if (enrolment == null) {
            return "您不是该考试的考生";
        }
        return intOf(enrolment, "status", 1) == 3 ? "该课程已过期" : null;
    }

    private static String timeRefused(JsonObject exam) {
        long now = System.currentTimeMillis();
        if (now < millis(exam.get("startTime").getAsString())) {
            return "考试时间未到";
        }
        if (now > millis(exam.get("endTime").getAsString())) {
            return "考试已结束";
        }
        return exam.get("testcategory").getAsInt() == 3 ? null : "请按时参加线下考试";
    }

    /** the user's attempts at an exam, oldest first */
    private static List<JsonObject> records(Store store, JsonObject user, JsonObject exam) {
        return userRows(store, "examRecords", user, "testId", exam);
    }

    private static int handedIn(Store store, JsonObject user, JsonObject exam) {
        return (int) records(store, user, exam).stream().filter(rec -> rec.get("status").getAsInt() == 1).count();
    }

    /** attempts left, -1 when unlimited */
    private static int attemptsLeft(Store store, JsonObject user, JsonObject exam) {
        int allowed = exam.get("allowTimes").getAsInt();
        return allowed < 0 ? -1 : Math.max(0, allowed - handedIn(store, user, exam));
    }

    /** ended, or no attempts left */
    private static boolean isOver(Store store, JsonObject exam, JsonObject user) {
        return System.currentTimeMillis() > millis(exam.get("endTime").getAsString()) || attemptsLeft(store, user, exam) == 0;
    }

    /** an exam as the lists and the detail page show it */
    private static JsonObject examItem(Store store, JsonObject exam, JsonObject user) {
        boolean ended = System.currentTimeMillis() > millis(exam.get("endTime").getAsString());
        JsonObject item = new JsonObject();
        item.add("id", exam.get("testId"));
        item.add("testid", exam.get("testId"));
        item.add("testname", exam.get("testName"));
        item.add("testdescribe", exam.get("explain"));
        item.add("starttime", exam.get("startTime"));
        item.add("endtime", exam.get("endTime"));
        item.add("testtime", exam.get("testTime"));
        item.addProperty("testscore", totalScore(exam));
        item.add("passgrade", exam.get("passScore"));
        item.addProperty("status", ended && exam.get("status").getAsInt() == 3 ? 4 : exam.get("status").getAsInt());
        item.add("testcategory", exam.get("testcategory"));
        item.addProperty("ismultiple", attemptsLeft(store, user, exam));
        item.add("testIsmutiple", exam.get("allowTimes"));
        item.addProperty("repeatedCount", handedIn(store, user, exam));
        item.add("isreleasescore", exam.get("isreleasescore"));
        item.add("startType", exam.get("isreleasescore"));
        item.addProperty("comprehensiveFlag", "No");
        item.addProperty("courseType", "");
        if (exam.has("certificate")) {
            JsonObject certificate = exam.getAsJsonObject("certificate").deepCopy();
            certificate.addProperty("isRelateCertificate", 1);
            JsonObject won = certificate(store, user, exam);
            certificate.addProperty("isCertificateRemind", won != null ? won.get("remind").getAsInt() : 0);
            if (won != null) {
                certificate.addProperty("certificateRmindidStr", won.get("id").getAsString());
                certificate.add("certificateRemindName", won.get("certificateName"));
            }
            item.add("certificate", certificate);
        }
        return item;
    }

    private static JsonObject certificate(Store store, JsonObject user, JsonObject exam) {
        return userRow(store, "examCertificates", user, "testId", exam);
    }

    /** the questions of an exam's paper in paper order, each with its "score" there; types kept together */
    private static List<JsonObject> questions(Store store, JsonObject exam) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : exam.getAsJsonArray("paper")) {
            JsonObject q = store.find("questions", "quesId", e.getAsJsonObject().get("quesId").getAsString()).deepCopy();
            q.add("score", e.getAsJsonObject().get("score"));
            list.add(q);
        }
        list.sort(Comparator.comparing(q -> q.get("typeId").getAsString()));
        return list;
    }

    private static float totalScore(JsonObject exam) {
        float total = 0;
        for (JsonElement e : exam.getAsJsonArray("paper")) {
            total += e.getAsJsonObject().get("score").getAsFloat();
        }
        return total;
    }

    /** QuestionListRespModel's paper part: the test and its questions, with the right answers when asked */
    private static JsonObject paperOf(Store store, JsonObject exam, List<JsonObject> questions, boolean withAnswers) {
        JsonObject test = new JsonObject();
        test.add("id", exam.get("testId"));
        test.add("testname", exam.get("testName"));
        test.add("testdescribe", exam.get("explain"));
        test.add("testtime", exam.get("testTime"));
        test.addProperty("testscore", totalScore(exam));
        test.add("passgrade", exam.get("passScore"));
        test.add("isreleasescore", exam.get("isreleasescore"));
        test.add("testcategory", exam.get("testcategory"));
        test.add("status", exam.get("status"));
        JsonArray groups = new JsonArray();
        for (JsonObject q : questions) {
            String type = q.get("typeId").getAsString();
            JsonArray options = new JsonArray();
            int count = type.equals("3") ? 2 : type.equals("4") ? q.getAsJsonArray("answer").size()
                    : type.equals("5") ? 0 : q.getAsJsonArray("options").size();
            for (int i = 0; i < count; i++) {
                JsonObject option = new JsonObject();
                option.addProperty("optionId", q.get("quesId").getAsInt() * 10 + i + 1);
                option.addProperty("optionOrderId", String.valueOf(i + 1));
                option.add("quesId", q.get("quesId"));
                option.addProperty("ansContent", type.equals("3") ? (i == 0 ? "正确" : "错误")
                        : type.equals("4") ? "" : q.getAsJsonArray("options").get(i).getAsString());
                options.add(option);
            }
            JsonObject question = new JsonObject();
            question.add("quesId", q.get("quesId"));
            question.addProperty("typeId", type);
            question.add("stemCon", q.get("stemCon"));
            question.addProperty("ansCount", String.valueOf(Math.max(1, count)));
            question.add("pagequestionanswerList", options);
            if (q.has("optionPics")) {
                // AnsOptionRespModel: the pictures of each option, in option order
                JsonArray optionPics = new JsonArray();
                for (JsonElement pics : q.getAsJsonArray("optionPics")) {
                    JsonArray urls = new JsonArray();
                    strings(pics.getAsJsonArray()).forEach(path -> urls.add(fileUrl(path)));
                    JsonObject option = new JsonObject();
                    option.add("pics", urls);
                    optionPics.add(option);
                }
                question.add("ansOptionList", optionPics);
            }
            if (withAnswers) {
                question.addProperty("standardAns", type.equals("4")
                        ? String.join("；", strings(q.getAsJsonArray("answer"))) : q.get("answer").getAsString());
                question.add("analysis", q.get("analysis"));
            }
            JsonObject group = new JsonObject();
            group.addProperty("id", groups.size() + 1);
            group.addProperty("orders", groups.size() + 1);
            group.addProperty("deflag", "0");
            group.add("score", q.get("score"));
            group.addProperty("titletypeid", Integer.parseInt(type));
            group.addProperty("description", TYPE_NOTES.get(type));
            group.add("question", question);
            groups.add(group);
        }
        JsonObject content = new JsonObject();
        content.add("test", test);
        content.add("question", groups);
        content.addProperty("testId", exam.get("testId").getAsString());
        return content;
    }

    private static JsonObject attemptOf(JsonObject exam, JsonObject record) {
        JsonObject attempt = new JsonObject();
        attempt.add("id", record.get("id"));
        attempt.add("testId", exam.get("testId"));
        attempt.add("testName", exam.get("testName"));
        attempt.add("testTotalScore", record.get("testTotalScore"));
        attempt.add("testResult", record.get("testResult"));
        attempt.add("checkStatus", record.get("checkStatus"));
        attempt.add("taketime", record.get("taketime"));
        attempt.add("createTime", record.get("createTime"));
        attempt.add("status", record.get("status"));
        // the review screen shows this as the time taken, in minutes
        attempt.add("overplusTime", record.get("usedMinutes"));
        return attempt;
    }

    /** QuestionMyAnswerRespModel: the user's answer to one question of an attempt */
    private static JsonObject topic(JsonObject exam, JsonObject record, String quesId) {
        JsonObject topic = new JsonObject();
        topic.addProperty("topicId", Integer.parseInt(quesId));
        topic.add("testName", exam.get("testName"));
        topic.add("answer", record.getAsJsonObject("answers").get(quesId));
        topic.addProperty("topicResult", result(record, quesId));
        topic.add("score", record.getAsJsonObject("scores").get(quesId));
        return topic;
    }

    private static String result(JsonObject record, String quesId) {
        JsonElement e = record.getAsJsonObject("results").get(quesId);
        return e == null ? "" : e.getAsString();
    }

    /** the questions whose latest handed-in answer is wrong, each with the attempt of that answer */
    private static Map<JsonObject, JsonObject> wrongQuestions(Store store, JsonObject user, JsonObject exam) {
        Map<JsonObject, JsonObject> wrong = new LinkedHashMap<>();
        for (JsonObject q : questions(store, exam)) {
            JsonObject last = null;
            for (JsonObject rec : records(store, user, exam)) {
                if (rec.get("status").getAsInt() == 1 && !result(rec, q.get("quesId").getAsString()).isEmpty()) {
                    last = rec;
                }
            }
            if (last != null && result(last, q.get("quesId").getAsString()).equals("N")) {
                wrong.put(q, last);
            }
        }
        return wrong;
    }

    /**
     * The submitted answers by question id. The exam screen sends JSON maps per question type; the old
     * test screen sends strings of "id∬∯answer" joined by "∭∰".
     */
    private static Map<String, String> givenAnswers(JsonObject data) {
        Map<String, String> given = new LinkedHashMap<>();
        for (String key : ANSWER_KEYS) {
            JsonElement e = data.get(key);
            if (e == null || e.isJsonNull()) {
                continue;
            }
            if (e.isJsonObject()) {
                e.getAsJsonObject().entrySet().forEach(en -> given.put(en.getKey(), en.getValue().getAsString()));
            } else {
                for (String entry : e.getAsString().split("∭∰")) {
                    int at = entry.indexOf("∬∯");
                    if (at > 0) {
                        // the old test screen sends "null" for a question left unanswered
                        String answer = entry.substring(at + 2);
                        given.put(entry.substring(0, at), answer.equals("null") ? "" : answer);
                    }
                }
            }
        }
        return given;
    }

    private static String rightAnswer(JsonObject q) {
        JsonElement answer = q.get("answer");
        return answer.isJsonArray() ? String.join(",", strings(answer.getAsJsonArray())) : answer.getAsString();
    }

    /**
     * An answer in the form kept with an attempt and shown on review: choice letters in order ("AC"),
     * 正确/错误 for judgments (sent as A/B, or 1/2 by the old screen), blanks joined by the app's separator.
     */
    private static String stored(String type, String answer) {
        switch (type) {
            case "1":
            case "2":
                TreeSet<Character> letters = new TreeSet<>();
                for (char c : answer.toUpperCase().toCharArray()) {
                    if (c >= 'A' && c <= 'Z') {
                        letters.add(c);
                    }
                }
                StringBuilder sb = new StringBuilder();
                letters.forEach(sb::append);
                return sb.toString();
            case "3":
                return answer.equals("A") || answer.equals("1") || answer.equals("正确") ? "正确"
                        : answer.equals("B") || answer.equals("2") || answer.equals("错误") ? "错误" : "";
            case "4":
                List<String> blanks = new ArrayList<>();
                for (String blank : answer.split(",", -1)) {
                    blanks.add(blank.trim());
                }
                return blanks.stream().allMatch(String::isEmpty) ? "" : String.join(BLANK_SEPARATOR, blanks);
            default:
                return answer;
        }
    }

    // ------------------------------------------------------------------ study home

    /** the study home: latest course (haveCourse 1/0, -1 for what is absent), latest exam, latest training */
    private static Reply latest(Store store, Request r, JsonObject user) {
        JsonObject content = new JsonObject();
        content.add("course", latestCourse(store, user));
        JsonObject exam = latestExam(store, user);
        if (exam != null) {
            content.add("exam", exam);
        }
        JsonObject train = latestTraining(store, user);
        if (train != null) {
            content.add("train", train);
        }
        return Reply.ok(content);
    }

    private static JsonObject latestCourse(Store store, JsonObject user) {
        JsonObject enrolment = null;
        for (JsonElement e : store.list("enrolments")) {
            if (e.isJsonObject() && intOf(e.getAsJsonObject(), "userId", 0) == id(user)) {
                enrolment = e.getAsJsonObject();
            }
        }
        JsonObject course = new JsonObject();
        course.addProperty("haveCourse", enrolment == null ? 0 : 1);
        if (enrolment == null) {
            for (String key : new String[]{"type", "isOverdue", "isDelete", "accountId", "accountItemId", "taskId"}) {
                course.addProperty(key, -1);
            }
            return course;
        }
        int productId = intOf(enrolment, "productId", -1);
        JsonObject product = store.find("courses", "productId", String.valueOf(productId));
        String name = product != null && product.has("productName") ? product.get("productName").getAsString() : null;
        course.addProperty("type", intOf(enrolment, "accountType", 1));
        course.addProperty("courseName", name);
        course.addProperty("taskName", name);
        course.addProperty("coverPath", product != null && product.has("coverUrl") ? product.get("coverUrl").getAsString() : null);
        course.addProperty("studySpeed", enrolment.has("progress") ? enrolment.get("progress").getAsString().replace("%", "") + "%" : "0%");
        course.addProperty("isOverdue", intOf(enrolment, "status", 1) == 3 ? 1 : 0);
        course.addProperty("isDelete", product == null ? 1 : 0);
        course.addProperty("accountId", intOf(enrolment, "accountId", -1));
        course.addProperty("accountItemId", intOf(enrolment, "accountItemId", -1));
        course.addProperty("taskId", productId);
        return course;
    }

    /** the exam last handed in, else the first open one; null when there is none */
    private static JsonObject latestExam(Store store, JsonObject user) {
        JsonObject last = null;
        JsonObject lastExam = null;
        JsonObject open = null;
        for (JsonElement e : store.list("exams")) {
            JsonObject exam = e.getAsJsonObject();
            if (accessRefused(store, exam, user) != null) {
                continue;
            }
            for (JsonObject rec : records(store, user, exam)) {
                if (rec.get("status").getAsInt() == 1
                        && (last == null || rec.get("taketime").getAsString().compareTo(last.get("taketime").getAsString()) >= 0)) {
                    last = rec;
                    lastExam = exam;
                }
            }
            if (open == null && ids(exam, "userIds").contains(id(user)) && timeRefused(exam) == null && !isOver(store, exam, user)) {
                open = exam;
            }
        }
        JsonObject exam = lastExam != null ? lastExam : open;
        if (exam == null) {
            return null;
        }
        JsonObject bean = new JsonObject();
        bean.add("examId", exam.get("testId"));
        bean.add("name", exam.get("testName"));
        bean.addProperty("haveSubmit", last != null ? 1 : 0);
        bean.addProperty("isPass", last == null ? -1 : "Y".equals(last.get("testResult").getAsString()) ? 1 : 0);
        if (last != null) {
            bean.addProperty("score", number(last.get("testTotalScore").getAsFloat()));
        }
        return bean;
    }

    /** the ongoing training that started last, else the one that ended last; null when there is none */
    private static JsonObject latestTraining(Store store, JsonObject user) {
        JsonObject latest = null;
        for (JsonObject t : trainings(store, user)) {
            if (latest == null || rank(t).compareTo(rank(latest)) > 0) {
                latest = t;
            }
        }
        if (latest == null) {
            return null;
        }
        JsonObject trainee = trainee(latest, user);
        JsonObject bean = new JsonObject();
        bean.add("trainId", latest.get("trainId"));
        bean.add("name", latest.get("trainName"));
        bean.add("address", latest.get("trainAddress"));
        bean.add("startTime", latest.get("startTime"));
        bean.add("endTime", latest.get("endTime"));
        bean.addProperty("isSign", signRecord(store, user, latest) != null ? 1 : 0);
        bean.add("isPass", trainee.get("isThrough"));
        bean.add("score", trainee.get("grade"));
        bean.addProperty("questionnaireCount", questionnaires(store, latest).size());
        return bean;
    }

    private static String rank(JsonObject training) {
        return (training.get("status").getAsInt() == 2 ? "1" : "0") + training.get("startTime").getAsString();
    }

    // ------------------------------------------------------------------ trainings

    private static Reply trainingList(Store store, Request r, JsonObject user) {
        int status = r.getInt("status", 2);
        int pageNo = Math.max(1, r.getInt("pageNo", 1));
        int pageSize = Math.max(1, r.getInt("pageSize", 10));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : trainings(store, user)) {
            if (t.get("status").getAsInt() == status) {
                all.add(t);
            }
        }
        all.sort(Comparator.comparing((JsonObject t) -> t.get("startTime").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject t : Store.page(all, pageNo, pageSize)) {
            JsonObject trainee = trainee(t, user);
            JsonObject item = new JsonObject();
            item.add("id", t.get("trainId"));
            item.add("trainName", t.get("trainName"));
            item.add("trainStartTimeStr", t.get("startTime"));
            item.add("trainEndTimeStr", t.get("endTime"));
            item.add("trainAddress", t.get("trainAddress"));
            item.addProperty("isSign", signRecord(store, user, t) != null ? 1 : 0);
            item.add("isThrough", trainee.get("isThrough"));
            item.add("grade", trainee.get("grade"));
            item.addProperty("questionnaireSize", questionnaires(store, t).size());
            list.add(item);
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return Reply.ok(content);
    }

    private static Reply trainingDetail(Store store, Request r, JsonObject user) {
        JsonObject t = store.find("trainings", "trainId", String.valueOf(r.getInt("trainId", 0)));
        if (t == null || trainee(t, user) == null) {
            return Reply.envelope(400, "抱歉，您不是该培训的学员~");
        }
        JsonArray resources = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("resources")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("resourcePath", fileUrl(m.remove("path").getAsString()));
            resources.add(m);
        }
        JsonObject train = new JsonObject();
        train.add("trainName", t.get("trainName"));
        train.addProperty("trainStartTime", minutes(t.get("startTime").getAsString()));
        train.addProperty("trainEndTime", minutes(t.get("endTime").getAsString()));
        train.add("trainAddress", t.get("trainAddress"));
        train.add("trainIntroduction", t.get("introduction"));
        train.add("teacherList", t.get("teachers"));
        train.add("resourceList", resources);
        JsonObject content = new JsonObject();
        content.add("train", train);
        return Reply.ok(content);
    }

    /** where the app fetches a file of this server */
    private static String fileUrl(String path) {
        return "http://127.0.0.1:" + StandInServer.port() + "/" + path;
    }

    /** a training material or an option's picture */
    private static Reply file(String path) throws IOException {
        String suffix = path.substring(path.lastIndexOf('.') + 1);
        return Reply.resource(path, FILE_TYPES.getOrDefault(suffix, "application/octet-stream"));
    }

    private static Reply questionnaireList(Store store, Request r, JsonObject user) {
        JsonObject t = store.find("trainings", "trainId", String.valueOf(r.getInt("trainId", 0)));
        if (t == null || trainee(t, user) == null) {
            return Reply.envelope(400, "抱歉，您不是该培训的学员~");
        }
        JsonArray list = new JsonArray();
        for (JsonObject q : questionnaires(store, t)) {
            long left = millis(q.get("endTime").getAsString()) - System.currentTimeMillis();
            boolean done = answersOf(store, user, q) != null;
            JsonObject item = new JsonObject();
            item.add("questionnaireId", q.get("questionnaireId"));
            item.add("questionnanreName", q.get("name"));
            item.add("trainId", t.get("trainId"));
            item.addProperty("periodDate", Math.max(0, left / 86_400_000L));
            item.addProperty("isOverdue", left < 0 ? 1 : 0);
            item.addProperty("limit", done ? 0 : 1);
            item.addProperty("review", done ? 1 : 0);
            item.addProperty("canAnswer", !done && left >= 0 ? 1 : 0);
            list.add(item);
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return Reply.ok(content);
    }

    /** a questionnaire to fill in, or with the user's answers to look back at */
    private static Reply questionnaire(Store store, Request r, JsonObject user, boolean withAnswers) {
        JsonObject q = questionnaireOf(store, r, user);
        if (q == null) {
            return Reply.envelope(400, "问卷不存在");
        }
        JsonObject info = new JsonObject();
        info.add("description", q.get("description"));
        JsonObject content = new JsonObject();
        content.add("questionnaire", info);
        content.add("stems", q.get("stems"));
        if (withAnswers) {
            JsonObject answers = answersOf(store, user, q);
            if (answers == null) {
                return Reply.envelope(400, "您还没有提交该问卷");
            }
            content.add("answerList", answers.get("answers"));
        }
        return Reply.ok(content);
    }

    /**
     * Keeps a filled-in questionnaire, once. Choices arrive as letters by stem id ({"501":"A"}, {"502":"AC"})
     * and are kept as option numbers ("1", "13"), the form the review page reads.
     */
    private static Reply submitQuestionnaire(Store store, Request r, JsonObject user) {
        JsonObject q = questionnaireOf(store, r, user);
        if (q == null) {
            return Reply.envelope(400, "问卷不存在");
        }
        if (answersOf(store, user, q) != null) {
            return Reply.envelope(400, ALREADY_SUBMITTED);
        }
        if (millis(q.get("endTime").getAsString()) < System.currentTimeMillis()) {
            return Reply.envelope(400, "问卷已过期");
        }
        JsonObject given = new JsonObject();
        for (String key : new String[]{"singleAnswers", "mutiAnswers", "abstractAnswers"}) {
            String text = r.get(key);
            if (text != null && !text.isBlank()) {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> given.add(e.getKey(), e.getValue()));
            }
        }
        JsonArray answers = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("stems")) {
            JsonObject stem = e.getAsJsonObject();
            JsonElement value = given.get(stem.get("stemId").getAsString());
            String answer = value == null || value.isJsonNull() ? "" : value.getAsString().trim();
            if (stem.get("type").getAsInt() != 3) {
                StringBuilder numbers = new StringBuilder();
                for (char c : answer.toCharArray()) {
                    if (c >= 'A' && c < 'A' + stem.getAsJsonArray("ans").size()) {
                        numbers.append(c - 'A' + 1);
                    }
                }
                answer = numbers.toString();
            }
            if (answer.isEmpty() && stem.get("ismust").getAsInt() == 1) {
                return Reply.envelope(400, "您尚有必答题未答，无法交卷。");
            }
            if (!answer.isEmpty()) {
                JsonObject a = new JsonObject();
                a.add("stemId", stem.get("stemId"));
                a.addProperty("answer", answer);
                answers.add(a);
            }
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("userId", id(user));
        kept.add("trainId", q.get("trainId"));
        kept.add("questionnaireId", q.get("questionnaireId"));
        kept.add("answers", answers);
        store.list("questionnaireAnswers").add(kept);
        JsonObject content = new JsonObject();
        content.addProperty("tips", "提交成功，感谢您的反馈！");
        return Reply.ok(content);
    }

    /** the questionnaire of the request, when it belongs to the training and the user is a trainee there */
    private static JsonObject questionnaireOf(Store store, Request r, JsonObject user) {
        JsonObject q = store.find("questionnaires", "questionnaireId", String.valueOf(r.getInt("questionnaireId", 0)));
        JsonObject t = store.find("trainings", "trainId", String.valueOf(r.getInt("trainId", 0)));
        return q == null || t == null || !q.get("trainId").equals(t.get("trainId")) || trainee(t, user) == null ? null : q;
    }

    private static JsonObject answersOf(Store store, JsonObject user, JsonObject q) {
        return userRow(store, "questionnaireAnswers", user, "questionnaireId", q);
    }

    private static Reply signInfo(Store store, Request r, JsonObject user) {
        JsonObject t = store.find("trainings", "trainId", String.valueOf(r.getInt("trainId", 0)));
        JsonObject content = new JsonObject();
        if (t == null) {
            content.addProperty("haveJoin", 0);
            content.addProperty("trainStatus", 3);
            content.addProperty("msg", "二维码信息有误，无法签到~");
            return Reply.ok(content);
        }
        JsonObject sign = signRecord(store, user, t);
        content.addProperty("haveJoin", trainee(t, user) != null ? 1 : 0);
        content.addProperty("trainStatus", t.get("orgId").getAsInt() != r.getInt("orgId", 0) ? 3 : t.get("status").getAsInt());
        content.add("signFlag", t.get("signFlag"));
        content.addProperty("haveSignIn", sign != null ? 1 : 0);
        content.addProperty("haveSignOut", sign != null && sign.has("signOutTime") ? 1 : 0);
        content.add("trainName", t.get("trainName"));
        content.addProperty("trainStartTime", minutes(t.get("startTime").getAsString()));
        content.addProperty("trainEndTime", minutes(t.get("endTime").getAsString()));
        content.addProperty("msg", t.get("status").getAsInt() == 2 ? "" : "培训未在进行中，无法签到");
        return Reply.ok(content);
    }

    /** signs the user in or out of a training; signing out needs a sign-in first */
    private static Reply sign(Store store, Request r, JsonObject user, boolean in) {
        JsonObject t = store.find("trainings", "trainId", String.valueOf(r.getInt("trainId", 0)));
        JsonObject sign = t == null ? null : signRecord(store, user, t);
        String refused = null;
        if (t == null || t.get("orgId").getAsInt() != r.getInt("orgId", 0)) {
            refused = "二维码信息有误，无法签到";
        } else if (trainee(t, user) == null) {
            refused = "抱歉，您不是该培训的学员";
        } else if (t.get("status").getAsInt() != 2) {
            refused = "培训未在进行中";
        } else if (in && sign != null) {
            refused = "您已签到，请勿重复签到";
        } else if (!in && t.get("signFlag").getAsInt() != 2) {
            refused = "该培训无需签退";
        } else if (!in && sign == null) {
            refused = "您还未签到，不能签退";
        } else if (!in && sign.has("signOutTime")) {
            refused = "您已签退，请勿重复签退";
        }
        JsonObject content = new JsonObject();
        if (refused != null) {
            content.addProperty("signSuccess", 0);
            content.addProperty("msg", refused);
            return Reply.ok(content);
        }
        String time = now();
        if (in) {
            sign = new JsonObject();
            sign.addProperty("userId", id(user));
            sign.add("trainId", t.get("trainId"));
            sign.addProperty("signInTime", time);
            store.list("trainSigns").add(sign);
        } else {
            sign.addProperty("signOutTime", time);
        }
        content.addProperty("signSuccess", 1);
        content.addProperty(in ? "signInMsg" : "signOutMsg", (in ? "签到时间：" : "签退时间：") + minutes(time));
        return Reply.ok(content);
    }

    private static List<JsonObject> trainings(Store store, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("trainings")) {
            if (trainee(e.getAsJsonObject(), user) != null) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject trainee(JsonObject training, JsonObject user) {
        for (JsonElement e : training.getAsJsonArray("trainees")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == id(user)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> questionnaires(Store store, JsonObject training) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("questionnaires")) {
            if (e.getAsJsonObject().get("trainId").equals(training.get("trainId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject signRecord(Store store, JsonObject user, JsonObject training) {
        return userRow(store, "trainSigns", user, "trainId", training);
    }

    // ------------------------------------------------------------------ shared helpers

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    /** the user's rows of a list whose member equals that member of another object, in list order */
    private static List<JsonObject> userRows(Store store, String list, JsonObject user, String member, JsonObject of) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsInt() == id(user) && row.get(member).equals(of.get(member))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** the first of those rows, or null */
    private static JsonObject userRow(Store store, String list, JsonObject user, String member, JsonObject of) {
        List<JsonObject> rows = userRows(store, list, user, member, of);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<Integer> ids(JsonObject o, String member) {
        List<Integer> list = new ArrayList<>();
        if (o.has(member)) {
            o.getAsJsonArray(member).forEach(e -> list.add(e.getAsInt()));
        }
        return list;
    }

    /** a number member of another area's object, read defensively */
    private static int intOf(JsonObject o, String member, int absent) {
        try {
            return o.has(member) && !o.get(member).isJsonNull() ? o.get(member).getAsInt() : absent;
        } catch (RuntimeException e) {
            return absent;
        }
    }

    private static JsonObject enrolment(Store store, JsonObject user, int productId) {
        for (JsonElement e : store.list("enrolments")) {
            if (e.isJsonObject() && intOf(e.getAsJsonObject(), "userId", 0) == id(user)
                    && intOf(e.getAsJsonObject(), "productId", 0) == productId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsString()));
        return list;
    }

    /** a score as the app shows it: 85 not 85.0 */
    private static String number(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String minutes(String time) {
        return time.substring(0, 16);
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("bad time in the data: " + time, e);
        }
    }
}
