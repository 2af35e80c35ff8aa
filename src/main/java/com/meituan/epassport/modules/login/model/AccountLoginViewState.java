package com.meituan.epassport.modules.login.model;

/**
 * Which inputs and hints the account login page keeps when it is shown again: the tenant input,
 * the password, the warning hint and the waimai hint. Built with Builder; what is not set is false.
 */
public class AccountLoginViewState {

    private final boolean keepTenantInput;
    private final boolean keepPassword;
    private final boolean keepWarnHint;
    private final boolean keepWaimaiHint;

    private AccountLoginViewState(Builder builder) {
        this.keepTenantInput = builder.keepTenantInput;
        this.keepPassword = builder.keepPassword;
        this.keepWarnHint = builder.keepWarnHint;
        this.keepWaimaiHint = builder.keepWaimaiHint;
    }

    public boolean isKeepTenantInput() {
        return keepTenantInput;
    }

    public boolean isKeepPassword() {
        return keepPassword;
    }

    public boolean isKeepWarnHint() {
        return keepWarnHint;
    }

    public boolean isKeepWaimaiHint() {
        return keepWaimaiHint;
    }

    public static class Builder {
        private boolean keepTenantInput;
        private boolean keepPassword;
        private boolean keepWarnHint;
        private boolean keepWaimaiHint;

        public Builder keepTenantInput(boolean keepTenantInput) {
            this.keepTenantInput = keepTenantInput;
            return this;
        }

        public Builder keepPassword(boolean keepPassword) {
            this.keepPassword = keepPassword;
            return this;
        }

        public Builder keepWarnHint(boolean keepWarnHint) {
            this.keepWarnHint = keepWarnHint;
            return this;
        }

        public Builder keepWaimaiHint(boolean keepWaimaiHint) {
            this.keepWaimaiHint = keepWaimaiHint;
            return this;
        }

        public AccountLoginViewState build() {
            return new AccountLoginViewState(this);
        }
    }
}
