/*
 * A ReactViewGroup subtype with no behavior of its own; MCBasicStyleViewManager trims borders only
 * on views of this type.
 */
package com.dianping.maxnative.common.basic

import android.content.Context
import com.facebook.react.views.view.ReactViewGroup
import com.meituan.robust.ChangeQuickRedirect

open class MCBasicStyleView(context: Context) : ReactViewGroup(context){

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
