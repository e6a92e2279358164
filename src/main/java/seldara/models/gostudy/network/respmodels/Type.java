/*
 * Stores one answer-sheet section as a LitePal row and reads its answers back by querying the
 * answer table on this row's id.
 */
package seldara.models.gostudy.network.respmodels;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡中的一种题型（LitePal 表）：序号、题型名称和该题型下的答案。
 */
public class Type extends DataSupport {
    private int id;
    private String position;
    private String title;
    /**
     * Starts as an empty list and has no setter, so getAnswerList never returns null.
     */
    private List<Answer> answerList = new ArrayList<>();

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Answer> getAnswerList() {
        return answerList;
    }

    /**
     * 该题型下的答案（答案表中 type_id 为本题型 id 的行）
     */
    public List<Answer> getAnswerById() {
        // The id becomes text because where takes string arguments; if the row was never saved, id
        // is 0 and the query matches type_id = 0.
        return DataSupport.where("type_id = ?", String.valueOf(id)).find(Answer.class);
    }
}
