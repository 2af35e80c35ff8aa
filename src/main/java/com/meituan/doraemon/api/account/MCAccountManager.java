/*
 * Wraps an AbstractAccountProvider and keeps its login flag and user id in atomics, so isLogin and
 * getUserId read a cache instead of the provider. The constructor lets a provider that implements
 * IBindAccountEvent call back into it, schedules a first refresh with update, and registers a
 * receiver for "app:login" and "app:logout" whose actions handleAction maps to onLogin and
 * onLogout. onLogin refreshes the cache from the provider and onLogout clears it, both through
 * tasks given to MCThreadUtil.execute. Token, account type, user info, login, logout and merchant
 * info go straight to the provider without caching.
 */
package com.meituan.doraemon.api.account;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.event.ActionFilter;
import com.meituan.doraemon.api.event.IMCEventHandle;
import com.meituan.doraemon.api.event.MCEmitEvent;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.merchant.IGetMerchantInfoCallback;
import com.meituan.doraemon.api.router.MCEventRouter;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MCAccountManager implements IAccountEvent, IAccountProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created and registered in the constructor; no code here unregisters it.
     */
    private MCEmitEvent emitEvent;
    /**
     * Written only inside tasks passed to MCThreadUtil.execute; it starts false until the first
     * update task runs.
     */
    private AtomicBoolean isLogin;
    private AbstractAccountProvider provider;
    /**
     * Null until the first update task runs, the provider's id after each update, and the empty
     * string after onLogout, so null and "" stand for different states.
     */
    private AtomicReference<String> userId;

    static {
        b.a("b6df316173f63d072318a5797e163e7b");
    }

    public MCAccountManager(AbstractAccountProvider provider) {
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "1ae5f9ddf69b3894230fa3a87f6766e1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "1ae5f9ddf69b3894230fa3a87f6766e1");
            return;
        }
        this.userId = new AtomicReference<>();
        this.isLogin = new AtomicBoolean(false);
        this.provider = provider;
        // Hands this manager, as an IAccountEvent, to providers that implement IBindAccountEvent,
        // so such a provider holds a reference through which it can reach onLogin and onLogout
        // directly as well as through broadcast events.
        if (this.provider instanceof IBindAccountEvent) {
            ((IBindAccountEvent) this.provider).bindAccountEvent(this);
        }
        // This call only schedules the refresh, so right after construction isLogin may still be
        // false and getUserId null until the task has run.
        update();
        // Receiver with a fresh virtual id from MCEventRouter; every action it processes is
        // forwarded to handleAction.
        this.emitEvent = new MCEmitEvent(null, MCEventRouter.getInstance().generateVirtualId(), new IMCEventHandle() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void process(String action, Map<String, Object> map) {
                if (PatchProxy.isSupport(new Object[]{action, map}, this, changeQuickRedirect, false, "28b04770783ba430b8538d5201da6970", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{action, map}, this, changeQuickRedirect, false, "28b04770783ba430b8538d5201da6970");
                    return;
                }
                MCAccountManager.this.handleAction(action, map);
            }
        }, new ActionFilter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<String> getActions() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f22920f9a7e42d172cd7e3a178ff9965", 4611686018427387904L)) {
                    return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f22920f9a7e42d172cd7e3a178ff9965");
                }
                // Only these two actions are listed; filter below returns true for every action,
                // so this list is the only narrowing done here.
                return Arrays.asList(new String[]{"app:login", "app:logout"});
            }

            @Override
            public boolean filter(String action) {
                return true;
            }
        });
        // Registration happens after every field is assigned, so an event handled straight away
        // already finds the provider and both atomics set.
        this.emitEvent.registerReceiver();
    }

    private void handleAction(String action, Map<String, Object> map) {
        int actionIndex = -1;
        if (PatchProxy.isSupport(new Object[]{action, map}, this, changeQuickRedirect, false, "18df5e5d7dac05027b7024cf7043492c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action, map}, this, changeQuickRedirect, false, "18df5e5d7dac05027b7024cf7043492c");
            return;
        }
        // hashCode picks a case and equals confirms it: "app:login" gives index 0 and onLogin, and
        // "app:logout" gives 1 and onLogout. Any other string, including one whose hash collides
        // but fails equals, keeps -1 and is ignored; a null action throws NullPointerException at
        // hashCode.
        switch (action.hashCode()) {
            case -1693871869:
                if (action.equals("app:logout")) {
                    actionIndex = 1;
                    break;
                }
                break;
            case 776642768:
                if (action.equals("app:login")) {
                    actionIndex = 0;
                    break;
                }
                break;
        }
        switch (actionIndex) {
            case 0:
                onLogin();
                return;
            case 1:
                onLogout();
                return;
            default:
                return;
        }
    }

    @Override
    public final String getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79947064e096f62f0eee4eebe2f7543d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79947064e096f62f0eee4eebe2f7543d");
        }
        // Returns the cached id rather than asking the provider, so the value lags until a pending
        // update or logout task has run.
        return this.userId.get();
    }

    private void setUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9eca6afd6eec7dda4506c03ae3f579be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9eca6afd6eec7dda4506c03ae3f579be");
            return;
        }
        // Called only from the update task, after the login flag is set.
        this.userId.set(this.provider.getUserId());
    }

    @Override
    public final String getLoginToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66a0939382f385aa6bd057d7d7a0bd22", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66a0939382f385aa6bd057d7d7a0bd22");
        }
        // Read live from the provider on every call, unlike the cached flag and id, so after
        // onLogout this can still return whatever token the provider holds.
        return this.provider.getLoginToken();
    }

    @Override
    public final String accountType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2c1c10c0eda1b88f0afcd71c13392f7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2c1c10c0eda1b88f0afcd71c13392f7");
        }
        return this.provider.accountType();
    }

    @Override
    public final boolean isLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb4ac9bb89ca9fc9101dbda26c4c50e4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb4ac9bb89ca9fc9101dbda26c4c50e4")).booleanValue();
        }
        // Cached flag: after onLogout it reads false even if the provider still reports a login,
        // until a later update re-reads it.
        return this.isLogin.get();
    }

    @Override
    public final void getUserInfo(@NonNull IGetUserInfoCallback getUserInfoCallback) {
        if (PatchProxy.isSupport(new Object[]{getUserInfoCallback}, this, changeQuickRedirect, false, "54c290bf468a6e30a4bcaeb51eb4c625", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{getUserInfoCallback}, this, changeQuickRedirect, false, "54c290bf468a6e30a4bcaeb51eb4c625");
            return;
        }
        this.provider.getUserInfo(getUserInfoCallback);
    }

    @Override
    public final void logout(@NonNull int source, ILogoutCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(source), callback}, this, changeQuickRedirect, false, "2924466d52b6bc5765d32322d035dd50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(source), callback}, this, changeQuickRedirect, false, "2924466d52b6bc5765d32322d035dd50");
            return;
        }
        // Leaves the cache alone; the cache changes only when onLogout runs, either from an
        // app:logout event or from a bound provider.
        this.provider.logout(source, callback);
    }

    @Override
    public final void login(@NonNull ILoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "8a6632139e92b71945ba27ede1f5d2ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "8a6632139e92b71945ba27ede1f5d2ef");
            return;
        }
        // Likewise, the cache is refreshed only when onLogin runs, not when this call returns.
        this.provider.login(callback);
    }

    @Override
    public final void onLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89d95b6f94c668c07a0cac81d67194c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89d95b6f94c668c07a0cac81d67194c1");
            return;
        }
        // Re-reads login state from the provider instead of setting it to true, so a login event
        // the provider does not confirm leaves the flag false.
        update();
        MCLog.logan("onLogin");
    }

    @Override
    public final void onLogout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e645fcb985ed3aebb8e8418c1287a01f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e645fcb985ed3aebb8e8418c1287a01f");
            return;
        }
        // Clears the cache in a queued task, so isLogin may still read true briefly after onLogout
        // returns; its order against a pending update task depends on MCThreadUtil.execute.
        MCThreadUtil.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab92f9de32fa1c14414586e7011dda0f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab92f9de32fa1c14414586e7011dda0f");
                    return;
                }
                MCAccountManager.this.isLogin.set(false);
                MCAccountManager.this.userId.set("");
            }
        });
        MCLog.logan("onLogout");
    }

    public final void getMerchantInfo(@NonNull IGetMerchantInfoCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "ec00a80369b7cd2536f32171c261fff1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "ec00a80369b7cd2536f32171c261fff1");
            return;
        }
        this.provider.getMerchantInfo(callback);
    }

    public final void update() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1bf078d1e6fc968b00cc98307abf166", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1bf078d1e6fc968b00cc98307abf166");
        } else {
            // Both provider reads run inside the task rather than in update itself; the flag is
            // set before the id, so a reader between the two sets can see the new flag with the
            // old id.
            MCThreadUtil.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33c755d6c6902c9eb1d2df8cd8036ff6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33c755d6c6902c9eb1d2df8cd8036ff6");
                        return;
                    }
                    MCAccountManager.this.isLogin.set(MCAccountManager.this.provider.isLogin());
                    MCAccountManager.this.setUserId();
                }
            });
        }
    }
}
