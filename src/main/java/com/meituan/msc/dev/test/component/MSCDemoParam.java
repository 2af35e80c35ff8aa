/*
 * Property bean for the mscSinkModeDemoView component, holding one name.
 */
package com.meituan.msc.dev.test.component;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class MSCDemoParam {
    public String name;
}
