/*
 * Caches child views per parent in a SparseArray kept as the parent's tag, so repeated id lookups
 * skip findViewById; any other tag object makes the cast fail.
 */
package seldara.models.choosecourse.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view , int id){
        SparseArray<View> viewHolder =(SparseArray<View>) view.getTag();
        if(viewHolder == null){
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if(childView == null){
            childView = view.findViewById(id);
            viewHolder.put(id,childView);
        }
        return (T) childView;
    }

}
