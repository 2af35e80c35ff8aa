/*
 * Screen where the user files a complaint against one comment by picking a complaint type, writing
 * a description, optionally attaching photos, and submitting them as one request. launch passes
 * the comment id as an extra; onCreate builds the views through initView and then setView, and
 * reads the id afterwards. The list of complaint types is loaded from SpManager when present, and
 * otherwise fetched through ReportReasonService and saved there. It is then shown either as a
 * bottom sheet for choosing or as a details dialog. The sheet's adapter holds the pending choice
 * and mCurrentSelectIndex holds the confirmed one; the commit handler validates the input before
 * sendRequest posts it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.adapter.SelectedPhotoAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportAddRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportReasonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportReasonService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.ClickDebouncer;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.ComplaintDetailDialog;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.photo.BasePhotoActivity;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.baseui.widget.recycleview.adapter.SingleChoiceAdapter;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Photo picking and uploading come from BasePhotoActivity; the addPic, uploadPicFail and
 * uploadPath overrides keep mPhotoAdapter.photos in step with it.
 */
public class CommentReportActivity extends BasePhotoActivity {

    /**
     * Intent extra key under which launch stores the comment id and onCreate reads it back.
     */
    public static final String COMMENT_ID = "comment_id";
    /**
     * Cap shown by the description counter; the "/300" literals in setView repeat this number, so
     * they must change together.
     */
    public static final int REASON_TEXT_COUNT = 300;
    /**
     * Request code used only when launched from an Activity; that caller receives RESULT_OK after
     * a successful submit.
     */
    public static final int REQUEST_CODE = 5001;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScrollView mSvComment;
    public TextView mTvTitleReason;
    public RecyclerView mRvReason;
    public RecyclerView mRvPhoto;
    public TextView mTvBottomTip;
    public String mCommentId;
    /**
     * Time of the latest ACTION_DOWN on the description field, compared on ACTION_UP to detect a
     * short tap.
     */
    public long mCurrentTime;

    public SelectedPhotoAdapter mPhotoAdapter;

    /**
     * Holds the pending selection; it is replaced by a fresh adapter each time the popup opens
     * with data.
     */
    public SingleChoiceAdapter<ReportReasonResponse.ReportReason> mReportReasonSelectAdapter;
    public TextView mChooseButton;
    /**
     * Position of the confirmed complaint type; -1 means none has been confirmed yet.
     */
    public int mCurrentSelectIndex = -1;

    public TextView mTvTitleReasonDes;
    public EditText mEtReasonDes;
    public TextView mTvResonTestCount;
    public TextView mTvCommit;

