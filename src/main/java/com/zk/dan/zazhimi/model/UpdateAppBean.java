/*
 * Holds the app-update reply as one data object with version code, compulsory flag, description
 * and url, all as strings.
 */
package com.zk.dan.zazhimi.model;

public class UpdateAppBean extends JSR_Base {

    private UpdateAppEntity data;

    public UpdateAppEntity getData() {
        return data;
    }

    public void setData(UpdateAppEntity data) {
        this.data = data;
    }

    /**
     * The class is not static, so each instance belongs to an enclosing UpdateAppBean. versionCode
     * and isCompulsory are strings, so comparing versions or testing the flag needs parsing by the
     * caller.
     */
    public class UpdateAppEntity {

        private String versionCode;
        private String isCompulsory;
        private String description;
        private String url;
        private String versionCodeName;

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getIsCompulsory() {
            return isCompulsory;
        }

        public void setIsCompulsory(String isCompulsory) {
            this.isCompulsory = isCompulsory;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
