package seldara.models.gostudy.mvp.model;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

/**
 * Exam list requests; replies come back through the Responsive callback.
 */
public interface ExamModel {

    void reqExamList(int state, Responsive callBack);
}
