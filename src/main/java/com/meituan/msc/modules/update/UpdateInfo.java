package com.meituan.msc.modules.update;

/**
 * The update state of the app a runtime runs (which packages are to be fetched or were updated).
 */
public class UpdateInfo {
}
