/*
 * Groups notes into a list of group entries plus a nested list of note lists, under one id. The
 * nested shape allows one inner list per group entry, but nothing here checks that the two outer
 * lists have equal length.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

public class NoteListGroupRespModel extends ResponseModel {
    private String id;
    private List<NoteGroupInfoRespModel> mGroupList;
    private List<List<NoteInfoRespModel>> mChildList;

    /**
     * Leaves id and both lists null.
     */
    public NoteListGroupRespModel() {}

    /**
     * Stores all three references as given, without copying or null checks.
     */
    public NoteListGroupRespModel(String id, List<NoteGroupInfoRespModel> mGroupList, List<List<NoteInfoRespModel>> mChildList) {
        this.id = id;
        this.mGroupList = mGroupList;
        this.mChildList = mChildList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<NoteGroupInfoRespModel> getmGroupList() {
        return mGroupList;
    }

    public void setmGroupList(List<NoteGroupInfoRespModel> mGroupList) {
        this.mGroupList = mGroupList;
    }

    public List<List<NoteInfoRespModel>> getmChildList() {
        return mChildList;
    }

    public void setmChildList(List<List<NoteInfoRespModel>> mChildList) {
        this.mChildList = mChildList;
    }
}
