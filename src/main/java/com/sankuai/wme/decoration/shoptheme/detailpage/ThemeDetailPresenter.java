/*
 * Drives a theme detail screen: it reads the theme id, version and entry type from the launching
 * Intent, fetches the theme detail, and stores it in an activity-scoped ThemeDetailViewModel that
 * the later actions read back. The later actions are a cancel-use confirmation, a jump to the
 * associated-food route after payment, and a purchase flow that first checks purchase state.
 * onCreate must run and its request must succeed before any of those find a theme; until then they
 * return early or do nothing. Each network call is tagged with the activity's network tag, and
 * every callback re-checks the activity before touching the UI.
 */
package com.sankuai.wme.decoration.shoptheme.detailpage;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.wme.decoration.poster.model.PosterH5JumpUtils;
import com.sankuai.wme.decoration.shoptheme.ThemeDecorationRequest;
import com.sankuai.wme.decoration.shoptheme.model.ThemeDetail;
import com.sankuai.wme.decoration.shoptheme.model.ThemePurchaseState;
import com.sankuai.wme.Router;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method first asks PatchProxy whether a replacement is registered for it; if so, the call
 * is dispatched there and the body below is skipped.
 */
public class ThemeDetailPresenter implements ThemeContractInterface.IPresenter {
    /**
     * Shared redirect slot consulted by PatchProxy.isSupport at the top of each method; while it
     * is null, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parsed from the "key_theme_id" extra; it stays 0 when the extra is missing or not a number.
     */
    private long themeId;
    /**
     * Never empty after onCreate: a missing or empty extra becomes "0", and loadThemeDetail also
     * forces "0" when fromType is 1, overwriting the field for the rest of the presenter's life.
     */
    private String themeVersion;
    private BaseActivity activity;
    /**
     * Parsed from the "param_key_from_type" extra with a default of 0; only the value 1 changes
     * the detail request.
     */
    private int fromType;
    /**
     * Kept only so the constructor can hand this presenter to the view; no method here calls the
     * view afterwards.
     */
    private ThemeContractInterface.ThemeView view;

    static {
        PaladinResolver.register("28705c6af8d6e834855ad577092bd1c2");
    }

    /**
     * Wires presenter and view both ways; a null view is tolerated, and it simply never receives
     * the presenter.
     */
    public ThemeDetailPresenter(BaseActivity activity, ThemeContractInterface.ThemeView view) {
        Object[] objArr = {activity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24e959bfefdd394081b0b7a9cc0612cf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24e959bfefdd394081b0b7a9cc0612cf");
            return;
        }
        this.activity = activity;
        this.view = view;
        if (this.view != null) {
            this.view.setPresenter(this);
        }
    }

