/*
 * Plain data holder with an int switch field and a URL string field and no behaviour; @Keep stops
 * code shrinking from removing or renaming it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HornMrnSwitchData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int compressOpenSwitch;
    public String regulation_url;

    static {
        Paladin.record(-6061577900124745344L);
    }

}
