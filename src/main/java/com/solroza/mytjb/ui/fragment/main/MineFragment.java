/*
 * Builds the profile screen: user name, signature and avatar, counters for collected goods,
 * browsing history, invited friends and orders by state, and a customer-service call dialog. Each
 * counter has its own request, whose success callback writes straight into the binding. Errors and
 * failures are ignored, so the last value shown stays in place. onResume and pull-to-refresh both
 * re-request the counters and user info, while the service phone is fetched from initView and on
 * refresh only. State is shared through the phone field, written by getAbout and read when ll_call
 * is tapped, and through the preferences, which getInfo reads uid from and writes mobile and
 * nickname into.
 */
package com.solroza.mytjb.ui.fragment.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.solroza.mytjb.R;
import com.solroza.mytjb.adapter.MineMenuAdapter;
import com.solroza.mytjb.bean.BaseBean;
import com.solroza.mytjb.bean.MyinComeBean;
import com.solroza.mytjb.bean.OrderNumBean;
import com.solroza.mytjb.bean.goods.GoodsInfoBean;
import com.solroza.mytjb.bean.mine.AboutBean;
import com.solroza.mytjb.bean.mine.UserInfoBean;
import com.solroza.mytjb.databinding.FragmentMineBinding;
import com.solroza.mytjb.db.DBSharedPreferences;
import com.solroza.mytjb.net.RestClient;
import com.solroza.mytjb.net.callback.IRequest;
import com.solroza.mytjb.net.result.BaseDataResponse;
import com.solroza.mytjb.net.result.PageBean;
import com.solroza.mytjb.ui.activity.Login.LoginActivity;
import com.solroza.mytjb.ui.activity.mine.ActivityCenterActivity;
import com.solroza.mytjb.ui.activity.mine.CollectActivity;
import com.solroza.mytjb.ui.activity.mine.FeedbackActivity;
import com.solroza.mytjb.ui.activity.mine.GoodsHistoryActivity;
import com.solroza.mytjb.ui.activity.mine.InviteActivity;
import com.solroza.mytjb.ui.activity.mine.LookFriendActivity;
import com.solroza.mytjb.ui.activity.mine.SetupActivity;
import com.solroza.mytjb.ui.activity.mine.msg.MsgActivity;
import com.solroza.mytjb.ui.activity.order.OrderActivity;
import com.solroza.mytjb.utils.AppUtils;
import com.solroza.mytjb.utils.GlideUtils;
import com.solroza.mytjb.utils.ScreenUtils;
import com.solroza.mytjb.weight.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineFragment extends ImmersionFragment {
    /**
     * Set in onCreateView; every request callback writes its result into these views.
     */
    private FragmentMineBinding binding;
    /**
     * Cached from getActivity in onCreateView and used for intents, dialogs, image loads and the
     * status bar; it is null until then.
     */
    private Activity activity;
    private List<String> titles = new ArrayList<>();
    /**
     * Holds the last user info that came with non-null data; a response without data leaves the
     * previous value.
     */
    private UserInfoBean userInfo;
    private ImmersionBar immersionBar;
    /**
     * Written only by getAbout, when its response carries data, and read by the ll_call click.
     */
    private String phone;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater);
        activity = getActivity();
        // Pads the top by the status bar height, because initImmersionBar turns fitsSystemWindows
        // off and leaves the layout to reserve that space itself.
        binding.layoutTop.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0);
        // Listeners are wired before initView, which gives the order menu its layout manager
        // before getordernum, called from onResume or refresh, attaches an adapter.
        setOnClick();
        initView();
        //延迟加载
        Looper.myQueue().addIdleHandler(() -> {
            getInfo();//获取个人信息
            // Returning false removes the idle handler, so this getInfo runs only once, at the
            // first idle moment after the view is built.
            return false;
        });
        return binding.getRoot();
    }




    /**
     * Gives the order menu a 5-column grid, one column for each of the five order states built in
     * getordernum. It also starts the service-phone fetch and wires refresh and load-more.
     */
    private void initView() {
        //初始化订单菜单
        binding.rvMenu.setLayoutManager(new GridLayoutManager(activity, 5));
        // Fetched once per view creation and again on refresh. Until a response arrives phone
        // stays null, the service dialog shows no number and confirm does not dial.
        getAbout();//获取客服电话

        // Re-requests all the counters and user info, like onResume, and the service phone.
        binding.refresh1.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getAbout();
            getcolectGoods();//收藏数量
            getordernum();
            gethistory();
            getInfo();//获取个人信息
            getIncom();
            // The indicator is dismissed as soon as the six requests have started, not when their
            // responses arrive.
            refreshLayout.finishRefresh();

        }, 500));
        // Load-more fetches nothing; it only ends the indicator after 50 ms.
        binding.refresh1.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            refreshLayout.finishLoadMore();

        }, 50));
    }
    /**
     * Every listener funnels into Onclicks, which dispatches on the view id.
     */
    private void setOnClick() {
        binding.layoutCollection.setOnClickListener(view -> Onclicks(view));
        binding.layoutCenter.setOnClickListener(view -> Onclicks(view));
        binding.llYaoqing.setOnClickListener(view -> Onclicks(view));
        binding.llAction.setOnClickListener(view -> Onclicks(view));
        binding.llCall.setOnClickListener(view -> Onclicks(view));
        binding.llBackfeel.setOnClickListener(view -> Onclicks(view));

        binding.tvAllorder.setOnClickListener(view -> Onclicks(view));
        binding.btnSetup.setOnClickListener(view -> Onclicks(view));
        binding.btnInfo.setOnClickListener(view -> Onclicks(view));
        binding.tvNickname.setOnClickListener(view -> Onclicks(view));
        binding.layoutFriend.setOnClickListener(view -> Onclicks(view));

    }
    /**
     * Most ids open a screen through AppUtils.startActivity. btn_setup and btn_info use the
     * fragment's own startActivity, ll_call opens the service dialog, and tv_nickname opens login
     * only in the logged-out state.
     */
    private void Onclicks(View view) {
        switch (view.getId()){
            case R.id.layout_collection:
                AppUtils.startActivity(activity,new Intent(activity, CollectActivity.class),false);
                break;
            case R.id.layout_center:
                AppUtils.startActivity(activity,new Intent(activity, GoodsHistoryActivity.class),false);
                break;
            case R.id.ll_yaoqing:
                AppUtils.startActivity(activity,new Intent(activity, InviteActivity.class),false);
                break;
            case R.id.ll_action:
                AppUtils.startActivity(activity,new Intent(activity, ActivityCenterActivity.class),false);
                break;
            case R.id.ll_backfeel:
                AppUtils.startActivity(activity,new Intent(activity, FeedbackActivity.class),false);
                break;
            case R.id.tv_allorder:
                AppUtils.startActivity(activity,new Intent(activity, OrderActivity.class),false);
                break;
            case R.id.ll_call:

                // Passes whatever phone holds at that moment; before getAbout succeeds it is null,
                // so the dialog shows no number.
                showKefu(phone);
                break;
            case R.id.tv_nickname:
             // Login opens only while the nickname reads exactly the logged-out label. getInfo
             // never writes that label, so once it has set a name, even an empty one, tapping the
             // name does nothing.
             if(binding.tvNickname.getText().toString().equals("未登录")){
                 AppUtils.startActivity(activity,new Intent(activity, LoginActivity.class),false);
             }
                 break;
            case R.id.btn_setup:
                startActivity(new Intent(getActivity(), SetupActivity.class));
                break;
            case R.id.btn_info:
                startActivity(new Intent(getActivity(), MsgActivity.class));

                break;
            case R.id.layout_friend:
                AppUtils.startActivity(activity,new Intent(activity, LookFriendActivity.class),false);
                break;

        }
    }

    @Override
    public void onResume() {
        // Refreshes the counters and user info every time the fragment resumes, including the
        // first display; the service phone is not re-requested here.
        super.onResume();
        getcolectGoods();//收藏数量
        getordernum();
        gethistory();
        getInfo();//获取个人信息
        gethistory();
        getIncom();
    }
    /**
     * Shows the given number in a centered dialog; confirm dismisses it first, then dials
     * when there is a number.
     */
    private void showKefu(String servicePhone) {
        // Inflated without a parent; MyDialog builds the dialog around this view.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_kefu, null);
        Dialog dialog = MyDialog.myCenterDialog(activity, inflate);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        TextView tv_mobile = inflate.findViewById(R.id.tv_mobile);
        // A null number leaves the field blank, since TextView shows null text as empty.
        tv_mobile.setText(servicePhone);

        tv_cancel.setOnClickListener(v->{
            dialog.dismiss();
        });

        tv_confirm.setOnClickListener(v->{
            dialog.dismiss();
            // TextUtils.isEmpty covers both null and an empty string, so no call is placed without
            // a number.
            if (!TextUtils.isEmpty(servicePhone)) {
                AppUtils.callPhone(activity,servicePhone);
            }
        });
    }

    /**
     * Fetches the browsing-history count and writes BaseBean's data, as text, into tvMeibiCount;
     * the empty request hooks change nothing.
     */
    private void gethistory() {
        RestClient.builder()
                .url("sys/user/historyNumber")
                .success(response -> {

                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                                binding.tvMeibiCount.setText(baseBean.getData()+"");
                })
                .error((code, msg) -> {

                })
                .failure(() -> {

                })
                .onRequest(new IRequest() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {

                    }
                }).build().get();

    }

    /**
     * Fetches agreement info and keeps only its service phone; a response without data leaves
     * phone unchanged.
     */
    private void getAbout() {
        RestClient.builder()
                .url("sys/agreement/infoThree")
                .success(response -> {

                        BaseDataResponse<AboutBean> bean = JSON.parseObject(response, new TypeReference<BaseDataResponse<AboutBean>>() {
                        });
                         if(bean.getData()!=null){
                             phone = bean.getData().getServicePhone();
                         }

                })
                .error((code, msg) -> {

                })
                .failure(() -> {

                })
                .onRequest(new IRequest() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {

                    }
                }).build().get();
    }

    /**
     * Fetches the counts per order state and, on success, builds a new MineMenuAdapter from them
     * and installs it, replacing any earlier adapter.
     */
    private void getordernum() {
        RestClient.builder()
                .url("order/orderinfo/state")
                .success(response -> {
                        // Logs the raw response at error level under the tag orderState.
                        Log.e("orderState", response);

                        // Labels and icons are matched by index, so both arrays must keep the same
                        // five-entry order.
                        String[] name = {"待付款", "待发货", "待收货", "待评价", "退款/售后"};
                        int[] img = new int[]{R.mipmap.icon_daifukuan, R.mipmap.icon_daifahuo, R.mipmap.icon_daishouhuo, R.mipmap.icon_daipingjia, R.mipmap.icon_shouhou};

                        OrderNumBean orderNumBean = JSONObject.parseObject(response, OrderNumBean.class);
                        // A tap sets OrderActivity's page extra to the position plus one: position
                        // 0 opens page 1 and position 4 opens page 5; any other position opens
                        // nothing.
                        MineMenuAdapter mAdapter = new MineMenuAdapter(activity, img, name, orderNumBean, (view, position) -> {
                                    if (position == 0) {
                                        AppUtils.startActivity(activity, new Intent(activity, OrderActivity.class).putExtra("page", 1), false);
                                    } else if (position == 1) {
                                        AppUtils.startActivity(activity, new Intent(activity, OrderActivity.class).putExtra("page", 2), false);
                                    } else if (position == 2) {
                                        AppUtils.startActivity(activity, new Intent(activity, OrderActivity.class).putExtra("page", 3), false);
                                    } else if (position == 3) {
                                        AppUtils.startActivity(activity, new Intent(activity, OrderActivity.class).putExtra("page", 4), false);
                                    } else if (position == 4) {
                                        AppUtils.startActivity(activity, new Intent(activity, OrderActivity.class).putExtra("page", 5), false);
                                    }
                                }
                        );
                        binding.rvMenu.setAdapter(mAdapter);


                })
                .error((code, msg) -> {

                })
                .failure(() -> {

                })
                .onRequest(new IRequest() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestEnd() {

                    }
                }).build().get();
    }

    /**
     * Asks for page 1 with a size of 999, but shows only the total record count from the page
     * data, not the length of the returned list.
     */
    private void getcolectGoods() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", 1);
        params.put("size", 999);
        RestClient.builder()
                .url("collect/goodsPage")
                .params(params)
                .success(response -> {
                        BaseDataResponse<PageBean<GoodsInfoBean>> bean = JSON.parseObject(response, new TypeReference<BaseDataResponse<PageBean<GoodsInfoBean>>>() {
                        });
                        if(bean.getData()!=null) {
                            binding.tvColectCount.setText(bean.getData().getTotalRecords() + "");
                        }

                })
                .error((code, msg) -> {
                })
                .failure(() -> {

                })
                .build().get();

    }
    private void getInfo() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The user id comes from the uid preference, or an empty string when nothing is stored
        // under that key.
        params.put("userId", DBSharedPreferences.getPreferences().getResultString("uid",""));
        RestClient.builder()
                .url("sys/user/info")
                .params(params)

                .success(response -> {
                        BaseDataResponse<UserInfoBean> bean = JSON.parseObject(response, new TypeReference<BaseDataResponse<UserInfoBean>>() {
                        });
                        if(bean.getData()!=null) {
                            userInfo = bean.getData();
                            // Stores mobile and nickname with null or empty values mapped to an
                            // empty string, so what this call writes is never null.
                            DBSharedPreferences.getPreferences().saveResultString("mobile", TextUtils.isEmpty(userInfo.getTelPhone()) ? "" : userInfo.getTelPhone());
                            DBSharedPreferences.getPreferences().saveResultString("nickname", TextUtils.isEmpty(userInfo.getUserName()) ? "" : userInfo.getUserName());
                            binding.tvNickname.setText(!TextUtils.isEmpty(userInfo.getUserName()) ? userInfo.getUserName() : "");
                            // An empty signature shows a placeholder prompt; otherwise the
                            // signature is shown after its label.
                            binding.tvMineSign.setText(TextUtils.isEmpty(userInfo.getSignature()) ? "签名：快来填写你的个性签名吧~" : "签名：" + userInfo.getSignature());
                            // A missing avatar URL falls back to the default head drawable, so an
                            // avatar loaded earlier does not stay on screen.
                            if (!TextUtils.isEmpty(userInfo.getHeadImage()))
                                GlideUtils.glideLoad(activity, userInfo.getHeadImage(), binding.ivHead);
                            else binding.ivHead.setImageResource(R.drawable.img_default_head);
                    }
                })
                .error((code, msg) -> {
                })
                .failure(() -> {

                })
                .build().get();
    }
    /**
     * Sends an empty parameter map and, when the response has data, shows its invitee count as the
     * friend count.
     */
    private void getIncom() {
        HashMap<String, Object> params = new HashMap<String, Object>();

        RestClient.builder()
                .url("sys/user/myIncomeNew")
                .params(params)
                .success(response -> {
                        // Logs the raw response at error level.
                        Log.e("好友列表", response);

                        MyinComeBean incomeBean=JSONObject.parseObject(response,MyinComeBean.class);
                            // Shows the invitee count from the income response, when it has data.
                            if (incomeBean.getData() != null) {
                                binding.tvFriendCount.setText(""+incomeBean.getData().getInviteeNum());
                            }
                })
                .error((code, msg) -> {
                })
                .failure(() -> {

                })
                .onRequest(new IRequest() {
                    @Override
                    public void onRequestStart() {

                    }
                    @Override
                    public void onRequestEnd() {

                    }
                }).build().get();
    }


    @Override
    public void initImmersionBar() {
        // Reads the activity field, so it relies on onCreateView having run first.
        // fitsSystemWindows(false) leaves the status-bar gap to the padding set in onCreateView.
        immersionBar = ImmersionBar.with(activity);
        immersionBar.fullScreen(false)           //有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖不会留出状态栏的高度。
                .fitsSystemWindows(false)         //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)         //状态栏字体是深色
                .flymeOSStatusBarFontColor(android.R.color.black)  //魅族手机状态栏字体颜色为黑色
                .keyboardEnable(true)           //解决软键盘和布局重叠问题，配合fitsSystemWindows()使用，开启此功能为 true。
                .navigationBarWithKitkatEnable(false)    //是否可以修改安卓4.4和emui3.1手机导航栏颜色
                .init();
    }
}
