/*
 * Extends ShareBeanProvider with a dispatch method and an accept method for each of ShareExtData
 * and SelectShareData, four abstract methods in all.
 */
package com.sankuai.android.share.interfaces;

import com.sankuai.android.share.bean.SelectShareData;
import com.sankuai.android.share.bean.ShareExtData;

public abstract interface ShareDataListener extends ShareBeanProvider {
    public abstract void dispatchShareExtData(ShareExtData shareExtData);

    public abstract void dispatchSelectShareData(SelectShareData selectShareData);

    public abstract void acceptShareExtData(ShareExtData shareExtData);

    public abstract void acceptSelectShareData(SelectShareData selectShareData);
}
