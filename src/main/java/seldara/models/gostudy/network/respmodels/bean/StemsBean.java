/*
 * Serializable data holder for one stem: scalar fields plus three lists, each exposed through a
 * plain getter and setter. The lists are stored and returned by reference, not copied.
 */
package seldara.models.gostudy.network.respmodels.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the List objects handed to the setters are
 * themselves serializable, as ArrayList is.
 */
public class StemsBean implements Serializable {

    private int ismust;
    private int ordernumber;
    private String stem;
    /**
     * Kept as long, unlike the int fields, so identifiers above Integer.MAX_VALUE fit.
     */
    private long stemId;
    private int type;
    private String typeName;
    private List<String> ans;
    private List<String> stemhtml;
    /**
     * Two levels of lists. The outer list and every inner list are the caller's own objects, and
     * null at either level is stored as given.
     */
    private List<List<String>> anhts;

    public int getIsmust() {
        return ismust;
    }

    public void setIsmust(int ismust) {
        this.ismust = ismust;
    }

    public int getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(int ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getStemId() {
        return stemId;
    }

    public void setStemId(long stemId) {
        this.stemId = stemId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public List<String> getStemhtml() {
        return stemhtml;
    }

    public void setStemhtml(List<String> stemhtml) {
        this.stemhtml = stemhtml;
    }

    public List<List<String>> getAnhts() {
        return anhts;
    }

    public void setAnhts(List<List<String>> anhts) {
        this.anhts = anhts;
    }

    public List<String> getAns() {
        return ans;
    }

    public void setAns(List<String> ans) {
        this.ans = ans;
    }
}
