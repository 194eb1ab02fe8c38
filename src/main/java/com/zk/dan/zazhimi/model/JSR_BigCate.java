/*
 * Holds a parsed category list: a JSR_Base response whose data is a list of DataEntity entries,
 * each with an id, a name and a cover URL, filled through the setters during parsing and read back
 * through the getters.
 */
package com.zk.dan.zazhimi.model;

import java.util.List;

/**
 * The categories, under the JSON key "data".
 */
public class JSR_BigCate extends JSR_Base {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One category entry; every field is a String, so ids stay as text and are never parsed into
     * numbers here.
     */
    public static class DataEntity {

        private String cateId;
        private String cateName;
        private String cateCover;

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public void setCateCover(String cateCover) {
            this.cateCover = cateCover;
        }

        public String getCateId() {
            return cateId;
        }

        public String getCateName() {
            return cateName;
        }

        public String getCateCover() {
            return cateCover;
        }
    }
}
