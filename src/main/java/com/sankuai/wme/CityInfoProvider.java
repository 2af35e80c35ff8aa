package com.sankuai.wme;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.extern.CityController;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;

/**
 * 城市信息Provider
 */

public final class CityInfoProvider implements CityController {

    static {
        Paladin.record(-897905327803808873L);
    }

    /**
     * The city of the signed-in store, read on every call.
     */
    @Override
    public final long getCityId() {
        return UserCenter2.getCityId();
    }
}
