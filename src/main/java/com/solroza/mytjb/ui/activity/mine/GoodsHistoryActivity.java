/*
 * Browsing history screen. It sets the title 浏览足迹 and a back icon that finishes the activity,
 * above the base class's default empty content.
 */
package com.solroza.mytjb.ui.activity.mine;

import android.os.Bundle;

import com.solroza.mytjb.R;
import com.solroza.mytjb.ui.base.BaseTitleActivity;

public class GoodsHistoryActivity extends BaseTitleActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setOnTitle("浏览足迹");
        setIBtnLeft(R.mipmap.icon_nav_back);
    }
}
