/*
 * Serializable pair of an operation type and its list of sub-operation type codes. The fixed
 * serialVersionUID keeps earlier serialized instances readable after the class is recompiled.
 */
package com.sankuai.wme.push.vo;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class RecmdOperation implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7451004656326484349L);
    }
    public static final long serialVersionUID = 6904440576073041424L;


    public int operationType;
    public ArrayList<Integer> subOperationType;
}
