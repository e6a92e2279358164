/*
 * Response for one question's detail page: the question itself in a nested QAContent, plus its
 * answers as a list. Both are exposed through getters only, and neither field has an initializer,
 * so each is null until filled.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.io.Serializable;
import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.bean.QADetailsItemBean;

/**
 * 问题详情：问题本身与回答列表。回答不为空时，list 的第 0 项是表头占位（null），回答从第 1 项起。
 */
public class LearnDetailQADetailRespModel extends ResponseModel {
    private QAContent question;
    private List<QADetailsItemBean> list;

    public QAContent getQuestion() {
        return question;
    }

    public List<QADetailsItemBean> getList() {
        return list;
    }

    /**
     * 问题内容与提问人
     */
    public static class QAContent implements Serializable {
        private String content;
        private String createUserName;
        private String createTimeStr;
        private String parameterUrlS;

        public String getContent() {
            return content;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getParameterUrlS() {
            return parameterUrlS;
        }
    }
}
