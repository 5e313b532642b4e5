/*
 * Lays out a two-tab TabLayout at 400 by 48 pixels and checks where the fade and stretch
 * interpolators place a drawable between the two tabs' indicator rectangles. The start and end
 * rectangles come from calculateIndicatorWidthForTab, and the expected bounds and alpha are
 * derived from them.
 */
package com.google.android.material.tabs;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabIndicatorInterpolatorsTest {
    private TabLayout tabs;
    private View first;
    private View second;
    private final ShapeDrawable indicator = new ShapeDrawable();

    @Before
    public void layOutTwoTabs() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tabs = new TabLayout(activity);
        tabs.addTab(tabs.newTab().setText("One"));
        tabs.addTab(tabs.newTab().setText("Two"));
        activity.setContentView(tabs);
        tabs.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        // Measuring and laying out explicitly gives the tab views real positions without waiting
        // for a layout pass.
        tabs.layout(0, 0, 400, 48);
        first = tabs.getTabAt(0).view;
        second = tabs.getTabAt(1).view;
        // The vertical extent of 40 to 48 lets the tests check that only the left and right edges
        // move.
        indicator.setBounds(0, 40, 10, 48);
    }

    @Test
    public void fadeStaysOnTheStartTabFadingOutThenJumpsAndFadesIn() {
        FadeTabIndicatorInterpolator fade = new FadeTabIndicatorInterpolator();
        RectF start = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, first);
        RectF end = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, second);

        fade.updateIndicatorForOffset(tabs, first, second, 0.25f, indicator);
        assertEquals(new Rect((int) start.left, 40, (int) start.right, 48), indicator.getBounds());
        // At 0.25 the indicator still covers the first tab; at 0.75 it covers the second, and both
        // offsets give an alpha of 127.
        assertEquals(127, indicator.getAlpha());

        fade.updateIndicatorForOffset(tabs, first, second, 0.75f, indicator);
        assertEquals(new Rect((int) end.left, 40, (int) end.right, 48), indicator.getBounds());
        assertEquals(127, indicator.getAlpha());
    }

    @Test
    public void stretchLeadsWithTheEdgeNearestTheTarget() {
        StretchTabIndicatorInterpolator stretch = new StretchTabIndicatorInterpolator();
        RectF start = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, first);
        RectF end = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, second);
        float lag = (float) (1.0 - Math.cos(Math.PI / 4));
        // At offset 0.5 the lagging edge has moved 1 − cos(π/4) ≈ 0.293 of the way and the leading
        // edge sin(π/4) ≈ 0.707.
        float lead = (float) Math.sin(Math.PI / 4);

        stretch.updateIndicatorForOffset(tabs, first, second, 0.5f, indicator);
        assertEquals((int) (start.left + lag * (end.left - start.left)), indicator.getBounds().left, 1);
        // Moving right, the right edge leads; the delta of 1 absorbs truncation to whole pixels.
        assertEquals((int) (start.right + lead * (end.right - start.right)), indicator.getBounds().right, 1);
        assertEquals(40, indicator.getBounds().top);

        stretch.updateIndicatorForOffset(tabs, second, first, 0.5f, indicator);
        assertEquals((int) (end.left + lead * (start.left - end.left)), indicator.getBounds().left, 1);
        // Moving left, the left edge leads instead.
        assertEquals((int) (end.right + lag * (start.right - end.right)), indicator.getBounds().right, 1);

        stretch.updateIndicatorForOffset(tabs, first, second, 1f, indicator);
        assertEquals((int) end.left, indicator.getBounds().left);
        // At offset 1 the indicator lands exactly on the end rectangle.
        assertEquals((int) end.right, indicator.getBounds().right);
    }
}
