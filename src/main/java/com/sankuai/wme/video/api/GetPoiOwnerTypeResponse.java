/*
 * Response for the owner-type lookup, whose data is a raw String; the annotation suppresses the
 * lint check named SerializableCheck for this class.
 */
package com.sankuai.wme.video.api;

import android.annotation.SuppressLint;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

@SuppressLint("SerializableCheck")
public class GetPoiOwnerTypeResponse extends BaseResponse<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(934057922457654295L);
    }
}
