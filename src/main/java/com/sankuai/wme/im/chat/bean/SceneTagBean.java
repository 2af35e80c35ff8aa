/*
 * Wraps a single sceneTag string, which is null until assigned. @Keep stops code shrinking from
 * removing or renaming the class and its field.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SceneTagBean {

    static {
        Paladin.record(-2935854782264403082L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public String sceneTag;
}
