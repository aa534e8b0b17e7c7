/*
 * Goods detail screen. It sets the title 商品详情 and shows the back icon, and it keeps the base
 * class's empty content view.
 */
package com.solroza.mytjb.ui.activity.goods;

import android.os.Bundle;

import com.solroza.mytjb.R;
import com.solroza.mytjb.ui.base.BaseTitleActivity;

public class GoodsDetailsActivity extends BaseTitleActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setOnTitle("商品详情");
        setIBtnLeft(R.mipmap.icon_nav_back);
    }
}
