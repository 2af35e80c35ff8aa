package com.meituan.msi.bean;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Parameter of a call that takes none.
 */
@MsiSupport
public final class EmptyParam {

    public static final EmptyParam INSTANCE = new EmptyParam();
}
