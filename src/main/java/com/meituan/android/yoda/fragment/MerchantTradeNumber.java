/*
 * Shows payment details for an order and asks the user to type a short trade number into a row of
 * input boxes, then submits it for verification. On creation the views are wired, then
 * requestPayInfo loads a Prompt whose type, date, number and remaining count fill the screen and
 * focus the input. Completing the input triggers requestPayOrder, which sends the typed text as
 * payOrderId through verify and forwards each outcome to the fragment's callback. The refresh
 * control and the verify error 121072 both rerun requestPayInfo, so the shared view fields must be
 * set by initViews before any load starts.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.ResponseListener;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.model.behavior.BehaviorRecorder;
import com.meituan.android.yoda.plugins.YodaPluginManager;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.InputMethodUtils;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.widget.drawable.RefreshDrawable;
import com.meituan.android.yoda.widget.view.BaseTextView;
import com.meituan.android.yoda.widget.view.ImageTextView;
import com.meituan.android.yoda.widget.view.TextInputView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 商户订单号输入界面
 */
public class MerchantTradeNumber extends BaseFragment {
    /**
     * Filled by the user; its complete listener starts submission, requestInput focuses it after a
     * successful load, and clearInput empties it after an unhandled verify error.
     */
    private TextInputView inputView;//文本输入框

    /**
     * Made VISIBLE only when a Prompt arrives while the page is open; hidden on load errors.
     */
    private View contentView;// 容器
    private ImageTextView titleView;// 输入说明
    /**
     * Its visibility and enabled state follow the remaining count from the last load; a click
     * reloads the payment info.
     */
    private View refreshView;// 刷新
    private TextView refreshText;// 刷新
    /**
     * Its click target is set in showPayType, so it does nothing until the first successful load.
     */
    private BaseTextView findHowView;// 如何获得
    private TextView findHowTipText;// 如何获得的提示
    private TextView dateText;//支付时间
    private TextView numberText;//订单号

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; all lookups and wiring happen in
        // onViewCreated.
        return inflater.inflate(R.layout.yoda_fragment_merchanttradenumber, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before requestPayInfo, whose response handlers write to the fields assigned
        // here.
        initViews(view);//初始化视图
        requestPayInfo();//拉取数据
        // delegate other verify type button click event
        setupChooseOtherType(view, R.id.yoda_merchantTradeNumber_choose_other_type, "", data -> recordInput(data));
    }

    private void clearInputView() {
        // Only hides the soft keyboard; the typed characters stay in the boxes.
        InputMethodUtils.hideSoftInput(inputView);
    }

    /**
     * 初始化视图
     * @param v
     */
    private void initViews(View v) {
        titleView = (ImageTextView) v.findViewById(R.id.yoda_merchantTradeNumber_title);
        refreshView = v.findViewById(R.id.yoda_merchantTradeNumber_refresh_viewGroup);
        refreshView.setOnClickListener(view -> onRefreshClick(view));
        refreshText = (TextView) v.findViewById(R.id.yoda_merchantTradeNumber_refresh_textView);
        // Padding is in raw pixels, while setTextSize(12) is read as 12 sp by TextView.
        refreshText.setPadding(10, 10, 10, 10);
        refreshText.setTextSize(12);
        // The refresh text is recoloured only under a non-default UiConfig, but the refresh icon
        // below always takes the configured icon color.
        if (!UiConfig.getInstance().isDefault()) {
            refreshText.setTextColor(UiConfig.getInstance().getTextColor());
        }
        ImageView refreshImg = (ImageView) v.findViewById(R.id.yoda_merchantTradeNumber_refresh_img);
        refreshImg.setBackground(new RefreshDrawable().setColor(UiConfig.getInstance().getIconColor()));

        contentView = v.findViewById(R.id.yoda_merchantTradeNumber_content_viewGroup);
        dateText = (TextView) v.findViewById(R.id.yoda_merchantTradeNumber_date);
        numberText = (TextView) v.findViewById(R.id.yoda_merchantTradeNumber_number);
        findHowView = (BaseTextView) v.findViewById(R.id.yoda_merchantTradeNumber_findHow);
        setClickValueId(findHowView, "b_x17z9t6v");
        findHowView.setTextColor(UiConfig.getInstance().getTextColor());

        inputView = (TextInputView) v.findViewById(R.id.yoda_merchantTradeNumber_textInputView);
        // The box count comes from MAX_PAY_ORDER_LENGTH. The complete listener ignores the value
        // it receives, because requestPayOrder reads getInputText itself.
        inputView.setBoxWidth(ResourceUtils.dpToPx(45f))
                .setBoxHeight(ResourceUtils.dpToPx(38f))
                .setBorderWidth(ResourceUtils.dpToPx(0.5f))
                .setFocusBorderWidth(ResourceUtils.dpToPx(1f))
                .setBorderColor(Color.parseColor("#DCDCDC"))
                .setBoxColor(Color.WHITE)
                .setInputTextSize(ResourceUtils.spToPx(25f))
                .setBoxSpacing(ResourceUtils.dpToPx(15f))
                .setInputMode(2)
                .setAutoFocus(true)
                .setBoxCount(MAX_PAY_ORDER_LENGTH)
                .setOnInputStateListener(state -> handleInputVisibility(state))
                .setOnInputCompleteListener(value -> requestPayOrder());

        findHowTipText = (TextView) v.findViewById(R.id.yoda_merchantTradeNumber_findHow_tip);
    }

