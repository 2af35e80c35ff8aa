/*
 * Shows the business status held in the persisted PoiInfo and lets the user switch it, read an
 * explanation or move to editing opening hours. onCreate inflates the layout, binds views through
 * ButterKnife and registers with EventBus; onStart and every BulletinChangedEvent rerun init,
 * which rereads PoiInfo and redraws the status line, description, opening hours and action button.
 * The action button calls changePoiStatus, which picks a status code from mStatusCode and mPoiInfo
 * and sends it through PoiApi while a progress indicator is up, and its listener hides that
 * indicator. Because those two fields are set only by init, init must have run before a click.
 * Header taps are timed against a static timestamp to open a dialog leading to OpenHoursActivity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poistatus;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.wme.openhour.OpenHourParser;
import com.sankuai.wme.me.restaurant.poistatus.PoiStatusExplanationActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.openhours.OpenHoursActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PoiApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.PoiInfoListener;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import de.greenrobot.event.EventBus;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.BulletinChangedEvent;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.common.PoiLabelHelper;

/**
 * View fields are public because PoiStatusActivity$$ViewInjector assigns them directly from
 * outside the class.
 */
public class PoiStatusActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Time in milliseconds of the last header tap. Being static, it is shared by every instance
     * and outlives a recreated activity. It starts at 0, so the first tap after the process starts
     * only records the time.
     */
    private static long mClickHeader = 0;
    @InjectView(R.id.txt_poi_status_status)
    public TextView mStatus;

    @InjectView(R.id.txt_poi_status_open_time)
    public TextView mOpenTime;

    @InjectView(R.id.txt_poi_status_description)
    public TextView mDescription;

    @InjectView(R.id.btn_poi_status_change_status)
    public Button mBtnOperation;

    @InjectView(R.id.txt_poi_status_action_description)
    public TextView mOperationDescription;

    @InjectView(R.id.divider_poi_status_open_time)
    public View mDividerOpenTime;

    /**
     * Read from PersistenceManager on every init; null until init first runs, and init finishes
     * the activity if it stays null.
     */
    private PoiInfo mPoiInfo;

    /**
     * Copied from mPoiInfo.status by init. Value 1 selects the close-style button here and the
     * request code "3" in changePoiStatus; value 3 selects its own status icon.
     */
    private long mStatusCode;

    public PoiStatusActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7597341b8cee19dff50cc27ff93a5a33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7597341b8cee19dff50cc27ff93a5a33", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "459791558fa756a78c93fe101b8cb73f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "459791558fa756a78c93fe101b8cb73f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_poi_status);
        // Must follow setContentView, because inject looks every bound view up in the inflated
        // layout and fails on any that is missing.
        ButterKnife.inject(this);
        // Paired with unregister in onDestroy; without this registration onEventMainThread is
        // never delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "3e148e10c6a9b8bfdf5279fe8b02c754", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            // When diverted, the Boolean from accessDispatch is unboxed and returned in place of
            // inflating the menu.
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "3e148e10c6a9b8bfdf5279fe8b02c754", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.poi_status, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "362ad4f05beb0a5a1382a89461ac9134", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "362ad4f05beb0a5a1382a89461ac9134", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // finish() after starting OpenHoursActivity keeps this screen off the back stack beneath
        // it; any other item falls through to the base class.
        if (menuItem.getItemId() == R.id.action_change_shipping_time) {
            startActivity(new Intent(this, OpenHoursActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db32b0d4fe88317c61ecba1e1a699b1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db32b0d4fe88317c61ecba1e1a699b1a", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // init runs on every start rather than once in onCreate, so coming back from a screen that
        // did not finish this one, such as the explanation or the header dialog's target, redraws
        // from freshly read PoiInfo.
        init();
    }

    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81339aa5f5de6fee9cab4c4a3b61cfaa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81339aa5f5de6fee9cab4c4a3b61cfaa", new Class[0], Void.TYPE);
            return;
        }
        // Reads the stored PoiInfo afresh on each call; with none stored, the activity closes and
        // nothing is drawn.
        this.mPoiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
        if (this.mPoiInfo == null) {
            finish();
            return;
        }
        this.mStatusCode = this.mPoiInfo.status;
        long j = this.mPoiInfo.subStatus;
        String str = this.mPoiInfo.statusDesc;
        String str2 = this.mPoiInfo.statusDescInfo;
        // The formatted week text feeds the open-time line below; a null result leaves that line's
        // text as it was.
        String parse = OpenHourParser.formatWeekDescription(this, this.mPoiInfo.shippingTimeX);
        // Status 1 gets the red close button, the closing hint, and opening hours with their
        // divider shown. Every other code, including 3 and unknown ones, takes the else branch.
        if (this.mStatusCode == 1) {
            this.mBtnOperation.setText(getString(R.string.action_poi_status_close));
            this.mBtnOperation.setBackgroundResource(R.drawable.d_bg_btn_red_selector);
            this.mBtnOperation.setTextColor(getResources().getColorStateList(R.color.d_text_red_selector));
            this.mOperationDescription.setText(getString(R.string.message_poi_status_tips_close));
            this.mOpenTime.setVisibility(View.VISIBLE);
            this.mDividerOpenTime.setVisibility(View.VISIBLE);
            this.mBtnOperation.setClickable(true);
        } else {
            this.mBtnOperation.setText(getString(R.string.action_poi_status_open));
            // restType "1" greys the button and makes it unclickable. inject's setOnClickListener
            // had made it clickable, but this runs later, in onStart, so the false holds until a
            // later init sets it back.
            if ("1".equals(this.mPoiInfo.restType)) {
                this.mBtnOperation.setBackgroundResource(R.drawable.d_bg_btn_gary_selector);
                this.mBtnOperation.setTextColor(getResources().getColor(R.color.text_gray_light));
                this.mBtnOperation.setClickable(false);
            } else {
                this.mBtnOperation.setBackgroundResource(R.drawable.d_bg_btn_green_selector);
                this.mBtnOperation.setTextColor(getResources().getColorStateList(R.color.d_text_green_selector));
                this.mBtnOperation.setClickable(true);
            }
            this.mOperationDescription.setText(getString(R.string.message_poi_status_tips_open));
            this.mOpenTime.setVisibility(View.GONE);
            this.mDividerOpenTime.setVisibility(View.GONE);
        }
        // Icon and text colour depend on the pairs (status 1, subStatus 2), (1, 4), (1, 0) and
        // status 3 with any subStatus. These cases never overlap, so their order does not matter;
        // any other pair leaves the icon and colour as the layout or an earlier init set them.
        if (1 == this.mStatusCode && 2 == j) {
            Drawable drawable = getResources().getDrawable(R.drawable.img_jjsyd);
            // setCompoundDrawables draws only within a drawable's existing bounds, so the bounds
            // are set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.mStatus.setCompoundDrawables(drawable, null, null, null);
            this.mStatus.setTextColor(getResources().getColor(R.color.green));
        } else if (1 == this.mStatusCode && 4 == j) {
            Drawable drawable2 = getResources().getDrawable(R.drawable.img_dksyy);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            this.mStatus.setCompoundDrawables(drawable2, null, null, null);
            this.mStatus.setTextColor(getResources().getColor(R.color.text_secondary));
        } else if (3 == this.mStatusCode) {
            Drawable drawable3 = getResources().getDrawable(R.drawable.img_ytzyy);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            this.mStatus.setCompoundDrawables(drawable3, null, null, null);
            this.mStatus.setTextColor(getResources().getColor(R.color.text_red));
        } else if (1 == this.mStatusCode && 0 == j) {
            Drawable drawable4 = getResources().getDrawable(R.drawable.img_yyz);
            drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
            this.mStatus.setCompoundDrawables(drawable4, null, null, null);
            this.mStatus.setTextColor(getResources().getColor(R.color.green));
        }
        // Null strings keep whatever text the views already show, whether from the layout or an
        // earlier init.
        if (str != null) {
            this.mStatus.setText(str);
        }
        if (str2 != null) {
            this.mDescription.setText(str2);
        }
        if (parse != null) {
            // parse fills the format argument of message_poi_status_open_time.
            this.mOpenTime.setText(getString(R.string.message_poi_status_open_time, parse));
        }
    }

    @OnClick({2131690139})
    public void changePoiStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93ee22678e472f930b1864389d3866a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93ee22678e472f930b1864389d3866a4", new Class[0], Void.TYPE);
            return;
        }
        // Each callback runs the base listener's handling first and then hides the progress shown
        // below.
        PoiInfoListener poiInfoListener = new PoiInfoListener(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JsonResponse<PoiInfo> jsonResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "ad81e35e92d1979a34f742c69ffa15ca", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "ad81e35e92d1979a34f742c69ffa15ca", new Class[]{JsonResponse.class}, Void.TYPE);
                    return;
                }
                super.onSuccess(jsonResponse);
                PoiStatusActivity.this.hideProgress();
            }

            @Override
            public void onError(VolleyError volleyError) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "51962348a348f6c3c2ab68e6e4da6b93", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "51962348a348f6c3c2ab68e6e4da6b93", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                super.onError(volleyError);
                PoiStatusActivity.this.hideProgress();
            }
        };
        // The indicator goes up before the request is chosen; the listener's onSuccess or onError
        // hides it.
        showProgress(R.string.message_poi_info_change_poi_status);
        // Status 1 sends "3"; any other status sends "1" unless restType is "1", which shows a
        // toast and sends nothing. Both fields come from the last init, so a status changed
        // elsewhere since then is not seen here.
        if (this.mStatusCode == 1) {
            PoiApi.changeStatus(getNetWorkTag(), this, "3", poiInfoListener);
        } else if (this.mPoiInfo != null && "1".equals(this.mPoiInfo.restType)) {
            Toast.makeText(this, "您的店已经被置休，请联系BD!", Toast.LENGTH_SHORT).show();
        } else {
            PoiApi.changeStatus(getNetWorkTag(), this, "1", poiInfoListener);
        }
    }

    @OnClick({2131690133})
    public void showExplanation() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ebdae32dde61340ea19fe92cd57e08a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ebdae32dde61340ea19fe92cd57e08a", new Class[0], Void.TYPE);
        } else {
            // This screen is not finished, so onStart reruns init when the user returns.
            startActivity(new Intent(this, PoiStatusExplanationActivity.class));
        }
    }

    @OnClick({2131690134})
    public void clickHeader() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a587b49045e516207f44f9bb7e7c0e4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a587b49045e516207f44f9bb7e7c0e4d", new Class[0], Void.TYPE);
            return;
        }
        // A second tap within two seconds opens the status dialog.
        if (mClickHeader + 2000 > System.currentTimeMillis()) {
            // Example: taps at 10000 and 11500 ms give 10000 + 2000 > 11500, so the dialog opens;
            // a third tap at 12800 is compared with 11500 and opens it again, while one at 14000
            // does not.
            new CommonDialog.AlertDialogBuilder(this).setTitle("营业状态").setMessage(PoiLabelHelper.formatLabel("%1$s会根据您设置的营业时间自动变更营业状态，如果您希望修改当前营业状态，请修改营业时间", 1)).setPositiveButton("修改营业时间", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "29a070eac39ba4e5da27b290e0951189", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "29a070eac39ba4e5da27b290e0951189", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The positive button opens OpenHoursActivity without finishing this screen,
                    // so init redraws on return.
                    Intent intent = new Intent(PoiStatusActivity.this, OpenHoursActivity.class);
                    PoiStatusActivity.this.startActivity(intent);
                }
            }).setNegativeButton(getString(R.string.alert_cancle), null).create().show();
        }
        // Set on every tap, including one that opened the dialog, so the two-second window always
        // runs from the previous tap.
        mClickHeader = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "460f0cb66ca8ff565e0ac2c3fc474ee9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "460f0cb66ca8ff565e0ac2c3fc474ee9", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed activity and drops
        // its reference to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each BulletinChangedEvent posted while the
     * activity is registered. It hides any progress still showing, then redraws from the stored
     * PoiInfo, which finishes the activity if none is stored.
     */
    public void onEventMainThread(BulletinChangedEvent bulletinChangedEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bulletinChangedEvent}, this, changeQuickRedirect, false, "45d189d80211d73b27286c0ca0c0a7a3", 4611686018427387904L, new Class[]{BulletinChangedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bulletinChangedEvent}, this, changeQuickRedirect, false, "45d189d80211d73b27286c0ca0c0a7a3", new Class[]{BulletinChangedEvent.class}, Void.TYPE);
            return;
        }
        hideProgress();
        init();
    }
}
