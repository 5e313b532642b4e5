/*
 * Moves a tab indicator by fading. The first half of a swipe fades it out over the start tab, and
 * the second half fades it in over the end tab; its top and bottom are kept.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicatorInterpolator extends TabIndicatorInterpolator {

  @Override
  public void updateIndicatorForOffset(
      TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
    RectF viewBounds = calculateIndicatorWidthForTab(tabLayout, fraction < 0.5f ? startTitle : endTitle);
    // At fraction 0.25 the alpha is 0.5, giving 127; at exactly 0.5 it is 0 over the end tab.
    float alphaFraction =
        fraction < 0.5f ? AnimationUtils.lerp(1f, 0f, 0.0f, 0.5f, fraction) : AnimationUtils.lerp(0f, 1f, 0.5f, 1.0f, fraction);

    indicator.setBounds(
        (int) viewBounds.left,
        indicator.getBounds().top,
        (int) viewBounds.right,
        indicator.getBounds().bottom);
    indicator.setAlpha((int) (alphaFraction * 255));
  }
}
