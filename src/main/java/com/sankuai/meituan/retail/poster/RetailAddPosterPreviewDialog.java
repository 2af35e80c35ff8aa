/*
 * Full-screen dialog fragment that previews a poster before the user moves on to choosing goods or
 * to a buy page. newInstance packs a local poster path and template details into the arguments,
 * and onCreateView copies them into fields and wires the action bar. It then either shows the
 * local file or fetches poster URLs through DecorationRepository, with results returning through
 * RetailAddPosterPreviewDialog$4 and onPostersLoaded. Each display path is posted to the preview
 * container, so showPosters can scale the image view from the measured height. The fetch
 * subscription is kept until onDestroy releases it.
 */
package com.sankuai.meituan.retail.poster;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.wme.utils.text.ResourceUtils;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.constant.DecorationRepository;
import com.sankuai.meituan.retail.domain.service.RetailPosterService;
import com.sankuai.meituan.retail.poster.list.RetailShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.poster.utils.RetailPosterH5JumpUtils;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.fragment.BaseDialogFragment;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetailAddPosterPreviewDialog extends BaseDialogFragment {
    /**
     * PatchProxy checks this before a method's own body runs; when a redirect is supported, the
     * patched code runs instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "AddPosterPreviewDialog";
    @BindView(R.id.tv_multi_upload)
    public CommonActionBar mActionBar;
    /**
     * Image view that shows the poster; showPosters resizes and repositions it.
     */
    @BindView(R.id.rv_recycle_food)
    public ImageView mPosterContainer;
    /**
     * Its measured height is the base for scaling the poster view.
     */
    @BindView(R.id.index)
    public View mPreviewContainer;
    /**
     * Set only by loadPosters and released in onDestroy; stays null when a local poster is shown.
     */
    @Nullable
    private Subscription subscription;
    /**
     * True only when newInstance was given an unpurchased template whose goingPrice is neither
     * empty nor "0.0"; it turns the menu into a buy action.
     */
    private boolean needBuyTheme = false;
    /**
     * JSON array text with one item (spuId, skuId, skuPrice, skuCount) that is passed to the buy
     * page.
     */
    private String buyParams;
    private String categoryName;
    private String templateName;
    /**
     * Template source picture URL, or an empty string when either template URL was missing.
     */
    private String picSource;
    /**
     * Local image file path. When it is non-empty the menu is shown, no fetch happens, and the
     * file is loaded without disk caching.
     */
    @Nullable
    private String posterInfo;

    /**
     * Sizes the poster view and loads an image into it; it runs from the runnable posted by
     * showPostersDelayed after layout. With a local path, that file is shown and the list is
     * ignored; otherwise the first URL of the fetched list is shown.
     */
    public static void showPosters(RetailAddPosterPreviewDialog retailAddPosterPreviewDialog, List list) {
        if (PatchProxy.isSupport(new Object[]{list}, retailAddPosterPreviewDialog, patchRedirect, false, "ccca44f7b3e05af0e70b193546855e97", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, retailAddPosterPreviewDialog, patchRedirect, false, "ccca44f7b3e05af0e70b193546855e97", new Class[]{List.class}, Void.TYPE);
            return;
        }
        int size = list == null ? 0 : list.size();
        // A local path counts as one poster, so the toast and dismiss happen only when there is no
        // path and the list is null or empty. For example, an empty posterInfo with a null list
        // gives 0 and closes the dialog.
        if ((retailAddPosterPreviewDialog.hasPosterInfo() ? 1 : size) == 0) {
            ToastUtils.showToast(com.sankuai.meituan.retail.R.string.retail_no_can_show_posters);
            retailAddPosterPreviewDialog.dismiss();
        }
        // Scale from the container height to a 1576-unit reference. A 788-pixel container gives
        // 0.5, so the top margin is 268 and the height is 142 pixels. A container that is not yet
        // laid out reports 0, which is why the call is posted.
        float height = retailAddPosterPreviewDialog.mPreviewContainer.getHeight() / 1576.0f;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) retailAddPosterPreviewDialog.mPosterContainer.getLayoutParams();
        layoutParams.topMargin = (int) (height * 536.0f);
        layoutParams.height = (int) (height * 284.0f);
        retailAddPosterPreviewDialog.mPosterContainer.setLayoutParams(layoutParams);
        if (!retailAddPosterPreviewDialog.hasPosterInfo()) {
            // An empty fetch result was already reported above, so nothing is loaded.
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            // A null first entry is replaced by an empty string before loading.
            ImageLoader.getInstance().with(retailAddPosterPreviewDialog).load(list.get(0) != null ? (String) list.get(0) : "").transform(new BitmapTransformation[]{new DefaultBitmapTransformation()}).crossFade(true).into(retailAddPosterPreviewDialog.mPosterContainer);
        } else if (TextUtils.isEmpty(retailAddPosterPreviewDialog.posterInfo)) {
        } else {
            // Disk caching is turned off for the local file, and no cross-fade is applied on this
            // path.
            ImageLoader.getInstance().with(retailAddPosterPreviewDialog).transform(new BitmapTransformation[]{new DefaultBitmapTransformation()}).loadFile(retailAddPosterPreviewDialog.posterInfo).diskCache(false).into(retailAddPosterPreviewDialog.mPosterContainer);
        }
    }

    /**
     * Static accessors that the action bar click listener uses to read the fields copied from the
     * arguments.
     */
    public static boolean isNeedBuyTheme(RetailAddPosterPreviewDialog retailAddPosterPreviewDialog) {
        return retailAddPosterPreviewDialog.needBuyTheme;
    }

    public static String getBuyParams(RetailAddPosterPreviewDialog retailAddPosterPreviewDialog) {
        return retailAddPosterPreviewDialog.buyParams;
    }

    public static String getCategoryName(RetailAddPosterPreviewDialog retailAddPosterPreviewDialog) {
        return retailAddPosterPreviewDialog.categoryName;
    }

    public static String getTemplateName(RetailAddPosterPreviewDialog retailAddPosterPreviewDialog) {
        return retailAddPosterPreviewDialog.templateName;
    }

    public static String getPosterInfo(RetailAddPosterPreviewDialog retailAddPosterPreviewDialog) {
        return retailAddPosterPreviewDialog.posterInfo;
    }

    public static String getPicSource(RetailAddPosterPreviewDialog retailAddPosterPreviewDialog) {
        return retailAddPosterPreviewDialog.picSource;
    }

    /**
     * Entry point used by RetailAddPosterPreviewDialog$4 for fetched URLs; display waits until
     * after layout.
     */
    public static void onPostersLoaded(RetailAddPosterPreviewDialog retailAddPosterPreviewDialog, List list) {
        retailAddPosterPreviewDialog.showPostersDelayed(list);
    }

    /**
     * Android needs a no-argument constructor to recreate fragments, so all inputs travel in the
     * arguments Bundle instead.
     */
    public RetailAddPosterPreviewDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fc3c5606d1a08af40216214661c516e3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fc3c5606d1a08af40216214661c516e3", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the dialog and stores its inputs in the arguments Bundle. str is the local poster
     * path and is added only when non-empty. When a template is given, it supplies the names,
     * picture source, buy flag and buy parameters. Both arguments may be null, which gives a
     * dialog that fetches poster URLs itself.
     */
    public static RetailAddPosterPreviewDialog newInstance(@Nullable String str, @Nullable RetailShopPosterManagerTemplateVo retailShopPosterManagerTemplateVo) {
        if (PatchProxy.isSupport(new Object[]{str, retailShopPosterManagerTemplateVo}, null, patchRedirect, true, "92db5c22bd48c756bbe3efd56b78326d", 4611686018427387904L, new Class[]{String.class, RetailShopPosterManagerTemplateVo.class}, RetailAddPosterPreviewDialog.class)) {
            return (RetailAddPosterPreviewDialog) PatchProxy.accessDispatch(new Object[]{str, retailShopPosterManagerTemplateVo}, null, patchRedirect, true, "92db5c22bd48c756bbe3efd56b78326d", new Class[]{String.class, RetailShopPosterManagerTemplateVo.class}, RetailAddPosterPreviewDialog.class);
        }
        RetailAddPosterPreviewDialog retailAddPosterPreviewDialog = new RetailAddPosterPreviewDialog();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(str)) {
            bundle.putString("key_poster_info", str);
        }
        if (retailShopPosterManagerTemplateVo != null) {
            // Example: when both the display URL and the source URL are set, the source URL is
            // stored; when either is empty, pic_source is stored as an empty string.
            bundle.putString("pic_source", (TextUtils.isEmpty(retailShopPosterManagerTemplateVo.templateDisplayPicUrl) || TextUtils.isEmpty(retailShopPosterManagerTemplateVo.templateSourcePicUrl)) ? "" : retailShopPosterManagerTemplateVo.templateSourcePicUrl);
            bundle.putString("template_name", retailShopPosterManagerTemplateVo.templateName);
            bundle.putString("category_name", retailShopPosterManagerTemplateVo.categoryName);
            // A purchased template never sets the buy flag. An unpurchased one with goingPrice
            // "9.9" sets it, while "0.0" or an empty price leaves the key absent, so onCreateView
            // keeps needBuyTheme false.
            if (!retailShopPosterManagerTemplateVo.isPurchased) {
                if (!"0.0".equals(retailShopPosterManagerTemplateVo.goingPrice) && !TextUtils.isEmpty(retailShopPosterManagerTemplateVo.goingPrice)) {
                    bundle.putBoolean("key_poster_need_buy_theme", true);
                }
            }
            // Buy parameters are built for every template, purchased or not, and the array holds
            // exactly one item with a count of 1.
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("spuId", retailShopPosterManagerTemplateVo.spuId);
                jSONObject.put("skuId", retailShopPosterManagerTemplateVo.skuId);
                // A price that cannot be parsed is passed with -1.0 as the fallback value.
                jSONObject.put("skuPrice", NumberUtils.parseDouble(retailShopPosterManagerTemplateVo.goingPrice, -1.0d));
                jSONObject.put("skuCount", 1);
            } catch (JSONException e) {
                // On a JSON error, the object keeps the fields put before the failure and is still
                // added to the array.
                LogUtils.logError(e);
            }
            jSONArray.put(jSONObject);
            bundle.putString("key_poster_buy_params", jSONArray.toString());
        }
        retailAddPosterPreviewDialog.setArguments(bundle);
        return retailAddPosterPreviewDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "f6effe3d0d9678f08751451799ccc175", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "f6effe3d0d9678f08751451799ccc175", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Style 0 with a theme that has no action bar; the layout supplies its own
        // CommonActionBar.
        setStyle(0, com.sankuai.meituan.retail.R.style.Theme_AppCompat_NoActionBar);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "c7d2ea1acdc473034ff95b3417158f12", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "c7d2ea1acdc473034ff95b3417158f12", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = layoutInflater.inflate(com.sankuai.meituan.retail.R.layout.retail_activity_add_poster_preview, viewGroup, false);
        // Binding has to come before the steps below, because mActionBar is used right after.
        ButterKnife.bind(this, inflate);
        Bundle arguments = getArguments();
        // Each key is read only if present, so a missing key leaves the field at its initial
        // value, null or false.
        if (arguments != null && arguments.containsKey("key_poster_info")) {
            this.posterInfo = arguments.getString("key_poster_info");
        }
        if (arguments != null && arguments.containsKey("pic_source")) {
            this.picSource = arguments.getString("pic_source");
        }
        if (arguments != null && arguments.containsKey("template_name")) {
            this.templateName = arguments.getString("template_name");
        }
        if (arguments != null && arguments.containsKey("category_name")) {
            this.categoryName = arguments.getString("category_name");
        }
        if (arguments != null && arguments.containsKey("key_poster_need_buy_theme")) {
            this.needBuyTheme = arguments.getBoolean("key_poster_need_buy_theme");
        }
        if (arguments != null && arguments.containsKey("key_poster_buy_params")) {
            this.buyParams = arguments.getString("key_poster_buy_params");
        }
        // The menu text depends on the buy flag. The menu is shown only when a local poster path
        // exists, so a fetched preview offers no menu action.
        if (this.needBuyTheme) {
            this.mActionBar.setMenuText(ResourceUtils.getString(com.sankuai.meituan.retail.R.string.retail_poster_theme_buy_button_text));
        } else {
            this.mActionBar.setMenuText(ResourceUtils.getString(com.sankuai.meituan.retail.R.string.retail_next));
        }
        this.mActionBar.setMenuVisible(hasPosterInfo());
        this.mActionBar.setActionBarMenuOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "87e5134d793c402d5324e81659b3ec88", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "87e5134d793c402d5324e81659b3ec88", new Class[]{View.class}, Void.TYPE);
                } else if (RetailAddPosterPreviewDialog.isNeedBuyTheme(RetailAddPosterPreviewDialog.this)) {
                    RetailPosterH5JumpUtils.openBuyPage(RetailAddPosterPreviewDialog.this.getContext(), RetailAddPosterPreviewDialog.getBuyParams(RetailAddPosterPreviewDialog.this));
                    HashMap hashMap = new HashMap();
                    hashMap.put("category_name", RetailAddPosterPreviewDialog.getCategoryName(RetailAddPosterPreviewDialog.this));
                    hashMap.put("template_name", RetailAddPosterPreviewDialog.getTemplateName(RetailAddPosterPreviewDialog.this));
                    RetailAddPosterPreviewDialog.this.dismiss();
                } else {
                    // Otherwise this routes to the goods selection page with the local path,
                    // picture source and names, started from the host activity with request code
                    // 1.
                    Router.getInstance().build("/retail/shopDecoration/poster/selectGoods").withString("key_poster_local_image", RetailAddPosterPreviewDialog.getPosterInfo(RetailAddPosterPreviewDialog.this)).withString("pic_source", RetailAddPosterPreviewDialog.getPicSource(RetailAddPosterPreviewDialog.this)).withString("template_name", RetailAddPosterPreviewDialog.getTemplateName(RetailAddPosterPreviewDialog.this)).withString("category_name", RetailAddPosterPreviewDialog.getCategoryName(RetailAddPosterPreviewDialog.this)).navigate(RetailAddPosterPreviewDialog.this.getActivity(), 1);
                }
            }
        });
        this.mActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "fd18ebaae195d66ef386cb8a1f59f40d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "fd18ebaae195d66ef386cb8a1f59f40d", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Back only closes the dialog.
                    RetailAddPosterPreviewDialog.this.dismiss();
                }
            }
        });
        // A local path is shown without any network call; otherwise poster URLs are fetched and
        // shown when they arrive.
        if (hasPosterInfo()) {
            showPostersDelayed(null);
        } else {
            loadPosters();
        }
        return inflate;
    }

    /**
     * Defers showPosters to the container's message queue; the runnable captures the list as a
     * final local.
     */
    private void showPostersDelayed(@Nullable final List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "d69f9fb8b985b79316a45ab643bc992b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "d69f9fb8b985b79316a45ab643bc992b", new Class[]{List.class}, Void.TYPE);
        } else {
            // wait for layout so the preview container height is known
            this.mPreviewContainer.post(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "653cb625f864c90f5209fed0618fa8c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "653cb625f864c90f5209fed0618fa8c6", new Class[0], Void.TYPE);
                    } else {
                        RetailAddPosterPreviewDialog.showPosters(RetailAddPosterPreviewDialog.this, list);
                    }
                }
            });
        }
    }

    /**
     * Runs the poster URL query on the io scheduler and delivers the result on the main thread.
     * RetailAddPosterPreviewDialog$5 closes the progress shown here on completion or error, and
     * RetailAddPosterPreviewDialog$4 receives the list or the error.
     */
    private void loadPosters() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "42034b0d4da9943212579196f6e057fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "42034b0d4da9943212579196f6e057fb", new Class[0], Void.TYPE);
        } else {
            showProgress(com.sankuai.meituan.retail.R.string.retail_loading);
            // Kept so onDestroy can stop delivery to this dialog.
            this.subscription = DecorationRepository.queryPosterPicUrls()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(new RetailAddPosterPreviewDialog$5(this))
                    .subscribe(new RetailAddPosterPreviewDialog$4(this));
        }
    }

    /**
     * Does the same sizing, empty-list handling and image loading as showPosters, using this
     * instance instead of a dialog argument.
     */
    private void bindPosters(@Nullable List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "ccca44f7b3e05af0e70b193546855e97", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "ccca44f7b3e05af0e70b193546855e97", new Class[]{List.class}, Void.TYPE);
            return;
        }
        int size = list == null ? 0 : list.size();
        if ((hasPosterInfo() ? 1 : size) == 0) {
            ToastUtils.showToast(com.sankuai.meituan.retail.R.string.retail_no_can_show_posters);
            dismiss();
        }
        float height = this.mPreviewContainer.getHeight() / 1576.0f;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.mPosterContainer.getLayoutParams();
        layoutParams.topMargin = (int) (height * 536.0f);
        layoutParams.height = (int) (height * 284.0f);
        this.mPosterContainer.setLayoutParams(layoutParams);
        if (!hasPosterInfo()) {
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            ImageLoader.getInstance().with(this).load(list.get(0) != null ? list.get(0) : "").transform(new BitmapTransformation[]{new DefaultBitmapTransformation()}).crossFade(true).into(this.mPosterContainer);
        } else if (TextUtils.isEmpty(this.posterInfo)) {
        } else {
            ImageLoader.getInstance().with(this).transform(new BitmapTransformation[]{new DefaultBitmapTransformation()}).loadFile(this.posterInfo).diskCache(false).into(this.mPosterContainer);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dc12a0505d5393e310785bfd27b86d75", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dc12a0505d5393e310785bfd27b86d75", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The field is null when no fetch was started. Unsubscribing stops a pending fetch from
        // calling back into this dialog after destruction.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * True when a non-empty local poster path was passed. It decides menu visibility, whether a
     * fetch happens, and which image source is loaded.
     */
    private boolean hasPosterInfo() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d1f101f5f2347c4692a7a6cb9806520c", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d1f101f5f2347c4692a7a6cb9806520c", new Class[0], Boolean.TYPE)).booleanValue() : !TextUtils.isEmpty(this.posterInfo);
    }
}
