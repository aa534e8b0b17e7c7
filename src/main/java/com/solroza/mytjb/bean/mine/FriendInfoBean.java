/*
 * Wraps a list of friend records; FriendListAdapter binds each record's userName, telPhone and
 * allCashStr to one row.
 */
package com.solroza.mytjb.bean.mine;

import java.util.List;

public class FriendInfoBean {
    /**
     * Stays null until setData runs; FriendListAdapter needs a non-null list.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String headImage;
        private String userName;
        private String telPhone;
        /**
         * Both cash amounts are strings that are shown as sent, with no parsing; allCashStr fills
         * the row's third text view.
         */
        private String allCashStr;
        private String alreadyCashStr;
        /**
         * The only int field, so if never set it reads 0.
         */
        private int state;

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public String getAllCashStr() {
            return allCashStr;
        }

        public void setAllCashStr(String allCashStr) {
            this.allCashStr = allCashStr;
        }

        public String getAlreadyCashStr() {
            return alreadyCashStr;
        }

        public void setAlreadyCashStr(String alreadyCashStr) {
            this.alreadyCashStr = alreadyCashStr;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
