/*
 * A bare View with only a context constructor and no custom drawing.
 */
package app.tabs.indicator;

import android.content.Context;
import android.view.View;

public final class PlaceholderView extends View {

  public PlaceholderView(Context context) {
    super(context);
  }
}
