/*
 * Turns a network-level Throwable into a localized tip and reports it as consumed. handleError
 * picks one of three message strings by the kind of failure and wraps the text in an ApiException
 * for the inherited ErrorCallback. It shows the tip itself when there is no callback or the
 * callback returns true.
 */
package com.meituan.passport.handler.exception;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.exception.HttpException;

public final class NetworkErrorHandler extends BaseExceptionHandler {

	public static ChangeQuickRedirect changeQuickRedirect;
	static {
		Paladin.record(7793260589321587706L);
	}

	private NetworkErrorHandler(ErrorCallback callback) {
		super(callback);
		if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "36764c2f0dc41b4b164a2d4984294fc4", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "36764c2f0dc41b4b164a2d4984294fc4");
		}
	}

	public NetworkErrorHandler(Fragment fragment, ErrorCallback callback) {
		super(fragment, callback);
	}

	public NetworkErrorHandler(FragmentActivity activity, ErrorCallback callback) {
		super(activity, callback);
	}

	@Override
	public final Throwable handleError(Throwable ex) {
		FragmentActivity activity = getActivity();
		// Without a host activity no string can be loaded, so the error is passed back unchanged.
		if (activity == null || ex == null) {
			return ex;
		}
		logError(getClass(), ex);
		// An HttpException with code 10 gets the traffic-limit text before the clock check runs;
		// anything that is neither falls back to the generic IO text.
		String text = ex instanceof HttpException && ((HttpException)ex).code() == 10
				? activity.getString(R.string.passport_login_tips_traffic_limit)
				: Utils.isClockError(ex)
						? activity.getString(R.string.passport_login_tips_system_clock_error)
						: activity.getString(R.string.passport_tips_io_error);
		// Both paths return null, so the error counts as handled whether or not the tip is shown.
		if (errorCallback == null || errorCallback.failed(new ApiException(text, ex, 0, ""), false)) {
			showTip(text);
			return null;
		}
		return null;
	}

}
