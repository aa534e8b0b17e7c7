/*
 * Carries a list of wallet movements, each holding a content text, a creation time and an amount,
 * all kept as strings.
 */
package com.solroza.mytjb.bean;

import java.util.List;

public class MoneyMxBean {
    /**
     * Stays null until setData runs; WalletsDetaildAdapter needs a non-null list.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String content;
        private String createTime;
        /**
         * Kept as text rather than a number, so WalletsDetaildAdapter appends it unchanged before
         * the unit.
         */
        private String money;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
