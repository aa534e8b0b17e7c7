/*
 * Nests a goods list two levels deep, first data and then list; each ListDTO gives
 * HotGoodsGVAdapter the image, name and afterPrice for one grid cell.
 */
package com.solroza.mytjb.bean.goods;

import java.util.List;

public class GoodsHotListBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * HotGoodsGVAdapter calls size on this list, so it must be non-null by the time it is
         * handed over.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {
            private int id;
            private String name;
            /**
             * Passed to GlideUtils.glideLoad as the image source for the cell.
             */
            private String image;
            /**
             * Kept as text; the adapter shows it after a "¥" sign.
             */
            private String afterPrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getAfterPrice() {
                return afterPrice;
            }

            public void setAfterPrice(String afterPrice) {
                this.afterPrice = afterPrice;
            }
        }
    }
}
