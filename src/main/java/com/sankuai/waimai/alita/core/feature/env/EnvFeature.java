/*
 * Environment feature that only passes the EnvKeys alias to FeatureBase; its static block calls
 * Paladin.record when the class loads.
 */
package com.sankuai.waimai.alita.core.feature.env;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.alita.core.feature.FeatureBase;

public final class EnvFeature extends FeatureBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    static{
        Paladin.record(-7426848192500958957L);
    }

    public EnvFeature() {
        super(EnvKeys.ENV_ALIAS);
    }

}
