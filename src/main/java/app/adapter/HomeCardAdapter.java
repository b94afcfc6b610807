/*
 * Binds a list of CardItem entries into home-screen cards, each with a label, an icon resource and
 * a background color. Each card gets a CardClickHandler carrying its position. Clicks navigate
 * only after clickListener has been assigned from outside, because the handler reads it at tap
 * time.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.school.mobile.R;

import app.model.CardItem;

import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter {

    /**
     * Declares no methods. CardClickHandler casts the listener to ParentHomeFragment, so the value
     * assigned must be that fragment.
     */
    public interface CardSelectionListener {
    }

    public CardSelectionListener clickListener;

    /**
     * Held by reference; getItemCount and bind read it directly.
     */
    public List<CardItem> cards;


    public HomeCardAdapter(List<CardItem> cards) {
        this.cards = cards;

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        CardItem cardItem = cards.get(i);
        viewHolder.titleView.setText(cardItem.label);
        // value is used as a drawable resource id.
        viewHolder.iconView.setImageResource(cardItem.value);
        // Color.parseColor throws IllegalArgumentException for a malformed description, e.g. one not
        // in #RRGGBB form or a known color name.
        viewHolder.backgroundView.setBackgroundColor(Color.parseColor(cardItem.description));
        // A new handler is made on each bind, so a recycled card navigates by its current
        // position.
        viewHolder.cardView.setOnClickListener(new CardClickHandler(this, i));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_cards, viewGroup, false);
        CardViewHolder cardViewHolder = new CardViewHolder(view);
        return cardViewHolder;
    }


    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public LinearLayout backgroundView;
        public CardView cardView;

        public CardViewHolder(View itemView) {

            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.cardAdapterTextView);
            iconView = (ImageView) itemView.findViewById(R.id.cardAdapterImageView);
            backgroundView = (LinearLayout) itemView.findViewById(R.id.cardAdapterLinearLayout);
            cardView = (CardView) itemView.findViewById(R.id.cardAdapterCard);

        }
    }

}
