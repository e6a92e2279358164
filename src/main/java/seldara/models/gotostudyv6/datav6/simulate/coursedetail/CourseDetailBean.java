/*
 * Simulated course tree node with a string id, a name and a mutable child list. getChildList
 * overrides the base accessor and returns that same list, so callers add children to it directly.
 */
package seldara.models.gotostudyv6.datav6.simulate.coursedetail;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;

/**
 * 模拟的课程目录节点：id、名称与子节点
 */
public class CourseDetailBean extends BaseResponseModelV6 {
    private String id;
    private String name;
    /**
     * Initialized empty and never reassigned, so getChildList never returns null, and a new node
     * is a leaf.
     */
    private List<BaseResponseModelV6> childList = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public List<BaseResponseModelV6> getChildList() {
        return childList;
    }
}
