package com.sankuai.xm.imui.common.panel.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sankuai.xm.imui.common.panel.SendPanel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A button of the send panel (photo, camera, quick reply, ...): an icon that opens and closes the
 * plugin when clicked, a corner mark drawn over it, and events sent to its listeners. Subclasses
 * give the icon and name and act in {@link #onOpen()} and {@link #onClose()}.
 */
public class Plugin extends FrameLayout implements IPlugin {

    /** Dispatched when the plugin's icon is clicked, before it opens or closes. */
    private static final int EVENT_CLICK = 0x10000;

    private final List<EventListener> mEventListeners = new CopyOnWriteArrayList<>();
    private ImageView mIconView;
    private ImageView mCornerMarkView;
    private int mCornerMark;
    private boolean mPluginClickClosable = true;
    private boolean mIconCreated;
    private boolean mOpened;

    public Plugin(Context context) {
        this(context, null);
    }

    public Plugin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Plugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dispatchEvent(EVENT_CLICK, null)) {
                    return;
                }
                if (mOpened && isPluginClickClosable()) {
                    close();
                } else if (!mOpened) {
                    open();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        createIconViewIfNeeded();
    }

    private void createIconViewIfNeeded() {
        if (mIconCreated) {
            return;
        }
        mIconCreated = true;
        onInit();
        onCreateIconView(LayoutInflater.from(getContext()), this);
        updateCornerMarkView();
    }

    /**
     * Runs once, when the plugin is first attached, before its icon is made.
     */
    public void onInit() {
    }

    /**
     * The name shown under the icon.
     */
    public CharSequence getPluginName() {
        return null;
    }

    /**
     * The icon's drawable; 0 when {@link #onCreateIconView} makes the icon itself.
     */
    public int getPluginIcon() {
        return 0;
    }

    /**
     * Puts the icon into parent (this plugin); by default an image of {@link #getPluginIcon()}.
     */
    public View onCreateIconView(LayoutInflater inflater, ViewGroup parent) {
        ImageView icon = new ImageView(getContext());
        if (getPluginIcon() != 0) {
            icon.setImageResource(getPluginIcon());
        }
        CharSequence name = getPluginName();
        if (name != null) {
            icon.setContentDescription(name);
        }
        parent.addView(icon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setIconView(icon);
        return icon;
    }

    /**
     * The view the panel shows while the plugin is open; null for none.
     */
    public View onCreateOptionView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    public void onOpen() {
    }

    public void onClose() {
    }

    /**
     * The result of an activity the plugin started with {@link #startActivityForResult}.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Whether the plugin is opened when the panel is shown.
     */
    public boolean isDefaultFocused() {
        return false;
    }

    /**
     * Whether a click on the icon of the open plugin closes it.
     */
    public boolean isPluginClickClosable() {
        return mPluginClickClosable;
    }

    public void setPluginClickClosable(boolean closable) {
        mPluginClickClosable = closable;
    }

    public void setIconView(ImageView iconView) {
        mIconView = iconView;
    }

    /**
     * Shows the level of the icon's level-list drawable (for instance 1 while open).
     */
    public void updateIconViewImageLevel(int level) {
        if (mIconView != null) {
            mIconView.setImageLevel(level);
        }
    }

    public void open() {
        if (mOpened) {
            return;
        }
        mOpened = true;
        onOpen();
    }

    public void close() {
        if (!mOpened) {
            return;
        }
        mOpened = false;
        onClose();
    }

    /**
     * Opens the plugin unless it is open.
     */
    public void showPluginIfNeeded() {
        createIconViewIfNeeded();
        open();
    }

    /**
     * The drawable drawn over the icon's corner (for instance a "new" badge); 0 for none.
     */
    public int getCornerMark() {
        return mCornerMark;
    }

    public void setCornerMark(int drawableRes) {
        if (mCornerMark == drawableRes) {
            return;
        }
        mCornerMark = drawableRes;
        updateCornerMarkView();
    }

    private void updateCornerMarkView() {
        if (mCornerMark == 0) {
            if (mCornerMarkView != null) {
                mCornerMarkView.setVisibility(GONE);
            }
            return;
        }
        if (mCornerMarkView == null) {
            mCornerMarkView = new ImageView(getContext());
            addView(mCornerMarkView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        mCornerMarkView.setImageResource(mCornerMark);
        mCornerMarkView.setVisibility(VISIBLE);
        mCornerMarkView.bringToFront();
    }

    public void addEventListener(EventListener listener) {
        if (listener != null && !mEventListeners.contains(listener)) {
            mEventListeners.add(listener);
        }
    }

    /**
     * Sends the event to the listeners until one consumes it; true when one did.
     */
    public boolean dispatchEvent(int event, Object data) {
        for (EventListener listener : mEventListeners) {
            if (listener.onEvent(this, event, data)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The send panel the plugin is shown in, or null.
     */
    public SendPanel getSendPanel() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof SendPanel)) {
            parent = parent.getParent();
        }
        return (SendPanel) parent;
    }

    /**
     * The activity the plugin is shown in, or null.
     */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Starts the activity from the plugin's activity; its result is handed to
     * {@link #onActivityResult} by the screen.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
