/*
 * Declares two native calls from picoJni: setup with a config string, then per-frame processing.
 */
package net.sourceforge.zbar;

import pnf.this_.object.does.not.Exist;

public class Pico {
    public native String PicoInit(String config);

    public native String PicoProcess(int width, int height, byte[] data);

    static {
        Exist.b(Exist.a() ? 1 : 0);
        System.loadLibrary("picoJni");
    }
}
