/*
 * Bridges the SDK's remote-config interface to Horn: register subscribes a key with the Wi-Fi
 * extras map and forwards updates to the callback's onChanged, while accessCache reads the locally
 * cached value without subscribing.
 */
package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.spi.model.IHornCallback;

public class HornSpiImpl implements IHornSpi {

    static {
        Paladin.record(6948475703694807652L);
    }

    @Override
    public void register(String key, IHornCallback callback) {
        Horn.register(key, callback::onChanged, WifiHornConfig.buildExtraMap());
    }

    @Override
    public String accessCache(String key) {
        return Horn.accessCache(key);
    }
}
