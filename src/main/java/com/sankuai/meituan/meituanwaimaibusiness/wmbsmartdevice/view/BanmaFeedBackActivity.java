/*
 * Lets a user type a free-text problem report about one device and submit it together with that
 * device's id. A caller opens the screen through start, which stores the id in the intent;
 * onCreate then binds the views and reads the id back into deviceId. While the user types, a
 * notice is shown or hidden depending on the text length. A click on the submit button runs
 * feedbackDeviceStatus, which sends the trimmed text and the id through WMNetwork and closes the
 * screen only when the request succeeds.
 */
package com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.BanmaSmartDeviceService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;

public class BanmaFeedBackActivity extends BanmaBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra key that both start and initIntentData use; if the two ever differ, deviceId
     * reads back as null.
     */
    private static final String BEACON_DEVICE_ID = "beacon_device_id";

    /**
     * Set once in initIntentData from the launching intent. It is null when the activity was
     * started without this extra, and it is passed to the request as-is.
     */
    private String deviceId;
    private Button btnSubmit;
    private LinearLayout layoutMaxLengthNotice;
    private EditText etFeedbackComment;

    static {
        PaladinResolver.register("7354308d738afbad182909dad4dc2c52");
    }

    /**
     * Static entry point: callers pass the device id here instead of building the intent
     * themselves, so the extra key stays private to this class.
     */
    public static void start(Context context, String deviceId) {
        Object[] objArr = {context, deviceId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this call, accessDispatch runs in its
        // place and the body below is skipped; the same guard opens most methods in this file.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9a05749863d3fc29d0b5cacd1b063d2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9a05749863d3fc29d0b5cacd1b063d2a");
            return;
        }
        Intent intent = new Intent(context, BanmaFeedBackActivity.class);
        intent.putExtra(BEACON_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e1585ff622158fe0b9a63c4464e65f22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e1585ff622158fe0b9a63c4464e65f22");
            return;
        }
        super.onCreate(savedInstanceState);
        // Views are bound before the intent is read, and neither step needs the other. initViews
        // looks views up by id, so it depends on the layout from getContentViewResId already being
        // in place when super.onCreate returns.
        initViews();
        initIntentData();
    }

    private void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7392c5e5401abc700f5b91f5823e81d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7392c5e5401abc700f5b91f5823e81d");
            return;
        }
        layoutMaxLengthNotice = (LinearLayout) findViewById(R.id.layout_banma_maxlength_notice);

        etFeedbackComment = (EditText) findViewById(R.id.et_banma_feed_back_comment);
        etFeedbackComment.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Object[] objArr2 = {s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "590512e239464b6e940e8f7a2750998e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "590512e239464b6e940e8f7a2750998e");
                    return;
                }

                // The boundary is inclusive: at 149 characters the notice is hidden and at 150 it
                // is shown. This watcher only toggles the notice and never shortens the text.
                if (s.length() >= 150) {
                    layoutMaxLengthNotice.setVisibility(View.VISIBLE);
                } else {
                    layoutMaxLengthNotice.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        btnSubmit = (Button) findViewById(R.id.btn_banma_feed_back_submit);
        // The activity is its own click listener, so every click is routed through onClick, which
        // checks the view id.
        btnSubmit.setOnClickListener(this);
    }

    private void initIntentData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2486f8fc7d44d5e22e78761cd80f5d32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2486f8fc7d44d5e22e78761cd80f5d32");
            return;
        }

        // getStringExtra returns null when the extra is absent, for example when the screen was
        // launched without start.
        deviceId = getIntent().getStringExtra(BEACON_DEVICE_ID);
    }

    private void feedbackDeviceStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72b4080638cafd2eeef9d363c08f6291", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72b4080638cafd2eeef9d363c08f6291");
            return;
        }

        // Trimming first means input made only of spaces becomes empty and is rejected just below,
        // so no request is sent for it.
        String desc = etFeedbackComment.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            showToast("请输入问题描述");
            return;
        }

        // The progress indicator appears before the request is queued, and both callbacks hide it,
        // so it never stays up after a reply.
        showProgress("正在提交问题反馈");
        // The service call carries the description first and the device id second. getNetWorkTag
        // is passed as the request tag.
        WMNetwork.enqueue(
                WMNetwork.getService(BanmaSmartDeviceService.class).feedbackDeviceStatus(desc, deviceId),
                new ResponseCallback<BaseResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(BaseResponse response) {
                        Object[] objArr2 = {response};
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "828c1fb8a51d08d5633fbc1054d80c4c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "828c1fb8a51d08d5633fbc1054d80c4c");
                            return;
                        }
                        // On success the progress is hidden, a short toast is shown and the screen
                        // closes; the toast uses the activity as its context, so it is created
                        // before finish.
                        BanmaFeedBackActivity.this.hideProgress();
                        Toast.makeText(BanmaFeedBackActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                        BanmaFeedBackActivity.this.finish();
                    }

                    @Override
                    public void onError(@NonNull ResponseError<BaseResponse> error) {
                        Object[] objArr2 = {error};
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "581db29107d0fecceb662a435a73a6f1", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "581db29107d0fecceb662a435a73a6f1");
                            return;
                        }
                        // super.onError handles the error as the callback base class defines, and
                        // then the progress is hidden. The screen stays open, so the typed text is
                        // kept for another attempt.
                        super.onError(error);
                        BanmaFeedBackActivity.this.hideProgress();
                    }
                },
                getNetWorkTag()
        );
    }

    @Override
    public int getContentViewResId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "79afa371c21b6b341438a7a0fa4277e9", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "79afa371c21b6b341438a7a0fa4277e9");
        }
        // The layout id is resolved through PaladinResolver instead of being returned directly.
        return PaladinResolver.resolveLayout(R.layout.banma_activity_feed_back);
    }

    @Override
    public void onClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f719dcd23a61d9a3be88157f11da97f8", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f719dcd23a61d9a3be88157f11da97f8");
            return;
        }

        // Only the submit button triggers an action; clicks from any other view fall through and
        // do nothing.
        int id = v.getId();
        if (id == R.id.btn_banma_feed_back_submit) {
            feedbackDeviceStatus();
        }
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.banma_feed_back;
    }
}
