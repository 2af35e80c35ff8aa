// Stand-in for the platform IM SDK's obfuscated video helper "f" (not the original): its set-up call has nothing to prepare without the SDK's recorder.
package com.meituan.android.ptcommonim.video.utils;

import android.content.Context;

public final class f {

    private f() {
    }

    public static void a(Context context) {
    }
}
