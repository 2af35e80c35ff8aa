package com.meituan.msi.api.common;

import com.meituan.msi.annotations.MsiSupport;

/**
 * The "_mt" part of a request that needs privacy permissions: the scene token the permissions
 * are checked for.
 */
@MsiSupport
public class MtPrivacyParam {

    public String sceneToken;
}
