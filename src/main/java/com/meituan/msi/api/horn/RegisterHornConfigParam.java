package com.meituan.msi.api.horn;

import com.meituan.msi.annotations.MsiSupport;

/**
 * registerHorn 入参: the Horn key and optional query parameters (a JSON object).
 */
@MsiSupport
public class RegisterHornConfigParam {
    public String type;
    public Object params;
}
