/*
 * Serializable pair of a group number and an info string that describes a gray-release status; it
 * holds no logic.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 灰度状态 双向信息
 */
@Keep
public class IMNewGrayKeysStatus implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int group;
    public String info;

    static {
        Paladin.record(6206973054700763711L);
    }
}
