/*
 * Wraps a LoadLogger held in the public engine field and implements the same interface by handing
 * each call, with its arguments unchanged, to that engine. Before forwarding, most methods box
 * their arguments into an Object array and ask PatchProxy whether a patch handles the call, using
 * the class-wide changeQuickRedirect and a key string unique to the method. If a patch claims the
 * call, its result is used and the engine is not touched. prepare, destroy, resetSettings and
 * clearWatermark skip that check and always reach the engine. The delegate holds no state beyond
 * its two fields, so any required call order comes from the wrapped engine, and engine must be
 * assigned before the first forwarded call.
 */
package com.sankuai.meituan.mtlive.mtrtc.library;

import android.graphics.Bitmap;
import android.os.Handler;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards every call to the wrapped engine; most calls first give a Robust hot patch the chance to take over.
 */
public final class RtcEngineDelegate implements LoadLogger {
    /**
     * Static, so one redirect is shared by every delegate instance. Each patched method reads it
     * once into a local during a call, so replacing it affects only calls that have not yet
     * reached that read.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and assigned by outside code, never by this class. Every forwarding path dereferences
     * it, so a null engine makes any call that no patch takes over throw NullPointerException, and
     * the four unchecked methods throw it unconditionally.
     */
    public LoadLogger engine;

    static {
        // Runs once when the class is initialised, before any method can be called. The constant
        // is passed through as is and has no other use in this class.
        Paladin.record(3424373652455035639L);
    }

    /**
     * setCallback shows the pattern most methods repeat: box the arguments, read the redirect
     * once, and ask PatchProxy whether this method is patched. Then either dispatch to the patch
     * and return, or call the same method on engine with the original argument.
     */
    @Override
    public final void setCallback(ChangeAccountCallback changeAccountCallback) {
        // The array follows parameter order, and the patch receives its arguments from this array.
        // Reordering or dropping an entry changes what a patch sees, while the engine call below
        // still gets the originals.
        Object[] args = {changeAccountCallback};
        // Copying the static into a local means isSupport and accessDispatch use the same redirect
        // object, even if changeQuickRedirect is reassigned between the two calls.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The key string identifies this method to PatchProxy and is repeated verbatim in the
        // dispatch call below. Keep the key, this and the flag identical in both calls so the
        // check and the dispatch refer to one method. Every method in the class has its own key.
        if (PatchProxy.isSupport(args, this, redirect, false, "7f46a3741f27415b8c9d43004aafde71", 4611686018427387904L)) {
            // For a void method the dispatch result is ignored, and the patch's work replaces the
            // engine call entirely.
            PatchProxy.accessDispatch(args, this, redirect, false, "7f46a3741f27415b8c9d43004aafde71");
            // Without this return the engine call below would also run after the patch, so the
            // work would happen twice.
            return;
        }
        // Reached only when no patch claims the call. The argument is handed over unchanged,
        // including null.
        this.engine.setCallback(changeAccountCallback);
    }

