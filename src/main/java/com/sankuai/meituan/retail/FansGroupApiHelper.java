package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The fans group requests; their bodies are inlined at the callers, which check this class's
 * patch hook before sending.
 */
public final class FansGroupApiHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final FansGroupApiHelper INSTANCE = new FansGroupApiHelper();

    public static FansGroupApiHelper getInstance() {
        return INSTANCE;
    }
}
