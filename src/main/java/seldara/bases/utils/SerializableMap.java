/*
 * Bundles five collections into one Serializable holder, each field with a getter and a setter.
 * map1 and longSparseArray are created on first get, so those getters never return null. map,
 * longStringMap and list stay null until set, or until map is passed to the constructor.
 */
package seldara.bases.utils;

import java.util.HashMap;
import android.util.LongSparseArray;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SerializableMap implements Serializable {

    /**
     * Java serialization writes every field, so any collection held here, and its elements, must
     * be serializable for the object to be written.
     */
    private Map<String, LinkedList<String>> map;
    private Map<Long, String> longStringMap;
    private List list;
    private LongSparseArray longSparseArray;
    private Map<Integer, List<String>> map1;

    public Map<String, LinkedList<String>> getMap() {
        return map;
    }

    public Map<Long, String> getLongStringMap() {
        return longStringMap;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public void setLongStringMap(Map<Long, String> longStringMap) {
        this.longStringMap = longStringMap;
    }

    public void setMap(Map<String, LinkedList<String>> map) {
        this.map = map;
    }

    public SerializableMap(Map<String, LinkedList<String>> map) {
        this.map = map;
    }

    public SerializableMap() {
    }

    public Map<Integer, List<String>> getMap1() {
        if (map1 == null)
            map1 = new HashMap<>();
        return map1;
    }
    public void setMap1(Map<Integer, List<String>> map1) {
        this.map1 = map1;
    }
    public LongSparseArray getLongSparseArray() {
        if (longSparseArray == null) {
            longSparseArray = new LongSparseArray();
        }
        return longSparseArray;
    }

    public void setLongSparseArray(LongSparseArray longSparseArray) {
        this.longSparseArray = longSparseArray;
    }

}
