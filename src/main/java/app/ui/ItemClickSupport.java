package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.search.PickerCallback;
import app.search.ProductInfoFragment;

import in.elementto.Model.ProductCollectionResponse;
import in.elementto.R;

/**
 * An {@link ItemClickSupport} attaches a click listener to every child view of a {@link RecyclerView}
 * and forwards item clicks to the registered {@link ItemClickHost}.
 */
public final class ItemClickSupport {

    public final RecyclerView recyclerView;
    public final ClickListener clickListener = new ClickListener();
    public ItemClickHost host;

    /**
     * Instantiates a new instance of {@link ItemClickSupport} and registers it with the
     * provided {@link RecyclerView}
     */
    public ItemClickSupport(RecyclerView recyclerView) {

        // establish relationship between this instance and given RecyclerView
        this.recyclerView = recyclerView;
        // The tag ties this instance to the RecyclerView, so it can be looked up from the view.
        recyclerView.setTag(R.id.item_click_support, this);

        // sets the click listener on every child that gets attached
        final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

                // The listener is only set on children attached while a host exists. Children
                // attached before the host is set get none until they reattach.
                if (host != null) {
                    view.setOnClickListener(clickListener);
                }
            }

            @Override
            public final void onChildViewDetachedFromWindow(View view) {
                // not implemented
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * Delegating implementation of {@link View.OnClickListener}
     * set on every attached child view
     */
    private final class ClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {

            if (host != null) {
                final RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                // resolve the holder's adapter position, -1 when it is not bound
                int position = viewHolder.getAdapterPosition();
                // The host must be a PickerCallback, or any click throws ClassCastException.
                final ProductInfoFragment fragment = ((PickerCallback) host).fragment;
                final ProductCollectionResponse collectionProductsModel = fragment.collectionProductsModel;
                // The position indexes the fragment's product list, so the adapter must show items
                // in that list's order. NO_POSITION (-1) means the holder is not bound to an item,
                // so the click is ignored.
                if (collectionProductsModel != null && position != RecyclerView.NO_POSITION) {
                    fragment.fetchProductById(collectionProductsModel.getProductList().get(position).getProductId());
                }
            }
        }
    }

    /**
     * Receives the item clicks of the {@link RecyclerView}
     */
    public interface ItemClickHost {}
}
