package com.sankuai.wme.im.setting;

import android.os.Bundle;
import android.widget.RadioButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.media.MediaService;

/**
 * Base screen that follows audio playback through the shared MediaService and hands it on to
 * subclasses. onCreate registers a playback listener and onDestroy removes it, so the listener is
 * registered only while the activity lives. The listener reacts only to code 400 and then calls
 * setAuditionState with the public mRadioBtnAudition field: true when playback starts, false when
 * it ends. setAuditionState is empty here, so these events take effect only in a subclass that
 * overrides it and assigns the radio button.
 */
public class BaseBellActivity extends BaseTitleBackActivity {

    /**
     * When non-null and matched by PatchProxy.isSupport, a method's body is replaced by
     * PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a subclass assigns it; it is passed as is to setAuditionState, so an override
     * receives null until then.
     */
    public RadioButton mRadioBtnAudition;
    private MediaService.PlaybackListener mMediaStatusListener;


    public BaseBellActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c62347d7bcd0d1c9b89e4b6c1aacaa60", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c62347d7bcd0d1c9b89e4b6c1aacaa60", new Class[0], Void.TYPE);
        } else {
            mRadioBtnAudition = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5013acd7899681f3995173d7575661b6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5013acd7899681f3995173d7575661b6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        registerReceiver();
    }

    /**
     * Does nothing here; an override receives the button and whether playback with code 400 has
     * started (true) or ended (false).
     */
    public void setAuditionState(RadioButton radioBtnAudition, boolean enable) {
    }

    /**
     * Builds a new listener on each call and keeps it in mMediaStatusListener, so that
     * unRegisterReceiver can remove that same instance.
     */
    private void registerReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01d498cae7e74c046f36c866372e68dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01d498cae7e74c046f36c866372e68dc", new Class[0], Void.TYPE);
            return;
        }
        mMediaStatusListener = new MediaService.PlaybackListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPlayEnded(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7bba8dab78074d57764d35aa84d4af0a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7bba8dab78074d57764d35aa84d4af0a", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (i == 400) {
                    // Only code 400 is handled; other codes end here without touching the audition
                    // state.
                    BaseBellActivity.this.setAuditionState(mRadioBtnAudition, false);
                }
            }

            @Override
            public final void onPlayStarted(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4a00e37a315987b22ac5251abffc1e5c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4a00e37a315987b22ac5251abffc1e5c", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (i == 400) {
                    // Unqualified here, but the call still resolves to the enclosing activity's
                    // setAuditionState, as in onPlayEnded.
                    setAuditionState(mRadioBtnAudition, true);
                }
            }
        };
        MediaService.getInstance().addListener(mMediaStatusListener);
    }

    private void unRegisterReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09573cd39c5817f7d8ffe46874945e8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09573cd39c5817f7d8ffe46874945e8d", new Class[0], Void.TYPE);
        } else {
            // Without this removal the shared MediaService would keep the listener, and through it
            // this activity, after onDestroy.
            MediaService.getInstance().removeListener(mMediaStatusListener);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b92b74a1e4807a96c49d105dfc9fa4bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b92b74a1e4807a96c49d105dfc9fa4bb", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        unRegisterReceiver();
    }
}
