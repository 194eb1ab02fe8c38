/*
 * Holds the banner reply as a focus list. Each entry gives a magazine's id, name, date and two
 * picture strings, all kept as plain strings.
 */
package com.zk.dan.zazhimi.model;

import java.util.List;

public class JSR_Banner extends JSR_Base {

    private List<FocusEntity> focus;

    public void setFocus(List<FocusEntity> focus) {
        this.focus = focus;
    }

    public List<FocusEntity> getFocus() {
        return focus;
    }

    /**
     * One banner entry. magPic and thumbPic are separate fields that nothing here links, and
     * magDate is stored as a raw string.
     */
    public static class FocusEntity {

        private String magId;
        private String magName;
        private String magPic;
        private String magDate;
        private String thumbPic;

        public void setMagId(String magId) {
            this.magId = magId;
        }

        public void setMagName(String magName) {
            this.magName = magName;
        }

        public void setMagPic(String magPic) {
            this.magPic = magPic;
        }

        public void setMagDate(String magDate) {
            this.magDate = magDate;
        }

        public void setThumbPic(String thumbPic) {
            this.thumbPic = thumbPic;
        }

        public String getMagId() {
            return magId;
        }

        public String getMagName() {
            return magName;
        }

        public String getMagPic() {
            return magPic;
        }

        public String getMagDate() {
            return magDate;
        }

        public String getThumbPic() {
            return thumbPic;
        }
    }
}
