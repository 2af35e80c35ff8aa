/*
 * Shows a dialog that loads an image captcha from the server, lets the user type its answer and
 * passes any non-empty answer to a callback set with withFunc. getInstance stores the message
 * resource id, verify event and captcha token as fragment arguments. onCreateDialog builds the
 * AlertDialog, makes taps on the image or the error text fetch a new captcha, starts the first
 * fetch and subscribes captchaSubject so that a confirmed answer runs the callback and dismisses
 * the dialog. onShow, which runs once the dialog is on screen, wires the positive button: empty
 * input shows a toast, and non-empty input is pushed into captchaSubject. requestCaptcha moves the
 * view among its loading, image and error states.
 */
package com.meituan.epassport.core.error;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.network.RxSubscriber;
import com.meituan.epassport.network.errorhanding.BizApiException;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PicCaptchaDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {
    // written by PicCaptchaDialogFragment_MembersInjector
    EPassportApi ePassportApi;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The VERIFY_EVENT_* codes are what callers pass as the second argument of getInstance; that
     * int is sent unchanged with every captcha request and is not checked against this list.
     */
    public static final int VERIFY_EVENT_ACCOUNT = 1;
    public static final int VERIFY_EVENT_MOBILE = 2;
    public static final int VERIFY_EVENT_FIND_PWD = 4;

    public static final int VERIFY_EVENT_ACCOUNT_NEED_SMS = 8;

    public static final int VERIFY_EVENT_REGIST = 5;


    public static final int VERIFY_EVENT_MODIFY_ACCOUNT = 6;

    public static final int VERIFY_EVENT_FIND_ACCOUNT_PWD = 7;

    private static final String KEY_VERIFY_EVENT = "verify_event";
    private static final String KEY_CAPTCHA_TOKEN = "captcha_token";
    private static final String KEY_MESSAGE = "message";
    /**
     * Carries confirmed captcha text from the positive-button stream built in onShow to the
     * subscriber built in onCreateDialog, so both methods depend on this one instance.
     */
    private PublishSubject<String> captchaSubject;

    private ImageView mCaptchaImageView;
    private View mCaptchaProgress;
    private TextView mCaptchaError;
    private EditText mCaptchaEditText;
    /**
     * Receives the typed captcha text; its Void result is ignored, and when it is null a confirm
     * only dismisses the dialog.
     */
    private Func1<String, Void> mConfirmFunc1;

    static {
        b.a("403704df3335b86c8a28eaf34fb98feb");
    }

    public PicCaptchaDialogFragment() {
        // When PatchProxy.isSupport returns true, the call is handed to PatchProxy.accessDispatch
        // and the rest of the body is skipped; every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8206d4ee61c36a2d323996660e325bab", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8206d4ee61c36a2d323996660e325bab");
            return;
        }
        // The subject has to exist before onCreateDialog subscribes to it and onShow pushes into
        // it.
        this.captchaSubject = PublishSubject.create();
    }

    /**
     * i is a string resource id shown as the dialog message, i2 the verify event and str the
     * captcha token; for example, getInstance(R.string.x, VERIFY_EVENT_MOBILE, token) stores 2
     * under "verify_event". With an empty or null token no image is ever requested.
     */
    public static PicCaptchaDialogFragment getInstance(int i, int i2, String str) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), str}, null, changeQuickRedirect, true, "cc1c178d780b9965a6398cc6a41dc953", 4611686018427387904L)) {
            return (PicCaptchaDialogFragment) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), str}, null, changeQuickRedirect, true, "cc1c178d780b9965a6398cc6a41dc953");
        }
        PicCaptchaDialogFragment picCaptchaDialogFragment = new PicCaptchaDialogFragment();
        Bundle bundle = new Bundle();
        // Stored under the same "message" key that onCreateDialog reads back.
        bundle.putInt("message", i);
        bundle.putInt(KEY_VERIFY_EVENT, i2);
        bundle.putString(KEY_CAPTCHA_TOKEN, str);
        picCaptchaDialogFragment.setArguments(bundle);
        return picCaptchaDialogFragment;
    }

    @Override // android.support.v4.app.DialogFragment, android.support.v4.app.Fragment
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ac11734489b0bbf4a21582bbc2346e4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ac11734489b0bbf4a21582bbc2346e4c");
            return;
        }
        super.onCreate(bundle);
    }

    @Override // android.support.v4.app.DialogFragment
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3afbfdb1bcb9b7957e305530b00115a0", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3afbfdb1bcb9b7957e305530b00115a0");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.biz_dialog_entry_image_content);
        // Without arguments these defaults stay in place: a null token, so no captcha is fetched,
        // and event 0.
        String string = null;
        int i = 0;
        if (getArguments() != null) {
            builder.setMessage(getArguments().getInt("message"));
            String string2 = getArguments().getString(KEY_CAPTCHA_TOKEN);
            i = getArguments().getInt(KEY_VERIFY_EVENT);
            string = string2;
        }
        View inflate = getActivity().getLayoutInflater().inflate(b.a(R.layout.biz_dialog_captcha), null);
        // Both buttons get null listeners here. onShow later replaces the positive button's click
        // listener, so that button no longer dismisses by itself and an empty entry keeps the
        // dialog open; the negative button keeps the dialog's default handling and dismisses.
        builder.setView(inflate).setPositiveButton(R.string.biz_dialog_confirm, null).setNegativeButton(R.string.biz_dialog_cancel, null);
        this.mCaptchaImageView = (ImageView) inflate.findViewById(R.id.captcha_image);
        this.mCaptchaProgress = inflate.findViewById(R.id.biz_captcha_loading_progress);
        this.mCaptchaError = (TextView) inflate.findViewById(R.id.captcha_error);
        this.mCaptchaEditText = (EditText) inflate.findViewById(R.id.captcha);
        // Refetch clicks and the first request are set up only when a token is present; without
        // one, the image area stays as the layout defines it.
        if (!TextUtils.isEmpty(string)) {
            final String str = string;
            final int i2 = i;
            RxView.clicks(this.mCaptchaImageView).subscribe(new Action1<Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public void call(Void v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b2471e1c4deb57fbe4de7f6b50c4fc05", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b2471e1c4deb57fbe4de7f6b50c4fc05");
                    } else {
                        // Tapping the image fetches a fresh captcha with the same token and event,
                        // so a hard-to-read picture can be replaced.
                        PicCaptchaDialogFragment.this.requestCaptcha(str, i2);
                    }
                }
            });
            RxView.clicks(this.mCaptchaError).subscribe(new Action1<Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public void call(Void v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "738f4d35be83d13c8c45c853574dca1a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "738f4d35be83d13c8c45c853574dca1a");
                    } else {
                        // The error text is only visible after a failed request, so tapping it
                        // acts as a retry.
                        PicCaptchaDialogFragment.this.requestCaptcha(str, i2);
                    }
                }
            });
            // The first fetch starts while the dialog is still being built, before it is shown.
            requestCaptcha(string, i);
        }
        AlertDialog create = builder.create();
        // The positive button is wired in onShow because AlertDialog.getButton returns null until
        // the dialog's views exist.
        create.setOnShowListener(this);
        // Empty strings are dropped here as well as in onShow, so the callback and dismiss only
        // ever see a non-empty answer.
        this.captchaSubject.filter(new Func1<String, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public Boolean call(String str2) {
                return PatchProxy.isSupport(new Object[]{str2}, this, changeQuickRedirect, false, "e09da1d015e40c9e6c988eae506780f6", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(new Object[]{str2}, this, changeQuickRedirect, false, "e09da1d015e40c9e6c988eae506780f6") : Boolean.valueOf(!TextUtils.isEmpty(str2));
            }
        }).subscribe(new Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public void call(String str2) {
                if (PatchProxy.isSupport(new Object[]{str2}, this, changeQuickRedirect, false, "d2465e29c30fbcaa471c81202eb37dee", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{str2}, this, changeQuickRedirect, false, "d2465e29c30fbcaa471c81202eb37dee");
                    return;
                }
                if (PicCaptchaDialogFragment.this.mConfirmFunc1 != null) {
                    // The callback runs before dismiss, so it still sees a live fragment.
                    PicCaptchaDialogFragment.this.mConfirmFunc1.call(str2);
                }
                // Dismiss happens whether or not a callback was set.
                PicCaptchaDialogFragment.this.dismiss();
            }
        });
        return create;
    }

    @Override // android.support.v4.app.DialogFragment, android.support.v4.app.Fragment
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "608e92f05798f624dcfafb764a024ef7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "608e92f05798f624dcfafb764a024ef7");
            return;
        }
        super.onDestroy();
        // Dropping the callback on destroy releases whatever the caller captured in it.
        this.mConfirmFunc1 = null;
    }

    /**
     * Runs the captcha call on the io scheduler, delivers results on the main thread and decodes
     * the body into a bitmap. Every tap starts an independent request that is not cancelled by
     * later ones, so the views end in whatever state the last callback to arrive sets.
     */
    private void requestCaptcha(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "41386a3f6763fc2ca449d8e5514733c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "41386a3f6763fc2ca449d8e5514733c2");
        } else {
            ApiHelper.getInstance().captcha(str, i).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<ResponseBody>(getActivity()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "add6b3b99cfa2fb6ac1b578c6453b605", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "add6b3b99cfa2fb6ac1b578c6453b605");
                        return;
                    }
                    super.onStart();
                    // While loading, only the progress view is visible.
                    PicCaptchaDialogFragment.this.mCaptchaProgress.setVisibility(View.VISIBLE);
                    PicCaptchaDialogFragment.this.mCaptchaImageView.setVisibility(View.GONE);
                    PicCaptchaDialogFragment.this.mCaptchaError.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(ResponseBody responseBody) {
                    if (PatchProxy.isSupport(new Object[]{responseBody}, this, changeQuickRedirect, false, "b3e9f61db7af6e9d80916a84dce6d46d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{responseBody}, this, changeQuickRedirect, false, "b3e9f61db7af6e9d80916a84dce6d46d");
                        return;
                    }
                    PicCaptchaDialogFragment.this.mCaptchaProgress.setVisibility(View.GONE);
                    PicCaptchaDialogFragment.this.mCaptchaImageView.setVisibility(View.VISIBLE);
                    PicCaptchaDialogFragment.this.mCaptchaError.setVisibility(View.GONE);
                    // BitmapFactory.decodeStream returns null when the bytes are not an image,
                    // which leaves the visible ImageView blank instead of showing the error text.
                    PicCaptchaDialogFragment.this.mCaptchaImageView.setImageBitmap(BitmapFactory.decodeStream(responseBody.source()));
                }

                @Override
                public void onFailure(BizApiException bizApiException) {
                    if (PatchProxy.isSupport(new Object[]{bizApiException}, this, changeQuickRedirect, false, "dbac7fac51832d5f1d9c3cd53b585d0d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{bizApiException}, this, changeQuickRedirect, false, "dbac7fac51832d5f1d9c3cd53b585d0d");
                        return;
                    }
                    PicCaptchaDialogFragment.this.mCaptchaProgress.setVisibility(View.GONE);
                    PicCaptchaDialogFragment.this.mCaptchaImageView.setVisibility(View.GONE);
                    // Showing the error text makes the retry tap wired in onCreateDialog
                    // reachable; a request only runs when a token exists, so that wiring is in
                    // place.
                    PicCaptchaDialogFragment.this.mCaptchaError.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override // android.content.DialogInterface.OnShowListener
    public void onShow(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "e130516791e10a54e6e0d837113a0247", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "e130516791e10a54e6e0d837113a0247");
            return;
        }
        AlertDialog alertDialog = (AlertDialog) getDialog();
        // getDialog can be null if the fragment has no dialog at this point; then the button is
        // not wired and confirming does nothing.
        if (alertDialog == null) {
            return;
        }
        // -1 is DialogInterface.BUTTON_POSITIVE. RxView.clicks installs a single click listener on
        // the button, so share lets the two branches below use one upstream instead of the second
        // subscription replacing the first listener.
        Observable<Void> share = RxView.clicks(alertDialog.getButton(-1)).share();
        share.filter(new Func1<Void, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public Boolean call(Void v) {
                // Passes only clicks made while the field is empty; those end in the toast below
                // and the dialog stays open.
                return PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d234a403484db10a98db1591c113fe37", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d234a403484db10a98db1591c113fe37") : Boolean.valueOf(TextUtils.isEmpty(PicCaptchaDialogFragment.this.mCaptchaEditText.getText()));
            }
        }).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public void call(Void v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c67a3bcd1ba7aa2b9ad62e50964ee03e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c67a3bcd1ba7aa2b9ad62e50964ee03e");
                } else {
                    ToastUtil.show(PicCaptchaDialogFragment.this.getActivity(), PicCaptchaDialogFragment.this.getActivity().getString(R.string.biz_dialog_captcha_is_null));
                }
            }
        });
        // Turns each click into the current text, keeps it only when non-empty and forwards it to
        // captchaSubject; for a given click exactly one of the two branches acts, e.g. "" gives
        // the toast and "ab12" reaches the callback.
        share.map(new Func1<Void, String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public String call(Void v) {
                return PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "054f057ce7490f00474d7085106b9eda", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "054f057ce7490f00474d7085106b9eda") : PicCaptchaDialogFragment.this.mCaptchaEditText.getText().toString();
            }
        }).filter(new Func1<String, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public Boolean call(String str) {
                return PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "19a0b6ab1018bab2ed428e06136263ab", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "19a0b6ab1018bab2ed428e06136263ab") : Boolean.valueOf(!TextUtils.isEmpty(str));
            }
        }).subscribe(this.captchaSubject);
    }

    /**
     * Returns this so it can be chained, e.g. getInstance(...).withFunc(f) before showing. The
     * callback lives only in this field and is not saved in the arguments, so a fragment recreated
     * by the system has none until withFunc is called again.
     */
    public PicCaptchaDialogFragment withFunc(Func1<String, Void> func1) {
        this.mConfirmFunc1 = func1;
        return this;
    }

    @Override // android.support.v4.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "121f9e38a0d3b4df06edd3c685bcbb92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "121f9e38a0d3b4df06edd3c685bcbb92");
        } else {
            // Cancelling adds nothing beyond the default handling; the callback is not called.
            super.onCancel(dialogInterface);
        }
    }

    /**
     * Returns null until onCreateDialog has inflated the layout.
     */
    public EditText getCaptchaEditText() {
        return this.mCaptchaEditText;
    }
}
