/*
 * Pairs a tag name with a list of WmProductSpuVo entries as two public fields; @Keep keeps the
 * class from being removed or renamed when code is shrunk.
 */
package com.sankuai.wme.wmproduct.food.foodinfo.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

@Keep
public class WmProductSearchVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String tagName;
    public ArrayList<WmProductSpuVo> spuVos;

    static {
        PaladinResolver.record("e3f8e7c1b528aa37def2ba730128a787");
    }
}
