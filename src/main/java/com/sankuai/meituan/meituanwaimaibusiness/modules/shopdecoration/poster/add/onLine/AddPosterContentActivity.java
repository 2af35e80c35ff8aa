package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureSelection;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.PictureChoiceFragment;
import com.sankuai.wme.decoration.picture.list.PictureUrlListener;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.poster.model.PosterH5JumpUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.PosterLayer;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.PosterService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.PosterTemplateBuyRecord;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget.ChoiceImageView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget.SpacingTextView;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.ImageUploadHelper;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.FileUriUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.utils.text.TextStyleUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * Implements the picture-path and text-editor callback interfaces so that slot images and typed
 * text can be delivered straight into the preview; initText registers this activity as the
 * adapter's text and focus listener.
 */
public class AddPosterContentActivity extends BaseTitleBackActivity implements PictureUrlListener, EditPosterTitleAdapter.TextChangeListener, EditPosterTitleAdapter.FocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int POSTER_HEIGHT = 240;
    private static final int POSTER_WIDTH = 720;
    /**
     * Pixels per template unit on the horizontal axis, shared statically by all instances and set
     * in the layout runnable as frame width / 720; for example, a 1080 px frame gives 1.5. It
     * stays 0 until a measured width above zero has been seen, so template offsets and sizes would
     * round to 0 before that.
     */
    private static float PICTURE_WIDTH;
    /**
     * Also derived from the frame width rather than its height. Because the frame height is forced
     * to width / 3, width / 720 equals height / 240; for example, a 1080 px wide frame is 360 px
     * high and both ratios are 1.5.
     */
    private static float PICTURE_HEIGHT;
    /**
     * Multiplier applied to each text setting's fs before setTextSize, fixed once at class load
     * from the screen density; for example, density 3.0 gives 0.39, so fs 30 becomes a size of
     * 11.7.
     */
    private static float PICTURE_WEIGHT_FONT_SIZE;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    @BindView(R.id.search_bar)
    public FrameLayout mPosterFrame;
    @BindView(R.id.submit_area)
    public TextView mPosterComplate;
    @BindView(R.id.search_src_text)
    public TextView mPosterImageTitle;
    @BindView(R.id.search_plate)
    public RecyclerView mPosterTxtRecycle;
    @BindView(R.id.search_mag_icon)
    public TextView mPosterTxtTitle;
    @BindView(R.id.search_badge)
    public ImageView mPosterThemeImage;
    @BindView(R.id.search_button)
    public NestedScrollView mPoseterScroll;
    @BindView(R.id.search_close_btn)
    public FrameLayout mPosterImageContainer;
    /**
     * Text views created by setTextProperty in textSettings order; onTextChange and
     * setTextTypeface rely on index i here matching index i of textSettings.
     */
    private List<PosterLayer> mTvList;
    /**
     * Image slot views created by setImageProperty in imageSettings order, each wrapping a
     * ChoiceImageView whose own index equals its position in this list.
     */
    private List<PosterLayer> mImageList;
    private ShopPosterManagerTemplateVo mTemplateVo;
    private EditPosterTitleAdapter mTitleAdapter;
    /**
     * Index of the slot that receives the next picture from pictureUrlChanged. It starts at 0,
     * which is why slot 0 is the one shown with the add background.
     */
    private int mCurrentPosition;
    /**
     * Slot selected before the latest tap; the click handler uses it to clear the previous slot's
     * focus state.
     */
    private int mPastPosition;
    private PosterBuySuccessReceiver mPosterBuySuccessReceiver;
    private static final String TAG = "AddPosterContentActivity";

    static {
        // When PatchProxy reports a redirect, accessDispatch runs instead and the body is skipped;
        // most methods and callbacks in this class open with the same guard, with the same effect.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a6fa59e0fde2f036cdd061c70ead9918", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a6fa59e0fde2f036cdd061c70ead9918", new Class[0], Void.TYPE);
        } else {
            // Prepares AspectJ static join-point descriptors for the receiver register and
            // unregister calls, stored in the ajc$tjp fields.
            ajc$preClinit();
            PICTURE_WEIGHT_FONT_SIZE = AppContext.getContext().getResources().getDisplayMetrics().density * 0.13f;
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddPosterContentActivity.java", AddPosterContentActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "registerReceiver", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine.AddPosterContentActivity", "android.content.BroadcastReceiver:android.content.IntentFilter", "receiver:filter", "", "android.content.Intent"), 644);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "unregisterReceiver", "com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine.AddPosterContentActivity", "android.content.BroadcastReceiver", "receiver", "", "void"), 649);
    }

    public AddPosterContentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0dd97d471556ba1b27824d768ce078d7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0dd97d471556ba1b27824d768ce078d7", new Class[0], Void.TYPE);
            return;
        }
        // The lists are created eagerly so onDestroy, checkImageLegal and the callbacks can
        // iterate them even when init finds no template and creates no views.
        this.mTvList = new ArrayList();
        this.mImageList = new ArrayList();
        this.mCurrentPosition = 0;
        this.mPastPosition = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6c0d630e8847d65dbe0a72d95c4021f9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6c0d630e8847d65dbe0a72d95c4021f9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_poster_content);
        // Binding must come before init because initData and the click listeners dereference the
        // bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cab12d2474626c15a72215253d4a104", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cab12d2474626c15a72215253d4a104", new Class[0], Void.TYPE);
            return;
        }
        // Everything below depends on this template; when the extra is missing, the screen shows
        // only the inflated layout with no listeners, no slots and no receiver.
        this.mTemplateVo = (ShopPosterManagerTemplateVo) getIntent().getSerializableExtra("poster_select_template");
        if (this.mTemplateVo != null) {
            // initData runs before the button label is set; register comes last, so purchase
            // broadcasts are only listened for when a template exists.
            initData();
            updateComplateBt();
            register();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70d4360c2fb2bce241a8587ab7f55465", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70d4360c2fb2bce241a8587ab7f55465", new Class[0], Void.TYPE);
            return;
        }
        // Records the page view for this screen before the superclass resume runs.
        OceanTracker.trackPageView(this, "c_waimai_e_ne9one0e");
        super.onResume();
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e7e58911ea3bbf7a7f5fe32199d5dd5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e7e58911ea3bbf7a7f5fe32199d5dd5", new Class[0], Void.TYPE);
            return;
        }
        this.mPoseterScroll.smoothScrollTo(0, 20);
        if (!CollectionUtils2.isEmpty(this.mTemplateVo.imageSettings)) {
            // commitAllowingStateLoss lets the transaction go through even if the activity state
            // was already saved, rather than throwing IllegalStateException.
            getSupportFragmentManager().beginTransaction().replace(R.id.poster_image_container, new PictureChoiceFragment()).commitAllowingStateLoss();
        } else {
            // With no image settings, both the picker container and its title are removed from the
            // layout, so the page shows only the text editor.
            this.mPosterImageContainer.setVisibility(View.GONE);
            this.mPosterImageTitle.setVisibility(View.GONE);
        }
        // Layout-dependent setup: the poster frame is sized to a 3:1 ratio once measured
        this.mPosterFrame.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "566145a356ef2418a0a14c616259b766", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "566145a356ef2418a0a14c616259b766", new Class[0], Void.TYPE);
                    return;
                }
                // Measured width is 0 when the frame has not been laid out; in that case the
                // height and the static scale factors keep whatever values they already had.
                if (AddPosterContentActivity.this.mPosterFrame.getMeasuredWidth() > 0) {
                    // Keeps the 720:240 poster ratio; for example, a measured width of 1080 px
                    // sets the height to 360 px.
                    AddPosterContentActivity.this.mPosterFrame.getLayoutParams().height = AddPosterContentActivity.this.mPosterFrame.getMeasuredWidth() / 3;
                    AddPosterContentActivity.this.mPosterFrame.setLayoutParams(AddPosterContentActivity.this.mPosterFrame.getLayoutParams());
                    AddPosterContentActivity.PICTURE_WIDTH = AddPosterContentActivity.this.mPosterFrame.getMeasuredWidth() / 720.0f;
                    AddPosterContentActivity.PICTURE_HEIGHT = AddPosterContentActivity.this.mPosterFrame.getMeasuredWidth() / 720.0f;
                }
                if (AddPosterContentActivity.this.mTemplateVo != null && !TextUtils.isEmpty(AddPosterContentActivity.this.mTemplateVo.templateSourcePicUrl)) {
                    // Loads the template background picture into the theme image view, which
                    // compareLayer later treats as layer 10.
                    ImageLoader2.getInstance().with(AddPosterContentActivity.this).load(AddPosterContentActivity.this.mTemplateVo.templateSourcePicUrl).crossFade(true).into(AddPosterContentActivity.this.mPosterThemeImage);
                }
                // Image slots are created before initText, so that compareLayer, which runs inside
                // initText, includes them in the layer sort.
                AddPosterContentActivity.this.setImageProperty(AddPosterContentActivity.this.mTemplateVo.imageSettings);
                AddPosterContentActivity.this.initText();
            }
        });
        this.mPosterFrame.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "33a67ab109854581ad3faf9fe2427e04", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "33a67ab109854581ad3faf9fe2427e04", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Tapping the poster preview only dismisses the keyboard; slot taps are handled by
                // the slot's own listener.
                AddPosterContentActivity.this.hideSoftInput();
            }
        });
        this.mPosterComplate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "881bbf4c66d813f29077d9a360795365", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "881bbf4c66d813f29077d9a360795365", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Moves focus onto the button before any checks, taking it away from a text field
                // that is being edited.
                AddPosterContentActivity.this.mPosterComplate.requestFocus();
                Map<String, Object> bid = new HashMap<>();
                bid.put("category_name", AddPosterContentActivity.this.mTemplateVo.categoryName);
                bid.put("template_name", AddPosterContentActivity.this.mTemplateVo.templateName);
                // The purchase check comes first. A paid, unpurchased template always goes to the
                // buy flow, and its text and image content is not validated until purchase success
                // relabels the button and the user taps again.
                if (AddPosterContentActivity.this.isNeedBuyPosterTheme(AddPosterContentActivity.this.mTemplateVo)) {
                    AddPosterContentActivity.this.buyPosterTemplate(bid);
                    return;
                }
                // Text is validated before images, so when both fail only the text tip is shown.
                if (!AddPosterContentActivity.this.checkTextLegal()) {
                    ToastUtils2.showToast(R.string.poster_add_text_tip);
                } else if (!AddPosterContentActivity.this.checkImageLegal()) {
                    ToastUtils2.showToast(R.string.poster_add_image_tip);
                } else {
                    AddPosterContentActivity.this.navigateToSelectGoodsPage();
                    // The completion click is tracked only after validation passes and preview
                    // export has been started, with the category and template names as parameters.
                    OceanTracker.click(this, "c_waimai_e_ne9one0e", "b_waimai_e_9cnbhrq9_mc").withParams(bid).build().send();
                }
            }
        });
    }

    /**
     * Asks the server for the buy record of the current template and, if buying is allowed, opens
     * the purchase page built from getBuyPosterParams; it does nothing when there is no template.
     */
    private void buyPosterTemplate(final Map<String, Object> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "04cb6208342ca2c83309cbe76321c073", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "04cb6208342ca2c83309cbe76321c073", new Class[]{Map.class}, Void.TYPE);
        } else if (this.mTemplateVo != null) {
            showProgress(R.string.loading_base);
            // The request is tied to this activity's network tag, and the progress dialog shown
            // just before is hidden in both callbacks.
            WMNetwork.request(WMNetwork.getService(PosterService.class).getTemplateBuyRecord(this.mTemplateVo.id), new ResponseCallback<BaseResponse<PosterTemplateBuyRecord>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<PosterTemplateBuyRecord> baseResponse) {
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "ee46a5ecfdd67d7c7115a15dfa7a84f7", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "ee46a5ecfdd67d7c7115a15dfa7a84f7", new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }
                    AddPosterContentActivity.this.hideProgress();
                    PosterTemplateBuyRecord data = baseResponse.data;
                    // A response with null data only hides the progress dialog; the user sees no
                    // message.
                    if (data != null) {
                        if (data.isCanBuy()) {
                            // Passes a JSON array string of the template's spu, sku and price,
                            // together with the purchase URL from DecorationConfigManager. The
                            // tracking event reuses the category and template map built by the
                            // click handler.
                            PosterH5JumpUtils.jumpToPurchase(AddPosterContentActivity.this, AddPosterContentActivity.this.getBuyPosterParams(AddPosterContentActivity.this.mTemplateVo), DecorationConfigManager.getInstance().getPurchaseUrl());
                            OceanTracker.click(this, "c_waimai_e_ne9one0e", "b_waimai_e_vgy8nta6_mc").withParams(map).build().send();
                            return;
                        }
                        // When buying is not allowed, the server-provided content text is shown as
                        // the explanation.
                        ToastUtils2.showToast(data.getContent());
                    }
                }

                @Override
                public final void onErrorResponse(@NonNull ResponseError<BaseResponse<PosterTemplateBuyRecord>> responseError) {
                    if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "69e78712c77de67b38f7d10aab522e4b", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "69e78712c77de67b38f7d10aab522e4b", new Class[]{ResponseError.class}, Void.TYPE);
                        return;
                    }
                    // The superclass handler runs first, then the progress dialog is dismissed.
                    super.onErrorResponse(responseError);
                    AddPosterContentActivity.this.hideProgress();
                }
            }, getNetWorkTag());
        }
    }

    private void hideSoftInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68ccd8d945036154c501a08643cd2a0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68ccd8d945036154c501a08643cd2a0b", new Class[0], Void.TYPE);
            return;
        }
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the keyboard is hidden only
        // while the input method reports itself active, using the frame's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(this.mPosterFrame.getWindowToken(), 0);
        }
    }

    /**
     * Returns false as soon as any text setting has isCompliance set to true, and true when there
     * are no text settings. The flag is written by onTextChange and onFocusChange, so the result
     * reflects the last values those callbacks reported.
     */
    private boolean checkTextLegal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d51cab1ac8aee627b12258f1670ec10", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d51cab1ac8aee627b12258f1670ec10", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils2.isEmpty(this.mTemplateVo.textSettings)) {
            return true;
        } else {
            for (int i = 0; i < this.mTemplateVo.textSettings.size(); i++) {
                if (this.mTemplateVo.textSettings.get(i) != null && this.mTemplateVo.textSettings.get(i).isCompliance) {
                    // Before reporting failure, the adapter gets the settings list again so it can
                    // redisplay the entries with their current flags; this relies on initText
                    // having created mTitleAdapter, which happens whenever textSettings is
                    // non-empty.
                    this.mTitleAdapter.setItems(this.mTemplateVo.textSettings);
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Passes only when every image slot has a non-empty image path; with no slots, the loop does
     * not run and the check passes.
     */
    private boolean checkImageLegal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5ad01adfb9e206d07eb3925e029fbaf", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5ad01adfb9e206d07eb3925e029fbaf", new Class[0], Boolean.TYPE)).booleanValue();
        }
        for (int i = 0; i < this.mImageList.size(); i++) {
            // Each entry's view is cast to ChoiceImageView, which holds because setImageProperty
            // is the only code that fills mImageList.
            if (TextUtils.isEmpty(((ChoiceImageView) this.mImageList.get(i).view).getImagePath())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets up the text side: with no text settings, the editor list and its title are hidden;
     * otherwise it creates the editor adapter and the preview text views, orders the layers, and
     * starts the font download.
     */
    private void initText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39aa71603a50f66cc9a9366e9ac1255e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39aa71603a50f66cc9a9366e9ac1255e", new Class[0], Void.TYPE);
        } else if (this.mTemplateVo == null || CollectionUtils2.isEmpty(this.mTemplateVo.textSettings)) {
            this.mPosterTxtRecycle.setVisibility(View.GONE);
            this.mPosterTxtTitle.setVisibility(View.GONE);
        } else {
            // Orientation 1 is LinearLayoutManager.VERTICAL, so the editor rows stack top to
            // bottom.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
            this.mPosterTxtRecycle.setLayoutManager(layoutManager);
            this.mTitleAdapter = new EditPosterTitleAdapter(this);
            this.mTitleAdapter.setItems(this.mTemplateVo.textSettings);
            this.mTitleAdapter.setTextChangeListener((EditPosterTitleAdapter.TextChangeListener) this);
            this.mTitleAdapter.setFocusChangeListener((EditPosterTitleAdapter.FocusChangeListener) this);
            this.mPosterTxtRecycle.setAdapter(this.mTitleAdapter);
            // Nested scrolling is turned off because the list sits inside the NestedScrollView,
            // and the outer view scrolls the whole page.
            this.mPosterTxtRecycle.setNestedScrollingEnabled(false);
            // The text views must exist before compareLayer sorts them, and before FontLoader
            // callbacks call setTextTypeface, which requires mTvList to have one view per setting.
            setTextProperty(this.mTemplateVo.textSettings);
            compareLayer();
            // The font-loading dialog is dismissed in both callbacks; on failure, the text keeps
            // whatever typeface setTextProperty already applied.
            showProgress(R.string.poster_font_load);
            FontLoader.load(this, this.mTemplateVo.textSettings, new FontLoadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58315f80c8ceee00abec9c662d99aa14", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58315f80c8ceee00abec9c662d99aa14", new Class[0], Void.TYPE);
                        return;
                    }
                    AddPosterContentActivity.this.hideProgress();
                    // Applies downloaded fonts a second time, now that the files may exist
                    // locally; setTextProperty's earlier pass could only use fonts that were
                    // already present.
                    AddPosterContentActivity.this.setTextTypeface(AddPosterContentActivity.this.mTemplateVo.textSettings);
                }

                @Override
                public final void onFailure() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9dcd1df900b1ed6c3c606e2f826ca01", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9dcd1df900b1ed6c3c606e2f826ca01", new Class[0], Void.TYPE);
                        return;
                    }
                    AddPosterContentActivity.this.hideProgress();
                }
            });
        }
    }

    /**
     * Despite its name, this renders the preview to a saved file and uploads it; the page is left
     * only from uploadImage's success callback.
     */
    private void navigateToSelectGoodsPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50126b0e6eb4a0dfe13c6bc8dae207b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50126b0e6eb4a0dfe13c6bc8dae207b6", new Class[0], Void.TYPE);
            return;
        }
        createLocalPreviewImage().subscribe(new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onNext(@Nullable String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "8754c0e683b87f938176c5a3809a461d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "8754c0e683b87f938176c5a3809a461d", new Class[]{String.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(str)) {
                    // A non-empty saved path goes to upload; an empty one shows the
                    // preview-creation failure toast.
                    AddPosterContentActivity.this.uploadImage(str);
                } else {
                    AddPosterContentActivity.this.showToast(R.string.preview_image_create_fail);
                }
            }

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "f13324f854a6699331d6f55570d04bb5", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "f13324f854a6699331d6f55570d04bb5", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                AddPosterContentActivity.this.showToast(R.string.preview_image_create_fail);
                if (th != null) {
                    FragmentMonitor.getInstance().report(th, AddPosterContentActivity.class.getName());
                }
            }
        });
    }

    /**
     * The returned Observable does nothing until subscribed. Rendering and saving then run inside
     * call, on the thread that subscribes, because no scheduler is applied here.
     */
    private Observable<String> createLocalPreviewImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9bf04ca4a3eba46e29db275b2943916", 4611686018427387904L, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9bf04ca4a3eba46e29db275b2943916", new Class[0], Observable.class);
        }
        return Observable.create(new Observable.OnSubscribe<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Subscriber<? super String> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "6bcdaa2a2c3f8108c4050f4a9d17026d", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "6bcdaa2a2c3f8108c4050f4a9d17026d", new Class[]{Subscriber.class}, Void.TYPE);
                    return;
                }
                // Render the poster frame to a bitmap scaled to the 720x240 poster size
                AddPosterContentActivity.this.mPosterFrame.setDrawingCacheEnabled(true);
                // With drawing cache enabled, getDrawingCache(true) renders the whole frame,
                // including the background, text and image slots in their current z-order.
                Bitmap originBitmap = AddPosterContentActivity.this.mPosterFrame.getDrawingCache(true);
                Bitmap noNullOriginBitmap = Bitmap.createBitmap(originBitmap);
                // Scales to exactly 720x240 with filtering, whatever the on-screen size; for
                // example, a 1080x360 frame shrinks by 2/3.
                Bitmap outputBitmap = Bitmap.createScaledBitmap(noNullOriginBitmap, 720, 240, true);
                // The cache is torn down only after the scaled bitmap exists, so the export no
                // longer depends on it.
                AddPosterContentActivity.this.mPosterFrame.destroyDrawingCache();
                AddPosterContentActivity.this.mPosterFrame.setDrawingCacheEnabled(false);
                // Hides any visible progress dialog before the save; uploadImage later shows its
                // own.
                AddPosterContentActivity.this.hideProgress();
                String savePath = FileUriUtils.saveBitmap(outputBitmap, FileUriUtils.directory, "tempPoster");
                // An empty path from saveBitmap becomes onError carrying the save-failure string,
                // and no onNext is emitted.
                if (TextUtils.isEmpty(savePath)) {
                    subscriber.onError(new RuntimeException(AddPosterContentActivity.this.getResources().getString(R.string.save_pic_fail)));
                    return;
                }
                subscriber.onNext(savePath);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Builds the purchase parameter string, a JSON array with exactly one object, for example
     * [{"spuId":..,"skuId":..,"skuPrice":9.9,"skuCount":1}]. It returns null for a null template.
     */
    private String getBuyPosterParams(ShopPosterManagerTemplateVo shopPosterManagerTemplateVo) {
        if (PatchProxy.isSupport(new Object[]{shopPosterManagerTemplateVo}, this, changeQuickRedirect, false, "d560db80bd4d32fd0151e7e05c057b88", 4611686018427387904L, new Class[]{ShopPosterManagerTemplateVo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{shopPosterManagerTemplateVo}, this, changeQuickRedirect, false, "d560db80bd4d32fd0151e7e05c057b88", new Class[]{ShopPosterManagerTemplateVo.class}, String.class);
        } else if (shopPosterManagerTemplateVo == null) {
            return null;
        } else {
            JSONArray buyArray = new JSONArray();
            JSONObject buyJson = new JSONObject();
            try {
                buyJson.put("spuId", shopPosterManagerTemplateVo.spuId);
                buyJson.put("skuId", shopPosterManagerTemplateVo.skuId);
                // An unparseable goingPrice is sent as -1.0 rather than failing.
                buyJson.put("skuPrice", NumberUtils.parseDouble(shopPosterManagerTemplateVo.goingPrice, -1.0d));
                buyJson.put("skuCount", 1);
            } catch (JSONException e) {
                // A JSONException is only printed, so the array still holds the object with
                // whatever fields were put before the failure.
                e.printStackTrace();
            }
            buyArray.put(buyJson);
            return buyArray.toString();
        }
    }

    /**
     * Shows the chosen picture in the currently selected slot, mCurrentPosition, rather than in a
     * slot derived from the index argument; the size check ignores calls when that slot does not
     * exist.
     */
    @Override
    public void pictureUrlChanged(String path, int index) {
        if (PatchProxy.isSupport(new Object[]{path, new Integer(index)}, this, changeQuickRedirect, false, "ab894071b91ef5638708233b47304a93", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path, new Integer(index)}, this, changeQuickRedirect, false, "ab894071b91ef5638708233b47304a93", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else if (this.mImageList.size() > this.mCurrentPosition) {
            ((ChoiceImageView) this.mImageList.get(this.mCurrentPosition).view).setShowImagePic(path);
        }
    }

    /**
     * Mirrors an editor change into both the preview view and the template setting at the same
     * position. Each write is bounds-checked separately, so a position valid for only one list
     * still updates that one.
     */
    @Override
    public void onTextChange(String text, boolean isCompliance, int position) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(isCompliance ? (byte) 1 : 0), new Integer(position)}, this, changeQuickRedirect, false, "56d2472f7e0eba4d8f8acf3bf8167592", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(isCompliance ? (byte) 1 : 0), new Integer(position)}, this, changeQuickRedirect, false, "56d2472f7e0eba4d8f8acf3bf8167592", new Class[]{String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.mTvList.size() > position) {
            ((TextView) this.mTvList.get(position).view).setText(text);
        }
        if (this.mTemplateVo.textSettings.size() > position) {
            this.mTemplateVo.textSettings.get(position).isCompliance = isCompliance;
            // Storing the text in cw is what ends up in the template object; the preview view was
            // already updated above.
            this.mTemplateVo.textSettings.get(position).cw = text;
        }
    }

    /**
     * Only records the compliance flag; the text itself is left unchanged.
     */
    @Override
    public void onFocusChange(boolean isCompliance, int position) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isCompliance ? (byte) 1 : 0), new Integer(position)}, this, changeQuickRedirect, false, "adc367fa698793a99b648e4a1f7ff343", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isCompliance ? (byte) 1 : 0), new Integer(position)}, this, changeQuickRedirect, false, "adc367fa698793a99b648e4a1f7ff343", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.mTemplateVo.textSettings.size() > position) {
            this.mTemplateVo.textSettings.get(position).isCompliance = isCompliance;
        }
    }

    /**
     * Creates one ChoiceImageView per image setting, placed in template units scaled by the static
     * factors, and records each with its ly layer value. A null or empty list creates nothing.
     */
    private void setImageProperty(List<ShopPosterManagerTemplateVo.DisplayConfigBean> imageSettings) {
        if (PatchProxy.isSupport(new Object[]{imageSettings}, this, changeQuickRedirect, false, "7f46bf961953826dc3ccb7c69c1193db", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageSettings}, this, changeQuickRedirect, false, "7f46bf961953826dc3ccb7c69c1193db", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(imageSettings)) {
            for (int i = 0; i < imageSettings.size(); i++) {
                ShopPosterManagerTemplateVo.DisplayConfigBean displayConfigBean = imageSettings.get(i);
                ChoiceImageView choiceImageView = new ChoiceImageView(this, i);
                // With a scale of 1.5, mt 20, ml 40, w 200 and h 100 become top 30, left 60, width
                // 300 and height 150 px; Math.round rounds halves up.
                int top = Math.round(displayConfigBean.mt * PICTURE_HEIGHT);
                int left = Math.round(displayConfigBean.ml * PICTURE_WIDTH);
                int width = Math.round(displayConfigBean.w * PICTURE_WIDTH);
                int height = Math.round(displayConfigBean.h * PICTURE_HEIGHT);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                // Positioning uses only the top and left margins inside the FrameLayout.
                layoutParams.setMargins(left, top, 0, 0);
                choiceImageView.setLayoutParams(layoutParams);
                this.mPosterFrame.addView(choiceImageView);
                this.mImageList.add(new PosterLayer(displayConfigBean.ly, choiceImageView));
                // Only the first slot gets the add background, matching the initial selection
                // mCurrentPosition = 0.
                if (i == 0) {
                    choiceImageView.showAddImageBg();
                }
                // A tap records the previous and new selection, clears the focus look of the old
                // slot when it differs and exists, and closes the keyboard.
                choiceImageView.setOnClickListener(new ChoiceImageView.OnImageClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onItemClick(int position) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "e52fdd282933a409355bbef9fecafa66", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "e52fdd282933a409355bbef9fecafa66", new Class[]{Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        AddPosterContentActivity.this.mPastPosition = AddPosterContentActivity.this.mCurrentPosition;
                        AddPosterContentActivity.this.mCurrentPosition = position;
                        // Tapping the already selected slot leaves its state unchanged.
                        if (AddPosterContentActivity.this.mPastPosition != AddPosterContentActivity.this.mCurrentPosition && AddPosterContentActivity.this.mImageList.size() > AddPosterContentActivity.this.mPastPosition) {
                            ((ChoiceImageView) AddPosterContentActivity.this.mImageList.get(AddPosterContentActivity.this.mPastPosition).view).setUnfocus();
                        }
                        AddPosterContentActivity.this.hideSoftInput();
                    }
                });
            }
        }
    }

    /**
     * Creates one SpacingTextView per text setting, styled from that setting's fields and scaled
     * by the static factors, then applies any local fonts. A null or empty list creates nothing.
     */
    private void setTextProperty(List<ShopPosterManagerTemplateVo.DisplayConfigBean> textData) {
        if (PatchProxy.isSupport(new Object[]{textData}, this, changeQuickRedirect, false, "8d3d548fb56adb0c1382abb27bd053ea", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textData}, this, changeQuickRedirect, false, "8d3d548fb56adb0c1382abb27bd053ea", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(textData)) {
            for (int i = 0; i < textData.size(); i++) {
                ShopPosterManagerTemplateVo.DisplayConfigBean displayConfigBean = textData.get(i);
                SpacingTextView spacingTextView = new SpacingTextView(this);
                // A w of 0 leaves the width as -2, WRAP_CONTENT; otherwise the width is scaled,
                // for example w 300 at a scale of 1.5 gives 450 px. The height always wraps.
                int width = displayConfigBean.w != 0 ? Math.round(displayConfigBean.w * PICTURE_WIDTH) : -2;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, -2);
                int top = Math.round(displayConfigBean.mt * PICTURE_HEIGHT);
                layoutParams.setMargins(Math.round(displayConfigBean.ml * PICTURE_WIDTH), top, 0, 0);
                spacingTextView.setLayoutParams(layoutParams);
                // ps 1 and 3 select left and right, 2 selects center, and every other value falls
                // back to left.
                switch (displayConfigBean.ps) {
                    case 1:
                        spacingTextView.setGravity(Gravity.LEFT);
                        break;
                    case 2:
                        spacingTextView.setGravity(Gravity.CENTER);
                        break;
                    case 3:
                        spacingTextView.setGravity(Gravity.RIGHT);
                        break;
                    default:
                        spacingTextView.setGravity(Gravity.LEFT);
                        break;
                }
                if (!TextUtils.isEmpty(displayConfigBean.fc)) {
                    // fc and bc go through Color.parseColor, which throws IllegalArgumentException
                    // for strings it cannot parse; empty values keep the view defaults.
                    spacingTextView.setTextColor(Color.parseColor(displayConfigBean.fc));
                }
                spacingTextView.setTextSize(displayConfigBean.fs * PICTURE_WEIGHT_FONT_SIZE);
                if (!TextUtils.isEmpty(displayConfigBean.bc)) {
                    spacingTextView.setBackgroundColor(Color.parseColor(displayConfigBean.bc));
                }
                // fd 2 sets the width to one em, so the text wraps roughly one character per line.
                if (displayConfigBean.fd == 2) {
                    spacingTextView.setEms(1);
                }
                spacingTextView.setText(displayConfigBean.cw);
                // ws is converted from dp to pixels before being used as letter spacing.
                spacingTextView.setLetterSpacing(DensityUtils.dip2px(this, displayConfigBean.ws));
                // Style values map as follows: fe 1 gives bold (1), 2 gives italic (2), 12 gives
                // bold italic (3), and anything else gives normal (0). The null family keeps the
                // default typeface, and setTextTypeface may replace it later.
                switch (displayConfigBean.fe) {
                    case 1:
                        spacingTextView.setTypeface(null, 1);
                        break;
                    case 2:
                        spacingTextView.setTypeface(null, 2);
                        break;
                    case 12:
                        spacingTextView.setTypeface(null, 3);
                        break;
                    default:
                        spacingTextView.setTypeface(null, 0);
                        break;
                }
                // Percentage opacity mapped to a 0-255 alpha value
                int opacity = (Integer.parseInt(displayConfigBean.tp) * 255) / 100;
                // Alpha applies only to the background drawable, so the text colour keeps its own
                // opacity.
                if (spacingTextView.getBackground() != null) {
                    spacingTextView.getBackground().setAlpha(opacity);
                }
                this.mPosterFrame.addView(spacingTextView);
                this.mTvList.add(new PosterLayer(displayConfigBean.ly, spacingTextView));
            }
            // Applies fonts already available locally right away, so a cached font shows before
            // FontLoader reports back.
            setTextTypeface(textData);
        }
    }

    /**
     * For each setting with a download URL, looks up the local font file through FontLoader and
     * applies it to the text view at the same index. It does nothing unless the settings list and
     * mTvList have the same size.
     */
    private void setTextTypeface(List<ShopPosterManagerTemplateVo.DisplayConfigBean> displayConfigBean) {
        if (PatchProxy.isSupport(new Object[]{displayConfigBean}, this, changeQuickRedirect, false, "a55e281048fd3768b07ef036d7435926", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{displayConfigBean}, this, changeQuickRedirect, false, "a55e281048fd3768b07ef036d7435926", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(displayConfigBean) && displayConfigBean.size() == this.mTvList.size()) {
            for (int i = 0; i < displayConfigBean.size(); i++) {
                TextView textView = (TextView) this.mTvList.get(i).view;
                if (!TextUtils.isEmpty(displayConfigBean.get(i).downLoadUrl)) {
                    String path = FontLoader.getFontPath(displayConfigBean.get(i).downLoadUrl);
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            // Typeface.createFromFile can throw for a missing or unreadable file;
                            // the exception is logged, and that view keeps its current typeface.
                            textView.setTypeface(Typeface.createFromFile(path));
                        } catch (Exception e) {
                            LogUtils.logException(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sorts the background, text and image views by layer value and calls bringToFront in
     * ascending order, so the last, highest layer ends up on top. For example, image 5, theme 10
     * and text 20 leave the text above the theme picture and the image below it.
     */
    public void compareLayer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ab0461a654f33e69f4ed003a5c53ca0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ab0461a654f33e69f4ed003a5c53ca0", new Class[0], Void.TYPE);
            return;
        }
        // Bring views to front in ascending layer order so higher layers end up on top
        List<PosterLayer> list = new ArrayList<>();
        // The template background always takes part with the fixed layer 10, so settings with ly
        // below 10 end up underneath it.
        list.add(new PosterLayer(10, this.mPosterThemeImage));
        list.addAll(this.mTvList);
        list.addAll(this.mImageList);
        Collections.sort(list, new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final int compare(Object obj, Object obj2) {
                PosterLayer layer1 = (PosterLayer) obj;
                PosterLayer layer2 = (PosterLayer) obj2;
                // Subtraction gives the ascending order; Collections.sort is stable, so equal
                // layers keep their insertion order of theme, then text, then images.
                return layer1.layer - layer2.layer;
            }
        });
        for (int i = 0; i < list.size(); i++) {
            list.get(i).view.bringToFront();
        }
    }

    /**
     * Uploads the saved preview file. On success it finishes the page and broadcasts the picture
     * URL; on failure it shows a toast and leaves the user on this page.
     */
    private void uploadImage(String imagePath) {
        if (PatchProxy.isSupport(new Object[]{imagePath}, this, changeQuickRedirect, false, "0f70ec420c4eb3714e1580ce3a944e69", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imagePath}, this, changeQuickRedirect, false, "0f70ec420c4eb3714e1580ce3a944e69", new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            showProgress(R.string.loading);
            File imageFile = new File(imagePath);
            // The 720x240 size check runs only in debug mode; release builds upload whatever file
            // was saved.
            if (AppContext.isDebugMode() && !ImageUploadHelper.checkImageSize(imageFile, 720, 240)) {
                ToastUtils2.showToast(R.string.wrong_poster_image);
                LogUtils.logError(TAG, TextFormatUtils.getString(R.string.wrong_poster_image));
                hideProgress();
                return;
            }
            // The size argument is 2700 * 256 passed as a decimal string, and the callback works
            // with the returned picture URL.
            ImageUploadHelper.upload(TAG, new File(imagePath), String.valueOf(2700 * 256), new ImageUploadHelper.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onProgress(float progress, long fileSize) {
                }

                @Override
                public final void onSuccess(String picUrl) {
                    if (PatchProxy.isSupport(new Object[]{picUrl}, this, changeQuickRedirect, false, "f337155695d01eb3a4ed790ba2d8c619", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{picUrl}, this, changeQuickRedirect, false, "f337155695d01eb3a4ed790ba2d8c619", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    AddPosterContentActivity.this.hideProgress();
                    // finish only schedules the activity's teardown, so the broadcast below can
                    // still use this activity as its Context.
                    AddPosterContentActivity.this.finish();
                    // Sends the local broadcast "wmb_add_poster_success" with the uploaded URL and
                    // the template's category name, template name and id. Empty strings and 0L are
                    // used when there is no template.
                    Intent intent = new Intent("wmb_add_poster_success");
                    intent.putExtra("pic_url", picUrl);
                    intent.putExtra("category_name", AddPosterContentActivity.this.mTemplateVo == null ? "" : AddPosterContentActivity.this.mTemplateVo.categoryName);
                    intent.putExtra("template_name", AddPosterContentActivity.this.mTemplateVo == null ? "" : AddPosterContentActivity.this.mTemplateVo.templateName);
                    intent.putExtra("category_id", AddPosterContentActivity.this.mTemplateVo == null ? 0L : AddPosterContentActivity.this.mTemplateVo.id);
                    LocalBroadcastManager.getInstance(AddPosterContentActivity.this).sendBroadcast(intent);
                }

                @Override
                public final void onFailure(String tag, long requestId) {
                    if (PatchProxy.isSupport(new Object[]{tag, new Long(requestId)}, this, changeQuickRedirect, false, "15bfc5cf6b78bf570be24726668c8eb0", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tag, new Long(requestId)}, this, changeQuickRedirect, false, "15bfc5cf6b78bf570be24726668c8eb0", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    AddPosterContentActivity.this.hideProgress();
                    ToastUtils2.showToast(R.string.upload_poster_image_fail);
                }
            });
        } catch (Exception e) {
            // Any exception thrown while starting the upload shows a fixed error toast, hides the
            // dialog and is reported to FragmentMonitor.
            ToastUtils2.showToast("数据保存失败,请退回到新增海报页面重试.");
            hideProgress();
            FragmentMonitor.getInstance().report(e, getClass().getName());
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd41626f5835f63550cfe47275eefa0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd41626f5835f63550cfe47275eefa0b", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Releases each slot's bitmap after the superclass teardown, relying on every mImageList
        // entry holding a ChoiceImageView.
        for (int i = 0; i < this.mImageList.size(); i++) {
            ((ChoiceImageView) this.mImageList.get(i).view).recycleBitmap();
        }
        unRegister();
        // Clears the PictureSelection singleton so picks made here do not carry over to the next
        // page.
        PictureSelection.getInstance().clear();
        if (this.mTemplateVo != null && !CollectionUtils2.isEmpty(this.mTemplateVo.textSettings)) {
            // Fonts are released only when there were text settings, the same condition under
            // which initText started loading them.
            FontLoader.release(this.mTemplateVo.textSettings);
        }
    }

    private void register() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4d4fc025b88e059390e83f31c2fea0c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4d4fc025b88e059390e83f31c2fea0c", new Class[0], Void.TYPE);
            return;
        }
        // The receiver is created once and reused, so unRegister removes the same instance that
        // was registered.
        if (this.mPosterBuySuccessReceiver == null) {
            this.mPosterBuySuccessReceiver = new PosterBuySuccessReceiver(this);
        }
        PosterBuySuccessReceiver receiver = this.mPosterBuySuccessReceiver;
        // Listens only for the local "wmb_poster_pay_success" action on LocalBroadcastManager, not
        // for system-wide broadcasts.
        IntentFilter filter = new IntentFilter("wmb_poster_pay_success");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private void unRegister() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8496520fec73b37c7b8360eabca315e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8496520fec73b37c7b8360eabca315e2", new Class[0], Void.TYPE);
        } else if (this.mPosterBuySuccessReceiver != null) {
            PosterBuySuccessReceiver receiver = this.mPosterBuySuccessReceiver;
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    /**
     * Called from the receiver; setting isPurchased makes isNeedBuyPosterTheme return false, so
     * the next click validates and exports instead of buying.
     */
    private void updatePosterThemeFeeState(boolean isPurchased) {
        if (this.mTemplateVo != null) {
            this.mTemplateVo.isPurchased = isPurchased;
        }
    }

    /**
     * Labels the button with the price when purchase is needed, otherwise with the plain
     * completion text; it runs at start and again after a purchase broadcast.
     */
    private void updateComplateBt() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "921494269500ee63139739e1f042b86b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "921494269500ee63139739e1f042b86b", new Class[0], Void.TYPE);
        } else if (isNeedBuyPosterTheme(this.mTemplateVo)) {
            String complateText = getString(R.string.poster_pay, new Object[]{this.mTemplateVo.goingPrice});
            String moneyText = getString(R.string.poster_money, new Object[]{this.mTemplateVo.goingPrice});
            // The price substring is drawn at size 22 inside the full pay label.
            TextStyleUtils.setSpanTextSize(this.mPosterComplate, complateText, moneyText, 22);
        } else {
            this.mPosterComplate.setText(R.string.poster_complate);
        }
    }

    /**
     * A template needs buying unless it is null, already purchased, or has a goingPrice that is
     * empty or exactly "0.0".
     */
    private boolean isNeedBuyPosterTheme(ShopPosterManagerTemplateVo templateVo) {
        if (PatchProxy.isSupport(new Object[]{templateVo}, this, changeQuickRedirect, false, "02916275d12f68ce361815beab1df14f", 4611686018427387904L, new Class[]{ShopPosterManagerTemplateVo.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{templateVo}, this, changeQuickRedirect, false, "02916275d12f68ce361815beab1df14f", new Class[]{ShopPosterManagerTemplateVo.class}, Boolean.TYPE)).booleanValue();
        } else if (templateVo == null || templateVo.isPurchased || "0.0".equals(templateVo.goingPrice) || TextUtils.isEmpty(templateVo.goingPrice)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Receives the local purchase-success broadcast and, if the activity is still reachable, marks
     * the template purchased and refreshes the button.
     */
    public static class PosterBuySuccessReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A weak reference, so the registered receiver does not keep the activity from being
         * garbage collected.
         */
        private WeakReference<AddPosterContentActivity> activityRef;

        public PosterBuySuccessReceiver(AddPosterContentActivity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "a8279456261591b9484e3754c5716cfd", 6917529027641081856L, new Class[]{AddPosterContentActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "a8279456261591b9484e3754c5716cfd", new Class[]{AddPosterContentActivity.class}, Void.TYPE);
                return;
            }
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "28218fd75284f66d5a64febd21a72eb6", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "28218fd75284f66d5a64febd21a72eb6", new Class[]{Context.class, Intent.class}, Void.TYPE);
            } else if (intent != null && "wmb_poster_pay_success".equals(intent.getAction())) {
                LogUtils.logInfo("PosterBuySuccessReceiver", "wmb_poster_pay_success");
                // get is called on each use, and a collected activity makes the broadcast a no-op
                // after the log line.
                if (this.activityRef != null && this.activityRef.get() != null) {
                    this.activityRef.get().updatePosterThemeFeeState(true);
                    this.activityRef.get().updateComplateBt();
                }
            }
        }
    }
}
