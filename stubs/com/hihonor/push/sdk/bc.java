// Stand-in for the Honor push SDK's init config (the SDK is not served by any registry; not the original): the context and the auto-init flag.
package com.hihonor.push.sdk;

import android.content.Context;

public final class bc {
    public Context a;
    public boolean b;
}
