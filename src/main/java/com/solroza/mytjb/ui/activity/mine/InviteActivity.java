/*
 * Invite screen. It sets the title 邀请好友 and shows the back icon, and it keeps the base class's
 * empty content frame.
 */
package com.solroza.mytjb.ui.activity.mine;

import android.os.Bundle;

import com.solroza.mytjb.R;
import com.solroza.mytjb.ui.base.BaseTitleActivity;

public class InviteActivity extends BaseTitleActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setOnTitle("邀请好友");
        setIBtnLeft(R.mipmap.icon_nav_back);
    }
}
