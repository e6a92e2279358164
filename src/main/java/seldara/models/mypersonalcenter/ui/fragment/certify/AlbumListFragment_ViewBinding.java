/*
 * Looks up rvAlbumList by id in the inflated view and assigns it to AlbumListFragment; the lookup
 * fails at once if the view is missing or of the wrong type.
 */
package seldara.models.mypersonalcenter.ui.fragment.certify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class AlbumListFragment_ViewBinding implements Unbinder {
  private AlbumListFragment target;

  public AlbumListFragment_ViewBinding(AlbumListFragment target, View source) {
    this.target = target;

    target.rvAlbumList = Utils.findRequiredViewAsType(source, R.id.rvAlbumList, "field 'rvAlbumList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlbumListFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbumList = null;
  }
}
