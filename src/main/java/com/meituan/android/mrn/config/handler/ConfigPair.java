/*
 * Holds one string key and its value as a config item owned by a parent container of such pairs.
 * The constructor first hands the parent to the base item, then stores both strings in public
 * fields that callers may read directly.
 */
package com.meituan.android.mrn.config.handler;

import com.meituan.android.mrn.utils.config.BaseConfigItem;
import com.meituan.android.mrn.utils.config.ConfigContainer;
import com.meituan.android.mrn.utils.config.ConfigItem;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfigPair extends BaseConfigItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String key;
    public String value;

    static {
        Paladin.record(-7307842699146339458L);
    }

    public ConfigPair(ConfigContainer<ConfigPair> parent, String key, String value) {
        super(parent);
        Object[] objArr = {parent, key, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is installed for this constructor, the call is forwarded to it and the
        // method returns early, so key and value stay null here even though the parent was already
        // set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
            "f275766573f96e2be2edf032eb29e01c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                "f275766573f96e2be2edf032eb29e01c");
            return;
        }
        this.key = key;
        this.value = value;
    }

    private String getKey() {
        return key;
    }

    private String getValue() {
        return value;
    }

    private ConfigPair getPair() {
        return this;
    }

    @Override
    public final ConfigItem self() {
        return this;
    }
}
