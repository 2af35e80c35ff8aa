/*
 * Exposes the audio player controller contract by forwarding every call to one
 * MCAudioPlayerWrapper built in the constructor. Each method first asks PatchProxy whether the
 * static changeQuickRedirect field has a replacement registered for that method's string key. When
 * it has one, PatchProxy.accessDispatch runs instead, its result is cast to the method's return
 * type, and the wrapper is not touched. Otherwise the same arguments go straight to the wrapper,
 * so player state such as data source, looping, speed and listener lives there, not here. No call
 * order is enforced at this layer, so callers must keep whatever sequence the wrapper needs.
 */
package com.meituan.doraemon.sdk.media.audioplayer;

import com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerEventListener;
import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Declared final, so behaviour can be changed only through the dispatch hook or by wrapping an
 * instance, not by subclassing.
 */
public final class MCAudioPlayer implements IMCAudioPlayerController {
    /**
     * Shared by all instances and passed to every PatchProxy check; it is public and non-final, so
     * it can be assigned from outside this class at any time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only on the constructor's normal path; when the constructor's dispatch branch
     * returns early, this field stays null.
     */
    private MCAudioPlayerWrapper wrapper;

    static {
        b.a("fb106d963f769df8fd8e4d002a4dd207");
    }

    public MCAudioPlayer(Context context) {
        // Arguments are boxed into an array in declaration order so PatchProxy receives them
        // exactly as the method got them.
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a replacement is registered for the constructor's key, it runs instead, and the
        // return below skips creating the wrapper.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1b17da9e03e9c19dd4397fbcea6cc56", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1b17da9e03e9c19dd4397fbcea6cc56");
            return;
        }
        // The context goes only to the wrapper; this class keeps no reference of its own to it.
        this.wrapper = new MCAudioPlayerWrapper(context);
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void setMixWithOther(boolean mixWithOther) {
        // A boolean is boxed as a Byte holding 1 for true and 0 for false, so
        // setMixWithOther(true) passes a Byte of 1 to the check.
        Object[] objArr = {new Byte(mixWithOther ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24b971f1035fcd65225e19fe2fd406c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24b971f1035fcd65225e19fe2fd406c9");
        } else {
            // Mixing is not applied here; the flag is handed on unchanged and the wrapper decides
            // when it takes effect.
            this.wrapper.setMixWithOther(mixWithOther);
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void setDataSource(MCAudioPlayerParam param) {
        Object[] objArr = {param};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53c02ee9a0a1f3317024eb632144a6e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53c02ee9a0a1f3317024eb632144a6e3");
        } else {
            // The param reference is passed on as given, with no null check or copy at this layer.
            this.wrapper.setDataSource(param);
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final MCAudioPlayerParam getDataSource() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45cced92a180606e6f9ac55212a6b945", 4611686018427387904L)) {
            // The dispatched result is cast to MCAudioPlayerParam, so a replacement must return
            // that type or null, or the cast throws ClassCastException.
            return (MCAudioPlayerParam) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45cced92a180606e6f9ac55212a6b945");
        }
        // Nothing is cached here, so the answer always reflects what the wrapper currently
        // reports.
        return this.wrapper.getDataSource();
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void prepare() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "584c9a7fd137d1c73664b747eb64c2d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "584c9a7fd137d1c73664b747eb64c2d0");
        } else {
            // Preparation is delegated entirely; any asynchronous completion would reach callers
            // through the listener set on the wrapper, not through this method.
            this.wrapper.prepare();
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void start() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "423bd8007f327f146cf1e5c659c55af8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "423bd8007f327f146cf1e5c659c55af8");
        } else {
            this.wrapper.start();
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void pause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c34f6aa453f1e21224275733dd353d71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c34f6aa453f1e21224275733dd353d71");
        } else {
            this.wrapper.pause();
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void seekTo(int i) {
        // The int and float overloads use separate keys and separate wrapper calls, and Java picks
        // one by argument type: seekTo(1000) takes this int path, while seekTo(0.5f) takes the
        // float one below.
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6fcbb2e54e54c7e20ca2db724dc1f8e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6fcbb2e54e54c7e20ca2db724dc1f8e4");
        } else {
            this.wrapper.seekTo(i);
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void seekTo(float f) {
        // The float is boxed as Float for the check; per the interface it is a fraction of the
        // track rather than a position.
        Object[] objArr = {new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "efdc120027f474f04f383a1e1a119da0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "efdc120027f474f04f383a1e1a119da0");
        } else {
            this.wrapper.seekTo(f);
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final boolean isPlaying() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae099d13c1a670124d0fb66433b013b2", 4611686018427387904L)) {
            // The dispatched Boolean is unboxed with booleanValue, so a replacement that returns
            // null would throw NullPointerException here.
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae099d13c1a670124d0fb66433b013b2")).booleanValue();
        }
        return this.wrapper.isPlaying();
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void setVolume(float f, float f2) {
        // Both volume values are boxed in call order, first then second, and forwarded the same
        // way to the wrapper.
        Object[] objArr = {new Float(f), new Float(f2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c6ff856273403644d49b35a8383080f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c6ff856273403644d49b35a8383080f");
        } else {
            this.wrapper.setVolume(f, f2);
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void reset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57e0bb6923b5d3f847ac282b4417ea96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57e0bb6923b5d3f847ac282b4417ea96");
        } else {
            // Reset and release both go to the same wrapper; this class tracks no released state,
            // so later calls still reach that wrapper.
            this.wrapper.reset();
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void release() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cdc19ca5d5bb10b6abb81044ad86eb0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cdc19ca5d5bb10b6abb81044ad86eb0e");
        } else {
            this.wrapper.release();
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void setLooping(boolean loop) {
        Object[] objArr = {new Byte(loop ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Boolean flag boxed as a Byte of 1 or 0, the same scheme as setMixWithOther.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8802555d414c5e6804349a2b07b26ebb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8802555d414c5e6804349a2b07b26ebb");
        } else {
            this.wrapper.setLooping(loop);
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final int getDuration() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3bf829ed9ba603bf5c2797e04280133f", 4611686018427387904L)) {
            // The dispatched Integer is unboxed with intValue; a null result would throw
            // NullPointerException.
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3bf829ed9ba603bf5c2797e04280133f")).intValue();
        }
        // The unit and any value before preparation are whatever the wrapper reports; nothing is
        // converted here.
        return this.wrapper.getDuration();
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final int getCurrentPosition() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "904e93fb427e5194284beb7bea0f363d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "904e93fb427e5194284beb7bea0f363d")).intValue();
        }
        // Read fresh from the wrapper on each call, so polling this gives the live position.
        return this.wrapper.getCurrentPosition();
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void setPlaySpeed(float f) {
        Object[] objArr = {new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The interface marks the speed as 0 to 6 with FloatRange; this override neither carries
        // that annotation nor checks the value, forwarding it unchanged.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2bb5dae2cd31def28199583d5f733af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2bb5dae2cd31def28199583d5f733af");
        } else {
            this.wrapper.setPlaySpeed(f);
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final void setPlayEventListener(IMCAudioPlayerEventListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "507167ba224f304443404b77432580a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "507167ba224f304443404b77432580a3");
        } else {
            // The listener is stored by the wrapper, and getPlayEventListener below reads it back
            // from there, not from a field here.
            this.wrapper.setPlayEventListener(listener);
        }
    }

    @Override // com.meituan.doraemon.sdk.media.audioplayer.IMCAudioPlayerController
    public final IMCAudioPlayerEventListener getPlayEventListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad3d31bf0e98da6a03f12a2f46b65da4", 4611686018427387904L)) {
            return (IMCAudioPlayerEventListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad3d31bf0e98da6a03f12a2f46b65da4");
        }
        return this.wrapper.getPlayEventListener();
    }
}
