/*
 * Common base for the IM payload models, holding a store id string and an integer send type. Each
 * subclass shown passes the send type through this single constructor, and poiId stays null until
 * assigned.
 */
package com.sankuai.meituan.health.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class HealthIMFlutterBase implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3949177482406892905L);
    }

    public String poiId;
    public int messageSendType;

    public HealthIMFlutterBase(int messageSendType) {
        this.messageSendType = messageSendType;
    }
}
