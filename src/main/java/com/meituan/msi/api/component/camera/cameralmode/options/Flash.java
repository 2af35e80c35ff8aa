package com.meituan.msi.api.component.camera.cameralmode.options;

/**
 * Flash mode of the camera, by the names the page uses ("auto", "on", "off", "torch").
 */
public enum Flash {
    OFF(0),
    ON(1),
    TORCH(2),
    AUTO(3);

    private final int value;

    Flash(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown or missing name gives AUTO, the component's default.
     */
    public static Flash getFlash(String name) {
        if ("on".equals(name)) {
            return ON;
        }
        if ("off".equals(name)) {
            return OFF;
        }
        if ("torch".equals(name)) {
            return TORCH;
        }
        return AUTO;
    }
}
