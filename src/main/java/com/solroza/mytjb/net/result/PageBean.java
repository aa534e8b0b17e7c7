/*
 * Holds a total record count, with a getter and a setter.
 */
package com.solroza.mytjb.net.result;

public class PageBean<T> {
    private int totalRecords;

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
