/*
 * Shows a failure screen after an ID card verification, opened with an error string, and sends the
 * user on to IdCardDemoActivity. startActivity packs the string into the intent. onCreate lets the
 * base class build the screen, then hooks the inherited confirm_btn so that a tap logs an event,
 * opens IdCardDemoActivity and closes this screen. A RESULT_OK for request 99 takes the same route
 * without the event, and back closes the screen and records goBackStat(). Each method first asks
 * PatchProxy whether a patch is registered for it and, if so, runs that instead of its own body.
 */
package com.meituan.fd.xiaodai.ocr.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class IdCardVerifyFailedActivity extends BaseVerifyFailedActivity {
    /**
     * Patch hook read by every PatchProxy.isSupport check in this class; while it holds no patch,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public IdCardVerifyFailedActivity() {
        // The constructor has no body of its own, so this dispatch does not return early and
        // nothing is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4beb83f713fe95691a86e542bd08a92", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4beb83f713fe95691a86e542bd08a92", new Class[0], void.class);
        }
    }

    public static void startActivity(Activity context, String errorInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch is registered for this method it runs instead, and the launch below is
        // skipped by the return.
        if (PatchProxy.isSupport(new Object[]{context, errorInfo}, null, changeQuickRedirect, true, "3a63913786f6f400761a3bdf4e660aaf", 4611686018427387904L, new Class[]{Activity.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, errorInfo}, null, changeQuickRedirect, true, "3a63913786f6f400761a3bdf4e660aaf", new Class[]{Activity.class, String.class}, void.class);
            return;
        }
        Intent intent = new Intent(context, IdCardVerifyFailedActivity.class);
        // The message travels under the "errorInfo" key, so whatever reads it must use the same
        // key.
        intent.putExtra("errorInfo", errorInfo);
        // Launched with startActivity rather than for a result, so the calling activity gets
        // nothing back from this screen.
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "66cf9b294ddc24ee2148d6cfc840904d", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "66cf9b294ddc24ee2148d6cfc840904d", new Class[]{Bundle.class}, void.class);
            return;
        }
        // confirm_btn is an inherited field and is dereferenced only after super.onCreate returns,
        // so it must be assigned by then or this line throws a NullPointerException.
        super.onCreate(savedInstanceState);
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bd486bdd0afa3a85cd7d24ff20eae6b6", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bd486bdd0afa3a85cd7d24ff20eae6b6", new Class[]{View.class}, void.class);
                    return;
                }
                // The event is logged before leaving, and finish() after the launch removes this
                // screen, so back from IdCardDemoActivity does not return here.
                eventStatByKey("evt_confirm_id");
                IdCardDemoActivity.startActivity(IdCardVerifyFailedActivity.this, null, false);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "398bb0a878f84f097639b5253a0cdf85", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "398bb0a878f84f097639b5253a0cdf85", new Class[0], void.class);
            return;
        }
        // finish() is called before goBackStat(), so the statistic is recorded while the activity
        // is already finishing.
        finish();
        goBackStat();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "dc9d9dc8cd9a8a9f17debefbb76557f1", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "dc9d9dc8cd9a8a9f17debefbb76557f1", new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on: request 99 with RESULT_OK opens IdCardDemoActivity and
        // closes this screen, while any other result or request code leaves the screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 99:
                    IdCardDemoActivity.startActivity(this, null, false);
                    finish();
                    break;
            }
        }
    }
}
