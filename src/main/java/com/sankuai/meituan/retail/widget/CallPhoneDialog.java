/*
 * Shows a bottom-anchored dialog that lists the phone entries of an IMBDInfoBean and dials the
 * tapped entry through the Activity that hosts the tapped view. onContentViewCreated looks up the
 * title, divider, list container and cancel row. setupViews reads those fields, so it has to run
 * after them. setupViews stores the bean and appends one centered TextView per phone item, tagging
 * each row with its item so the click listener can read the number back. show() only opens the
 * dialog when the stored bean has IM info and a non-empty phone list.
 */
package com.sankuai.meituan.retail.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.IMBDInfoBean;
import com.sankuai.meituan.retail.util.DialogDismissUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

/**
 * 从底部弹出的电话选择对话框，点击条目直接拨打。
 *
 * */
public final class CallPhoneDialog extends SimpleViewDialog{

    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check succeeds, the method
     * returns the dispatched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until onContentViewCreated assigns it; bindTitle dereferences it without a null
     * check.
     */
    public TextView titleView;
    public View titleDivider;
    public LinearLayoutCompat connectLayout;
    public View cancelView;

    /**
     * Assigned by setupViews, even when null; show() reads it to decide whether to appear at all.
     */
    public IMBDInfoBean bdInfo;

    /**
     * Kept from the constructor and used as the Context for each phone row TextView.
     */
    public Context context;

    static {
        Paladin.record(2937107676279341943L);
    }

    /**
     * Walks the ContextWrapper chain from the view's context until it finds an Activity. For
     * example, a theme wrapper around an Activity fails the first check, then getBaseContext
     * yields the Activity, which is returned. Returns null once the chain reaches a context that
     * is not a ContextWrapper. The dialog argument is used only for patch dispatch.
     */
    public static Activity findActivity(CallPhoneDialog imTalkingDialog, View view) {
        Object[] objArr = {view};

        ChangeQuickRedirect redirect = CallPhoneDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, imTalkingDialog, redirect, false, "ba8fedfd4a5cc47131c047c5acfc97c5", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(objArr, imTalkingDialog, redirect, false, "ba8fedfd4a5cc47131c047c5acfc97c5");
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public CallPhoneDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        // Inflated with a null parent, so no parent is involved in applying the root's layout
        // attributes here.
        View view = inflater.inflate(Paladin.trace(R.layout.retail_im_business_call_phone_dialog_layout), null);

        return view;
    }

    @Override
    public final void onContentViewCreated(View view) {
        titleView = (TextView) view.findViewById(R.id.titleView);
        titleDivider = view.findViewById(R.id.titleDivider);
        connectLayout = (LinearLayoutCompat) view.findViewById(R.id.connectLayout);
        cancelView = view.findViewById(R.id.cancel);
        // Explicitly made clickable so taps on the cancel row reach CancelClickListener.
        cancelView.setClickable(true);
        cancelView.setOnClickListener(new CancelClickListener());
    }



    /**
     * The bean is stored before the null check, so passing null replaces any earlier bean and
     * makes show() a no-op. Rows are appended to connectLayout without removing earlier ones, so
     * each call adds a full set.
     */
    public final void setupViews(IMBDInfoBean bdInfoBean) {
        this.bdInfo = bdInfoBean;
        if (this.bdInfo == null) {
            return;
        }

        bindTitle(this.bdInfo);
        bindPhones(this.bdInfo);
    }

    private void bindTitle(IMBDInfoBean infoBean) {
        Object[] objArr = {infoBean};

        ChangeQuickRedirect redirect = CallPhoneDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "1755e48b430770e658ab905167bb7d06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "1755e48b430770e658ab905167bb7d06");
            return;
        }

        String title = infoBean.getTitle();

