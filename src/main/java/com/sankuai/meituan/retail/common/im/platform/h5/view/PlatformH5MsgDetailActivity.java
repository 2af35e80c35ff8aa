/*
 * Shows one platform system message as a detail screen: an embedded web fragment renders the
 * message's content URL, while native header views show its title, time, star state, an optional
 * action button and a link to the next unread message. On creation the views and the web fragment
 * are built first; then the intent's message id and type are read and the detail is fetched. Only
 * after the detail arrives is the next message id fetched, and only after that does updateData
 * refresh every view. The fetched message lives in systemMessage and is shared by the click
 * handlers, the star toggle and the update methods, which rewrite it through the same request
 * chain.
 */
package com.sankuai.meituan.retail.common.im.platform.h5.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.im.platform.h5.bean.ButtonInfoVo;
import com.sankuai.meituan.retail.common.im.platform.h5.bean.SystemMessageBean;
import com.sankuai.meituan.retail.common.im.platform.h5.service.IMPlatformH5Service;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;
import com.sankuai.wme.knb.KNBFragmentCommon;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;

public class PlatformH5MsgDetailActivity extends RetailBaseActivity {
    public static final String TAG = "PlatformH5MsgDetailActivity";
    /**
     * Sentinel id meaning there is no next message; fetchMsgDetail ignores it and updateUnread
     * hides the unread link for it.
     */
    public static final String NO_NEXT_MSG_ID = "0";
    /**
     * Request code for the feedback page; onActivityResult shows the thank-you toast only for this
     * code together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id of the next unread message, written only by fetchNextMsg; it starts at the sentinel so
     * the unread link does nothing before the first response.
     */
    public String nextMsgId = NO_NEXT_MSG_ID;
    public String msgId;
    /**
     * A value of -1 marks a type that could not be read from the intent.
     */
    public int msgType;
    /**
     * Entry source parsed from the intent's fromType string; STAR hides both the star icon and the
     * unread link.
     */
    public int fromType = FromType.OTHER;

    public TextView titleView;
    public TextView time;
    public ImageView star;
    public TextView feedback;
    public TextView unread;
    public BRooButton button;
    /**
     * Last fetched message; it stays null until the first detail response, so the feedback and
     * star handlers check it before use.
     */
    public SystemMessageBean systemMessage;

    public KNBFragmentCommon fragmentCommon;
    /**
     * Argument bundle shared with the web fragment; updateUrl adds the url and query parameters to
     * this same instance before setting it on the fragment again.
     */
    public Bundle bundle;

