/*
 * Assigns the four views of an AlbumListAdapter row holder from the given row view by id.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type. unbind nulls all
 * four fields and may run only once for each binding.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaren.R;

public class AlbumListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlbumListAdapter.ViewHolder target;

  public AlbumListAdapter$ViewHolder_ViewBinding(AlbumListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tvAlbumName, "field 'tvAlbumName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlbumListAdapter.ViewHolder target = this.target;
    // The first call clears the target, so any later call to unbind throws instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvAlbumName = null;
    target.tvNum = null;
    target.ivArrow = null;
  }
}
