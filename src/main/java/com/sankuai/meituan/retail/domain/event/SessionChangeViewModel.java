/*
 * Holds three lazily created LiveData channels, each carrying a SessionInfo that wraps a list of
 * IM session UI models. Producers and observers of one channel must go through the same getter, so
 * they share the single instance that getter stores. Every method first asks PatchProxy whether
 * the call should be forwarded to the redirect. If it should, the forwarded result is used and the
 * normal body is skipped.
 */
package com.sankuai.meituan.retail.domain.event;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;

import java.io.Serializable;
import java.util.List;

public class SessionChangeViewModel extends ViewModel {
    static {
        Paladin.record(-1459528155446193521L);
    }

    /**
     * These fields are public and stay null until the matching getter first runs, so reading them
     * directly can give null.
     */
    public MutableLiveData<SessionChangeViewModel.SessionInfo> primarySessionData;
    public MutableLiveData<SessionChangeViewModel.SessionInfo> secondarySessionData;
    public MutableLiveData<SessionChangeViewModel.SessionInfo> tertiarySessionData;
    /**
     * Patch hook that each method passes to PatchProxy.isSupport before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MutableLiveData<SessionChangeViewModel.SessionInfo> getPrimarySessionData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the call is redirected, the lazy creation below is skipped, so the field may still
        // be null afterwards.
        if (PatchProxy.isSupport(args, this, redirect, false, "082bcc3474a85aa20cc08b35de05cb71", 4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(args, this, redirect, false, "082bcc3474a85aa20cc08b35de05cb71");
        }
        // Created on first call; later calls return the same object, so values posted to it reach
        // the observers registered through this getter.
        if (this.primarySessionData == null) {
            this.primarySessionData = new MutableLiveData<>();
        }

        return this.primarySessionData;
    }

    public final MutableLiveData<SessionChangeViewModel.SessionInfo> getSecondarySessionData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d285bb419a7b9b1c0389cb92acd3c135", 4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(args, this, redirect, false, "d285bb419a7b9b1c0389cb92acd3c135");
        }
        if (this.secondarySessionData == null) {
            this.secondarySessionData = new MutableLiveData<>();
        }

        return this.secondarySessionData;
    }

    public final MutableLiveData<SessionChangeViewModel.SessionInfo> getTertiarySessionData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4af9e19520e18b77d76e2f8c18ef3d85", 4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(args, this, redirect, false, "4af9e19520e18b77d76e2f8c18ef3d85");
        }
        if (this.tertiarySessionData == null) {
            this.tertiarySessionData = new MutableLiveData<>();
        }

        return this.tertiarySessionData;
    }

    /**
     * Serializable so it can be passed where serialization is required; it carries only the
     * session list reference.
     */
    public static class SessionInfo implements Serializable {
        public List<IMSessionUIModel> sessionList;
        public static ChangeQuickRedirect changeQuickRedirect;

        public SessionInfo(List<IMSessionUIModel> sessionList) {
            Object[] args = new Object[]{sessionList};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // A redirected constructor leaves sessionList null.
            if (PatchProxy.isSupport(args, this, redirect, false, "68c32b5bbb6ff3036ebc55806fcf6a66", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "68c32b5bbb6ff3036ebc55806fcf6a66");
            } else {
                // Stores the caller's list reference as given, so later changes to that list show
                // through this object.
                this.sessionList = sessionList;
            }
        }

        public List<IMSessionUIModel> getSessionList() {
            return this.sessionList;
        }
    }
}
