package com.meituan.android.mrn.utils.event;

/** A listener that belongs to a named group of MRN events. */
public interface EventSource {
    String getEventGroup();
}
