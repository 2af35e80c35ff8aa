/*
 * Applies a group position to the native view. When the position queued by the shadow node arrives
 * as extra data, handleBorderWidthAndRadius zeroes the border widths and corner radii that face
 * neighbouring items. It does this through the inherited ReactViewManager setters with zero
 * values. It ignores extra data of other types and views that are not MCBasicStyleView.
 */
package com.dianping.maxnative.common.basic

import com.dianping.maxnative.utils.ext.BorderRadiusLocationExt
import com.dianping.maxnative.utils.ext.SpacingExt
import com.facebook.react.bridge.DynamicFromObject
import com.facebook.react.views.view.ReactViewBackgroundDrawable
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class MCBasicStyleViewManager : ReactViewManager() {

    override fun updateExtraData(root: ReactViewGroup, extraData: Any?) {
        // The base ReactViewManager handling always runs; the trimming below is added only for a
        // matching view and position.
        super.updateExtraData(root, extraData)
        if (root is MCBasicStyleView && extraData is MCBasicStyleViewPosition) {
            handleBorderWidthAndRadius(root, extraData)
        }
    }

    private fun handleBorderWidthAndRadius(mcView: MCBasicStyleView, position: MCBasicStyleViewPosition) {
        val args = arrayOf<Any?>(mcView, position)
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9fed1c82722f308b69cc3a52010eaa78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9fed1c82722f308b69cc3a52010eaa78")
            return
        }
        // Each index is converted by SpacingExt or BorderRadiusLocationExt into the index the
        // inherited setter expects, and DynamicFromObject(0.0) wraps zero as the setter's dynamic
        // value. Edges and corners not named in a branch are left as styled, and Single leaves all
        // of them as styled.
        when (position) {
            MCBasicStyleViewPosition.Single -> {}
            MCBasicStyleViewPosition.Top -> {
                // 去除底部边框
                setBorderWidth(mcView, SpacingExt.mapSpacingTypeToIndex(3), DynamicFromObject(0.0))
                // 去除左下角圆角
                setBorderRadius(mcView, BorderRadiusLocationExt.toIndex(ReactViewBackgroundDrawable.BorderRadiusLocation.BOTTOM_LEFT), DynamicFromObject(0.0))
                // 去除右下角圆角
                setBorderRadius(mcView, BorderRadiusLocationExt.toIndex(ReactViewBackgroundDrawable.BorderRadiusLocation.BOTTOM_RIGHT), DynamicFromObject(0.0))
            }
            // Middle is the only case that clears all four corners; its left and right edges are
            // left untouched.
            MCBasicStyleViewPosition.Middle -> {
                // 去除顶部边框
                setBorderWidth(mcView, SpacingExt.mapSpacingTypeToIndex(1), DynamicFromObject(0.0))
                // 去除底部边框
                setBorderWidth(mcView, SpacingExt.mapSpacingTypeToIndex(3), DynamicFromObject(0.0))
                // 去除左上角圆角
                setBorderRadius(mcView, BorderRadiusLocationExt.toIndex(ReactViewBackgroundDrawable.BorderRadiusLocation.TOP_LEFT), DynamicFromObject(0.0))
                // 去除右上角圆角
                setBorderRadius(mcView, BorderRadiusLocationExt.toIndex(ReactViewBackgroundDrawable.BorderRadiusLocation.TOP_RIGHT), DynamicFromObject(0.0))
                // 去除左下角圆角
                setBorderRadius(mcView, BorderRadiusLocationExt.toIndex(ReactViewBackgroundDrawable.BorderRadiusLocation.BOTTOM_LEFT), DynamicFromObject(0.0))
                // 去除右下角圆角
                setBorderRadius(mcView, BorderRadiusLocationExt.toIndex(ReactViewBackgroundDrawable.BorderRadiusLocation.BOTTOM_RIGHT), DynamicFromObject(0.0))
            }
            MCBasicStyleViewPosition.Bottom -> {
                // 去除顶部边框
                setBorderWidth(mcView, SpacingExt.mapSpacingTypeToIndex(1), DynamicFromObject(0.0))
                // 去除左上角圆角
                setBorderRadius(mcView, BorderRadiusLocationExt.toIndex(ReactViewBackgroundDrawable.BorderRadiusLocation.TOP_LEFT), DynamicFromObject(0.0))
                // 去除右上角圆角
                setBorderRadius(mcView, BorderRadiusLocationExt.toIndex(ReactViewBackgroundDrawable.BorderRadiusLocation.TOP_RIGHT), DynamicFromObject(0.0))
            }
        }
    }

    companion object {
        /**
         * Shared by all instances and read by each PatchProxy.isSupport check in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
