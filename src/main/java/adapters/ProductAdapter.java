/*
 * Binds a list of product collection items to RecyclerView rows, one row per list entry.
 * onCreateViewHolder inflates the product row layout and keeps its four text views in a
 * ProductViewHolder. onBindViewHolder copies the collection name, product name, cost and stock
 * quantity of the item at the position into them.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.elementto.R;
import in.elementto.Model.ProductCollectionResponse;

import java.util.ArrayList;

public final class ProductAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; the item count and every bind read this list directly.
     */
    public final ArrayList<ProductCollectionResponse.ProductCollectionItem> products;
    public final LayoutInflater inflater;

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView collectionView;
        public final TextView costView;
        public final TextView productNameView;
        public final TextView stockQtyView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.collectionView = itemView.findViewById(R.id.product_collection);
            this.productNameView = itemView.findViewById(R.id.product_productName);
            this.costView = itemView.findViewById(R.id.product_cost);
            this.stockQtyView = itemView.findViewById(R.id.product_stockQty);
        }
    }

    public ProductAdapter(Context context, ArrayList<ProductCollectionResponse.ProductCollectionItem> products) {
        this.products = products;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns ProductViewHolder instances.
        ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
        ProductCollectionResponse.ProductCollectionItem productCollectionItem = this.products.get(position);
        // All four fields are set on every bind, so a reused row keeps no text from the item it
        // showed before.
        productViewHolder.collectionView.setText(productCollectionItem.getCollectionName());
        productViewHolder.productNameView.setText(productCollectionItem.getProductName());
        productViewHolder.costView.setText(productCollectionItem.getCost());
        productViewHolder.stockQtyView.setText(productCollectionItem.getStockQty());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        return new ProductViewHolder(this.inflater.inflate(R.layout.product_list_layout, recyclerView, false));
    }
}
