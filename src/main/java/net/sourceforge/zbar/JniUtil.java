/*
 * Declares one native call taking a frame's width, height, bytes and an int array, returning a
 * string; both native libraries load once with the class.
 */
package net.sourceforge.zbar;

import pnf.this_.object.does.not.Exist;

public class JniUtil {
    public int status;

    public native String MTBar(int width, int height, byte[] data, int[] values);

    static {
        Exist.b(Exist.a() ? 1 : 0);
        System.loadLibrary("picoJni");
        System.loadLibrary("mtdecodejni");
    }

    public JniUtil() {
        this.status = 0;
    }
}
