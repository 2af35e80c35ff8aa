/*
 * Shows an empty signboard preview for one chosen template and lets the merchant either pay for it
 * or submit it. onCreate binds the views, and init then reads the template from the launching
 * intent, builds the presenter, registers a pay-success receiver and fills in the shop name, logo
 * and template image. The submit area's label, its price line, its click action and the page-view
 * event all branch on the presenter's needsPayment. When the receiver hears the pay-success
 * broadcast, it marks the template purchased, redraws the button and clicks it in code, so the
 * flow goes on without another tap.
 */
package com.sankuai.wme.decoration.signboard.add.online;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * Acts as the contract's content provider, handing the presenter the view that holds the signboard
 * image.
 */
public class AddSignboardEmptyContentActivity extends BaseTitleBackActivity implements AddSignboardContract.SignboardContentProvider {

    private static final String TAG = "AddSignboardEmptyContentActivity";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Template being added, read from the intent in init. If it stays null, init stops early and
     * nothing below the view binding is set up.
     */
    private SignboardTemplateVo mTemplateVo;

    @BindView(R.id.shop_background_image)
    public ImageView mSignboardImg;

    @BindView(R.id.shop_title)
    public TextView mPoiName;

    @BindView(R.id.shop_img)
    public ImageView mPoiIcon;

    @BindView(R.id.submit_text)
    public TextView mSubmitButton;

    @BindView(R.id.submit_price)
    public TextView mSubmitPrice;

    @BindView(R.id.submit_ly)
    public View mSubmitLy;

    /**
     * Stays null when no template could be read, which is why each use checks it first.
     */
    private AddSignboardContract.SignboardPresenter mPresenter;

    /**
     * Created at most once by register and released by unRegister in onDestroy.
     */
    private BuyThemeSuccessReceiver mBuySuccessReceiver;

    static {
        com.meituan.android.paladin.b.a("c377e87017f5e47c5c3c1c61aa3fe856");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect is installed and reports support for this method, the call is forwarded
        // to it and the body is skipped. The same guard opens most methods here, and methods that
        // return a value hand back the forwarded result.
        if (PatchProxy.isSupport(args, this, redirect, false, "2a0ff5398fcf25c4f368e0528f63a3ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2a0ff5398fcf25c4f368e0528f63a3ce");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.meituan.android.paladin.b.a(R.layout.main_add_signboard_empty_content));
        // Binding must follow setContentView so the views exist, and init relies on the bound
        // fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "aadaf1d3cc954fd87286a6bc4cf67436", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "aadaf1d3cc954fd87286a6bc4cf67436");
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A parcelable extra takes priority. The JSON string extra is only parsed when it is
            // absent, and a parse failure is logged and leaves the template null.
            mTemplateVo = intent.getParcelableExtra("signboard_select_template");
            if (mTemplateVo == null) {
                String templateData = intent.getStringExtra("template");
                if (!TextUtils.isEmpty(templateData)) {
                    try {
                        mTemplateVo = new Gson().fromJson(templateData, SignboardTemplateVo.class);
                    } catch (Exception e) {
                        LogUtils.error(TAG, e);
                    }
                }
            }
        }

        // Without a template, the presenter, the receiver and the click handler are never set up,
        // and the page shows only its layout.
        if (mTemplateVo == null) {
            return;
        }

        mPresenter = new AddSignboardPresenter(mTemplateVo, this, this);

        register();

        updateSubmitButton();

        mSubmitLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSubmitLy.requestFocus();
                if (mPresenter != null) {
                    // The same needsPayment check picks between pay and submit on every tap,
                    // including the one triggered by autoSubmit after a purchase.
                    if (mPresenter.needsPayment()) {
                        OceanTracker.event(AddSignboardEmptyContentActivity.this, "c_waimai_e_4bzb4ksf", "b_waimai_e_5n91m27f_mc").click().send();
                        mPresenter.pay();
                    } else {
                        OceanTracker.event(AddSignboardEmptyContentActivity.this, "c_waimai_e_do7x52zj", "b_waimai_e_s1sf93i8_mc").click().send();
                        mPresenter.submit();
                    }
                }

            }
        });

        // Shop name and rounded logo come from the account's current shop info and are skipped
        // when it is null.
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        if (poiInfo != null) {
            mPoiName.setText(poiInfo.poiName);
            ImageLoader2.newRequest().load(poiInfo.logo).with(this)
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).into(mPoiIcon);
        }

        // Posted so it runs after layout, when the measured width is known. If the width is still
        // 0, the height is left as the layout set it.
        mSignboardImg.post(new Runnable() {
            @Override
            public void run() {
                // Keep the signboard image at a 750:288 aspect ratio.
                if (mSignboardImg.getMeasuredWidth() > 0) {
                    // Integer math, for example a width of 1080 gives 1080*288/750 = 414 (414.72
                    // truncated).
                    mSignboardImg.getLayoutParams().height = mSignboardImg.getMeasuredWidth() * 288 / 750;
                    mSignboardImg.setLayoutParams(mSignboardImg.getLayoutParams());
                }

                // The template picture is loaded only after the height is fixed, so centerCrop
                // fills the final frame.
                if (mTemplateVo != null && !TextUtils.isEmpty(mTemplateVo.templateSourcePicUrl)) {
                    ImageLoader2.newRequest()
                            .with(AddSignboardEmptyContentActivity.this)
                            .load(mTemplateVo.templateSourcePicUrl)
                            .centerCrop(true)
                            .into(mSignboardImg);
                }

            }
        });
    }

    private void updateSubmitButton() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "841c860f61329283777b4b2f17f1e48b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "841c860f61329283777b4b2f17f1e48b");
            return;
        }
        // Paid state shows the price line and the pay label. Otherwise the price line is removed
        // with GONE, so it takes no space, and the submit label is used.
        if (mPresenter != null && mPresenter.needsPayment()) {
            mSubmitPrice.setVisibility(View.VISIBLE);
            // The price text is a formatted string resource holding goingPrice, and setPriceSpan
            // then enlarges that same price inside it.
            setPriceSpan(mSubmitPrice, getString(R.string.signboard_pay_price, mTemplateVo.goingPrice), mTemplateVo.goingPrice);

            mSubmitButton.setText(R.string.signboard_pay_text);
        } else {
            mSubmitButton.setText(R.string.signboard_submit);
            mSubmitPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 设置当前TextView 显示内容中的文字的大小.
     *
     * @param textView    the textView
     * @param content     the content
     * @param priceString the price string
     */
    private void setPriceSpan(final TextView textView, final String content, final String priceString) {
        Object[] args = {textView, content, priceString};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2aa40e4a71dcbd4c6a99d245c2bc6303", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2aa40e4a71dcbd4c6a99d245c2bc6303");
            return;
        }
        // Empty content or an empty price leaves the TextView's text unchanged.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(priceString)) {
            return;
        }

        // The span covers the first occurrence of the price. For example, content "Pay 30 now"
        // with price "30" gives start 4 and styles characters 4 to 6 at 22dp in bold.
        int start = content.indexOf(priceString);
        SpannableString moneySpanString = new SpannableString(content);
        // The true flag makes 22 a dip size, so it scales with screen density.
        moneySpanString.setSpan(new AbsoluteSizeSpan(22, true), start, start + priceString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneySpanString.setSpan(new StyleSpan(Typeface.BOLD), start, start + priceString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(moneySpanString);
    }

    /**
     * Changes only the activity's template flag, and a null template is ignored. Callers refresh
     * the button afterwards.
     */
    private void updatePurchasedState(boolean isPurchased) {
        if (mTemplateVo != null) {
            mTemplateVo.isPurchased = isPurchased;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Object[] args = {menu};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "088c16b4feb10420ae6b529e55fc03bd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "088c16b4feb10420ae6b529e55fc03bd");
        }
        getMenuInflater().inflate(R.menu.main_edit_signboard_menu, menu);
        return true;
    }

    @Override
    public void onResume() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4d16ab557cb51e4916ded0bdde583668", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4d16ab557cb51e4916ded0bdde583668");
            return;
        }
        // Page-view id follows the same needsPayment branch as the submit click, so paying and
        // submitting pages are counted apart. It is sent before super.onResume.
        if (mPresenter != null && mPresenter.needsPayment()) {
            OceanTracker.pageView(this, "c_waimai_e_4bzb4ksf");
        } else {
            OceanTracker.pageView(this, "c_waimai_e_do7x52zj");
        }
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Object[] args = {item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "727af3572fdb3394d4e9e7c31260f57e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "727af3572fdb3394d4e9e7c31260f57e");
        }
        // The menu's action item opens a preview. The event is consumed even when there is no
        // presenter.
        if (item.getItemId() == R.id.action) {
            if (mPresenter != null) {
                mPresenter.preview();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c3c6dee36138235a580db177196799dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c3c6dee36138235a580db177196799dc");
            return;
        }
        // unRegister is guarded by a null check, because the receiver is never created when init
        // returned early.
        super.onDestroy();
        unRegister();
    }


    private void register() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "288c0565d6cd693ca0b8f25c1ca38473", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "288c0565d6cd693ca0b8f25c1ca38473");
            return;
        }
        if (mBuySuccessReceiver == null) {
            mBuySuccessReceiver = new BuyThemeSuccessReceiver(this);
        }
        IntentFilter filter = new IntentFilter(BuyThemeSuccessReceiver.SIGNBOARD_PAY_SUCCESS);
        // From API 33 on, a flag is required for runtime receivers. RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBuySuccessReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBuySuccessReceiver, filter);
        }
    }


    private void unRegister() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4d0af9877aece7896dc6632116d91475", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4d0af9877aece7896dc6632116d91475");
            return;
        }
        if (mBuySuccessReceiver != null) {
            unregisterReceiver(mBuySuccessReceiver);
        }
    }


    @Override
    public View getSignboardContent() {
        return mSignboardImg;
    }

    private void autoSubmit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6b5d3c8cd1c713dbeac627b91dd63567", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6b5d3c8cd1c713dbeac627b91dd63567");
            return;
        }
        if (mSubmitLy != null) {
            // The click is posted so it runs after the current message, once the receiver has
            // updated the template flag and the button.
            mSubmitLy.post(new Runnable() {
                @Override
                public void run() {
                    mSubmitLy.performClick();
                }
            });
        }
    }

    /**
     * 购买主题广播
     */
    public static class BuyThemeSuccessReceiver extends BroadcastReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A weak reference keeps the registered receiver from holding a destroyed activity in
         * memory. A cleared reference makes onReceive do nothing.
         */
        private WeakReference<AddSignboardEmptyContentActivity> activityRef;

        public static final String SIGNBOARD_PAY_SUCCESS = "wmb_poster_pay_success";

        public BuyThemeSuccessReceiver(AddSignboardEmptyContentActivity activity) {
            Object[] args = {activity};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "d842e8621c97af33a5d71a5bec9c9e82", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "d842e8621c97af33a5d71a5bec9c9e82");
                return;
            }
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            Object[] args = {context, intent};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "007c41a75e5d9301820fa358722bfd00", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "007c41a75e5d9301820fa358722bfd00");
                return;
            }
            // Null intents and any other action are ignored.
            if (intent == null) {
                return;
            }
            String actionStr = intent.getAction();
            if (SIGNBOARD_PAY_SUCCESS.equals(actionStr)) {
                LogUtils.info("BuySuccessReceiver", SIGNBOARD_PAY_SUCCESS);
                if (activityRef == null) {
                    return;
                }

                AddSignboardEmptyContentActivity activity = activityRef.get();
                if (activity != null) {
                    // Order matters here: the flag is set first so the button redraw and the
                    // automatic click both see the purchased state.
                    activity.updatePurchasedState(true);
                    activity.updateSubmitButton();
                    activity.autoSubmit();
                }
            }
        }
    }
}
