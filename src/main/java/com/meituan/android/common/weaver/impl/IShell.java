package com.meituan.android.common.weaver.impl;

import com.meituan.android.common.weaver.impl.natives.INativeEnd;
import com.meituan.android.common.weaver.impl.natives.matchers.AbstractViewMatcher;

import java.util.List;

/**
 * What the host app adds to the first-screen checks: extra view matchers (maps, MRN views ...) and
 * the MRN root finder.
 */
public interface IShell {

    /** Matchers to use besides the image and text ones; nativeEnd is told when their views finish. */
    List<AbstractViewMatcher> additionalViewMatcher(INativeEnd nativeEnd);

    /** A matcher that also implements {@link IMRNFinder}, or null. */
    AbstractViewMatcher newMRNRootFinder();
}
