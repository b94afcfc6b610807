/*
 * Renders one card per Invoice in a RecyclerView, building the fee breakdown inside each card at
 * bind time rather than in the layout. onBindViewHolder clears the card's title layout, then
 * appends a separator, one row per invoice detail, an Arrears row when there is a previous
 * balance, another separator, and bold Total, Paid and Balance rows. The invoice's three color
 * strings tint the card, and a FeeItemClickListener carrying the bound position forwards card taps
 * to the optional itemClickListener. The feeTitleLayout field is shared: it holds whichever card's
 * title layout was created or bound last.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.school.mobile.R;
import com.school.mobile.api.Invoice;
import com.school.mobile.api.InvoiceDetail;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.Locale;

public class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.FeeViewHolder> {

    public List<Invoice> invoices;
    /**
     * Optional; checked only when a card is tapped, so it may be set after binding.
     */
    public OnFeeItemClickListener itemClickListener;

    /**
     * Overwritten by every create and bind call; between calls it points at the last touched card,
     * not at any particular position.
     */
    public  LinearLayout feeTitleLayout;

    public FeeAdapter(List<Invoice> invoices) {
        this.invoices = invoices;
    }

    public static class FeeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public LinearLayout leftLine;

        public LinearLayout mainLayout;

        public CardView card;

        public FeeViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView)itemView.findViewById(R.id.feeAdapterTextTitle);

            leftLine = (LinearLayout)itemView.findViewById(R.id.feeAdapterLeftLine);

            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.feeItemLinearLayout);

            mainLayout =(LinearLayout)itemView.findViewById(R.id.feeMainLenierLayout);

            card = (CardView) itemView.findViewById(R.id.feeAdapterCard);

        }

    }


    public interface OnFeeItemClickListener {

        void onItemClick(int position);
    }

    @Override
    public FeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fee, parent, false);
         // Sets the shared field for the new card; onBindViewHolder looks it up again from the
         // holder before using it.
         feeTitleLayout = (LinearLayout) view.findViewById(R.id.feeTitleLinearLayout);
        return new FeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeeViewHolder holder, int position) {

        Invoice invoice = invoices.get(position);
        // this card's rows: a rebound card drops the rows of its earlier bind
        feeTitleLayout = (LinearLayout) holder.itemView.findViewById(R.id.feeTitleLinearLayout);
        feeTitleLayout.removeAllViews();

        Date invoiceMonth = invoice.getInvoiceMonth();
        // Full month name and four-digit year in English whatever the device locale; a null month
        // sets null text, which shows an empty title.
        holder.titleText.setText(invoiceMonth == null ? null
                : new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(invoiceMonth));

        Set<InvoiceDetail> invoiceDetails = invoice.getInvoiceDetails();
        int count = 0;
        // Rows follow the set's iteration order; an empty set adds no separator and no detail
        // rows, leaving only the summary block.
        for (InvoiceDetail invoiceDetail : invoiceDetails) {

            // count only flags the first pass, so the grey separator goes above the first detail
            // row once.
            if(count == 0) {
                count++;

                View line = new View(holder.itemView.getContext());
                line.setLayoutParams(new LinearLayout.
                        LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3));
                line.setBackgroundColor(Color.parseColor("#B3B3B3"));
                feeTitleLayout.addView(line);
            }

            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.adapter_fee2, null);
            TextView descriptionText = new TextView(holder.itemView.getContext());
            descriptionText.setText(invoiceDetail.getDescription());
            // Description and amount split the row's spare width by weight, 0.75 to 3.25 here and
            // 0.75 to 2.25 in the summary rows below.
            descriptionText.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT, 0.75f));
            linearLayout.addView(descriptionText);


            TextView textView = new TextView(holder.itemView.getContext());
            textView.setGravity(Gravity.RIGHT);
            textView.setPadding(0, 0, 5, 0);
            textView.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT, 3.25f));
            // Each detail total is shown to two decimals, with the default locale's decimal
            // separator.
            textView.setText(String.format("%.02f", invoiceDetail.getTotal()));
            linearLayout.addView(textView);

            feeTitleLayout.addView(linearLayout);
        }

        // Arrears appear only for a positive previous balance; a zero or negative balance skips
        // the row.
        if(invoice.getPrevBalance() > 0) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.adapter_fee2, null);
            linearLayout.addView(createRow(holder, "Arrears", invoice.getPrevBalance(), 0.75f));

            TextView textView = createRow(holder,
                    String.format("%.02f", invoice.getPrevBalance()), invoice.getPrevBalance(), 2.25f);
            textView.setGravity(Gravity.RIGHT);
            textView.setPadding(0, 5, 5, 5);
            linearLayout.addView(textView);

            feeTitleLayout.addView(linearLayout);

        }



        // This separator is added for every invoice and splits the details from the totals.
        View line = new View(holder.itemView.getContext());
        line.setLayoutParams(new LinearLayout.
                LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3));
        line.setBackgroundColor(Color.parseColor("#B3B3B3"));
        feeTitleLayout.addView(line);

        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.adapter_fee2, null);
        TextView textView = createRow(holder, "Total", invoice.getNetTotal(), 0.75f);
        textView.setTypeface(null, Typeface.BOLD);
        linearLayout.addView(textView);

        textView = createRow(holder, String.format("%.02f",invoice.getNetTotal()),
                invoice.getNetTotal(),  2.25f);
        textView.setGravity(Gravity.RIGHT);
        textView.setPadding(0, 5, 5, 5);
        textView.setTypeface(null, Typeface.BOLD);
        linearLayout.addView(textView);

        feeTitleLayout.addView(linearLayout);



        linearLayout = (LinearLayout) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.adapter_fee2, null);
        textView = createRow(holder, "Paid", invoice.getNetTotal(), 0.75f);
        textView.setTypeface(null, Typeface.BOLD);
        linearLayout.addView(textView);

        // Paid is derived as net total minus balance in BigDecimal and shown to two decimals, e.g.
        // a net total of 1200 with a balance of 450 shows 750.00.
        textView = createRow(holder, String.format("%.02f",
                new BigDecimal(invoice.getNetTotal()).subtract(
                        new BigDecimal(invoice.getBalance()))),
                invoice.getNetTotal(),  2.25f);
        textView.setGravity(Gravity.RIGHT);
        textView.setPadding(0, 5, 5, 5);
        textView.setTypeface(null, Typeface.BOLD);
        linearLayout.addView(textView);

        feeTitleLayout.addView(linearLayout);

        linearLayout = (LinearLayout) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.adapter_fee2, null);
        textView = createRow(holder, "Balance", invoice.getNetTotal(), 0.75f);
        textView.setTypeface(null, Typeface.BOLD);
        linearLayout.addView(textView);

        textView = createRow(holder,
                String.format("%.02f", invoice.getBalance()),
                invoice.getBalance(),  2.25f);
        textView.setGravity(Gravity.RIGHT);
        textView.setPadding(0, 5, 5, 5);
        textView.setTypeface(null, Typeface.BOLD);
        linearLayout.addView(textView);

        feeTitleLayout.addView(linearLayout);





        // getColors must hold at least three parsable color strings: index 0 tints the left line,
        // 1 the title text and 2 the main layout background.
        holder.leftLine.setBackgroundColor(Color.parseColor(invoice.getColors().get(0)));
        holder.titleText.setTextColor(Color.parseColor(invoice.getColors().get(1)));
        holder.mainLayout.setBackgroundColor((Color.parseColor(invoice.getColors().get(2))));

        // A fresh listener per bind captures this position and replaces the listener from the
        // card's earlier bind.
        holder.card.setOnClickListener(new FeeItemClickListener(this, position));
    }

    /**
     * Builds a TextView with the given text and layout weight; value is only written to the log
     * and does not affect the row.
     */
    public final TextView createRow(FeeViewHolder holder, String itemDescription, float value, float weight) {

        Log.e("FeeAdapter", "itemDescription|"+ itemDescription + "|value|" + value);
        TextView textView = new TextView(holder.itemView.getContext());
        textView.setText(itemDescription);
        textView.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT, weight));

        return textView;
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }



}
