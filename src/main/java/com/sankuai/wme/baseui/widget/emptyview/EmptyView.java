/*
 * Shows a placeholder for an empty list: an optional image, a main and a secondary line of text, a
 * refresh button, and a separate network-error layout. The constructor inflates the layout once
 * and caches its child views, and every setter then writes straight into them. As an
 * EmptyRecyclerView callback it swaps visibility with the list whenever emptiness changes. When
 * the network-error page is enabled, each switch to VISIBLE checks connectivity and shows either
 * the error layout or the normal content.
 */
package com.sankuai.wme.baseui.widget.emptyview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.AppLogger;

public class EmptyView extends FrameLayout implements EmptyRecyclerView.EmptyCallback {
    public static final String TAG = "EmptyView";
    public ConstraintLayout layoutEmpty;
    public TextView emptyText;
    public TextView emptySubText;
    public ImageView emptyImg;
    public Button refreshButton;
    public View commonLayout;
    /**
     * Optional listener that onEmptyChanged notifies before swapping visibilities; while it is
     * null nothing is forwarded.
     */
    public EmptyRecyclerView.EmptyCallback emptyCallback;
    /**
     * While false, setVisibility leaves the network-error and common layouts as the layout file
     * defines them.
     */
    public boolean networkErrorEnabled = false;
    public View networkErrorLayout;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutResID is called from the constructor, so an overriding subclass runs before its
        // own field initializers. The inflated layout must contain every id looked up below, or
        // the matching field stays null.
        LayoutInflater.from(context).inflate(getLayoutResID(), this);
        layoutEmpty = (ConstraintLayout) findViewById(R.id.layout_empty);
        emptyText = (TextView) findViewById(R.id.text_empty);
        emptySubText = (TextView) findViewById(R.id.text_empty_sub);
        emptyImg = (ImageView) findViewById(R.id.img_empty);
        refreshButton = (Button) findViewById(R.id.refresh_button);
        commonLayout = findViewById(R.id.common_layout);
        networkErrorLayout = findViewById(R.id.network_error_page);
    }

    public int getLayoutResID() {
        return Paladin.trace(R.layout.empty_view_new);
    }

    @Override
    public void setBackgroundColor(int color) {
        getEmptyLayout().setBackgroundColor(color);
    }

    public ViewGroup getEmptyLayout() {
        return layoutEmpty;
    }

    public void setEmptyText(String text) {
        // Null or empty text hides the label instead of leaving a blank line; otherwise the label
        // is shown with the new text.
        if (!TextUtils.isEmpty(text)) {
            emptyText.setVisibility(VISIBLE);
            emptyText.setText(text);
        } else {
            emptyText.setVisibility(GONE);
        }
    }

    public void setSubEmptyText(String text) {
        if (!TextUtils.isEmpty(text)) {
            emptySubText.setVisibility(VISIBLE);
            emptySubText.setText(text);
        } else {
            emptySubText.setVisibility(GONE);
        }
    }

    public void setEmptyTextImage(int imageResId, String text) {
        // An id of -1 means no image, so the image view is hidden. The text always goes through
        // setEmptyText, which hides the label when the text is empty.
        if (imageResId != -1) {
            setEmptyText(text);
            emptyImg.setVisibility(VISIBLE);
            emptyImg.setImageResource(imageResId);
        } else {
            this.setEmptyText(text);
            emptyImg.setVisibility(GONE);
        }
    }

    /**
     * Unlike the String overload, this one always makes the label visible, even for empty text.
     */
    public void setEmptyTextImage(int imageResId, SpannableStringBuilder text) {
        if (imageResId != -1) {
            emptyImg.setVisibility(VISIBLE);
            emptyImg.setImageResource(imageResId);
        } else {
            emptyImg.setVisibility(GONE);
        }
        emptyText.setVisibility(VISIBLE);
        emptyText.setText(text);
    }

    public void setRefreshListener(OnClickListener listener) {
        // A null listener is ignored, so it cannot clear a listener that was set earlier.
        if (listener != null) {
            refreshButton.setOnClickListener(listener);
        }
    }

    public void setEnableNetworkErrorPage(boolean enabled) {
        networkErrorEnabled = enabled;
        // 重置显示一次状态，网络错误监听
        setVisibility(this.getVisibility());
    }

    @Override
    public void setVisibility(int visibility) {
        // The parent call comes first. The two inner layouts are switched only when the feature is
        // on and the view becomes VISIBLE: connected gives the common layout VISIBLE and the error
        // layout GONE, and disconnected gives the reverse. Hiding the view leaves both layouts as
        // they were.
        super.setVisibility(visibility);
        if (networkErrorEnabled && visibility == View.VISIBLE) {
            boolean networkConnected = isNetworkConnected(getContext());
            networkErrorLayout.setVisibility(networkConnected ? View.GONE : View.VISIBLE);
            commonLayout.setVisibility(networkConnected ? View.VISIBLE : View.GONE);
        }
    }

    private static boolean isNetworkConnected(Context context) {
        // Asks the system ConnectivityManager, through the application context, for the active
        // network. Any exception thrown along the way is logged and counted as not connected, so
        // the error layout is shown.
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo.isConnected();
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            return false;
        }
    }

    @Override
    public final void onEmptyChanged(EmptyRecyclerView recyclerView, boolean isEmpty) {
        if (emptyCallback != null) {
            emptyCallback.onEmptyChanged(recyclerView, isEmpty);
        }
        if (isEmpty) {
            EmptyView.this.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        } else {
            EmptyView.this.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }

    }

    public void setEmptyCallback(EmptyRecyclerView.EmptyCallback emptyCallback) {
        // Replaces any earlier callback; passing null stops the forwarding.
        this.emptyCallback = emptyCallback;
    }
}
