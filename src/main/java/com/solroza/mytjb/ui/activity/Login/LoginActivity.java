/*
 * Login screen. The base class's title bar shows 登录 and a back icon that finishes the activity,
 * above the default empty content.
 */
package com.solroza.mytjb.ui.activity.Login;

import android.os.Bundle;

import com.solroza.mytjb.R;
import com.solroza.mytjb.ui.base.BaseTitleActivity;

public class LoginActivity extends BaseTitleActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setOnTitle("登录");
        setIBtnLeft(R.mipmap.icon_nav_back);
    }
}
