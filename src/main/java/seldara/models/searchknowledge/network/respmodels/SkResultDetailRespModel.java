/*
 * One item of a search knowledge result, holding a resource type id, a type name and a rich text
 * string. SkResultRespModel keeps lists of these items. It has plain accessors and no logic.
 */
package seldara.models.searchknowledge.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

public class SkResultDetailRespModel extends ResponseModel {
    /**
     * Stays 0 when the response omits it, because it is a primitive int.
     */
    private int resourcetypeid;
    private String resourcetypename;
    private String richtextname1str;

    public int getResourcetypeid() {
        return resourcetypeid;
    }

    public void setResourcetypeid(int resourcetypeid) {
        this.resourcetypeid = resourcetypeid;
    }

    public String getResourcetypename() {
        return resourcetypename;
    }

    public void setResourcetypename(String resourcetypename) {
        this.resourcetypename = resourcetypename;
    }

    public String getRichtextname1str() {
        return richtextname1str;
    }

    public void setRichtextname1str(String richtextname1str) {
        this.richtextname1str = richtextname1str;
    }
}
