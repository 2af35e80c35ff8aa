package com.sankuai.wme.remoteassistance.service;

/**
 * Marks a page of remote assistance itself (call, room, comment pages): when resumed it is not
 * recorded as the current activity, so dialogs and keyboard work stay on the host page.
 */
public interface KeyboardIgnorable {
}
