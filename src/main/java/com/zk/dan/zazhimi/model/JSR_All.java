/*
 * Holds the magazine list of one letter page on top of the shared status fields. The list stays
 * null until set, for example when a response carries no magazine field.
 */
package com.zk.dan.zazhimi.model;

import java.util.List;

/**
 * Magazines under one letter.
 */
public class JSR_All extends JSR_Base {

    private List<MagazineBean> magazine;

    public void setMagazine(List<MagazineBean> magazine) {
        this.magazine = magazine;
    }

    public List<MagazineBean> getMagazine() {
        return magazine;
    }

    /**
     * One magazine entry: an id and a display name, both strings.
     */
    public static class MagazineBean {

        private String magId;
        private String magName;

        public void setMagId(String magId) {
            this.magId = magId;
        }

        public void setMagName(String magName) {
            this.magName = magName;
        }

        public String getMagId() {
            return magId;
        }

        public String getMagName() {
            return magName;
        }
    }
}
