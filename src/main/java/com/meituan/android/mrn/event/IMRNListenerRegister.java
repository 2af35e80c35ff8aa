package com.meituan.android.mrn.event;

import com.meituan.android.mrn.utils.event.EventSource;

import java.util.Collection;
import java.util.Map;

/**
 * Supplies MRN event listeners from a business module; found through the service loader.
 */
public interface IMRNListenerRegister {

    Collection<EventSource> getListeners();

    Map<String, Object> getListenerMap();
}
