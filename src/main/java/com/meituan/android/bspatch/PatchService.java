/*
 * Runs a native patch in the background and reports the outcome to the caller through a
 * ResultReceiver. startPatch packs the old, new and patch paths and the receiver into an
 * ACTION_PATCH intent and starts this service. onHandleIntent unpacks them on the worker thread,
 * calls Bspatch.patch and sends back a result bundle. getPatchResult reads that bundle on the
 * caller's side and either returns the new file path or throws with the error text.
 */
package com.meituan.android.bspatch;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dianping.util.ServiceForegroundHelper;

public final class PatchService extends IntentService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These four extra keys link startPatch, which writes them, to onHandleIntent, which reads
     * them back.
     */
    public static final String ACTION_PATCH = "com.meituan.android.bspatch.action.PATCH";
    public static final String EXTRA_OLD_FILE = "com.meituan.android.bspatch.extra.OLD_FILE";
    public static final String EXTRA_NEW_FILE = "com.meituan.android.bspatch.extra.NEW_FILE";
    public static final String EXTRA_PATCH_FILE = "com.meituan.android.bspatch.extra.PATCH_FILE";
    public static final String EXTRA_RESULT_RECEIVER = "com.meituan.android.bspatch.extra.RESULTRECEIVER";
    /**
     * Each result bundle holds both keys, but only one of them is non-null: RESULT_NEW_FILE on
     * success and RESULT_EXCEPTION on failure; getPatchResult tells the outcome apart by the
     * first.
     */
    public static final String RESULT_NEW_FILE = "com.meituan.android.bspatch.result.NEWFILE";
    public static final String RESULT_EXCEPTION = "com.meituan.android.bspatch.result.EXCEPTION";
    /**
     * Every bundle is sent with code 0, so the outcome lives in the bundle keys and not in the
     * result code.
     */
    public static final int RESULT_CODE = 0;

    static {
        Paladin.record(540932324839718903L);
    }

    public PatchService() {
        // IntentService uses this name for its worker thread.
        super("PatchService");
    }

    public static void startPatch(Context context, String oldFile, String newFile, String patchFile, ResultReceiver resultReceiver) {
        Object[] objArr = {context, oldFile, newFile, patchFile, resultReceiver};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect hook reports support, the call goes to accessDispatch instead and none
        // of the body below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7a9b22cd3e600fa40c9efca63fe0b505", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7a9b22cd3e600fa40c9efca63fe0b505");
            return;
        }
        Intent intent = new Intent(context, (Class<?>) PatchService.class);
        intent.setAction(ACTION_PATCH);
        intent.putExtra(EXTRA_OLD_FILE, oldFile);
        intent.putExtra(EXTRA_NEW_FILE, newFile);
        intent.putExtra(EXTRA_PATCH_FILE, patchFile);
        intent.putExtra(EXTRA_RESULT_RECEIVER, resultReceiver);
        // The service is started through the helper rather than Context.startService, and onCreate
        // then calls the helper's startForeground.
        ServiceForegroundHelper.startService(context, intent);
    }

    public static String getPatchResult(Bundle bundle) throws Exception {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1bbf9039fa54ad8898bc0cdc8c7cbdbe", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1bbf9039fa54ad8898bc0cdc8c7cbdbe");
        }
        String string = bundle.getString(RESULT_NEW_FILE);
        // A null or empty path counts as failure; on a failure bundle the Exception message is the
        // RESULT_EXCEPTION text, which is the toString of whatever the patch call threw.
        if (string == null || string.length() == 0) {
            throw new Exception(bundle.getString(RESULT_EXCEPTION));
        }
        return string;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        // This runs once per service instance, before any intent reaches onHandleIntent.
        ServiceForegroundHelper.startForeground(this);
    }

    @Override // android.app.IntentService
    public final void onHandleIntent(Intent intent) {
        // A null intent, or one with another action, is dropped without any reply to the receiver.
        if (intent != null && ACTION_PATCH.equals(intent.getAction())) {
            String stringExtra = intent.getStringExtra(EXTRA_OLD_FILE);
            String stringExtra2 = intent.getStringExtra(EXTRA_NEW_FILE);
            String stringExtra3 = intent.getStringExtra(EXTRA_PATCH_FILE);
            // This is null when the starter passed no receiver, so each send below sits behind a
            // null check.
            ResultReceiver resultReceiver2 = (ResultReceiver) intent.getParcelableExtra(EXTRA_RESULT_RECEIVER);
            Object[] objArr = {stringExtra, stringExtra2, stringExtra3, resultReceiver2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d326b2de28952ef9cb11443331d037cf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d326b2de28952ef9cb11443331d037cf");
                return;
            }
            String str;
            // Leaving this block early means the patch failed and str holds the error.
            failure: {
                try {
                    try {
                        // IntentService handles one intent at a time on its worker thread, so
                        // patches queued by several startPatch calls run in order and never at
                        // once.
                        new Bspatch().patch(stringExtra, stringExtra2, stringExtra3);
                        // With no receiver, success ends silently here, and a failure with no
                        // receiver is likewise never reported.
                        if (resultReceiver2 == null) {
                            return;
                        }
                    } catch (Throwable th) {
                        // Throwable.toString gives the class name followed by the message, and
                        // that becomes the RESULT_EXCEPTION text.
                        str = th.toString();
                        // Skips the success report below and goes on to the failure report after
                        // the labelled block.
                        break failure;
                    }
                } catch (Throwable th2) {
                    // Reached only when the inner catch itself throws, for example from
                    // th.toString; both keys go out null, so getPatchResult throws with a null
                    // message, and the throwable is then rethrown.
                    if (resultReceiver2 != null) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString(RESULT_NEW_FILE, null);
                        bundle3.putString(RESULT_EXCEPTION, null);
                        resultReceiver2.send(0, bundle3);
                    }
                    throw th2;
                }
                Bundle bundle = new Bundle();
                // On success the reply carries the new file path the caller supplied, not a path
                // returned by the native call.
                bundle.putString(RESULT_NEW_FILE, stringExtra2);
                bundle.putString(RESULT_EXCEPTION, null);
                resultReceiver2.send(0, bundle);
                return;
            }
            if (resultReceiver2 != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putString(RESULT_NEW_FILE, null);
                bundle2.putString(RESULT_EXCEPTION, str);
                resultReceiver2.send(0, bundle2);
            }
        }
    }

    /**
     * Runs the same patch-and-report sequence as onHandleIntent, but takes the paths and receiver
     * as arguments instead of reading them from an intent.
     */
    private void doPatch(String str, String str2, String str3, ResultReceiver resultReceiver) {
        Object[] objArr = {str, str2, str3, resultReceiver};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d326b2de28952ef9cb11443331d037cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d326b2de28952ef9cb11443331d037cf");
            return;
        }
        String str4;
        // Leaving this block early means the patch failed and str4 holds the error.
        failure: {
            try {
                try {
                    new Bspatch().patch(str, str2, str3);
                    if (resultReceiver == null) {
                        return;
                    }
                } catch (Throwable th) {
                    str4 = th.toString();
                    break failure;
                }
            } catch (Throwable th2) {
                if (resultReceiver != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString(RESULT_NEW_FILE, null);
                    bundle3.putString(RESULT_EXCEPTION, null);
                    resultReceiver.send(0, bundle3);
                }
                throw th2;
            }
            Bundle bundle = new Bundle();
            bundle.putString(RESULT_NEW_FILE, str2);
            bundle.putString(RESULT_EXCEPTION, null);
            resultReceiver.send(0, bundle);
            return;
        }
        if (resultReceiver != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putString(RESULT_NEW_FILE, null);
            bundle2.putString(RESULT_EXCEPTION, str4);
            resultReceiver.send(0, bundle2);
        }
    }
}
