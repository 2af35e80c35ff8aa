// Stand-in for the UUID SDK's listener (outside SDK not in the tree, not the original): told the install's UUID once it is known.
package com.meituan.uuid;

import android.content.Context;

public interface UUIDListener {
    void notify(Context context, String uuid);
}
