/*
 * Shows one poster's detail screen: the poster id comes from the launching intent, the poster is
 * fetched from DecorateApi, and updateUI renders its image, linked-product count and product list.
 * Tapping the edit view opens a product picker with request code 1001, and onActivityResult writes
 * the picked products into mPosterItemBean, redraws, then savePoster uploads the product ids and
 * closes the screen on success. The delete menu item goes through a confirmation dialog before
 * deletePoster removes the poster and finishes. mPosterId and mPosterItemBean are the state every
 * step shares, and every method first asks PatchProxy whether a registered patch should run
 * instead of its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.poster.detail.LinkedProductAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.api.DecorateApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model.PosterItemBean;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.AlertDialog2;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.Router;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import rx.functions.Action0;

public class SpecialPosterDetailActivity extends BaseTitleBackActivity {
    /**
     * Patch hook checked at the top of every method; when PatchProxy.isSupport reports a patch for
     * that method, the call is dispatched to it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.list)
    public ImageView mPosterPic;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.btn_banma_feed_back_submit)
    public Switch mShowPosterSwitch;
    @BindView(R.id.img_more)
    public SimpleListView mFoodList;
    @BindView(R.id.Rl_food_title)
    public TextView mLinkFoodNum;
    @BindView(R.id.food_search)
    public TextView mEditLinkFood;
    /**
     * Id of the poster shown here, read once in init and sent with the fetch, delete and save
     * requests; it is 0 when the intent carries no "key_poster_id" extra.
     */
    private long mPosterId;
    /**
     * Current poster model, starting as an empty bean and replaced by the fetched data; it may
     * become null if the fetch succeeds with no data, and editLinkFood and onActivityResult then
     * do nothing.
     */
    private PosterItemBean mPosterItemBean;

    public SpecialPosterDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "737e45e8bc2ce2e167dd9bd844f44450", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "737e45e8bc2ce2e167dd9bd844f44450", new Class[0], Void.TYPE);
        } else {
            this.mPosterItemBean = new PosterItemBean();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ff6f68755811f8083d3dd2e8bd00d661", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ff6f68755811f8083d3dd2e8bd00d661", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.poster_detail_special);
        // Views must be bound before init, because init starts the fetch whose callback writes
        // into these fields through updateUI.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Reads the poster id and starts loading; closes the screen if there is no intent to read it
     * from.
     */
    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8045c0b8ad81b0cf17f44131c0c514c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8045c0b8ad81b0cf17f44131c0c514c3", new Class[0], Void.TYPE);
        } else if (getIntent() != null) {
            // A missing extra yields 0, and the fetch is still sent with that id.
            this.mPosterId = getIntent().getLongExtra("key_poster_id", 0);
            fetchPosterDetail();
        } else {
            finish();
        }
    }

    private void fetchPosterDetail() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a654f893625e1acce331495ec6028b43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a654f893625e1acce331495ec6028b43", new Class[0], Void.TYPE);
            return;
        }
        // The loading indicator is hidden in both callbacks below, so each outcome of this request
        // clears it.
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading);
        WMNetwork.request(WMNetwork.getService(DecorateApi.class).fetchPostDetail(this.mPosterId), new ResponseCallback<BaseResponse<PosterItemBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<PosterItemBean> response) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "04fa0a5a5e3044f0138b12f2566f33b3", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "04fa0a5a5e3044f0138b12f2566f33b3", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                SpecialPosterDetailActivity.this.hideProgress();
                // The bean is replaced even when data is null, so a successful but empty response
                // leaves no bean and the screen keeps its unfilled views.
                SpecialPosterDetailActivity.this.mPosterItemBean = response.data;
                if (SpecialPosterDetailActivity.this.mPosterItemBean != null) {
                    SpecialPosterDetailActivity.this.updateUI(SpecialPosterDetailActivity.this.mPosterItemBean);
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ResponseError<BaseResponse<PosterItemBean>> error) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "f64d5fe1f34441554b8fb5d67a4cc8cb", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "f64d5fe1f34441554b8fb5d67a4cc8cb", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                // Lets the base callback handle the error first, then clears the loading indicator
                // this request showed.
                super.onErrorResponse(error);
                SpecialPosterDetailActivity.this.hideProgress();
            }
        }, getNetWorkTag());
    }

    /**
     * Opens the product picker for this poster, passing the currently linked products so the
     * picker can start from them.
     */
    @OnClick({R.id.food_search})
    public void editLinkFood() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0724d0b5b94eb5e7efa5bba2c1dc966", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0724d0b5b94eb5e7efa5bba2c1dc966", new Class[0], Void.TYPE);
        } else if (this.mPosterItemBean != null) {
            // Request code 1001 is the value onActivityResult checks, so both must change
            // together.
            Router.getInstance().build("/shopDecoration/poster/selectGoods").withLong("key_poster_id", this.mPosterId).withParcelableArrayList("products", this.mPosterItemBean.product).navigateForResult(this, 1001);
        }
    }

    /**
     * Fills the image, linked-product count and product list from a bean; called after the fetch
     * and again after products are picked.
     */
    private void updateUI(PosterItemBean bean) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "f10f1f5affcca28bf958c13abe77c834", 4611686018427387904L, new Class[]{PosterItemBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "f10f1f5affcca28bf958c13abe77c834", new Class[]{PosterItemBean.class}, Void.TYPE);
        } else if (bean != null) {
            // The adapter is only replaced when there are products, so an empty or null product
            // list leaves whatever the list showed before.
            if (!(this.mFoodList == null || CollectionUtils2.isEmpty(bean.product))) {
                this.mFoodList.setAdapter(new LinkedProductAdapter(this, bean.product));
            }
            // The count comes from correlationProduct, not from the list size; onActivityResult
            // keeps them equal by setting it to products.size(), e.g. picking 3 products shows 3.
            this.mLinkFoodNum.setText(TextFormatUtils.format(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_detail_page_link_product_num, String.valueOf(bean.correlationProduct)));
            // Loads the poster picture from bean.url through the image transformation into the
            // poster view.
            ImageLoader2.create().transform(new BitmapTransformation[]{new ImageTransformation()}).load(bean.url).into(this.mPosterPic);
        }
    }

    /**
     * Inflates the detail menu and makes sure its first item is visible before the base class adds
     * its own handling.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "b863b71ed1a1fe7cc3131313f7142911", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "b863b71ed1a1fe7cc3131313f7142911", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.poster_detail, menu);
        // Guards against an empty menu so getItem(0) is never called out of range.
        if (menu.size() > 0 && menu.getItem(0) != null) {
            menu.getItem(0).setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adf8a51bf8a2e755db3739441dc47b17", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adf8a51bf8a2e755db3739441dc47b17", new Class[0], Void.TYPE);
            return;
        }
        // Reports a page view under this page's tracking id each time the screen comes to the
        // front; the same id is used for the save click event.
        OceanTracker.trackPageView(this, "c_waimai_e_nz1ynu3i");
        super.onResume();
    }

    /**
     * The delete item only opens a confirmation; the home button goes through onBackPressed;
     * anything else falls back to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "73f08ad6e4271a79895fbb970d088432", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "73f08ad6e4271a79895fbb970d088432", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        if (menu.getItemId() == com.sankuai.meituan.meituanwaimaibusiness.R.id.poster_detail_delete) {
            showDeletePosterDialog();
            return true;
        } else if (menu.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menu);
        }
    }

    /**
     * Builds a confirmation dialog whose positive button starts deletePoster; the negative button
     * passes no listener, so nothing is deleted from it.
     */
    private void showDeletePosterDialog() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d88c5336417aec2e0dab1289e1207901", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d88c5336417aec2e0dab1289e1207901", new Class[0], Void.TYPE);
        } else {
            new AlertDialog2.AlertDialogBuilder(this).setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.poster_list_delete_title).setMessage(com.sankuai.meituan.meituanwaimaibusiness.R.string.special_poster_delete_hint).setMessageGravity(1).setPositiveButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.confirm, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ce6513c4ef8acef8a29627fd1afbcb04", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ce6513c4ef8acef8a29627fd1afbcb04", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        SpecialPosterDetailActivity.this.deletePoster();
                    }
                }
            }).setNegativeButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.cancel, null).create().show();
        }
    }

    /**
     * Sends the delete request for mPosterId and closes the screen when it succeeds.
     */
    private void deletePoster() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "185fbbda56edc7dd909cdcf15744763d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "185fbbda56edc7dd909cdcf15744763d", new Class[0], Void.TYPE);
            return;
        }
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.deleting);
        // doOnTerminate runs on completion or error of the request stream, so the progress shown
        // above is hidden whichever way the request ends, and the success callback only has to
        // finish.
        WMNetwork.request(WMNetwork.getService(DecorateApi.class).deletePoster(this.mPosterId).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0488e058ba049f9726c3b0a14cedce5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0488e058ba049f9726c3b0a14cedce5e", new Class[0], Void.TYPE);
                    return;
                }
                SpecialPosterDetailActivity.this.hideProgress();
            }
        }), new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The raw BaseResponse is cast to StringResponse before the patch check, matching the
            // type the patch hook is keyed on.
            @Override
            public final void onSuccess(@NonNull BaseResponse x0) {
                Exist.b(Exist.a() ? 1 : 0);
                StringResponse stringResponse = (StringResponse) x0;
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "7dbcdd460e9ddf422d50ba739c410039", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "7dbcdd460e9ddf422d50ba739c410039", new Class[]{StringResponse.class}, Void.TYPE);
                    return;
                }
                SpecialPosterDetailActivity.this.finish();
            }

            // Has the same patch key and body as onSuccess, and nothing in this class calls it.
            private void handleSuccess(@NonNull StringResponse response) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7dbcdd460e9ddf422d50ba739c410039", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7dbcdd460e9ddf422d50ba739c410039", new Class[]{StringResponse.class}, Void.TYPE);
                    return;
                }
                SpecialPosterDetailActivity.this.finish();
            }
        }, getNetWorkTag());
    }

    /**
     * Handles the product picker result: only an OK result (-1) with data for request code 1001 is
     * used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "a495a9312405d899828c32bc7f9595d2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "a495a9312405d899828c32bc7f9595d2", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && data != null && requestCode == 1001) {
            ArrayList<WmProductSpuVo> products = data.getParcelableArrayListExtra("products");
            // An empty or missing product list is ignored, so the linked products and count stay
            // as they were and nothing is saved.
            if (this.mPosterItemBean != null && !CollectionUtils2.isEmpty(products)) {
                this.mPosterItemBean.correlationProduct = products.size();
                this.mPosterItemBean.product = products;
                updateUI(this.mPosterItemBean);
                // Saving comes after updateUI so the new count and list are on screen while the
                // request runs.
                savePoster();
            }
        }
    }

    /**
     * Uploads the poster's linked product ids together with its image url, then shows a toast and
     * closes the screen on success.
     */
    private void savePoster() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a215547ce937b4f4bd758f182dfd3558", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a215547ce937b4f4bd758f182dfd3558", new Class[0], Void.TYPE);
            return;
        }
        List<String> proList = new ArrayList<>();
        // Assumes mPosterItemBean and its product list are non-null; onActivityResult, the only
        // caller, has just set both.
        for (WmProductSpuVo vo : this.mPosterItemBean.product) {
            proList.add(String.valueOf(vo.id));
        }
        if (!CollectionUtils2.isEmpty(proList)) {
            // Joins the ids with commas and no spaces, e.g. products with ids 12 and 34 become
            // "12,34".
            String joinProList = TextUtils.join(",", proList);
            // Sends a click event under the same page id used in onResume before the request is
            // made.
            OceanTracker.createClickEvent(this, "c_waimai_e_nz1ynu3i", "b_waimai_e_39d79j67_mc").build().send();
            showProgress(TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading));
            ResponseCallback callback = new ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Repeats the onSuccess body with the same patch key; nothing in this class calls
                // it.
                private void handleSuccess(@NonNull StringResponse response) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e68bcb4c903a6cd1c0b640d77475a9e1", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e68bcb4c903a6cd1c0b640d77475a9e1", new Class[]{StringResponse.class}, Void.TYPE);
                        return;
                    }
                    SpecialPosterDetailActivity.this.hideProgress();
                    ToastUtils2.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.shop_submit_finished);
                    SpecialPosterDetailActivity.this.finish();
                }

                @Override
                public final void onSuccess(@NonNull BaseResponse x0) {
                    Exist.b(Exist.a() ? 1 : 0);
                    StringResponse stringResponse = (StringResponse) x0;
                    if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "e68bcb4c903a6cd1c0b640d77475a9e1", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "e68bcb4c903a6cd1c0b640d77475a9e1", new Class[]{StringResponse.class}, Void.TYPE);
                        return;
                    }
                    // Hides the progress shown in savePoster, confirms with a toast, and leaves
                    // the screen, so the picked products are not shown again here.
                    SpecialPosterDetailActivity.this.hideProgress();
                    ToastUtils2.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.shop_submit_finished);
                    SpecialPosterDetailActivity.this.finish();
                }

                @Override
                public final void onErrorResponse(@NonNull ResponseError error) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "b9c959f119fe17bad801911f683a1614", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "b9c959f119fe17bad801911f683a1614", new Class[]{ResponseError.class}, Void.TYPE);
                        return;
                    }
                    // On failure the screen stays open with the picked products already in the
                    // bean and on screen, although the server did not save them.
                    super.onErrorResponse(error);
                    SpecialPosterDetailActivity.this.hideProgress();
                }
            };
            // The request carries the poster id, its current image url and the joined id string,
            // and is tied to this screen's network tag.
            WMNetwork.request(WMNetwork.getService(DecorateApi.class).saveSpecialPoster(this.mPosterId, this.mPosterItemBean.url, joinProList), callback, getNetWorkTag());
        }
    }
}
