/*
 * Shows a chosen signboard template and lets the store either submit it or pay for it, depending
 * on whether it is purchased. onCreate inflates the layout, binds the views and calls init, which
 * reads the template from the intent. Only when a template is present does init create the
 * presenter, register the purchase broadcast receiver, label the button, attach the click handler,
 * fill in the store name and logo, and size and load the signboard image. When the purchase
 * broadcast arrives, the receiver marks the template as purchased and relabels the button.
 * onDestroy unregisters the receiver. The menu action saves through the presenter, which reads the
 * image view back through getSignboardContent.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.shell.aspect.MethodCallAspect;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.LogUtils;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pnf.this_.object.does.not.Exist;

public class AddSignboardEmptyContentActivity extends BaseTitleBackActivity implements SignboardContract.SignboardView {
    /**
     * Describes the registerReceiver call made in register. It is built once in ajc$preClinit and
     * handed to MethodCallAspect through a JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Describes the unregisterReceiver call made in unRegister, and is used the same way as
     * ajc$tjp_0.
     */
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on first register and kept, so that unRegister removes the same instance that was
     * registered.
     */
    private BuyThemeSuccessReceiver mBuySuccessReceiver;
    @BindView(R.id.comment_view_pager)
    public ImageView mPoiIcon;
    @BindView(R.id.asv_audit_category)
    public TextView mPoiName;
    /**
     * Stays null when the intent carries no template. Every later use checks it for null first.
     */
    private SignboardContract.SignboardPresenter mPresenter;
    @BindView(R.id.id_fragment_comment_user_bottom_nav)
    public ImageView mSignboardImg;
    @BindView(R.id.ll_switch_sound_max)
    public TextView mSubmitButton;
    @BindView(R.id.switch_vibrate_setting)
    public View mSubmitLy;
    @BindView(R.id.switch_sound_max_setting)
    public TextView mSubmitPrice;
    /**
     * May be null. The price branch of updateSubmitButton dereferences it only after mPresenter
     * proved non-null, and mPresenter exists only when this field is set.
     */
    private SignboardTemplateVo mTemplateVo;

    /**
     * Keeps the activity through a WeakReference, so the registered receiver alone does not keep a
     * finished activity reachable.
     */
    public static class BuyThemeSuccessReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<AddSignboardEmptyContentActivity> activityRef;

        public BuyThemeSuccessReceiver(AddSignboardEmptyContentActivity addSignboardContentActivity) {
            if (PatchProxy.isSupport(new Object[]{addSignboardContentActivity}, this, changeQuickRedirect, false, "f125c6ce535a928fa3170e7bbf25d6db", 6917529027641081856L, new Class[]{AddSignboardEmptyContentActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{addSignboardContentActivity}, this, changeQuickRedirect, false, "f125c6ce535a928fa3170e7bbf25d6db", new Class[]{AddSignboardEmptyContentActivity.class}, Void.TYPE);
            } else {
                this.activityRef = new WeakReference<>(addSignboardContentActivity);
            }
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "f6b006f8f69b25859ab92ab715574b72", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "f6b006f8f69b25859ab92ab715574b72", new Class[]{Context.class, Intent.class}, Void.TYPE);
            } else if (intent != null && "wmb_poster_pay_success".equals(intent.getAction())) {
                LogUtils.logInfo("BuySuccessReceiver", "wmb_poster_pay_success");
                // Skips the update when no activity was given or the activity has already been
                // collected.
                if (this.activityRef != null && this.activityRef.get() != null) {
                    // The template flag is set first, and then the button is redrawn from the
                    // presenter's isPurchased().
                    this.activityRef.get().updatePurchasedState(true);
                    this.activityRef.get().updateSubmitButton();
                }
            }
        }
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1111d1f5fa55f5bc854202c66fa63d52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1111d1f5fa55f5bc854202c66fa63d52", new Class[0], Void.TYPE);
        } else {
            // Runs once at class initialisation to build the two join point descriptors.
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Exist.b(Exist.a() ? 1 : 0);
        Factory factory = new Factory("AddSignboardEmptyContentActivity.java", AddSignboardEmptyContentActivity.class);
        // The signature lists the declaring class, parameter types, parameter names and return
        // type of the wrapped registerReceiver call.
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "registerReceiver", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.AddSignboardEmptyContentActivity", "android.content.BroadcastReceiver:android.content.IntentFilter", "receiver:filter", "", "android.content.Intent"), 207);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "unregisterReceiver", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.AddSignboardEmptyContentActivity", "android.content.BroadcastReceiver", "receiver", "", "void"), 212);
    }

    public AddSignboardEmptyContentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46569db71e6d0ced3f340b71d45be455", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46569db71e6d0ced3f340b71d45be455", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "eaa5d84ea4d4a549174a9fc7df52b7f7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "eaa5d84ea4d4a549174a9fc7df52b7f7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout must be set before ButterKnife.bind, and binding must happen before init,
        // because init uses the bound views.
        super.onCreate(bundle);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_add_signboard_empty_content);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "035ba41e2fcc4a198db580c05329b710", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "035ba41e2fcc4a198db580c05329b710", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // getParcelableExtra returns null when the extra is absent, and so does the template
            // field.
            this.mTemplateVo = (SignboardTemplateVo) intent.getParcelableExtra("signboard_select_template");
        }
        // Without a template, nothing below runs: no presenter, receiver or click handler exists,
        // and unRegister later does nothing.
        if (this.mTemplateVo != null) {
            this.mPresenter = new SignboardAddPresenter(this.mTemplateVo, this, this);
            register();
            updateSubmitButton();
            this.mSubmitLy.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "45632e961569dcdf9d066c3def3d97a5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "45632e961569dcdf9d066c3def3d97a5", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    AddSignboardEmptyContentActivity.this.mSubmitLy.requestFocus();
                    if (AddSignboardEmptyContentActivity.this.mPresenter != null) {
                        // A purchased template goes to pay(), logged under the same page id that
                        // onResume uses for the purchased state. Otherwise it goes to submit(),
                        // logged under the unpurchased page id.
                        if (AddSignboardEmptyContentActivity.this.mPresenter.isPurchased()) {
                            OceanTracker.a(AddSignboardEmptyContentActivity.this, "c_waimai_e_4bzb4ksf", "b_waimai_e_5n91m27f_mc").b().b();
                            AddSignboardEmptyContentActivity.this.mPresenter.pay();
                            return;
                        }
                        OceanTracker.a(AddSignboardEmptyContentActivity.this, "c_waimai_e_do7x52zj", "b_waimai_e_s1sf93i8_mc").b().b();
                        AddSignboardEmptyContentActivity.this.mPresenter.submit();
                    }
                }
            });
            // When the account has no store info, the name and icon keep whatever the layout
            // supplies.
            PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
            if (poiInfo != null) {
                this.mPoiName.setText(poiInfo.poiName);
                ImageLoader2.getInstance().with(this).load(poiInfo.logo).transform(new BitmapTransformation[]{new ImageTransformation()}).into(this.mPoiIcon);
            }
            // Posting defers the work until the view has been laid out, so its measured width is
            // known.
            this.mSignboardImg.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6822fa5954021baee29b733a42e5fedb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6822fa5954021baee29b733a42e5fedb", new Class[0], Void.TYPE);
                        return;
                    }
                    if (AddSignboardEmptyContentActivity.this.mSignboardImg.getMeasuredWidth() > 0) {
                        // Keeps a 750:288 width-to-height ratio with integer division. For
                        // example, a width of 1080 gives 1080*288/750 = 414.72, which becomes 414.
                        AddSignboardEmptyContentActivity.this.mSignboardImg.getLayoutParams().height = (AddSignboardEmptyContentActivity.this.mSignboardImg.getMeasuredWidth() * 288) / 750;
                        // The params are assigned again so the view takes the new height; changing
                        // the field alone does not relayout.
                        AddSignboardEmptyContentActivity.this.mSignboardImg.setLayoutParams(AddSignboardEmptyContentActivity.this.mSignboardImg.getLayoutParams());
                    }
                    // The picture loads only when the template has a non-empty source URL.
                    if (AddSignboardEmptyContentActivity.this.mTemplateVo != null && !TextUtils.isEmpty(AddSignboardEmptyContentActivity.this.mTemplateVo.templateSourcePicUrl)) {
                        ImageLoader2.getInstance().with(AddSignboardEmptyContentActivity.this).load(AddSignboardEmptyContentActivity.this.mTemplateVo.templateSourcePicUrl).crossFade(true).into(AddSignboardEmptyContentActivity.this.mSignboardImg);
                    }
                }
            });
        }
    }

    private void updateSubmitButton() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88cdda8112a38211cfa251758a6ce8eb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88cdda8112a38211cfa251758a6ce8eb", new Class[0], Void.TYPE);
        } else if (this.mPresenter == null || !this.mPresenter.isPurchased()) {
            this.mSubmitButton.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_submit);
            this.mSubmitPrice.setVisibility(View.GONE);
        } else {
            this.mSubmitPrice.setVisibility(View.VISIBLE);
            // The price line is formatted from a string resource with goingPrice, and setPriceSpan
            // then enlarges and bolds that price inside it.
            setPriceSpan(this.mSubmitPrice, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_pay_price, this.mTemplateVo.goingPrice), this.mTemplateVo.goingPrice);
            this.mSubmitButton.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_pay_text);
        }
    }

    private void setPriceSpan(TextView textView, String str, String str2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{textView, str, str2}, this, changeQuickRedirect, false, "a214b56ca988a505bb38483ea9bc78f5", 4611686018427387904L, new Class[]{TextView.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, str, str2}, this, changeQuickRedirect, false, "a214b56ca988a505bb38483ea9bc78f5", new Class[]{TextView.class, String.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            // Finds the first occurrence of the price in the full text. For example, with "Pay
            // 9.9" and "9.9" the index is 4, and both spans cover 4 to 7.
            int indexOf = str.indexOf(str2);
            SpannableString spannableString = new SpannableString(str);
            // The size is 22 with dip units (true). 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span
            // does not grow when text is inserted at its edges.
            spannableString.setSpan(new AbsoluteSizeSpan(22, true), indexOf, str2.length() + indexOf, 33);
            // Style 1 is Typeface.BOLD.
            spannableString.setSpan(new StyleSpan(1), indexOf, str2.length() + indexOf, 33);
            textView.setText(spannableString);
        }
    }

    /**
     * Called by the receiver. With no template this does nothing.
     */
    private void updatePurchasedState(boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.mTemplateVo != null) {
            this.mTemplateVo.isPurchased = z;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "235b7bfe06a4fed6dbb9532456ad5ea0", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "235b7bfe06a4fed6dbb9532456ad5ea0", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.main_edit_signboard_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccd2b56c630208da0fc525b2797f11cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccd2b56c630208da0fc525b2797f11cc", new Class[0], Void.TYPE);
            return;
        }
        // Logs the page view under the id that matches the current purchase state, the same ids
        // used by the click handler.
        if (this.mPresenter == null || !this.mPresenter.isPurchased()) {
            OceanTracker.b(this, "c_waimai_e_do7x52zj");
        } else {
            OceanTracker.b(this, "c_waimai_e_4bzb4ksf");
        }
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "e25bc09a3e89757e190fc12be78d0356", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "e25bc09a3e89757e190fc12be78d0356", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // The action item saves through the presenter. It returns true even with no presenter, so
        // the event is still consumed.
        if (menuItem.getItemId() == com.sankuai.meituan.meituanwaimaibusiness.R.id.action) {
            if (this.mPresenter != null) {
                this.mPresenter.save();
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd2c4b7f26dfc5d004c2c8579373a65c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd2c4b7f26dfc5d004c2c8579373a65c", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Runs after super.onDestroy. It only takes effect when register created a receiver.
        unRegister();
    }

    private void register() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "667537e4a11f4b5c397e8bda8e10b471", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "667537e4a11f4b5c397e8bda8e10b471", new Class[0], Void.TYPE);
            return;
        }
        // Reuses an existing receiver rather than creating another one.
        if (this.mBuySuccessReceiver == null) {
            this.mBuySuccessReceiver = new BuyThemeSuccessReceiver(this);
        }
        BuyThemeSuccessReceiver buyThemeSuccessReceiver = this.mBuySuccessReceiver;
        IntentFilter intentFilter = new IntentFilter("wmb_poster_pay_success");
        // The aspect call sits in finally, so it runs even if registerReceiver throws.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, buyThemeSuccessReceiver, intentFilter);
        try {
            registerReceiver(buyThemeSuccessReceiver, intentFilter);
        } finally {
            MethodCallAspect.a().c(makeJP);
        }
    }

    private void unRegister() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3c805eb4136de6b9556c994ca2a260f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3c805eb4136de6b9556c994ca2a260f", new Class[0], Void.TYPE);
        } else if (this.mBuySuccessReceiver != null) {
            BuyThemeSuccessReceiver buyThemeSuccessReceiver = this.mBuySuccessReceiver;
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this, buyThemeSuccessReceiver);
            try {
                unregisterReceiver(buyThemeSuccessReceiver);
            } finally {
                // Same pattern as register, but unregister reports through b instead of c.
                MethodCallAspect.a().b(makeJP);
            }
        }
    }

    /**
     * Gives the presenter the view that holds the template picture.
     */
    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.SignboardContract.SignboardView
    public View getSignboardContent() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mSignboardImg;
    }
}
