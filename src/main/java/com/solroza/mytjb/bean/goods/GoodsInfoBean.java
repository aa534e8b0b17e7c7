package com.solroza.mytjb.bean.goods;

/**
 * A collected goods item; the mine page reads only the page total.
 */
public class GoodsInfoBean {
}
