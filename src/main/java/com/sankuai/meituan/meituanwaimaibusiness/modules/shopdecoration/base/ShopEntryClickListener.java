package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.base;

import android.view.View;

/**
 * Click on an entry of the shop decoration home list; the clicked row carries the entry type as
 * its tag.
 */
public interface ShopEntryClickListener {
    void onClick(View view);
}
