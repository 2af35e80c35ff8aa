/*
 * Drives the step where a user submits verification documents: it shows the stored account, name
 * and phone as read-only fields and lets the user fill image slots from the camera or the gallery.
 * Each chosen image is uploaded through the presenter, and the license slot also triggers
 * recognition that fills the enterprise fields. Account data and the submit type are read from
 * CustomerViewModelManager in initData, which runs in onViewCreated before onResume refreshes the
 * text fields. Android calls onAttach first, then onCreate, then onViewCreated. onAttach stores
 * the host as the step callback, and onCreate builds the presenter that later calls back through
 * the ISubmitQualificationView methods.
 */
package com.meituan.epassport.manage.customer.qualification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.EPassportProviderUtils;
import com.meituan.epassport.manage.customer.OnCustomerStepCallBack;
import com.meituan.epassport.manage.customer.WorkType;
import com.meituan.epassport.manage.customer.model.CustomerTo;
import com.meituan.epassport.manage.customer.model.RecognizeLicenseInfo;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customer.view.ImageUploadView;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModelManager;
import com.meituan.epassport.manage.utils.EpPermissionUtils;
import com.meituan.epassport.manage.utils.ImageFileUtils;
import com.meituan.epassport.manage.utils.PermissionSetting;
import com.meituan.epassport.manage.utils.download.ImageDownloadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.okhttp.HttpUrl;

import java.io.File;

/**
 * 提交用户认证资料
 */
public class SubmitQualificationFragment extends BaseFragment implements ISubmitQualificationView {

    /**
     * Static redirect slot checked by every PatchProxy.isSupport call in this class; when a
     * redirect is present, the call is dispatched to it and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CustomerFormEditText loginView;
    public CustomerFormEditText nameView;
    public CustomerFormEditText phoneNumView;
    public ImageUploadView idCardFrontImage;
    public ImageUploadView idCardBackImage;
    public ImageUploadView licenseImage;
    public TextView nextBtn;
    public TextView preBtn;
    public ImageUploadView applyImage;
    public TextView downloadApplyPaperText;
    public CustomerFormEditText enterpriseName;
    public CustomerFormEditText enterprisePerson;
    public CustomerFormEditText enterpriseNum;
    public TextView firstImageTitle;
    public ImageUploadView handIdCardImage;

    public LinearLayout enterpriseLayout;
    /**
     * Request code for the camera intent only; the slot that asked for the photo is kept
     * separately in currentRequestCode, because the camera result always comes back under this
     * code.
     */
    public static final int TAKE_PHOTO_CODE = 15;

    /**
     * Codes 10 to 14 name the image slots; the gallery result returns under one of them directly,
     * and getViewFromRequestCode maps it back to its view.
     */
    public static final int IDCARD_FRONT_REQUEST_CODE = 10;
    public static final int IDCARD_BACK_REQUEST_CODE = 11;
    public static final int IDCARD_HAND_REQUEST_CODE = 12;
    public static final int LICENSE_REQUEST_CODE = 13;
    public static final int APPLY_REQUEST_CODE = 14;

    /**
     * Choice passed to checkNecessaryPermissions: 0 opens the camera, 1 opens the gallery picker.
     */
    public static final int TAKE_PHOTO = 0, TAKE_IMAGE = 1;


    /**
     * 1 selects the hand-held ID card layout and 2 the license plus enterprise layout; other
     * values keep the layout as inflated.
     */
    public int submitType;
    public String accountId;
    public String requestCode;
    public String responseCode;
    public String customerName;
    public String login;
    public String phone;
    public OnCustomerStepCallBack stepListener;

    public ISubmitQualificationPresenter iPresenter;
    /**
     * Created once and reused for every slot; its two listeners are re-bound on each open so they
     * capture the latest request code.
     */
    public BottomSheetDialog dialog;
    /**
     * Absolute path of the file the camera writes to, read back in onActivityResult when the
     * result code is TAKE_PHOTO_CODE.
     */
    public String currentPhotoPath;
    public int currentRequestCode;
    /**
     * Created lazily on the first permission denial and kept, so its visibility can be checked
     * before showing it again.
     */
    public PermissionSetting setting;

    static {
        Paladin.record(-3674104982608998028L);
    }

