/*
 * Builds a sender-name prefix from the sender's name plus a colon, with no style; because
 * createStyle returns null, LabelDecoration.applySpan returns null for this decoration.
 */
package com.sankuai.meituan.retail.im.content.decoration;

import android.content.Context;
import android.text.style.CharacterStyle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * @Description: 发送者名称前缀
 */

public final class SenderNameDecoration extends LabelDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8113316188696992329L);
    }

    @Override
    public final String getLabel(Context context, IMMessage imMessage) {
        // A null message gives an empty label; a null name is concatenated as "null:".
        return imMessage != null ? imMessage.getFromName() + ":" : "";
    }

    @Override
    public final CharacterStyle createStyle() {
        return null;
    }
}
