/*
 * Runs exposure passes on the main thread. A message carrying the list view triggers a sweep of
 * the stored position range, and each position that passes shouldExpose is added to the exposed
 * set.
 */
package com.sankuai.meituan.retail.common.control.expose;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public abstract class ExposeDispatcher extends ExposeBase {

    public static final long EXPOSE_DELAY_MS = 500L;

    public int firstPosition = -1;
    public int lastPosition = -1;

    public static final int MSG_EXPOSE = 0x01;

    // 在主线程上处理曝光消息
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            // The default handling runs first; the sweep then uses the view stored in the message.
            super.dispatchMessage(msg);
            if (msg.what == MSG_EXPOSE) {
                exposeRange((View) msg.obj);
            }
        }
    };

    public final void setRange(int firstPosition, int lastPosition) {
        this.firstPosition = firstPosition;
        this.lastPosition = lastPosition;
    }

    /**
     * Removing pending messages first merges a burst of calls into one pass. The pass runs later
     * on the main loop and uses the range set at that time, not at the time of this call.
     */
    public final void exposeNow(View rootView) {
        handler.removeMessages(MSG_EXPOSE);
        Message msg = Message.obtain();
        msg.obj = rootView;
        msg.what = MSG_EXPOSE;
        handler.sendMessage(msg);
    }

    private void postExpose(View rootView) {
        handler.removeMessages(MSG_EXPOSE);
        Message msg = Message.obtain();
        msg.obj = rootView;
        msg.what = MSG_EXPOSE;
        handler.sendMessageDelayed(msg, EXPOSE_DELAY_MS);
    }

    private void exposeRange(View rootView) {
        // Skips the initial -1 range and inverted ranges. For range 3..7 with 4 already exposed,
        // positions 3, 5, 6 and 7 are tested.
        if (firstPosition < 0 || firstPosition > lastPosition) {
            return;
        }
        // 逐个曝光可见范围内尚未曝光的位置
        for (int position = firstPosition; position <= lastPosition; position++) {
            if (!exposedPositions.contains(position) && shouldExpose(rootView, position)) {
                exposedPositions.add(position);
            }
        }
    }

}
