/*
 * Declares read access to the user's name, phone number, avatar URL and shop id, plus a callback
 * listener setter.
 */
package com.sankuai.wme.adapter.setting;

import com.sankuai.wme.adapter.AdapterModule;
import com.sankuai.wme.adapter.KnbCallbackListener;

public interface IUserCenter extends AdapterModule {
    String getUserName();

    String getPhone();

    String getAvatarUrl();

    String getShopId();

    void setListener(KnbCallbackListener listener);
}
