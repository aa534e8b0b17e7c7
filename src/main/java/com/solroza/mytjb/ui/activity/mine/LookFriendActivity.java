/*
 * Shows the user's friend rows and income figures using two independent GET requests started from
 * initView. getfriend fetches sys/user/myFriendEnd and builds one rv_item_friends row per friend
 * through item. Each row is added directly into the llKjs linear layout. getIncom fetches
 * sys/user/myIncomeNew and fills two amount fields and the invitee count. Amounts longer than six
 * characters are shown divided by 10000, with a unit label made visible. Both requests have empty
 * error and failure handlers, so on trouble the views keep whatever they showed before.
 */
package com.solroza.mytjb.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solroza.mytjb.R;
import com.solroza.mytjb.adapter.FriendListAdapter;
import com.solroza.mytjb.bean.MyinComeBean;
import com.solroza.mytjb.bean.mine.FriendInfoBean;
import com.solroza.mytjb.databinding.ActivityLookfriendsBinding;
import com.solroza.mytjb.net.RestClient;
import com.solroza.mytjb.net.callback.IRequest;
import com.solroza.mytjb.ui.base.BaseTitleActivity;
import com.solroza.mytjb.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的好友
 */
public class LookFriendActivity extends BaseTitleActivity {
    private ActivityLookfriendsBinding binding;
    private FriendListAdapter adapter;
    private List<FriendInfoBean.DataDTO> beans = new ArrayList<>();

    @Override
    protected View getLayoutResView() {
        binding = ActivityLookfriendsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOnTitle("我的好友");
        setIBtnLeft(R.mipmap.icon_nav_back);
        adapter = new FriendListAdapter(this, beans);
        binding.rvMsg.setAdapter(adapter);
        // The two requests start back to back and may finish in either order; neither reads the
        // other's result.
        getfriend();
        getIncom();

    }

    private void getfriend() {
        HashMap<String, Object> params = new HashMap<>();

        RestClient.builder()
                .url("sys/user/myFriendEnd")
                .params(params)
                .tag(TAG)
                .success(response -> {
                    Log.e("myFriendEnd", response);
                    FriendInfoBean dataBean = JSONObject.parseObject(response, FriendInfoBean.class);
                    // Rows are appended to llKjs and old ones are never removed, so the list stays
                    // correct only because getfriend runs once, from initView.
                    for (int i = 0; i < dataBean.getData().size(); i++) {
                        binding.llKjs.addView(item(dataBean.getData().get(i)));
                    }
                })
                .error((code, msg) -> {
                })
                .failure(() -> {
                })
                .onRequest(new IRequest() {
                    @Override
                    public void onRequestStart() {
                        showDialog();
                    }

                    @Override
                    public void onRequestEnd() {
                        closeDialog();
                    }
                })
                .build()
                .get();
    }


    private void getIncom() {
        HashMap<String, Object> params = new HashMap<>();

        RestClient.builder()
                .url("sys/user/myIncomeNew")
                .params(params)
                .tag(TAG)
                .success(response -> {
                    MyinComeBean dataBean = JSONObject.parseObject(response, MyinComeBean.class);
                    // Without data (signed out) the income fields keep what they show.
                    if (dataBean.getData() == null) return;
                    // A string longer than 6 characters is shown in units of 10000, cut to two
                    // decimals with ROUND_DOWN, and tvWan1 is made visible. For example,
                    // "1234567.89" has length 10, so it becomes 123.456789 and shows as 123.45.
                    // Shorter strings are shown as sent, with tvWan1 hidden.
                    if (dataBean.getData().getAllIncome().length() > 6) {
                        binding.tvWan1.setVisibility(View.VISIBLE);
                        // Dividing by 10000 always gives a terminating decimal, so
                        // BigDecimal.divide without a scale or rounding mode cannot throw here.
                        BigDecimal income = new BigDecimal(TextUtils.isEmpty(dataBean.getData().getAllIncome()) ? "0.00" : dataBean.getData().getAllIncome()).divide(new BigDecimal(10000));
                        binding.tvMyFriendsShouy.setText(("" + income.setScale(2, BigDecimal.ROUND_DOWN)));
                    } else {
                        binding.tvWan1.setVisibility(View.GONE);
                        binding.tvMyFriendsShouy.setText(("" + dataBean.getData().getAllIncome()));
                    }
                    // The second amount follows the same 6-character rule and toggles tvWan2:
                    // "999.99" has length 6 and is shown unchanged.
                    if (dataBean.getData().getIncome().length() > 6) {
                        BigDecimal income = new BigDecimal(TextUtils.isEmpty(dataBean.getData().getIncome()) ? "0.00" : dataBean.getData().getIncome()).divide(new BigDecimal(10000));
                        binding.tvMyFriendsZaitu.setText(("" + income.setScale(2, BigDecimal.ROUND_DOWN)));
                        binding.tvWan2.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvWan2.setVisibility(View.GONE);
                        binding.tvMyFriendsZaitu.setText(("" + dataBean.getData().getIncome()));
                    }
                    // Concatenating with "" turns the invitee count into its text form for
                    // setText.
                    binding.tvMyFriendsNum.setText(("" + dataBean.getData().getInviteeNum()));
                })
                .error((code, msg) -> {
                })
                .failure(() -> {
                })
                .onRequest(new IRequest() {
                    @Override
                    public void onRequestStart() {
                        showDialog();
                    }

                    @Override
                    public void onRequestEnd() {
                        closeDialog();
                    }
                })
                .build()
                .get();
    }

    private View item(FriendInfoBean.DataDTO bean) {
        Log.e("好友列表", "" + (bean == null ? null : bean.getHeadImage()));

        // The row is inflated without a parent, so its XML root layout params are dropped. The
        // params set below supply WRAP_CONTENT sizing and a 20-pixel bottom margin between rows.
        View v = LayoutInflater.from(this).inflate(R.layout.rv_item_friends, null);//加载到线性布局里
        ImageView imageView = v.findViewById(R.id.iv_head);
        TextView tvNickname = v.findViewById(R.id.tv_nickname);
        TextView tvContent = v.findViewById(R.id.tv_content);
        TextView tvNotis = v.findViewById(R.id.tv_notis);
        TextView tvYjlingqu = v.findViewById(R.id.tv_yjlingqu);
        TextView tvFriendsDaozhang = v.findViewById(R.id.tv_friends_daozhang);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = 20;
        v.setLayoutParams(layoutParams);


        // A null bean still yields a row, left as the bare inflated layout.
        if (bean != null) {
            // The avatar is loaded only for a non-empty URL; otherwise the image view keeps what
            // its layout sets.
            if (!TextUtils.isEmpty(bean.getHeadImage())) {
                GlideUtils.glideLoad(this, bean.getHeadImage(), imageView);
            }

            // A null or empty name or phone number is shown as an empty string instead.
            tvNickname.setText(TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName() + "");
            tvContent.setText(TextUtils.isEmpty(bean.getTelPhone()) ? "" : bean.getTelPhone() + "");

            tvFriendsDaozhang.setText(TextUtils.isEmpty(bean.getAllCashStr()) ? "" : bean.getAllCashStr() + "");
            tvYjlingqu.setText("已到帐" + bean.getAlreadyCashStr() + "元");
            // tvNotis is hidden only when state is exactly 1. Any other value shows it.
            if (bean.getState() == 1) {
                tvNotis.setVisibility(View.GONE);
            } else {
                tvNotis.setVisibility(View.VISIBLE);
            }
        }

        return v;
    }
}
