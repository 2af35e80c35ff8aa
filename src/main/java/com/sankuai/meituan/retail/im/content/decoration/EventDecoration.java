/*
 * Supplies the event prefix label: getLabel returns the event string resource when MsgUtils
 * reports an event message and an empty string otherwise, and createStyle colors the label with
 * the warning color rather than the red used by the mention and complaint labels. Each of the two
 * methods has its own Robust PatchProxy guard.
 */
package com.sankuai.meituan.retail.im.content.decoration;

import android.content.Context;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class EventDecoration extends LabelDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-192865491114636933L);
    }

    @Override
    public final String getLabel(Context context, IMMessage imMessage) {
        Object[] args = {context, imMessage};
        // If a patch is registered, its label is returned as is and the event check below does not
        // run.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                "6664612aff232e4ada17a96a7af36fa9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this,
                changeQuickRedirect, false, "6664612aff232e4ada17a96a7af36fa9");
        }
        return MsgUtils.isEventMessage(imMessage) ? TextResources.getString(R.string.retail_im_label_event) : "";
    }

    @Override
    public final CharacterStyle createStyle() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                "02d085bd41176f08c71769cda068bbec", 4611686018427387904L)) {
            return (CharacterStyle) PatchProxy.accessDispatch(args, this, changeQuickRedirect,
                false, "02d085bd41176f08c71769cda068bbec");
        }
        // A new span object is built on every call, so each caller gets its own instance.
        return new ForegroundColorSpan(TextResources.getColor(R.color.retail_im_warning_color));
    }
}
