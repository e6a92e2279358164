/*
 * Turns a server question-list response into a TestPaper made of flat Topic objects, and can then
 * write an answer sheet through LitePal. parseResponse copies paper-level fields from the test,
 * the exam record and the topic list, and indexes the user's answers by topic id in the static
 * topicArrays. It then flattens the question groups with fillGroupQues, so each composite question
 * becomes one entry per child, and walks that flat list to give each entry a TopicType, a number
 * and its option contents. The TopicType constants are single shared instances whose counts,
 * scores and section positions parseResponse rewrites on every call, so a type that is absent from
 * the current paper keeps whatever an earlier call set. createAnswerTable reads a parsed paper and
 * needs its topics in an order where each section starts at position 1.
 */
package seldara.models.gostudy.network.respmodels;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gostudy.network.respmodels.bean.QuestionGroupModel;

import org.litepal.crud.DataSupport;

public class TestPaper {
    /**
     * Copied onto every Topic; createAnswerTable stores a topic's result only when this is 2 or 3.
     */
    private int testType;
    /**
     * 试卷标题
     */
    private String title;
    /**
     * Number of flattened entries, so a composite question with 4 children counts as 4, not 1.
     */
    private int counts;
    /**
     * The test's total score, cast to int.
     */
    private int score;
    /**
     * parseResponse derives this from the test time in minutes, e.g. 90 becomes 90 × 60 × 1000 =
     * 5,400,000.
     */
    private long time;//毫秒数

    /**
     * One Topic per flattened entry, in the order of the response's question groups.
     */
    private List<Topic> topics;

    private double myScore;
    /**
     * Taken from the exam record's overplus time, when a record is present.
     */
    private long myTime;
    /**
     * The response's right count, set only when an exam record is present.
     */
    private int rNum;

    /**
     * Static and shared by every parseResponse call. Cleared at the start of each parse and then
     * filled keyed by topic id, so only the current paper's answers are kept.
     */
    private static SparseArray<QuestionMyAnswerRespModel> topicArrays = new SparseArray<>();

    /**
     * Display names of the question types; TopicType holds the same strings for its constants.
     */
    public static final String OT_TOPIC_TYPE_SINGLE_SELECT = "单选题";
    /**
     * 不定项选择
     */
    public static final String OT_TOPIC_TYPE_MULTI_SELECT = "多选题";
    public static final String OT_TOPIC_TYPE_JUDGE = "判断题";
    public static final String OT_TOPIC_TYPE_FILL_BLANK = "填空题";
    public static final String OT_TOPIC_TYPE_SIMPLE_ANSWER = "简答题";
    /**
     * 综合题
     */
    public static final String OT_TOPIC_TYPE_COMP_INTEGRATED = "综合题";


    /**
     * Type descriptions that match the despription values in TopicType.
     */
    public static final String OT_TOPIC_TYPE_SINGLE_SELECT_DESPRIPTION = "下列选项只有一个是正确选项";
    public static final String OT_TOPIC_TYPE_MULTI_SELECT_DESPRIPTION = "下列存在一个或多个正确选项";
    public static final String OT_TOPIC_TYPE_JUDGE_DESPRIPTION = "请选择对与错";
    public static final String OT_TOPIC_TYPE_FILL_BLANK_DESPRIPTION = "补充空出的内容";
    public static final String OT_TOPIC_TYPE_SIMPLE_ANSWER_DESPRIPTION = "简明扼要的回答下列问题";
    public static final String OT_TOPIC_TYPE_COMP_INTEGRATED_DESPRIPTION = "综合题注意查看题干";

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public double getMyScore() {
        return myScore;
    }

    public int getrNum() {
        return rNum;
    }

    public void setrNum(int rNum) {
        this.rNum = rNum;
    }

    public void setMyScore(double myScore) {
        this.myScore = myScore;
    }

    public long getMyTime() {
        return myTime;
    }

