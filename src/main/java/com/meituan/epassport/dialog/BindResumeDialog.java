/*
 * Turns a ServerException with code 1018 into a confirmation dialog that can resume a failed
 * reactive chain. errorResume adds the dialog to the activity and returns its click stream,
 * flat-mapped through the caller's resume function. Any other error is re-emitted unchanged. The
 * dialog reads its text in onCreate and registers itself as show listener in onViewCreated. Only
 * in onShow are the two buttons wired to publishSubject, so the right-button stream is connected
 * once the dialog is visible.
 */
package com.meituan.epassport.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class BindResumeDialog extends SimpleDialogFragment implements DialogInterface.OnShowListener {

    static {
        PaladinResolver.register("5c1bfda21b81589df1d1cc07e7e40725");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bridges the right-button clicks to callers of publishObservable. A left-button click
     * completes it instead. It is a PublishSubject, so it replays nothing, and a click only
     * reaches subscribers attached before it.
     */
    private PublishSubject<Void> publishSubject;

    public BindResumeDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b6cf721188dc90950af248108725c20", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b6cf721188dc90950af248108725c20");
        } else {
            // Created in the constructor rather than in onCreate, because errorResume calls
            // publishObservable on a fresh instance before the fragment goes through any lifecycle
            // step.
            publishSubject = PublishSubject.create();
        }
    }

    public Observable<Void> publishObservable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ce36e4fad7a43ffd48029302f6b141a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ce36e4fad7a43ffd48029302f6b141a");
        }
        // take(1) passes on only the first right-button click and then completes. Repeated taps
        // therefore trigger the caller's resume function at most once.
        return publishSubject.take(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8324dcee561d6cdbc73afbfeab5c56ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8324dcee561d6cdbc73afbfeab5c56ea");
            return;
        }
        super.onCreate(savedInstanceState);
        // The content text comes from the "content" argument, so the fragment needs arguments set
        // before it is created. errorResume sets them from the server message before adding the
        // dialog.
        setBuilder(new Builder()
                .setTitle(getString(R.string.biz_bind_phone_alert_dialog_title))
                .setContent(getArguments().getString("content"))
                .setLeftBtnText(getString(R.string.biz_dialog_cancel))
                .setRightBtnText(getString(R.string.biz_bind_phone_alert_dialog_bind)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2528b7c752f92fc10cb39ae8230d3597", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2528b7c752f92fc10cb39ae8230d3597");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The dialog exists by this point, and the buttons are wired later in onShow, once the
        // dialog is actually displayed.
        getDialog().setOnShowListener(this);
    }

    /**
     * Used as an error-resume step. A ServerException with code 1018, raised with a
     * FragmentActivity context, shows the dialog and defers the chain to the user's choice. For
     * example, the same exception with code 500, or any code with a non-activity Context, goes
     * straight to Observable.error(err).
     */
    public static <T> Observable<T> errorResume(Throwable err, Context activity, Func0<Observable<T>> resume) {
        Object[] objArr = {err, activity, resume};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "21d657a856c3344dd44b57b0d0536afb", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "21d657a856c3344dd44b57b0d0536afb");
        }
        // Both checks are needed: the code field is read from the exception, and the support
        // fragment manager is reached through the activity.
        if (err instanceof ServerException && activity instanceof FragmentActivity) {
            ServerException serverException = (ServerException) err;
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (serverException.code == 1018) {
                BindResumeDialog dialog = new BindResumeDialog();
                Bundle b = new Bundle();
                b.putString("content", serverException.message);
                dialog.setArguments(b);
                // commitAllowingStateLoss lets the dialog be added even if the activity has
                // already saved its state, where a plain commit would throw.
                fragmentActivity.getSupportFragmentManager().beginTransaction().add(dialog, "resumeDialog").commitAllowingStateLoss();
                // Nothing is emitted until the right button's stream fires. The caller's chain
                // then continues with whatever resume returns, in place of the original error. If
                // the left button is pressed instead, this stream completes without emitting.
                return dialog.publishObservable().flatMap(new Func1<Void, Observable<T>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final Observable<T> call(Void aVoid) {
                        Object[] objArr2 = {aVoid};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "0c84dacdf46db1711eb0e336f52263d0", 4611686018427387904L)) {
                            return (Observable) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "0c84dacdf46db1711eb0e336f52263d0");
                        }
                        // resume is called lazily, only after the right button has been clicked,
                        // so the retried work is not started while the dialog is waiting.
                        return resume.call();
                    }
                });
            }
        }
        // Errors that are not handled here, including a ServerException from a non-activity
        // Context, keep their original error.
        return Observable.error(err);
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        Object[] objArr = {dialog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c902f72c5c43d09d8c6250fc3db05f73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c902f72c5c43d09d8c6250fc3db05f73");
            return;
        }
        // publishSubject is subscribed directly to the right-button click stream, so each click
        // reaches it as onNext.
        RxView.clicks(getRightBtn()).share().subscribe(publishSubject);
        // The left button gets its own subscriber.
        RxView.clicks(getLeftBtn()).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Void aVoid) {
                Object[] objArr2 = {aVoid};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "6ccc70d55560ba4c7c2793aee4e3694e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "6ccc70d55560ba4c7c2793aee4e3694e");
                } else {
                    // The left button closes the dialog and completes publishSubject without
                    // emitting.
                    publishSubject.onCompleted();
                    dismissAllowingStateLoss();
                }
            }
        });
    }
}
