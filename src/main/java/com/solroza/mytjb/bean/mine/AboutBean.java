/*
 * Holds one string, the service phone, with a plain getter and setter.
 */
package com.solroza.mytjb.bean.mine;

public class AboutBean {
    private String servicePhone;

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
