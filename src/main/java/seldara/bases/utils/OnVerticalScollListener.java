/*
 * Declares down, up and stop scroll callbacks for a RecyclerView, but both overrides only call the
 * parent, so none of the three is invoked here; subclasses must call them.
 */
package seldara.bases.utils;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OnVerticalScollListener extends RecyclerView.OnScrollListener {
    int newScrollState;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView,newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView,dx,dy);
    }

    public abstract void onScrolledDown();

    public abstract void onScrolledUp();

    public abstract void onScrolledStop();
}
