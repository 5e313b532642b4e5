/*
 * Shows a list of notification items in a RecyclerView, one row per entry in the list handed to
 * the constructor. onCreateViewHolder inflates a row and keeps its title, description, date and
 * image views in a NotificationViewHolder, and onBindViewHolder fills those views from the item at
 * the position. When an item has an image URL, Glide loads it as a bitmap into a
 * RoundedBitmapTarget, which reads this adapter's context to round the corners.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.elementto.R;
import in.elementto.Model.NotificationResponse;

import java.util.ArrayList;


public final class NotificationAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Stored as given, not copied; getItemCount and onBindViewHolder both read this list directly.
     */
    public final ArrayList<NotificationResponse.NotificationItem> notifications;

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView descriptionView;
        public final ImageView imageView;
        public final TextView titleView;

        /**
         * Each child is looked up once here, so binding a reused row needs no further findViewById
         * calls.
         */
        public NotificationViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tvTitle);
            this.descriptionView = itemView.findViewById(R.id.tvDescription);
            this.dateView = itemView.findViewById(R.id.tvDate);
            this.imageView = itemView.findViewById(R.id.imgNotification);
        }
    }

    public NotificationAdapter(Context context, ArrayList<NotificationResponse.NotificationItem> notifications) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.notifications = notifications;
    }

    @Override
    public final int getItemCount() {
        return this.notifications.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates NotificationViewHolder instances.
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolder;
        NotificationResponse.NotificationItem notificationItem = this.notifications.get(position);
        notificationViewHolder.titleView.setText(notificationItem.getTitle());
        notificationViewHolder.descriptionView.setText(notificationItem.getBody());
        notificationViewHolder.dateView.setText(notificationItem.getNotificationDate());
        // Both branches set visibility because rows are reused: a row that showed an image and is
        // rebound to an item with an empty URL must hide the image again.
        if (notificationItem.getImageUrl().length() > 0) {
            notificationViewHolder.imageView.setVisibility(View.VISIBLE);
            Glide.with(this.context).asBitmap().load(notificationItem.getImageUrl()).centerCrop().into(new RoundedBitmapTarget(this, notificationViewHolder.imageView, notificationViewHolder));
            return;
        }
        notificationViewHolder.imageView.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new NotificationViewHolder(this.inflater.inflate(R.layout.notification_item_row, recyclerView, false));
    }
}
