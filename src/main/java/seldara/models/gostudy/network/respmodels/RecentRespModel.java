/*
 * Groups the most recent exam, course and training entries into one response, each held as its own
 * bean.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import seldara.models.gostudy.network.respmodels.bean.CourseBean;
import seldara.models.gostudy.network.respmodels.bean.ExamBean;
import seldara.models.gostudy.network.respmodels.bean.TrainBean;

public class RecentRespModel extends ResponseModel {

    /**
     * exam : null
     * course : null
     * train : null
     */

    private ExamBean exam;
    /**
     * Each of exam, course and train is null until set, so a reader must check each one before use
     * rather than assume all three exist.
     */
    private CourseBean course;
    private TrainBean train;

    public ExamBean getExam() {
        return exam;
    }

    public void setExam(ExamBean exam) {
        this.exam = exam;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public TrainBean getTrain() {
        return train;
    }

    public void setTrain(TrainBean train) {
        this.train = train;
    }
}
