/*
 * Shows a captcha dialog: it loads a captcha image through NetworkManager, lets the user type the
 * answer, and sends it for verification through CaptchaVerifyCallback, passing itself in as the
 * FragmentCallback. onViewCreated binds the views, then setupListeners reads the request codes
 * from the arguments and starts the first refreshCaptcha. A CaptchaLoadListener fills the image
 * and title and hides the loading view through the static accessors. The confirm button is
 * disabled while a verification is in flight, and onYodaResponse or onError enables it again. Most
 * methods first offer their call to PatchProxy and skip their own body when that dispatch is
 * taken.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.callbacks.CaptchaVerifyCallback;
import com.meituan.android.yoda.config.ErrorConfig;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.FragmentCallback;
import com.meituan.android.yoda.interfaces.IntCallback;
import com.meituan.android.yoda.model.StatisticsModel;
import com.meituan.android.yoda.network.NetworkManager;
import com.meituan.android.yoda.util.CommonUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.widget.view.BaseEditText;
import com.meituan.android.yoda.widget.view.BaseImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaptchaDialogFragment extends BaseDialogFragment implements FragmentCallback {
    /**
     * Shared by every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    public CaptchaDialogFragment() {
        // When PatchProxy.isSupport reports support for this signature, the call is also handed to
        // accessDispatch; the constructor has no other body.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "01cb86cffd91fe406273d84c9dc015dc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "01cb86cffd91fe406273d84c9dc015dc", new Class[0], Void.TYPE);
        }
    }

    /**
     * View references set in initViews. releaseViews sets imageView, editText and titleView back
     * to null, which is why later callers check them for null.
     */
    private BaseImageView imageView;
    private BaseEditText editText;
    private TextView titleView;
    private View loadingView;
    private TextView leftButton;
    private TextView rightButton;

    /**
     * Static accessors let CaptchaLoadListener reach the private views; each returns null once
     * releaseViews has cleared that view.
     */
    public static BaseImageView getImageView(CaptchaDialogFragment fragment) {
        return fragment.imageView;
    }

    // Always hides the loading indicator, whatever is passed.
    public static void hideLoading(CaptchaDialogFragment fragment, boolean loading) {
        fragment.showLoading(false);
    }

    public static BaseEditText getEditText(CaptchaDialogFragment fragment) {
        return fragment.editText;
    }

    public static TextView getTitleView(CaptchaDialogFragment fragment) {
        return fragment.titleView;
    }

    /**
     * Builds the dialog with both callbacks set directly on the instance and the request code
     * stored in the arguments under request_code, where setupListeners reads it back.
     */
    private static CaptchaDialogFragment newInstance(String code, FragmentCallback fragmentCallback, IntCallback<Integer> dismissCallback) {
        if (PatchProxy.isSupport(new Object[]{code, fragmentCallback, dismissCallback}, null, patchRedirect, true, "f6c26abfcacc4aadc234969a51d8816c", 4611686018427387904L, new Class[]{String.class, FragmentCallback.class, IntCallback.class}, CaptchaDialogFragment.class)) {
            return (CaptchaDialogFragment) PatchProxy.accessDispatch(new Object[]{code, fragmentCallback, dismissCallback}, null, patchRedirect, true, "f6c26abfcacc4aadc234969a51d8816c", new Class[]{String.class, FragmentCallback.class, IntCallback.class}, CaptchaDialogFragment.class);
        }
        CaptchaDialogFragment dialog = new CaptchaDialogFragment();
        dialog.responseCallback = fragmentCallback;
        dialog.dismissCallback = dismissCallback;
        Bundle bundle = new Bundle();
        bundle.putString("request_code", code);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "3715e709cbbeab83a756b0817c467dde", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "3715e709cbbeab83a756b0817c467dde", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the appearance comes from YodaAlertDialogStyle.
        setStyle(0, R.style.YodaAlertDialogStyle);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "20aa90e97b2ed4255987da974c8d3437", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "20aa90e97b2ed4255987da974c8d3437", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.yoda_fragment_captcha, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "74b53c66d82aa46393f1271c6a240273", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "74b53c66d82aa46393f1271c6a240273", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because setupListeners attaches listeners to the fields it
        // sets and its refreshCaptcha call uses loadingView.
        initViews(view);
        setupListeners();
    }

    private void initViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, patchRedirect, false, "548730d0050417f16e5fcad1a62d00c1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, patchRedirect, false, "548730d0050417f16e5fcad1a62d00c1", new Class[]{View.class}, Void.TYPE);
            return;
        }
        titleView = (TextView) rootView.findViewById(R.id.yoda_captcha_title);
        imageView = (BaseImageView) rootView.findViewById(R.id.yoda_captcha_image);
        loadingView = rootView.findViewById(R.id.yoda_captcha_loading_progress);
        editText = (BaseEditText) rootView.findViewById(R.id.yoda_captcha_input);

        // dp2px returns a float, and the cast truncates it to whole pixels; the same padding goes
        // on all four sides of both buttons.
        int padding = (int) CommonUtils.dp2px(10.0F);
        leftButton = (TextView) rootView.findViewById(R.id.yoda_captcha_left_btn);
        leftButton.setText(getResources().getString(R.string.yoda_captcha_dialog_negative_button));
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftButton.setPadding(padding, padding, padding, padding);
        // Both buttons take their text colour from the shared UiConfig theme colour, and both use
        // 14sp text.
        leftButton.setTextColor(UiConfig.getInstance().getThemeColor());

        rightButton = (TextView) rootView.findViewById(R.id.yoda_captcha_right_btn);
        rightButton.setText(getResources().getString(R.string.yoda_captcha_dialog_confirm_button));
        rightButton.setPadding(padding, padding, padding, padding);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightButton.setTextColor(UiConfig.getInstance().getThemeColor());
    }

    private void setupListeners() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bafc0086dc1866dcf63ce006a397563e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bafc0086dc1866dcf63ce006a397563e", new Class[0], Void.TYPE);
            return;
        }
        // Requires arguments such as those newInstance sets; with none, getArguments() is null and
        // this line throws. refreshCaptcha and the verify call both use these codes.
        requestCode = getArguments().getString("request_code");
        preRequestCode = getArguments().getString("pre_request_code");

        bindViewStatistics(imageView, "b_luhnbo0a");
        bindViewStatistics(editText, "b_ns7kwk2a");
        imageView.setOnClickListener(this::onImageClick);
        leftButton.setOnClickListener(this::onCancelClick);
        rightButton.setOnClickListener(this::onConfirmClick);

        // The first captcha load starts as soon as the view is set up, and tapping the image
        // repeats it.
        refreshCaptcha();
    }

    private void onImageClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f1c37d135c06484052b84116bff6ac27", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f1c37d135c06484052b84116bff6ac27", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A new captcha is requested while any typed text stays in place; CaptchaLoadListener
        // clears the field only after a successful load.
        refreshCaptcha();
    }

    private void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "4fbef271c0d0f112147eb7e3c88e92c7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "4fbef271c0d0f112147eb7e3c88e92c7", new Class[]{View.class}, Void.TYPE);
        } else {
            handleCancel();
        }
    }

    private void onConfirmClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "325cffa44f386ee8565d4292110a4844", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "325cffa44f386ee8565d4292110a4844", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The click is reported before the input is checked, so empty submissions are counted too.
        StatisticsModel.create(buildStatistics("b_08apldau")).report();

        // A null editText, as after releaseViews, counts as empty input. Only an empty string is
        // rejected: input "  " passes and is sent as "" after trim, while " ab " is sent as "ab".
        String input = editText == null ? "" : editText.getText().toString();
        if (TextUtils.isEmpty(input)) {
            CommonUtils.showSnackbar(rightButton, R.string.yoda_captcha_is_null);
        } else {
            // Disabling confirm blocks a second submission while verification runs; onYodaResponse
            // and onError turn it back on.
            setConfirmEnabled(false);
            // The trimmed answer is sent with both request codes, and this fragment is passed in
            // as the FragmentCallback.
            new CaptchaVerifyCallback(getActivity(), this, input.trim(), requestContext).verify(preRequestCode, requestCode);
        }
    }

    private void refreshCaptcha() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a0a18bb417c3b3e5dabc7a05ed125b53", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a0a18bb417c3b3e5dabc7a05ed125b53", new Class[0], Void.TYPE);
            return;
        }
        // Loading is shown before the isInvalid() check, so when isInvalid() is true no request is
        // made and the loading view stays visible.
        showLoading(true);
        if (!isInvalid()) {
            // Each refresh creates a new CaptchaLoadListener holding this fragment; it hides
            // loading again on success and on failure.
            NetworkManager.getInstance().requestCaptcha(requestCode, requestContext, new CaptchaLoadListener(this));
        }
    }

    private void showLoading(boolean isLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "80e1f0b942411e894bd976a533a59a05", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "80e1f0b942411e894bd976a533a59a05", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The loading view and the image swap visibility: true shows the loading view and hides
        // the image, false does the reverse. releaseViews never clears loadingView, so only
        // imageView needs the null check.
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (imageView != null) {
            imageView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void onYodaResponse(String requestCode, String data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, data}, this, patchRedirect, false, "f74a4cb7874f350606defa9bf8361260", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, data}, this, patchRedirect, false, "f74a4cb7874f350606defa9bf8361260", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // On success the dialog closes first, then confirm is enabled again and the result goes on
        // to responseCallback if it is still set.
        dismissDialog();
        setConfirmEnabled(true);
        if (responseCallback != null) {
            responseCallback.onYodaResponse(requestCode, data);
        }
    }

    @Override
    public final void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
        if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, patchRedirect, false, "7696490c2d6ff6d516968b007fd5b584", 4611686018427387904L, new Class[]{String.class, com.meituan.android.yoda.retrofit.Error.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, patchRedirect, false, "7696490c2d6ff6d516968b007fd5b584", new Class[]{String.class, com.meituan.android.yoda.retrofit.Error.class}, Void.TYPE);
            return;
        }
        // Confirm is enabled before branching, so the user can try again after any error that
        // keeps the dialog open.
        setConfirmEnabled(true);
        // Error code 121020 keeps the dialog open, shows the message from the error and loads a
        // fresh captcha.
        if (error.code == 121020) {
            CommonUtils.showSnackbar(rightButton, error.message);
            refreshCaptcha();
        } else if (ErrorConfig.isFatalError(error.code)) {
            dismissDialog();
            CommonUtils.showToast(getActivity(), error.message);
            if (responseCallback != null) {
                responseCallback.onError(requestCode, error);
            }
        } else if (ErrorConfig.isNetworkError(error)) {
            // Network errors show a fixed string resource instead of error.message.
            CommonUtils.showSnackbar(rightButton, R.string.yoda_error_net);
        } else {
            CommonUtils.showSnackbar(rightButton, error.message);
        }
    }

    private void setConfirmEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8b4bb16037b3d4c683ecf5694513241c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8b4bb16037b3d4c683ecf5694513241c", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (rightButton != null) {
            rightButton.setEnabled(enabled);
        }
    }

    @Override
    public final void dismissAllowingStateLoss() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5d6a163bee2e15b5755b9af175527e5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5d6a163bee2e15b5755b9af175527e5c", new Class[0], Void.TYPE);
            return;
        }
        // Hides the soft keyboard tied to the answer field before the dialog is removed.
        KeyboardUtils.hideSoftInput(editText);
        super.dismissAllowingStateLoss();
    }

    @Override
    public final int getDialogType() {
        // Returns the fixed dialog type 1 and page id c_dg0f08gv unchanged.
        return 1;
    }

    @Override
    public final String getPageCid() {
        return "c_dg0f08gv";
    }

    @Override
    public final void releaseViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c520ee84e808e28ab94fc20173f7ca78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c520ee84e808e28ab94fc20173f7ca78", new Class[0], Void.TYPE);
            return;
        }
        // Drops the image's click listener and three view references; after this the static
        // accessors return null and CaptchaLoadListener skips those views. loadingView and both
        // buttons are kept.
        if (imageView != null) {
            imageView.setOnClickListener(null);
            imageView = null;
        }
        if (editText != null) {
            editText = null;
        }
        if (titleView != null) {
            titleView = null;
        }
    }

    @Override
    public final void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d64da43dbabbb3d3f4d219ba1fad57bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d64da43dbabbb3d3f4d219ba1fad57bb", new Class[0], Void.TYPE);
            return;
        }
        // Clearing responseCallback before super.onDestroy means a success or fatal error that
        // arrives after this point is not forwarded.
        responseCallback = null;
        super.onDestroy();
    }
}
