/*
 * Holds the latest-issues reply as a list of entries, each with a magazine's id, name, date and
 * cover string.
 */
package com.zk.dan.zazhimi.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class JSR_New extends JSR_Base {


    /**
     * fastjson's JSONField binds the JSON key new to this field, since new is a Java keyword and
     * cannot name a field; renaming newX keeps the binding.
     */
    @JSONField(name = "new")
    private List<NewEntity> newX;

    public void setNewX(List<NewEntity> newX) {
        this.newX = newX;
    }

    public List<NewEntity> getNewX() {
        return newX;
    }

    public static class NewEntity {

        private String magId;
        private String magName;
        private String magDate;
        private String magCover;

        public void setMagId(String magId) {
            this.magId = magId;
        }

        public void setMagName(String magName) {
            this.magName = magName;
        }

        public void setMagDate(String magDate) {
            this.magDate = magDate;
        }

        public void setMagCover(String magCover) {
            this.magCover = magCover;
        }

        public String getMagId() {
            return magId;
        }

        public String getMagName() {
            return magName;
        }

        public String getMagDate() {
            return magDate;
        }

        public String getMagCover() {
            return magCover;
        }
    }
}
