/*
 * Builds the on-screen view for one touch-point message, shows it, and auto-dismisses it with a
 * countdown. createView first cancels the previous timer. It then picks a page-view factory by
 * touch mode, or for mode 32 through a ServiceLoader lookup by customMode. It creates and shows
 * the view, forwards dialog dismiss and cancel to the caller's DismissCallback, and starts the
 * timer. The single countDownTimer field is shared by successive calls: each new view replaces the
 * previous timer, and a finished timer dismisses the current view through TMatrixMessageManager.
 */
package com.sankuai.waimai.touchmatrix.rebuild.factory;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;

import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.waimai.touchmatrix.BizRegistry;
import com.sankuai.waimai.touchmatrix.data.TMatrixMessage;
import com.sankuai.waimai.touchmatrix.monitor.TMatrixMonitor;
import com.sankuai.waimai.touchmatrix.rebuild.DynamicDialogNew;
import com.sankuai.waimai.touchmatrix.rebuild.TMatrixPushViewNew;
import com.sankuai.waimai.touchmatrix.rebuild.message.TMatrixMessageManager;
import com.sankuai.waimai.touchmatrix.rebuild.message.TMatrixMessageUtils;
import com.sankuai.waimai.touchmatrix.rebuild.utils.TMatrixLogger;
import com.sankuai.waimai.touchmatrix.show.ITMatrixPageViewFactory;
import com.sankuai.waimai.touchmatrix.utils.DeviceUtils;
import com.sankuai.waimai.touchmatrix.views.ITMatrixView;

import java.util.List;

/**
 * 新版ViewFactory工具类：负责实现以下职能
 * 1、根据TMatrixMessage构造出代表此触点事件的ITMatrixView
 * 2、实现该ITMatrixView的Show事件、CountDownTimer的管理
 *
 */
public final class DefaultTMatrixViewFactory {
    /**
     * onTick does nothing, so only the total duration matters; ticks just run once per second
     * until it ends.
     */
    public static final int TICK_INTERVAL_MS = 1000;
    /**
     * This is the timer of the most recently created view. It is replaced on each createView and
     * set to null by cancelTimer.
     */
    public CountDownTimer countDownTimer;

    public static DefaultTMatrixViewFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    private DefaultTMatrixViewFactory() {

    }

    /**
     * The JVM creates INSTANCE once, when this holder class is first used, which happens on the
     * first getInstance call.
     */
    private static final class InstanceHolder {
        public static final DefaultTMatrixViewFactory INSTANCE = new DefaultTMatrixViewFactory();

        public static DefaultTMatrixViewFactory getInstance() {
            return INSTANCE;
        }

    }

