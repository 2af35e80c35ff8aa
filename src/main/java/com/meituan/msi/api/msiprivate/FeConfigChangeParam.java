package com.meituan.msi.api.msiprivate;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Parameter of registerMsiFeConfigChange / getMsiFeConfigSync: the MSI front-end version (a
 * number as a string) that decides which field-report configs apply.
 */
@MsiSupport
public class FeConfigChangeParam {
    public String msiFeVersion;
}
