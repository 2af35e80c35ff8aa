/*
 * Holds two group identifier strings as shared constants.
 */
package com.meituan.msc.common.constant;

public final class GroupConstants {

    public static final String groupIdFirst = "c_group_fv80awch";

    public static final String groupIdSecond = "c_group_ynsk9teh";
}
