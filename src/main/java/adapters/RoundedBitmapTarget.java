/*
 * Glide target that shows a loaded bitmap with rounded corners in a notification row's image view,
 * taking resources and screen metrics from the adapter's context.
 */
package adapters;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class RoundedBitmapTarget extends BitmapImageViewTarget {

    public final NotificationAdapter adapter;
    public final NotificationAdapter.NotificationViewHolder holder;

    @Override
    public final void setResource(Bitmap bitmap) {
        this.view.setImageBitmap(bitmap);
        Resources resources = adapter.context.getResources();
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        // The radius is four units scaled by horizontal dpi over the default density of 160; for
        // an xdpi of 320 that gives 320 / 160 * 4 = 8 pixels after rounding.
        drawable.setCornerRadius(Math.round((adapter.context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 4));
        drawable.getPaint().setAntiAlias(true);
        drawable.invalidateSelf();
        // The plain bitmap set at the start of this method is replaced by this rounded drawable.
        this.holder.imageView.setImageDrawable(drawable);
    }

    public RoundedBitmapTarget(NotificationAdapter notificationAdapter, ImageView imageView, NotificationAdapter.NotificationViewHolder notificationViewHolder) {
        super(imageView);
        this.adapter = notificationAdapter;
        this.holder = notificationViewHolder;
    }
}