    static {
        Paladin.record(-7117779339910399476L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_common_im_platform_h5_msg_detail_layout));
        // Views and the web fragment must exist before initData runs, because its request
        // callbacks end in updateData, which writes to both.
        initView();
        initKNBView();
        initData();
    }

    @Override
    public void setCustomTitleView(View view) {
        super.setCustomTitleView(view);
    }

    private void initData() {
        msgId = getIntent().getStringExtra("msgId");
        // The type may arrive as an int extra or as a string extra; the default of -1 triggers the
        // string fallback below.
        msgType = getIntent().getIntExtra("msgType", -1);
        try {
            if (msgType == -1) {
                // If the string extra is also absent, parseInt(null) throws NumberFormatException,
                // which is caught below, so msgType stays -1 and the screen closes. A failure here
                // also skips the fromType parse, leaving it at OTHER.
                msgType = Integer.parseInt(getIntent().getStringExtra("msgType"));
            }

            if (getIntent().getStringExtra("fromType") != null) {
                fromType = Integer.parseInt(getIntent().getStringExtra("fromType"));
            }
        } catch (NumberFormatException e) {
            AppLogger.logExceptionTagged(TAG, e);
        }

        // A missing id or an unreadable type closes the screen without sending any request.
        if (TextUtils.isEmpty(msgId) || msgType == -1) {
            finish();
            return;
        }

        fetchMsgDetail(msgId, msgType);
    }

    /**
     * 获取消息详情
     */
    private void fetchMsgDetail(final String msgId, final int msgType) {
        // When PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the body is skipped; the same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[]{msgId, msgType}, this, changeQuickRedirect, false, "b7b21b09f8fe4d13b88fd3bfcb8cf68d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgId, msgType}, this, changeQuickRedirect, false, "b7b21b09f8fe4d13b88fd3bfcb8cf68d");
            return;
        }

        // The sentinel id is never requested; callers pass only non-empty ids, since initData and
        // the unread handler both reject empty ones.
        if (msgId.equals(NO_NEXT_MSG_ID)) {
            return;
        }

        WMNetwork.sendRequest(WMNetwork.getService(IMPlatformH5Service.class).fetchMsgDetail(msgId, msgType), new ResponseSubscriber<BaseResponse<SystemMessageBean>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<SystemMessageBean> systemMessageBeanBaseResponse) {
                if (PatchProxy.isSupport(new Object[]{systemMessageBeanBaseResponse}, this, changeQuickRedirect, false, "45e5685be4c91d0df9d9ca0ff8399f85", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{systemMessageBeanBaseResponse}, this, changeQuickRedirect, false, "45e5685be4c91d0df9d9ca0ff8399f85");
                    return;
                }
                // A response with null data leaves the previous message and views unchanged and
                // skips the next-id request.
                if (systemMessageBeanBaseResponse.data != null) {
                    systemMessage = systemMessageBeanBaseResponse.data;
                    // The next-message lookup uses the recordId of the fetched message, not the
                    // msgId that was requested, together with the type passed in.
                    fetchNextMsg(systemMessage.recordId, msgType);
                }
            }
        }, TAG);
    }

    /**
     * 获取下一条消息id
     */
    private void fetchNextMsg(final String recordId, final int msgType) {
        if (PatchProxy.isSupport(new Object[]{recordId, msgType}, this, changeQuickRedirect, false, "1fd8eaeab3dcda97979b5326d4f56d5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recordId, msgType}, this, changeQuickRedirect, false, "1fd8eaeab3dcda97979b5326d4f56d5f");
            return;
        }

        WMNetwork.sendRequest(WMNetwork.getService(IMPlatformH5Service.class).fetchNextMsg(recordId, msgType), new ResponseSubscriber<BaseResponse<String>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<String> stringBaseResponse) {
                // An empty or null answer is stored as the sentinel, so later checks need only
                // compare against empty and "0".
                if (!TextUtils.isEmpty(stringBaseResponse.data)) {
                    nextMsgId = stringBaseResponse.data;
                } else {
                    nextMsgId = NO_NEXT_MSG_ID;
                }
                // Views are refreshed only here, so until this callback runs the screen keeps
                // showing the previous message even though systemMessage already holds the new
                // one.
                updateData();
            }
        }, TAG);
    }

    /**
     * 设置提醒配置
     */
    private void setRemindConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "082255333bf87148dc3b78c9d70aff07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "082255333bf87148dc3b78c9d70aff07");
            return;
        }
        final int channelType = systemMessage.channelType;
        // Inverts the star state: a current label of 0 sends 1, and any other value sends 0. For
        // example, starLabel 1 gives isStar 0.
        final int isStar = systemMessage.starLabel == 0 ? 1 : 0;
        final int timingRemindLabel = systemMessage.timingRemindLabel;
        // The record id sent here is the message's id field, not its recordId.
        final String recordId = systemMessage.id;
        final int msgType = systemMessage.type;
        WMNetwork.sendRequest(WMNetwork.getService(IMPlatformH5Service.class).setRemindConfig(channelType, isStar, timingRemindLabel, recordId, msgType), new ResponseSubscriber<BaseResponse<Object>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<Object> objectBaseResponse) {
                if (PatchProxy.isSupport(new Object[]{objectBaseResponse}, this, changeQuickRedirect, false, "f20f7dcd9618195374f7c15a313d4a2b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{objectBaseResponse}, this, changeQuickRedirect, false, "f20f7dcd9618195374f7c15a313d4a2b");
                    return;
                }
                // The local label changes only after the request succeeds, and only the star icon
                // is redrawn.
                systemMessage.starLabel = isStar;
                updateStar();
            }
        }, TAG);
    }

    private void initView() {
        setHomeButtonEnabled(false);
        setCustomTitleView(Paladin.trace(R.layout.retail_common_im_platform_h5_msg_detail_title_layout));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        titleView = findViewById(R.id.title);
        time = findViewById(R.id.time);
        star = findViewById(R.id.star);
        button = findViewById(R.id.button);
        feedback = findViewById(R.id.feedback);
        unread = findViewById(R.id.unread);
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (systemMessage != null) {
                    // Title and subtitle go to the feedback page as JSON, along with the message
                    // id and feedbackType 1; the result comes back through onActivityResult under
                    // REQUEST_CODE.
                    FeedbackContent content = new FeedbackContent();
                    content.title = systemMessage.title;
                    content.subTitle = systemMessage.subTitle;
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_notice&flap_entry=MsgNoticeFeedbackWidget&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false&flap_min_version=6.62.0")
                            .putString("msgId", systemMessage.id)
                            .putInt("feedbackType",1)
                            .putBoolean("mtf_animated", false)
                            .putString("msgContent", new Gson().toJson(content)).startForResult(view.getContext(), REQUEST_CODE);
                }
            }
        });
        unread.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Moving to the next message reuses the current msgType; nextMsgId is overwritten
                // only when fetchNextMsg answers for the new message.
                if ((!TextUtils.isEmpty(nextMsgId) && !nextMsgId.equals(NO_NEXT_MSG_ID))) {
                    msgId = nextMsgId;
                    fetchMsgDetail(msgId, msgType);
                }
            }
        });
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A tap before the first detail response has arrived does nothing.
                if (systemMessage != null) {
                    setRemindConfig();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The toast is posted 100 ms later on the current thread's looper instead of being
            // shown at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ToastUtils2.showToast("提交成功！感谢您的反馈~");
                }
            }, 100);
        }
        PrivacyAspect.afterActivityResult();
    }

    private void initKNBView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "feeef39afe36f8688c46fc87c3e6365f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "feeef39afe36f8688c46fc87c3e6365f");
            return;
        }
        // The arguments are built once here without a url; updateUrl adds the url and query
        // parameters once a message has been fetched.
        bundle = new Bundle();
        bundle.putInt("exit_type", 0);
        bundle.putString("title", null);
        bundle.putString("noclosebtn", "0");
        bundle.putString("no_back_btn_at_init", "0");
        bundle.putBoolean("add_login_info", true);
        bundle.putBoolean("hide_nav_bar", true);
        bundle.putBoolean("go_to_self_in", false);

        fragmentCommon = (KNBFragmentCommon) Fragment.instantiate(PlatformH5MsgDetailActivity.this, KNBFragmentCommon.class.getName(), bundle);
        // commitAllowingStateLoss lets the fragment be added to the container even if the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragmentCommon).commitAllowingStateLoss();
    }


    private void updateData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "634352827264b479eac25d039db30ed2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "634352827264b479eac25d039db30ed2");
            return;
        }
        // Every update step reads systemMessage, which is non-null here because this is only
        // reached after a successful detail response.
        updateUrl();
        updateTime();
        updateStar();
        updateTitle();
        updateButton();
        updateUnread();
    }

    private void updateUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "affc35a888fec5bb11e08becf267b4e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "affc35a888fec5bb11e08becf267b4e8");
            return;
        }
        // The message's strContent is treated as the page URL.
        String url = systemMessage.strContent;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        Set<String> queryKeys = uri.getQueryParameterNames();

        // For the in-app /web route with this scheme and host, the URL is not stored under "url".
        // The method continues only if the bundle already holds a url from an earlier message;
        // otherwise it logs and returns without loading anything.
        if ("itakeawaybiz".equals(scheme) && "waimaieapi.meituan.com".equals(host) && "/web".equals(path)) {
            if (!bundle.containsKey("url")) {
                AppLogger.logInfo(TAG, "createKNBFragment failed cause params illegal, url : " + url);
                return;
            }
        } else {
            bundle.putString("url", url);
        }

        // Each non-empty query key is copied as a string argument, and a null value becomes "".
        // For example, "?a=1&b=2" adds a="1" and b="2". Keys from earlier messages remain, because
        // the bundle is reused.
        for (String key : queryKeys) {
            if (!TextUtils.isEmpty(key)) {
                bundle.putString(key, uri.getQueryParameter(key) == null ? "" : uri.getQueryParameter(key));
            }
        }
        fragmentCommon.setArguments(bundle);
        // After the arguments are set again, the page is loaded directly through the fragment's
        // webCompat with the raw URL.
        fragmentCommon.webCompat.loadUrl(url);
    }

    private void updateTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a2e3dbff61c1981b7345b8dfe352f2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a2e3dbff61c1981b7345b8dfe352f2f");
            return;
        }
        titleView.setText(systemMessage.title);
    }

    private void updateTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a39814cb54fa3fd57949f81a7fa6e67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a39814cb54fa3fd57949f81a7fa6e67");
            return;
        }
        // Formats the timestamp as month-day followed by 24-hour time, with no year.
        String timeText = DateUtils2.formatTime("MM-dd HH:mm", systemMessage.timestamp);
        time.setText(timeText);
    }

    private void updateStar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0485712805e0fa04d8621f0e122230b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0485712805e0fa04d8621f0e122230b4");
            return;
        }
        // Entries from the star source hide the icon; INVISIBLE keeps its space, so the header
        // layout does not shift.
        if (fromType == FromType.STAR) {
            star.setVisibility(View.INVISIBLE);
            return;
        }

        // Only a label of exactly 1 shows the checked icon; any other value shows the unchecked
        // one.
        if (systemMessage.starLabel == 1) {
            star.setImageResource(Paladin.trace(R.drawable.retail_common_star_checked));
        } else {
            star.setImageResource(Paladin.trace(R.drawable.retail_common_star_not_check));
        }
    }

    private void updateButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1382798223ddc5aa05143903bc0f557c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1382798223ddc5aa05143903bc0f557c");
            return;
        }
        // Only the first button is considered, and only when its buttonType is 1; otherwise the
        // button is hidden and its old listener cleared, so a previous message's URL cannot be
        // opened.
        if (!CollectionUtils2.isEmpty(systemMessage.buttonList) && systemMessage.buttonList.get(0).buttonType == 1) {
            final ButtonInfoVo buttonInfo = systemMessage.buttonList.get(0);
            button.setVisibility(View.VISIBLE);
            button.setText(buttonInfo.buttonName);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // A null or empty button URL makes the click do nothing.
                    String url = buttonInfo.buttonUrl;
                    if (url != null && !url.isEmpty()) {
                        RouterHelper.openUrl(PlatformH5MsgDetailActivity.this, url, "", true);
                    }
                }
            });
        } else {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
        }
    }

    private void updateUnread() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbea1e415c6a7a8e3e7343753f8ff216", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbea1e415c6a7a8e3e7343753f8ff216");
            return;
        }
        if (fromType == FromType.STAR) {
            unread.setVisibility(View.INVISIBLE);
            return;
        }

        // The link shows only when a real next id exists, matching the check in the unread click
        // handler.
        if ((TextUtils.isEmpty(nextMsgId) || nextMsgId.equals(NO_NEXT_MSG_ID))) {
            unread.setVisibility(View.INVISIBLE);
        } else {
            unread.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    /**
     * Serialized by Gson into the msgContent extra, so the field names title and subTitle become
     * the JSON keys.
     */
    static final class FeedbackContent {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * title	String	文案标题
         * subTitle	String	文案副标题
         */
        public String title;
        public String subTitle;

        public FeedbackContent() {}
    }

    /**
     * Source-only int constants for fromType; the values are compared directly as ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FromType {
        int OTHER = 0; // 其他来源
        int STAR = 1;
    }
}
