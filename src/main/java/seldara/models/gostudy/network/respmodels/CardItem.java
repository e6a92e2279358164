/*
 * Holds one entry of an answer card, which takes one of two shapes: a single question with its
 * answered flag and positions, or a group entry with a question count, total score and type
 * labels. The three constructors decide which shape gets filled, and every other field is filled
 * only through plain setters that do no checking. The three position fields start at -1 rather
 * than 0, so a position that was never assigned can be told apart from the first slot. The class
 * is Serializable, so an entry can pass through standard Java serialization with all its fields.
 */
package seldara.models.gostudy.network.respmodels;

import java.io.Serializable;

/**
 * 答题卡item
 * 
 * 非问答，则总题数字段生效
 * 
 * 问答，则指定题数字段生效
 * 
 */
public class CardItem implements Serializable {
	// 是否已做答
	private boolean hasAnswer;
	// 非问答总题数
	private int questionCount;
	// 非问答分小题的总分数(多题型)
	private float totalScore;
	// 非问答题型编号(多题型)
	private int questionTypeNo;
	// 非问答题型(多题型)
	private String questionType;
	// 是否单题型分组头
	private boolean isHeader;
	/**
	 * groupType and groupTypeNo are filled only by the seven-argument constructor or their
	 * setters; nothing here ties them to questionType or questionTypeNo.
	 */
	private String groupType;
	private int groupTypeNo;
	// 每道题目在答题卡当中的位置(如果是问答则可能有重复)
	private int positionInAllQ = -1;
	// 每道题目在每一个题型当中的位置
	private int positionInSingleQ = -1;
	// 每道题目在列表当中的真实位置
	private int realPos = -1;
	// 是否必做
	private int ismust;
	// 每道小题的唯一编号(问答&综合)
	private long stemId;

	/**
	 * Builds a question entry; realPos stays -1 and every group field keeps its default, so a
	 * caller that needs realPos must call setRealPos afterwards.
	 */
	public CardItem(boolean hasAnswer, int positionInSingleQ, int positionInAllQ) {
		super();
		this.hasAnswer = hasAnswer;
		this.positionInSingleQ = positionInSingleQ;
		this.positionInAllQ = positionInAllQ;
	}

	/**
	 * Leaves all three positions at -1, hasAnswer false, and the group fields at zero or null.
	 */
	public CardItem() {
		super();
	}

	/**
	 * Builds a group entry; all three positions keep -1, and isHeader takes whatever value is
	 * passed in, so a group entry is not always a header.
	 */
	public CardItem(int questionCount, float totalScore, int questionTypeNo,
					String questionType, boolean isHeader, String groupType,
					int groupTypeNo) {
		super();
		this.questionCount = questionCount;
		this.totalScore = totalScore;
		this.questionTypeNo = questionTypeNo;
		this.questionType = questionType;
		this.isHeader = isHeader;
		this.groupType = groupType;
		this.groupTypeNo = groupTypeNo;
	}
	
	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public int getGroupTypeNo() {
		return groupTypeNo;
	}

	public void setGroupTypeNo(int groupTypeNo) {
		this.groupTypeNo = groupTypeNo;
	}

	/**
	 * Returns the raw int even though the name begins with "is"; it returns 0 when the value was
	 * never set.
	 */
	public int isIsmust() {
		return ismust;
	}

	public void setIsmust(int ismust) {
		this.ismust = ismust;
	}

	public long getStemId() {
		return stemId;
	}

	public void setStemId(long stemId) {
		this.stemId = stemId;
	}

	public int getRealPos() {
		return realPos;
	}

	public void setRealPos(int realPos) {
		this.realPos = realPos;
	}

	public int getPositionInAllQ() {
		return positionInAllQ;
	}

	public void setPositionInAllQ(int positionInAllQ) {
		this.positionInAllQ = positionInAllQ;
	}

	public int getPositionInSingleQ() {
		return positionInSingleQ;
	}

	public void setPositionInSingleQ(int positionInSingleQ) {
		this.positionInSingleQ = positionInSingleQ;
	}

	public boolean isHasAnswer() {
		return hasAnswer;
	}

	/**
	 * Apart from the three-argument constructor, this is the only way to write hasAnswer, and it
	 * reads back through isHasAnswer.
	 */
	public void setIsAlreadyAnswer(boolean hasAnswer) {
		this.hasAnswer = hasAnswer;
	}

	public int getQuestionCount() {
		return questionCount;
	}

	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	public float getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(float totalScore) {
		this.totalScore = totalScore;
	}

	public int getQuestionTypeNo() {
		return questionTypeNo;
	}

	public void setQuestionTypeNo(int questionTypeNo) {
		this.questionTypeNo = questionTypeNo;
	}

	public String getQuestionType() {
		return questionType;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}

	public boolean isHeader() {
		return isHeader;
	}

	public void setIsHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}

}
