/*
 * Connects the chat session's input panel to the session screen. It sizes the panel from a saved
 * height. On each panel operation it either sends the typed text or scrolls the message list to
 * its last item, and when the plugin panel opens on a channel that offers it, it first shows a
 * quick picture-send window. The base controller reports heights through the callback; they are
 * saved to shared preferences and read back in the constructor, so a new controller starts at the
 * last height. The constructor registers application-wide activity lifecycle callbacks, and
 * onDestroy unregisters them.
 */
package com.sankuai.xm.ui.sendpanel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.sankuai.xm.base.ElephantSharedPreference;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.chatkit.panel.InputPanel;
import com.sankuai.xm.chatkit.panel.controller.AdjustHeightPanelSwitchController;
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.imui.common.view.SoftMonitorLayout;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.sendpanel.plugins.PluginsManager;
import com.sankuai.xm.ui.session.SessionActivity;
import com.sankuai.xm.ui.session.SessionFragment;
import com.sankuai.xm.ui.util.IMKitMessageUtils;

import java.util.List;

public class IMPanelSwitchController extends AdjustHeightPanelSwitchController implements Application.ActivityLifecycleCallbacks, AdjustHeightPanelSwitchController.Callback {
    private static final String TAG = "DxPanelSwitchController";
    private static final String INPUT_HEIGHT = "input_height";
    /**
     * Pixel value of 210 dp, used as the minimum height, the default height and the fallback input
     * height; it is computed per instance because the conversion depends on the context's display
     * density.
     */
    private int DEFAULT_HEIGHT;
    private SessionActivity mActivity;
    private PictureQuickSendManager mPictureQuickSendManager;
    /**
     * Channel used to look up which plugin types this session offers.
     */
    private short channel = 0;

    /**
     * The saved input height is read once, here; with nothing saved, the input height equals
     * DEFAULT_HEIGHT. Registering on the application keeps this controller referenced by the
     * application until onDestroy unregisters it.
     */
    public IMPanelSwitchController(short channel, SessionActivity activity, SoftMonitorLayout rootView) {
        super(activity);
        this.mActivity = activity;
        this.channel = channel;
        DEFAULT_HEIGHT = UiUtils.dp2px(getContext(), 210f);
        mPictureQuickSendManager = new PictureQuickSendManager(activity);
        bindSoftMonitorLayout(rootView);
        setMinHeight(DEFAULT_HEIGHT);
        setDefaultHeight(DEFAULT_HEIGHT);
        setInputHeight(getInputHeight());
        setCallback(this);
        ((Application)mActivity.getApplicationContext()).registerActivityLifecycleCallbacks(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((Application)mActivity.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onGetInputHeiht(AdjustHeightPanelSwitchController controller, int height) {
        saveInputHeight(height);
    }

    @Override
    public void onPanelStateChanged(AdjustHeightPanelSwitchController controller, InputPanel.State newState) {

    }

    @Override
    public void onPanelOperationTrigger(AdjustHeightPanelSwitchController controller, InputPanel.Operation type) {
        // Every listed case except SEND ends by scrolling the list to its last item. OPEN_PLUGINS
        // first offers the quick picture window when the channel supports it. Operations not
        // listed do nothing.
        switch (type) {
            case SEND:
                sendMessage();
                break;
            case OPEN_SMILEYS:
            case CLOSE_SMILEYS:
            case SWITCH_VOICE:
                setMessageListScrollBottom();
                break;
            case OPEN_PLUGINS:
                if (supportQuickSendPicture()) {
                    mPictureQuickSendManager.showWindowIfNeed(getSendPanel());
                }
                setMessageListScrollBottom();
                break;
            case FOCUS_EDIT:
            case SWITCH_TEXT:
            case CLOSE_PLUGINS:
                setMessageListScrollBottom();
                break;
        }
    }

    private int getInputHeight() {
        // Returns DEFAULT_HEIGHT when no height has been saved yet.
        return ElephantSharedPreference.getInstance().getInt(INPUT_HEIGHT, DEFAULT_HEIGHT);
    }

    private void saveInputHeight(int height) {
        ElephantSharedPreference.getInstance().edit().putInt(INPUT_HEIGHT, height).apply();
    }

    private void sendMessage() {
        InputPanel.EditView editView = getSendPanel().getInputPanel().getEditView();
        String message = editView.getText().toString();
        // All whitespace is stripped only for this check; for example, "  \n" becomes "", so it
        // counts as empty, a toast is shown and the field is cleared. Otherwise the text is sent
        // unchanged, with its spaces kept.
        if (TextUtils.isEmpty(message.replaceAll("\\s", ""))) {
            ToastUtils.showToast(mActivity, R.string.tips_empty_message);
            editView.setText(null);
            return;
        }


        TextMessage textMessage = IMKitMessageUtils.createTextMessage(message);
        // The draft is cleared only when the fragment is found and its sendMessage returns 0. A
        // missing fragment or any other result leaves the text in the field.
        SessionFragment sessionFragment = (SessionFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.list);
        if (sessionFragment != null && sessionFragment.sendMessage(textMessage, false) == 0) {
            editView.setText(null);
        }
    }

    private void setMessageListScrollBottom() {
        if (mActivity != null) {
            SessionFragment sessionFragment = mActivity.getSessionFragment();
            if (sessionFragment != null) {
                sessionFragment.setListViewSelectionLast();
            }

        }
    }

    private boolean supportQuickSendPicture() {
        // Returns false when the manager has no type list for this channel.
        boolean supportQuickSendPicture = false;
        List<Integer> types = PluginsManager.getInstance().getPluginTypes(this.channel);
        // plugin type 5 enables quick picture sending
        if (types != null && types.contains(5)) {
            supportQuickSendPicture = true;
        }
        return supportQuickSendPicture;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Callbacks arrive for every activity in the application; only a resume of this session
        // activity rechecks the quick-send state.
        if (mActivity == activity) {
            mPictureQuickSendManager.checkState();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
