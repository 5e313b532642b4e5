package adapters;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class RoundedBitmapTarget extends d2.b_2 {

    public final NotificationAdapter adapter;
    public final NotificationAdapter.NotificationViewHolder holder;

    @Override
    public final void l(Object obj) {
        // The plain bitmap is set first, and then replaced below on the holder's ImageView with a
        // drawable built from it.
        Bitmap bitmap = (Bitmap) obj;
        this.j.setImageBitmap(bitmap);
        NotificationAdapter notificationAdapter = this.adapter;
        Resources resources = notificationAdapter.context.getResources();
        c0.c_2 drawable = new c0.c_2(resources, bitmap);
        // The value is 4 scaled by xdpi / 160 and rounded to whole pixels. For example, xdpi 320
        // gives 8 and xdpi 240 gives 6.
        drawable.b(Math.round((notificationAdapter.context.getResources().getDisplayMetrics().xdpi / 160.0f) * 4));
        drawable.d.setAntiAlias(true);
        drawable.invalidateSelf();
        this.holder.imageView.setImageDrawable(drawable);
    }

    public RoundedBitmapTarget(NotificationAdapter notificationAdapter, ImageView imageView, NotificationAdapter.NotificationViewHolder notificationViewHolder) {
        super(imageView);
        this.adapter = notificationAdapter;
        this.holder = notificationViewHolder;
    }
}
