package com.sankuai.meituan.retail.im.content;

import android.content.Context;
import android.text.SpannableString;

import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * How one kind of message is shown in lists and notifications: as plain text and as styled text.
 */
public interface IMsgDisplay {

    SpannableString toSpannable(Context context, IMMessage message);

    String buildText(Context context, IMMessage message);
}
