/*
 * Moves a tab indicator between two tabs by interpolating its left and right edges separately
 * along sine and cosine curves, keeping its top and bottom.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class StretchTabIndicatorInterpolator extends TabIndicatorInterpolator {

  @Override
  public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
    RectF startBounds = calculateIndicatorWidthForTab(tabLayout, startTitle);
    RectF endBounds = calculateIndicatorWidthForTab(tabLayout, endTitle);
    float leftFraction, rightFraction;
    // The leading edge eases out and the trailing edge eases in, so the indicator stretches while moving.
    if (startBounds.left < endBounds.left) {
      leftFraction = (float) (1.0 - Math.cos(fraction * Math.PI / 2.0));
      rightFraction = (float) Math.sin(fraction * Math.PI / 2.0);
    } else {
      leftFraction = (float) Math.sin(fraction * Math.PI / 2.0);
      rightFraction = (float) (1.0 - Math.cos(fraction * Math.PI / 2.0));
    }
    indicator.setBounds(
        AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, leftFraction),
        indicator.getBounds().top,
        AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, rightFraction),
        indicator.getBounds().bottom);
  }
}
