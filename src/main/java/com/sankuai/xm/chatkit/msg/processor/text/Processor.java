package com.sankuai.xm.chatkit.msg.processor.text;

/**
 * One step of the text parsing of a message: takes the text and gives it back with its spans
 * (links, smileys, ...) added.
 */
public interface Processor {
    CharSequence process(CharSequence text);
}
