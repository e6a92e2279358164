/*
 * Stand-in for RecyclerTreeView's LayoutItemType (tellh.com.recyclertreeview_lib, not served
 * here): node content names the row layout it is drawn with.
 */
package tellh.com.recyclertreeview_lib;

public interface LayoutItemType {
    int getLayoutId();
}
