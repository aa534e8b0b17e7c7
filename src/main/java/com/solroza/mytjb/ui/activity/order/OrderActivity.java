/*
 * Orders screen. It sets the title 我的订单 and shows the back icon, and it uses the base class's
 * empty content frame.
 */
package com.solroza.mytjb.ui.activity.order;

import android.os.Bundle;

import com.solroza.mytjb.R;
import com.solroza.mytjb.ui.base.BaseTitleActivity;

public class OrderActivity extends BaseTitleActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setOnTitle("我的订单");
        setIBtnLeft(R.mipmap.icon_nav_back);
    }
}
