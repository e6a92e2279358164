/*
 * Builds the answer-card list for an exam. initAnswers is called once per question topic and files
 * a CardItem into one of six per-type lists, numbering it in call order through positionInAll.
 * getWholeAnswers then merges the lists into one, ordered by each type's section number, with a
 * header copy of the first item put at the head of each section. The merged list is built only on
 * the first call that finds it empty, so every initAnswers call must come before it.
 */
package seldara.models.gostudy.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gostudy.network.respmodels.CardItem;
import seldara.models.gostudy.network.respmodels.Topic;

public class CardDataOperator {
	private List<CardItem> singleChoice = new ArrayList<>();//单选题
	private List<CardItem> multiChoice = new ArrayList<>();//多选题
	private List<CardItem> judgement = new ArrayList<>();//判断题
	private List<CardItem> filling = new ArrayList<>();//填空题
	private List<CardItem> shortAnswer = new ArrayList<>();//简答题
	private List<CardItem> compIntegrated = new ArrayList<>();//综合题
	
	private List<CardItem> wholeAnswers = new ArrayList<>();
	private Context mCtx;
	/**
	 * Running count of topics passed to initAnswers; items read it after the increment, so the
	 * first topic gets 1.
	 */
	public int positionInAll = 0;
	public CardDataOperator(Context ctx){
		mCtx = ctx;
	}
	public void initAnswers(Topic t){
		float score = t.getTopicType().getScore();
		int counts = t.getTopicType().getCounts();
		String type = t.getTopicType().getType();
		int position = t.getTopicType().getPosition();
		// Only the exact string "Y" marks a question as answered.
		boolean isAnswer = (t.getResult().equals("Y"));
		positionInAll++;
		String quesType = t.getChildType();
		String groupType = t.getGroupType();
		// Group type "7" goes to the comprehensive list whatever its type text is, and records the
		// group index instead of the child index. An unknown type name still advances
		// positionInAll but adds no item.
		if(groupType.equals("7")){
			addItem(compIntegrated,counts, score, type, isAnswer,t.getPosition(), position,t.getGroupType(),quesType,t.getGroupIndex());
		}else{
			switch (type) {
			case "单选题":
				addItem(singleChoice,counts, score, type, isAnswer,t.getPosition(), position,t.getGroupType(),quesType,t.getChildIndex());
				
				break;
			case "多选题":
				addItem(multiChoice,counts, score, type, isAnswer,t.getPosition(), position,t.getGroupType(),quesType,t.getChildIndex());
				
				break;
			case "判断题":
				addItem(judgement,counts, score, type, isAnswer,t.getPosition(), position,t.getGroupType(),quesType,t.getChildIndex());
				
				break;
			case "填空题":
				addItem(filling,counts, score, type, isAnswer,t.getPosition(), position,t.getGroupType(),quesType,t.getChildIndex());
				
				break;
			case "简答题":
				addItem(shortAnswer,counts, score, type, isAnswer,t.getPosition(), position,t.getGroupType(),quesType,t.getChildIndex());
				
				break;

			default:
				break;
			}
		}
		
		
	}
	
	/**
	 * questionTypePosition receives the topic's own position, and positionPerQuestion receives the
	 * type's position, which getWholeAnswers uses as section order.
	 */
	private void addItem(List<CardItem> list,int count,float score, String type, boolean isAnswer,int questionTypePosition, int positionPerQuestion,String groupType,String childType,int groupPosition){
		CardItem item = new CardItem();
		item.setIsAlreadyAnswer(isAnswer);
		item.setIsHeader(false);
		item.setPositionInAllQ(positionInAll);
		item.setQuestionCount(count);
		item.setTotalScore(score);
		item.setPositionInSingleQ(questionTypePosition);
		item.setQuestionType(type);
		item.setQuestionTypeNo(positionPerQuestion);
		item.setGroupType(groupType);
		item.setGroupTypeNo(groupPosition);
		list.add(item);
	}
	
	public List<CardItem> getWholeAnswers(){
		if(wholeAnswers.size()==0){
			// Section numbers 1 to 6 are tried in turn, and for each the first list whose first
			// item carries that number is added. Two lists with the same number give only the
			// first, and a number outside 1 to 6 is left out. Example: judgement at 1 and
			// singleChoice at 2 puts judgement first.
			for (int i = 1; i <7; i++) {
				if(singleChoice.size()>0){
					if(singleChoice.get(0).getQuestionTypeNo()==i){
						CardItem item = copyValue(singleChoice.get(0));
						item.setIsHeader(true);
						// The header is inserted into the type list itself, so that list keeps it
						// as well.
						singleChoice.add(0, item);
						wholeAnswers.addAll(singleChoice);
						continue;
					}
				}
				if (multiChoice.size()>0) {
					if(multiChoice.get(0).getQuestionTypeNo()==i){
						CardItem item = copyValue(multiChoice.get(0));
						item.setIsHeader(true);
						multiChoice.add(0, item);
						wholeAnswers.addAll(multiChoice);
						continue;
					}
				}
				if(judgement.size()>0){
					if(judgement.get(0).getQuestionTypeNo()==i){
						CardItem item = copyValue(judgement.get(0));
						item.setIsHeader(true);
						judgement.add(0, item);
						wholeAnswers.addAll(judgement);
						continue;
					}
				}
				if(filling.size()>0){
					if(filling.get(0).getQuestionTypeNo()==i){
						CardItem item = copyValue(filling.get(0));
						item.setIsHeader(true);
						filling.add(0, item);
						wholeAnswers.addAll(filling);
						continue;
					}
				}
				if(shortAnswer.size()>0){
					if(shortAnswer.get(0).getQuestionTypeNo()==i){
						CardItem item = copyValue(shortAnswer.get(0));
						item.setIsHeader(true);
						shortAnswer.add(0, item);
						wholeAnswers.addAll(shortAnswer);
						continue;
					}
				}
				if(compIntegrated.size() > 0){
					if(compIntegrated.get(0).getQuestionTypeNo() == i){
						CardItem item = copyValue(compIntegrated.get(0));
						item.setIsHeader(true);
						compIntegrated.add(0,item);
						wholeAnswers.addAll(compIntegrated);
						continue;
					}
				}

			}
		}
		return wholeAnswers;
	}
	
	CardItem copyValue(CardItem item){
		CardItem i = new CardItem();
		i.setTotalScore(item.getTotalScore());
		i.setQuestionCount(item.getQuestionCount());
		i.setQuestionType(item.getQuestionType());
		i.setQuestionTypeNo(item.getQuestionTypeNo());
		i.setGroupType(item.getGroupType());
		i.setGroupTypeNo(item.getGroupTypeNo());
		// The header copy is never marked answered and gets no overall position.
		i.setIsAlreadyAnswer(false);
		i.setPositionInSingleQ(item.getPositionInSingleQ());
		return i;
	}
	
	
}
