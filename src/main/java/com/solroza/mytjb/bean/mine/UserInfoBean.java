/*
 * Holds four user strings, the phone, name, signature and head image, each with a plain getter and
 * setter; all four start as null.
 */
package com.solroza.mytjb.bean.mine;

public class UserInfoBean {
    private String telPhone;
    private String userName;
    private String signature;
    private String headImage;

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
