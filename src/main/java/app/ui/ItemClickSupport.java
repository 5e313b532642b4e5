package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.search.PickerCallback;
import app.search.StockSearchFragment;

import in.elementto.Model.ProductCollectionResponse;
import in.elementto.R;

import java.util.ArrayList;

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

        // long click listener that is created but never registered
        new View.OnLongClickListener() {

            @Override
            public final boolean onLongClick(View view) {
                return false;
            }
        };

        // establish relationship between this instance and given RecyclerView
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, this);

        // sets the click listener on every child that gets attached
        final RecyclerView.n_2 attachListener = new RecyclerView.n_2() {

            @Override
            public void a(View view) {

                if (host != null) {
                    view.setOnClickListener(clickListener);
                }
            }

            @Override
            public final void b() {
                // not implemented
            }
        };
        if (recyclerView.K == null) {
            recyclerView.K = new ArrayList<>();
        }
        recyclerView.K.add(attachListener);
    }

    /**
     * Delegating implementation of {@link View.OnClickListener}
     * set on every attached child view
     */
    private final class ClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {

            if (host != null) {
                final RecyclerView.b0_2 viewHolder = recyclerView.J(view);
                final ItemClickHost clickHost = host;
                // resolve the holder's adapter position, -1 when it is not bound
                final RecyclerView.d bindingAdapter = viewHolder.s;
                int position = -1;
                if (bindingAdapter != null) {
                    final RecyclerView owner = viewHolder.r;
                    if (owner != null) {
                        final RecyclerView.d adapter = owner.getAdapter();
                        if (adapter != null) {
                            final int adapterPosition = viewHolder.r.H(viewHolder);
                            if (adapterPosition != -1 && viewHolder.s == adapter) {
                                position = adapterPosition;
                            }
                        }
                    }
                }
                final StockSearchFragment fragment = ((PickerCallback) clickHost).fragment;
                final ProductCollectionResponse dealerModel = fragment.dealerModel;
                if (dealerModel != null) {
                    fragment.fetchProductById(((ProductCollectionResponse.ProductCollectionItem) dealerModel.getProductList().get(position)).getProductId());
                }
            }
        }
    }

    /**
     * Receives the item clicks of the {@link RecyclerView}
     */
    public interface ItemClickHost {}
}
