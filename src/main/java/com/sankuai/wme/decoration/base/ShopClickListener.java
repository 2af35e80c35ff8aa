package com.sankuai.wme.decoration.base;

import android.view.View;

/**
 * Click on a shop-decoration entry; the clicked item view carries the entry type as its tag.
 */
public interface ShopClickListener {
    void onClick(View view);
}
