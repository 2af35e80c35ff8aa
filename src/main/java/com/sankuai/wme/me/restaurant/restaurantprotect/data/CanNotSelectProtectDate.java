/*
 * Carries the response of requestCanNotSelectDates: five lists of Long values grouped by state,
 * plus two String-keyed maps of Long values. Every collection is created empty, so a fresh
 * instance holds empty containers rather than null.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public class CanNotSelectProtectDate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<Long> effective = new ArrayList<>();
    public ArrayList<Long> unEffective = new ArrayList<>();
    public ArrayList<Long> inAudit = new ArrayList<>();
    public ArrayList<Long> overdue = new ArrayList<>();
    public ArrayList<Long> give = new ArrayList<>();

    public HashMap<String, Long> notSelectDateCache = new HashMap<>();
    public HashMap<String, Long> giveCache = new HashMap<>();

    static{
        b.a("b506fff1ac4f9f03a4c7c67a713fa765");
    }
}
