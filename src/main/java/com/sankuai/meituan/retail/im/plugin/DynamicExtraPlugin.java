/*
 * Wraps one configured send panel button (SendPannelButtonInfo) in an IM send panel Plugin, the
 * inner DynamicInnerExtraPlugin, whose behaviour depends on the button type. Type 6 preloads and
 * opens video recording and reports when the button is shown and when it is clicked. Type 7 opens
 * a product picker for a result, turns the returned products into JSON and sends them as text or
 * card messages, chosen from the chat's cid and a support check. Other types just open the
 * button's link. The outer object holds state the inner plugin reads: cid and commonBean for
 * video, videoRequested so the shown report fires once, and useCase and supported for the support
 * check.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.meituan.android.ptcommonim.video.VideoPreviewHelper;
import com.meituan.android.ptcommonim.video.model.VideoRecordParam;
import com.meituan.android.ptcommonim.video.utils.VideoRecordPreloader;
import com.meituan.android.ptcommonim.video.utils.VideoReportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.im.RetailIMFoodItem;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.bean.SendPannelButtonInfo;
import com.sankuai.meituan.retail.domain.usecase.IsSupportFoodTypeUseCase;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.panel.SendPanel;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.SessionParams;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 通用功能按钮面板插件
 */
public final class DynamicExtraPlugin {

