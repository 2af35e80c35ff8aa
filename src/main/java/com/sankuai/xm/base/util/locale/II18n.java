/*
 * Contract for a pluggable internationalization service looked up through ServiceManager;
 * I18nContextWrapper.wrap delegates to wrapContext whenever an implementation is present.
 */
package com.sankuai.xm.base.util.locale;

import android.content.Context;
import android.support.annotation.StringRes;

import com.sankuai.xm.base.service.IIntegrable;

import java.util.Locale;

public interface II18n extends IIntegrable {

    void init(Context context);

    Locale getLocale();

    void setLocale(Locale locale);

    Context wrapContext(Context context);

    CharSequence getText(@StringRes int resId);

    CharSequence getText(CharSequence resId);

    String getDateFormat(long dateTime);

    String globalPhoneNumberRegex();

    boolean isRTL();
}
