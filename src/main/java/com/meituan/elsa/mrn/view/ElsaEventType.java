package com.meituan.elsa.mrn.view;

/**
 * Events the Elsa effect view sends to JS; each constant's name is its JS event name. Written for
 * the build from its callers: no version of it exists in the tree.
 */
public enum ElsaEventType {
    onResourceLoadSuccess,
    onResourceLoadFail,
    onPicLoadSuccess,
    onPicLoadFail;

    public String getJSEventName() {
        return name();
    }
}
