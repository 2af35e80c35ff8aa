package com.sankuai.meituan.retail.health.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.sankuai.wme.decoration.widget.ClipImageView;

/**
 * Signboard crop view of the health shop decoration screens: the shared ClipImageView, with a
 * touch listener told onTouchDown/onTouchUp as a gesture starts and ends.
 */
public class RetailClipImageView extends ClipImageView {

    public RetailClipImageView(Context context) {
        super(context);
    }

    public RetailClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RetailClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface TouchListener {
        void onTouchDown();

        void onTouchUp();
    }

    public void setTouchListener(@Nullable final TouchListener listener) {
        if (listener == null) {
            super.setTouchListener((OnTouchStateListener) null);
            return;
        }
        super.setTouchListener(new OnTouchStateListener() {
            @Override
            public void onTouchStart() {
                listener.onTouchDown();
            }

            @Override
            public void onTouchEnd() {
                listener.onTouchUp();
            }
        });
    }
}
