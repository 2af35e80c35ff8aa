package com.meituan.android.privacy.interfaces;

import android.telecom.PhoneAccountHandle;

import java.util.List;

/**
 * The telecom service for one caller: phone accounts, voicemail and line numbers, and the call
 * state. Each answer needs the phone state permission.
 */
public interface PrivacyTelecomManager {

    PhoneAccountHandle getDefaultOutgoingPhoneAccount(String uriScheme);

    PhoneAccountHandle getUserSelectedOutgoingPhoneAccount();

    List<PhoneAccountHandle> getCallCapablePhoneAccounts();

    List<PhoneAccountHandle> getSelfManagedPhoneAccounts();

    boolean isVoiceMailNumber(PhoneAccountHandle accountHandle, String number);

    String getVoiceMailNumber(PhoneAccountHandle accountHandle);

    String getLine1Number(PhoneAccountHandle accountHandle);

    boolean isInCall();

    boolean isInManagedCall();

    boolean isTtySupported();

    void showInCallScreen(boolean showDialpad);
}
