package com.meituan.msi.bean;

import com.meituan.msi.context.MsiContext;

/**
 * The call handle under the name the adapter classes cast it to; every {@link MsiCallback} is one.
 */
public interface ApiContext extends MsiContext {
}
