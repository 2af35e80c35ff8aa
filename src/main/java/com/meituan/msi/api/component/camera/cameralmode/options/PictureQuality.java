package com.meituan.msi.api.component.camera.cameralmode.options;

/**
 * Quality of a taken photo, by the names the page uses; the value is the JPEG quality as a
 * fraction (0.8 is JPEG quality 80).
 */
public enum PictureQuality {
    ORIGINAL("original", 1f),
    HIGH("high", 0.9f),
    NORMAL("normal", 0.8f),
    LOW("low", 0.5f);

    private final String name;
    private final float value;

    PictureQuality(String name, float value) {
        this.name = name;
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    /**
     * An unknown or missing name gives NORMAL.
     */
    public static PictureQuality getPictureQuality(String name) {
        for (PictureQuality quality : values()) {
            if (quality.name.equals(name)) {
                return quality;
            }
        }
        return NORMAL;
    }
}
