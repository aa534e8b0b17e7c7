/*
 * Version update screen. It titles the base bar 版本更新 and adds the back icon, which finishes the
 * activity when tapped.
 */
package com.solroza.mytjb.ui.activity.Login;

import android.os.Bundle;

import com.solroza.mytjb.R;
import com.solroza.mytjb.ui.base.BaseTitleActivity;

public class UpdataActivity extends BaseTitleActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setOnTitle("版本更新");
        setIBtnLeft(R.mipmap.icon_nav_back);
    }
}
