/*
 * Builds each carousel page as a full-size ImageView. An optional binder loads the item's string
 * into the view, and a click handler reports the item index. The view is added to the container
 * and returned as its own key, which is what the parent adapter's view matching and removal depend
 * on.
 */
package com.ixvoza.roodesign.widgets.carousel;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class CarouselImageAdapter extends CarouselPageAdapter<String> {
    /**
     * Left and right padding in pixels applied to every page image; top and bottom stay zero.
     */
    private static final int itemPadding = 20;

    private RooCarouselView.ItemBinder itemBinder;
    private RooCarouselView.ItemClickListener itemClickListener;

    /**
     * @param items Carousel items.
     */
    public CarouselImageAdapter(@Nullable List<String> items, @Nullable RooCarouselView.ItemBinder itemBinder,
                                @Nullable RooCarouselView.ItemClickListener itemClickListener) {
        super(items);
        this.itemBinder = itemBinder;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        int realCount = getCount();
        if (realCount <= 0) {
            return super.instantiateItem(container, position);
        }

        // Maps the pager position into the item list, e.g. position 7 with 5 items gives index 2;
        // that index is used both for binding and for the click callback.
        final int newPosition = position % realCount;

        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setPadding(itemPadding, 0, itemPadding, 0);
        // Bind data
        if (itemBinder != null) {
            itemBinder.bind(imageView, items.get(newPosition));
        }
        // The listener field is checked at click time, and the reported index refers to the list
        // as held, which after wrapForLoop includes the two added end copies.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick((ImageView) v, newPosition);
                }
            }
        });

        //添加view到container
        container.addView(imageView);
        //返回IMG显示
        return imageView;
    }
}
