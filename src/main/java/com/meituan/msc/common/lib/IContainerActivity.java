package com.meituan.msc.common.lib;

/**
 * Marks an activity that hosts MSC pages (a mini-program container).
 */
public interface IContainerActivity {
}
