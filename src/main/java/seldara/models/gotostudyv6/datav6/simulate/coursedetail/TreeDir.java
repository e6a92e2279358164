/*
 * Wraps any model object as a node for the recyclertreeview library; the layout id is always the
 * learn-detail tree node layout, and the wrapped object can be replaced through the setter.
 */
package seldara.models.gotostudyv6.datav6.simulate.coursedetail;

import com.taltaren.R;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public class TreeDir implements LayoutItemType{

  private Object mModelData;

  public TreeDir(Object modelData) {
    mModelData = modelData;
  }

  public Object getModelData() {
    return mModelData;
  }

  public void setModelData(Object modelData) {
    mModelData = modelData;
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_learndetail_tree_node_v6;
  }
}
