/*
 * Abstract base for course-detail response items that the expandable RecyclerView library treats
 * as parent rows. Subclasses supply their children through getChildList, and because children
 * share this same base type, a child can itself be a parent. Alongside that, each item carries a
 * structure type, a root-group flag, a root server structure id and a resume-study flag. These are
 * plain fields that callers set and read, and they default to 0 or false until set.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

/**
 * 基类
 */
public abstract class BaseResponseModelV6 extends ResponseModel implements Parent<BaseResponseModelV6> {

    /**
     * Marks the item the screen shows as the place to resume study; it stays false unless a caller
     * sets it.
     */
    private boolean isInResumeStudyStatus;

    /**
     * Returns the nested rows for this item; the library builds the expanded view from this list.
     */
    @Override
    public abstract List<BaseResponseModelV6> getChildList();

    /**
     * 默认不展开
     */
    @Override
    public boolean isInitiallyExpanded() {
        // Every item starts collapsed, and subclasses may override this to open a group on first
        // display.
        return false;
    }

    /**
     * Holds a numeric structure kind set by the caller; no values are checked here, and an unset
     * item reads 0.
     */
    private int structureType;
    /**
     * 是否是 RootGroupItem
     */
    private boolean isRootGroupItem;

    /**
     * structureId
     */
    private long rootServerStructureId;

    public int getStructureType() {
        return structureType;
    }

    public void setStructureType(int structureType) {
        this.structureType = structureType;
    }

    public boolean isRootGroupItem() {
        return isRootGroupItem;
    }

    public void setRootGroupItem(boolean rootGroupItem) {
        isRootGroupItem = rootGroupItem;
    }

    public boolean isInResumeStudyStatus() {
        return isInResumeStudyStatus;
    }

    public void setInResumeStudyStatus(boolean inResumeStudyStatus) {
        isInResumeStudyStatus = inResumeStudyStatus;
    }

    public long getRootServerStructureId() {
        return rootServerStructureId;
    }

    public void setRootServerStructureId(long rootServerStructureId) {
        this.rootServerStructureId = rootServerStructureId;
    }

}
