/*
 * Builds an IM chat title bar with three right-side buttons: history orders, later-deal, and
 * block/unblock. createView inflates the layout into the root, and initView binds the buttons and
 * sets their visibility from the shop type and a switch. The block button starts hidden and
 * appears only after checkUserBlackList gets a non-null status. From then on, updateBlockButton
 * sets its label and a listener carrying that state. Clicking it opens either a block page or a
 * confirm dialog that calls unblockUser.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.RooDialog;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.theme.Theme;

public class PubTitleBarAdapter extends DefaultTitleBarAdapter {

    /**
     * These are the parameter keys of the later-deal route built in PubTitleBarAdapter$2.
     * REQUEST_CODE equals the request code that route is started with.
     */
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_CHAT_ID = "key_chat_id";
    public static final String KEY_USER_UID = "key_user_uid";
    public static final String KEY_SOURCE = "key_source";
    public static final int REQUEST_CODE = 150;

    /**
     * The first trio is the later-deal button, the second the history-order button and the third
     * the block button. All are null until initView runs.
     */
    public ImageView mRightImage;
    public TextView mRightText;
    public LinearLayout mRightContainer;
    public ImageView mRightImage2;
    public TextView mRightText2;
    public LinearLayout mRightContainer2;
    public ImageView blockImage;
    public TextView  blockText;
    public LinearLayout blockContainer;

    /**
     * Passed to the history-order route and the later-deal parameters. It is read at click time
     * and is null until setUserId assigns it.
     */
    public String mUserId;

    static {
        Paladin.record(-1641579025229879778L);
    }

    public PubTitleBarAdapter() {
    }

    // Accessors used by the listener and callback classes of this adapter.
    public static String getUserId(PubTitleBarAdapter adapter) {
        return adapter.mUserId;
    }

    public static void updateBlockButton(PubTitleBarAdapter adapter, boolean isBlocked) {
        adapter.updateBlockButton(isBlocked);
    }

    public static LinearLayout getBlockContainer(PubTitleBarAdapter adapter) {
        return adapter.blockContainer;
    }

    public static void handleBlockAction(PubTitleBarAdapter adapter, boolean isBlocked) {
        adapter.handleBlockAction(isBlocked);
    }

    public static void unblockUser(PubTitleBarAdapter adapter) {
        adapter.unblockUser();
    }

    @Override
    public View createView(Context context, ViewGroup root) {
        if (context == null || root == null) {
            return null;
        }
        // With attachToRoot set to true, inflate returns root itself, so initView searches the
        // whole root.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_im_pub_title_bar_layout), root, true);
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // A ViewStub replaces itself when inflated, so initView can run only once per inflated
        // layout.
        View titleBarRight = ((ViewStub) view.findViewById(R.id.retail_im_pub_title_bar_right_layout)).inflate();
        mRightContainer = (LinearLayout) titleBarRight.findViewById(R.id.btn_right_customize_container);
        mRightContainer2 = (LinearLayout) titleBarRight.findViewById(R.id.btn_right_customize_container2);
        mRightText = (TextView) titleBarRight.findViewById(R.id.btn_right_customize_text);
        mRightText2 = (TextView) titleBarRight.findViewById(R.id.btn_right_customize_text2);
        mRightImage = (ImageView) titleBarRight.findViewById(R.id.btn_right_customize_image);
        mRightImage2 = (ImageView) titleBarRight.findViewById(R.id.btn_right_customize_image2);
        blockContainer = (LinearLayout) titleBarRight.findViewById(R.id.btn_right_customize_container3);
        blockImage = (ImageView) titleBarRight.findViewById(R.id.btn_right_customize_image3);
        blockText = (TextView) titleBarRight.findViewById(R.id.btn_right_customize_text3);
        setupRightButtons(view.getContext());
    }

    /**
     * Health B2C shops get neither button. Other shops get history orders, plus later-deal while
     * switch_retail_im_later_deal_degree is off; it defaults to false, so later-deal is shown.
     */
    private void setupRightButtons(Context context) {

        //健康和保健产品 暂不支持历史订单功能
        if (!RestaurantManager.getRetailPoiInfo().isHealthB2CPoi()) {
            mRightImage2.setImageResource(Paladin.trace(R.drawable.retail_im_title_bar_order_icon));
            mRightText2.setText(R.string.retail_im_title_bar_order_hint);
            mRightContainer2.setOnClickListener(new PubTitleBarAdapter$1(this, context));
            mRightContainer2.setVisibility(View.VISIBLE);

            if (!SwitchConfig.getSwitch("switch_retail_im_later_deal_degree", false)) {
                mRightImage.setImageResource(Paladin.trace(R.drawable.retail_im_title_bar_later_deal_icon));
                mRightText.setText(R.string.retail_im_title_bar_later_deal_hint);
                mRightContainer.setOnClickListener(new PubTitleBarAdapter$2(this, context));

                mRightContainer.setVisibility(View.VISIBLE);
            } else {
                mRightContainer.setVisibility(View.GONE);
            }

        } else {
            mRightContainer2.setVisibility(View.GONE);
            mRightContainer.setVisibility(View.GONE);
        }
        // The block button is hidden here for every shop type; only a successful status check
        // shows it.
        blockContainer.setVisibility(View.GONE);
    }

    /**
     * 检查用户黑名单状态
     */
    private void checkBlackStatus() {
        // The blocked party is the session's sub chat id and the operator is the IM client's own
        // uid. unblockUser sends the same pair.
        long sessionId = SessionCenter.getInstance().getSessionId().getSubChatId();
        long uid = IMClient.getInstance().getUid();
        WMNetwork.request(WMNetwork.getService(IMService.class).checkUserBlack(sessionId,uid),
                new PubTitleBarAdapter$3(this),"checkUserBlack");
    }

    /**
     * Call this only after initView, since the response handler touches blockContainer.
     */
    public final void checkUserBlackList() {
        checkBlackStatus();
    }

    /**
     * 更新屏蔽按钮UI
     * @param isBlocked true-已屏蔽，false-未屏蔽
     */
    private void updateBlockButton(boolean isBlocked) {
        // Only the label and the captured state differ between the two states. Each call replaces
        // the listener, so a click acts on the latest state.
        blockContainer.setVisibility(View.VISIBLE);
        blockText.setText(isBlocked ? "取消屏蔽" : "屏蔽");
        blockText.setTextColor(0xFF222222);
        blockImage.setImageResource(Paladin.trace(R.drawable.retail_im_block_enable));
        blockContainer.setOnClickListener(new PubTitleBarAdapter$4(this, isBlocked));
    }

    /**
     * 处理屏蔽/取消屏蔽操作
     */
    private void handleBlockAction(boolean isBlocked) {
        User currentUser = AccountManager2.getInstance().getCurrentUser();
        String acctId = currentUser == null ? "" : currentUser.getAcct_id();
        // The click is logged before either branch runs, with type 0 for unblocking and 1 for
        // blocking. acct_Id is empty when there is no current user.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_taom4bpc", "b_ixvoza_online_e_6rtfs86p_mc")
                .addParam("acct_Id", acctId)
                .addParam("type", isBlocked ? 0 : 1)
                .sendClick();
        if (isBlocked) {
            //取消屏蔽用户
            RooDialog.Builder builder = new RooDialog.Builder(mActivity);
            builder.setTitle("确定取消屏蔽该顾客消息");
            builder.setMessage("取消屏蔽后，可回复与该顾客的正常沟通");
            // The positive button, labelled 取消, only dismisses the dialog. The negative button,
            // labelled 确定, also sends the unblock request.
            builder.setPositiveButton("取消", new PubTitleBarAdapter$5(this));

            builder.setNegativeButton("确定", new PubTitleBarAdapter$6(this));

            builder.create().show();
        } else {
            // This branch routes to a page with the operator uid and the blocked uid, and it
            // leaves the button label unchanged.
            String blockedUid = String.valueOf(SessionCenter.getInstance().getSessionId().getSubChatId());
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                    "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_im_rights_center&flap_entry=RightsDetailDialog&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                    .putExtra("operator_uid", String.valueOf(IMClient.getInstance().getUid()))
                    .putExtra("blocked_user_uid", blockedUid)
                    .start(mActivity);
        }
    }

    /**
     * 执行取消屏蔽用户的逻辑
     */
    private void unblockUser() {
        long sessionId = SessionCenter.getInstance().getSessionId().getSubChatId();
        long uid = IMClient.getInstance().getUid();

        WMNetwork.request(WMNetwork.getService(IMService.class).removeUserBlack(sessionId, uid),
                new PubTitleBarAdapter$7(this),"removeUserBlack");
    }

    private void setUserId(String uid) {
        mUserId = uid;
    }

    private ImageView getRightImage() {
        return mRightImage;
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // The color is set on the theme before super runs, so the theme that super receives
        // already carries it.
        theme.setTitleBarTextColor(TextResources.getColor4(R.color.retail_product_base_color_222222));
        super.onThemeChanged(theme);
    }
}
