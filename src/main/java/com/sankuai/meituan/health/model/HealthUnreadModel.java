/*
 * Serializable pair of a numeric store id and its unread message count, with no logic of its own.
 */
package com.sankuai.meituan.health.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class HealthUnreadModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6899227612625689401L);
    }

    public long poiId;
    public int unreadNum;
}
