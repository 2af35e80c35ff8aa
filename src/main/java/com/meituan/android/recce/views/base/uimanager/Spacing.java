package com.meituan.android.recce.views.base.uimanager;

import com.facebook.yoga.YogaConstants;

import java.util.Arrays;

/**
 * Nine spacing values (margin, padding, border) indexed by type: LEFT..END, HORIZONTAL, VERTICAL
 * and ALL; get() falls back from an edge to its axis value, then to ALL, then to the default.
 */
public class Spacing {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    public static final int START = 4;
    public static final int END = 5;
    public static final int HORIZONTAL = 6;
    public static final int VERTICAL = 7;
    public static final int ALL = 8;

    private final float[] mSpacing = newFullSpacingArray();
    private final float mDefaultValue;

    public Spacing() {
        this(0);
    }

    public Spacing(float defaultValue) {
        mDefaultValue = defaultValue;
    }

    public boolean set(int spacingType, float value) {
        if (Float.compare(mSpacing[spacingType], value) == 0) {
            return false;
        }
        mSpacing[spacingType] = value;
        return true;
    }

    public float get(int spacingType) {
        float defaultValue = (spacingType == START || spacingType == END) ? YogaConstants.UNDEFINED : mDefaultValue;
        if (spacingType <= BOTTOM && YogaConstants.isUndefined(mSpacing[spacingType])) {
            int axis = (spacingType == LEFT || spacingType == RIGHT) ? HORIZONTAL : VERTICAL;
            if (!YogaConstants.isUndefined(mSpacing[axis])) {
                return mSpacing[axis];
            }
            if (!YogaConstants.isUndefined(mSpacing[ALL])) {
                return mSpacing[ALL];
            }
            return defaultValue;
        }
        return YogaConstants.isUndefined(mSpacing[spacingType]) ? defaultValue : mSpacing[spacingType];
    }

    public float getRaw(int spacingType) {
        return mSpacing[spacingType];
    }

    public void reset() {
        Arrays.fill(mSpacing, YogaConstants.UNDEFINED);
    }

    private static float[] newFullSpacingArray() {
        float[] spacing = new float[ALL + 1];
        Arrays.fill(spacing, YogaConstants.UNDEFINED);
        return spacing;
    }
}
