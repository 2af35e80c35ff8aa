/*
 * Adds a product-recommendation entry to the chat send panel: opening it launches a product picker
 * for a result, and the picked products come back through onActivityResult as JSON, are flattened
 * into RetailIMFoodItem records and sent as chat messages. The send style is chosen per session by
 * getCid: -1 means plain text links, -2 means card messages, and any other value is checked
 * through IsSupportFoodTypeUseCase, whose answer is kept in foodMode for later sends. sendMessages
 * builds the IMMessage list on an IO thread and hands it to IMUIManager on the main thread.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.im.RetailIMFoodItem;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.usecase.IsSupportFoodTypeUseCase;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.panel.SendPanel;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.entity.SessionParams;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FoodPlugin extends Plugin {
    public static final String TAG = "FoodPlugin";
    public static final String DEFAULT_PLUGIN_NAME = "推荐商品";
    /**
     * When PatchProxy.isSupport accepts a method's key, that method returns whatever
     * accessDispatch yields and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FOOD_SELECT_URL = "ixvoza://retail/foodselect";
    public static final String FOOD_SELECT_KEY = "b.retail.foodselect";
    /**
     * Low byte of the picker request code; onOpen packs the plugin's position above it, and
     * onActivityResult only handles a code exactly equal to this value.
     */
    public static final int FOOD_SELECT_REQUEST_CODE = 100;
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    /**
     * One instance is reused for every support lookup started by sendProducts and
     * onActivityResult.
     */
    public IsSupportFoodTypeUseCase useCase = new IsSupportFoodTypeUseCase();
    /**
     * Last support answer, shared by every later send from this plugin; it stays false until the
     * first onResult, so sends default to LINK style.
     */
    public boolean foodMode = false;

    static {
        Paladin.record(-4676314358151904075L);
    }

    public FoodPlugin(Context context) {
        super(context);
    }

    public FoodPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onOpen() {
        IMOceanHelper.onFoodPluginOpen(getContext());
        try {
            // Reads the send panel's private plugin map by reflection to find this plugin's slot;
            // a missing field or an unexpected value type throws, and the catch below only logs,
            // so no picker opens.
            Field f = SendPanel.class.getDeclaredField("mPlugins");
            f.setAccessible(true);
            SparseArray array = (SparseArray) f.get(this.getSendPanel());

            // indexOfValue gives -1 when this plugin is not in the map, making the offset 0 so the
            // check below skips the launch. Example: index 2 gives offset 3 and request code 3 <<
            // 8 | 100 = 868.
            int offsetFromLeft = array.indexOfValue(this) + 1;

            if (offsetFromLeft > 0) {
                // 请求码高位携带插件位置
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                        "itakeawaybiz://app.example/mtf?mtf_page=retail/im/recommend/product")
                        .startForResult(getContext(), offsetFromLeft << 8 | FOOD_SELECT_REQUEST_CODE);
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    /**
     * Picks the send style for the current session: -2 for the two card channels, otherwise the
     * wmUserId extra as a number, or -1 when it is absent, of another type or unparsable. Callers
     * send links for -1, cards for -2 and ask the use case for anything else.
     */
    public long getCid() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "96d3601c6f92a4d5f0472335ca74f195",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "96d3601c6f92a4d5f0472335ca74f195");
        }
        short type = SessionCenter.getInstance().getSessionId().getChannel();
        // 这两个渠道直接按商品卡片发送
        if (type == 1029 || type == 1038) {
            return -2;
        }
        SessionParams sessionParams = SessionCenter.getInstance().getSessionParams();
        long wmUserId = -1;
        // A String such as "12345" becomes 12345; any exception here, such as
        // NumberFormatException from a non-numeric string, is reported and leaves the result at
        // -1.
        try {
            Object wmId = sessionParams.getExtraParamBundle().get("wmUserId");
            if (wmId instanceof String) {
                wmUserId = Long.valueOf(String.valueOf(wmId));
            } else if (wmId instanceof Long) {
                wmUserId = (Long) wmId;
            }
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
        return wmUserId;
    }

    /**
     * Sends picked products in the style getCid selects; an empty list sends nothing.
     */
    private void sendProducts(ArrayList<WmProductSpuVo> products) {
        Object[] args = {products};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "41d8868fb09357651a7cde1ca7334669",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "41d8868fb09357651a7cde1ca7334669");
            return;
        }
        if (!CollectionUtil.isEmpty(products)) {
            final String json = toProductJson(products);

            long cid = getCid();
            // -1 also comes from a session without a usable wmUserId, so such sessions send plain
            // links without a lookup.
            if (cid == -1) {
                sendMessages(Type.LINK, json);
            } else if (cid == -2) {
                sendMessages(Type.FOOD, json);
            } else {
                // Both callbacks send. When onComplete runs without onResult, the style from
                // the previous lookup is used, which is initially LINK.
                PresenterManager.getInstance().attach(useCase,
                        IsSupportFoodTypeUseCase.SupportRequest.create(getCid(), TAG),
                        new BasePresenter3.PresenterCallback<IsSupportFoodTypeUseCase.SupportResult>() {
                            @Override
                            public void onComplete() {
                                // 按当前样式发送
                                sendMessages(foodMode ? Type.FOOD : Type.LINK, json);
                            }

                            @Override
                            public void onResult(@NonNull IsSupportFoodTypeUseCase.SupportResult result) {
                                // Stored before sending so a later lookup that completes without a
                                // result reuses this answer.
                                foodMode = result.supported;
                                sendMessages(foodMode ? Type.FOOD : Type.LINK, json);
                            }
                        });
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick whose request code is exactly FOOD_SELECT_REQUEST_CODE is
        // handled; other codes, cancelled picks and a null intent are ignored.
        if (requestCode == FOOD_SELECT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // resultData holds the products as a JSON array of WmProductSpuVo, which Gson turns
            // into the list.
            final String resultData = (String) data.getSerializableExtra("resultData");
            ArrayList<WmProductSpuVo> products = GsonProvider2.getGson().fromJson(resultData, new TypeToken<ArrayList<WmProductSpuVo>>() {
            }.getType());
            Object[] args = {products};
            // Uses the same patch key as sendProducts, so a patch registered for sendProducts also
            // replaces this delivery path.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "41d8868fb09357651a7cde1ca7334669",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "41d8868fb09357651a7cde1ca7334669");
            } else if (!CollectionUtil.isEmpty(products)) {
                final String json = toProductJson(products);

                long cid = getCid();
                if (cid == -1) {
                    sendMessages(Type.LINK, json);
                } else if (cid == -2) {
                    sendMessages(Type.FOOD, json);
                } else {
                    PresenterManager.getInstance().attach(useCase,
                            IsSupportFoodTypeUseCase.SupportRequest.create(getCid(), TAG),
                            new BasePresenter3.PresenterCallback<IsSupportFoodTypeUseCase.SupportResult>() {
                                @Override
                                public void onComplete() {
                                    // 按当前样式发送
                                    sendMessages(foodMode ? Type.FOOD : Type.LINK, json);
                                }

                                @Override
                                public void onResult(@NonNull IsSupportFoodTypeUseCase.SupportResult result) {
                                    // Updating foodMode first means later sends that get only
                                    // onComplete follow this answer.
                                    foodMode = result.supported;
                                    sendMessages(foodMode ? Type.FOOD : Type.LINK, json);
                                }
                            });
                }
            }
        }
    }

    @NonNull
    private String toProductJson(ArrayList<WmProductSpuVo> products) {
        Object[] args = {products};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b8474e3e272ebe5714ab82b4f2f1e8fe",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "b8474e3e272ebe5714ab82b4f2f1e8fe");
        }
        ArrayList<RetailIMFoodItem> items = new ArrayList<>();
        for (WmProductSpuVo wmProduct : products) {
            RetailIMFoodItem.RetailData data = new RetailIMFoodItem.RetailData();
            data.url = wmProduct.urlH5;
            data.name = wmProduct.name;
            data.month_sale = String.valueOf(wmProduct.monthSale);
            data.original_price = String.valueOf(wmProduct.price);
            // -1.0 marks no discount: with price 12.5 and discountPrice 9.9, price becomes "9.9"
            // and original_price "12.5"; with discountPrice -1.0 both are "12.5".
            if (NumberUtils.doubleNotEquals(wmProduct.discountPrice, -1.0)) {
                data.price = String.valueOf(wmProduct.discountPrice);
            } else {
                data.price = String.valueOf(wmProduct.price);
            }
            data.img_url = wmProduct.getLargePicUrl();
            data.spu_id = wmProduct.id;

            RetailIMFoodItem item = new RetailIMFoodItem();
            item.data = data;
            items.add(item);
        }
        return JsonUtils2.toJson10(items);
    }

    /**
     * Any type other than LINK builds general messages, so FOOD and unknown values behave the
     * same.
     */
    public final void sendMessages(@Type int type, final String json) {
        Object[] args = {Integer.valueOf(type), json};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2445c5bf30d5c21a48d2f0058cee43e6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2445c5bf30d5c21a48d2f0058cee43e6");
            return;
        }
        // subscribeOn puts the parsing and message building on the IO scheduler; the finished list
        // is delivered on the main thread, where IMUIManager sends it.
        Observable.just(type).flatMap(new Func1<Integer, Observable<List<IMMessage>>>() {
            @Override
            public Observable<List<IMMessage>> call(Integer type) {
                try {
                    return Observable.just(type == Type.LINK ? buildTextMessages(json) : buildGeneralMessages(json));
                } catch (Exception e) {
                    AppLogger.failFastException(e);
                    return Observable.just(null);
                }
            }
        }).filter(new Func1<List<IMMessage>, Boolean>() {
            @Override
            public Boolean call(List<IMMessage> imMessageList) {
                // Drops null or empty lists, for example when every item lacked data in link mode.
                return !CollectionUtils2.isEmpty(imMessageList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<IMMessage>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures reaching the subscriber are ignored without logging.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<IMMessage> imMessages) {
                        sendMessagesNow(imMessages);
                    }

                    private void sendMessagesNow(List<IMMessage> imMessages){
                        IMUIManager.getInstance().sendSimpleMessages(imMessages, false);
                    }
                });
    }

    @WorkerThread
    private List<IMMessage> buildTextMessages(final String json){
        Object[] args = {json};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c5f3a7e907775451ca41b15a912a47df",
                4611686018427387904L)) {
            return (List<IMMessage>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c5f3a7e907775451ca41b15a912a47df");
        }
        List<IMMessage> imMessages = new ArrayList<IMMessage>();
        List<RetailIMFoodItem> temp = JsonUtils2.fromJsonList(json, RetailIMFoodItem.class);
        for (RetailIMFoodItem item : temp) {
            RetailIMFoodItem.RetailData data = item.data;
            StringBuffer stringBuffer = new StringBuffer("");
            if (data != null) {
                stringBuffer.append(data.name);
                stringBuffer.append("\n");
                stringBuffer.append(data.url);
                imMessages.add(IMKitMessageUtils.createTextMessage(stringBuffer.toString()));
            }
        }
        return imMessages;
    }

    @WorkerThread
    private List<IMMessage> buildGeneralMessages(final String json) throws UnsupportedEncodingException {
        Object[] args = {json};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "25e4d629ec0583f069019b88306e0a2b",
                4611686018427387904L)) {
            return (List<IMMessage>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "25e4d629ec0583f069019b88306e0a2b");
        }
        List<IMMessage> textMsg = new ArrayList<IMMessage>();
        List<RetailIMFoodItem> temp = JsonUtils2.fromJsonList(json, RetailIMFoodItem.class);
        for (RetailIMFoodItem item : temp) {
            textMsg.add(IMKitMessageUtils.createGeneralMessage(JsonUtils2.toJson10(item).getBytes("UTF-8"), 0));
        }
        return textMsg;
    }

    @Override
    public int getPluginIcon() {
        return Paladin.trace(R.drawable.retail_im_panel_recommend_product_plugin_icon);
    }

    @Override
    @NonNull
    public CharSequence getPluginName() {
        return DEFAULT_PLUGIN_NAME;
    }

    /**
     * Source-only int constants for the style argument of sendMessages: FOOD builds general
     * messages carrying item JSON, LINK builds name-and-URL text.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int FOOD = 1;
        int LINK = 2;
    }
}
