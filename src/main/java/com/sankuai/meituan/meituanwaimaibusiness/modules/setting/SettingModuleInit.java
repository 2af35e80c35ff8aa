/*
 * Otherwise empty class whose only code registers a tracking value when loaded.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import com.meituan.android.paladin.Paladin;

@SuppressWarnings("EmptyClass")
public final class SettingModuleInit {

    static {
        Paladin.record(6713851384083107783L);
    }
}