    /**
     * 位数限制
     */
    private static final int MAX_PAY_ORDER_LENGTH = 4;

    // 获取支付信息
    private void requestPayInfo() {
        // Every path through both callbacks below calls hideLoading, so the spinner never outlives
        // the request.
        showLoading();
        loadInfo(null, new ResponseListener<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult response) {
                hideLoading();
                Prompt prompt = getPrompt(response, Map.class);
                // Branch order matters. A Prompt on an open page is shown. Otherwise a status of 0
                // with an error hides the content and reports it, even if a Prompt was parsed. A
                // closed page is ignored, and anything else gets a network toast. Example: prompt
                // null, status 0, error set leads to handleError.
                if (prompt != null && !isPageClosed()) {
                    contentView.setVisibility(View.VISIBLE);
                    showPayType(prompt.paytype);
                    showPayDate(prompt.paydate);
                    showPayNumber(prompt.payno);
                    showRemainCount(prompt.remaincount);
                    // Focus is requested only after all four fields are filled, so the keyboard
                    // opens over complete content.
                    inputView.requestInput();
                } else if (response.status == 0 && response.error != null) {
                    hideContent();
                    // Passes false here, whereas the verify failure path passes true and acts on
                    // the returned value.
                    handleError(requestCode, response.error, false);
                } else if (isPageClosed()) {
                    // 什么都不做
                } else {
                    ResourceUtils.showToast(getActivity(), R.string.yoda_error_net);
                }
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                hideLoading();
                hideContent();// 隐藏内容视图
                contentView.setVisibility(View.INVISIBLE);// 将内容视图隐藏起来
                handleError(requestCode, error, false);
            }
        });
    }

    // 点击刷新
    private void onRefreshClick(View v) {
        // A refresh repeats the whole load, so the remaining count and the shown details are
        // replaced together.
        requestPayInfo();
    }

    /****************************显示隐藏处理****************************/
    // 隐藏内容视图
    private void hideContent() {
        contentView.setVisibility(View.GONE);
        InputMethodUtils.hideSoftInput(inputView);
    }

    // 显示支付方式
    private void showPayType(String paytype) {
        // The match is case-insensitive against a string resource. Any other value, including
        // null, since equalsIgnoreCase(null) is false, takes the WeChat branch.
        if (ResourceUtils.getString(R.string.yoda_complete_merchant_trade_number_use_zhifubao).equalsIgnoreCase(paytype)) {
            titleView.setContent(ResourceUtils.getString(R.string.yoda_complete_merchant_trade_number_via_order_info),
                    BitmapFactory.decodeResource(getResources(), R.drawable.yoda_icon_alipay), 3, 5);
            findHowTipText.setText(String.format(ResourceUtils.getString(R.string.yoda_complete_merchant_trade_number_tips1)));
            findHowView.setOnClickListener(v -> openAlipayHelpView(v));
        } else {
            titleView.setContent(ResourceUtils.getString(R.string.yoda_complete_merchant_trade_number_use_wechat),
                    BitmapFactory.decodeResource(getResources(), R.drawable.yoda_icon_wechat), 3, 5);
            findHowTipText.setText(ResourceUtils.getString(R.string.yoda_complete_merchant_trade_number_tips2));
            findHowView.setOnClickListener(v -> openWechatHelpView(v));
        }
    }

    // 打开支付宝帮助页面
    private void openAlipayHelpView(View v) {
        if (callback != null) {
            Bundle args = new Bundle();
            // The URL is the plugin base URL plus a fixed path and query. Only payordertype
            // differs between the two help pages, which share the same jump code. With no callback
            // the click does nothing.
            args.putString("wenview_url", YodaPluginManager.getInstance().getBaseUrl() + "v2/app/orderIdExa" + "?requestCode=j32f-42&payordertype=alipay&appType=4");
            callback.onPageJump(requestCode, 2147483644, args);
        }
    }

    // 打开微信帮助页面
    private void openWechatHelpView(View v) {
        if (callback != null) {
            Bundle args = new Bundle();
            args.putString("wenview_url", YodaPluginManager.getInstance().getBaseUrl() + "v2/app/orderIdExa" + "?requestCode=j32f-42&payordertype=wechat&appType=4");
            callback.onPageJump(requestCode, 2147483644, args);
        }
    }

    // 显示支付时间
    private void showPayDate(String date) {
        String line = ResourceUtils.getString(R.string.yoda_complete_merchant_trade_number_pay_time);
        // A null date becomes an empty string, so the label still shows with nothing after it.
        dateText.setText(String.format(line, date == null ? "" : date));
    }

    // 显示支付号码
    private void showPayNumber(String payno) {
        String line = ResourceUtils.getString(R.string.yoda_complete_merchant_trade_number_merchant_number);
        numberText.setText(String.format(line, payno == null ? "" : payno));
        // 动态调整字体大小
        fitNumberText();
    }

    // 重新测试，动态调整订单号的字号大小
    private void fitNumberText() {
        // Needs the fragment to be attached, since getActivity() supplies the window manager.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        float width = dm.widthPixels;// 屏幕宽度
        // Available width is the screen width minus 34 dp. On a 1080 px screen at density 3, 34 dp
        // is 102 px, leaving 978 px.
        float dimension = ResourceUtils.dpToPxInt(34f);
        float availableWidth = width - dimension;
        // 测量当前文本占用的宽度
        // 如果超过当前分配的宽度，就需要缩小，重新测量，重新绘制
        while (numberText.getPaint().measureText(numberText.getText().toString())
                > availableWidth) {
            numberText.getPaint().setTextSize(numberText.getPaint().getTextSize() - 1);
        }
        // Copies the final size to the date line so the two lines match.
        dateText.getPaint().setTextSize(numberText.getPaint().getTextSize());
    }

    // 显示剩余验证次数
    private void showRemainCount(int remainCount) {
        // A count of 3 or more shows generic text. A count of 1 or 2 is formatted into the
        // message, e.g. 2 gives the left_group text with 2. A count of 0 or less hides the control
        // while keeping its space, and disables it.
        if (remainCount >= 3) {
            refreshText.setText(ResourceUtils.getString(R.string.yoda_complete_merchant_trade_number_another_group));
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setEnabled(true);
        } else if (remainCount > 0) {
            refreshText.setText(String.format(ResourceUtils.getString(R.string.yoda_complete_merchant_trade_number_left_group), remainCount));
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setEnabled(true);
        } else {
            refreshView.setVisibility(View.INVISIBLE);
            refreshView.setEnabled(false);
        }
    }

    /****************************输入框逻辑处理****************************/
    private void recordInput(String number) {
        BehaviorRecorder.record(inputView, number);
    }

    // 逻辑处理
    private void handleInputVisibility(Boolean visibility) {
        // Only a true state acts, hiding the keyboard 66 ms later through runDelayed.
        if (visibility) {
            runDelayed(() -> clearInputView(), 66L);
        }
    }

    // 请求商户付款
    private void requestPayOrder() {
        showLoading();

        // The request carries a single entry, payOrderId, holding the characters typed into the
        // boxes.
        HashMap<String, String> params = new HashMap<>();
        params.put("payOrderId", inputView.getInputText());// 获取输入的订单号

        // Each handler clears loading first, then forwards to the fragment's callback when one is
        // set. onCancel forwards nothing.
        verify(params, new YodaCallback() {
            @Override
            public void onVerifyChange(String requestCode, int errorCode, Bundle bundle) {
                hideLoading();
                if (callback != null) {
                    callback.onVerifyChange(requestCode, errorCode, bundle);
                }
            }

            @Override
            public void onPageJump(String requestCode, int errorCode, Bundle bundle) {
                hideLoading();
                if (callback != null) {
                    callback.onPageJump(requestCode, errorCode, bundle);
                }
            }

            @Override
            public void onYodaResponse(String requestCode, String response) {
                hideLoading();
                if (callback != null) {
                    callback.onYodaResponse(requestCode, response);
                }
            }

            @Override
            public void onCancel(String requestCode) {
                hideLoading();
            }

            @Override
            public void onError(String requestCode, Error error) {
                hideLoading();
                // Error 121072 reloads the payment details instead of reporting. Any other error,
                // including null, goes to handleError, and when that returns false the boxes are
                // emptied for a new attempt.
                if (error != null && error.code == 121072) {
                    // 重新刷新一下
                    requestPayInfo();
                } else {
                    if (!handleError(requestCode, error, true)) {
                        inputView.clearInput();
                    }
                }
            }
        });
    }

    /****************************实现抽象方法****************************/
    @Override
    public final int getVerifyType() {
        // Fixed values that the base class reads, declared final so subclasses cannot change them.
        return 97;
    }

    /**
     * No-op; a state change needs no work on this page.
     */
    @Override
    public final void onStateChanged(boolean changed) {
    }

    @Override
    public final String getPageCid() {
        return "c_ju1938mx";
    }

    /**
     * No-op; a reset leaves the inputs and loaded details as they are.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final int getStyleType() {
        return 0;
    }
}
