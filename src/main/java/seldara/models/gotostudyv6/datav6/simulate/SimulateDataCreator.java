/*
 * Builds a fake course tree as JSON. A recursive builder gives every node below level 6 two
 * children one level deeper, then appends one leaf to every node, and Gson serializes the root.
 */
package seldara.models.gotostudyv6.datav6.simulate;

import com.google.gson.Gson;

import seldara.models.gotostudyv6.datav6.simulate.coursedetail.CourseDetailBean;

/**
 * 创建模拟数据
 */
public class SimulateDataCreator {
    /**
     * Shared counter that numbers nodes in creation order, so every node gets a distinct id; it is
     * reset on each JSON build, so ids restart at 0.
     */
    private static int count;
    private String TAG = "SimulateDataCreator";

    public static String getLearnDetailAtySimulateJsonData(int level) {
        count = 0;
        return new Gson().toJson(getCourseDetailBean(level));
    }

    private static CourseDetailBean getCourseDetailBean(int level) {
        CourseDetailBean detailBean = new CourseDetailBean();
        detailBean.setId("id_" + count + "_" + level);
        detailBean.setName("name_" + count + "_" + level);
        //层级小于6时递归生成两个子节点
        if (level < 6) {
            // For level 5: root id_0_5, then children id_1_6 (leaf id_2_6) and id_3_6 (leaf
            // id_4_6), then the root's own leaf id_5_5.
            int nextLevel = level + 1;
            count++;
            CourseDetailBean bean1 = getCourseDetailBean(nextLevel);
            count++;
            CourseDetailBean bean2 = getCourseDetailBean(nextLevel);
            detailBean.getChildList().add(bean1);
            detailBean.getChildList().add(bean2);
        }

        //每个节点再追加一个叶子节点
        count++;
        CourseDetailBean detailBean1 = new CourseDetailBean();
        detailBean1.setId("id_" + count + "_" + level);
        detailBean1.setName("name_" + count + "_" + level);
        detailBean.getChildList().add(detailBean1);

        return detailBean;
    }

}
