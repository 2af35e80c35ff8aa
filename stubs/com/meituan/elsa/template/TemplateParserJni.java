// Stand-in for the Elsa native template parser binding (JNI into the native video engine; not the original).
package com.meituan.elsa.template;

import com.meituan.elsa.bean.clipper.SlotInfo;

import java.util.List;

public class TemplateParserJni {

    public native int nInit(String templatePath, String folderPath);

    public native List<SlotInfo> nGetSlotInfoList();

    public native void nUpdateSlotInfo(List<SlotInfo> slotInfoList);

    public native String nGetTemplateJson();

    public native void nSetOutputConfig(String label, int startTime, int sourceId);

    public native void nRelease();
}
