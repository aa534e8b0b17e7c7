/*
 * Holds one income summary: two amounts kept as strings and a whole-number invitee count, each
 * with a plain getter and setter.
 */
package com.solroza.mytjb.bean;

public class MyinComeBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private String allIncome;
        private String income;
        /**
         * An int, so if never set it reads 0 rather than null, unlike the two string fields.
         */
        private int inviteeNum;

        public String getAllIncome() {
            return allIncome;
        }

        public void setAllIncome(String allIncome) {
            this.allIncome = allIncome;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public int getInviteeNum() {
            return inviteeNum;
        }

        public void setInviteeNum(int inviteeNum) {
            this.inviteeNum = inviteeNum;
        }
    }
}
