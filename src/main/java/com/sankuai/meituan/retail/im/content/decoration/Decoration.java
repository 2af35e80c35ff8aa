package com.sankuai.meituan.retail.im.content.decoration;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.style.CharacterStyle;

import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * @Description: decoration是对消息内容需要装饰的前缀
 */

public interface Decoration {
    /**
     * 根据消息内容给出展示文本, 如果不需要展示使用空字符串
     */
    @NonNull
    String getLabel(Context context, IMMessage imMessage);

    /**
     * text 样式
     */
    CharacterStyle createStyle();

}
