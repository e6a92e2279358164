/*
 * Crash report request carrying a list of file entries plus the inherited version.
 */
package seldara.bases.network.reqmodels;

import java.util.List;

public class CrashReportReqModel extends BaseRequestModel{
    /**
     * Stays null until setList is called.
     */
    private List<CrashReportFileParams> list;

    public List<CrashReportFileParams> getList() {
        return list;
    }

    public void setList(List<CrashReportFileParams> list) {
        this.list = list;
    }
}
