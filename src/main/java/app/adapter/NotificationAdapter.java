/*
 * Shows date headers and notification cards in one RecyclerView list of AgendaItem entries. Each
 * item's getType picks the card: 0 inflates the header layout with AnnouncementViewHolder, and 1
 * inflates the notification layout with NotificationViewHolder. Binding casts the same entry to
 * DateHeaderItem or Notification to match, so types and classes must agree. Notification cards
 * take their three colors from the notification and report taps through the optional
 * clickListener.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.school.mobile.R;
import com.school.mobile.api.Notification;

import app.model.DateHeaderItem;
import app.util.AgendaItem;

import java.text.DateFormat;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each adapter keeps the list it was given.
     */
    public List<AgendaItem> notifications;

    /**
     * Optional; read inside the click handler, so setting it after binding still takes effect.
     */
    public OnNotificationClickListener clickListener;


    public  static class  NotificationViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView contentText;

        public LinearLayout leftLine;

        public CardView card;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView)itemView.findViewById(R.id.notificationAdapterTextTitle);
            contentText = (TextView)itemView.findViewById(R.id.notificationAdapterTextContent);

            leftLine = (LinearLayout)itemView.findViewById(R.id.notificationAdapterLeftLine);

            card = (CardView) itemView.findViewById(R.id.notificationAdapterCard);

        }


    }

    public static class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public AnnouncementViewHolder(View itemView) {
           super(itemView);

           titleText = (TextView) itemView.findViewById(R.id.announcementsTitleTextView);
        }
    }

    public NotificationAdapter(List<AgendaItem> notifications) {
        this.notifications = notifications;
    }


    @Override
    public int getItemViewType(int position) {
        // The returned value becomes the viewType used by both the create and the bind switches.
        return notifications.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView parent2 =(RecyclerView)parent;
        View vv = parent2.getFocusedChild();
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // Types other than 0 and 1 leave viewHolder null.
        switch (viewType) {
            case 0: // date header

                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_announcements_header, parent, false);

                viewHolder = new AnnouncementViewHolder(view);
                break;
            case 1: // notification
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_notifications, parent, false);

                viewHolder = new NotificationViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A default-locale date format in medium style, so the header text follows the device
        // language; it is built anew on every bind.
        DateFormat dateFormat = DateFormat.getDateInstance();

        switch (holder.getItemViewType()) {
            case 0: // date header

               // A type 0 entry must be a DateHeaderItem; its date field is formatted without the
               // time of day.
               DateHeaderItem dateHeaderItem = (DateHeaderItem) notifications.get(position);

                AnnouncementViewHolder announcementViewHolder = (AnnouncementViewHolder) holder;
                announcementViewHolder.titleText.setText(dateFormat.format(dateHeaderItem.date));

                break;

            case 1: // notification
                // A type 1 entry must be a Notification, or this cast throws ClassCastException.
                Notification notification = (Notification) notifications.get(position);
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
                notificationViewHolder.titleText.setText(notification.getTitle());
                notificationViewHolder.contentText.setText(notification.getContent());


                // getColors must hold at least three color strings that Color.parseColor accepts:
                // 0 for the left line, 1 for the title text and 2 for the card background.
                notificationViewHolder.leftLine.setBackgroundColor(Color.parseColor(notification.getColors().get(0)));
                notificationViewHolder.titleText.setTextColor(Color.parseColor(notification.getColors().get(1)));
                notificationViewHolder.card.setBackgroundColor((Color.parseColor(notification.getColors().get(2))));

                // The listener captures the bind-time position; a card that is rebound gets a new
                // listener with its new position.
                notificationViewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (clickListener != null) {

                            clickListener.onItemClick(position);
                        }

                    }
                });

                break;
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public interface OnNotificationClickListener {

        void onItemClick(int position);
    }


}
