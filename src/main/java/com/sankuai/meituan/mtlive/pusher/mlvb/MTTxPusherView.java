/*
 * Subclass of MTLivePusherView that only forwards the code-only and XML-inflation view
 * constructors to the superclass and adds no behavior of its own.
 */
package com.sankuai.meituan.mtlive.pusher.mlvb;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtlive.pusher.library.MTLivePusherView;

public class MTTxPusherView extends MTLivePusherView {
    /**
     * Patch hook field. It is unused by the constructors shown here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("9f2bc7bddbdb47617754fa96380769c9");
    }

    /**
     * Constructor for creating the view from code. All setup is left to MTLivePusherView.
     */
    public MTTxPusherView(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from a layout, passing the XML attributes through
     * unchanged.
     */
    public MTTxPusherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
