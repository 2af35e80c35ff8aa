/*
 * Provides the screen for editing one product video: a video player, an editable video name, a row
 * for picking bound products, a delete item in the menu, and a save button. The activity is the
 * view half of an MVP pair, and getPresenterFactory supplies a new VideoModifyPresenter. The
 * BindProductContract.View2 methods let that presenter fill and toggle the widgets, and the
 * presenter reads the bound products back through getBindProductTag. Clicks, the delete item and
 * activity results are passed on to the presenter. Two pieces of state are shared: the
 * bound-product list is stored as the tag of mBindLayout, and the name lives in mVideoName, which
 * getVideoTitle and isParamsValid read. Most methods open with a PatchProxy guard, and
 * ButterKnife.bind must run before anything touches the bound fields.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.BindProductContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.presenter.VideoModifyPresenter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.widget.RetailVideoView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;

public class VideoModifyActivity extends RetailMVPActivity<VideoModifyPresenter> implements BindProductContract.View2 {

    /**
     * Static hook passed to each PatchProxy guard in this class's own methods; the inner listener
     * classes declare their own fields with the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // view
    @BindView(R.id.video_view)
    public RetailVideoView mVideoView;
    @BindView(R.id.bind_product_tv)
    public TextView mBindProductTV;
    @BindView(R.id.product_titles_cell_view)
    public TextView mProductTitles;
    @BindView(R.id.bind_product_cell_layout)
    public View mBindLayout;
    @BindView(R.id.bind_product_tip_layout)
    public View mTipView;
    /**
     * Divider shown and hidden together with mBindLayout by bindProductEnable.
     */
    @BindView(R.id.divline_view_first)
    public View mProductDivLineView;
    @BindView(R.id.video_tip_info)
    public TextView mTipText;
    @BindView(R.id.video_name)
    public EditText mVideoName;
    @BindView(R.id.save_btn)
    public Button mSaveBtn;

    static {
        // Static initializer, so this Paladin call runs once, when the class is loaded.
        Paladin.record(-5740682794886008066L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Guard pattern used by most methods here: when PatchProxy.isSupport reports a replacement
        // for this method, accessDispatch runs it and the return skips the body below; methods
        // with a result cast and return what accessDispatch gives instead.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "38d8f6d209407c1499b54fb87bd06893",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "38d8f6d209407c1499b54fb87bd06893");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Binding must come after super and before initViews, because initViews dereferences
        // mBindLayout and mSaveBtn and would throw NullPointerException if they were still
        // unbound.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "f67e57ef5e0bf45c7a3542c5b982b4fc",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "f67e57ef5e0bf45c7a3542c5b982b4fc");
        }
        // Inflates the menu that holds video_delete_item, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.retail_product_video_modify_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "0ac24e47d97d48d730f381a02386e6b8",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "0ac24e47d97d48d730f381a02386e6b8");
        }
        // The delete item applies the presenter's own guard inline, using VideoModifyPresenter's
        // hook; otherwise it shows the presenter's dialog, and a null dialog makes the tap do
        // nothing. Either way, returning true marks the item as consumed so it is not passed to
        // super.
        if (item.getItemId() == R.id.video_delete_item) {
            VideoModifyPresenter presenter = getPresenter();
            if (PatchProxy.isSupport(new Object[0], presenter, VideoModifyPresenter.changeQuickRedirect, false, "d83defda440f2d88e769af597f792d08",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], presenter, VideoModifyPresenter.changeQuickRedirect, false, "d83defda440f2d88e769af597f792d08");
            } else if (presenter.dialog != null) {
                presenter.dialog.show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccf5838d2878e9358c311669f2dd5af6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccf5838d2878e9358c311669f2dd5af6");
            return;
        }
        // Wires both click listeners once. requestFocus asks for initial focus on the bind row
        // rather than the name field.
        setTitle(R.string.retail_product_video_modify_title);
        mBindLayout.setOnClickListener(new BindProductClickListener());
        mBindLayout.requestFocus();
        mSaveBtn.setOnClickListener(new SaveClickListener());
    }

    @Override
    public void showTipView(boolean showTip, String tipText) {
        if (PatchProxy.isSupport(new Object[]{(byte) (showTip ? 1 : 0), tipText}, this, changeQuickRedirect, false, "9637fc79492357024ed05fbda7feb989",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (showTip ? 1 : 0), tipText}, this, changeQuickRedirect, false, "9637fc79492357024ed05fbda7feb989");
            return;
        }
        // The text is replaced even when the tip is hidden, so a later showTipView(true, ...) call
        // must pass the text it wants shown.
        mTipView.setVisibility(showTip ? View.VISIBLE : View.GONE);
        mTipText.setText(tipText);
    }

    @Override
    public String getNetTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae1965f09f8cf50dabaf0c4a719375fc",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae1965f09f8cf50dabaf0c4a719375fc");
        }
        return getNetWorkTag();
    }

    @Override
    public Context getPageContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8144a4739b5c71e1a1740e954a74464f",
                4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8144a4739b5c71e1a1740e954a74464f");
        }
        return getContext();
    }

    @Override
    public Intent getPageIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "153765bcd4fca054d77e33663a2c2caf",
                4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "153765bcd4fca054d77e33663a2c2caf");
        }
        return getIntent();
    }

    @Override
    public void updateVideoView(String videoUrl, String videoFrameUrl) {
        if (PatchProxy.isSupport(new Object[]{videoUrl, videoFrameUrl}, this, changeQuickRedirect, false, "a72aeea8325080504f41d87e9f3130a6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{videoUrl, videoFrameUrl}, this, changeQuickRedirect, false, "a72aeea8325080504f41d87e9f3130a6");
            return;
        }
        // Both URLs go straight to RetailVideoView; the third argument is always false from this
        // screen.
        mVideoView.setVideo(videoUrl, videoFrameUrl, false);
    }

    @Override
    public void updateVideoViewClickable(boolean clickable) {
        if (PatchProxy.isSupport(new Object[]{(byte) (clickable ? 1 : 0)}, this, changeQuickRedirect, false, "bb1f075f97cd0cb031f64d9d714aec84",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (clickable ? 1 : 0)}, this, changeQuickRedirect, false, "bb1f075f97cd0cb031f64d9d714aec84");
            return;
        }
        // The flag is inverted: clickable true means setNeedBlockEvent(false), and clickable false
        // makes the player block events.
        mVideoView.setNeedBlockEvent(!clickable);
    }

    @Override
    public void updateBindProductView(String bindProduct, String productTitle, ArrayList<WmProductSpuVo> wmProductSpuVos) {
        if (PatchProxy.isSupport(new Object[]{bindProduct, productTitle, wmProductSpuVos}, this, changeQuickRedirect, false, "3e2f2a8822da1c92c5c544459fef26a7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bindProduct, productTitle, wmProductSpuVos}, this, changeQuickRedirect, false, "3e2f2a8822da1c92c5c544459fef26a7");
            return;
        }
        // The list is kept as the view tag, which is the only place this activity stores it;
        // getBindProductTag returns it later, for example when the bind row opens the
        // related-product route.
        mBindProductTV.setText(bindProduct);
        mBindLayout.setTag(wmProductSpuVos);
        mProductTitles.setText(productTitle);
        // Visibility of the titles row depends on bindProduct, not productTitle. For example,
        // bindProduct "2" shows the row even if productTitle is empty, while a null or ""
        // bindProduct hides it.
        if (!TextUtils.isEmpty(bindProduct)) {
            mProductTitles.setVisibility(View.VISIBLE);
        } else {
            mProductTitles.setVisibility(View.GONE);
        }
    }

    @Override
    public ArrayList<WmProductSpuVo> getBindProductTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5575ab2bd0185e9272c697ff253be4e",
                4611686018427387904L)) {
            return (ArrayList<WmProductSpuVo>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5575ab2bd0185e9272c697ff253be4e");
        }
        // Unchecked cast: any non-null tag on mBindLayout must be an ArrayList<WmProductSpuVo> or
        // this throws ClassCastException. Before the first updateBindProductView call, the tag is
        // null and null is returned.
        return mBindLayout.getTag() == null ? null : (ArrayList<WmProductSpuVo>) mBindLayout.getTag();
    }

    @Override
    public void updateVideoName(String videoName) {
        if (PatchProxy.isSupport(new Object[]{videoName}, this, changeQuickRedirect, false, "63c3a6904e66e761b2b90f4f03beb9e0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{videoName}, this, changeQuickRedirect, false, "63c3a6904e66e761b2b90f4f03beb9e0");
            return;
        }
        // Overwrites whatever the user typed; isParamsValid and getVideoTitle read this same
        // field.
        mVideoName.setText(videoName);
    }

    @Override
    public void bindProductEnable(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{(byte) (enable ? 1 : 0)}, this, changeQuickRedirect, false, "542d6e9bebece0841229deefee943ff0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (enable ? 1 : 0)}, this, changeQuickRedirect, false, "542d6e9bebece0841229deefee943ff0");
            return;
        }
        // The bind row and its divider always take the same visibility, so the divider never shows
        // without the row.
        mBindLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
        mProductDivLineView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void modifyVideoNameEnable(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{(byte) (enable ? 1 : 0)}, this, changeQuickRedirect, false, "97510cdc9935851099782cfeedbbbb59",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (enable ? 1 : 0)}, this, changeQuickRedirect, false, "97510cdc9935851099782cfeedbbbb59");
            return;
        }
        // A disabled name field still keeps and returns its text, so getVideoTitle and
        // isParamsValid work the same either way.
        mVideoName.setEnabled(enable);
    }

    @Override
    public void saveButtonEnable(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{(byte) (enable ? 1 : 0)}, this, changeQuickRedirect, false, "e66adab03b345253fcf36014af7fdcf3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (enable ? 1 : 0)}, this, changeQuickRedirect, false, "e66adab03b345253fcf36014af7fdcf3");
            return;
        }
        // Enabled state and background color change together: true uses
        // retail_product_video_button_bg, and false uses the disable color.
        mSaveBtn.setEnabled(enable);
        mSaveBtn.setBackgroundColor(getResources().getColor(enable ? R.color.retail_product_video_button_bg
                : R.color.retail_product_video_modify_button_color_disable));
    }

    @Override
    public void finishPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36d944c19d3626015e14112d794b2ee0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36d944c19d3626015e14112d794b2ee0");
        } else {
            // The else branch is the same guard written without a return.
            finish();
        }
    }

    @Override
    public void finishPageWithResult(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "b7638c0117259ef5932582b087a06baf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "b7638c0117259ef5932582b087a06baf");
            return;
        }

        // Chooses where to go after a save, based on the intent that started this screen. If it
        // carries a non-empty "flutter_video_modify_key" extra, the screen just finishes. A
        // missing intent or an empty extra opens the video manager route instead, and this code
        // does not finish the activity on that path.
        Intent videoModifyIntent = getPageIntent();
        if (videoModifyIntent != null && !TextUtils.isEmpty(videoModifyIntent.getStringExtra("flutter_video_modify_key"))) {
            finish();
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/food/video/videoManagerActivity")
                    .start(this);
        }
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb1d9f1f65a0000ba93b7a06133e6f23",
                4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb1d9f1f65a0000ba93b7a06133e6f23");
        }
        return Paladin.trace(R.layout.retail_product_video_modify_layout);
    }

    @Override
    public String getVideoTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f4ee52f228f72c568bcafc6de663136",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f4ee52f228f72c568bcafc6de663136");
        }
        CharSequence text = mVideoName.getText();
        // Never returns null: null or empty text gives "", and anything else is copied to a
        // String.
        return TextUtils.isEmpty(text) ? "" : text.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "0c81c52471888c4cf1875c3a37d0b99f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "0c81c52471888c4cf1875c3a37d0b99f");
            return;
        }

        // The PrivacyAspect calls bracket all result handling, with super and the presenter
        // running in between. The presenter receives every result, including request code 3002
        // from the bind-product click, and is skipped if it is null.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (getPresenter() != null) {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public PresenterProvider2<VideoModifyPresenter> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fc8c9c810cec3f9d964eae118a3b2fe",
                4611686018427387904L)) {
            return (PresenterProvider2<VideoModifyPresenter>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fc8c9c810cec3f9d964eae118a3b2fe");
        }
        // The anonymous provider builds a new VideoModifyPresenter on each getPresenter call and
        // keeps no reference of its own.
        return new PresenterProvider2<VideoModifyPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final VideoModifyPresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94bc4b788bba1302957f2d0222df41cc",
                        4611686018427387904L)) {
                    return (VideoModifyPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94bc4b788bba1302957f2d0222df41cc");
                }
                return new VideoModifyPresenter();
            }
        };
    }

    public boolean isParamsValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37e4dead8a2734248c5e232e13a927ce",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37e4dead8a2734248c5e232e13a927ce");
        }
        // The name must be non-empty. TextUtils.isEmpty checks only for null or zero length, so "
        // " counts as valid. An unbound field returns false.
        if (mVideoName != null) {
            return !TextUtils.isEmpty(mVideoName.getText());
        }
        return false;
    }

    @Override
    public boolean isNewTheme() {
        // Unconditional; this screen always answers true.
        return true;
    }

    /**
     * Opens the related-product picker for the current video and passes it the products already
     * bound.
     */
    private final class BindProductClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View v) {
            // Runs only when a presenter exists and that presenter holds both a productVideo and a
            // view; otherwise the click does nothing. The presenter's guard is applied inline on
            // its hook, as in the delete item.
            if (getPresenter() != null) {
                VideoModifyPresenter presenter = getPresenter();
                if (PatchProxy.isSupport(new Object[]{v}, presenter, VideoModifyPresenter.changeQuickRedirect, false, "df4dbe5213fcff1ffcd6f86b40e12979",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, presenter, VideoModifyPresenter.changeQuickRedirect, false, "df4dbe5213fcff1ffcd6f86b40e12979");
                } else if (presenter.productVideo != null && presenter.view != null) {
                    // open the related-product page with the current binding, expecting a result
                    ArrayList<WmProductSpuVo> bindProductTag = presenter.view.getBindProductTag();
                    // Starts the route for a result with request code 3002, from the clicked
                    // view's context. The result comes back through onActivityResult to the
                    // presenter. The extras carry the video id and the list currently stored in
                    // the bind row's tag.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                            "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_video_relate_food&flap_entry=RetailVideoRelateFoodPage&moduleName=reco_sc_e_flutter")
                            .putExtra("key_video_id", presenter.productVideo.videoId)
                            .putExtra("key_related_product_list", bindProductTag)
                            .putExtra("key_related_product_list", new Gson().toJson(bindProductTag))
                            .startForResult(v.getContext(), 3002);
                }
            }
        }
    }

    /**
     * Checks the name before saving: only a non-empty name reaches the presenter's onSaveClick.
     */
    private final class SaveClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View v) {
            if (isParamsValid()) {
                // The null check means a missing presenter ignores the tap silently, with no
                // toast.
                if (getPresenter() != null) {
                    getPresenter().onSaveClick(v);
                }
            } else {
                // Shown when the name is empty; nothing is saved and the screen stays open.
                ToastUtils2.showToastRes(R.string.retail_product_video_modify_name_not_null);
            }
        }
    }
}
