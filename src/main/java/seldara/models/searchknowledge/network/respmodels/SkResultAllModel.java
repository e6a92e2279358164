/*
 * One group of the "all" search results: a type letter and the list of results of that type.
 */
package seldara.models.searchknowledge.network.respmodels;

import java.util.List;

/**
 * 搜索结果“全部”列表中的一组：一个类型与它的结果
 */
public class SkResultAllModel {
    private String type;// C、A、Q
    /**
     * This field stays null until setDatas is called.
     */
    private List<SkResultDetailRespModel> datas;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<SkResultDetailRespModel> getDatas() {
        return datas;
    }

    public void setDatas(List<SkResultDetailRespModel> datas) {
        this.datas = datas;
    }
}
