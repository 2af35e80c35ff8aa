package com.meituan.android.mrn.module;

/** Provides the native modules of one MRN plugin type; handed out by the strategy provider. */
public interface ModuleProvider {
}
