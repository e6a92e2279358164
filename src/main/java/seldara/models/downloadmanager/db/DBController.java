/*
 * Saves DownloadEntry records through LitePal's DataSupport and rebuilds their per-range progress
 * map, which is stored as a JSON string column. newOrUpdate flattens the ranges into that column
 * before saving and also writes a JSON detail file of the whole entry through SdCardUtil. queryAll
 * and dobConvertIntBytoModel reverse this by rebuilding an Integer-keyed map from the JSON. When
 * the database has no rows, queryAll falls back to entries recovered from the download directory.
 * All callers share one lazily created instance, and its query, save and delete methods are
 * synchronized on it.
 */
package seldara.models.downloadmanager.db;

import android.content.Context;

import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import seldara.bases.Constants;
import seldara.models.downloadmanager.entities.DownloadEntry;
import seldara.models.downloadmanager.utilities.SdCardUtil;

import org.litepal.crud.DataSupport;

/**
 * 数据库控制器
 *
 */
public class DBController {
    /**
     * Single shared instance; the constructor keeps nothing from its Context, so later getInstance
     * arguments have no effect.
     */
    private static DBController instance;

    private DBController(Context context) {
    }

    public static DBController getInstance(Context context) {
        if (instance == null) {
            instance = new DBController(context);
        }
        return instance;
    }

    /**
     * 以json格式保存到数据库，同时做简要介绍文件的写入操作
     *
     * @param entry
     */
    public synchronized void newOrUpdate(DownloadEntry entry) {
        // The ranges map is not stored as a column itself, so it is turned into JSON first; save()
        // must run after setRangesJson or the row would hold the previous JSON.
        String json = ModelParser.toJson(entry.getRanges());
        entry.setRangesJson(json);
        entry.save();
        try{
            // Writing the SD-card detail file is best effort: any exception is swallowed, so the
            // database save above still stands.
            SdCardUtil.saveDetailToSDCard(entry,ModelParser.toJson(entry));}catch(Exception e){}
    }

    /**
     * 查询指定的所有的DownloadEntry
     *
     * @return ArrayList<DownloadEntry>
     */
    public synchronized ArrayList<DownloadEntry> queryAll() {
        // The stored rows only carry rangesJson, so each returned entry goes through
        // dobConvertIntBytoModel before its ranges map is usable.
        ArrayList<DownloadEntry> list = (ArrayList<DownloadEntry>) DataSupport.findAll(DownloadEntry.class);

        if (list!=null&&list.size() > 0) {
            dobConvertIntBytoModel(list);
        }else{
            list.clear();
            // With no rows in the database, entries are rebuilt by scanning
            // Constants.DOWNLOADPATH; the emptied list is passed in and the returned list replaces
            // it.
            list=SdCardUtil.queryAllDownLoadEntryBySdCard(list,Constants.DOWNLOADPATH);
            dobConvertIntBytoModel(list);
        }
        return list;
    }

    /**
     * 以json格式读取数据库，转化为 Map
     *
     * @param list
     */
    public void dobConvertIntBytoModel(ArrayList<DownloadEntry> list) {
        for (DownloadEntry entry : list) {
            String rangesJson = entry.getRangesJson();
            Map<String, Object> convertMap = new HashMap<String, Object>();
            Class<? extends Map> convertClass = convertMap.getClass();
            // The parsed map has String keys and numeric values handled as Double, e.g.
            // {"0":1048576.0}.
            Map<String, Object> mapRanges = ModelParser.toModel(rangesJson, convertClass);
            HashMap<Integer, Integer> ranges = new HashMap<Integer, Integer>();
            if (mapRanges != null && mapRanges.entrySet() != null) {
                Iterator<Map.Entry<String, Object>> iterator = mapRanges.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> mEntry = iterator.next();
                    Object keyInt = mEntry.getKey();
                    Object valueInt = mEntry.getValue();
                    String valueIntToString = null;
                    if (valueInt instanceof Double) {
                        // Formatting without grouping turns 1048576.0 into "1048576", which
                        // Integer.parseInt below accepts; grouping would insert separators that
                        // parseInt rejects.
                        NumberFormat nf = NumberFormat.getInstance();
                        nf.setGroupingUsed(false);
                        valueIntToString = nf.format(valueInt);
                    }
                    if (keyInt instanceof String) {
                        ranges.put(Integer.parseInt((String) keyInt), Integer.parseInt(valueIntToString));
                    }
                }
            }

            if (ranges.size() > 0) {
                entry.setRanges(ranges);
            } else {
                // If nothing was converted (empty or unparsable JSON, or no String keys), the JSON
                // is parsed again straight into a HashMap class as a fallback.
                entry.setRanges(ModelParser.toModel(entry.getRangesJson(), new HashMap<Integer, Integer>().getClass()));
            }
        }
    }

    /**
     * 根据给定url查询DownloadEntry
     *
     * @param url
     * @return
     */
    public synchronized DownloadEntry queryById(String url) {
        // The url acts as the lookup key: only the first match is returned, and null when none
        // exists. Unlike queryAll, this does not rebuild the ranges map from JSON.
        List<DownloadEntry> list = DataSupport.where("url = ?", url).find(DownloadEntry.class);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 根据给定url删除DownloadEntry
     *
     * @param url
     */
    public synchronized void deleteById(String url) {
        // Removes every row whose url matches; the SD-card detail files are not touched here.
        DataSupport.deleteAll(DownloadEntry.class, "url = ?", url);
    }
}
