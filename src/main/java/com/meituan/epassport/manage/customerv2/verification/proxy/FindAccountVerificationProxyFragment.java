/*
 * Collects proxy verification details for account recovery and passes them to a presenter. These
 * are an optional legal-person name and ID, the proxy's name, ID, phone with international code
 * and SMS code, and two images: a business license and an authorization certificate. Each image
 * comes from the camera or the gallery after a permission request, and onActivityResult sends the
 * file to the matching ImageUploadView by request code, then asks the presenter to upload it. The
 * presenter answers through the view callbacks, which toast errors, start the SMS countdown, or
 * advance the host through OnCustomerFindStepCallBack. Account id, find category and the
 * hide-legal-person flag are read from FindAccountViewModelManager on the host activity.
 */
package com.meituan.epassport.manage.customerv2.verification.proxy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.ViewUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.manage.EPassportProviderUtils;
import com.meituan.epassport.manage.TipsDialog;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customer.view.ImageUploadView;
import com.meituan.epassport.manage.customerv2.CustomerPointUtils;
import com.meituan.epassport.manage.customerv2.OnCustomerFindStepCallBack;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModelManager;
import com.meituan.epassport.manage.utils.EpPermissionUtils;
import com.meituan.epassport.manage.utils.ImageFileUtils;
import com.meituan.epassport.manage.utils.PermissionSetting;
import com.meituan.epassport.manage.utils.download.ImageDownloadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.okhttp.HttpUrl;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 找回账号信息验证（代理人）
 */
public class FindAccountVerificationProxyFragment extends BaseFragment implements IFindAccountVerficationProxyView {

    static {
        Paladin.record(-1619466286498278939L);
    }

    /**
     * Shared hook passed to every PatchProxy check below; when a check reports support, the call
     * is dispatched there and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * TAKE_PHOTO and TAKE_IMAGE pick the action in the bottom sheet and are not activity request
     * codes; the next two codes name the upload slot.
     */
    public static final int TAKE_PHOTO = 0;
    public static final int TAKE_IMAGE = 1;
    /**
     * Gallery picks return directly under 2 or 3, and getViewFromRequestCode maps these to
     * licenseImage and authorizationImage.
     */
    public static final int LICENSE_REQUEST_CODE = 2;
    public static final int AUTHORIZATION_REQUEST_CODE = 3;
    /**
     * The camera always returns under 4, so the real slot code is kept in currentRequestCode until
     * the result arrives.
     */
    public static final int TAKE_PHOTO_CODE = 4;

    /**
     * Created in onCreate, so it is null before that; every user action and lifecycle teardown
     * goes through it.
     */
    public IFindAccountVerficationProxyPresenter iPresenter;
    public LinearLayout legalPersonLayout;
    public CustomerFormEditText legalPersonName;
    public CustomerFormEditText legalPersonCrad;
    public ImageUploadView licenseImage;
    public ImageUploadView authorizationImage;
    public CustomerFormEditText informationName;
    public CustomerFormEditText informationCrad;
    public CustomerFormEditText informationPhone;
    public CustomerFormEditText informationAuthCode;
    public TextView authorizationDownLoad;
    public TextView authorizationExample;
    public TextView preBtn;
    public TextView nextBtn;
    /**
     * Starts at 86 in showMobileLeftView and changes only when a MobileDropModel is chosen from
     * the dropdown; it is sent with both the SMS request and the submit.
     */
    public int interCode;

    /**
     * Set by casting the host in onAttach; code below still null-checks it before stepping.
     */
    public OnCustomerFindStepCallBack stepListener;
    public EPassportDropDown interCodeDropDown;
    public CountdownButton codeDownButton;
    /**
     * Built lazily on the first image request and reused for both slots afterwards.
     */
    public BottomSheetDialog dialog;
    /**
     * Built only on the first permission denial, then reused so repeated denials share one
     * settings prompt.
     */
    public PermissionSetting setting;

    /**
     * Written by takePhoto just before the camera launches and read back in onActivityResult,
     * because the camera result carries no file path or slot of its own.
     */
    public String currentPhotoPath;
    public int currentRequestCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives this fragment as its view and reports results through the
        // callbacks further down.
        iPresenter = new FindAccountVerficationProxyPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(Paladin.trace(R.layout.customer_find_account_verification_proxy_layout), container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // OnCustomerFindStepCallBack.
        stepListener = (OnCustomerFindStepCallBack) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: initListener subscribes to the buttons and fields that initView
        // looks up, including codeDownButton.
        initView(view);
        initListener();
    }

