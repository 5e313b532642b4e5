package app.search;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads the product image as a rounded drawable. Both this class and bindProductInfo scale a
 * radius of 6 by xdpi / 160.
 */
public final class ProductImageTarget extends d2.b_2 {
    public final ProductInfoFragment productInfoFragment;

    @Override
    public final void l(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        ProductInfoFragment productInfoFragment = this.productInfoFragment;
        Resources resources = productInfoFragment.context.getResources();
        c0.c_2 circleDrawable = new c0.c_2(resources, bitmap);
        circleDrawable.b(Math.round((productInfoFragment.context.getResources().getDisplayMetrics().xdpi / 160.0f) * 6));
        circleDrawable.d.setAntiAlias(true);
        circleDrawable.invalidateSelf();
        productInfoFragment.productImage.setImageDrawable(circleDrawable);
    }

    public ProductImageTarget(ProductInfoFragment productInfoFragment, ImageView imageView) {
        super(imageView);
        this.productInfoFragment = productInfoFragment;
    }
}
