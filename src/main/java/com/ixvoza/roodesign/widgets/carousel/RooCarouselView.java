package com.ixvoza.roodesign.widgets.carousel;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of images, one page per url. Loading an image into its page is left to the ItemBinder,
 * and taps on a page go to the ItemClickListener with the page's index in the url list.
 */
public class RooCarouselView extends ViewPager {

    /** Loads the url into the page's image view. */
    public interface ItemBinder {
        void bind(ImageView imageView, String url);
    }

    /** Told which page was tapped. */
    public interface ItemClickListener {
        void onItemClick(ImageView imageView, int position);
    }

    public RooCarouselView(Context context) {
        super(context);
    }

    public RooCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows one page per url, from the first; a null list shows no page.
     */
    public void setCarouselUrls(List<String> urls, ItemBinder itemBinder, ItemClickListener itemClickListener) {
        List<String> items = urls == null ? new ArrayList<String>() : new ArrayList<>(urls);
        setAdapter(new CarouselImageAdapter(items, itemBinder, itemClickListener));
    }
}
