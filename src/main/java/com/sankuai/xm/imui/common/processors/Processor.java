package com.sankuai.xm.imui.common.processors;

/**
 * One step of the text processing of a message (bbcode, folding, cancel notices, ...): takes the
 * text and gives it back processed.
 */
public interface Processor {
    CharSequence process(CharSequence text);
}