    private void initView(View view) {
        legalPersonLayout = view.findViewById(R.id.proxy_legal_information);
        legalPersonName = view.findViewById(R.id.proxy_legal_person_name);
        legalPersonCrad = view.findViewById(R.id.proxy_legal_person_crad);

        licenseImage = view.findViewById(R.id.proxy_business_license_image);
        authorizationImage = view.findViewById(R.id.proxy_authorization_certificate_image);

        informationName = view.findViewById(R.id.proxy_information_name);
        informationCrad = view.findViewById(R.id.proxy_information_card);
        informationPhone = view.findViewById(R.id.proxy_information_phone);
        informationAuthCode = view.findViewById(R.id.proxy_information_auth_code);

        authorizationDownLoad = view.findViewById(R.id.authorization_down_load);
        authorizationExample = view.findViewById(R.id.authorization_example);

        preBtn = view.findViewById(R.id.pre_btn);
        nextBtn = view.findViewById(R.id.next_btn);

        // submit reads the same flag, so hidden legal-person fields are skipped in validation and
        // sent as empty strings.
        if (FindAccountViewModelManager.getHideLegalPersonInfo(getFragmentActivity())) {
            legalPersonLayout.setVisibility(View.GONE);
        }
        showMobileLeftView();
        addCaptchaFormRightView();
    }

