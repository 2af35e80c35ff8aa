/*
 * One font entry from the font library list, holding its name and link URL.
 */
package com.sankuai.wme.font;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class FontEntity {
    static {
        Paladin.record(-3994248314465468156L);
    }

    public String name; //字体名

    public String url;  //字体链接
}
