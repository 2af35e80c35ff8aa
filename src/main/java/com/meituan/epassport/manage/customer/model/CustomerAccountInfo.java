/*
 * Response model for the account lookup: a list of AccountInfo entries plus a requestCode string,
 * with entries read through getters and only their select flag writable.
 */
package com.meituan.epassport.manage.customer.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.DataBaseModel;

import java.io.Serializable;
import java.util.List;

@Keep
public class CustomerAccountInfo extends DataBaseModel {
    static {
        Paladin.record(5630965419721586638L);
    }

    /**
     * The lookup presenter passes this list to its view only when it is non-null and non-empty;
     * otherwise it shows a toast.
     */
    public List<AccountInfo> customerAcctInfos;
    public String requestCode;
    public List<AccountInfo> getCustomerAcctInfos() {
        return customerAcctInfos;
    }

    public void setCustomerAcctInfos(List<AccountInfo> customerAcctInfos) {
        this.customerAcctInfos = customerAcctInfos;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Non-static inner class, so each instance carries a reference to an enclosing
     * CustomerAccountInfo; all fields are public and only select has a setter.
     */
    @Keep
    public class  AccountInfo implements Serializable  {
        public String acctId;
        public String phone;
        public String login;
        public String customerId;
        public String customerName;
        public boolean submit;
        public String bizLine;
        public String customerType;
        /**
         * The one flag writable through a setter; submit is a separate flag exposed only through
         * its getter.
         */
        public boolean select;

        public String getAcctId() {
            return acctId;
        }

        public String getPhone() {
            return phone;
        }

        public String getLogin() {
            return login;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public boolean isSubmit() {
            return submit;
        }

        public String getBizLine() {
            return bizLine;
        }

        public String getCustomerType() {
            return customerType;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
