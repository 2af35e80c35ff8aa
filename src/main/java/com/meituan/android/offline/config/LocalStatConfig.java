/*
 * Data holder with one list of strings, interceptList, which starts as an empty ArrayList rather
 * than null; @Keep stops code shrinking from removing or renaming the class.
 */
package com.meituan.android.offline.config;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@Keep
public class LocalStatConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> interceptList = new ArrayList<>();

    static {
        Paladin.record(-3771184421882251705L);
    }
}
