package com.lansalix.vadsdk.utils;

/**
 * 旋转角度枚举。
 */
public enum  RotateType {
    /**
     * 不转。
     */
    Rotate0(0),

    /**
     * 旋转90°。
     */
    Rotate90(90),

    /**
     * 旋转180°。
     */
    Rotate180(180),

    /**
     * 旋转270°。
     */
    Rotate270(270);

    /**
     * 旋转的角度。
     */
    public int type;

    /**
     * 旋转角度枚举构造器。
     * @param type 角度值。
     */
    RotateType(int type) {
        // type is the angle in degrees, so Rotate270 stores 270. The field is public and not
        // final.
        this.type = type;
    }
}
