/*
 * Shows the search-record strings as one text row per entry, in the order of the list passed to
 * the constructor.
 */
package seldara.models.choosecourse.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltaren.R;

import java.util.List;

public class SearchCourseTypeAdapter extends BaseAdapter {

    /**
     * The caller's list is held by reference, so changes to it appear after notifyDataSetChanged.
     */
    private List<String> searchRecord;
    private LayoutInflater inflater;
    private Context content;


    public SearchCourseTypeAdapter(List<String> searchRecord, Context content) {
        this.searchRecord = searchRecord;
        this.content = content;
        inflater = LayoutInflater.from(content);
    }

    @Override
    public int getCount() {
        return searchRecord.size();
    }

    @Override
    public Object getItem(int position) {
        return searchRecord.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated every time, and the passed convertView is overwritten rather than
        // reused.
        convertView = inflater.inflate(R.layout.choose_course_search, null);
        TextView searchCourseTypeTxt = (TextView) convertView.findViewById(R.id.txt_course_search);
        searchCourseTypeTxt.setText(searchRecord.get(position));
        return convertView;
    }
}
