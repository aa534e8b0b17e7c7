/*
 * Holds five order counts inside data, which MineMenuAdapter copies into its per-entry numbers.
 */
package com.solroza.mytjb.bean;

/**
 * Counts of the five order states shown in the mine page's order menu.
 */
public class OrderNumBean {
    /**
     * May be null; MineMenuAdapter then shows 0 for every entry.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * MineMenuAdapter reads the five ints in declaration order, unpaid first and refund last,
         * so entry 0 gets unpaid and entry 4 gets refund. As ints, any unset count reads 0.
         */
        private int unpaid;
        private int unshipped;
        private int unreceived;
        private int unrated;
        private int refund;

        public int getUnpaid() {
            return unpaid;
        }

        public void setUnpaid(int unpaid) {
            this.unpaid = unpaid;
        }

        public int getUnshipped() {
            return unshipped;
        }

        public void setUnshipped(int unshipped) {
            this.unshipped = unshipped;
        }

        public int getUnreceived() {
            return unreceived;
        }

        public void setUnreceived(int unreceived) {
            this.unreceived = unreceived;
        }

        public int getUnrated() {
            return unrated;
        }

        public void setUnrated(int unrated) {
            this.unrated = unrated;
        }

        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }
    }
}
