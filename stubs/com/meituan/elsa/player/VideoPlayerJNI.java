// Stand-in for the Elsa native video player binding (JNI into the native video engine; not the original).
package com.meituan.elsa.player;

import com.meituan.elsa.intf.clipper.IVideoEditorPlayer;

public class VideoPlayerJNI {

    public static native void dumpImage(long nativeHandle, double startTime, int frameCount, double endTime,
                                         int width, int height, IVideoEditorPlayer.IDumpImageCallback callback);
}