    public SubmitQualificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter keeps this fragment as its view, and onDestroy hands its teardown to the
        // presenter.
        iPresenter = new SubmitQualificationPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.customer_submit_qualification_layout), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the values cached by initData each time the fragment resumes; initData has
        // already run in onViewCreated by then, so the fields are set.
        setEditText();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Resets the activity title when the fragment is shown again, since another step may have
        // changed it while this one was hidden.
        if (!hidden) {
            getActivity().setTitle("提交认证材料");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("提交认证材料");
        // The order matters: initData and initListener both use the views bound by initView.
        initView(view);
        initData();
        initListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnCustomerStepCallBack; any other host makes this cast
        // throw ClassCastException.
        stepListener = (OnCustomerStepCallBack) context;
    }

    private void setEditText() {
        nameView.setText(customerName);
        loginView.setText(login);
        phoneNumView.setText(phone);
    }

    private void initView(View view) {
        preBtn = view.findViewById(R.id.pre_btn);
        nextBtn = view.findViewById(R.id.next_btn);

        preBtn.setTextColor(BizThemeManager.THEME.getThemeColor());
        // SRC_IN tints the button background with the theme color while keeping the drawable's
        // shape.
        nextBtn.getBackground().setColorFilter(BizThemeManager.THEME.getThemeColor(), PorterDuff.Mode.SRC_IN);

        loginView = view.findViewById(R.id.manager_account);
        nameView = view.findViewById(R.id.customer_name);
        phoneNumView = view.findViewById(R.id.change_phone_num);
        firstImageTitle = view.findViewById(R.id.first_image_title);
        handIdCardImage = view.findViewById(R.id.hand_idcard_image);
        licenseImage = view.findViewById(R.id.license_image);
        idCardFrontImage = view.findViewById(R.id.idcard_front_image);
        idCardBackImage = view.findViewById(R.id.idcard_back_image);
        applyImage = view.findViewById(R.id.apply_image);
        enterpriseLayout = view.findViewById(R.id.enterprise_layout);
        enterpriseName = view.findViewById(R.id.enterprise_name);
        enterprisePerson = view.findViewById(R.id.enterprise_person_name);
        enterpriseNum = view.findViewById(R.id.license_num);
        downloadApplyPaperText = view.findViewById(R.id.down_load_apply_paper);
        downloadApplyPaperText.setTextColor(BizThemeManager.THEME.getThemeColor());
    }


    private void initData() {
        // Every value comes from the shared view model keyed on the activity, so earlier steps
        // must have stored them before this fragment is shown.
        accountId = CustomerViewModelManager.getAccountId(getActivity());
        requestCode = CustomerViewModelManager.getRequestCode(getActivity());
        responseCode = CustomerViewModelManager.getResponseCode(getActivity());
        submitType = CustomerViewModelManager.getCheckType(getActivity());
        phone = CustomerViewModelManager.getPhone(getActivity());
        login = CustomerViewModelManager.getLogin(getActivity());
        customerName = CustomerViewModelManager.getCustomerName(getActivity());

        nameView.setText(customerName);
        loginView.setText(login);
        phoneNumView.setText(phone);

        // 1: hand-held ID card photo, 2: business licence with enterprise details
        if (submitType == 1) {
            firstImageTitle.setText("手持身份证照片");
            handIdCardImage.setVisibility(View.VISIBLE);
            licenseImage.setVisibility(View.GONE);
            enterpriseLayout.setVisibility(View.GONE);
            enterpriseNum.setVisibility(View.GONE);
        } else if (submitType == 2) {
            firstImageTitle.setText("提交证明材料");
            handIdCardImage.setVisibility(View.GONE);
            licenseImage.setVisibility(View.VISIBLE);
            enterpriseLayout.setVisibility(View.VISIBLE);
            enterpriseNum.setVisibility(View.VISIBLE);
        }

    }

    private void initListener() {
        // These three fields only display account data; making them unfocusable stops the user
        // from editing what is sent.
        loginView.getEditText().setFocusable(false);
        nameView.getEditText().setFocusable(false);
        phoneNumView.getEditText().setFocusable(false);
        handIdCardImage.setOnAddClickListener(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebd84e06f14963c15b0827edc42bc599", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebd84e06f14963c15b0827edc42bc599");
                return;
            }
            takePhotoOrSelectImage(IDCARD_HAND_REQUEST_CODE);
        });
        licenseImage.setOnAddClickListener(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f0fe51da258bafeb4c68488452e91d2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f0fe51da258bafeb4c68488452e91d2");
                return;
            }
            takePhotoOrSelectImage(LICENSE_REQUEST_CODE);
        });

        // Once a license image finishes loading, its path goes to recognition, and the result
        // arrives in onRecognizeSuccess or onRecognizeFailed.
        licenseImage.setOnLoadSuccessListener((path -> {
            if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "9ead80f616dd96cf8886d2673413f276", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "9ead80f616dd96cf8886d2673413f276");
                return;
            }
            iPresenter.recognizeLicense(accountId, path);
        }));

        idCardFrontImage.setOnAddClickListener(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f1f0d8308f45b8dab85afb9abdc9d4e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f1f0d8308f45b8dab85afb9abdc9d4e");
                return;
            }
            takePhotoOrSelectImage(IDCARD_FRONT_REQUEST_CODE);
        });
        idCardBackImage.setOnAddClickListener(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e34364cc953d412cb21d7a343255b25", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e34364cc953d412cb21d7a343255b25");
                return;
            }
            takePhotoOrSelectImage(IDCARD_BACK_REQUEST_CODE);
        });
        applyImage.setOnAddClickListener(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f29ef119a916bfe4d636977521eff4fa", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f29ef119a916bfe4d636977521eff4fa");
                return;
            }
            takePhotoOrSelectImage(APPLY_REQUEST_CODE);
        });

        downloadApplyPaperText.setOnClickListener(view -> {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ba930561cdfefc26d1ba8e563ce15f25", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ba930561cdfefc26d1ba8e563ce15f25");
                return;
            }
            String downloadUrl = "https://storage.example/default-bucket/769b71e6-b47c-4595-8ab7-c38c75fef523?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=4738317552&Signature=YOUR_SIGNATURE&filename=%E8%B4%A6%E5%8F%B7%E7%BB%91%E5%AE%9A%E6%89%8B%E6%9C%BA%E5%8F%B7%E5%8F%98%E6%9B%B4%E7%94%B3%E8%AF%B7%E4%B9%A6.pdf";
            // The URL must be non-empty and parse as an HTTP URL before the toast and the download
            // start; otherwise the tap does nothing.
            if (!TextUtils.isEmpty(downloadUrl) && HttpUrl.parse(downloadUrl) != null) {
                ToastUtil.showCenterToast(getContext(), "开始下载");
                // The task gets this fragment's handler and the "pdf" type; the handler opens the
                // file when a message with what 1000 arrives.
                new ImageDownloadTask(getContext(), handler, "pdf").execute(downloadUrl);
            }
        });

        preBtn.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a57dea409c395fabd53134830f6cb803", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a57dea409c395fabd53134830f6cb803");
                return;
            }
            // The null check keeps a tap from crashing if the callback was never set.
            if (stepListener != null) {
                stepListener.onPrevious();
            }
        });

        nextBtn.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "62b39229a0349508a3763102b083f2e0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "62b39229a0349508a3763102b083f2e0");
                return;
            }
            submit();
        });
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only message 1000 is handled; its Bundle must carry the downloaded file's Uri under
            // "uri", and that file is opened in an external PDF viewer.
            if (msg.what == 1000) {
                Bundle bundle = msg.getData();
                if (bundle == null) {
                    return;
                }
                try {
                    Uri uri = (Uri) bundle.get("uri");
                    Intent target = new Intent(Intent.ACTION_VIEW);
                    target.addCategory(Intent.CATEGORY_DEFAULT);
                    // NEW_TASK lets the viewer start as its own task, and the read grant lets it
                    // open the content Uri this app provides.
                    target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    target.setDataAndType(uri, "application/pdf");
                    startActivity(target);
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * Shows the camera-or-gallery sheet for one slot; the slot's request code is captured by both
     * listeners and passed on after permission is granted.
     */
    private void takePhotoOrSelectImage(int requestCode) {
        if (dialog == null) {
            dialog = new BottomSheetDialog(getContext());
            dialog.setContentView(Paladin.trace(R.layout.dialog_take_phote_select_image));
        }

        // findViewById can return null if the dialog layout lacks the id, so each option is wired
        // only when its view exists.
        View takePhotoView = dialog.findViewById(R.id.take_photo);
        if (null != takePhotoView) {
            takePhotoView.setOnClickListener((v) -> {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), v}, this, changeQuickRedirect, false, "2bfaf5d3e75ec9a4914282c14e10ad90", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), v}, this, changeQuickRedirect, false, "2bfaf5d3e75ec9a4914282c14e10ad90");
                    return;
                }
                checkNecessaryPermissions(TAKE_PHOTO, requestCode);
            });
        }

        View selectImageView = dialog.findViewById(R.id.select_image);
        if (null != selectImageView) {
            selectImageView.setOnClickListener((v) -> {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), v}, this, changeQuickRedirect, false, "3cb5b7c7e05730e9677f200ef0cddf76", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), v}, this, changeQuickRedirect, false, "3cb5b7c7e05730e9677f200ef0cddf76");
                    return;
                }
                checkNecessaryPermissions(TAKE_IMAGE, requestCode);
            });
        }
        dialog.show();
    }

    /**
     * The picked image comes back in onActivityResult under the slot's own request code, with its
     * content Uri in the result data.
     */
    private void selectImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    private void takePhoto(int requestCode) {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, the method returns silently and the sheet stays
        // open.
        if (takePhotoIntent.resolveActivity(getContext().getPackageManager()) != null) {
            currentRequestCode = requestCode;
            // The file name comes from the slot code, so a front ID card photo is written as
            // 10.png in the app's external Pictures directory, and a new photo for the same slot
            // replaces the old file.
            String picName = requestCode + ".png";
            File photoFile = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), picName);
            currentPhotoPath = photoFile.getAbsolutePath();
            // The camera app writes to this Uri rather than returning a bitmap, which is why the
            // path is stored beforehand.
            Uri fileUri = EPassportProviderUtils.getFileUri(photoFile);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(takePhotoIntent, TAKE_PHOTO_CODE);
        }
    }

    /**
     * Requests storage and camera access for both options; the result callback decides whether to
     * open the camera, open the gallery, or send the user to settings.
     */
    private void checkNecessaryPermissions(int select, int requestCode) {
        String[] permissions = {"Storage", "Camera"};
        EpPermissionUtils.PermissionResult permissionResult = new EpPermissionUtils.PermissionResult() {

            @Override
            public void onResult(boolean result) {
                if (result) {
                    if (select == TAKE_PHOTO) {
                        takePhoto(requestCode);
                        // The sheet is closed only after a granted request starts an intent, so on
                        // denial it remains open behind the settings prompt.
                        dialog.dismiss();
                    } else if (select == TAKE_IMAGE) {
                        selectImage(requestCode);
                        dialog.dismiss();
                    }
                } else {
                    if (null == setting) {
                        setting = new PermissionSetting(getActivity(), true);
                    }
                    // Skipping the call while the prompt is visible keeps repeated denials from
                    // stacking settings dialogs.
                    if (!setting.isDialogVisible()) {
                        setting.showSetting("", "");
                    }
                }

            }

            @Override
            public void onStepResult(String permission, boolean enabled) {

            }
        };
        EpPermissionUtils.getInstance().request(getActivity(), "YOUR_PRIVACY_TOKEN", permissionResult, permissions);
    }

    /**
     * Every return path calls PrivacyAspect.afterActivityResult() to match the enter() at the top, so any new
     * early return must do the same. Results that are not RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, @Nullable Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(reqCode, resultCode, data);
        // Cancelled or failed camera and gallery results end here without touching any slot.
        if (resultCode != Activity.RESULT_OK) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        String picPath = null;
        // A camera result maps back to its slot by swapping reqCode for the saved slot code; for
        // example, a front ID card photo returns 15 and becomes 10.
        if (reqCode == TAKE_PHOTO_CODE) {
            picPath = currentPhotoPath;
            reqCode = currentRequestCode;
        } else {
            // When a gallery result arrives with no data, picPath stays null and the null check
            // below ends the call.
            if (data != null) {
                Uri uri = data.getData();
                picPath = ImageFileUtils.getPath(getContext(), uri, "YOUR_PRIVACY_TOKEN");
                if (TextUtils.isEmpty(picPath)) {
                    PrivacyAspect.afterActivityResult();
                    return;
                }
            }
        }

        if (picPath == null) {
            PrivacyAspect.afterActivityResult();
            return;
        }

        File file = new File(picPath);
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, and a file of exactly that size is
        // rejected because the test is >=. A missing file has length 0 and passes this check.
        if (file.length() >= 10 * 1024 * 1024) {
            ToastUtil.showCenterToast(getContext(), "上传图片大小不能超过10M");
            PrivacyAspect.afterActivityResult();
            return;
        }
        // An unknown code yields null, and uploadImageRequest then returns without uploading.
        ImageUploadView imageUploadView = getViewFromRequestCode(reqCode);
        uploadImageRequest(imageUploadView, file);
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Maps a slot request code back to its upload view; any code outside 10 to 14 gives null.
     */
    private ImageUploadView getViewFromRequestCode(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, "a37364832b835bc50aaeb9914c1a936b", 4611686018427387904L)) {
            return (ImageUploadView) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, "a37364832b835bc50aaeb9914c1a936b");
        }
        switch (requestCode) {
            case IDCARD_FRONT_REQUEST_CODE:
                return idCardFrontImage;
            case IDCARD_BACK_REQUEST_CODE:
                return idCardBackImage;
            case IDCARD_HAND_REQUEST_CODE:
                return handIdCardImage;
            case LICENSE_REQUEST_CODE:
                return licenseImage;
            case APPLY_REQUEST_CODE:
                return applyImage;
        }
        return null;
    }


    private void uploadImageRequest(ImageUploadView imageUploadView, File file) {
        if (imageUploadView == null || file == null) {
            return;
        }
        // The view is put into the uploading state before the request starts, so the user sees
        // progress at once; success and failure come back through the presenter.
        imageUploadView.updateView(ImageUploadView.State.UPLOADING, null);
        iPresenter.uploadImage(imageUploadView, file);
    }

    private void submit() {
        // The enterprise fields are read even for submit type 1, where they are hidden, so their
        // current text is always part of the request.
        CustomerTo customerTo = new CustomerTo(
                enterpriseName.getText(),
                enterprisePerson.getText(),
                enterpriseNum.getText());
        String password = CustomerViewModelManager.getPassword(getActivity());
        // All five slots are sent, whatever the submit type; the final flag is true only when the
        // stored work type is FORGET_PASSWORD.
        iPresenter.submit(
                accountId,
                requestCode,
                responseCode,
                customerTo,
                submitType,
                password,
                applyImage.getUploadImage(),
                idCardFrontImage.getUploadImage(),
                idCardBackImage.getUploadImage(),
                handIdCardImage.getUploadImage(),
                licenseImage.getUploadImage(),
                CustomerViewModelManager.getWorkType(getActivity()) == WorkType.FORGET_PASSWORD);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending 1000 messages keeps a finished download from opening the viewer after
        // this fragment is destroyed.
        handler.removeMessages(1000);
        iPresenter.onDestroy();
    }

    @Override
    public void onUploadImageSuccess(ImageUploadView lastUploadView, UploadFileInfo.FileInfo fileInfo) {
    }

    @Override
    public void onUploadImageFailed(ImageUploadView uploadFailedView, Throwable throwable) {
        // Only a ServerException shows the retry toast; other failures leave the slot without a
        // message from this fragment.
        if (throwable instanceof ServerException) {
            ToastUtil.showCenterToast(getContext(), "图片上传失败，请重试");
        }
    }

    @Override
    public void onRecognizeSuccess(RecognizeLicenseInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "f2144b0f317da0b8cb9d95cd6e4075f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "f2144b0f317da0b8cb9d95cd6e4075f5");
            return;
        }
        // A null recognition result leaves the enterprise fields as the user filled them.
        if (info == null) {
            return;
        }
        enterpriseName.setText(info.getName());
        enterprisePerson.setText(info.getLegalPerson());
        enterpriseNum.setText(info.getNumber());
    }

    @Override
    public void onRecognizeFailed(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "fb9ea10c695fccf65d77a559fd9c2528", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "fb9ea10c695fccf65d77a559fd9c2528");
            return;
        }
        if (throwable instanceof ServerException) {
            ServerException exception = (ServerException) throwable;
            // The server's own message is shown when present, with a generic failure text as the
            // fallback; non-server errors show nothing.
            if (TextUtils.isEmpty(exception.getErrorMsg())) {
                ToastUtil.showCenterToast(getContext(), "识别失败！");
            } else {
                ToastUtil.showCenterToast(getContext(), exception.getErrorMsg());
            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        if (stepListener != null) {
            // Moves the flow to the step named "CheckingFragment" through the host callback.
            stepListener.onNext("CheckingFragment");
        }
    }

    @Override
    public void onSubmitFailed(Throwable throwable) {
        // Only server errors are passed to the host for verification handling; other errors end
        // here without feedback.
        if (throwable instanceof ServerException) {
            if (stepListener != null) {
                stepListener.verifyInformation(throwable);
            }
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Gives the presenter the host activity, which is null while the fragment is detached.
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

}
