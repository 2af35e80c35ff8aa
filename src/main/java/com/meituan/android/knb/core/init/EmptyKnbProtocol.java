package com.meituan.android.knb.core.init;

import com.meituan.android.knb.protocol.ErrorInfo2;
import com.meituan.android.knb.protocol.KnbPageData;
import com.meituan.android.paladin.Paladin;

import java.util.Map;

/**
 * KnbProtocol 的空实现, 仅仅是防止初始化失败产生NPE, 内部方法都不要使用
 */
public final class EmptyKnbProtocol implements ErrorInfo2 {
    static {
        Paladin.record(6900510223141086839L);
    }
    /**
     * String getters return "" rather than null, so callers reached before initialization get no
     * null pointer.
     */
    @Override
    public final String a() {
        return "";
    }

    @Override
    public final String b() {
        return "";
    }

    @Override
    public final boolean l() {
        return false;
    }

    @Override
    public final String k() {
        return "";
    }

    @Override
    public final String j() {
        return "";
    }

    @Override
    public final String c() {
        return "";
    }

    @Override
    public final String d() {
        return "";
    }

    @Override
    public final String e() {
        return "";
    }

    @Override
    public final String f() {
        return "";
    }

    @Override
    public final String g() {
        return "";
    }

    /**
     * h() and i() still return null, so callers of these two must check for null.
     */
    @Override
    public final KnbPageData h() {
        return null;
    }

    @Override
    public final Map<String, String> i() {
        return null;
    }
}
