/*
 * Groups a list of WmProductSpuVo entries under one tagName with no logic; @Keep stops the build
 * shrinker from removing or renaming the class.
 */
package com.sankuai.meituan.retail.modules.food.foodinfo.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;

@Keep
public class WmProductSearchVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<WmProductSpuVo> spuVos;
    public String tagName;

    static {
        Paladin.record(1253762893041606449L);
    }
}
