/*
 * Shows an image captcha in an alert dialog and reports what the user types through an Rx stream.
 * A caller builds it with getInstance, shows it and subscribes to captchaObservable.
 * onCreateDialog reads the arguments, binds the views and starts requestCaptcha, which loads the
 * image off the main thread and switches between the progress, image and error views. onShow wires
 * the confirm button once the dialog is visible, so a non-empty entry goes into captchaSubject and
 * dismisses the dialog. onCancel pushes an empty string into the same subject. Every method except
 * getCaptchaEditText first asks PatchProxy and, when it reports support, dispatches there instead
 * of running its own body.
 */
package com.meituan.epassport.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

/**
 * Keeps one captchaSubject per instance to collect the entered captcha. The view fields are set
 * only when onCreateDialog runs, so requestCaptcha, onShow and getCaptchaEditText depend on that
 * call having happened first.
 */
@Deprecated
public class CaptchaDialogFragment extends BaseDialogFragment implements
        DialogInterface.OnShowListener {
    // written by CaptchaDialogFragment_MembersInjector
    EPassportApi ePassportApi;
    /**
     * Static field passed to each PatchProxy.isSupport and accessDispatch call in this class and
     * in its anonymous listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Verify-event codes a caller passes to getInstance. onCreateDialog and the click listeners
     * forward the chosen code unchanged to the ApiHelper captcha request.
     */
    public final static int VERIFY_EVENT_ACCOUNT = 1;   //账号登录
    public final static int VERIFY_EVENT_MOBILE = 2;    //短信登录
    public final static int VERIFY_EVENT_FIND_PWD = 4;  //找回密码
    public final static int VERIFY_EVENT_REGIST = 5;    //注册
    public final static int VERIFY_EVENT_MODIFY_ACCOUNT = 6;    //修改账号
    public final static int VERIFY_EVENT_FIND_ACCOUNT_PWD = 7;      //找回账号密码
    public final static int VERIFY_EVENT_ACCOUNT_NEED_SMS = 8;

    /**
     * Bundle keys shared by getInstance, which writes the arguments, and onCreateDialog, which
     * reads them back.
     */
    private final static String KEY_MESSAGE = "message";
    private final static String KEY_VERIFY_EVENT = "verify_event";
    private final static String KEY_CAPTCHA_TOKEN = "captcha_token";

    /**
     * Views bound in onCreateDialog. Each requestCaptcha callback leaves exactly one of the image,
     * the progress view and the error text visible.
     */
    private EditText mCaptchaEditText;
    private ImageView mCaptchaImageView;
    private View mCaptchaProgress;
    private TextView mCaptchaError;

    /**
     * Carries the captcha text. onShow feeds it non-empty confirmed entries and onCancel feeds it
     * an empty string. The listener set up in onCreateDialog dismisses the dialog on the non-empty
     * values.
     */
    private PublishSubject<String> captchaSubject;

    static {
        b.a("9621af326233f4817747a4cbc4c5bcbb");
    }

    /**
     * The subject is created here rather than in onCreateDialog, so a caller can subscribe through
     * captchaObservable before the dialog is shown.
     */
    public CaptchaDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fd6c41b7f527e0ae2a3b6850e242879", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fd6c41b7f527e0ae2a3b6850e242879");
        } else {
            captchaSubject = PublishSubject.create();
        }
    }

    /**
     * Stores the inputs in a Bundle that the framework keeps and returns through getArguments.
     * message is a string resource id that becomes the dialog message. An empty or null
     * captchaToken means no captcha image is ever requested.
     */
    public static CaptchaDialogFragment getInstance(int message, int verifyEvent, String captchaToken) {
        if (PatchProxy.isSupport(new Object[]{new Integer(message), new Integer(verifyEvent), captchaToken}, null, changeQuickRedirect, true, "66ee425d935e714f8b59cd95daf1b200", 4611686018427387904L)) {
            return (CaptchaDialogFragment) PatchProxy.accessDispatch(new Object[]{new Integer(message), new Integer(verifyEvent), captchaToken}, null, changeQuickRedirect, true, "66ee425d935e714f8b59cd95daf1b200");
        }
        // Create an instance of the dialog fragment with its arguments
        CaptchaDialogFragment dialog = new CaptchaDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_MESSAGE, message);
        arguments.putInt(KEY_VERIFY_EVENT, verifyEvent);
        arguments.putString(KEY_CAPTCHA_TOKEN, captchaToken);
        dialog.setArguments(arguments);
        return dialog;
    }

    public Observable<String> captchaObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eab114df393199e28f83fb5ba4e515e6", 4611686018427387904L)) {
            return (Observable<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eab114df393199e28f83fb5ba4e515e6");
        } else {
            // take(1) ends the stream after the first value. A subscriber gets either the first
            // non-empty confirmed entry or the empty string from a cancel, followed by completion.
            return captchaSubject.take(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7a0a9d460942dae58acd77070bc2e220", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7a0a9d460942dae58acd77070bc2e220");
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Builds the dialog from the title and message, the captcha layout, the confirm and cancel
     * buttons and the first image request. Without arguments, the message is left out, the token
     * stays null and verifyEvent stays 0, so no image is loaded.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "248ac7d54b79f7869d61ec5a7e1426a3", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "248ac7d54b79f7869d61ec5a7e1426a3");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.biz_dialog_entry_image_content);
            String captchaToken = null;
            int verifyEvent = 0;

            if (getArguments() != null) {
                builder.setMessage(getArguments().getInt(KEY_MESSAGE));
                captchaToken = getArguments().getString(KEY_CAPTCHA_TOKEN);
                verifyEvent = getArguments().getInt(KEY_VERIFY_EVENT);
            }

            View view = getActivity().getLayoutInflater().inflate(b.a(R.layout.biz_dialog_captcha), null);
            // The positive button gets a null listener here. Its behaviour is attached in
            // onShow, because getButton only returns it once the dialog is showing.
            builder.setView(view)
                    .setPositiveButton(R.string.biz_dialog_confirm, null)
                    .setNegativeButton(R.string.biz_dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel goes through cancel rather than dismiss, so onCancel runs and
                            // emits the empty string to subscribers.
                            dialog.cancel();
                        }
                    });

            mCaptchaImageView = (ImageView) view.findViewById(R.id.captcha_image);
            mCaptchaProgress = view.findViewById(R.id.biz_captcha_loading_progress);
            mCaptchaError = (TextView) view.findViewById(R.id.captcha_error);
            mCaptchaEditText = (EditText) view.findViewById(R.id.captcha);

            // Tapping the image or the error text reloads the captcha with the same token and
            // event, which makes the error text a retry button. The first load starts at once.
            if (!TextUtils.isEmpty(captchaToken)) {
                final String finalCaptchaToken = captchaToken;
                final int finalVerifyEvent = verifyEvent;
                RxView.clicks(mCaptchaImageView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "5bdd2a0a263c73830147764829a74a15", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "5bdd2a0a263c73830147764829a74a15");
                        } else {
                            requestCaptcha(finalCaptchaToken, finalVerifyEvent);
                        }
                    }
                });
                RxView.clicks(mCaptchaError).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "1c5c36d61060397c61cb2b1962caa827", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "1c5c36d61060397c61cb2b1962caa827");
                        } else {
                            requestCaptcha(finalCaptchaToken, finalVerifyEvent);
                        }
                    }
                });
                requestCaptcha(captchaToken, verifyEvent);
            }

            final AlertDialog alertDialog = builder.create();

            // Registers onShow, which is where the confirm button gets its behaviour.
            alertDialog.setOnShowListener(this);

            // Only non-empty values close the dialog here. The empty string sent by onCancel is
            // dropped, because cancelling already closes the dialog. For example, typing "ab12"
            // and tapping confirm sends "ab12" through captchaSubject to captchaObservable
            // subscribers and to this dismiss.
            captchaSubject.filter(new Func1<String, Boolean>() {

                @Override
                public Boolean call(String s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "332c95f14b9c3df841dfc1e0de6badb7", 4611686018427387904L)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "332c95f14b9c3df841dfc1e0de6badb7");
                    } else {
                        return !TextUtils.isEmpty(s);
                    }
                }
            }).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "bc571b0565408b97b75628bbd42ec0a0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "bc571b0565408b97b75628bbd42ec0a0");
                    } else {
                        CaptchaDialogFragment.this.dismiss();
                    }
                }
            });

            return alertDialog;
        }
    }

    /**
     * Fetches the captcha image for the token and event on an IO thread, then handles the result
     * on the main thread, where the views may be touched. onStart shows only the progress view.
     * Success decodes the response body into a bitmap and shows only the image. Failure shows only
     * the error text, which retries when tapped. Each call starts a new request, so repeated taps
     * can overlap.
     */
    private void requestCaptcha(final String captchaToken, int verifyEvent) {
        if (PatchProxy.isSupport(new Object[]{captchaToken, new Integer(verifyEvent)}, this, changeQuickRedirect, false, "737f603ff4a0049d417f6281177140dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{captchaToken, new Integer(verifyEvent)}, this, changeQuickRedirect, false, "737f603ff4a0049d417f6281177140dd");
        } else {
            ApiHelper.getInstance().captcha(captchaToken, verifyEvent)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<ResponseBody>(getActivity()) {
                        @Override
                        public void onStart() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eaf21a9f74ebb94b7291787bd84eb2c4", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eaf21a9f74ebb94b7291787bd84eb2c4");
                                return;
                            }
                            super.onStart();
                            mCaptchaProgress.setVisibility(View.VISIBLE);
                            mCaptchaImageView.setVisibility(View.GONE);
                            mCaptchaError.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess(ResponseBody captcha) {
                            if (PatchProxy.isSupport(new Object[]{captcha}, this, changeQuickRedirect, false, "83d1172d85feff0a8450958f8a958854", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{captcha}, this, changeQuickRedirect, false, "83d1172d85feff0a8450958f8a958854");
                                return;
                            }
                            mCaptchaProgress.setVisibility(View.GONE);
                            mCaptchaImageView.setVisibility(View.VISIBLE);
                            mCaptchaError.setVisibility(View.GONE);
                            // BitmapFactory.decodeStream returns null for bytes it cannot decode,
                            // and setImageBitmap(null) leaves the image view empty.
                            Bitmap bmp = BitmapFactory.decodeStream(captcha.source());
                            mCaptchaImageView.setImageBitmap(bmp);
                        }

                        @Override
                        public void onFailure(@NonNull BizApiException bknRetrofitException) {
                            if (PatchProxy.isSupport(new Object[]{bknRetrofitException}, this, changeQuickRedirect, false, "e00f38f96096f6749d8e051468435e76", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{bknRetrofitException}, this, changeQuickRedirect, false, "e00f38f96096f6749d8e051468435e76");
                                return;
                            }
                            mCaptchaProgress.setVisibility(View.GONE);
                            mCaptchaImageView.setVisibility(View.GONE);
                            mCaptchaError.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    @Override
    public void onShow(final DialogInterface dialog) {

        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "e24540a4f1914ed46df079bde17e770f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "e24540a4f1914ed46df079bde17e770f");
            return;
        }
        // Nothing is wired when the fragment holds no dialog.
        AlertDialog alertDialog = (AlertDialog) getDialog();
        if (alertDialog == null) {
            return;
        }

        // share makes both chains below use one underlying click subscription, so each tap reaches
        // both of them.
        Observable<Void> confirmObservable = RxView.clicks(alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)).share();

        // An empty field only shows a toast. Nothing on this path dismisses the dialog, so the
        // user can type and confirm again.
        confirmObservable.filter(new Func1<Void, Boolean>() {
            @Override
            public Boolean call(Void aVoid) {
                if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "22f292933cb23240c85dd034aa2a48b0", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "22f292933cb23240c85dd034aa2a48b0");
                } else {
                    return TextUtils.isEmpty(mCaptchaEditText.getText());
                }
            }
        }).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "f3ca8b513a76dd5d5353ef45da23a6b8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "f3ca8b513a76dd5d5353ef45da23a6b8");
                } else {
                    ToastUtil.show(getActivity(), getActivity().getString(R.string.biz_dialog_captcha_is_null));
                }
            }
        });

        // The entered text is read on each tap, and non-empty text is pushed into captchaSubject;
        // for example, "ab12" passes the filter and reaches the subject. Because the subject
        // subscribes directly, a completion or error on this chain would also end captchaSubject.
        confirmObservable.map(new Func1<Void, String>() {

            @Override
            public String call(Void aVoid) {
                if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "aaae6d6de9669c7423f5348542a780c1", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "aaae6d6de9669c7423f5348542a780c1");
                } else {
                    return mCaptchaEditText.getText().toString();
                }
            }
        }).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "72f2671110de0d7b95d263c2654715a3", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "72f2671110de0d7b95d263c2654715a3");
                } else {
                    return !TextUtils.isEmpty(s);
                }
            }
        }).subscribe(captchaSubject);
    }

    /**
     * Emits an empty string so that a captchaObservable subscriber learns the dialog was cancelled
     * instead of waiting for a value that never arrives.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "2a76e0ab16ff22108b8f36c11923f034", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "2a76e0ab16ff22108b8f36c11923f034");
        } else {
            super.onCancel(dialog);
            captchaSubject.onNext("");
        }
    }

    /**
     * Returns null until onCreateDialog has run.
     */
    public EditText getCaptchaEditText() {
        return mCaptchaEditText;
    }
}
