/*
 * Checked exception carrying the message of a failed template unpack.
 */
package com.sankuai.waimai.mach.assistant.playground.autorefresh;

public class TemplateConvertException extends Exception {
    public TemplateConvertException(String s) {
        super(s);
    }
}
