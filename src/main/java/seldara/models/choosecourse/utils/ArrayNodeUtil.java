/*
 * Groups course-type models into lists. Each list starts with a first-level entry (classnum "1"),
 * followed by the entries whose parentId equals that entry's categoryId. A null input gives an
 * empty result.
 */
package seldara.models.choosecourse.utils;

import java.util.ArrayList;
import java.util.List;

import seldara.models.choosecourse.network.respmodels.RespCourseTypeModel;

public class ArrayNodeUtil {


    public static ArrayList<ArrayList<RespCourseTypeModel>> changeNodes(List<RespCourseTypeModel> nodes) {
        ArrayList<ArrayList<RespCourseTypeModel>> arrayNodes = new ArrayList<>();
        if (nodes == null) {
            return arrayNodes;
        }

        ArrayList<RespCourseTypeModel> nodes1 = new ArrayList<>();
        ArrayList<RespCourseTypeModel> nodes2 = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            // Anything whose classnum is not exactly "1" goes into the second pool and can appear
            // only as a child.
            if (nodes.get(i).getClassnum().equals("1")) {
                nodes1.add(nodes.get(i));
            } else {
                nodes2.add(nodes.get(i));
            }
        }

        for (int i = 0; i < nodes1.size(); i++) {
            RespCourseTypeModel node1 = nodes1.get(i);
            ArrayList<RespCourseTypeModel> nodeList = new ArrayList<>();
            nodeList.add(node1);
            arrayNodes.add(nodeList);

            for (int j = 0; j < nodes2.size(); j++) {
                // Only direct children are matched, and the input order is kept. For example, with
                // heads A (id 5) and B (id 7), an entry with parentId 7 joins B's list. An entry
                // with no matching head appears in no list.
                if (nodes2.get(j).getParentId() == node1.getCategoryId()) {
                    nodeList.add(nodes2.get(j));
                }
            }
        }
        return arrayNodes;
    }

}
