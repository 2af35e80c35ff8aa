/*
 * Shows a notice as a floating page: the notice's content URL is loaded in an embedded web
 * fragment, its title goes in a custom title bar, and its first button (if any) gets one of three
 * click behaviours. onCreate runs initData first, because initKNBView, initButton and initView all
 * read the fields it fills in. For the delayed-close action, a five-second countdown keeps the
 * button disabled and shows the remaining seconds; when it ends, the button closes the page. Each
 * opening also records the current time under a key built from the notice id.
 */
package com.sankuai.meituan.retail.common.notice.view.floating;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.notice.NoticeConstants;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.cache.operate.PreferenceCache;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;
import com.sankuai.wme.knb.KNBFragmentCommon;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.AppLogger;

import java.util.Locale;
import java.util.Set;

/**
 * Description: 公告详情页-浮窗
 */

public class NoticeFloatActivity extends RetailBaseActivity {
    public static final String TAG = "NoticeFloatActivity";
    public static final long COUNT_TIME = 5000L;
    public static final long INTERVAL_TIME = 1000L;
    public static final String TIME_REGEX = "%s(%ds)";
    /**
     * Set from the notice's context field; when it stays empty, no web fragment is added.
     */
    public String url = "";
    public String title = "";
    public String buttonName;
    public String buttonUrl;
    public static final String INTENT_KEY_NOTICE_ITEM = "intent_key_notice_item";
    @NoticeConstants.NoticeActionType
    public int buttonAction = 0;
    /**
     * Created lazily by delayCloseClick and cancelled in onDestroy so that onFinish does not touch
     * the button after the page is gone.
     */
    public ButtonCountDownTimer timer;

    static {
        Paladin.record(-4755660322650117601L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_common_notice_float_layout));
        initData();
        initKNBView();
        initButton();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra leaves every field at its default, so the page shows an empty title,
        // adds no fragment and gets a close button with no text.
        NoticeBean.NoticeItem noticeItem = (NoticeBean.NoticeItem) intent.getSerializableExtra(INTENT_KEY_NOTICE_ITEM);
        if(noticeItem != null) {
            title = noticeItem.title;
            url = noticeItem.context;
            if(!CollectionUtils2.isEmpty(noticeItem.buttonList)) {
                NoticeBean.NoticeButtonInfo buttonInfo = noticeItem.buttonList.get(0);
                buttonAction = buttonInfo.action;
                buttonName = buttonInfo.name;
                buttonUrl = buttonInfo.url;
            }
            updateDisplayTime(noticeItem);
        }
    }

    private void initButton() {
        BRooButton button = (BRooButton) findViewById(R.id.button);
        button.setText(buttonName);
        switch (buttonAction) {
            case 1:
                delayCloseClick(button);
                break;
            case 2:
                jumpClick(button);
                break;
            default:
                closeClick(button);
                break;
        }
    }

    /**
     * The button stays disabled with no click listener until the timer's onFinish attaches the
     * close listener and re-enables it.
     */
    private void delayCloseClick(BRooButton button) {
        button.setEnabled(false);
        //倒计时
        if(timer == null) {
            timer = new ButtonCountDownTimer(button, buttonName);
        } else {
            timer.cancel();
        }
        timer.start();
    }

    private void jumpClick(BRooButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The page stays open after routing; only the back arrow or the system back closes
                // it.
                RouterHelper.openUrl(NoticeFloatActivity.this, buttonUrl, "", true);
            }
        });
    }

    private void closeClick(BRooButton button) {
        setClickListener(button);
    }

    private void setClickListener(BRooButton button){
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        setHomeButtonEnabled(false);
        setCustomTitleView(Paladin.trace(R.layout.retail_common_notice_float_title_layout));
        // The back and title views are looked up after the custom title layout has been installed.
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText(title);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Each opening overwrites the stored timestamp for this notice id with the current time.
     */
    private void updateDisplayTime(NoticeBean.NoticeItem info) {
        if(info != null) {
            PreferenceCache.getInstance()
                    .putLong(NoticeConstants.buildNoticeKey(info.id), System.currentTimeMillis());
        }
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public void setCustomTitleView(View view) {
        super.setCustomTitleView(view);
    }

    //初始化KNBFragment
    private void initKNBView() {
        // Without a URL the page keeps its title and button but has no content.
        if (TextUtils.isEmpty(url)) {
            AppLogger.logInfo(TAG, "createKNBFragment failed cause url empty");
            return;
        }

        Bundle args = new Bundle();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        Set<String> keySet = uri.getQueryParameterNames();
        //是否是eapi
        boolean isEapi = "itakeawaybiz".equals(scheme) && "webapi.example".equals(host) && "/web".equals(path);

        //如果是eapi，检查url（即eapi的targetUrl）是否存在
        if (isEapi) {
            // An eapi link without a target cannot be loaded, so no fragment is added.
            if (!keySet.contains("url")) {
                AppLogger.logInfo(TAG, "createKNBFragment failed cause params illegal, url : " + this.url);
                return;
            }
        } else {
            //url 放到args中
            args.putString("url", this.url);
        }

        //将url上的参数设置到args
        for (String key : keySet) {
            if (!TextUtils.isEmpty(key)) {
                String value = uri.getQueryParameter(key);
                args.putString(key, value == null ? "" : value);
            }
        }

        // Each default below is applied only when the URL's query did not already supply that key,
        // so query parameters always take precedence.
        if (!args.containsKey("exit_type")) {
            args.putInt("exit_type", 0);
        }

        if (!args.containsKey("title")) {
            args.putString("title", null);
        }

        if (!args.containsKey("noclosebtn")) {
            args.putString("noclosebtn", "0");
        }

        if (!args.containsKey("no_back_btn_at_init")) {
            args.putString("no_back_btn_at_init", "0");
        }

        if (!args.containsKey("add_login_info")) {
            args.putBoolean("add_login_info", true);
        }

        //是否隐藏NavBar
        if (!args.containsKey("hide_nav_bar")) {
            args.putBoolean("hide_nav_bar", false);
        }

        if (!args.containsKey("go_to_self_in")) {
            args.putBoolean("go_to_self_in", false);
        }

        KNBFragmentCommon fragment = (KNBFragmentCommon) KNBFragmentCommon.instantiate(this, KNBFragmentCommon.class.getName(), args);
        // The fragment goes into the layout's container view, and the commit is allowed even after
        // state has been saved.
        getSupportFragmentManager().beginTransaction().
                add(R.id.container, fragment).
                commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(timer != null) {
            timer.cancel();
        }
    }

    private final class ButtonCountDownTimer extends CountDownTimer {
        public BRooButton button;
        public String label;

        public ButtonCountDownTimer(BRooButton button, String text) {
            super(COUNT_TIME, INTERVAL_TIME);
            this.button = button;
            this.label = text;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // The cast applies to millisUntilFinished before the division, and the +1 rounds up,
            // so 4999 ms left gives 4999/1000 = 4, plus 1 = 5, and the button shows "label(5s)".
            String text = String.format(Locale.getDefault(), TIME_REGEX, this.label, (int)millisUntilFinished / 1000 + 1);
            button.setText(text);
        }

        @Override
        public final void onFinish() {
            // When the countdown ends, the button closes the page and shows its plain label again.
            setClickListener(this.button);
            this.button.setText(this.label);
            this.button.setEnabled(true);
        }
    }
}
