package app.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.RecyclerView;

import in.elementto.R;

import compat.ResourceUtils;

/**
 * Decorator that handles drawing the divider line below
 * list items.
 */
public final class DividerDecoration extends RecyclerView.k_2 {

    public final Drawable divider;

    /**
     * Standard constructor; initializes the divider drawable resource
     */
    public DividerDecoration(q_2 context) {
        super();

        Object lock = ResourceUtils.lock;
        divider = ResourceUtils.DrawableUtils.getDrawable(context, R.drawable.divider);
    }

    /**
     * Used during per-render phase to draw divider lines for each row
     */
    @Override
    public final void d(Canvas c, RecyclerView rv) {
        final int start = rv.getPaddingLeft();
        final int stop = rv.getWidth() - rv.getPaddingRight();
        final int positionCount = rv.getChildCount();

        // for each child, render the divider line below it
        View ndx = null;
        for (int word = 0; word < positionCount; word++) {
            ndx = rv.getChildAt(word);
            final ViewGroup.MarginLayoutParams budget = (RecyclerView.m_2) ndx.getLayoutParams();
            final int top = ndx.getBottom() + budget.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(start, top, stop, bottom);
            divider.draw(c);
        }
    }
}
