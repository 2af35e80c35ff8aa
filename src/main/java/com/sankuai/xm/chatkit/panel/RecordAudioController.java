/*
 * An abstract controller for the record button. attach stores the InputPanel.RecordView and then
 * calls the onAttached hook, which does nothing here. Subclasses read the stored view through
 * getRecordView, which returns null until attach has run.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 录音按钮Controller
 */
public abstract class RecordAudioController extends Controller{
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     *
     * @param context 上下文
     */
    public RecordAudioController(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e114701ff96e70292b692a2fda4e73b6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e114701ff96e70292b692a2fda4e73b6", new Class[]{Context.class}, Void.TYPE);
        }
    }



    /**
     * @param recordView 录音按钮
     */
    public void attach(InputPanel.RecordView recordView) {
        if (PatchProxy.isSupport(new Object[]{recordView}, this, changeQuickRedirect, false, "a27b465b498e7004b9cc45a0c9805da7", 6917529027641081856L, new Class[]{InputPanel.RecordView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recordView}, this, changeQuickRedirect, false, "a27b465b498e7004b9cc45a0c9805da7", new Class[]{InputPanel.RecordView.class}, Void.TYPE);
            return;
        }
        // The view is stored before the hook runs, so an overriding onAttached can already read it
        // through getRecordView.
        mRecordView = recordView;
        onAttached();
    }

    /**
     * An empty default; subclasses override it to react once the record view is set.
     */
    public void onAttached() {

    }

    public InputPanel.RecordView getRecordView() {
        return mRecordView;
    }

    private InputPanel.RecordView mRecordView;

}
