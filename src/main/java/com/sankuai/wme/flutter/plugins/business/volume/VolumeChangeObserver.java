/*
 * Watches the system volume-changed broadcast and reports the music stream's volume as a fraction
 * of its maximum to one listener. The constructor caches the AudioManager and the stream's
 * maximum. registerReceiver attaches a VolumeBroadcastReceiver, which holds the observer only
 * weakly and forwards getVolumeRatio to the current listener on each broadcast. unregisterReceiver
 * detaches it and drops the listener. setVolume goes the other way, turning a ratio into a stream
 * volume.
 */
package com.sankuai.wme.flutter.plugins.business.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;
import com.sankuai.wme.utils.AppLogger;

import java.lang.ref.WeakReference;

/**
 * 监听系统媒体音量变化，并以当前音量占最大音量的比例回调。
 */
public final class VolumeChangeObserver {

    public static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";
    public static final String EXTRA_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    public static final String WATCHER_NAME = "volume_watcher";
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean registered = false;
    public Context context;
    public AudioManager audioManager;
    public double maxVolume;
    public VolumeListener listener;
    public VolumeBroadcastReceiver receiver;

    static {
        Paladin.record(814206557420659692L);
    }

    public interface VolumeListener {
        void onVolumeChanged(double volumeRatio);
    }

    public VolumeChangeObserver(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager the maximum falls back to 15.0, which also keeps
        // getVolumeRatio's divisor nonzero.
        this.maxVolume = this.audioManager != null ? (double) this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15.0d;
    }

    private double getUnitVolume() {
        return 1.0d;
    }

    public final double getVolumeRatio() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VolumeChangeObserver.changeQuickRedirect;
        // Divides the music stream's current volume by the cached maximum, e.g. 6 of 15 gives 0.4.
        // With no AudioManager the numerator is 0, so the ratio is 0. A patch registered with
        // PatchProxy supplies the value instead.
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4d5b880b0c97a7aa7135da473163f9bd", 4611686018427387904L)) // 默认取媒体流
            return (double) (this.audioManager != null ? this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0) / this.maxVolume;
        else
            return (double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4d5b880b0c97a7aa7135da473163f9bd");
    }

    private void setVolume(double volumeRatio /*value at least between 0.0-1.0 */) {
        Object[] objArr = new Object[]{new Double(volumeRatio)};
        ChangeQuickRedirect changeQuickRedirect = VolumeChangeObserver.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3e6eae80f93d490fd3dee9843a9aa485", 4611686018427387904L)) {
            // Clamps the ratio into 0..1 before scaling, so 1.4 becomes 1.0 and -0.2 becomes 0.0.
            // Math.round then picks the nearest step, e.g. 0.5 of 15 is 7.5, which rounds to 8.
            volumeRatio = volumeRatio > 1.0d ? 1.0d : (volumeRatio < 0.0d ? 0.0d : volumeRatio);
            int targetVolume = (int) Math.round(volumeRatio * this.maxVolume);
            if (this.audioManager != null) {
                try {
                    // Volume is set only when GalleryPermissionUtil.hasPermission reports true.
                    // Otherwise a permission request is made and this call changes nothing, so the
                    // caller must retry after the permission is granted.
                    if (GalleryPermissionUtil.hasPermission(context.getApplicationContext())) {
                        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, AudioManager.FLAG_VIBRATE);
                    } else {
                        GalleryPermissionUtil.requestPermission(context.getApplicationContext());
                    }
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        } else
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3e6eae80f93d490fd3dee9843a9aa485");
    }

    private VolumeListener getListener() {
        return this.listener;
    }

    public final void setListener(VolumeListener listener) {
        this.listener = listener;
    }

    public final void registerReceiver() {
        this.receiver = new VolumeBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_VOLUME_CHANGED);
        context.registerReceiver(this.receiver, filter);
        // registered is set only after registration returns, so if registerReceiver throws,
        // unregisterReceiver stays a no-op.
        this.registered = true;
    }

    public final void unregisterReceiver() {
        if (this.registered) {
            try {
                // listener and registered are cleared only if unregistering succeeds; if it
                // throws, the error is logged and both keep their values.
                this.context.unregisterReceiver(this.receiver);
                this.listener = null;
                this.registered = false;
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
    }

    static class VolumeBroadcastReceiver extends BroadcastReceiver {

        /**
         * A weak reference lets the observer be garbage-collected while the context still holds
         * this receiver; onReceive then finds null and does nothing.
         */
        public WeakReference<VolumeChangeObserver> observerRef;

        public static ChangeQuickRedirect changeQuickRedirect;

        public VolumeBroadcastReceiver(VolumeChangeObserver observer) {
            Object[] objArr = new Object[]{observer};
            ChangeQuickRedirect changeQuickRedirect = VolumeBroadcastReceiver.changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "70dfff905a8bce3576faf1b728fa6785", 6917529027641081856L)) {
                // 使用弱引用持有观察者
                this.observerRef = new WeakReference<>(observer);
            } else {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "70dfff905a8bce3576faf1b728fa6785");
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_VOLUME_CHANGED.equals(intent.getAction())) {
                VolumeChangeObserver observer = this.observerRef.get();
                VolumeListener volumeListener;
                // The listener is read from the observer on each broadcast, so setListener can
                // swap it while registered, and a null listener skips the work.
                if (observer != null && (volumeListener = observer.listener) != null) {
                    double ratio = observer.getVolumeRatio();
                    // The ratio >= 0 test drops negative and NaN ratios, since NaN fails every
                    // comparison.
                    if (ratio >= 0.0) {
                        volumeListener.onVolumeChanged(ratio);
                    }
                }
            }
        }
    }
}