    /**
     * Entry point that must run before the other actions, because it fills themeId, themeVersion
     * and fromType and starts the only request that populates the shared view model. With no
     * activity or no Intent it returns and loads nothing.
     */
    @Override // com.sankuai.wme.decoration.shoptheme.detailpage.ThemeContractInterface.IPresenter
    public void onCreate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "13e0839b1e253795844dec59191211a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "13e0839b1e253795844dec59191211a3");
            return;
        }
        if (this.activity == null) {
            return;
        }
        Intent intent = this.activity.getIntent();
        if (intent == null) {
            return;
        }
        // For example, an id extra of "1024" gives 1024L, while a missing extra or "abc" gives 0L,
        // and the request is still sent with id 0.
        this.themeId = NumberUtils.parseLong(intent.getStringExtra("key_theme_id"), 0L);
        this.themeVersion = intent.getStringExtra("key_theme_version");
        // An empty or absent version is normalised to "0" so the request never carries an empty
        // version.
        if (StringUtils2.isEmpty(this.themeVersion)) {
            this.themeVersion = "0";
        }
        this.fromType = NumberUtils.parseInt(intent.getStringExtra("param_key_from_type"), 0);
        // Called last so the request sees the fields set just above.
        loadThemeDetail();
    }

    /**
     * Sends the detail request and, on success, publishes the result through ThemeDetailViewModel;
     * loadData, onPayResult, release and buildSkuJson all read the theme from there rather than
     * from a field.
     */
    private void loadThemeDetail() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec96e6472adf71c6892ee747a0d5d7e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec96e6472adf71c6892ee747a0d5d7e8");
            return;
        }
        // For fromType 1 the request is flagged and always asks for version "0"
        int i = fromType == 1 ? 1 : 0;
        if (fromType == 1) {
            themeVersion = "0";
        }
        // The progress indicator is hidden in both onSuccess and onError, but only when the
        // activity reference is still present.
        activity.showProgress(R.string.loading);
        WMNetwork.sendRequest(WMNetwork.getService(ThemeDecorationRequest.class).getThemeDetailData(this.themeId, themeVersion, i), new ResponseCallback<BaseResponse<ThemeDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onSuccess(@NonNull BaseResponse<ThemeDetail> baseResponse) {
                Object[] objArr2 = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f251e7eeb8ca946150886624da502e3f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f251e7eeb8ca946150886624da502e3f");
                    return;
                }
                BaseActivity baseActivity = ThemeDetailPresenter.this.activity;
                if (baseActivity == null) {
                    return;
                }
                ThemeDetailPresenter.this.activity.hideProgress();
                // A successful response with null data hides the progress but leaves the view
                // model unchanged, so the other actions keep finding no theme.
                if (baseResponse.data != null) {
                    ThemeDetailViewModel.obtain(ThemeDetailPresenter.this.activity).setTheme(baseResponse.data);
                }
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onError(@NonNull ResponseError<BaseResponse<ThemeDetail>> responseError) {
                Object[] objArr2 = {responseError};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "39217a11c9e57245892367b337abf9a1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "39217a11c9e57245892367b337abf9a1");
                    return;
                }
                BaseActivity baseActivity = ThemeDetailPresenter.this.activity;
                if (baseActivity == null) {
                    return;
                }
                // Progress is hidden before the default error handling of ResponseCallback runs.
                ThemeDetailPresenter.this.activity.hideProgress();
                super.onError(responseError);
            }
        }, this.activity.getNetWorkTag());
    }

    /**
     * Despite its name, shows a confirmation dialog; only the positive button asks the server to
     * switch the current theme's status to 2, and the negative button just dismisses because its
     * listener is null.
     */
    @Override // com.sankuai.wme.decoration.shoptheme.detailpage.ThemeContractInterface.IPresenter
    public final void loadData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09ac1b0c8401af52b58e6d941b15e95a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09ac1b0c8401af52b58e6d941b15e95a");
        } else {
            new CommonDialog.AlertDialogBuilder(this.activity).setTitle(R.string.theme_decoration_cancel_use_title).setMessage(R.string.theme_decoration_cancel_use_msg).setMessageGravity(17).setPositiveButton(R.string.theme_decoration_not_use, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    Object[] objArr2 = {dialogInterface, Integer.valueOf(i)};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "fea1ad3f0c546d082570207147fd0b89", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "fea1ad3f0c546d082570207147fd0b89");
                        return;
                    }
                    // The theme is read when the button is pressed, not when the dialog was built,
                    // so it reflects the latest successful detail load; with none loaded, the
                    // click does nothing.
                    ThemeDetail theme = ThemeDetailViewModel.obtain(ThemeDetailPresenter.this.activity).getTheme();
                    if (theme == null || theme.themeInfo == null) {
                        return;
                    }
                    // Uses the id and version from the loaded theme, not the themeId and
                    // themeVersion fields, so the fromType override of the version does not apply
                    // here.
                    WMNetwork.sendRequest(WMNetwork.getService(ThemeDecorationRequest.class).switchThemeStatus(theme.themeInfo.themeId, theme.themeInfo.version, 2), new ResponseCallback<BaseResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                        public final void onSuccess(@NonNull BaseResponse baseResponse) {
                            Object[] objArr3 = {baseResponse};
                            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "84793dd672fbb94564a8c5c401150973", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "84793dd672fbb94564a8c5c401150973");
                                return;
                            }
                            if (ThemeDetailPresenter.this.activity == null) {
                                return;
                            }
                            // Success only shows a tip toast; the stored theme in the view model
                            // is not refreshed.
                            ToastUtils2.showToast(ThemeDetailPresenter.this.activity, TextFormatUtils.getString(R.string.theme_decoration_cancel_use_tip));
                        }

                        @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                        public final void onFailure(@NonNull ResponseError<BaseResponse> responseError) {
                            Object[] objArr3 = {responseError};
                            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "9d366a62d56dfbecb748faa420117c2c", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "9d366a62d56dfbecb748faa420117c2c");
                                return;
                            }
                            if (ThemeDetailPresenter.this.activity == null) {
                                return;
                            }
                            // On failure, the message text from the server response is shown as
                            // the toast.
                            ToastUtils2.showToast(ThemeDetailPresenter.this.activity, responseError.response.msg);
                        }
                    }, ThemeDetailPresenter.this.activity.getNetWorkTag());
                }
            }).setNegativeButton(R.string.theme_decoration_think_again, (DialogInterface.OnClickListener) null).create().show();
        }
    }

    /**
     * Routes to the associated-food page, passing every value as a string; for example, theme id
     * 42, version "3" and i = 1 give themeID "42", themeVersion "3" and isPay "1". It needs a
     * loaded theme, otherwise it returns without navigating.
     */
    @Override // com.sankuai.wme.decoration.shoptheme.detailpage.ThemeContractInterface.IPresenter
    public final void onPayResult(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5dcb4cfaddbe9a41391463655f4d1ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5dcb4cfaddbe9a41391463655f4d1ee");
            return;
        }
        ThemeDetail theme = ThemeDetailViewModel.obtain(this.activity).getTheme();
        if (theme == null || theme.themeInfo == null) {
            return;
        }
        Router.getInstance().build("/shop/shopDecotaion/associatedFood").withString("themeID", "" + theme.themeInfo.themeId).withString("themeVersion", theme.themeInfo.version).withString("isPay", "" + i).navigate(this.activity);
    }

    /**
     * Despite its name, starts the purchase flow: a confirm dialog, then a purchase-state check,
     * then either the purchase page or a toast. With no activity or no loaded theme, no dialog is
     * shown.
     */
    @Override // com.sankuai.wme.decoration.shoptheme.detailpage.ThemeContractInterface.IPresenter
    public final void release() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "83f63fda86b430f60c0bff3e1d493da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "83f63fda86b430f60c0bff3e1d493da4");
            return;
        }
        if (this.activity == null) {
            return;
        }
        // Captured as final so the nested callbacks use this exact theme even if the view model
        // changes while the dialog is open.
        final ThemeDetail theme = ThemeDetailViewModel.obtain(this.activity).getTheme();
        if (theme == null || theme.themeInfo == null) {
            return;
        }
        new CommonDialog.AlertDialogBuilder(this.activity).setTitle(R.string.buy_theme_tip_title).setMessage(R.string.buy_theme_tip_content).setMessageGravity(17).setPositiveButton(R.string.buy_theme_tip_go, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                Object[] objArr2 = {dialogInterface, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a024cf4786cd33949a750141bc5221ae", 4611686018427387904L)) {
                    // Besides the null check, a finishing activity also makes the click a no-op,
                    // so no progress or request starts on a closing screen.
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a024cf4786cd33949a750141bc5221ae");
                } else if (ThemeDetailPresenter.this.activity == null || ThemeDetailPresenter.this.activity.isFinishing()) {
                } else {
                    ThemeDetailPresenter.this.activity.showProgress(R.string.loading);
                    // The progress shown just above is hidden in both callbacks when the activity
                    // is still present.
                    WMNetwork.sendRequest(WMNetwork.getService(ThemeDecorationRequest.class).checkThemePurchasedState(theme.themeInfo.themeId, theme.themeInfo.version), new ResponseCallback<BaseResponse<ThemePurchaseState>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                        public final void onSuccess(@NonNull BaseResponse<ThemePurchaseState> baseResponse) {
                            Object[] objArr3 = {baseResponse};
                            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "4bb929e75a09a4179e30c54c6cc75d90", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "4bb929e75a09a4179e30c54c6cc75d90");
                                return;
                            }
                            if (ThemeDetailPresenter.this.activity != null) {
                                ThemeDetailPresenter.this.activity.hideProgress();
                            }
                            // Only an explicit not-purchased answer opens the purchase page; null
                            // data falls through to the purchased toast, the same as isPurchased
                            // being true.
                            if (baseResponse.data != null && !baseResponse.data.isPurchased) {
                                // The sku JSON comes from buildSkuJson, which re-reads the theme
                                // from the view model, and the target URL comes from
                                // DecorationConfigManager.
                                PosterH5JumpUtils.jumpToPurchase(ThemeDetailPresenter.this.activity, ThemeDetailPresenter.this.buildSkuJson(), DecorationConfigManager.getInstance().getPurchaseUrl());
                            } else {
                                ToastUtils2.showToastRes(R.string.theme_decoration_purchased_toast);
                            }
                        }

                        @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                        public final void onError(@NonNull ResponseError<BaseResponse<ThemePurchaseState>> responseError) {
                            Object[] objArr3 = {responseError};
                            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "c753d9b17ec7ecb0ac8dd4b4bc32c80b", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "c753d9b17ec7ecb0ac8dd4b4bc32c80b");
                                return;
                            }
                            // Here the default error handling runs first and the progress is
                            // hidden afterwards, the reverse of the order in loadThemeDetail.
                            super.onError(responseError);
                            if (ThemeDetailPresenter.this.activity != null) {
                                ThemeDetailPresenter.this.activity.hideProgress();
                            }
                        }
                    }, ThemeDetailPresenter.this.activity.getNetWorkTag());
                }
            }
        }).setNegativeButton(R.string.buy_theme_tip_cancel, (DialogInterface.OnClickListener) null).create().show();
    }

    /**
     * Builds a one-element JSON array describing a single unit of the current theme for the
     * purchase page, or returns null when no theme with themeInfo is loaded.
     */
    private String buildSkuJson() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "524d5c04d64284c4f1e84fb483929b51", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "524d5c04d64284c4f1e84fb483929b51");
        }
        ThemeDetail theme = ThemeDetailViewModel.obtain(this.activity).getTheme();
        if (theme == null || theme.themeInfo == null) {
            return null;
        }
        JSONArray jSONArray = new JSONArray();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("spuId", theme.themeInfo.spuId);
            jSONObject.put("skuId", theme.themeInfo.skuId);
            // The price string is parsed as a double with -1.0 as fallback; for example, "9.9"
            // gives 9.9, while an empty or non-numeric price is sent as -1.0.
            jSONObject.put("skuPrice", NumberUtils.parseDouble(theme.themeInfo.price, -1.0d));
            jSONObject.put("skuCount", 1);
        } catch (JSONException e) {
            // A JSONException is only printed; the object, possibly with fewer keys, is still
            // added to the array below.
            e.printStackTrace();
        }
        jSONArray.put(jSONObject);
        // For example, spuId 7, skuId 8 and price "9.9" yield a single object in the array with
        // those values and skuCount 1.
        return jSONArray.toString();
    }
}
