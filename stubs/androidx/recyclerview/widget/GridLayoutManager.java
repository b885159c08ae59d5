// Stand-in for AndroidX GridLayoutManager: lays the children out in rows of spanCount equal cells,
// each row as high as its highest child.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // Here the span count is not checked, unlike AndroidX, which throws
        // IllegalArgumentException for a count below 1. A zero count fails later in measure with a
        // division by zero.
        this.spanCount = spanCount;
    }

    @Override
    void measure(RecyclerView parent, int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int cell = View.MeasureSpec.makeMeasureSpec(width / spanCount, View.MeasureSpec.EXACTLY);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int row = 0; row * spanCount < parent.getChildCount(); row++) {
            int rowHeight = 0;
            for (int i = row * spanCount; i < Math.min(parent.getChildCount(), (row + 1) * spanCount); i++) {
                View child = parent.getChildAt(i);
                child.measure(cell, unspecified);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            height += rowHeight;
        }
        parent.setMeasured(width, View.resolveSize(height, heightMeasureSpec));
    }

    @Override
    void layout(RecyclerView parent) {
        int top = 0;
        for (int row = 0; row * spanCount < parent.getChildCount(); row++) {
            int rowHeight = 0;
            for (int i = row * spanCount; i < Math.min(parent.getChildCount(), (row + 1) * spanCount); i++) {
                View child = parent.getChildAt(i);
                int left = (i % spanCount) * child.getMeasuredWidth();
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            top += rowHeight;
        }
    }
}
