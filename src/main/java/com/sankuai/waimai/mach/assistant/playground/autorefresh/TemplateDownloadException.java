/*
 * Checked exception carrying the message of a failed or timed-out template download.
 */
package com.sankuai.waimai.mach.assistant.playground.autorefresh;

public class TemplateDownloadException extends Exception {
    public TemplateDownloadException(String s) {
        super(s);
    }
}