    /**
     * A null context is ignored. An Activity starts the screen for a result, while any other
     * context starts it without one.
     */
    public static void launch(Context context, String commentId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CommentReportActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context; such a launch cannot deliver a result back.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(COMMENT_ID, commentId);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_report);
        // The views are built before the intent check, so a finished screen still has initialized
        // fields.
        initView();
        setView();
        if (getIntent() == null) {
            finish();
            return;
        }
        // If the extra is absent, mCommentId stays null and the commit handler returns silently at
        // its id check.
        mCommentId = getIntent().getStringExtra(COMMENT_ID);
    }

    @Override
    public void onResume() {
        super.onResume();
        OceanBuilder.configurePageName(this, "c_waimai_e_uw9e07b6");
    }

    private void showPopupComplaintDialog(ReportReasonResponse.ReportReasonData reportReasonData) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        // requestFeature must run before setContentView on the dialog, otherwise Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomInAndOutStyle);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.comment_report_popwindowlayout, null);
        dialog.setContentView(view);
        // The layout params exist because setContentView attached the view; widening them to the
        // display width makes the sheet span the screen.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);

        TextView textView_cancel = (TextView) view.findViewById(R.id.cancel);
        TextView textView_compeleted = (TextView) view.findViewById(R.id.compeleted);
        textView_cancel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                dialog.cancel();
            }
        });
        // The cancel button, back and a tap outside drop an unconfirmed choice.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCancel(DialogInterface d) {
                // Restores the adapter to the last confirmed position. Example: confirmed 2, the
                // user taps 4 and then cancels, so selectedPosition returns to 2.
                mReportReasonSelectAdapter.selectedPosition = mCurrentSelectIndex;
            }
        });
        textView_compeleted.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // On confirm, the pending choice becomes the confirmed one and its remark becomes
                // the button text. With nothing picked, the dialog just closes.
                ReportReasonResponse.ReportReason reportReason = mReportReasonSelectAdapter.getSelectedItem();
                if (reportReason != null) {
                    mChooseButton.setText(reportReason.remark);
                    mCurrentSelectIndex = mReportReasonSelectAdapter.selectedPosition;
                }
                dialog.dismiss();
            }
        });

        mRvReason = (RecyclerView) view.findViewById(R.id.rv_report_reason);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvReason.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        if (reportReasonData != null) {
            // A new adapter is built on every open and seeded with mCurrentSelectIndex, so
            // reopening shows the previous confirmed choice highlighted.
            mReportReasonSelectAdapter = new SingleChoiceAdapter<>(reportReasonData.types);
            mReportReasonSelectAdapter.selectedPosition = mCurrentSelectIndex;
            mRvReason.setAdapter(mReportReasonSelectAdapter);

            // for divider line display
            final DividerItemDecoration itemDecoration = new DividerItemDecoration(inflater.getContext(), DividerItemDecoration.VERTICAL);
            // The divider height is 0.5dp rounded to pixels. At density 3.0 that is 1.5, which
            // rounds to 2px; at density 2.0 it is exactly 1px.
            ColorDrawable orangeDrawable = new ColorDrawable(Color.parseColor("#F4F4F5"))
            { public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final int getIntrinsicHeight() {
                    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            0.5f, CommentReportActivity.this.getResources().getDisplayMetrics()));
                }
            };
            itemDecoration.setDrawable(orangeDrawable);
            mRvReason.addItemDecoration(itemDecoration);

            // The tip from the response goes into the activity's own bottom text view, not into
            // the popup.
            mTvBottomTip.setText(reportReasonData.tip);
        }
        dialog.show();
    }

    /**
     * A null argument shows nothing. Otherwise the dialog is shown and then sized to 80% of the
     * screen width and 60% of its height. Example: 1080x1920 gives 864x1152.
     */
    public void showComplaintDetailsDialog(ReportReasonResponse.ReportReasonData reportReasonData) {
        if (reportReasonData != null) {
            ComplaintDetailDialog mComplaintDialog = new ComplaintDetailDialog(this);
            mComplaintDialog.reportReasonData = reportReasonData;
            mComplaintDialog.show();
            WindowManager.LayoutParams params = mComplaintDialog.getWindow().getAttributes();
            //设置对话框的大小
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            params.width = (int) (dm.widthPixels * 0.8);
            params.height = (int) (dm.heightPixels * 0.6);
            mComplaintDialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Enlarges the tappable area of view by the given pixel amounts on each side. The work is
     * posted to the parent so it runs after layout, when getHitRect returns real bounds.
     */
    public static void expandViewTouchDelegate(final View view, final int top,
                                               final int bottom, final int left,
                                               final int right) {
        ((View) view.getParent()).post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);
                // Example: a hit rect of (100,100,140,140) with 5 on every side becomes
                // (95,95,145,145).
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;

                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);

                // A parent holds a single TouchDelegate, so this replaces any delegate the parent
                // already had.
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * Binds the views, installs the click handlers that load complaint types, sets up the
     * four-column photo grid, and sends the page view event.
     */
    private void initView() {
        mSvComment = findViewById(R.id.sv_comment);
        mTvTitleReason = findViewById(R.id.tv_title_reason);
        mChooseButton = findViewById(R.id.plz_choose);
        // A placeholder adapter with an empty list, so the commit and back-press checks have
        // something to query before the popup is first opened.
        mReportReasonSelectAdapter = new SingleChoiceAdapter<>(new ArrayList<ReportReasonResponse.ReportReason>());
        LayoutInflater inflater = LayoutInflater.from(this);

        ImageView appealTypes = findViewById(R.id.appealtypes);
        // The icon's touch area is widened by 5 raw pixels on each side, not 5dp.
        expandViewTouchDelegate(appealTypes, 5, 5, 5, 5);
        appealTypes.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {

                // Repeated taps that ClickDebouncer reports as rapid are dropped, which keeps a
                // second dialog or request from starting.
                if (ClickDebouncer.isRapidClick()) {
                    return;
                }
                // Complaint types are cached by class in SpManager; a non-null value skips the
                // network call.
                ReportReasonResponse.ReportReasonData dataFromLocal = SpManager.clearObservers().load(ReportReasonResponse.ReportReasonData.class);

                if (dataFromLocal == null) {
                    ResponseSubscriber<ReportReasonResponse> reasonServiceSubscriber = new ResponseSubscriber() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(BaseResponse reasonResponse) {
                            onReasonResponse((ReportReasonResponse) reasonResponse);
                        }

                        @Override
                        public void handleError(@NonNull ResponseWrapper wrapper) {
                            final Object[] objArr = {wrapper};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            // When PatchProxy reports support, handling is delegated to
                            // accessDispatch and the default error handling is skipped.
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                                    "6ba58087112e184cc845dbf4f51ad273", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                                        "6ba58087112e184cc845dbf4f51ad273");
                                return;
                            }
                            super.handleError(wrapper);
                        }

                        private void onReasonResponse(ReportReasonResponse response) {
                            if (response == null || response.data == null) {
                                return;
                            }
                            // The response is cached before the dialog is shown, so later taps on
                            // either button use the local copy. A null response or empty data
                            // shows nothing.
                            SpManager.clearObservers().save(response.data);
                            CommentReportActivity.this.showComplaintDetailsDialog(response.data);
                        }
                    };
                    // The request is tagged with this activity's identity.
                    WMNetwork.execute(WMNetwork.getService(ReportReasonService.class).request(), reasonServiceSubscriber,
                            ObjectIdentity.identityOf(CommentReportActivity.this));
                } else {
                    CommentReportActivity.this.showComplaintDetailsDialog(dataFromLocal);
                }
            }
        });


        // Same load-or-fetch path as the icon, but the result opens the selectable bottom sheet
        // instead of the details dialog.
        mChooseButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {

                if (ClickDebouncer.isRapidClick()) {
                    return;
                }
                ReportReasonResponse.ReportReasonData dataFromLocal = SpManager
                        .clearObservers()
                        .load(ReportReasonResponse.ReportReasonData.class);

                if (dataFromLocal == null) {
                    ResponseSubscriber<ReportReasonResponse> reasonServiceSubscriber = new ResponseSubscriber() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(BaseResponse reasonResponse) {
                            onReasonResponse((ReportReasonResponse) reasonResponse);
                        }

                        @Override
                        public void handleError(@NonNull ResponseWrapper wrapper) {
                            super.handleError(wrapper);
                        }

                        private void onReasonResponse(ReportReasonResponse response) {
                            if (response == null || response.data == null) {
                                return;
                            }
                            SpManager.clearObservers().save(response.data);
                            CommentReportActivity.this.showPopupComplaintDialog(response.data);
                        }

                    };

                    WMNetwork.execute(WMNetwork.getService(ReportReasonService.class).request(), reasonServiceSubscriber,
                            ObjectIdentity.identityOf(CommentReportActivity.this));
                } else {
                    CommentReportActivity.this.showPopupComplaintDialog(dataFromLocal);
                }
            }
        });

        mRvPhoto = findViewById(R.id.rv_photo);

        mTvBottomTip = findViewById(R.id.tv_bottom_tip);

        // Selected photos are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRvPhoto.setLayoutManager(gridLayoutManager);
        // The adapter starts with a null list; addPic creates the list on the first photo.
        mPhotoAdapter = new SelectedPhotoAdapter(null);
        mRvPhoto.setAdapter(mPhotoAdapter);

        mTvTitleReasonDes = findViewById(R.id.tv_title_reason_des);
        mEtReasonDes = findViewById(R.id.et_reason_des);
        mTvResonTestCount = findViewById(R.id.tv_reason_text_count);
        mTvCommit = findViewById(R.id.tv_commit);

        // Records a view event for this page with the current poi id.
        OceanBuilder viewBuilder = OceanBuilder.forPageWithIds(this,
                "c_waimai_e_uw9e07b6",
                "b_waimai_e_azw8999s_mv");
        viewBuilder.keys = new String[]{"poi_id"};
        viewBuilder.values = new Object[]{UserCenter2.getPoiId()};
        viewBuilder.build().sendView();
    }

    /**
     * Marks the first character of both section titles red, wires the character counter and
     * tap-to-focus on the description, and installs the add-photo and commit handlers.
     */
    private void setView() {
        SpannableStringBuilder ecptionReason = new SpannableStringBuilder(mTvTitleReason.getText().toString());
        //再构造一个改变字体颜色的Span
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        //将这个Span应用于指定范围的字体
        ecptionReason.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTitleReason.setText(ecptionReason);

        SpannableStringBuilder reasonDes = new SpannableStringBuilder(mTvTitleReasonDes.getText().toString());
        reasonDes.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTitleReasonDes.setText(reasonDes);

        // Initial counter for an empty description.
        mTvResonTestCount.setText("0/300");
        mEtReasonDes.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Null or empty text counts as 0, and the shown count is clamped at
                // REASON_TEXT_COUNT. Example: 120 characters show "120/300", and 350 show
                // "300/300".
                String desc = editable.toString();
                int desCount = 0;
                if (!TextUtils.isEmpty(desc)) {
                    desCount = desc.length();
                }
                if (desCount >= REASON_TEXT_COUNT) {
                    desCount = REASON_TEXT_COUNT;
                }
                mTvResonTestCount.setText(desCount + "/300");
            }
        });

        // a quick tap scrolls to the bottom and focuses the description field
        mEtReasonDes.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        mCurrentTime = System.currentTimeMillis();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        long newTime = System.currentTimeMillis();
                        // Only a press shorter than 200ms counts as a tap. After another 200ms the
                        // scroll view jumps to its bottom and the field takes focus.
                        if ((newTime - mCurrentTime) < 200) {

                            mSvComment.postDelayed(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    mSvComment.fullScroll(ScrollView.FOCUS_DOWN);
                                    mEtReasonDes.setFocusable(true);
                                    mEtReasonDes.setFocusableInTouchMode(true);
                                    mEtReasonDes.requestFocus();
                                }
                            }, 200);
                        }
                        break;
                    }

                    default:break;
                }
                // Returning false lets the EditText still handle the touch itself, for cursor
                // placement and the keyboard.
                return false;
            }
        });

        // Opens the inherited photo picker popup at the bottom of ly_container, unless it is
        // missing or already showing.
        mPhotoAdapter.addPhotoListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (mPicPopupWindow != null && !mPicPopupWindow.isShowing()) {
                    mPicPopupWindow.showAtLocation((View) findViewById(R.id.ly_container),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        };

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // The click event is sent before validation, so every tap on commit is counted,
                // including rejected ones.
                OceanBuilder clickBuilder = OceanBuilder.forPageWithIds(CommentReportActivity.this,
                        "c_waimai_e_uw9e07b6",
                        "b_waimai_e_azw8999s_mc");
                clickBuilder.keys = new String[]{"poi_id"};
                clickBuilder.values = new Object[]{UserCenter2.getPoiId()};
                clickBuilder.build().sendClick();
                ReportReasonResponse.ReportReason item = mReportReasonSelectAdapter.getSelectedItem();
                // The checks run in order: complaint type, description length, comment id, then
                // photo upload state. Each failure stops the submit.
                if (item == null) {
                    ToastUtils2.showToast("请选择评价申诉类型");
                    return;
                }
                String desc = mEtReasonDes.getText().toString().trim();
                // The length is counted after trimming. Example: "  abcdefghi  " trims to 9
                // characters and is rejected.
                if (TextUtils.isEmpty(desc) || desc.length() < 10) {
                    ToastUtils2.showToast("请详细描述问题，最低不少于10个字");
                    return;
                }

                // A missing comment id aborts without any message.
                if (TextUtils.isEmpty(mCommentId)) {
                    return;
                }

                List<PhotoItem> photoList = mPhotoAdapter.photos;
                List<String> urlList =new ArrayList<>();

                if (!CollectionUtil.isEmpty(photoList)) {
                    // A photo without a url is treated as still uploading. One such photo blocks
                    // the whole submit with a toast, and urlList is discarded.
                    for (PhotoItem photoItem : photoList) {
                        if (!TextUtils.isEmpty(photoItem.url)) {
                            urlList.add(photoItem.url);
                        } else {
                            // 有图片url为空，提示上传图片中请稍后
                            showToast("上传图片中请稍后");
                            return;
                        }
                    }
                }

                // The progress indicator is hidden in both onSuccess and handleError.
                showProgress("数据加载中");

                ResponseSubscriber<BaseResponse> callback = new ResponseSubscriber<BaseResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideProgress();
                        // A null response or a finishing activity only hides the progress
                        // indicator and skips the toast and the result.
                        if (baseResponse == null || isFinishing()) {
                            return;
                        }
                        ToastUtils2.showToast("提交成功，2个工作日后将反馈处理结果");
                        // RESULT_OK tells a caller that used startActivityForResult that the
                        // complaint was filed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {
                        super.handleError(wrapper);
                        hideProgress();
                    }
                };
                // item.code identifies the chosen type; desc is the trimmed text, and urlList may
                // be empty.
                sendRequest(mCommentId, item.code, desc, urlList, callback, getNetWorkTag());
            }
        });
    }

    @Override
    public void uploadPicSuccess(PhotoItem photoItem) {
    }

    /**
     * Shows the photo right away, before its upload finishes; until it has a url, commit refuses
     * to submit.
     */
    @Override
    public void addPic(PhotoItem photoItem) {
        if (mPhotoAdapter.photos == null) {
            mPhotoAdapter.photos = new ArrayList<>();
        }
        mPhotoAdapter.photos.add(photoItem);
        mPhotoAdapter.notifyDataSetChanged();
        // The upload starts as soon as the photo is added to the list.
        uploadPic(photoItem, null);
    }

    @Override
    public void uploadPicFail(PhotoItem photoItem) {
        // Removing the failed item lets the user retry, and it also stops it from blocking commit.
        mPhotoAdapter.photos.remove(photoItem);
        mPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public String uploadPath() {
        // Upload endpoint path used by the base class for the photos on this screen.
        return "api/comment/report/picupload";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back asks for confirmation only when canShowDialog finds entered content; otherwise
        // default handling closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && canShowDialog()) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button follows the same rule as the back key.
        if ((item.getItemId() == android.R.id.home) && canShowDialog()) {
            showDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True when any of these holds: a complaint type is selected, the trimmed description is
     * non-empty, or at least one photo is in the list.
     */
    private boolean canShowDialog() {
        boolean isNeedShowDialog = false;

        if (mReportReasonSelectAdapter.getSelectedItem() != null) {
            isNeedShowDialog = true;
        }
        if (!TextUtils.isEmpty(mEtReasonDes.getText().toString().trim())) {
            isNeedShowDialog = true;
        }
        if (!CollectionUtil.isEmpty(mPhotoAdapter.photos)) {
            isNeedShowDialog = true;
        }
        return isNeedShowDialog;
    }

    /**
     * Cancelable confirmation; only the negative button finishes the screen, and the positive
     * button has no listener.
     */
    private void showDialog() {
        new WmAlertDialog.Builder(this).setCancelable(true)
                .setMessage("退出后已经输入内容将不被保存，是否退出？")
                .setNegativeButton("继续退出", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // The isFinishing check keeps finish from running twice when the activity
                        // is already closing.
                        if (!isFinishing()) {
                            CommentReportActivity.this.finish();
                        }
                    }
                }).setPositiveButton("取消", null).create().show();
    }

    /**
     * Builds the form fields; code is sent as its decimal string, and picList is added only when
     * non-empty.
     */
    private static HashMap<String, String> getParams(String commId, int code, String content,
                                                     List<String> picList) {
        // When PatchProxy reports support, the map comes from accessDispatch and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{commId, Integer.valueOf(code), content, picList},
                null, changeQuickRedirect, true, "1ee89822268728435a8c3c4a7a5f137d",
                4611686018427387904L)) {
            return (HashMap<String, String>) PatchProxy.accessDispatch(
                    new Object[]{commId, Integer.valueOf(code), content, picList},
                    null, changeQuickRedirect, true, "1ee89822268728435a8c3c4a7a5f137d");
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("commId", commId);
        hashMap.put("code", String.valueOf(code));
        hashMap.put("content", content);
        if (!CollectionUtil.isEmpty(picList)) {
            // The urls are serialized as one JSON array string. Example: ["a.jpg","b.jpg"] becomes
            // the value of picList.
            hashMap.put("picList", GsonProvider2.getGson().toJsonTree(picList,
                    new TypeToken<List<String>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    }.getType()).getAsJsonArray().toString());
        }
        return hashMap;
    }

    /**
     * Static, so it needs no activity instance; the callback receives the response and tag labels
     * the request.
     */
    public static void sendRequest(String commId, int code, String content,
                                   @Nullable List<String> picList,
                                   ResponseSubscriber<BaseResponse> callback,
                                   String tag) {
        if (PatchProxy.isSupport(new Object[]{commId, Integer.valueOf(code), content,
                picList, callback, tag}, null, changeQuickRedirect, true,
                "2de0ba86d7fce49e754e87fca7bdaea4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{commId, Integer.valueOf(code), content,
                    picList, callback, tag}, null, changeQuickRedirect, true,
                    "2de0ba86d7fce49e754e87fca7bdaea4");
            return;
        }
        HashMap<String, String> params = getParams(commId, code, content, picList);
        // The parameters go to ReportAddRequestBuilder, and WMNetwork runs the request and reports
        // to the callback.
        WMNetwork.execute(WMNetwork.getService(ReportAddRequestBuilder.class).request(params), callback, tag);

    }


}
