/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.container;

import android.content.Context;
import android.view.View;

/**
 * Base page adapter. a(Context, a) gives the error view for a page; a, b, c and d are the
 * container's lifecycle calls (created, loading, error shown, destroyed), empty here.
 */
public class g implements e {
    public void a() {
    }

    public void b() {
    }

    public View a(Context context, a page) {
        return null;
    }

    public void c() {
    }

    public void d() {
    }
}
