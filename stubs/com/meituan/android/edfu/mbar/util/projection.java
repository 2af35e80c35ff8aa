// Stand-in for the scan result of the edfu mbar scan library's scan view (not the original; the app names it projection): the decoded text, the frame size and, for several codes, each code.
package com.meituan.android.edfu.mbar.util;

import com.meituan.android.edfu.mbar.camera.decode.MBarResult;

import java.util.List;

public class projection {
    public String text;
    public int imageWidth;
    public int imageHeight;
    public boolean multiCode;
    public int codeType;
    public List<MBarResult> multiResults;
}
