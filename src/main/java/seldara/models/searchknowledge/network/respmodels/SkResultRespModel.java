/*
 * Search response with three item lists, a, c and q, plus a record count for each and a total.
 * SkSearchActivity shows results when at least one list is non-empty, and it passes the whole
 * object through a Bundle with putSerializable, so it must stay Serializable.
 */
package seldara.models.searchknowledge.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

public class SkResultRespModel extends ResponseModel {
    /**
     * Counts are stored as sent and are not derived from the list sizes, so they can differ from
     * getA().size() and the others.
     */
    private int aTotalRecord;
    private int cTotalRecord;
    private int qTotalRecord;
    /**
     * Stored as received; nothing here sums the three per-list counts.
     */
    private int totalRecord;

    public int getaTotalRecord() {
        return aTotalRecord;
    }

    public void setaTotalRecord(int aTotalRecord) {
        this.aTotalRecord = aTotalRecord;
    }

    public int getcTotalRecord() {
        return cTotalRecord;
    }

    public void setcTotalRecord(int cTotalRecord) {
        this.cTotalRecord = cTotalRecord;
    }

    public int getqTotalRecord() {
        return qTotalRecord;
    }

    public void setqTotalRecord(int qTotalRecord) {
        this.qTotalRecord = qTotalRecord;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    // 字段名与接口返回的JSON键一致
    private List<SkResultDetailRespModel> a;
    /**
     * Any list may be null when the response omits it, which is why callers check for null before
     * size.
     */
    private List<SkResultDetailRespModel> c;
    private List<SkResultDetailRespModel> q;

    public List<SkResultDetailRespModel> getA() {
        return a;
    }

    public void setA(List<SkResultDetailRespModel> a) {
        this.a = a;
    }

    public List<SkResultDetailRespModel> getC() {
        return c;
    }

    public void setC(List<SkResultDetailRespModel> c) {
        this.c = c;
    }

    public List<SkResultDetailRespModel> getQ() {
        return q;
    }

    public void setQ(List<SkResultDetailRespModel> q) {
        this.q = q;
    }
}
