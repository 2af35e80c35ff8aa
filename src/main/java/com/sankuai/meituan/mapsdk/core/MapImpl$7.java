/*
 * Holds lookup tables that turn enum constants into small case numbers: one for ZoomMode and one
 * for TransformMoveCache.TransformMoveCacheType. Each array is sized by its enum's values() and
 * filled once in the static initializer, indexed by ordinal(). For example, the slot at
 * ZoomMode.AMAP.ordinal() holds 2. Slots never assigned stay 0, which matches none of the listed
 * cases.
 */
package com.sankuai.meituan.mapsdk.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.interfaces.ZoomMode;

public final class MapImpl$7 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexed by ZoomMode ordinal; TENCENT, AMAP and MEITUAN map to 1, 2 and 3 respectively.
     */
    public static final int[] $SwitchMap$com$sankuai$meituan$mapsdk$maps$interfaces$ZoomMode = new int[ZoomMode.values().length];
    public static final int[] $SwitchMap$com$sankuai$meituan$mapsdk$core$TransformMoveCache$TransformMoveCacheType;

    static {
        // Each assignment has its own try. If a constant is missing from the enum at run time,
        // NoSuchFieldError leaves just that slot at 0 and the remaining entries are still filled.
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$interfaces$ZoomMode[ZoomMode.TENCENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$interfaces$ZoomMode[ZoomMode.AMAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$interfaces$ZoomMode[ZoomMode.MEITUAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Allocated here, after the ZoomMode entries, rather than at its declaration. MOVE_CAMERA
        // through CHANGE_TILT get 1 to 5 in the listed order.
        $SwitchMap$com$sankuai$meituan$mapsdk$core$TransformMoveCache$TransformMoveCacheType = new int[TransformMoveCache.TransformMoveCacheType.values().length];
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$core$TransformMoveCache$TransformMoveCacheType[TransformMoveCache.TransformMoveCacheType.MOVE_CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$core$TransformMoveCache$TransformMoveCacheType[TransformMoveCache.TransformMoveCacheType.ANIMATE_CAMERA_DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$core$TransformMoveCache$TransformMoveCacheType[TransformMoveCache.TransformMoveCacheType.ANIMATE_CAMERA_ZOOM_OUT_IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$core$TransformMoveCache$TransformMoveCacheType[TransformMoveCache.TransformMoveCacheType.STOP_ANIMATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$core$TransformMoveCache$TransformMoveCacheType[TransformMoveCache.TransformMoveCacheType.CHANGE_TILT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
