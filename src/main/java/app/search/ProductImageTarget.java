/*
 * Takes the bitmap Glide decodes for the product image and shows it with rounded, anti-aliased
 * corners. The corner radius scales with the screen's horizontal density. It does the same work as
 * the inline target in bindProductInfo and is used by clearProductViews.
 */
package app.search;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class ProductImageTarget extends BitmapImageViewTarget {
    public final ProductInfoFragment productInfoFragment;

    @Override
    public final void setResource(Bitmap bitmap) {
        Resources resources = productInfoFragment.context.getResources();
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        // The radius is 6 times xdpi divided by 160, rounded. For example, at 320 xdpi the factor
        // is 2 and the radius is 12.
        roundedDrawable.setCornerRadius(Math.round((productInfoFragment.context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 6));
        roundedDrawable.getPaint().setAntiAlias(true);
        roundedDrawable.invalidateSelf();
        productInfoFragment.productImage.setImageDrawable(roundedDrawable);
    }

    public ProductImageTarget(ProductInfoFragment productInfoFragment, ImageView imageView) {
        super(imageView);
        this.productInfoFragment = productInfoFragment;
    }
}
