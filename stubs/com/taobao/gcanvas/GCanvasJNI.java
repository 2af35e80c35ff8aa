// Stand-in for GCanvas's native bridge com.taobao.gcanvas.GCanvasJNI: draws nothing (not the original).
package com.taobao.gcanvas;

public class GCanvasJNI {
    public static void setContextType(String canvasId, int type, boolean isOffscreen) {
    }

    public static void setDevicePixelRatio(String canvasId, double ratio) {
    }

    public static void render(String jsFunc, String canvasId, int renderType) {
    }
}
