/*
 * Adapts SmileyParser to the Processor chain by passing the whole text to addSmileySpans and
 * returning its result unchanged.
 */
package com.sankuai.xm.chatkit.msg.processor.text;

import com.sankuai.xm.chatkit.panel.SmileyParser;

/**
 * 表情解析
 */
public class SmileyProcessor implements Processor {
    private SmileyParser smileyParser;

    public SmileyProcessor(SmileyParser smileyParser) {
        this.smileyParser = smileyParser;
    }

    @Override
    public CharSequence process(CharSequence text) {
        return smileyParser.addSmileySpans(text);
    }

    public SmileyParser getSmileyParser() {
        return smileyParser;
    }
}