    private void showMobileLeftView() {
        if (informationPhone == null) {
            return;
        }

        // Default code used until the user picks another entry; it is reset here on every view
        // creation.
        interCode = 86;

        interCodeDropDown = ViewUtils.interCodeDropDown(getActivity(), EPassportConstants.INTER_CODE_ARRAY,
                getString(R.string.epassport_phone_inter_code_default),
                (Object object) -> {
                    if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "6dc55ccfe4f8a701e400b9f94c0bc794", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "6dc55ccfe4f8a701e400b9f94c0bc794");
                        return;
                    }
                    // Only MobileDropModel selections are applied; label and numeric code are
                    // updated together so the shown text matches what is sent.
                    if (object instanceof MobileDropModel) {
                        final MobileDropModel item = (MobileDropModel) object;
                        interCodeDropDown.setText(item.getNickName());
                        interCode = item.getValue();
                    }
                });
        // The dropdown is only attached to the phone field when the helper returned one.
        if (interCodeDropDown != null) {
            informationPhone.addLeftView(interCodeDropDown);
        }
    }

    private void addCaptchaFormRightView() {
        if (informationAuthCode == null) {
            return;
        }
        // The countdown button sits inside the auth-code field as its right view and triggers the
        // SMS request.
        codeDownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        codeDownButton.setLayoutParams(params);
        codeDownButton.setTextSize(14);
        codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        codeDownButton.setText(getString(R.string.epassport_retrieve_code));
        codeDownButton.setNeedThemeColor(true);
        codeDownButton.setTextEnableColor(ContextCompat.getColorStateList(getContext(),
                R.color.epassport_sign_up_color_get_captcha));

        codeDownButton.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a83a567147adaa0597b2b1baafeeb33e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a83a567147adaa0597b2b1baafeeb33e");
                return;
            }
            // Spaces are stripped before sending, for example "12 34 56" becomes "123456"; an
            // all-space entry counts as empty.
            String mobile = informationPhone.getText().replace(" ", "");
            if (TextUtils.isEmpty(mobile)) {
                showToast(R.string.epassport_mobile_can_not_be_null);
                return;
            }
            // The countdown is not started here; it starts only in onSendCustomerSmsCodeSuccess,
            // so a failed send leaves the button usable.
            iPresenter.sendCustomerSmsCode(FindAccountViewModelManager.getAccountId(getFragmentActivity()),
                    FindAccountViewModelManager.getFindCategory(getFragmentActivity()),
                    interCode, mobile);

        });
        codeDownButton.setCompletionListener(() -> {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6f26cbe4cbbb2c36ac07d133b0151c19", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6f26cbe4cbbb2c36ac07d133b0151c19");
                return;
            }
            // Re-enables the button once the ticker finishes so another code can be requested.
            codeDownButton.setButtonEnabled();
        });
        informationAuthCode.addRightView(codeDownButton);
    }

    private void initListener() {
        // throttleFirst keeps only the first tap in each one-second window, so quick double taps
        // start a single download.
        RxView.clicks(authorizationDownLoad).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> {
            if (PatchProxy.isSupport(new Object[]{unused}, this, changeQuickRedirect, false, "00982d2338cb6ae9198956f34a6d95dc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{unused}, this, changeQuickRedirect, false, "00982d2338cb6ae9198956f34a6d95dc");
                return;
            }
            String authByUrl = "https://storage.example/account-default-bucket/%E8%B4%A6%E5%8F%B7%E7%BB%91%E5%AE%9A%E6%89%8B%E6%9C%BA%E5%8F%98%E6%9B%B4%E7%94%B3%E8%AF%B7%E4%B9%A6-20220609-20220610.pdf?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=2285665180&Signature=YOUR_SIGNATURE";
            // The download starts only when the string is non-empty and HttpUrl can parse it.
            if (!TextUtils.isEmpty(authByUrl) && HttpUrl.parse(authByUrl) != null) {
                ToastUtil.showCenterToast(getContext(), "开始下载");
                // The task gets this fragment's handler; message 1000 on that handler opens the
                // finished PDF.
                new ImageDownloadTask(getContext(), handler, "pdf").execute(authByUrl);
            }
        });
        //证明示例
        RxView.clicks(authorizationExample).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> {
            if (PatchProxy.isSupport(new Object[]{unused}, this, changeQuickRedirect, false, "613a7f1009e3735f9ac401f75bb6551a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{unused}, this, changeQuickRedirect, false, "613a7f1009e3735f9ac401f75bb6551a");
                return;
            }
            // Shows the example certificate image with an acknowledge button that just dismisses
            // the dialog.
            TipsDialog.newDialog(getFragmentActivity())
                    .setTitleRes(R.string.find_account_authorization_title)
                    .setTips(R.string.find_account_authorization_content)
                    .setImageView(Paladin.trace(R.drawable.customer_find_account_authorization_example))
                    .setButton(R.string.epassport_i_know, Dialog::dismiss)
                    .show();
        });
        RxView.clicks(authorizationExample).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> {
            if (PatchProxy.isSupport(new Object[]{unused}, this, changeQuickRedirect, false, "17120f61ec5040c65a7d8e560eeb1d2e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{unused}, this, changeQuickRedirect, false, "17120f61ec5040c65a7d8e560eeb1d2e");
                return;
            }
            TipsDialog.newDialog(getFragmentActivity())
                    .setTitleRes(R.string.find_account_authorization_title)
                    .setTips(R.string.find_account_authorization_content)
                    .setImageView(Paladin.trace(R.drawable.customer_find_account_authorization_example))
                    .setButton(R.string.epassport_i_know, Dialog::dismiss)
                    .show();
        });

        RxView.clicks(preBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> {
            if (PatchProxy.isSupport(new Object[]{unused}, this, changeQuickRedirect, false, "62773da4493790fa6e4ca2232be70424", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{unused}, this, changeQuickRedirect, false, "62773da4493790fa6e4ca2232be70424");
                return;
            }
            // Going back is left to the host activity; this fragment keeps no step state of its
            // own.
            if (stepListener != null) {
                stepListener.onPrevious();
            }
        });

        RxView.clicks(nextBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> {
            if (PatchProxy.isSupport(new Object[]{unused}, this, changeQuickRedirect, false, "0d564c43d361a228602b326399531071", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{unused}, this, changeQuickRedirect, false, "0d564c43d361a228602b326399531071");
                return;
            }
            // submit validates locally first and calls the presenter only when every required
            // field and image is present.
            submit();
        });

        licenseImage.setOnAddClickListener(() -> {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ef2df8390f13ebfd1d03f5d63a1cc250", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ef2df8390f13ebfd1d03f5d63a1cc250");
                return;
            }
            // The slot code is captured here and carried through the chooser, permission request
            // and activity result to pick which view receives the upload.
            takePhotoOrSelectImage(LICENSE_REQUEST_CODE);
        });
        authorizationImage.setOnAddClickListener(() -> {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b189c7a76b63a63bb5fe9f35425a6097", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b189c7a76b63a63bb5fe9f35425a6097");
                return;
            }
            takePhotoOrSelectImage(AUTHORIZATION_REQUEST_CODE);
        });

        // Feeds the phone field's text state into codeDownButton, linking the SMS button to the
        // phone input.
        StateObservable.assemble().appendTextView(informationPhone.getEditText()).subscribe(codeDownButton);
    }

    /**
     * Validation runs in order: legal-person fields (when shown), then proxy fields and both
     * images; the first gap shows one generic toast and stops.
     */
    private void submit() {
        String name = informationName.getText();
        String cardNo = informationCrad.getText();
        // Spaces are removed the same way as in the SMS request, so the code was sent to the same
        // number that is submitted.
        String phone = informationPhone.getText().replace(" ", "");
        String authCode = informationAuthCode.getText();

        // These stay empty when the legal-person block is hidden, and the presenter still receives
        // them.
        String legalPersonNameStr = "";
        String legalPersonCardStr = "";

        if (!FindAccountViewModelManager.getHideLegalPersonInfo(getFragmentActivity())) {
            legalPersonNameStr = legalPersonName.getText();
            legalPersonCardStr = legalPersonCrad.getText();

            if (TextUtils.isEmpty(legalPersonNameStr) || TextUtils.isEmpty(legalPersonCardStr)) {
                ToastUtil.showCenterToast(getContext(), "请完善用户信息");
                return;
            }
        }


        // Both images need a non-null upload result from their ImageUploadView; a picked image
        // with no result yet blocks submit.
        if (TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(cardNo) ||
                TextUtils.isEmpty(phone) ||
                TextUtils.isEmpty(authCode) ||
                licenseImage.getUploadImage() == null ||
                authorizationImage.getUploadImage() == null) {
            ToastUtil.showCenterToast(getContext(), "请完善用户信息");
            return;
        }

        // Account id and find category come from the host activity each time, not from fields in
        // this fragment.
        iPresenter.submitVerifiyInfo(FindAccountViewModelManager.getAccountId(getFragmentActivity()),
                FindAccountViewModelManager.getFindCategory(getFragmentActivity()),
                legalPersonNameStr, legalPersonCardStr, name, cardNo,
                interCode, phone, authCode,
                licenseImage.getUploadImage(), authorizationImage.getUploadImage());
    }

    /**
     * select chooses camera or gallery, and requestCode is passed through unchanged so the slot
     * survives the asynchronous permission callback.
     */
    private void checkNecessaryPermissions(int select, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{select,requestCode}, this, changeQuickRedirect, false, "a86ccf1f88424585e2f7a26e684e7f29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{select,requestCode}, this, changeQuickRedirect, false, "a86ccf1f88424585e2f7a26e684e7f29");
            return;
        }
        String[] needPermissions = new String[]{"Storage", "Camera"};
        EpPermissionUtils.getInstance().request(getActivity(), "dd-862eac9caffdd6f5", new EpPermissionUtils.PermissionResult() {
            @Override
            public void onResult(boolean granted) {
                if (PatchProxy.isSupport(new Object[]{new Byte(granted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1137f75345271de8be6db877c3effef8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(granted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1137f75345271de8be6db877c3effef8");
                    return;
                }
                // dialog is non-null here because this method is only reached from buttons inside
                // that dialog; it is closed only after the intent has been launched.
                if (granted) {
                    switch (select) {
                        case TAKE_PHOTO:
                            takePhoto(requestCode);
                            dialog.dismiss();
                            break;
                        case TAKE_IMAGE:
                            selectImage(requestCode);
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                } else {
                    // On denial no picker opens; a settings prompt is shown unless one is already
                    // visible, so repeated taps do not stack prompts.
                    if (setting == null) {
                        setting = new PermissionSetting(getActivity(), true);
                    }
                    if (!setting.isDialogVisible()) {
                        setting.showSetting("", "");
                    }
                }
            }

            // Per-step results are ignored; only the overall result above drives behavior.
            @Override
            public void onStepResult(String step, boolean granted) {

            }
        }, needPermissions);
    }

    /**
     * Opens the camera/gallery chooser for one upload slot.
     */
    private void takePhotoOrSelectImage(int requestCode) {

        if (PatchProxy.isSupport(new Object[]{requestCode}, this, changeQuickRedirect, false, "f7ba190e35878fd47af71c028b58789d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode}, this, changeQuickRedirect, false, "f7ba190e35878fd47af71c028b58789d");
            return;
        }
        // The dialog is created once, but listeners are rebound on every call.
        if (dialog == null) {
            dialog = new BottomSheetDialog(getContext());
            dialog.setContentView(Paladin.trace(R.layout.dialog_take_phote_select_image));
        }
        // Rebinding captures the new requestCode: opening for the license and then for the
        // authorization leaves both buttons bound to code 3.
        View takePhoto = dialog.findViewById(R.id.take_photo);
        if (takePhoto != null) {
            takePhoto.setOnClickListener(v -> {
                if (PatchProxy.isSupport(new Object[]{requestCode, v}, this, changeQuickRedirect, false, "97273a90df9780d6990d824e2cab35ab", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, v}, this, changeQuickRedirect, false, "97273a90df9780d6990d824e2cab35ab");
                    return;
                }
                checkNecessaryPermissions(TAKE_PHOTO, requestCode);
            });
        }
        View selectImage = dialog.findViewById(R.id.select_image);
        if (selectImage != null) {
            selectImage.setOnClickListener(v -> {
                if (PatchProxy.isSupport(new Object[]{requestCode, v}, this, changeQuickRedirect, false, "1793fb9e672f16d24955c5e7a2d36f2e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, v}, this, changeQuickRedirect, false, "1793fb9e672f16d24955c5e7a2d36f2e");
                    return;
                }
                checkNecessaryPermissions(TAKE_IMAGE, requestCode);
            });
        }
        dialog.show();
    }

    private void selectImage(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode}, this, changeQuickRedirect, false, "8d6e1042f6e89a44ea1d4a56cebc2298", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode}, this, changeQuickRedirect, false, "8d6e1042f6e89a44ea1d4a56cebc2298");
            return;
        }
        // The gallery result comes back under the slot code itself, with the picked image as a
        // content Uri in the result data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    private void takePhoto(int currentRequestCode) {
        if (PatchProxy.isSupport(new Object[]{currentRequestCode}, this, changeQuickRedirect, false, "65484ee6809558c24f24cb426e1e469f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{currentRequestCode}, this, changeQuickRedirect, false, "65484ee6809558c24f24cb426e1e469f");
            return;
        }
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no camera app resolves the intent, nothing is launched and no state changes.
        if (takePhotoIntent.resolveActivity(getContext().getPackageManager()) != null) {
            this.currentRequestCode = currentRequestCode;
            // The file name comes from the slot code, for example "2.png" for the license and
            // "3.png" for the authorization, so a retake overwrites the earlier photo for that
            // slot.
            String photoName = currentRequestCode + ".png";
            // Stored in the app-specific external pictures directory, and the camera writes its
            // output there.
            File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), photoName);
            currentPhotoPath = file.getAbsolutePath();
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, EPassportProviderUtils.getFileUri(file));
            // Launched under TAKE_PHOTO_CODE; onActivityResult swaps it back to the slot code
            // saved in the field above.
            startActivityForResult(takePhotoIntent, TAKE_PHOTO_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Every return path below calls PrivacyAspect.afterActivityResult(), so enter and exit stay paired; any
        // new early return must call exit too.
        PrivacyAspect.beforeActivityResult();
        // super runs first so the base class still sees every result before any early return.
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled or failed results stop here without touching any
        // view.
        if (resultCode != -1) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        String filePath = null;
        // Camera branch: the photo already sits at currentPhotoPath, and requestCode is rewritten,
        // for example 4 becomes 2 for a license photo.
        if (requestCode == TAKE_PHOTO_CODE) {
            filePath = currentPhotoPath;
            requestCode = currentRequestCode;
        } else if (data != null) {
            Uri uri = data.getData();
            filePath = ImageFileUtils.getPath(getContext(), uri, "dd-862eac9caffdd6f5");
            if (TextUtils.isEmpty(filePath)) {
                PrivacyAspect.afterActivityResult();
                return;
            }
        } else {
            // No data and not the camera: filePath stays null, so the check below returns.
            requestCode = 0;
        }
        if (filePath == null) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        File file = new File(filePath);
        // 10M upload limit
        if (file.length() >= 10485760L) {
            ToastUtil.showCenterToast(getContext(), "上传图片大小不能超过10M");
            PrivacyAspect.afterActivityResult();
            return;
        }
        // Codes other than 2 or 3 give null, and uploadImageRequest then does nothing.
        ImageUploadView uploadImageView = getViewFromRequestCode(requestCode);
        uploadImageRequest(uploadImageView, file);
        PrivacyAspect.afterActivityResult();
    }

    private void uploadImageRequest(ImageUploadView uploadImageView, File file) {
        if (PatchProxy.isSupport(new Object[]{uploadImageView, file}, this, changeQuickRedirect, false, "e9e6c08de7918d2bcbfb74dced54f8f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uploadImageView, file}, this, changeQuickRedirect, false, "e9e6c08de7918d2bcbfb74dced54f8f0");
            return;
        }
        // A null slot or file is ignored so unmatched results are harmless.
        if (uploadImageView == null || file == null) {
            return;
        }
        // The view is switched to UPLOADING before the request so it shows progress at once; the
        // presenter receives the same view to update later.
        uploadImageView.updateView(ImageUploadView.State.UPLOADING, null);
        iPresenter.uploadImage(uploadImageView, file);
    }

    private ImageUploadView getViewFromRequestCode(int requestCode) {

        // Only the two slot codes map to views; 0, 1 and any other value give null.
        switch (requestCode) {
            case LICENSE_REQUEST_CODE:
                return licenseImage;
            case AUTHORIZATION_REQUEST_CODE:
                return authorizationImage;
            case TAKE_PHOTO:
            case TAKE_IMAGE:
                return null;
        }
        return null;
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Returns null once the fragment is detached, which the FindAccountViewModelManager
        // lookups receive as-is.
        return getActivity();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onSubmitVerifiyInfoFailed(Throwable throwable) {

        // Only ServerException is handled; any other failure gives no feedback here.
        if (throwable instanceof ServerException) {
            final ServerException ex = (ServerException) throwable;
            // Error code 2002 advances to the next step and pops this fragment instead of showing
            // a toast, and only when stepListener is set.
            if (ex.getErrorCode() == 2002) {
                if (stepListener != null) {
                    stepListener.onNext();
                    getFragmentManager().popBackStack();
                }
            } else {
                ToastUtil.showCenterToast(getContext(), ex.getErrorMsg());
            }
            // The analytics event is recorded for every ServerException, including code 2002, with
            // the server's code attached.
            CustomerPointUtils.onMCBuriedPoint(getFragmentActivity(), "42252051", "c_merchant_040rjogi",
                    "b_merchant_3pv5vg29_mc",ex.code);
        }
    }

    @Override
    public void onSendCustomerSmsCodeSuccess() {
        // The toast is skipped after detach, since getContext would be null.
        if (getContext() != null) {
            ToastUtil.showCenterToast(getContext(), getString(R.string.epassport_sms_send_success));
        }
        if (codeDownButton != null) {
            // Starts the countdown only after a confirmed send; the button is re-enabled by the
            // completion listener set in addCaptchaFormRightView.
            codeDownButton.startTicker();
        }
    }

    @Override
    public void onSendCustomerSmsCodeFailed(Throwable throwable) {

        if (throwable instanceof ServerException) {
            // Non-server failures produce no message.
            ToastUtil.showCenterToast(getContext(), ((ServerException) throwable).getErrorMsg());
        }
    }

    @Override
    public void onUploadImageSuccess(ImageUploadView uploadImageView, UploadFileInfo.FileInfo fileInfo) {

    }

    @Override
    public void onUploadImageFailed(ImageUploadView uploadImageView, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{uploadImageView, throwable}, this, changeQuickRedirect, false, "10dc86ad7fe03c2234589ce9ff012c96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uploadImageView, throwable}, this, changeQuickRedirect, false, "10dc86ad7fe03c2234589ce9ff012c96");
            return;
        }
        // Only server errors show a toast, and the view's UPLOADING state is not changed here.
        if (throwable instanceof ServerException) {
            ToastUtil.showCenterToast(getContext(), "图片上传失败，请重试");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The page-view event fires on every onStart, so returning to this screen records it
        // again.
        CustomerPointUtils.onMVBuriedPoint(getFragmentActivity(), "c_merchant_040rjogi", "c_merchant_040rjogi", "b_merchant_4qgksszk_mv");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes an open dropdown popup so it does not outlive the fragment.
        if (interCodeDropDown != null) {
            interCodeDropDown.hideDropdown();
        }
        // Drops pending open-PDF messages so a download that finishes late cannot start an
        // activity after destroy.
        handler.removeMessages(1000);
        // Lets the presenter release its pending work once the fragment is gone.
        iPresenter.onDestroy();
    }

    // Opens the downloaded PDF once the download task reports completion
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // 1000 is the only message handled; onDestroy removes the same code.
            if (msg.what == 1000) {
                Bundle data = msg.getData();
                if (data == null) {
                    return;
                }
                try {
                    // The download task puts the file Uri under the "uri" key of the message
                    // bundle.
                    Uri path = (Uri) data.get("uri");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The read grant lets the external viewer open the content Uri; NEW_TASK
                    // starts it as its own task.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(path, "application/pdf");
                    // Failures here, such as no app handling application/pdf, are caught and
                    // dropped, so the tap simply does nothing.
                    startActivity(intent);
                } catch (Exception ignored) {
                }

            }
        }
    };

}
