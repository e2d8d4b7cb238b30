/*
 * Stand-in for androidx.recyclerview's GridLayoutManager, which no registry here serves: the
 * number of columns that the stand-in RecyclerView lays its items out in.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
