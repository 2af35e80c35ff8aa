/*
 * Shows a title bar and hosts a PickRecentChatFragment that lets the user choose recent chats.
 * onCreate reads the right-button image, selection limit and message id from the launching Intent,
 * sets up the title bar and adds the fragment only when the fragment manager does not already hold
 * one. A positive image resource adds a right image button whose click is forwarded to the
 * listener that ListenerManager holds for this activity's channel.
 */
package com.sankuai.xm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.action.actionInterface.RightImgClickListener;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.ui.rosterlist.PickRecentChatFragment;
import com.sankuai.xm.ui.titlebar.NNormalTitleBar;

public class PickRecentChatActivity extends BaseActivity {
    public static final String LIMIT_COUNT = "limit";
    public static final String MSG_UUID = "msgUuid";
    public static final String RIGHT_IMG_RES = "right_img_res";
    public static final String TAG = "PickRecentChatActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Selection limit passed to the fragment; defaults to 1 when the Intent lacks the extra.
     */
    private int limit;
    /**
     * Channel used to look up the right-image click listener; nothing shown here changes it from
     * 0.
     */
    private short mChannelID;
    private String msgUuid;
    private PickRecentChatFragment pickRecentChatFragment;
    private int rightImgRes;
    private NNormalTitleBar titleBar;
    private CharSequence title;

    public PickRecentChatActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "133d3f24334d9000954ff84d40fc6f62", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "133d3f24334d9000954ff84d40fc6f62", new Class[0], Void.TYPE);
            return;
        }
        // Defaults used when there is no Intent; a rightImgRes of -1 keeps the right image button
        // hidden.
        this.title = "选择最近联系人";
        this.rightImgRes = -1;
        this.limit = 1;
        this.mChannelID = 0;
    }

    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "8dc36be567d6014ecde0f50fe7377e3d", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "8dc36be567d6014ecde0f50fe7377e3d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.pick_roster_activity_layout);
        this.titleBar = new NNormalTitleBar(this, (ViewGroup) findViewById(R.id.fragment_toolbar));
        Intent intent = getIntent();
        if (intent != null) {
            // A missing right_img_res extra gives 0, which, like the constructor's -1, fails the
            // positive check in initTitleBar and leaves the button hidden.
            this.rightImgRes = intent.getIntExtra("right_img_res", 0);
            this.limit = intent.getIntExtra("limit", 1);
            this.msgUuid = intent.getStringExtra(MSG_UUID);
        }
        initTitleBar();
        // On recreation the fragment manager may already hold the fragment, which is then reused;
        // only a new fragment receives setParams and is added, so no second copy is stacked in the
        // container.
        this.pickRecentChatFragment = (PickRecentChatFragment) getSupportFragmentManager().findFragmentById(R.id.pick_roster);
        if (this.pickRecentChatFragment == null) {
            this.pickRecentChatFragment = new PickRecentChatFragment();
            this.pickRecentChatFragment.setParams(this.limit, this.msgUuid);
            getSupportFragmentManager().beginTransaction().add(R.id.pick_roster, this.pickRecentChatFragment).commit();
        }
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f89806f3f545dff5141af7d35113316", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f89806f3f545dff5141af7d35113316", new Class[0], Void.TYPE);
            return;
        }
        // Only a positive resource id shows and wires the image button; the title is set in either
        // case.
        if (this.rightImgRes > 0) {
            this.titleBar.showRightImageButton2();
            this.titleBar.setRightImageButton2Resource(this.rightImgRes);
            this.titleBar.setRightImageButton2Listener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4f86300f55d1cb6cacff385ffa5a2ed6", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4f86300f55d1cb6cacff385ffa5a2ed6", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The listener is looked up at click time rather than cached, so one
                    // registered after the activity opens is still used; when none is registered
                    // the click does nothing.
                    RightImgClickListener rightImgClickListener = ListenerManager.getInstance().getRightImgClickListener(PickRecentChatActivity.this.mChannelID);
                    if (rightImgClickListener != null) {
                        rightImgClickListener.onClick(PickRecentChatActivity.this, "PickRecentChatActivity");
                    }
                }
            });
        }
        this.titleBar.setTitle(this.title);
    }

    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5819e2332464ec8617ff334634cb3bf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5819e2332464ec8617ff334634cb3bf", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
    }

    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "955af2f0d7e12c94453c40a876e07371", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "955af2f0d7e12c94453c40a876e07371", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
    }

    /**
     * Overrides the activity title to also update the custom title bar; titleBar is assigned only
     * in onCreate, so calling this earlier would fail on a null titleBar.
     */
    public void setTitle(CharSequence charSequence) {
        if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "f6ed16e9774340ff8064b27e86f24f3a", 6917529027641081856L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "f6ed16e9774340ff8064b27e86f24f3a", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        this.title = charSequence;
        this.titleBar.setTitle(charSequence);
    }
}
