/*
 * Creates the clipper module's editor, template and recording components, building a new object on
 * each call. The Context passed to the constructor is stored as given and handed to the editor and
 * to CamcorderImpl, while the template and recorder objects are built without it. createEditor
 * returns the concrete editor class from com.meituan.android.elsa.clipper.editor, written fully
 * qualified because it shares its simple name with the ClipperEditor interface it is returned as.
 */
package com.meituan.android.elsa.clipper.core;

import android.content.Context;

import com.meituan.android.elsa.clipper.encoder.avs.RecorderType;
import com.meituan.android.elsa.clipper.encoder.impl.CamcorderImpl;
import com.meituan.android.elsa.clipper.encoder.impl.EncoderRecorder;
import com.meituan.android.elsa.clipper.template.TemplateParser;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.clipper.VideoFrom;
import com.meituan.elsa.intf.clipper.ClipSlotController;
import com.meituan.elsa.intf.clipper.ClipperEditor;
import com.meituan.elsa.intf.recorder.RecorderControl;
import com.meituan.elsa.intf.recorder.RecorderHost;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClipperFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 上下文
     */
    public final Context context;

    static {
        Paladin.record(-3801880258423445592L);
    }


    /**
     * Unlike ClipperBootstrap.init, this does not switch to the application context, so the
     * factory keeps whatever Context the caller passed.
     */
    public ClipperFactory(Context context) {
        this.context = context;
    }

    /**
     * 创建编辑器
     *
     * @param videoFrom 入口来源
     */
    public final ClipperEditor createEditor(VideoFrom videoFrom) {
        // A method registered in changeQuickRedirect takes over here through PatchProxy, and its
        // result is returned in place of a new editor.
        if (PatchProxy.isSupport(new Object[]{videoFrom}, this, changeQuickRedirect, false, "0face0321bc40fd6f115d0d8eb52b1aa", 4611686018427387904L)) {
            return (ClipperEditor) PatchProxy.accessDispatch(new Object[]{videoFrom}, this, changeQuickRedirect, false, "0face0321bc40fd6f115d0d8eb52b1aa");
        }
        return new com.meituan.android.elsa.clipper.editor.ClipperEditor(context,videoFrom);
    }


    /**
     * 创建模板
     */
    private ClipSlotController createTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd2312b207912e2ac284d435d29cee9f", 4611686018427387904L)) {
            return (ClipSlotController) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd2312b207912e2ac284d435d29cee9f");
        }
        // The TemplateParser is handed out through the ClipSlotController interface.
        return new TemplateParser();
    }

    /**
     * 获取录制组件控制器
     * @param recorderType recorderType
     */
    private RecorderControl createRecorder(RecorderType recorderType) {
        if (PatchProxy.isSupport(new Object[]{recorderType}, this, changeQuickRedirect, false, "491ffe6bd9ac5220edbc5220d9847114", 4611686018427387904L)) {
            return (RecorderControl) PatchProxy.accessDispatch(new Object[]{recorderType}, this, changeQuickRedirect, false, "491ffe6bd9ac5220edbc5220d9847114");
        }
        // Builds an EncoderRecorder for the given type and exposes it as a RecorderControl.
        return new EncoderRecorder(recorderType);
    }

    /**
     * 获取视频录制组件
     * @param recorderType recorderType
     */
    public RecorderHost createEncoder(RecorderType recorderType) {
        if (PatchProxy.isSupport(new Object[]{recorderType}, this, changeQuickRedirect, false, "5b5aa7ab21aa2aee931a51e37180aa9e", 4611686018427387904L)) {
            return (RecorderHost) PatchProxy.accessDispatch(new Object[]{recorderType}, this, changeQuickRedirect, false, "5b5aa7ab21aa2aee931a51e37180aa9e");
        }
        // Unlike createRecorder, this builds a CamcorderImpl, which also needs the stored context,
        // and returns it as a RecorderHost.
        return new CamcorderImpl(context, recorderType);
    }


}
