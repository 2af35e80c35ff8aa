/*
 * Lets the user edit the bulletin held in PoiInfo and send the new text to the server. onCreate
 * binds the layout and registers with EventBus, and the first onStart copies the bulletin cached
 * by PersistenceManager into the text field. Tapping the finish menu item runs changeBulletin,
 * which trims the text, shows a progress label and calls PoiApi.updateBulletin with a
 * PoiInfoListener. The screen hides progress and closes only when a BulletinChangedEvent reaches
 * onEventMainThread, and onDestroy unregisters from EventBus. The constructor and each method
 * first ask PatchProxy whether a patch covers them and, if so, run the dispatched version instead
 * of the body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PoiApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.PoiInfoListener;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.common.PoiLabelHelper;

/**
 * 修改公告Activity
 */
public class EditBulletinActivity extends BaseTitleBackActivity {
    /**
     * Static hook passed to every PatchProxy.isSupport call in this class, so this one value
     * governs dispatch for all its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by ButterKnife.inject in onCreate through the generated injector; it is null before
     * that call.
     */
    @InjectView(R.id.et_edit_bulletin)
    public EditText mInputBulletin;

    /**
     * Plain instance state, not saved to the Bundle, so a recreated activity starts at false and
     * loads the stored bulletin again.
     */
    private boolean mBulletinLoaded;

    public EditBulletinActivity() {
        // With no patch reported the constructor does nothing beyond the superclass constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bab53d8d8bc484ae8476d205dd340c50", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bab53d8d8bc484ae8476d205dd340c50", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch covers onCreate it runs instead, and the return skips the setup below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "935b55605102c24f8506af6b9f440cb9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "935b55605102c24f8506af6b9f440cb9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bulletin);
        // Must follow setContentView so the et_edit_bulletin view exists for the required lookup.
        ButterKnife.inject(this);
        // Lets onEventMainThread receive BulletinChangedEvent; paired with unregister in onDestroy
        // so a destroyed activity gets no more events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57f82fd35331a694fa0196199027c485", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57f82fd35331a694fa0196199027c485", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on the first start only, so returning to this screen keeps typed text.
        if (!mBulletinLoaded) {
            mBulletinLoaded = true;
            init();
        }
    }

    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5df1d70b905fba0c9f992ef780def79d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5df1d70b905fba0c9f992ef780def79d", new Class[0], Void.TYPE);
            return;
        }
        // A missing PoiInfo or an empty bulletin leaves the EditText untouched.
        PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
        if (poiInfo != null) {
            String bulletin = poiInfo.bulletin;
            if (!TextUtils.isEmpty(bulletin)) {
                mInputBulletin.setText(bulletin);
                // Puts the cursor after the last character, e.g. a 12-character bulletin places it
                // at index 12, so typing appends.
                mInputBulletin.setSelection(bulletin.length());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "49bea59794b32e5dc14d3976887d12b7", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "49bea59794b32e5dc14d3976887d12b7", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // The inflated menu supplies the item id that onOptionsItemSelected checks; returning true
        // lets the menu show.
        getMenuInflater().inflate(R.menu.edit_bulletin, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "a1526e080cb1f5ee6b05ba5e8f95fb38", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "a1526e080cb1f5ee6b05ba5e8f95fb38", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Only the finish action is consumed here; any other id falls through to the superclass.
        if (menuItem.getItemId() == R.id.action_finish_edit_bulletin) {
            changeBulletin();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void changeBulletin() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddc65b081bbbf79c63a35ba61b50213f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddc65b081bbbf79c63a35ba61b50213f", new Class[0], Void.TYPE);
            return;
        }
        CharSequence text = mInputBulletin.getText();
        // Null text becomes an empty string, and trim drops surrounding whitespace, so "  Open 9-5
        // " is sent as "Open 9-5" and all-blank input is sent as "". It is final so the anonymous
        // map below can capture it.
        final String trim = text == null ? "" : text.toString().trim();
        // The progress label stays up until onEventMainThread hides it; its text is built by
        // PoiLabelHelper from the bulletin-change string resource.
        showProgress(PoiLabelHelper.getFormattedLabel(this, R.string.message_poi_info_change_poi_bulletin, 1));
        String netWorkTag = getNetWorkTag();
        // Anonymous HashMap subclass whose instance initializer puts the single "bulletin" entry;
        // as an inner class it also holds a reference to this activity.
        HashMap<String, String> params = new HashMap<String, String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            {
                put("bulletin", trim);
            }
        };
        // Mirrors the patch hook of the static PoiApi update method: if PoiApi reports a patch,
        // the dispatched call receives the tag, this activity and the params; otherwise
        // updateBulletin is called directly.
        if (PatchProxy.isSupport(new Object[]{netWorkTag, this, params}, null, PoiApi.changeQuickRedirect, true, "c094a2a95d2d7fe40e221885dbaf4c2b", 4611686018427387904L, new Class[]{String.class, Context.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, this, params}, null, PoiApi.changeQuickRedirect, true, "c094a2a95d2d7fe40e221885dbaf4c2b", new Class[]{String.class, Context.class, HashMap.class}, Void.TYPE);
        } else if (this != null) {
            // PoiInfoListener gets this activity as its context; the screen stays open after the
            // call until a BulletinChangedEvent arrives.
            PoiApi.updateBulletin(params, netWorkTag, new PoiInfoListener(this));
        }
    }

    /**
     * The onEventMainThread name makes EventBus deliver this on the main thread, so the UI calls
     * below run there.
     */
    public void onEventMainThread(BulletinChangedEvent bulletinChangedEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bulletinChangedEvent}, this, changeQuickRedirect, false, "0666a79bbe73e606697e35ce1ca61dca", 4611686018427387904L, new Class[]{BulletinChangedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bulletinChangedEvent}, this, changeQuickRedirect, false, "0666a79bbe73e606697e35ce1ca61dca", new Class[]{BulletinChangedEvent.class}, Void.TYPE);
            return;
        }
        hideProgress();
        // Closes the screen only after the progress label is dismissed.
        finish();
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b43edffe18f78ad63b29e12c2e41d826", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b43edffe18f78ad63b29e12c2e41d826", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Without this unregister EventBus would keep a reference to the finished activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
