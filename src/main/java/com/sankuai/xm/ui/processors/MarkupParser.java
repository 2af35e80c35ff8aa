package com.sankuai.xm.ui.processors;

import android.content.Context;

import com.sankuai.xm.chatkit.msg.processor.text.LinkProcessor;
import com.sankuai.xm.ui.sendpanel.SmileysCenter;

/**
 * The text parser of the IM kit's message views: links first, then the kit's small smileys
 * (those of {@link SmileysCenter}).
 */
public class MarkupParser extends com.sankuai.xm.chatkit.msg.processor.text.MarkupParser {

    public MarkupParser(Context context) {
        super(context, new LinkProcessor(), SmileysCenter.get(context).getSmallSmileyCombinationParser());
    }

    /**
     * A parser for the context; each caller gets its own, so its link color and underline stay
     * its own.
     */
    public static MarkupParser getInstance(Context context) {
        return new MarkupParser(context);
    }
}
