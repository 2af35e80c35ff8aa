/*
 * Feeds a ViewPager with one ImageView per banner item, and makes the pager seem endless when
 * there are two or more items. In that case getCount reports Integer.MAX_VALUE, and
 * instantiateItem folds each pager position back onto the item list by modulo before
 * createItemView inflates and pads the image. Image loading and click handling go through the
 * BannerCallback. With no callback, pages show the bare inflated layout and ignore taps. Each
 * page's view is also its pager key, which isViewFromObject and destroyItem rely on.
 */
package com.meituan.android.paybase.widgets.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPagerAdapter<T extends BannerView.BannerImage> extends PagerAdapter {

    /**
     * hot patch redirect hook
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.record("5ce91f3b427a5d565d6dfa756caf1e8f");
    }


    private int paddingLeft;
    private int paddingRight;
    private Context context;
    private BannerView.BannerCallback<T> listener;
    /**
     * Never null: a null list passed to the constructor is replaced by an empty one, while a
     * non-null list is kept by reference, not copied.
     */
    private List<T> items;

    public BannerViewPagerAdapter(Context context, List<T> items, BannerView.BannerCallback<T> listener, int paddingLeft, int paddingRight) {
        Object[] objArr = {context, items, listener, Integer.valueOf(paddingLeft), Integer.valueOf(paddingRight)};
        // When a hot patch is installed for this constructor, the dispatched call runs instead and
        // the fields below stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2af6f2bf39f05e6d5f129c25107f2d6a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2af6f2bf39f05e6d5f129c25107f2d6a");
            return;
        }
        this.context = context;
        this.listener = listener;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "978cf610716d0e4dec186e14793ade84", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "978cf610716d0e4dec186e14793ade84")).intValue();
        }
        // a single item does not loop; more than one scrolls endlessly
        if (items.size() <= 1) {
            return items.size();
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Object[] objArr = {container, Integer.valueOf(position)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "114b7cf535d947e3ac839d325948eda8", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "114b7cf535d947e3ac839d325948eda8");
        }
        // Maps the virtual position onto a real item; with 3 items, position 7 gives 7 % 3 = 1.
        // This relies on getCount returning 0 for an empty list, since a zero divisor here would
        // throw ArithmeticException.
        int newPosition = position % getDataCount();
        View itemView = createItemView(newPosition);
        container.addView(itemView);
        // The view itself is returned as the page key, so isViewFromObject can compare by identity
        // and destroyItem can cast it back to a View.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Object[] objArr = {container, Integer.valueOf(position), object};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7d970cb720ba56334a02a2e0094e4f8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7d970cb720ba56334a02a2e0094e4f8c");
            return;
        }
        container.removeView((View) object);
    }

    public final int getDataCount() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "01d4ecbab104cf4c09a652336a69e1a3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "01d4ecbab104cf4c09a652336a69e1a3")).intValue();
        }
        return items.size();
    }

    private View createItemView(final int position) {
        Object[] objArr = {Integer.valueOf(position)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a6eb9fa5e6fe571fc94de79ce9ebbf6e", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a6eb9fa5e6fe571fc94de79ce9ebbf6e");
        }
        ImageView imageView = (ImageView) View.inflate(context, PaladinResolver.resolve(R.layout.paybase__banner_item_image), null);
        // Top and bottom padding are forced to 0; only the configured left and right insets are
        // applied.
        imageView.setPadding(paddingLeft, 0, paddingRight, 0);
        // position is already the folded data index, so the callbacks below receive the item's
        // index in the list, not the pager position.
        final T bannerItem = items.get(position);
        if (listener != null) {
            listener.loadImage(imageView, bannerItem.getImgUrl());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(bannerItem, position, v);
                }
            });
            // Returning true consumes the long press, so releasing the finger does not also fire
            // the click listener.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(bannerItem, position);
                    return true;
                }
            });
        }
        return imageView;
    }

    /**
     * Forwards a tap to the callback's onItemClick with the data index; createItemView wires this
     * up only when a listener is present.
     */
    public final void onItemClicked(BannerView.BannerImage bannerItem, int position, View v) {
        Object[] objArr = {bannerItem, Integer.valueOf(position), v};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "33635a89f590960a489466a5d78b8d16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "33635a89f590960a489466a5d78b8d16");
            return;
        }
        ((BannerView.BannerCallback) listener).onItemClick(bannerItem, position);
    }
}
