/*
 * Serializable base for the IM models here: it holds the message send type, set by the
 * constructor, and a poi id that callers assign directly.
 */
package com.sankuai.waimai.yiyao.im.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class HealthIMFlutterBase implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8817012133737229125L);
    }

    /**
     * 消息发送类型
     */
    public int messageSendType;

    public String poiId;

    public HealthIMFlutterBase(int messageSendType) {
        this.messageSendType = messageSendType;
    }
}
