/*
 * Lists stock records in a RecyclerView, one row per item in the list passed to the constructor.
 * onCreateViewHolder inflates the stock card layout and stores its lot number, good, available and
 * reserved quantity, and unit views in a StockCardViewHolder. onBindViewHolder then copies the
 * matching fields of the item at the position into those views.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.elementto.Model.StockResponse;
import in.elementto.R;

import java.util.ArrayList;

public final class StockAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given, not copied; size and binding both read it directly.
     */
    public final ArrayList<StockResponse.StockItem> stockCards;
    public final LayoutInflater inflater;

    public final class StockCardViewHolder extends RecyclerView.ViewHolder {
        public final TextView lotNoView;
        public final TextView avlQuantityView;
        public final TextView goodQuantityView;
        public final TextView resQuantityView;
        public final TextView unitView;

        /**
         * Views are resolved once per inflated row and reused each time RecyclerView rebinds that
         * row to another position.
         */
        public StockCardViewHolder(View itemView) {
            super(itemView);
            this.goodQuantityView = itemView.findViewById(R.id.stockCard_goodQuantity);
            this.resQuantityView = itemView.findViewById(R.id.stockCard_resQuantity);
            this.lotNoView = itemView.findViewById(R.id.stockCard_lotNo);
            this.avlQuantityView = itemView.findViewById(R.id.stockCard_avlQuantity);
            this.unitView = itemView.findViewById(R.id.stockCard_unit);
        }
    }

    public StockAdapter(Context context, ArrayList<StockResponse.StockItem> stockCards) {
        this.stockCards = stockCards;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return this.stockCards.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holds because onCreateViewHolder returns only StockCardViewHolder instances.
        StockCardViewHolder stockCardViewHolder = (StockCardViewHolder) viewHolder;
        StockResponse.StockItem stockItem = this.stockCards.get(position);
        // Every field is set on every bind, so a reused row never keeps text from the item it
        // showed before.
        stockCardViewHolder.lotNoView.setText(stockItem.getLotNo());
        stockCardViewHolder.goodQuantityView.setText(stockItem.getGoodQuantity());
        stockCardViewHolder.avlQuantityView.setText(stockItem.getAvlQuantity());
        stockCardViewHolder.resQuantityView.setText(stockItem.getResQuantity());
        stockCardViewHolder.unitView.setText(stockItem.getUnit());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The viewType argument is ignored, so all rows share one layout.
        return new StockCardViewHolder(this.inflater.inflate(R.layout.stock_card_layout, recyclerView, false));
    }
}
