// Stand-in for the FreeReflection library (relocated into the weaver's dev tracer; not the original): no hidden-API
// unsealing is done, so unseal always reports failure.
package com.meituan.android.common.weaver.dev.tracer.reflection;

import android.content.Context;

public class Reflection {

    /** @return 0 when hidden APIs were unsealed; always -1 here. */
    public static int unseal(Context context) {
        return -1;
    }
}
