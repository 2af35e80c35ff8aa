/*
 * Serializable pair of a FlutterImageData list and an int currentIndex, carried together in one
 * object.
 */
package com.sankuai.meituan.retail.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class FlutterImageTransferData implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2446720504488319776L);
    }

    public List<FlutterImageData> pics;

    public int currentIndex;
}
