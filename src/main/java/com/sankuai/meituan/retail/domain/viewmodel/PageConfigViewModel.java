package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.model.ShopConfigResponse;

/**
 * Activity-scoped holder of the product list page's shop config, so the launch controller can post
 * it once loaded and the page can wait for it.
 */
public class PageConfigViewModel extends ViewModel {
    public ShopConfigLiveData shopConfigLiveData;

    public final ShopConfigLiveData getShopConfigLiveData() {
        if (shopConfigLiveData == null) {
            shopConfigLiveData = new ShopConfigLiveData();
        }
        return shopConfigLiveData;
    }

    public static class ShopConfigLiveData extends MutableLiveData<ShopConfigResponse.ShopConfig> {
        /**
         * Delivers the next value (or the current one, if set) to the observer, then removes it.
         */
        public void observeOnce(LifecycleOwner owner, final Observer<ShopConfigResponse.ShopConfig> observer) {
            observe(owner, new Observer<ShopConfigResponse.ShopConfig>() {
                @Override
                public void onChanged(@Nullable ShopConfigResponse.ShopConfig shopConfig) {
                    removeObserver(this);
                    observer.onChanged(shopConfig);
                }
            });
        }
    }
}
