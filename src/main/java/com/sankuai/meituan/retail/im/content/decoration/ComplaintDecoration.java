/*
 * Supplies the complaint prefix: getLabel returns the complaint string resource only when MsgUtils
 * classifies the message as a complaint, and an empty string otherwise, while createStyle colors
 * that label with the same red resource used by AtLabelDecoration.
 */
package com.sankuai.meituan.retail.im.content.decoration;

import android.content.Context;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class ComplaintDecoration extends LabelDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6993669035691627699L);
    }

    @Override
    public final String getLabel(Context context, IMMessage imMessage) {
        return MsgUtils.isComplaintMessage(imMessage) ? TextResources.getString(R.string.retail_im_label_complaint) : "";
    }

    @Override
    public final CharacterStyle createStyle() {
        return new ForegroundColorSpan(TextResources.getColor(R.color.retail_im_base_color_D04843));
    }
}
