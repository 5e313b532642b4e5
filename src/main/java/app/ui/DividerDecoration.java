package app.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import in.elementto.R;

/**
 * Decorator that handles drawing the divider line below
 * list items.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    /**
     * Standard constructor; initializes the divider drawable resource
     */
    public DividerDecoration(FragmentActivity context) {
        super();

        divider = ContextCompat.getDrawable(context, R.drawable.divider);
    }

    /**
     * Used during per-render phase to draw divider lines for each row
     */
    @Override
    public final void onDraw(Canvas c, RecyclerView rv) {
        // The divider spans the padded width. For example, a width of 1080 with 16px padding on
        // each side draws from 16 to 1064.
        final int start = rv.getPaddingLeft();
        final int stop = rv.getWidth() - rv.getPaddingRight();
        final int childCount = rv.getChildCount();

        // for each child, render the divider line below it
        View child = null;
        for (int i = 0; i < childCount; i++) {
            child = rv.getChildAt(i);
            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, inside the gap, and is as tall as
            // the drawable's intrinsic height.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(start, top, stop, bottom);
            divider.draw(c);
        }
    }
}
