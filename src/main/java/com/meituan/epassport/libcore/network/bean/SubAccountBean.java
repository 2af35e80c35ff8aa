/*
 * Holds a sub-account response parsed by Gson. The outer bean pairs a VerifyTO with the account
 * details in BizAcctInfoTOBean, and each field is bound to its JSON key through @SerializedName.
 * The getters and setters only read and write the backing fields, with no checks or copies. Both
 * classes implement Serializable so the whole object graph can be serialized, for example into an
 * Android Bundle.
 */
package com.meituan.epassport.libcore.network.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class SubAccountBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Either field is null when its JSON key is absent, since nothing here assigns a default.
     */
    @SerializedName("verifyTO")
    private VerifyTO mVerifyTO;
    @SerializedName("bizAcctInfoTO")
    private BizAcctInfoTOBean mBizAcctInfoTO;

    static {
        PaladinResolver.register("91468067bbb5c317396ba324bedd73e4");
    }

    public VerifyTO getVerifyTO() {
        return mVerifyTO;
    }

    public void setVerifyTO(VerifyTO VerifyTO) {
        this.mVerifyTO = VerifyTO;
    }

    public BizAcctInfoTOBean getBizAcctInfoTO() {
        return mBizAcctInfoTO;
    }

    public void setBizAcctInfoTO(BizAcctInfoTOBean BizAcctInfoTO) {
        this.mBizAcctInfoTO = BizAcctInfoTO;
    }

    /**
     * Being static, it needs no SubAccountBean instance to be created. It must stay Serializable,
     * or serializing a SubAccountBean that holds one throws NotSerializableException.
     */
    public static class BizAcctInfoTOBean implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Numeric fields are primitive ints, so a missing or null JSON value leaves them at 0
         * rather than null; a 0 id therefore cannot be told apart from an absent one.
         */
        @SerializedName("id")
        private int mId;
        @SerializedName("dpID")
        private int mDpID;
        @SerializedName("login")
        private String mLogin;
        @SerializedName("name")
        private String mName;
        @SerializedName("phone")
        private String mPhone;
        @SerializedName("interCode")
        private String mInterCode;
        @SerializedName("status")
        private int mStatus;
        @SerializedName("partType")
        private int mPartType;
        @SerializedName("partKey")
        private String mPartKey;
        /**
         * Timestamps are kept as the raw strings received; no parsing or format check happens
         * here.
         */
        @SerializedName("createTime")
        private String mCreateTime;
        @SerializedName("modifyTime")
        private String mModifyTime;
        /**
         * Defaults to false when the key is missing.
         */
        @SerializedName("needChangePassword")
        private boolean mNeedChangePassword;

        /**
         * Gson writes the fields directly by reflection, so these accessors play no part in
         * parsing and can be changed without affecting it.
         */
        public int getId() {
            return mId;
        }

        public void setId(int id) {
            this.mId = id;
        }

        public int getDpID() {
            return mDpID;
        }

        public void setDpID(int dpID) {
            this.mDpID = dpID;
        }

        public String getLogin() {
            return mLogin;
        }

        public void setLogin(String login) {
            this.mLogin = login;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            this.mName = name;
        }

        public String getPhone() {
            return mPhone;
        }

        public void setPhone(String phone) {
            this.mPhone = phone;
        }

        public String getInterCode() {
            return mInterCode;
        }

        public void setInterCode(String interCode) {
            this.mInterCode = interCode;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int status) {
            this.mStatus = status;
        }

        public int getPartType() {
            return mPartType;
        }

        public void setPartType(int partType) {
            this.mPartType = partType;
        }

        public String getPartKey() {
            return mPartKey;
        }

        public void setPartKey(String partKey) {
            this.mPartKey = partKey;
        }

        public String getCreateTime() {
            return mCreateTime;
        }

        public void setCreateTime(String createTime) {
            this.mCreateTime = createTime;
        }

        public String getModifyTime() {
            return mModifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.mModifyTime = modifyTime;
        }

        public boolean isNeedChangePassword() {
            return mNeedChangePassword;
        }

        public void setNeedChangePassword(boolean needChangePassword) {
            this.mNeedChangePassword = needChangePassword;
        }
    }
}
