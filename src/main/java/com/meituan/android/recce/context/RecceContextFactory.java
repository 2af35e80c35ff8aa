package com.meituan.android.recce.context;

import android.content.Context;

/**
 * RecceContextFactory
 * <p>
 * Factory that creates a {@link RecceContext2} from a {@link RecceContext3}.
 */
public interface RecceContextFactory<T extends RecceContext2> {
    /**
     * Implementations derive a T from the given RecceContext3 and Android context.
     */
    T create(Context context, RecceContext3 recceContext);
}
