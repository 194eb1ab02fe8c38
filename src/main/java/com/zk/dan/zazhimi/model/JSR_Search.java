/*
 * Holds a search reply as the magazine list, and each entry carries an id, a name and two separate
 * date strings.
 */
package com.zk.dan.zazhimi.model;

import java.util.List;

public class JSR_Search extends JSR_Base {

    private List<MagazineEntity> magazine;

    public void setMagazine(List<MagazineEntity> magazine) {
        this.magazine = magazine;
    }

    public List<MagazineEntity> getMagazine() {
        return magazine;
    }

    /**
     * magDate and pubdate are kept as raw strings; nothing here parses or compares them.
     */
    public static class MagazineEntity {

        private String magId;
        private String magName;
        private String magDate;
        private String pubdate;

        public void setMagId(String magId) {
            this.magId = magId;
        }

        public void setMagName(String magName) {
            this.magName = magName;
        }

        public void setMagDate(String magDate) {
            this.magDate = magDate;
        }

        public void setPubdate(String pubdate) {
            this.pubdate = pubdate;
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

        public String getPubdate() {
            return pubdate;
        }
    }
}
