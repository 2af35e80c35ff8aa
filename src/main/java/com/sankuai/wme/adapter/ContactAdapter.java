package com.sankuai.wme.adapter;

/**
 * Adapter-module family of the "contact someone" features (IContactBd, ILogistics) that
 * AdapterManager serves. Written for the build; no caller uses a member of its own.
 */
public interface ContactAdapter extends AdapterModule {
}
