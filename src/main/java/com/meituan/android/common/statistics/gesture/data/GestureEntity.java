package com.meituan.android.common.statistics.gesture.data;

/**
 * One recorded gesture, kept in {@link GestureDataStore} until it is reported.
 */
public class GestureEntity {
}