    /**
     * 展示事件入口：调用此方法开始展示某一条TMatrixMessage
     * @param data          本次需要进行展示的Message
     * @param condition     设置给TMatrixPushViewNew的展示条件
     * @param callback      Dialog的dismiss、cancel回调
     * @return              展示的ITMatrixView：success(非空)、failure(空)
     */
    private ITMatrixView createView(TMatrixMessage data, DynamicDialogNew.DialogCondition condition, DismissCallback callback) {
        // Stopping the old timer first keeps an earlier view's onFinish from dismissing the view
        // about to be created.
        cancelTimer();

        TMatrixMonitor.getInstance().markStage ( "create_dialog_start" );

        //根据交互模式从工厂中读取对应的处理器
        int mode = data.touchInfo.touchMode;
        ITMatrixPageViewFactory foreground = TouchModeFactoryManager.getInstance().getFactory ( mode );
        String customMode = data.touchInfo.customMode;

        // 自定义模式(32)下通过ServiceLoader查找对应的Factory
        if ( foreground==null && mode==32 && !StringUtils2.isEmpty ( customMode ) ) {
            // The first service registered under customMode is used; an empty or null list leaves
            // foreground null.
            List<ITMatrixPageViewFactory> serviceList = ServiceLoader.getServices ( ITMatrixPageViewFactory.class, customMode );
            if ( serviceList!=null && serviceList.size ()>0 ) {
                foreground = serviceList.get ( 0 );
            }
        }

        // With no factory, fetched messages are cleared and null is returned. Only mode 1 also
        // reports error 13008 and calls callback.onCancel; other modes return without notifying
        // the callback.
        if ( foreground == null ) {
            TMatrixLogger.error("TouchModeFactoryManager获取到的Factory == null 展示失败 ");
            //清理已经拉取下来的Message
            TMatrixMessageManager.getInstance ().clear ();

            if (mode == 1){
                TMatrixMonitor.getInstance ().reportError (
                        TMatrixMonitor.buildErrorInfo(data, 13008, "不在规定页面"), data);
                callback.onCancel();
                TMatrixLogger.warn ("灵犀上报  bid: b_waimai_ln1wcevo_mv , 错误信息： 浮条不在规定页面内");
            }
            return null;
        }

        ITMatrixView matrixView = foreground.createView (data);
        // Only push views get the condition. They also skip the reportShow call below, so the show
        // is presumably reported elsewhere.
        boolean isPushView = matrixView instanceof TMatrixPushViewNew;
        if (isPushView){
            ((TMatrixPushViewNew) matrixView).setCondition ( condition );
        }

        if (null != matrixView) {
            // The duration is in milliseconds. For example, a style.duration of 5000 dismisses
            // after 5 s, while a null style or a duration of -1 uses Integer.MAX_VALUE ms (about
            // 24.8 days), so in practice there is no auto-dismiss.
            this.countDownTimer = new CountDownTimer( ( (null != data.touchInfo.style) && (-1 != data.touchInfo.style.duration)) ? data.touchInfo.style.duration : Integer.MAX_VALUE , TICK_INTERVAL_MS) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    TMatrixLogger.verbose ( "DefaultTMatrixViewFactoryNew 计时结束,执行dismiss" );
                    BizRegistry.getInstance ();
                    TMatrixMessageManager.getInstance ().dismissCurrentView ();

                    // 清空已经拉取下来的Message
                    TMatrixMessageManager.getInstance ().clear ();

                    // The activity lookup may return null; the heartbeat then carries an empty
                    // page name.
                    Activity currentActivity = TMatrixMessageUtils.getActivity(data);

                    //发送心跳
                    TMatrixMonitor.getInstance ().sendHeartbeat ( 0, data.touchInfo.bizId, (currentActivity != null ? currentActivity.getClass ().getSimpleName () : "")  );
                }
            };

            matrixView.show();

            if (!isPushView){
                TMatrixMonitor.getInstance ().reportShow ( DeviceUtils.getBizId (data) ,data.getReportParams ());
            }
            // Views without a dialog get no listeners, so the callback is never told of their
            // dismiss or cancel.
            if (null != matrixView.getDialog ()) {
                matrixView.getDialog ().setOnDismissListener ( new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        TMatrixLogger.info ("DefaultTMatrixViewFactoryNew Dialog回调 onDismiss" );
                        callback.onDismiss ();
                    }
                } );
                matrixView.getDialog ().setOnCancelListener ( new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        TMatrixLogger.info ("DefaultTMatrixViewFactoryNew Dialog回调 onCancel" );
                        callback.onCancel ();
                    }
                } );
            }

            // Starting the timer after show and the listener setup means the duration counts from
            // display.
            this.countDownTimer.start();

            TMatrixMonitor.getInstance ().markStage ( "create_dialog_end" );
            TMatrixMonitor.getInstance ().uploadStageData();
        } else {
            // Here the factory returned no view, so the fetched messages are dropped and null is
            // returned to the caller.
            TMatrixMessageManager.getInstance ().clear ();
            TMatrixLogger.error ( "show msg(%s), but matrixView is null, abandon!", data.msgId );
        }
        return matrixView;
    }

    /**
     * This can be called repeatedly; it does nothing when no timer is held.
     */
    private void cancelTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
            TMatrixLogger.verbose("DefaultTMatrixViewFactoryNew 重置计时器");
        }
    }

    /**
     * Dialog回调方法接口
     */
    public interface DismissCallback {

        void onDismiss();

        void onCancel();

    }

}
