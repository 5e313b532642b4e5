/*
 * Holds the fragment for ItemClickSupport's item-click host role and declares no methods of its
 * own.
 */
package app.search;

import app.ui.ItemClickSupport;

public final class PickerCallback implements ItemClickSupport.ItemClickHost {
    public final ProductInfoFragment fragment;

    public PickerCallback(ProductInfoFragment fragment) {
        this.fragment = fragment;
    }
}
