/*
 * Response model pairing a status code and message with a list of cases, each holding an API path,
 * a numeric mock-data id and the mock payload kept as a string.
 */
package com.meituan.android.uitool.biz.mock2;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class MockCaseData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3129587659546851773L);
    }

    public int code;
    public String message;
    public List<Case> data;

    @Keep
    public static class Case {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String APIPath;
        public int mockDataID;
        public String mockData;

    }
}
