// Stand-in for com.meituan.android.interfaces.JsModule of the MTNB bridge library (not the original).
package com.meituan.android.interfaces;

public interface JsModule {
    Info getInfo();

    boolean isSupport(JsMessage jsMessage);

    JsCommand getCommand(JsMessage jsMessage);

    class Info {
        private String businessName;
        private String version;
        private String name;

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
