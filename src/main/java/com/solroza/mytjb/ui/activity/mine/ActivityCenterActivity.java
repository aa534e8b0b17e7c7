/*
 * Screen with one button that starts a type-1 AdStream look-ad flow. This activity serves as both
 * the context and the AdLister, and each of its three callbacks shows the key it receives in a
 * short centred toast. The content view is inflated here and placed under the base title bar.
 */
package com.solroza.mytjb.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.solroza.mytjb.R;
import com.solroza.mytjb.ad.AdStream;
import com.solroza.mytjb.impl.AdLister;
import com.solroza.mytjb.ui.base.BaseTitleActivity;
import com.solroza.mytjb.utils.MyToast;

/**
 * 活动中心: watching a rewarded ad (AdStream type 1) gives the user a key.
 */
public class ActivityCenterActivity extends BaseTitleActivity implements AdLister {

    @Override
    protected View getLayoutResView() {
        // The layout is inflated without a parent, so the layout_* attributes on its root are
        // ignored. The base class adds the view to its content frame.
        View view = getLayoutInflater().inflate(R.layout.activity_center, null);
        // Each tap builds a new AdStream, with this activity as both the context and the listener.
        view.findViewById(R.id.btn_lookad).setOnClickListener(v -> new AdStream(this, this).Lookad(1));
        return view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOnTitle("活动中心");
        setIBtnLeft(R.mipmap.icon_nav_back);
    }

    @Override
    public void close(String key) {
        MyToast.showCenterShort(this, "口令：" + key);
    }

    @Override
    public void onclick1(String key) {
        MyToast.showCenterShort(this, "口令：" + key);
    }

    @Override
    public void onclick2(String key) {
        MyToast.showCenterShort(this, "口令：" + key);
    }
}
