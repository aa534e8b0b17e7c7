/*
 * Pairs a version code, kept as a string, with an int flag isMust; both have plain getters and
 * setters.
 */
package com.solroza.mytjb.bean;

public class VersionInfo {
    private String versionCode;
    private int isMust;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }
}
