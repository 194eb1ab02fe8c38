/*
 * Holds the pages of one magazine as an ArrayList of ContentBean. Because both ArrayList and
 * ContentBean are Serializable, the whole list can go into ACache as one object and be read back,
 * as CoreTest does.
 */
package com.zk.dan.zazhimi.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The pages of one magazine.
 */
public class JSR_Show extends JSR_Base {

    /**
     * ArrayList is itself Serializable, which a plain List type would not promise, so this value
     * can be handed to ACache.put as one object.
     */
    private ArrayList<ContentBean> content;

    public void setContent(ArrayList<ContentBean> content) {
        this.content = content;
    }

    public ArrayList<ContentBean> getContent() {
        return content;
    }

    /**
     * Every field added here must be Serializable or transient, or writing a cached list throws;
     * with no serialVersionUID declared, changing the fields also changes the default one, so
     * lists cached before cannot be read back.
     */
    public static class ContentBean implements Serializable {

        private String magName;
        private String magPic;
        private String pageUrl;
        private String pageThumbUrl;

        public void setMagName(String magName) {
            this.magName = magName;
        }

        public void setMagPic(String magPic) {
            this.magPic = magPic;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public void setPageThumbUrl(String pageThumbUrl) {
            this.pageThumbUrl = pageThumbUrl;
        }

        public String getMagName() {
            return magName;
        }

        public String getMagPic() {
            return magPic;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getPageThumbUrl() {
            return pageThumbUrl;
        }
    }
}
