package com.meituan.android.yoda.callbacks;

import com.meituan.android.yoda.interfaces.CountryCodeListener;

import java.util.Collection;

/** An activity whose pages want the country code the user picks: they register while shown. */
public interface MessengerProvider {

    void addMessenger(CountryCodeListener listener);

    void removeMessenger(CountryCodeListener listener);

    Collection<CountryCodeListener> getMessengers();
}