    public void setMyTime(long myTime) {
        this.myTime = myTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public String getTitle() {
        return title;
    }

    public int getCounts() {
        return counts;
    }

    public long getTime() {
        return time;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    /**
     * Builds a paper from one response; testType is stored on the paper and on each topic. The
     * response's question list must be non-null, because fillGroupQues iterates it directly. Each
     * group's question must also be non-null.
     */
    public static TestPaper parseResponse(QuestionListRespModel questionListRespModel, int testType) {
        TestPaper mockModel = new TestPaper();
        mockModel.setTestType(testType);
        // The paper's title is set up to three times, and the last non-null source wins. A
        // non-empty topic list beats the exam record, which beats the test name.
        QuestionPaperRespModel test = questionListRespModel.getTest();
        if (test != null) {
            mockModel.setTitle(test.getTestname());
            // The cast comes before the multiplication, so the millisecond product is computed in
            // long arithmetic. For example, 45 minutes gives 2,700,000.
            mockModel.setTime((long) test.getTesttime() * 60l * 1000l);
            mockModel.setScore((int) test.getTestscore());
        }
        QuestRecordRespModel examTestRecord = questionListRespModel.getExamTestRecord();
        // A present exam record fills the user's own score, right count and remaining time.
        // Without it they stay 0.
        if (examTestRecord != null) {
            mockModel.setTitle(examTestRecord.getTestName());
            mockModel.setrNum(questionListRespModel.getRightNum());
            mockModel.setMyScore(examTestRecord.getTestTotalScore());
            mockModel.setMyTime(examTestRecord.getOverplusTime());
        }

        List<QuestionMyAnswerRespModel> topicList = questionListRespModel.getTopicList();
        if (null != topicList && topicList.size() > 0) {
            mockModel.setTitle(topicList.get(0).getTestName());
        }
        List<QuestionTypeRespModel> question = questionListRespModel.getQuestion();
        // topicArrays is static, so it is emptied before refilling; otherwise answers from a
        // previous paper would match this paper's topic ids.
        topicArrays.clear();
        if (null != topicList) {
            for (QuestionMyAnswerRespModel respModel : topicList) {
                // If two answers share a topic id, the later one replaces the earlier one.
                topicArrays.put(respModel.getTopicId(), respModel);
            }
        }

        //填充数据
        ArrayList<QuestionGroupModel> questionGroupModels = fillGroupQues(question);

        //组装数据


        mockModel.setCounts(questionGroupModels.size());
        List<Topic> topics = new ArrayList<>();
        // Numbers the sections in the order their type first appears. For groups single, single,
        // judge, multi, JUDGE gets position 2 and MULTI gets 3.
        int testCount = 0;

        //解析题目数据
        boolean startSingle = false;
        boolean startMulti = false;
        boolean startJude = false;
        boolean startFillBlank = false;
        boolean startSimpleAnswer = false;
        boolean startIntegrated = false;
        int singleCount = 0;
        int multiCount = 0;
        int judeCount = 0;
        int fillBlankCount = 0;
        int sAnswerCount = 0;
        int integratedCount = 0;

        // Starts at -1, so the first composite group, whose index starts at 1, always resets the
        // child counter.
        int integratedIndex = -1;
        int integratedChildIndex = 0;

        float singleScore = 0;
        float multiScore = 0;
        float judeScore = 0;
        float fillBlankScore = 0;
        float sAnswerScore = 0;
        float integratedScore = 0;

        // Types 1 to 5 follow one pattern: a running per-type count gives the topic's position,
        // and the type's score is a running sum of group scores.
        for (int k = 0; k < questionGroupModels.size(); k++) {
            QuestionGroupModel groupModel = questionGroupModels.get(k);
            QuestionChildRespModel questionModel = groupModel.getQuestion();
            Topic topic = new Topic();
            topic.setTestType(testType);
            topic.setGroupType(groupModel.getGroupTypeId());
            topic.setTopicId(questionModel.getQuesId());
            topic.setGroupIndex(groupModel.getGroupIndex());
            // A group type outside 1–5 and 7 leaves the topic with a null TopicType and position
            // 0.
            switch (groupModel.getGroupTypeId()) {
                case "1"://单选
                    if (!startSingle) {
                        startSingle = true;
                        testCount++;
                        topic.setExplain(groupModel.getDescription());
                        TopicType.SINGLE.setPosition(testCount);
                    }
                    // Positions run across the whole paper. Three single-choice groups worth 2
                    // each give positions 1, 2, 3, and SINGLE ends with counts 3 and score 6.
                    singleCount++;
                    singleScore += groupModel.getScore();
                    TopicType.SINGLE.setCounts(singleCount);
                    TopicType.SINGLE.setScore(singleScore);
                    topic.setTopicType(TopicType.SINGLE);
                    topic.setPosition(singleCount);
                    break;
                case "2"://多选
                    if (!startMulti) {
                        startMulti = true;
                        testCount++;
                        topic.setExplain(groupModel.getDescription());
                        TopicType.MULTI.setPosition(testCount);
                    }
                    multiCount++;
                    multiScore += groupModel.getScore();
                    TopicType.MULTI.setCounts(multiCount);
                    TopicType.MULTI.setScore(multiScore);
                    topic.setTopicType(TopicType.MULTI);
                    topic.setPosition(multiCount);
                    break;
                case "3"://判断
                    if (!startJude) {
                        startJude = true;
                        testCount++;
                        topic.setExplain(groupModel.getDescription());
                        TopicType.JUDGE.setPosition(testCount);
                    }
                    judeCount++;
                    judeScore += groupModel.getScore();
                    TopicType.JUDGE.setCounts(judeCount);
                    TopicType.JUDGE.setScore(judeScore);
                    topic.setTopicType(TopicType.JUDGE);
                    topic.setPosition(judeCount);
                    break;
                case "4"://填空
                    if (!startFillBlank) {
                        startFillBlank = true;
                        testCount++;
                        topic.setExplain(groupModel.getDescription());
                        TopicType.FILLBLANK.setPosition(testCount);
                    }
                    fillBlankCount++;
                    fillBlankScore += groupModel.getScore();
                    TopicType.FILLBLANK.setCounts(fillBlankCount);
                    TopicType.FILLBLANK.setScore(fillBlankScore);
                    topic.setTopicType(TopicType.FILLBLANK);
                    topic.setPosition(fillBlankCount);
                    break;
                case "5"://简答
                    if (!startSimpleAnswer) {
                        startSimpleAnswer = true;
                        testCount++;
                        topic.setExplain(groupModel.getDescription());
                        TopicType.SIMPLEANSWER.setPosition(testCount);
                    }
                    sAnswerCount++;
                    sAnswerScore += groupModel.getScore();
                    TopicType.SIMPLEANSWER.setCounts(sAnswerCount);
                    TopicType.SIMPLEANSWER.setScore(sAnswerScore);
                    topic.setTopicType(TopicType.SIMPLEANSWER);
                    topic.setPosition(sAnswerCount);
                    break;
                case "7"://综合
                    if (!startIntegrated) {
                        startIntegrated = true;
                        testCount++;
                        topic.setExplain(groupModel.getDescription());
                        TopicType.INTEGRATED.setPosition(testCount);
                    }

                    // Composite children carry the parent question's subject files, which
                    // fillGroupQues stored as the group file.
                    topic.setSubjectGroupFile(questionModel.getSubjectGroupFile());

                    // Child numbering restarts at each new composite group, so two groups of 3
                    // children give positions 1, 2, 3, 1, 2, 3.
                    // INTEGRATED sums each composite group's score once, at the group's first child.
                    if (integratedIndex != groupModel.getGroupIndex()) {
                        integratedIndex = groupModel.getGroupIndex();
                        integratedChildIndex = 0;
                        integratedScore += groupModel.getScore();
                        TopicType.INTEGRATED.setScore(integratedScore);
                    }
                    // INTEGRATED counts every child, so two groups of 3 children leave counts at 6
                    // and score at the sum of the two group scores.
                    integratedChildIndex++;
                    integratedCount++;
                    TopicType.INTEGRATED.setCounts(integratedCount);
                    topic.setTopicType(TopicType.INTEGRATED);

                    // The child's own type sets childType, while its TopicType stays INTEGRATED. A
                    // child type outside 1–5 leaves the position at 0.
                    switch (questionModel.getTypeId()) {
                        case "1"://单选
                            topic.setChildType("1");
                            topic.setPosition(integratedChildIndex);
                            break;
                        case "2"://多选
                            topic.setChildType("2");
                            topic.setPosition(integratedChildIndex);
                            break;
                        case "3"://判断
                            topic.setChildType("3");
                            topic.setPosition(integratedChildIndex);
                            break;
                        case "4"://填空
                            topic.setChildType("4");
                            topic.setPosition(integratedChildIndex);
                            break;
                        case "5"://简答
                            topic.setChildType("5");
                            topic.setPosition(integratedChildIndex);
                            break;
                    }
                    break;
            }

            // Fills the option contents. Only a top-level judge topic gets fixed contents; a judge
            // child of a composite question is still INTEGRATED, so it uses the server's option
            // list.
            topic.setAnsOptionList(questionModel.getAnsOptionList());
            topic.setSubjectFile(questionModel.getSubjectFile());
            topic.setDescription(questionModel.getStemCon());
            topic.setTitle(groupModel.getGroupStemCon());
            List<TopicContent> contents = new ArrayList<>();

            List<QuestionAnswerRespModel> pagequestionanswerList = questionModel.getPagequestionanswerList();
            // Uses fixed "A" (right) and "B" (wrong) options and ignores the server's answer list.
            if (topic.getTopicType() == TopicType.JUDGE) {
                contents.add(new TopicContent("A", "正确"));
                contents.add(new TopicContent("B", "错误"));
            } else {
                if (topic.getTopicType() == TopicType.FILLBLANK) {
                    // The blank count must be a numeric string; null or non-digits throw
                    // NumberFormatException. For example, "3" gives blanks "(1)", "(2)", "(3)"
                    // with empty text.
                    int ansCount = Integer.parseInt(questionModel.getAnsCount());
                    for (int i = 1; i <= ansCount; i++) {
                        contents.add(new TopicContent("(" + i + ")", ""));
                    }
                } else {
                    // Each server option's order id becomes a letter, and an empty or null list
                    // leaves the contents empty.
                    if (null != pagequestionanswerList && pagequestionanswerList.size() > 0)
                        for (int i = 0; i < pagequestionanswerList.size(); i++) {
                            QuestionAnswerRespModel answerModel = pagequestionanswerList.get(i);
                            TopicContent content = new TopicContent(getAnswerTitileByOptionId(answerModel.getOptionOrderId()), answerModel.getAnsContent());
                            contents.add(content);
                        }
                }
            }
            // The standard answer, analysis, result and score are set only when the user has an
            // answer for this topic id. Otherwise they stay null or 0, even though the question
            // carries a standard answer.
            if (null != topicArrays && null != topicArrays.get(topic.getTopicId())) {
                QuestionMyAnswerRespModel myAnswerRespModel = topicArrays.get(topic.getTopicId());
                String myAns = myAnswerRespModel.getAnswer();
                String rightAnswer = questionModel.getStandardAns();
                String analysis = questionModel.getAnalysis();
                String result = myAnswerRespModel.getTopicResult();
                topic.setMyAnswer(myAns);
                topic.setRightAnswer(rightAnswer);
                topic.setAnlyz(analysis);
                topic.setResult(result);
                topic.setScore(myAnswerRespModel.getScore());
                // Both URLs are copied together, and only when neither is empty.
                if (!TextUtils.isEmpty(myAnswerRespModel.getFileUrl())
                        && !TextUtils.isEmpty(myAnswerRespModel.getPrimordialUrl())) {
                    topic.setFileUrl(myAnswerRespModel.getFileUrl());
                    topic.setPrimordialUrl(myAnswerRespModel.getPrimordialUrl());
                }
            }
            topic.setContents(contents);
            topics.add(topic);
        }
        mockModel.setTopics(topics);
        return mockModel;
    }

    /**
     * Deletes every stored Type and Answer, then saves one Answer per topic and groups the Answers
     * into Type rows. A new Type starts whenever a topic's position is 1. Because composite
     * children restart at 1 in each group, each composite group becomes its own Type. The first
     * topic must have position 1; otherwise type is still null when the first Answer is added. An
     * empty topic list only deletes rows.
     */
    public static void createAnswerTable(TestPaper paper) {
        DataSupport.deleteAll(Type.class);
        DataSupport.deleteAll(Answer.class);
        List<Topic> topics = paper.getTopics();
        Type type = null;
        for (int i = 0; i < topics.size(); i++) {
            Topic topic = topics.get(i);
            Answer answer = new Answer();
            // Position and topic id are stored as strings.
            answer.setTopicPosition(topic.getPosition() + "");
            answer.setTopicId(topic.getTopicId() + "");
            if (topic.getTestType() == 2 || topic.getTestType() == 3) {
                answer.setZhengque(topic.getResult());
            }
            answer.save();
            // The Type under construction is saved before the next one replaces it, so each Type
            // is saved only after all its Answers are in its list.
            if (topic.getPosition() == 1) {
                if (type != null) {
                    type.save();
                }
                type = new Type();
                // The section number comes from the shared TopicType constant, so it reflects the
                // most recent parseResponse call.
                type.setPosition(topic.getTopicType().getPosition() + "");
                type.setTitle(topic.getTopicType().getType());
            }
            type.getAnswerList().add(answer);
            // The last Type is saved here, because no later position-1 topic will trigger its
            // save.
            if (i == topics.size() - 1) {
                type.save();
            }
        }
    }

    /**
     * Maps a 1-based numeric order id to a letter: "1" gives "A" and "3" gives "C". An id below 1
     * gives a character before 'A', and a non-numeric id throws NumberFormatException.
     */
    private static String getAnswerTitileByOptionId(String optionOrderId) {
        return String.valueOf((char) (Integer.parseInt(optionOrderId) + (int) 'A' - 1));
    }

    @Override
    public String toString() {
        // Only the title, counts, time and topics are included.
        return "TestPaper{" +
                "title='" + title + '\'' +
                ", counts=" + counts +
                ", time=" + time +
                ", topics=" + topics +
                '}';
    }

    //填充数据
    private static ArrayList<QuestionGroupModel> fillGroupQues(List<QuestionTypeRespModel> questions) {
        // Flattens the question groups. A composite group (type "7") becomes one entry per child
        // question, and any other group becomes one entry. Each entry copies the group's id,
        // flags, order, score, title type and description, plus a question object rebuilt field by
        // field.
        ArrayList<QuestionGroupModel> groupModels = new ArrayList<>();
        // Counts composite groups only, so the first one gets index 1; ordinary entries never get
        // a group index here.
        int index = 0;
        //遍历题组
        for (int i = 0; i < questions.size(); i++) {
            QuestionTypeRespModel questionTypeRespModel = questions.get(i);
            // Every child entry carries the whole group's score, which is why parseResponse adds
            // that score only at a group's first child.
            if (questionTypeRespModel.getQuestion().getTypeId().equals("7")) {//综合题
                index++;
                QuestionRespModel questionRespModel = questionTypeRespModel.getQuestion();
                List<QuestionChildRespModel> childQuesList = questionRespModel.getChildQuesList();
                for (int j = 0; j < childQuesList.size(); j++) {
                    QuestionGroupModel groupModel = new QuestionGroupModel();
                    groupModel.setId(questionTypeRespModel.getId());
                    groupModel.setDeflag(questionTypeRespModel.getDeflag());
                    groupModel.setOrders(questionTypeRespModel.getOrders());
                    groupModel.setScore(questionTypeRespModel.getScore());
                    groupModel.setTitletypeid(questionTypeRespModel.getTitletypeid());
                    String groupTypeId = questionTypeRespModel.getQuestion().getTypeId();
                    groupModel.setGroupTypeId(groupTypeId);
                    groupModel.setGroupIndex(index);
                    groupModel.setGroupStemCon(questionRespModel.getStemCon());
                    groupModel.setDescription(questionTypeRespModel.getDescription());

                    QuestionChildRespModel childRespModel = new QuestionChildRespModel();
                    QuestionChildRespModel questionChildRespModel = childQuesList.get(j);
                    childRespModel.setAnalyzeCon(questionChildRespModel.getAnalyzeCon());
                    childRespModel.setAnalysis(questionChildRespModel.getAnalysis());
                    childRespModel.setAnsCount(questionChildRespModel.getAnsCount());
                    childRespModel.setAvPath(questionChildRespModel.getAvPath());
                    childRespModel.setChildIndex(questionChildRespModel.getChildIndex());
                    childRespModel.setCreateTime(questionChildRespModel.getCreateTime());
                    childRespModel.setPagequestionanswerList(questionChildRespModel.getPagequestionanswerList());
                    childRespModel.setQuesId(questionChildRespModel.getQuesId());
                    childRespModel.setParentId(questionChildRespModel.getParentId());
                    childRespModel.setReferenceId(questionChildRespModel.getReferenceId());
                    childRespModel.setSerialNum(questionChildRespModel.getSerialNum());
                    childRespModel.setStandardAns(questionChildRespModel.getStandardAns());
                    childRespModel.setStatusId(questionChildRespModel.getStatusId());
                    childRespModel.setStemCon(questionChildRespModel.getStemCon());
                    childRespModel.setTypeId(questionChildRespModel.getTypeId());
                    childRespModel.setUsedId(questionChildRespModel.getUsedId());
                    childRespModel.setAnsOptionList(questionChildRespModel.getAnsOptionList());
                    // The parent's subject file becomes the group file; the child's own file stays
                    // as its subject file.
                    childRespModel.setSubjectGroupFile(questionRespModel.getSubjectFile());
                    childRespModel.setSubjectFile(questionChildRespModel.getSubjectFile());
                    groupModel.setQuestion(childRespModel);
                    groupModels.add(groupModel);
                }
            } else {
                // An ordinary group gets no group index or group file; its question fields come
                // from the group's own question.
                QuestionGroupModel groupModel = new QuestionGroupModel();
                groupModel.setId(questionTypeRespModel.getId());
                groupModel.setDeflag(questionTypeRespModel.getDeflag());
                groupModel.setOrders(questionTypeRespModel.getOrders());
                groupModel.setScore(questionTypeRespModel.getScore());
                groupModel.setTitletypeid(questionTypeRespModel.getTitletypeid());
                String groupTypeId = questionTypeRespModel.getQuestion().getTypeId();
                groupModel.setGroupTypeId(groupTypeId);
                groupModel.setDescription(questionTypeRespModel.getDescription());
                QuestionChildRespModel questionChildRespModel = new QuestionChildRespModel();

                QuestionRespModel questionRespModel = questionTypeRespModel.getQuestion();
                questionChildRespModel.setAnalyzeCon(questionRespModel.getAnalyzeCon());
                questionChildRespModel.setAnalysis(questionRespModel.getAnalysis());
                questionChildRespModel.setAnsCount(questionRespModel.getAnsCount());
                questionChildRespModel.setAvPath(questionRespModel.getAvPath());
                questionChildRespModel.setChildIndex(questionRespModel.getChildIndex());
                questionChildRespModel.setCreateTime(questionRespModel.getCreateTime());
                questionChildRespModel.setPagequestionanswerList(questionRespModel.getPagequestionanswerList());
                questionChildRespModel.setQuesId(questionRespModel.getQuesId());
                questionChildRespModel.setParentId(questionRespModel.getParentId());
                questionChildRespModel.setReferenceId(questionRespModel.getReferenceId());
                questionChildRespModel.setSerialNum(questionRespModel.getSerialNum());
                questionChildRespModel.setStandardAns(questionRespModel.getStandardAns());
                questionChildRespModel.setStatusId(questionRespModel.getStatusId());
                questionChildRespModel.setStemCon(questionRespModel.getStemCon());
                questionChildRespModel.setTypeId(questionRespModel.getTypeId());
                questionChildRespModel.setUsedId(questionRespModel.getUsedId());
                questionChildRespModel.setAnsOptionList(questionRespModel.getAnsOptionList());
                questionChildRespModel.setSubjectFile(questionRespModel.getSubjectFile());
                groupModel.setQuestion(questionChildRespModel);
                groupModels.add(groupModel);
            }
        }
        return groupModels;
    }

}
