/*
 * Gson model of a receipt print setting, holding a switch value and a list of employees;
 * toJsonArray turns the list into a JSON array of job/name objects.
 */
package com.sankuai.meituan.retail.common.control;

import com.google.gson.annotations.SerializedName;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RelievedCardConfig {

    @SerializedName("relievedCard")
    public PrintConfig relievedCard;

    public static final class Employee {
        /**
         * Read from the JSON key post, but written out under job by toJsonArray.
         */
        @SerializedName("post")
        public String job;

        @SerializedName("name")
        public String name;
    }

    public static final class PrintConfig {
        @SerializedName("printSwitch")
        public int printSwitch;

        @SerializedName("employeeList")
        public List<Employee> employeeList;

        /**
         * 小票打印开关
         */
        private boolean isPrintEnabled() {
            return printSwitch == 1;
        }

        /**
         * A null or empty list gives an empty array, and null entries are skipped. org.json drops
         * a key whose value is null, so an employee without a name yields an object without a name
         * key.
         */
        public final JSONArray toJsonArray() throws JSONException {
            JSONArray nameArray = new JSONArray();
            if (CollectionUtils2.isEmpty(employeeList)) {
                return nameArray;
            }
            for (Employee employee : employeeList) {
                if (employee == null) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("job", employee.job);
                jsonObject.put("name", employee.name);
                nameArray.put(jsonObject);
            }
            return nameArray;
        }

    }

}
