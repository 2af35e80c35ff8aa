package com.meituan.mtmap.rendersdk.style.layer;

import com.meituan.android.paladin.b;

/**
 * CustomDrawParameters contains camera state and view parameters that can be useful while drawing custom layer content.
 */
public class CustomDrawParameters {
    static {
        // Runs once, when the class is first loaded. The fields below have no defaults beyond
        // Java's own: the doubles start at 0 and the three arrays start as null.
        b.a("484eec4d767b7793ce03fc6c9ce078f0");
    }

    /**
     * camera center longitude
     */
    public double longitude;
    /**
     * camera center latitude
     */
    public double latitude;
    /**
     * camera rotation
     */
    public double bearing;
    /**
     * camera pitch
     */
    public double pitch;
    /**
     * camera zoom level
     */
    public double zoom;
    /**
     * camera field of view
     */
    public double fieldOfView;
    /**
     * projection matrix
     */
    public double[] projectionMatrix;
    /**
     * view matrix
     */
    public double[] viewMatrix;
    /**
     * camera eye position
     */
    public double[] eyePosition;
    /**
     * viewport width
     */
    public double width;
    /**
     * viewport height
     */
    public double height;
}
