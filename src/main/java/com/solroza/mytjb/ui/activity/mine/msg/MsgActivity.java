/*
 * Messages screen. It sets the title 消息 and a back icon that finishes the activity, and it keeps
 * the default empty content.
 */
package com.solroza.mytjb.ui.activity.mine.msg;

import android.os.Bundle;

import com.solroza.mytjb.R;
import com.solroza.mytjb.ui.base.BaseTitleActivity;

public class MsgActivity extends BaseTitleActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setOnTitle("消息");
        setIBtnLeft(R.mipmap.icon_nav_back);
    }
}