        // A null or empty title hides both the title and its divider, so the phone list starts at
        // the top of the dialog.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    private void bindPhones(IMBDInfoBean imbdInfoBean) {
        Object[] objArr = {imbdInfoBean};
        ChangeQuickRedirect redirect = CallPhoneDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5424b6f1ad6a8cbb06fbea7d6ca7bd68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5424b6f1ad6a8cbb06fbea7d6ca7bd68");
            return;
        }
        List<IMBDInfoBean.BDPhoneListItem> phones = imbdInfoBean.getPhoneInfo();

        Object[] objArr2 = {phones};
        ChangeQuickRedirect listRedirect = CallPhoneDialog.changeQuickRedirect;
        // Uses the same dispatch key as addPhoneViews, so a patch installed for that key also
        // takes over row building here.
        if (PatchProxy.isSupport(objArr2, this, listRedirect, false, "84ade61978c13e739f33e0330eb35f77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, listRedirect, false, "84ade61978c13e739f33e0330eb35f77");
            return;
        }
        // With a null or empty list, no rows are added, but the title binding has already
        // happened.
        if (CollectionUtils2.isEmpty(phones)) {
            return;
        }

        for (IMBDInfoBean.BDPhoneListItem phoneListItem : phones) {
            if (phoneListItem == null) {
                continue;
            }
            String text;
            // The label is preferred; an empty label falls back to the raw number. A label of
            // "Office" shows "Office", while an empty label with phone "12345" shows "12345".
            // Either way the row is tagged with the whole item, so a tap dials the phone field,
            // not the displayed text.
            if (TextUtils.isEmpty(phoneListItem.getLabel())) {
                text = phoneListItem.getPhone();
            } else {
                text = phoneListItem.getLabel();
            }
            TextView phoneItemView = createPhoneItemView(context, text, phoneListItem);
            // Each row gets its own listener, which reads the number from the view's tag rather
            // than from captured state.
            phoneItemView.setOnClickListener(new PhoneItemClickListener());
            connectLayout.addView(phoneItemView);
        }
    }

    /**
     * Builds the same rows as bindPhones from a list passed in directly; null items are skipped
     * and the label-or-phone rule is the same.
     */
    private void addPhoneViews(List<IMBDInfoBean.BDPhoneListItem> items) {
        Object[] objArr = {items};
        ChangeQuickRedirect redirect = CallPhoneDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "84ade61978c13e739f33e0330eb35f77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "84ade61978c13e739f33e0330eb35f77");
            return;
        }

        if (CollectionUtils2.isEmpty(items)) {
            return;
        }

        for (IMBDInfoBean.BDPhoneListItem phoneListItem : items) {
            if (phoneListItem == null) {
                continue;
            }
            String text;
            if (TextUtils.isEmpty(phoneListItem.getLabel())) {
                text = phoneListItem.getPhone();
            } else {
                text = phoneListItem.getLabel();
            }
            TextView phoneItemView = createPhoneItemView(context, text, phoneListItem);
            phoneItemView.setOnClickListener(new PhoneItemClickListener());
            connectLayout.addView(phoneItemView);
        }
    }

    private boolean hasCallableInfo() {
        Object[] objArr = {};
        ChangeQuickRedirect redirect = CallPhoneDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "7a63b6b1ee2c2f943980caf00889cfe2", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "7a63b6b1ee2c2f943980caf00889cfe2");
        }

        // All three conditions must hold: a bean, non-null IM info and a non-empty phone list. A
        // bean with phones but null IM info keeps the dialog hidden.
        if (bdInfo == null || bdInfo.getBdImInfo() == null || CollectionUtils2.isEmpty(bdInfo.getPhoneInfo())) {
            return false;
        }
        return true;
    }

    private TextView createPhoneItemView(Context context, String text, Object tagData) {
        Object[] objArr = {context, text, tagData};
        ChangeQuickRedirect redirect = CallPhoneDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "98ce35c11966177bd0e1cae177e9d929", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(objArr, this, redirect, false, "98ce35c11966177bd0e1cae177e9d929");
        }
        TextView phoneItemView = new TextView(context);

        // Full width with a fixed 48dp height converted to pixels, giving each row a uniform tap
        // target.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, DisplayUtil2.dpToPx(48.0F));
        phoneItemView.setTextSize(16.0F);
        phoneItemView.setTextColor(TextResources.getColor(R.color.retail_order_txt_text));
        phoneItemView.setLayoutParams(layoutParams);

        phoneItemView.setText(text);
        // The tag carries the BDPhoneListItem that PhoneItemClickListener later casts back.
        phoneItemView.setTag(tagData);
        phoneItemView.setGravity(Gravity.CENTER);
        return phoneItemView;
    }



    @Override
    public final synchronized void show() {
        // If there is nothing to call, show() returns silently, without opening the dialog or
        // reporting anything.
        if (!hasCallableInfo()) {
            return;
        }
        super.show();
    }

    @Override
    public final synchronized void dismiss() {
        super.dismiss();
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams params) {
        // Full width, content height, bottom gravity and the top-bottom animation style together
        // give the dialog its bottom-sheet placement and slide-in.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.retail_dialog_top_bottom_anim;
        params.gravity = Gravity.BOTTOM;
        return params;
    }

    /**
     * Performs the same wrapper walk as findActivity and uses the same dispatch key, so one patch
     * covers both methods.
     */
    private Activity findActivityFromView(View view){
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = CallPhoneDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ba8fedfd4a5cc47131c047c5acfc97c5", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(objArr, this, redirect, false, "ba8fedfd4a5cc47131c047c5acfc97c5");
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected final class PhoneItemClickListener implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        public PhoneItemClickListener() {
            Object[] objArr = {CallPhoneDialog.this};
            ChangeQuickRedirect redirect = PhoneItemClickListener.changeQuickRedirect;
            // The constructor has no state of its own; it only gives a patch the chance to
            // intercept construction.
            if (PatchProxy.isSupport(objArr, this, redirect, false, "3e19561091ea48d588483230c7b36dac", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "3e19561091ea48d588483230c7b36dac");
            }
        }

        @Override
        public final void onClick(View v) {
            // The cast relies on the tag having been set by createPhoneItemView with a
            // BDPhoneListItem. An empty phone makes the tap do nothing.
            IMBDInfoBean.BDPhoneListItem phone = (IMBDInfoBean.BDPhoneListItem) v.getTag();
            if (TextUtils.isEmpty(phone.getPhone())) {
                return;
            }

            Activity clickBelongedActivity = findActivity(CallPhoneDialog.this, v);
            // If no Activity is found in the view's context chain, the tap is ignored and the
            // dialog stays open.
            if(null != clickBelongedActivity){
                PhoneNumberUtil.makeCall(clickBelongedActivity, phone.getPhone());
            }
        }
    }

    protected final class CancelClickListener implements View.OnClickListener
    {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CancelClickListener() {
        }

        @Override
        public final void onClick(View v) {
            // Dismissal goes through DialogDismissUtil with the owning Activity. When no Activity
            // is found, the cancel tap leaves the dialog showing.
            Activity clickBelongActivity = findActivity(CallPhoneDialog.this, v);
            if(null != clickBelongActivity){
                DialogDismissUtil.dismissIfWindowAlive(CallPhoneDialog.this.getDialog(), clickBelongActivity);
            }
        }
    }

}