    /**
     * Low byte of the request code used when type 7 opens the product picker; onActivityResult
     * only accepts a code exactly equal to this value.
     */
    public static final int FOOD_SELECT_REQUEST_CODE = 100;
    /**
     * Log tag for errors in onOpen, also passed as the caller name when building the support
     * request.
     */
    public static final String TAG = "FoodPlugin";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8316659954470143682L);
    }

    /**
     * Button configuration; the inner plugin reads its type, link, description, icon and badge
     * settings from here rather than from its own type field.
     */
    public SendPannelButtonInfo buttonInfo;
    public DynamicInnerExtraPlugin innerPlugin;


    /**
     * Passed to VideoRecordParam for video; stays 0 until setCid runs, and is separate from the
     * value getCid computes for product messages.
     */
    public long cid;
    /**
     * Passed to video recording and video reports; null until setCommonBean runs.
     */
    public PTIMCommonBean commonBean;
    /**
     * Set the first time the inner plugin is attached to a window, so the video shown report is
     * sent once per instance.
     */
    public boolean videoRequested = false;

    public DynamicExtraPlugin(Context context, SendPannelButtonInfo buttonInfo) {
        Object[] objArr = {context, buttonInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the replacement runs instead
        // and the fields below keep their Java defaults, which leaves innerPlugin null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46de715641ac1f3bc1695013ebcfe15d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46de715641ac1f3bc1695013ebcfe15d");
            return;
        }
        this.videoRequested = false;
        this.useCase = new IsSupportFoodTypeUseCase();
        this.supported = false;
        // buttonInfo must not be null, because its type is read on the next line to build the
        // inner plugin.
        this.buttonInfo = buttonInfo;
        this.innerPlugin = new DynamicInnerExtraPlugin(context, buttonInfo.getType());
    }

    private DynamicInnerExtraPlugin getInnerPlugin() {
        return innerPlugin;
    }

    /**
     * Support check for product card messages, created once per outer instance and reused by every
     * sendProducts call.
     */
    public IsSupportFoodTypeUseCase useCase;
    /**
     * Last answer of that check; it starts false, so sends fall back to text until a result
     * arrives, and it keeps its value across later sends.
     */
    public boolean supported;

    private void setCid(long cid) {
        this.cid = cid;
    }

    private void setCommonBean(PTIMCommonBean commonBean) {
        this.commonBean = commonBean;
    }


    /**
     * Panel plugin that carries out the button's behaviour; as an inner class it reads and writes
     * the outer buttonInfo, cid, commonBean, videoRequested, useCase and supported.
     */
    public class DynamicInnerExtraPlugin extends Plugin {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ImageView iconImageView;

        public int type;

        public int getType() {
            return type;
        }

        public DynamicInnerExtraPlugin(Context context, int type) {
            super(context);
            Object[] objArr = {DynamicExtraPlugin.this, context, new Integer(type)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d695b0261d077f4fa40ffd862544c64", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d695b0261d077f4fa40ffd862544c64");
            } else {
                // type is only set when no patch takes over; the callbacks below branch on
                // buttonInfo.getType() instead of this field.
                this.type = type;
            }
        }

        /**
         * For video buttons, preloading starts with the application context as soon as the plugin
         * is initialised, before the button is ever opened.
         */
        @Override
        public void onInit() {
            super.onInit();
            if (buttonInfo.getType() == 6) {
                VideoRecordPreloader.preload(getContext().getApplicationContext());
            }
        }

        /**
         * The flag is set before the report is built, so later attaches of the same instance never
         * report the video plugin as shown again.
         */
        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (buttonInfo.getType() == 6
                    && !videoRequested) {
                videoRequested = true;
                JSONObject extraJson = null;
                try {
                    // If the session or its JSON cannot be read, an empty JSONObject is used so
                    // the report still goes out.
                    extraJson = SessionContext.obtain(getContext()).getSessionId().getJson();
                } catch (Throwable e) {
                    extraJson = new JSONObject();
                }
                // The maximum duration reported comes from parameters built from the session JSON
                // and the outer cid field.
                VideoRecordParam param = new VideoRecordParam(extraJson, cid);
                VideoReportHelper.reportPluginShown(commonBean, extraJson, param.getMaxDuration());
            }
        }

        /**
         * The resultData extra carries the picked products as a JSON array string, which Gson
         * parses into WmProductSpuVo objects; an empty list sends nothing.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == FOOD_SELECT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
                String serializableExtra = (String) data.getSerializableExtra("resultData");
                Gson gson = GsonProvider2.getGson();
                // The TypeToken asks Gson for an ArrayList, which is why the result can be cast to
                // ArrayList when it is passed to sendProducts.
                List<WmProductSpuVo> selectedGoods = gson.fromJson(serializableExtra, new TypeToken<ArrayList<WmProductSpuVo>>() {
                }.getType());
                if (!CollectionUtil.isEmpty(selectedGoods)) {
                    sendProducts((ArrayList<WmProductSpuVo>) selectedGoods);
                }
            }
        }

        // -2 for channels 1029/1038, otherwise the session's wmUserId (-1 if unavailable)
        public long getCid() {
            // The channel comes from SessionCenter's current session, not from this plugin's
            // context. On other channels wmUserId may be stored as a String or a Long: the String
            // "12345" becomes 12345, any other type leaves -1, and a missing bundle or unparsable
            // text is logged and also returns -1.
            short channel = SessionCenter.getInstance().getSessionId().getChannel();
            if (!(channel == 1029 || channel == 1038)) {
                SessionParams sessionParams = SessionCenter.getInstance().getSessionParams();
                long cid = -1;
                try {
                    Bundle bundle = sessionParams.getExtraParamBundle();
                    Object wmUserId = bundle.get("wmUserId");
                    if (wmUserId instanceof String) {
                        cid = Long.valueOf(String.valueOf(wmUserId));
                    } else if (wmUserId instanceof Long) {
                        cid = (long) wmUserId;
                    }
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
                return cid;
            }
            return -2;
        }

        /**
         * cid -1 sends text, cid -2 sends cards, and any other cid first asks
         * IsSupportFoodTypeUseCase whether cards are supported. For example, channel 1029 yields
         * -2 and sends cards with no request at all.
         */
        private void sendProducts(@NonNull ArrayList<WmProductSpuVo> selectedGoods) {
            if (!CollectionUtil.isEmpty(selectedGoods)) {
                // The JSON is built once and captured by the callbacks below, which may run after
                // this method returns.
                String json = toProductJson(selectedGoods);
                long cid = getCid();
                if (cid == -1) {
                    sendMessages(2, json);
                } else if (cid == -2) {
                    sendMessages(1, json);
                } else {
                    // getCid() is called again here to build the request for the same session.
                    IsSupportFoodTypeUseCase.SupportRequest supportRequest = IsSupportFoodTypeUseCase.SupportRequest.create(getCid(), TAG);
                    PresenterManager.getInstance().attach(useCase, supportRequest,
                            new BasePresenter3.PresenterCallback<IsSupportFoodTypeUseCase.SupportResult>() {

                                static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onResult(@NonNull @NotNull IsSupportFoodTypeUseCase.SupportResult data) {
                                    Object[] objArr = {data};
                                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4b808608979cc5c162c6ae5f722ce76", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4b808608979cc5c162c6ae5f722ce76");
                                        return;
                                    }
                                    // The answer is stored in the outer supported field;
                                    // unsupported sends text (2), supported sends cards (1).
                                    supported = data.supported;
                                    sendMessages(!supported ? 2 : 1, json);
                                }

                                @Override
                                public void onComplete() {
                                    Object[] objArr = new Object[0];
                                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ae422606693980b7bcedf8fe8896f79", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ae422606693980b7bcedf8fe8896f79");
                                        return;
                                    }
                                    // Sends using whatever supported holds at completion, which is
                                    // still false if no result has ever been recorded on this
                                    // instance.
                                    sendMessages(!supported ? 2 : 1, json);
                                }
                            });
                }
            }
        }

        /**
         * Maps each picked product to a RetailIMFoodItem whose data holds link, name, monthly
         * sales, both prices, large image and spu id, then serialises the whole list into one JSON
         * array.
         */
        @NonNull
        private String toProductJson(@NonNull ArrayList<WmProductSpuVo> selectedGoods) {
            List<RetailIMFoodItem> retailDataList = new ArrayList<>();
            for (WmProductSpuVo product : selectedGoods) {
                RetailIMFoodItem retailData = new RetailIMFoodItem();
                RetailIMFoodItem.RetailData data = new RetailIMFoodItem.RetailData();
                data.url = product.urlH5;
                data.name = product.name;
                data.month_sale = String.valueOf(product.monthSale);
                data.original_price = String.valueOf(product.price);
                // The discount price replaces the shown price only when it is above -1.0 and not
                // equal to it; original_price always keeps the list price. For example, price 12.5
                // with discountPrice 9.9 gives price "9.9" and original_price "12.5", while
                // discountPrice -1.0 leaves price "12.5".
                if (product.discountPrice > -1.0 && NumberUtils.doubleNotEquals(product.discountPrice, -1.0)) {
                    data.price = String.valueOf(product.discountPrice);
                } else {
                    data.price = String.valueOf(product.price);
                }
                data.img_url = product.getLargePicUrl();
                data.spu_id = product.id;
                retailData.data = data;
                retailDataList.add(retailData);
            }
            String sendData = JsonUtils2.toJson(retailDataList);
            return sendData;
        }

        // to == 2 sends plain text messages, otherwise general (card) messages
        public final void sendMessages(int to, String json) {

            // subscribeOn(Schedulers.io()) runs this conversion on an IO thread, as the
            // @WorkerThread converters expect; a conversion exception is logged and a null list is
            // emitted instead of an error.
            Observable.just(to).flatMap(new Func1<Integer, Observable<List<IMMessage>>>() {

                static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Observable<List<IMMessage>> call(final Integer toType) {
                    Object[] objArr = {toType};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b8291c7e1fb73dfbc398965e7ff55ad", 4611686018427387904L)) {
                        return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b8291c7e1fb73dfbc398965e7ff55ad");
                    }
                    List<IMMessage> retMessages = null;
                    try {
                        retMessages = toType == 2 ? toTextMessages(json) : toGeneralMessages(json);
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                    return Observable.just(retMessages);
                }
            }).filter(new Func1<List<IMMessage>, Boolean>() {

                static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Boolean call(final List<IMMessage> iMMessages) {
                    Object[] objArr = {iMMessages};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ac0b21225cb2aacfa48f8e5cce2b9ee", 4611686018427387904L)) {
                        return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ac0b21225cb2aacfa48f8e5cce2b9ee");
                    }
                    // Lists that CollectionUtils2 reports empty are dropped, so nothing reaches
                    // the send step when no product produced a message.
                    return !CollectionUtils2.isEmpty(iMMessages);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<IMMessage>>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        static ChangeQuickRedirect changeQuickRedirect;

                        // Runs on the main thread because of observeOn, and hands every converted
                        // message to IMUIManager in a single call.
                        @Override
                        public void onNext(final List<IMMessage> imMessages) {
                            Object[] objArr = {imMessages};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "299bd63b42bdc7e9a912b0cc8865399c", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "299bd63b42bdc7e9a912b0cc8865399c");
                            } else {
                                IMUIManager.getInstance().sendSimpleMessages(imMessages, false);
                            }
                        }
                    });
        }

        /**
         * Parses the product JSON back into items and serialises each one separately, making one
         * general message per product from its UTF-8 bytes; the checked encoding exception is
         * caught in sendMessages.
         */
        @WorkerThread
        private List<IMMessage> toGeneralMessages(String json) throws UnsupportedEncodingException {
            List<RetailIMFoodItem> retailIMFoodItemList = JsonUtils2.fromJsonList(json, RetailIMFoodItem.class);
            List<IMMessage> iMMessages = new ArrayList<>();
            for (RetailIMFoodItem retailImFoodItem : retailIMFoodItemList) {
                String goodJson = JsonUtils2.toJson(retailImFoodItem);
                IMMessage iMMessage = IMKitMessageUtils.createGeneralMessage(goodJson.getBytes("UTF-8"), 0);
                iMMessages.add(iMMessage);
            }
            return iMMessages;
        }

        /**
         * Makes one plain text message per product, its name and link separated by a newline;
         * items without data are skipped, so the result can be shorter than the product list.
         */
        @WorkerThread
        private List<IMMessage> toTextMessages(String json) {
            List<RetailIMFoodItem> retailIMFoodItemList = JsonUtils2.fromJsonList(json, RetailIMFoodItem.class);
            List<IMMessage> iMMessages = new ArrayList<>();
            for (RetailIMFoodItem retailImFoodItem : retailIMFoodItemList) {
                RetailIMFoodItem.RetailData retailData = retailImFoodItem.data;
                StringBuilder textMessage = new StringBuilder();
                if (retailData != null) {
                    textMessage.append(retailData.name).append("\n").append(retailData.url);
                    IMMessage iMMessage = IMKitMessageUtils.createTextMessage(textMessage.toString());
                    iMMessages.add(iMMessage);
                }
            }
            return iMMessages;
        }

        /**
         * Every tap first reports a click with the button description and the current channel,
         * then acts by type: 6 opens video recording, 7 opens the linked picker for a result, and
         * any other type opens the link without expecting a result.
         */
        @Override
        public void onOpen() {
            short channel = SessionCenter.getInstance().getSessionId().getChannel();
            IMOceanHelper.reportYzzeloi4Click(buttonInfo.getDesc(), channel);
            if (buttonInfo.getType() == 6) {
                // A corner mark of 0 removes the badge that onCreateIconView may have set for the
                // video button.
                setCornerMark(0);
                dispatchEvent(0x80000, null);
                JSONObject extraJson = null;
                try {
                    extraJson = SessionContext.obtain(getContext()).getSessionId().getJson();
                } catch (Throwable e) {
                    extraJson = new JSONObject();
                }
                // cid here resolves to the outer field set by setCid, not to getCid(), so video
                // parameters and product sending can use different ids.
                VideoRecordParam param = new VideoRecordParam(extraJson, cid);
                VideoPreviewHelper.openVideoRecord(getActivity(), param, commonBean);
                VideoReportHelper.reportPluginClicked(commonBean, extraJson, param.getMaxDuration());
            } else if (buttonInfo.getType() == 7) {
                try {
                    // The plugin's index inside SendPanel is read from its private mPlugins
                    // SparseArray by reflection; any failure, such as a missing field, is logged
                    // under TAG and nothing is opened.
                    Field field = SendPanel.class.getDeclaredField("mPlugins");
                    field.setAccessible(true);
                    SparseArray sparseArray = (SparseArray) field.get(getSendPanel());
                    int pos = sparseArray.indexOfValue(this);
                    // indexOfValue returns -1 when this plugin is not in the array, so pos + 1 > 0
                    // means it was found.
                    if (pos + 1 > 0) {
                        // The index plus one is shifted above the low byte, so the code keeps 100
                        // in the low byte and the position above it; for example, pos 2 gives 100
                        // | (3 << 8) = 100 | 768 = 868.
                        int requestCode = FOOD_SELECT_REQUEST_CODE | ((pos + 1) << 8);
                        // Without a link nothing is started, for this type and for the other types
                        // below.
                        if (!TextUtils.isEmpty(buttonInfo.getLink())) {
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), buttonInfo.getLink()).startForResult(getContext(), requestCode);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logError(TAG, e);
                }
            } else {
                if (!TextUtils.isEmpty(buttonInfo.getLink())) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), buttonInfo.getLink()).start(getContext());
                }
            }
        }

        /**
         * The panel label is the button description from the configuration.
         */
        @NonNull
        @Override
        public CharSequence getPluginName() {
            return buttonInfo.getDesc();
        }

        /**
         * The configured icon URL is loaded centred, unanimated and resized to 60 by 60, and a
         * local drawable picked by button type shows as the placeholder.
         */
        @Override
        public View onCreateIconView(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(Paladin.trace(R.layout.xm_sdk_send_panel_plugin_icon), parent, false);
            ImageView iconView = (ImageView) view.findViewById(R.id.xm_sdk_send_panel_plugin_icon);
            ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
            imageRequestBuilder.context = getContext();
            imageRequestBuilder = imageRequestBuilder.load(buttonInfo.getIcon());
            imageRequestBuilder.centerInside = true;
            imageRequestBuilder.disableAnimation = true;
            imageRequestBuilder.placeholderResId = getIconRes(buttonInfo.getType());
            imageRequestBuilder.resize(60, 60).into(iconView);

            short channel = SessionCenter.getInstance().getSessionId().getChannel();
            // A badge is set only when the configuration has a badge icon and showBadge is 1; the
            // badge drawn is always the local default drawable, not the configured badge icon.
            if (!TextUtils.isEmpty(buttonInfo.getBadgeIcon())
                    && buttonInfo.getShowBadge() == 1) {//show
                if (buttonInfo.getType() == 6) {//如果是视频
                    // Once hasShowVideo reports true for this channel, the video badge is cleared
                    // and the view is returned early, skipping the default badge below.
                    if (RetailInfoHelper.getLocalSPForPoi().hasShowVideo(channel)) {
                        setCornerMark(0);
                        return view;
                    }
                }
                setCornerMark(Paladin.trace(R.drawable.retail_im_send_panel_new_badge_default));
            }
            return view;
        }

        /**
         * Maps the button type to a placeholder drawable: 6 video, 7 recommended product, 8
         * coupon, 9 group regular, and 0 or any other value the default button image.
         */
        private int getIconRes(int type) {
            Object[] objArr = {new Integer(type)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67ab7a4f3a5216cd7f23cc2e80ecb9e9", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67ab7a4f3a5216cd7f23cc2e80ecb9e9")).intValue();
            }
            if (type == 0) {
                return Paladin.trace(R.drawable.retail_im_send_panel_btn_default);
            }
            switch (type) {
                case 6:
                    return Paladin.trace(R.drawable.retail_im_panel_video_plugin_icon);
                case 7:
                    return Paladin.trace(R.drawable.retail_im_panel_recommend_product_plugin_icon);
                case 8:
                    return Paladin.trace(R.drawable.retail_im_panel_coupon_plugin_icon);
                case 9:
                    return Paladin.trace(R.drawable.retail_im_panel_group_regular_plugin_icon);
                default:
                    return Paladin.trace(R.drawable.retail_im_send_panel_btn_default);
            }
        }

        /**
         * Returns 0, so no fixed icon resource is given; the image is loaded in onCreateIconView
         * instead.
         */
        @Override
        public int getPluginIcon() {
            return 0;
        }
    }
}