    /**
     * Same check-then-forward shape as setCallback. The Handler reference goes to engine as given,
     * and this class never posts anything to it.
     */
    @Override
    public final void setHandler(Handler handler) {
        // A single-element array holding the Handler, in the same position it has in the parameter
        // list.
        Object[] args = {handler};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dbbaaccad8d496a04fdf35de78ff5107", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "dbbaaccad8d496a04fdf35de78ff5107");
            return;
        }
        this.engine.setHandler(handler);
    }

    /**
     * Two arguments travel together, the registered object first and the int second, in both the
     * boxed array and the engine call.
     */
    @Override
    public final void setRegistered(ErrorInfo2.registered registeredParam, int value) {
        // The int is boxed with Integer.valueOf because the array holds Objects. For example,
        // value 3 becomes Integer 3 at index 1, after registeredParam at index 0.
        Object[] args = {registeredParam, Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ca6dca1b1d0b7ba756833fcff8d5a731", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ca6dca1b1d0b7ba756833fcff8d5a731");
            return;
        }
        this.engine.setRegistered(registeredParam, value);
    }

    /**
     * prepare bypasses the patch check entirely, so no patch can take it over. The call goes
     * straight to engine, and a null engine throws at once.
     */
    @Override
    public final void prepare() {
        // No array is built and the redirect is not read, which makes this the shortest forwarding
        // path in the class.
        this.engine.prepare();
    }

    /**
     * An int-only setter: the boxed Integer is what a patch sees, while the fallback passes the
     * primitive value.
     */
    @Override
    public final void setMode(int value) {
        // setMode(2) builds args = {Integer 2}. If no patch applies, engine.setMode(2) follows
        // with the primitive.
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5f89b3c7096cdae875d76e73212dbc6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5f89b3c7096cdae875d76e73212dbc6b");
            return;
        }
        this.engine.setMode(value);
    }

    /**
     * The String is placed in the array as is. A null or empty id reaches the patch check and the
     * engine without any validation in this class.
     */
    @Override
    public final void setConfig(String id) {
        Object[] args = {id};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8b9bfb6aeccf3b16e3c08fb0e12377c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8b9bfb6aeccf3b16e3c08fb0e12377c4");
            return;
        }
        this.engine.setConfig(id);
    }

    /**
     * Methods without arguments still build an array, because both PatchProxy calls take the
     * argument list as an array.
     */
    @Override
    public final void start() {
        // A zero-length array is passed rather than null, matching what one-argument methods do
        // with a single element.
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c6e0b70327dc18962dbf996fdd5167ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c6e0b70327dc18962dbf996fdd5167ae");
            return;
        }
        this.engine.start();
    }

    /**
     * Primitive booleans cannot go into an Object array directly, so each is converted to a Byte.
     */
    @Override
    public final void setFlags(boolean flag, boolean otherFlag) {
        // true becomes Byte 1 and false becomes Byte 0, so setFlags(true, false) yields args {Byte
        // 1, Byte 0}. The engine, if reached, receives the original true and false. Each new Byte
        // is a fresh object, not a cached instance.
        Object[] args = {new Byte(flag ? (byte) 1 : (byte) 0), new Byte(otherFlag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9f486bd29a3427bd4c50dbefe05b4b5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9f486bd29a3427bd4c50dbefe05b4b5d");
            return;
        }
        this.engine.setFlags(flag, otherFlag);
    }

    /**
     * id and value are boxed in parameter order as {id, Integer value}. The pair goes to engine
     * unchanged when no patch applies.
     */
    @Override
    public final void setUserValue(String id, int value) {
        Object[] args = {id, Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6259aba9d689d391da4f8c7d9d27fa4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6259aba9d689d391da4f8c7d9d27fa4f");
            return;
        }
        this.engine.setUserValue(id, value);
    }

    /**
     * Like start, stop carries no arguments, so both PatchProxy calls receive an empty array.
     */
    @Override
    public final void stop() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "65ae67ef6e21c8b2b6ccb6bcdbf795f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "65ae67ef6e21c8b2b6ccb6bcdbf795f8");
            return;
        }
        this.engine.stop();
    }

    /**
     * The parameter object is forwarded by reference; the delegate neither copies nor inspects any
     * of its fields.
     */
    @Override
    public final void setEncoderParams(ErrorInfo2.VideoEncoderParams encoderParams) {
        Object[] args = {encoderParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4e3b588aa8b3a36008149d19928489c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4e3b588aa8b3a36008149d19928489c9");
            return;
        }
        this.engine.setEncoderParams(encoderParams);
    }

    /**
     * Follows the no-argument pattern. The delegate keeps no paused flag, so pairing pause with
     * resume is left to engine.
     */
    @Override
    public final void pause() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "22d4d6d615ae3b946c437814784cf460", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "22d4d6d615ae3b946c437814784cf460");
            return;
        }
        this.engine.pause();
    }

    @Override
    public final void setNetworkParams(ErrorInfo2.NetworkParams networkParams) {
        Object[] args = {networkParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "baf98c2bf010d988e6bf0d4c649ce5c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "baf98c2bf010d988e6bf0d4c649ce5c8");
            return;
        }
        this.engine.setNetworkParams(networkParams);
    }

    /**
     * Mixed arguments: the boolean is boxed as a Byte at index 0, and the view reference sits at
     * index 1.
     */
    @Override
    public final void startPreview(boolean flag, MTRTCVideoView mTRTCVideoView) {
        // startPreview(false, view) gives {Byte 0, view}; the engine call uses false and the same
        // view object.
        Object[] args = {new Byte(flag ? (byte) 1 : (byte) 0), mTRTCVideoView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3144a0ea20f869896ec70708313b0eb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3144a0ea20f869896ec70708313b0eb9");
            return;
        }
        this.engine.startPreview(flag, mTRTCVideoView);
    }

    /**
     * Nothing in this class links stopPreview to startPreview. A stop with no earlier start is
     * passed to engine as is.
     */
    @Override
    public final void stopPreview() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "64ed8b175fab9091b5820a401a39497d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "64ed8b175fab9091b5820a401a39497d");
            return;
        }
        this.engine.stopPreview();
    }

    /**
     * A single boolean, boxed as Byte 1 or Byte 0 for the check.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "aa57fe7d99e468748fc944a290a36499", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "aa57fe7d99e468748fc944a290a36499");
            return;
        }
        this.engine.setEnabled(enabled);
    }

    /**
     * Two references, id then view, go into the array in that order. Neither is checked for null
     * here.
     */
    @Override
    public final void startRemoteView(String id, MTRTCVideoView mTRTCVideoView) {
        Object[] args = {id, mTRTCVideoView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "582cbf7dfb9a6fa2dc2260463617333e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "582cbf7dfb9a6fa2dc2260463617333e");
            return;
        }
        this.engine.startRemoteView(id, mTRTCVideoView);
    }

    /**
     * Only the id is forwarded. The delegate keeps no record of ids given to startRemoteView, so
     * it cannot check that the two match.
     */
    @Override
    public final void stopRemoteView(String id) {
        Object[] args = {id};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "44fb4b3b7254c51f8ec6e1097be6abff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "44fb4b3b7254c51f8ec6e1097be6abff");
            return;
        }
        this.engine.stopRemoteView(id);
    }

    /**
     * The no-argument form again. Any per-id bookkeeping lives in engine or a patch, not in this
     * class.
     */
    @Override
    public final void stopAllRemoteViews() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "34f7687c8223ac3fa69bbefcea5894ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "34f7687c8223ac3fa69bbefcea5894ff");
            return;
        }
        this.engine.stopAllRemoteViews();
    }

    /**
     * The String stays at index 0 and the boolean is boxed at index 1, so setUserMuted("a", true)
     * gives {"a", Byte 1}.
     */
    @Override
    public final void setUserMuted(String id, boolean enabled) {
        Object[] args = {id, new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "345111c8c85d10e296dd30431099a896", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "345111c8c85d10e296dd30431099a896");
            return;
        }
        this.engine.setUserMuted(id, enabled);
    }

    /**
     * Takes only the boolean, so its array has exactly one Byte element.
     */
    @Override
    public final void setLocalMuted(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d40037e58c6c8e4fa122da89c0fea8f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d40037e58c6c8e4fa122da89c0fea8f5");
            return;
        }
        this.engine.setLocalMuted(enabled);
    }

    /**
     * The StreamConfig is forwarded by reference under this method's own key. applyStreamConfig
     * and setStreamOption take the same type but are checked separately.
     */
    @Override
    public final void setStreamConfig(ErrorInfo2.StreamConfig streamConfig) {
        Object[] args = {streamConfig};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c9101e6f19713f0daecb3223cd1b327e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c9101e6f19713f0daecb3223cd1b327e");
            return;
        }
        this.engine.setStreamConfig(streamConfig);
    }

    @Override
    public final void setEngineConfig(ErrorInfo2.EngineConfig engineConfig) {
        Object[] args = {engineConfig};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f17a9e2b059bd7ccdf02f1c03f022328", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f17a9e2b059bd7ccdf02f1c03f022328");
            return;
        }
        this.engine.setEngineConfig(engineConfig);
    }

    /**
     * An int-only setter; the delegate applies no range check, so engine decides which values are
     * valid.
     */
    @Override
    public final void setQuality(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "584a1f87eda733bf32adcc8001f34fd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "584a1f87eda733bf32adcc8001f34fd2");
            return;
        }
        this.engine.setQuality(value);
    }

    /**
     * Boxed as {id, Integer value}, the same shape as setUserValue but under a different key, so
     * patching one does not affect the other.
     */
    @Override
    public final void setUserQuality(String id, int value) {
        Object[] args = {id, Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "204ca9898ee7a1f7c87d623b5d1e0578", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "204ca9898ee7a1f7c87d623b5d1e0578");
            return;
        }
        this.engine.setUserQuality(id, value);
    }

    /**
     * The int is forwarded unchanged; setRotation(450) reaches engine as 450, with no
     * normalisation here.
     */
    @Override
    public final void setRotation(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fd02d621982e3a41fb79721bb8b4bd72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fd02d621982e3a41fb79721bb8b4bd72");
            return;
        }
        this.engine.setRotation(value);
    }

    /**
     * The per-user form adds the id at index 0 before the boxed int.
     */
    @Override
    public final void setUserRotation(String id, int value) {
        Object[] args = {id, Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "294e0bb10f1bb42400936de5a7602c63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "294e0bb10f1bb42400936de5a7602c63");
            return;
        }
        this.engine.setUserRotation(id, value);
    }

    /**
     * Which fill-mode ints are accepted is decided by engine; the delegate forwards whatever it
     * receives.
     */
    @Override
    public final void setFillMode(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bc05aad4c7528967178b4be26d5c41cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bc05aad4c7528967178b4be26d5c41cc");
            return;
        }
        this.engine.setFillMode(value);
    }

    /**
     * No clamping happens here: setVolume(-1) and setVolume(1000) both reach engine as the same
     * int.
     */
    @Override
    public final void setVolume(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b7bfd56571a69a095951a9d70397f88d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b7bfd56571a69a095951a9d70397f88d");
            return;
        }
        this.engine.setVolume(value);
    }

    @Override
    public final void setMirror(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2aa8d298f96d54544bd65bee7e195a70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2aa8d298f96d54544bd65bee7e195a70");
            return;
        }
        this.engine.setMirror(enabled);
    }

    /**
     * The route int is passed through untouched, and no mapping is applied in this class.
     */
    @Override
    public final void setAudioRoute(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b7f807d98775fcbc18db2d307ee3b197", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b7f807d98775fcbc18db2d307ee3b197");
            return;
        }
        this.engine.setAudioRoute(value);
    }

    /**
     * The first value-returning method. A conditional expression picks either the patch's result
     * or the engine's, instead of the if-and-return used by void methods.
     */
    @Override
    public final int applyStreamConfig(boolean flag, ErrorInfo2.StreamConfig streamConfig) {
        // The flag is boxed before the object, giving {Byte 1, streamConfig} for
        // applyStreamConfig(true, streamConfig).
        Object[] args = {new Byte(flag ? (byte) 1 : (byte) 0), streamConfig};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The patch result comes back as an Object, is cast to Integer and then unboxed. It must
        // be a non-null Integer: null throws NullPointerException and another type throws
        // ClassCastException. When the check fails, the engine's int is returned directly.
        return PatchProxy.isSupport(args, this, redirect, false, "4dc8291d29b300949ce0c880bfed1712", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "4dc8291d29b300949ce0c880bfed1712")).intValue() : this.engine.applyStreamConfig(flag, streamConfig);
    }

    /**
     * Both arguments are boxed as {id, Integer value}, and the method returns whichever int the
     * chosen path produces.
     */
    @Override
    public final int getUserValue(String id, int value) {
        Object[] args = {id, Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "78ad40176d6df4dfbda95922f0e9df03", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "78ad40176d6df4dfbda95922f0e9df03")).intValue() : this.engine.getUserValue(id, value);
    }

    /**
     * getValue(5) builds {Integer 5}. With a patch it returns the patch's Integer unboxed;
     * otherwise it returns engine.getValue(5).
     */
    @Override
    public final int getValue(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Only one branch of the conditional is evaluated, so engine is never called when a patch
        // claims the call.
        return PatchProxy.isSupport(args, this, redirect, false, "5f918cdb04cc556e88c283d4bde03c50", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "5f918cdb04cc556e88c283d4bde03c50")).intValue() : this.engine.getValue(value);
    }

    /**
     * Three arguments, with the callback last. The callback is forwarded as the same object,
     * without a wrapper.
     */
    @Override
    public final void requestUser(String id, int value, ChangeAccountCallback.UserCallback userCallback) {
        // requestUser("u", 7, cb) produces {"u", Integer 7, cb}.
        Object[] args = {id, Integer.valueOf(value), userCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0f85a34bdeb76f4bb43a4e5a21c8ee2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0f85a34bdeb76f4bb43a4e5a21c8ee2f");
            return;
        }
        this.engine.requestUser(id, value, userCallback);
    }

    @Override
    public final void resume() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "75aaa94d653121ae3a4fb2ed0f1640b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "75aaa94d653121ae3a4fb2ed0f1640b5");
            return;
        }
        this.engine.resume();
    }

    /**
     * release goes through the patch check, unlike destroy further down, which always goes
     * straight to engine.
     */
    @Override
    public final void release() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8eefb2652828bae32403a1affe970b8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8eefb2652828bae32403a1affe970b8b");
            return;
        }
        this.engine.release();
    }

    @Override
    public final void setSpeakerOn(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "553c8e3c306ab8fdd6a8acc783b6d0c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "553c8e3c306ab8fdd6a8acc783b6d0c4");
            return;
        }
        this.engine.setSpeakerOn(enabled);
    }

    /**
     * The delegate stores nothing, so a value set here is not cached for getCaptureVolume. The
     * getter asks a patch or engine again.
     */
    @Override
    public final void setCaptureVolume(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d58cf57aba7b553cd16b939ca982d2f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d58cf57aba7b553cd16b939ca982d2f4");
            return;
        }
        this.engine.setCaptureVolume(value);
    }

    @Override
    public final void setUserVideoMuted(String id, boolean enabled) {
        Object[] args = {id, new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "612b9d4e50cd6f70fa9c844fead07ce9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "612b9d4e50cd6f70fa9c844fead07ce9");
            return;
        }
        this.engine.setUserVideoMuted(id, enabled);
    }

    @Override
    public final void setAudioEnabled(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5dd9bdeb4b4cf0880fae0f5497387619", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5dd9bdeb4b4cf0880fae0f5497387619");
            return;
        }
        this.engine.setAudioEnabled(enabled);
    }

    @Override
    public final void setUserVolume(String id, int value) {
        Object[] args = {id, Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "af3d09b4d602003ea6ce89301f54a0e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "af3d09b4d602003ea6ce89301f54a0e3");
            return;
        }
        this.engine.setUserVolume(id, value);
    }

    @Override
    public final void setPlayoutVolume(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "356ef244e83e9266baff09092cd863c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "356ef244e83e9266baff09092cd863c8");
            return;
        }
        this.engine.setPlayoutVolume(value);
    }

    /**
     * A no-argument getter. The empty array still goes to the check, and the result follows the
     * same Integer unboxing rule as applyStreamConfig.
     */
    @Override
    public final int getCaptureVolume() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Each method is checked under its own key. Patching this getter alone leaves
        // setCaptureVolume still going to engine.
        return PatchProxy.isSupport(args, this, redirect, false, "4f0f77824971a6e236b40eb28842b493", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "4f0f77824971a6e236b40eb28842b493")).intValue() : this.engine.getCaptureVolume();
    }

    /**
     * Forwards a single int with no range check, like setWhitenessLevel and setRuddyLevel below.
     * Each of the three has its own key.
     */
    @Override
    public final void setBeautyLevel(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a7d0e689ea26425889f4e60582fc38c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a7d0e689ea26425889f4e60582fc38c8");
            return;
        }
        this.engine.setBeautyLevel(value);
    }

    /**
     * Mirrors getCaptureVolume: an empty array for the check, and an int that must arrive as a
     * non-null Integer if a patch supplies it.
     */
    @Override
    public final int getPlayoutVolume() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "687bf8b1a1ee7e78845ae7124dbfc14d", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "687bf8b1a1ee7e78845ae7124dbfc14d")).intValue() : this.engine.getPlayoutVolume();
    }

    @Override
    public final void setWhitenessLevel(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e976e4ec7eaf785e50c26d833fd47927", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e976e4ec7eaf785e50c26d833fd47927");
            return;
        }
        this.engine.setWhitenessLevel(value);
    }

    /**
     * The context object is boxed as is, and the int result comes from whichever path runs.
     */
    @Override
    public final int applyContext(ErrorInfo2.context contextParam) {
        Object[] args = {contextParam};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "e219281c47cc954ac1389b2770eba0a8", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "e219281c47cc954ac1389b2770eba0a8")).intValue() : this.engine.applyContext(contextParam);
    }

    /**
     * Forwards with no arguments. isFrontCamera later reads its answer from engine or a patch,
     * never from this class.
     */
    @Override
    public final void switchCamera() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7b211a78e529780f37139c6964f9f0d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7b211a78e529780f37139c6964f9f0d2");
            return;
        }
        this.engine.switchCamera();
    }

    @Override
    public final void setRuddyLevel(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e8d74fd52a9793b209ca33ddc516a578", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e8d74fd52a9793b209ca33ddc516a578");
            return;
        }
        this.engine.setRuddyLevel(value);
    }

    /**
     * One boolean, boxed as a Byte. Enabling or disabling is carried out entirely by engine.
     */
    @Override
    public final void setVideoEnabled(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0001eade6bdf5f39e2da18d0a484bac8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0001eade6bdf5f39e2da18d0a484bac8");
            return;
        }
        this.engine.setVideoEnabled(enabled);
    }

    /**
     * destroy skips the patch check, so no patch can intercept it. It calls engine directly and
     * leaves the engine field set, so later calls still reach the same object.
     */
    @Override
    public final void destroy() {
        this.engine.destroy();
    }

    /**
     * Boolean results are cast to Boolean and unboxed, so a patch must return a non-null Boolean
     * here.
     */
    @Override
    public final boolean isFrontCamera() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "35b6305eb1697a9a429f591c29c1bf7f", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "35b6305eb1697a9a429f591c29c1bf7f")).booleanValue() : this.engine.isFrontCamera();
    }

    /**
     * The int is passed even if isZoomSupported would report false; the delegate does not consult
     * one method before calling the other.
     */
    @Override
    public final void setZoom(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4e61f5b85a88be256dada19b6f44da6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4e61f5b85a88be256dada19b6f44da6b");
            return;
        }
        this.engine.setZoom(value);
    }

    @Override
    public final boolean isZoomSupported() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "b17976c8914b8b41fbe24737a59c0352", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "b17976c8914b8b41fbe24737a59c0352")).booleanValue() : this.engine.isZoomSupported();
    }

    /**
     * Takes and returns a boolean: the input is boxed as a Byte for the check, and the result is
     * unboxed from a Boolean.
     */
    @Override
    public final boolean setTorchEnabled(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // setTorchEnabled(true) builds {Byte 1}. If unpatched, it returns whatever
        // engine.setTorchEnabled(true) reports.
        return PatchProxy.isSupport(args, this, redirect, false, "a820916198241aa34a3d791ec83351dc", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "a820916198241aa34a3d791ec83351dc")).booleanValue() : this.engine.setTorchEnabled(enabled);
    }

    @Override
    public final boolean isTorchSupported() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "52f4ab707f684fa2af26fa7bc12a51a6", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "52f4ab707f684fa2af26fa7bc12a51a6")).booleanValue() : this.engine.isTorchSupported();
    }

    /**
     * Two ints are boxed in order, so setFocusPosition(100, 200) gives {Integer 100, Integer 200}.
     */
    @Override
    public final void setFocusPosition(int value, int extra) {
        Object[] args = {Integer.valueOf(value), Integer.valueOf(extra)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "edcc0066def0a97430ba11109d19e5f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "edcc0066def0a97430ba11109d19e5f3");
            return;
        }
        this.engine.setFocusPosition(value, extra);
    }

    /**
     * The answer comes from a patch or from engine on each call; nothing is remembered between
     * calls.
     */
    @Override
    public final boolean isAutoFocusEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "1b37abd92c4202a48b65b19b9640a184", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "1b37abd92c4202a48b65b19b9640a184")).booleanValue() : this.engine.isAutoFocusEnabled();
    }

    /**
     * The only method in the class that returns an object. The patch result is cast to EngineInfo
     * without unboxing, so a patch may return null and that null reaches the caller.
     */
    @Override
    public final com.sankuai.meituan.mtlive.mtrtc.library.EngineInfo getEngineInfo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "12e4276f78c4be0cba5585d0970ce894", 4611686018427387904L) ? (com.sankuai.meituan.mtlive.mtrtc.library.EngineInfo) PatchProxy.accessDispatch(args, this, redirect, false, "12e4276f78c4be0cba5585d0970ce894") : this.engine.getEngineInfo();
    }

    /**
     * Like prepare, destroy and clearWatermark, resetSettings goes straight to engine without a
     * patch check.
     */
    @Override
    public final void resetSettings() {
        this.engine.resetSettings();
    }

    /**
     * The widest argument list: a Bitmap, an int and three floats, boxed in that order.
     */
    @Override
    public final void setWatermark(Bitmap bitmap, int value, float x, float y, float width) {
        // setWatermark(bmp, 1, 0.1f, 0.2f, 0.5f) yields {bmp, Integer 1, Float 0.1, Float 0.2,
        // Float 0.5}. The engine, if reached, gets the primitive floats.
        Object[] args = {bitmap, Integer.valueOf(value), Float.valueOf(x), Float.valueOf(y), Float.valueOf(width)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a5e6670e51fe6c1689d19b567eb541a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a5e6670e51fe6c1689d19b567eb541a2");
            return;
        }
        this.engine.setWatermark(bitmap, value, x, y, width);
    }

    /**
     * Two objects in parameter order, config then option, both forwarded by reference.
     */
    @Override
    public final void setStreamOption(ErrorInfo2.StreamConfig streamConfig, ErrorInfo2.StreamOption streamOption) {
        Object[] args = {streamConfig, streamOption};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "34e48bdd6b88704b7239ff8eec682c5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "34e48bdd6b88704b7239ff8eec682c5b");
            return;
        }
        this.engine.setStreamOption(streamConfig, streamOption);
    }

    /**
     * Unchecked, while setWatermark above is patchable. A patch that replaces setWatermark does
     * not change what clearWatermark does.
     */
    @Override
    public final void clearWatermark() {
        this.engine.clearWatermark();
    }

    /**
     * startAudio and stopAudio are separate no-argument methods with their own keys. The delegate
     * does not track whether audio was started.
     */
    @Override
    public final void startAudio() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bcb48d92726d76abd2ad2878c9a942f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bcb48d92726d76abd2ad2878c9a942f7");
            return;
        }
        this.engine.startAudio();
    }

    @Override
    public final void stopAudio() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0f30e780ea3cfaad3fedfbbc238d7604", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0f30e780ea3cfaad3fedfbbc238d7604");
            return;
        }
        this.engine.stopAudio();
    }

    /**
     * Same argument shape as startRemoteView, {id, view}, but checked under its own key.
     */
    @Override
    public final void updateRemoteView(String id, MTRTCVideoView mTRTCVideoView) {
        Object[] args = {id, mTRTCVideoView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "94a6eab1cc6f769cb065e6850098e010", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "94a6eab1cc6f769cb065e6850098e010");
            return;
        }
        this.engine.updateRemoteView(id, mTRTCVideoView);
    }

    /**
     * Forwards the id alone, as the only element of the array.
     */
    @Override
    public final void removeUser(String id) {
        Object[] args = {id};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "66ca3439d44fb5d55e2f282f633d85af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "66ca3439d44fb5d55e2f282f633d85af");
            return;
        }
        this.engine.removeUser(id);
    }

    /**
     * Boxed as {id, Integer value}. The stream-type int is not interpreted here.
     */
    @Override
    public final void setUserStreamType(String id, int value) {
        Object[] args = {id, Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "db50809fb5e0bf048541b12732c793af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "db50809fb5e0bf048541b12732c793af");
            return;
        }
        this.engine.setUserStreamType(id, value);
    }

    @Override
    public final void setUserFillMode(String id, int value) {
        Object[] args = {id, Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4d5182e9572b1fe6a479eb0d91eb2e17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4d5182e9572b1fe6a479eb0d91eb2e17");
            return;
        }
        this.engine.setUserFillMode(id, value);
    }

    /**
     * A single boolean boxed as a Byte, following the same path as setAudioEnabled.
     */
    @Override
    public final void setEarMonitoringEnabled(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c0da7889b88af6c48772ef4891d3566f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c0da7889b88af6c48772ef4891d3566f");
            return;
        }
        this.engine.setEarMonitoringEnabled(enabled);
    }

    /**
     * The parameter object is forwarded by reference, with no copy made.
     */
    @Override
    public final void setEffectParams(ErrorInfo2.EffectParams effectParams) {
        Object[] args = {effectParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a35919bb0b904d69b1e31e2c037bf55b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a35919bb0b904d69b1e31e2c037bf55b");
            return;
        }
        this.engine.setEffectParams(effectParams);
    }

    /**
     * Returns an int. startTask(1, 2, cb) builds {Integer 1, Integer 2, cb}, and the int comes
     * from the patch or from engine.startTask(1, 2, cb).
     */
    @Override
    public final int startTask(int value, int extra, ChangeAccountCallback.TaskCallback taskCallback) {
        Object[] args = {Integer.valueOf(value), Integer.valueOf(extra), taskCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "becb678728030ab02eab2ca6c6a425f8", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "becb678728030ab02eab2ca6c6a425f8")).intValue() : this.engine.startTask(value, extra, taskCallback);
    }

    /**
     * Same as startTask with a leading id, giving four entries: {id, Integer, Integer, callback}.
     */
    @Override
    public final int startUserTask(String id, int value, int extra, ChangeAccountCallback.TaskCallback taskCallback) {
        Object[] args = {id, Integer.valueOf(value), Integer.valueOf(extra), taskCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "56ee48d9daa400b3d780e653dc07b54e", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "56ee48d9daa400b3d780e653dc07b54e")).intValue() : this.engine.startUserTask(id, value, extra, taskCallback);
    }

    @Override
    public final void setAudioCaptureEnabled(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "60e517144c70070d784519ffff476ab1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "60e517144c70070d784519ffff476ab1");
            return;
        }
        this.engine.setAudioCaptureEnabled(enabled);
    }

    @Override
    public final void setPassConfigView(ErrorInfo2.PassConfigView passConfigView) {
        Object[] args = {passConfigView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b4b47300ad42d1c64752681823f865b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b4b47300ad42d1c64752681823f865b7");
            return;
        }
        this.engine.setPassConfigView(passConfigView);
    }

    /**
     * The event callback is forwarded unwrapped. Registering it again simply forwards again, since
     * the delegate keeps no reference to it.
     */
    @Override
    public final void setEventCallback(ChangeAccountCallback.EventCallback eventCallback) {
        Object[] args = {eventCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5bb10fa8b9f5ea5bf540c2a836b0283a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5bb10fa8b9f5ea5bf540c2a836b0283a");
            return;
        }
        this.engine.setEventCallback(eventCallback);
    }

    /**
     * Four arguments of three kinds: an int, a byte array, and two booleans boxed as Bytes.
     */
    @Override
    public final boolean sendCustomData(int value, byte[] data, boolean flag, boolean otherFlag) {
        // sendCustomData(3, data, true, true) builds {Integer 3, data, Byte 1, Byte 1}. The byte
        // array goes into args by reference and is not copied.
        Object[] args = {Integer.valueOf(value), data, new Byte(flag ? (byte) 1 : (byte) 0), new Byte(otherFlag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The boolean result is unboxed from the patch or taken from engine. A null or zero-length
        // data array is not rejected here.
        return PatchProxy.isSupport(args, this, redirect, false, "5ac3afb53206a05f195691fcb784675b", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "5ac3afb53206a05f195691fcb784675b")).booleanValue() : this.engine.sendCustomData(value, data, flag, otherFlag);
    }

    /**
     * The byte array comes first and the int second, the reverse of the order in sendCustomData.
     */
    @Override
    public final boolean sendMessage(byte[] data, int value) {
        Object[] args = {data, Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "aae0126e7a08f45058edc0242251488a", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "aae0126e7a08f45058edc0242251488a")).booleanValue() : this.engine.sendMessage(data, value);
    }

    /**
     * The callback type is nested in LoadLogger itself and is forwarded unwrapped, alongside the
     * id.
     */
    @Override
    public final void request(String id, LoadLogger.RequestCallback requestCallback) {
        Object[] args = {id, requestCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "66bc1e241018547fef3e4db40526701a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "66bc1e241018547fef3e4db40526701a");
            return;
        }
        this.engine.request(id, requestCallback);
    }

    /**
     * startRecording, stopRecording, pauseRecording and resumeRecording each have their own key.
     * The delegate keeps no recording state, so any ordering among them is enforced, if at all, by
     * engine.
     */
    @Override
    public final void startRecording() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b5be1052ceabf4c9566c324c42bab46c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b5be1052ceabf4c9566c324c42bab46c");
            return;
        }
        this.engine.startRecording();
    }

    @Override
    public final void stopRecording() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "82d09adf07457c0023a28f1ff6ee6aca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "82d09adf07457c0023a28f1ff6ee6aca");
            return;
        }
        this.engine.stopRecording();
    }

    @Override
    public final void pauseRecording() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ce4938eb600b125246915e963cfd6c15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ce4938eb600b125246915e963cfd6c15");
            return;
        }
        this.engine.pauseRecording();
    }

    /**
     * Returns an int for an id. With no patch, the engine's value is returned unchanged.
     */
    @Override
    public final int getUserState(String id) {
        Object[] args = {id};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "bf7bac429a310473f182724dd168f696", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "bf7bac429a310473f182724dd168f696")).intValue() : this.engine.getUserState(id);
    }

    /**
     * getStreamState(1) builds {Integer 1} and returns an int by the same unboxing rule as the
     * other int getters.
     */
    @Override
    public final int getStreamState(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "d77e4429f4c7c856f0079032b98c6ff1", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "d77e4429f4c7c856f0079032b98c6ff1")).intValue() : this.engine.getStreamState(value);
    }

    @Override
    public final void setVideoResolution(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "23a212f571e74f76c2810f565039a909", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "23a212f571e74f76c2810f565039a909");
            return;
        }
        this.engine.setVideoResolution(value);
    }

    @Override
    public final void setVideoFps(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "18416e86de243600b99a939d3fdb3b3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "18416e86de243600b99a939d3fdb3b3f");
            return;
        }
        this.engine.setVideoFps(value);
    }

    @Override
    public final void setVideoBitrate(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8fab8e2e051ca0d845d317c9143ab728", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8fab8e2e051ca0d845d317c9143ab728");
            return;
        }
        this.engine.setVideoBitrate(value);
    }

    @Override
    public final void setAudioQuality(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3ced001e01f3db959098258b6232ab2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3ced001e01f3db959098258b6232ab2b");
            return;
        }
        this.engine.setAudioQuality(value);
    }

    /**
     * The boolean result is unboxed. isFeatureSupported(4) builds {Integer 4}, and the answer
     * comes from a patch or from engine.isFeatureSupported(4).
     */
    @Override
    public final boolean isFeatureSupported(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, false, "61c32e51dd6dd91a5629a201bd25816d", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "61c32e51dd6dd91a5629a201bd25816d")).booleanValue() : this.engine.isFeatureSupported(value);
    }

    @Override
    public final void setPassConfigPresenter(ErrorInfo2.PassConfigPresenter passConfigPresenter) {
        Object[] args = {passConfigPresenter};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8654e7f1e44f75cb809196649793615c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8654e7f1e44f75cb809196649793615c");
            return;
        }
        this.engine.setPassConfigPresenter(passConfigPresenter);
    }

    /**
     * setVideoSize(720, 1280) builds {Integer 720, Integer 1280}, and the two ints keep that order
     * in the engine call.
     */
    @Override
    public final void setVideoSize(int value, int extra) {
        Object[] args = {Integer.valueOf(value), Integer.valueOf(extra)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b17edfb29edd12a8381ff4fc96d77b73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b17edfb29edd12a8381ff4fc96d77b73");
            return;
        }
        this.engine.setVideoSize(value, extra);
    }

    /**
     * The level int is forwarded unchanged; the delegate does no logging of its own at any level.
     */
    @Override
    public final void setLogLevel(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a924d28eca020f3377f848645841ec7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a924d28eca020f3377f848645841ec7e");
            return;
        }
        this.engine.setLogLevel(value);
    }

    @Override
    public final void resumeRecording() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "328a99392f9bb2edbe926f6e323a31e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "328a99392f9bb2edbe926f6e323a31e3");
            return;
        }
        this.engine.resumeRecording();
    }

    @Override
    public final void setAudioVolumeIndication(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "afb2b2d457857233f6c2494e3f9692af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "afb2b2d457857233f6c2494e3f9692af");
            return;
        }
        this.engine.setAudioVolumeIndication(value);
    }

    @Override
    public final void setGravityMode(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "58cde6d91eb614dd982db6bad3abb019", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "58cde6d91eb614dd982db6bad3abb019");
            return;
        }
        this.engine.setGravityMode(value);
    }

    @Override
    public final void setSystemVolumeType(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8b4722fe75c9175dc759acde8953f7f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8b4722fe75c9175dc759acde8953f7f0");
            return;
        }
        this.engine.setSystemVolumeType(value);
    }

    /**
     * The int is boxed first, then come the two Strings: {Integer value, id, message}. Neither
     * String is checked.
     */
    @Override
    public final void reportEvent(int value, String id, String message) {
        Object[] args = {Integer.valueOf(value), id, message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d99eab89166aed270ae0eabc4460ff6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d99eab89166aed270ae0eabc4460ff6f");
            return;
        }
        this.engine.reportEvent(value, id, message);
    }

    /**
     * Forwards with no arguments. No delegate state is cleared, because the delegate holds none
     * beyond its two fields.
     */
    @Override
    public final void exitRoom() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "19b0f23101d3cd314b7c3d8a7f94d385", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "19b0f23101d3cd314b7c3d8a7f94d385");
            return;
        }
        this.engine.exitRoom();
    }

    @Override
    public final void setNetworkType(int value) {
        Object[] args = {Integer.valueOf(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "164c885773ccddde9c363921644bb186", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "164c885773ccddde9c363921644bb186");
            return;
        }
        this.engine.setNetworkType(value);
    }

    /**
     * The last forwarding method, with the shape {id, responseCallback}, like request but with a
     * different callback type and key.
     */
    @Override
    public final void query(String id, LoadLogger.ResponseCallback responseCallback) {
        Object[] args = {id, responseCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a99b389e9713318000a7f5e13b42cba7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a99b389e9713318000a7f5e13b42cba7");
            return;
        }
        // As in every patched void method, this line runs only when PatchProxy has declined the
        // call.
        this.engine.query(id, responseCallback);
    }
}
