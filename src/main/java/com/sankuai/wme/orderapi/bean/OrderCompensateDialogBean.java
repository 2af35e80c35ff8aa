/*
 * Holds a dialog title and its content lines with no behavior; @Keep stops code shrinking from
 * removing the class.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class OrderCompensateDialogBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8117215453868377149L);
    }

    public String title;
    public List<String> contents;
}
