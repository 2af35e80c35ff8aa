/*
 * Static wrappers that stand in for platform calls on Context, Service, ContentResolver,
 * MediaPlayer, AlarmManager, PowerManager.WakeLock and JobScheduler, pairing each forwarded call
 * with a report to StartupRecorder or KeepAliveRecorder. Every wrapper first asks PatchProxy
 * whether the call is redirected through changeQuickRedirect; if so it dispatches there and skips
 * its own body entirely. Otherwise a wrapper records either before the platform call (for example
 * stopSelf, bindService, wake lock release, job scheduling) or after it (for example startService,
 * stopService, MediaPlayer calls, alarms). Several wrappers drop both the call and the record
 * below a given API level.
 */
package com.sankuai.battery.aop;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.Metrics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.battery.processkeepalive.KeepAliveRecorder;
import com.sankuai.battery.processstartup.StartupRecorder;
import com.sankuai.meituan.shell.aspect.ServiceNotificationHook;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Keep
public class BatteryAop {
    /**
     * Static redirect target shared by every wrapper below; each passes it to PatchProxy.isSupport
     * and, when that returns true, routes the call to PatchProxy.accessDispatch instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5717251076615591246L);
    }

    // 1.Startup

    // android.content.Context
    public static ComponentName startService(Context context, Intent intent) {
        // Arguments are packed in parameter order so PatchProxy can hand them to a redirected
        // implementation; primitives are boxed, as in every wrapper below.
        Object[] args = {context, intent};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "05a6d05b9fd4cdc58d00b6157b653b5e",
                4611686018427387904L)) {
            // When redirected, the dispatched result is returned as is and neither the platform
            // call nor the recording below happens.
            return (ComponentName) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "05a6d05b9fd4cdc58d00b6157b653b5e");
        }
        // The service is started before recording, so if startService throws, StartupRecorder is
        // never told.
        ComponentName name = context.startService(intent);
        StartupRecorder.onStartService(context, intent);
        return name;
    }

    // 2.KeepAlive

    // 2.1 For Service
    // android.app.Service
    public static void startForeground(Service service, int id, Notification notification) {
        Object[] args = {service, Integer.valueOf(id), notification};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "092ed9796aa715ac752f241c3423cecd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "092ed9796aa715ac752f241c3423cecd");
            return;
        }
        // The service is recorded before id and notification go to ServiceNotificationHook; this
        // wrapper itself never calls Service.startForeground, so entering the foreground depends
        // on that hook.
        KeepAliveRecorder.recordServiceStart(service);
        ServiceNotificationHook.hookStartForeground(service, id, notification);
    }

    public static boolean stopService(Context context, Intent intent) {
        Object[] args = {context, intent};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "283fc3d602f97e12c78016c822f0998b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "283fc3d602f97e12c78016c822f0998b");
        }
        // Stops first and records the intent regardless of the boolean result, so stopping a
        // service that was not running is still recorded.
        boolean stop = context.stopService(intent);
        KeepAliveRecorder.recordServiceIntent(context, intent);
        return stop;
    }

    public static void stopForeground(Service service, boolean removeNotification) {
        // The boolean is packed as a Byte, 1 for true and 0 for false, rather than as a Boolean.
        Object[] args = {service, Byte.valueOf(removeNotification ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3064b6a4be032f381d1773ed14133476",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3064b6a4be032f381d1773ed14133476");
            return;
        }
        // Recorded before stopping, so the record exists even if stopForeground throws.
        KeepAliveRecorder.recordServiceComponent(service);
        service.stopForeground(removeNotification);
    }

    public static void stopForeground(Service service, int flags) {
        Object[] args = {service, Integer.valueOf(flags)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "eab98830aee8786225368ef59c13157f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "eab98830aee8786225368ef59c13157f");
            return;
        }
        // stopForeground(int) exists only from API 24 (N); below that the whole call is dropped,
        // neither recorded nor forwarded, so nothing is removed from the foreground on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            KeepAliveRecorder.recordServiceComponent(service);
            service.stopForeground(flags);
        }
    }

    public static void stopSelf(Service service) {
        Object[] args = {service};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5fb4bc658205d6280e1f5a179ce0b1ee",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "5fb4bc658205d6280e1f5a179ce0b1ee");
            return;
        }
        // Recording happens while the service is still running, ahead of stopSelf.
        KeepAliveRecorder.recordServiceComponent(service);
        service.stopSelf();
    }

    public static void stopSelf(Service service, int startId) {
        Object[] args = {service, Integer.valueOf(startId)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8fabaa82082b46fd5bd8964f86e87152",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8fabaa82082b46fd5bd8964f86e87152");
            return;
        }
        KeepAliveRecorder.recordServiceComponent(service);
        service.stopSelf(startId);
    }

    public static boolean stopSelfResult(Service service, int startId) {
        Object[] args = {service, Integer.valueOf(startId)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "64361215d0d65d2b0690552a14454e96",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "64361215d0d65d2b0690552a14454e96");
        }
        // Recorded before the result is known, so a false return (startId not the most recent
        // start) is still recorded.
        KeepAliveRecorder.recordServiceComponent(service);
        return service.stopSelfResult(startId);
    }

    // 2.2 For bindService
    public static boolean bindService(Context context, Intent service, ServiceConnection conn, int flags) {
        Object[] args = {context, service, conn, Integer.valueOf(flags)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a3fda0e3cfab8622d92ebe0b4641ab41",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a3fda0e3cfab8622d92ebe0b4641ab41");
        }
        // Binding is reported through the same StartupRecorder.onStartService hook as
        // startService, and before the bind, so it is recorded even when bindService returns
        // false.
        StartupRecorder.onStartService(context, service);
        return context.bindService(service, conn, flags);
    }

    // 2.3 For ContentProvider
    // android.content.ContentResolver
    public static ContentProviderClient acquireUnstableContentProviderClient(ContentResolver resolver, Uri uri) {
        Object[] args = {resolver, uri};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a3e21eaa62e3c16267a77f1948ab07c8",
                4611686018427387904L)) {
            return (ContentProviderClient) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a3e21eaa62e3c16267a77f1948ab07c8");
        }
        // The URI is reported before acquiring, so it is recorded even when no provider matches
        // and the resolver returns null.
        StartupRecorder.onCallContentProvider(uri);
        return resolver.acquireUnstableContentProviderClient(uri);
    }

    // 2.4 For MediaPlayer
    // android.media.MediaPlayer
    public static void start(MediaPlayer player) {
        Object[] args = {player};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d4ba3aece73c8796c3f0afb8ef74bdbe",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d4ba3aece73c8796c3f0afb8ef74bdbe");
            return;
        }
        // Playback starts first, so a start that throws, such as one in an invalid player state,
        // is not recorded.
        player.start();
        KeepAliveRecorder.recordMediaStart(player);
    }

    public static void setOnCompletionListener(MediaPlayer player, MediaPlayer.OnCompletionListener listener) {
        Object[] args = {player, listener};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c771587449bbf7a58d538a2dad5856f8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c771587449bbf7a58d538a2dad5856f8");
            return;
        }
        // The listener goes through KeepAliveRecorder only when loadEnabled is true for the
        // Metrics context and it is not already a CompletionListenerWrapper; the instanceof check
        // keeps an already wrapped listener from being wrapped a second time. Otherwise, including
        // when recording is disabled, the listener is set on the player unchanged.
        if (KeepAliveRecorder.loadEnabled(Metrics.getInstance().context) && !(listener instanceof KeepAliveRecorder.CompletionListenerWrapper)) {
            KeepAliveRecorder.setMediaCompletionListener(player, listener);
        } else {
            player.setOnCompletionListener(listener);
        }
    }

    public static void pause(MediaPlayer player) {
        Object[] args = {player};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4ab86fad3fb7bac0600b206d2b6d9b31",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4ab86fad3fb7bac0600b206d2b6d9b31");
            return;
        }
        // pause, stop, release and reset all report through the same recordMediaStop after the
        // platform call, so the recorder cannot tell which of them ended playback.
        player.pause();
        KeepAliveRecorder.recordMediaStop(player);
    }

    public static void stop(MediaPlayer player) {
        Object[] args = {player};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c78166fd24e825274ec2d8191711e3b2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c78166fd24e825274ec2d8191711e3b2");
            return;
        }
        player.stop();
        KeepAliveRecorder.recordMediaStop(player);
    }

    public static void release(MediaPlayer player) {
        Object[] args = {player};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "dec3e1be7647868382e988627d7ec4bd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "dec3e1be7647868382e988627d7ec4bd");
            return;
        }
        // recordMediaStop receives the player after it has already been released.
        player.release();
        KeepAliveRecorder.recordMediaStop(player);
    }

    public static void reset(MediaPlayer player) {
        Object[] args = {player};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "98f022b5621f25bf4ff8aee576865379",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "98f022b5621f25bf4ff8aee576865379");
            return;
        }
        player.reset();
        KeepAliveRecorder.recordMediaStop(player);
    }

    // 2.5 Alarm
    // android.app.AlarmManager
    public static void setExactAndAllowWhileIdle(AlarmManager manager, int type, long triggerAtMillis, PendingIntent operation) {
        Object[] args = {manager, Integer.valueOf(type), Long.valueOf(triggerAtMillis), operation};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d13068abc00a9400eb1df3753569655e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d13068abc00a9400eb1df3753569655e");
            return;
        }
        // setExactAndAllowWhileIdle exists only from API 23 (M); on older devices no alarm is set
        // and nothing is recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.setExactAndAllowWhileIdle(type, triggerAtMillis, operation);
            // detail carries the AlarmManager's toString and the wrapper's method name so
            // recordAlarm can tell the alarm APIs apart; setRepeating adds intervalMillis, and
            // cancel omits the method key.
            Map<String, Object> detail = new HashMap<>();
            detail.put("alarmManager", manager.toString());
            detail.put("method", "setExactAndAllowWhileIdle");
            KeepAliveRecorder.recordAlarm(type, triggerAtMillis, operation, detail);
        }
    }

    public static void setAndAllowWhileIdle(AlarmManager manager, int type, long triggerAtMillis, PendingIntent operation) {
        Object[] args = {manager, Integer.valueOf(type), Long.valueOf(triggerAtMillis), operation};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "22505614174decbf58e396952fcc5979",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "22505614174decbf58e396952fcc5979");
            return;
        }
        // Same API 23 guard as setExactAndAllowWhileIdle: below it the alarm is neither set nor
        // recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.setAndAllowWhileIdle(type, triggerAtMillis, operation);
            Map<String, Object> detail = new HashMap<>();
            detail.put("alarmManager", manager.toString());
            detail.put("method", "setAndAllowWhileIdle");
            KeepAliveRecorder.recordAlarm(type, triggerAtMillis, operation, detail);
        }
    }

    public static void setExact(AlarmManager manager, int type, long triggerAtMillis, PendingIntent operation) {
        Object[] args = {manager, Integer.valueOf(type), Long.valueOf(triggerAtMillis), operation};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "88d4f68a2bf8eb05d174249eddb0f2b3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "88d4f68a2bf8eb05d174249eddb0f2b3");
            return;
        }
        // setExact exists only from API 19 (KITKAT); below that the alarm is skipped rather than
        // falling back to set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            manager.setExact(type, triggerAtMillis, operation);
            Map<String, Object> detail = new HashMap<>();
            detail.put("alarmManager", manager.toString());
            detail.put("method", "setExact");
            KeepAliveRecorder.recordAlarm(type, triggerAtMillis, operation, detail);
        }
    }

    public static void setRepeating(AlarmManager manager, int type, long triggerAtMillis, long intervalMillis, PendingIntent operation) {
        Object[] args = {manager, Integer.valueOf(type), Long.valueOf(triggerAtMillis), Long.valueOf(intervalMillis), operation};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3afb522c6f6fbddd24873bc8e84753ac",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3afb522c6f6fbddd24873bc8e84753ac");
            return;
        }
        // No API guard here: setRepeating and set exist since API 1.
        manager.setRepeating(type, triggerAtMillis, intervalMillis, operation);
        Map<String, Object> detail = new HashMap<>();
        detail.put("alarmManager", manager.toString());
        detail.put("method", "setRepeating");
        // intervalMillis is autoboxed to a Long map value, e.g. 60000L for a one-minute repeat.
        detail.put("intervalMillis", intervalMillis);
        KeepAliveRecorder.recordAlarm(type, triggerAtMillis, operation, detail);
    }

    public static void set(AlarmManager manager, int type, long triggerAtMillis, PendingIntent operation) {
        Object[] args = {manager, Integer.valueOf(type), Long.valueOf(triggerAtMillis), operation};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3aa9427f094ed0b2f81fac6f8bfcb9bf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3aa9427f094ed0b2f81fac6f8bfcb9bf");
            return;
        }
        manager.set(type, triggerAtMillis, operation);
        Map<String, Object> detail = new HashMap<>();
        detail.put("alarmManager", manager.toString());
        detail.put("method", "set");
        KeepAliveRecorder.recordAlarm(type, triggerAtMillis, operation, detail);
    }

    public static void cancel(AlarmManager manager, PendingIntent operation) {
        Object[] args = {manager, operation};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7c75a64526b76e773d870c52e0360ccb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "7c75a64526b76e773d870c52e0360ccb");
            return;
        }
        // The cancel is forwarded first, and the detail map carries only the manager string
        // because cancels go to recordAlarmCancel, not recordAlarm.
        manager.cancel(operation);
        Map<String, Object> detail = new HashMap<>();
        detail.put("alarmManager", manager.toString());
        KeepAliveRecorder.recordAlarmCancel(operation, detail);
    }

    // 2.6 WakeLock
    // android.os.PowerManager.WakeLock
    public static void acquire(PowerManager.WakeLock wakeLock) {
        Object[] args = {wakeLock};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "59ecd0423b9e9d14eec2e8dd67919315",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "59ecd0423b9e9d14eec2e8dd67919315");
            return;
        }
        wakeLock.acquire();
        // The untimed overload records 0L as the timeout; acquire(wakeLock, 0) records the same
        // value, so the two calls look alike to the recorder.
        KeepAliveRecorder.recordWakeLockTimeout(wakeLock, 0L);
    }

    public static void acquire(PowerManager.WakeLock wakeLock, long timeout) {
        Object[] args = {wakeLock, Long.valueOf(timeout)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "410338c05aceb727c8b45b89369e265e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "410338c05aceb727c8b45b89369e265e");
            return;
        }
        // timeout is the millisecond value given to WakeLock.acquire, e.g. 10000L for a lock the
        // system releases after ten seconds, and is recorded unchanged.
        wakeLock.acquire(timeout);
        KeepAliveRecorder.recordWakeLockTimeout(wakeLock, timeout);
    }

    public static void release(PowerManager.WakeLock wakeLock) {
        Object[] args = {wakeLock};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "cd2e037b07357eaac704dc3834afbb3f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "cd2e037b07357eaac704dc3834afbb3f");
            return;
        }
        // Recorded before release, so the record stays even when release throws, as it does for a
        // reference-counted lock that is no longer held.
        KeepAliveRecorder.recordWakeLockRelease(wakeLock);
        wakeLock.release();
    }

    // 2.8 JobScheduler
    public static int schedule(JobScheduler scheduler, JobInfo job) {
        Object[] args = {scheduler, job};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c611496f3ac66184db26a6c9d8bcc6dc",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "c611496f3ac66184db26a6c9d8bcc6dc");
        }
        // JobScheduler exists only from API 21 (LOLLIPOP); below that the job is neither recorded
        // nor scheduled, and 0 is returned, the value of JobScheduler.RESULT_FAILURE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return 0;
        }
        // The job is recorded before schedule, so a job the scheduler rejects is recorded too.
        KeepAliveRecorder.recordJobStart(job);
        return scheduler.schedule(job);
    }

    public static void cancel(JobScheduler scheduler, int jobId) {
        Object[] args = {scheduler, Integer.valueOf(jobId)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "726f9147ec34fe63382fcb88946bfd05",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "726f9147ec34fe63382fcb88946bfd05");
            return;
        }
        // Same API 21 guard as schedule: on older devices the cancel is a no-op.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The JobInfo is looked up before cancel, because a cancelled job is no longer pending and
        // could not be found afterwards.
        JobInfo job = null;
        // getPendingJob(int) exists from API 24 (N); API 21 to 23 instead scan getAllPendingJobs
        // and take the first entry with a matching id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            job = scheduler.getPendingJob(jobId);
        } else {
            List<JobInfo> scheduledJobs = scheduler.getAllPendingJobs();
            // A null list leaves job null instead of failing.
            if (scheduledJobs != null) {
                Iterator<JobInfo> iterator = scheduledJobs.iterator();
                while (iterator.hasNext()) {
                    JobInfo info = iterator.next();
                    if (info.getId() == jobId) {
                        job = info;
                        break;
                    }
                }
            }
        }
        // job is null when no pending job has this id; that null still goes to recordJobCancel,
        // and the cancel is forwarded anyway.
        KeepAliveRecorder.recordJobCancel(job);
        scheduler.cancel(jobId);
    }
}
