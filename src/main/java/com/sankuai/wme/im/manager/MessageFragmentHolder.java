/*
 * Holds one shared weak link to a MessageFragment so other code can toggle sideways paging on its
 * view pager without keeping the fragment alive. getInstance lazily creates the single holder,
 * setFragment stores the fragment, and setHorizonScrollEnable looks it up and forwards the flag to
 * the pager, doing nothing if no fragment was stored or it has been collected.
 */
package com.sankuai.wme.im.manager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.entry.MessageFragment;

import java.lang.ref.WeakReference;

public final class MessageFragmentHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static MessageFragmentHolder instance;
    /**
     * Weak so the holder never keeps a destroyed fragment in memory; null until setFragment runs.
     */
    public WeakReference<MessageFragment> fragment;

    static {
        Paladin.record(-1632854586919488424L);
    }

    /**
     * Creation and read happen under the class lock, so concurrent first calls get the same
     * instance.
     */
    public static synchronized MessageFragmentHolder getInstance() {
        MessageFragmentHolder messageFragmentHolder;
        synchronized (MessageFragmentHolder.class) {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy.isSupport reports a replacement, the result comes from
            // accessDispatch and the lazy creation below is skipped.
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "daa705cefe465bc938f5457806c008b4", 4611686018427387904L)) {
                messageFragmentHolder = (MessageFragmentHolder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "daa705cefe465bc938f5457806c008b4");
            } else {
                if (instance == null) {
                    instance = new MessageFragmentHolder();
                }
                messageFragmentHolder = instance;
            }
        }
        return messageFragmentHolder;
    }

    /**
     * Replaces any earlier fragment; passing null stores a reference whose get() returns null,
     * which later calls treat as no fragment.
     */
    private void setFragment(MessageFragment messageFragment) {
        Object[] objArr = {messageFragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9ef4f5aea34f7d9e266fe24c58782b2", 4611686018427387904L)) {
            this.fragment = new WeakReference<>(messageFragment);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9ef4f5aea34f7d9e266fe24c58782b2");
        }
    }

    /**
     * Passes z to the fragment's view pager through setScroll.
     */
    public void setHorizonScrollEnable(boolean z, float f) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0), Float.valueOf(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8624f2e80e6f227ae88510bdeaa62569", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8624f2e80e6f227ae88510bdeaa62569");
        } else if (this.fragment != null) {
            MessageFragment messageFragment = this.fragment.get();
            if (messageFragment != null) {
                // Same patch hook as the fragment's own method, dispatched on its behalf.
                Object[] objArr2 = {Byte.valueOf(z ? (byte) 1 : (byte) 0), Float.valueOf(f)};
                ChangeQuickRedirect changeQuickRedirect3 = MessageFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, messageFragment, changeQuickRedirect3, false, "3bdbddfb4578443b3c412d4365245c7e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, messageFragment, changeQuickRedirect3, false, "3bdbddfb4578443b3c412d4365245c7e");
                } else if (messageFragment.viewPager != null) {
                    messageFragment.viewPager.setScroll(z);
                }
            }
        }
    }
}
