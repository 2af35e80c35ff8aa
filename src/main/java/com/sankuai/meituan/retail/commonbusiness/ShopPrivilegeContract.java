/*
 * Groups the presenter and view interfaces for the shop privilege banner: the view exposes its
 * lifecycle and expiry text and switches panels, while the presenter handles closing and enabling.
 */
package com.sankuai.meituan.retail.commonbusiness;

import rx.functions.Action1;

public interface ShopPrivilegeContract {

    public interface Presenter {
        void requestClose(Action1<Boolean> callback);

        void setPrivilegeEnabled(boolean enabled);
    }

    public interface View2 {
        android.arch.lifecycle.LifecycleOwner getLifecycle();

        String getExpireDate();

        void hideAll();

        void showExpireDate(String str);

        void showOutDate(int i);
    }
}
