/*
 * Request base that adds a version number, 2 unless changed, to every subclass.
 */
package seldara.bases.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class BaseRequestModel extends RequestModel {
    private int version = 2;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
