/*
 * Declares the map UI settings contract on top of MapSettings: show/hide toggles for the logo,
 * zoom controls, compass and scale bar, switches for scroll, zoom, rotate and tilt gestures, and
 * placement codes for the logo and zoom controls. The two position getters are marked with
 * source-only IntDef annotations, so lint checks that their return values come from the matching
 * constant set.
 */
package com.meituan.qcs.android.map.interfaces;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface UiSettings extends MapSettings {
    int LOGO_POSITION_LeFT_BOTTOM = 0;
    int LOGO_POSITION_BOTTOM_CENTER = 1;
    int LOGO_POSITION_RIGHT_BOTTOM = 2;

    /**
     * Zoom positions start at 1, and codes 1 and 2 are also logo codes, so only the LogoPosition
     * or ZoomPosition annotation tells lint which set a value belongs to.
     */
    int ZOOM_POSITION_RIGHT_CENTER = 1;
    int ZOOM_POSITION_RIGHT_BOTTOM = 2;

    void setLogoPosition(int position);

    void setLogoEnabled(boolean enabled);

    boolean isLogoEnabled();

    void setZoomPosition(int position);

    void setZoomEnabled(boolean enabled);

    boolean isZoomEnabled();

    void setCompassEnabled(boolean enabled);

    boolean isCompassEnabled();

    void setScaleControlsEnabled(boolean enabled);

    boolean isScaleControlsEnabled();

    @UiSettings.LogoPosition
    int getLogoPosition();

    void setRotateGesturesEnabled(boolean enabled);

    @UiSettings.ZoomPosition
    int getZoomPosition();

    void setTiltGesturesEnabled(boolean enabled);

    void setScrollGesturesEnabled(boolean enabled);

    boolean isScrollGesturesEnabled();

    void setZoomGesturesEnabled(boolean enabled);

    boolean isZoomGesturesEnabled();

    void setRotateGesturesEnabledFlag(boolean enabled);

    boolean isRotateGesturesEnabled();

    void setTiltGesturesEnabledFlag(boolean enabled);

    boolean isTiltGesturesEnabled();

    boolean isIndoorSwitchEnabled();

    /**
     * SOURCE retention keeps these annotations for lint only; they are dropped from the compiled
     * class, so nothing checks the values at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LOGO_POSITION_LeFT_BOTTOM, LOGO_POSITION_BOTTOM_CENTER, LOGO_POSITION_RIGHT_BOTTOM})
    @interface LogoPosition {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ZOOM_POSITION_RIGHT_CENTER, ZOOM_POSITION_RIGHT_BOTTOM})
    @interface ZoomPosition {
    }
}
