/*
 * Holds one page of a category: the magazine covers for the grid and the category's brands, both
 * set during parsing. The category screen's grid adapter holds MagazineBean items directly, as
 * CategoryTest reads them back from it.
 */
package com.zk.dan.zazhimi.model;

import java.util.List;

/**
 * One page of a category's magazines, with the category's brands.
 */
public class JSR_CateList extends JSR_Base {

    private List<MagazineBean> magazine;
    private List<BrandBean> brand;

    public void setMagazine(List<MagazineBean> magazine) {
        this.magazine = magazine;
    }

    public void setBrand(List<BrandBean> brand) {
        this.brand = brand;
    }

    public List<MagazineBean> getMagazine() {
        return magazine;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    /**
     * A cover in the grid, with just an id and an image; CategoryTest reads magId from the grid
     * items to check which magazines a brand filter kept.
     */
    public static class MagazineBean {

        private String magId;
        private String magCover;

        public void setMagId(String magId) {
            this.magId = magId;
        }

        public void setMagCover(String magCover) {
            this.magCover = magCover;
        }

        public String getMagId() {
            return magId;
        }

        public String getMagCover() {
            return magCover;
        }
    }

    /**
     * A brand: its id goes out as "m".
     */
    public static class BrandBean {

        /**
         * Although it is named magId, this field carries the brand's id; CategoryTest expects
         * choosing the first brand to send m=11.
         */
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
