/*
 * Main screen with four bottom tabs, each backed by one fragment in main_container. A tab click,
 * or a "pages" extra in onNewIntent, recolours the tab icons and labels, stores the tab in index
 * and calls selection. selection hides every existing tab fragment and then shows the chosen one,
 * creating and adding it on first use. onCreate also runs a server version check that opens
 * UpdataActivity when the server's code is higher, applies ImmersionBar styling and starts the ad
 * SDKs on a background thread. Back presses go through exit, which needs two presses within two
 * seconds to end the process.
 */
package com.solroza.mytjb.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.solroza.mytjb.R;
import com.solroza.mytjb.bean.VersionInfo;
import com.solroza.mytjb.databinding.ActivityMainBinding;
import com.solroza.mytjb.net.RestClient;
import com.solroza.mytjb.net.result.BaseDataResponse;
import com.solroza.mytjb.ui.activity.Login.UpdataActivity;
import com.solroza.mytjb.ui.base.BaseActivity;
import com.solroza.mytjb.ui.fragment.main.MainFragment;
import com.solroza.mytjb.ui.fragment.main.MineFragment;
import com.solroza.mytjb.ui.fragment.main.ShopCarFragment;
import com.solroza.mytjb.ui.fragment.main.TaskCenterFragment;
import com.solroza.mytjb.utils.AppUtils;
import com.solroza.mytjb.utils.MyToast;
import com.solroza.mytjb.utils.TTAdManagerHolder;
import com.qq.e.comm.managers.GDTADManager;

import java.math.BigDecimal;
import java.util.HashMap;

public class MainActivity extends BaseActivity{

    private    Activity activity;

    private ActivityMainBinding binding;
    //定义Fragment对象
    private MainFragment mainFragment;
    private TaskCenterFragment taskCenterFragment;
    private ShopCarFragment carFragment;
    private MineFragment mineFragment;
    //定义FragmentManager管理器
    private FragmentManager fragmentManager;
    //定义FragmentTransaction事务
    private FragmentTransaction fragmentTransaction;
    //定义一个变量，来标识选择了哪个item
    private int index;
    /**
     * 是否退出标记位
     */
    private boolean isExit =false;
    /**
     * handler用于延时两秒后重置退出标记位
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the one exit posts two seconds after a first back press. Clearing
            // isExit here means the next press starts the count over.
            if(msg.what==0){
                //重新设置成点击false，也就是第一次点击后两秒内没点第二次，则重新设置
                isExit=false;
            }
        }
    };
    private ImmersionBar immersionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity=this;
        //得到FragmentManager对象
        fragmentManager = getSupportFragmentManager();
        // After a restore the manager already holds the tab fragments; take them back so
        // selection() does not add a second copy over them.
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Each fragment is matched by type, and if the manager holds two of one type, the
            // later one in the list wins. On a fresh start the list is empty and all four fields
            // stay null.
            if (fragment instanceof MainFragment) mainFragment = (MainFragment) fragment;
            if (fragment instanceof TaskCenterFragment) taskCenterFragment = (TaskCenterFragment) fragment;
            if (fragment instanceof ShopCarFragment) carFragment = (ShopCarFragment) fragment;
            if (fragment instanceof MineFragment) mineFragment = (MineFragment) fragment;
        }
        // All four tab buttons share onClick, which switches on the view id.
        binding.btnTab1.setOnClickListener(this::onClick);
        binding.btnTab2.setOnClickListener(this::onClick);
        binding.btnTab3.setOnClickListener(this::onClick);
        binding.btnTab4.setOnClickListener(this::onClick);
        ImmersionBar.with(this);
        //设置默认选择的item
        index = 0;
        // The home tab is chosen on every creation, including after a restore, where the recovered
        // fragments are shown rather than added again.
        selection();
       getVersion();
        immersionBar=ImmersionBar.with(activity);
         immersionBar
                .fullScreen(false)      //非全屏显示
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)   //状态栏深色字体
               .flymeOSStatusBarFontColor(android.R.color.white) //修改flyme OS状态栏字体颜色
                .transparentStatusBar()//透明状态栏
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();

      initAdSdks();
   }

    private void initAdSdks() {
        // The three SDK initialisations run one after another on a new plain thread, so onCreate
        // does not wait for them to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GDTADManager.getInstance().initWith(getApplicationContext(), "YOUR_GDT_APP_ID");
                // This call gets the activity itself, while the other two initialisations get the
                // application context.
                TTAdManagerHolder.init(MainActivity.this);
                initKSSDK(getApplicationContext());
            }
        }).start();
    }
    /**
     * Static and taking any Context, so it can be called without a MainActivity instance. The
     * debug and notification flags are fixed to true here.
     */
    public  static void initKSSDK(Context context) {
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName("示例应用")
                .showNotification(true)
                .debug(true)
                .build());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only "pages" values 2 and 0 are handled, and a missing extra reads as 0 and opens the
        // home tab. Value 2 matches a click on the third tab, and any other value leaves the tab
        // and colours as they are.
        if (intent.getIntExtra("pages",0)==2){
            binding.ivTab1.setImageResource(R.mipmap.icon_tab_home);
            binding.ivTab2.setImageResource(R.mipmap.icon_tab_meibi);
            binding.ivTab3.setImageResource(R.mipmap.icon_tab_shequn_selected);
            binding.ivTab4.setImageResource(R.mipmap.icon_tab_mine);
            binding.tvTab1.setTextColor(Color.parseColor("#ff353535"));
            binding.tvTab2.setTextColor(Color.parseColor("#ff353535"));
            binding.tvTab3.setTextColor(Color.parseColor("#FFFF9031"));
            binding. tvTab4.setTextColor(Color.parseColor("#ff353535"));
            index = 2;
            selection();
        }else if (intent.getIntExtra("pages",0)==0) {
            binding.ivTab1.setImageResource(R.mipmap.icon_tab_home_selected);
            binding.ivTab2.setImageResource(R.mipmap.icon_tab_meibi);
            binding.ivTab3.setImageResource(R.mipmap.icon_tab_shequn);
            binding.ivTab4.setImageResource(R.mipmap.icon_tab_mine);
            binding.tvTab1.setTextColor(Color.parseColor("#FFFF9031"));
            binding.tvTab2.setTextColor(Color.parseColor("#ff353535"));
            binding.tvTab3.setTextColor(Color.parseColor("#ff353535"));
            binding. tvTab4.setTextColor(Color.parseColor("#ff353535"));
            index = 0;
            selection();
        }
    }

    /**
     * 升级
     */
    private void getVersion() {

        // The request sends type "0" and version "8" as fixed strings. The installed version is
        // read separately, inside the success callback.
        HashMap params = new HashMap<>();
        params.put("type", "0");
        params.put("version", "8");
        RestClient.builder().
                url("sys/version/getNoAll")
                .params(params)
                .success((response) -> {
                    // Parses the body as a BaseDataResponse of VersionInfo. When there is no data
                    // object, nothing further happens.
                    BaseDataResponse<VersionInfo> res = JSON.parseObject(response, new TypeReference<BaseDataResponse<VersionInfo>>() {});
                    Log.e("version", response);
                    if (res.getData() != null) {
                        VersionInfo obj = res.getData();
                        String version = AppUtils.getAppVersionCode(activity); //本地版本号
                        // Empty version strings on either side become "0" before both are read as
                        // decimal numbers.
                        String newVersion = TextUtils.isEmpty(obj.getVersionCode()) ? "0" : obj.getVersionCode(); //版本更新实际版本号
                        // A version string that is not a number makes BigDecimal throw. The empty
                        // catch then drops it, so no update screen opens.
                        try {
                            BigDecimal bdv = new BigDecimal(TextUtils.isEmpty(version) ? "0" : version); //本地
                            BigDecimal newBdv = new BigDecimal(newVersion);
                            Log.e("version" + bdv, "" + newBdv + newBdv.compareTo(bdv));
                            // Example: local "7" and server "8" give compareTo 1 and open
                            // UpdataActivity with the server's isMust flag. A server "8" against a
                            // local "8.0" compares as 0, and a lower server version gives -1; in
                            // both cases nothing opens.
                            if (newBdv.compareTo(bdv) == 1) { //更新
                                // Inside the lambda, this is the MainActivity, so it serves as the
                                // Context for the Intent.
                                startActivity(new Intent( this, UpdataActivity.class).putExtra("ismust", obj.getIsMust()));                            }
                        } catch (Exception e) {
                        }
                    }
                })
                .error((code, msg) -> {
                })
                .failure(() -> {
                })
                .build().get();
    }

    /**
     * Each case gives its own tab the selected icon and the orange text colour, resets the other
     * three, then sets index and calls selection. An id outside the four tabs matches no case and
     * changes nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tab1:
                binding. ivTab1.setImageResource(R.mipmap.icon_tab_home_selected);
                binding.ivTab2.setImageResource(R.mipmap.icon_tab_meibi);
                binding.ivTab3.setImageResource(R.mipmap.icon_tab_shequn);
                binding.ivTab4.setImageResource(R.mipmap.icon_tab_mine);
                binding.tvTab1.setTextColor(Color.parseColor("#FFFF9031"));
                binding.tvTab2.setTextColor(Color.parseColor("#ff353535"));
                binding. tvTab3.setTextColor(Color.parseColor("#ff353535"));
                 binding.tvTab4.setTextColor(Color.parseColor("#ff353535"));
                index = 0;
                selection();
                break;
            case R.id.btn_tab2:
                binding.ivTab1.setImageResource(R.mipmap.icon_tab_home);
                binding.ivTab2.setImageResource(R.mipmap.icon_tab_meibi_selected);
                binding.ivTab3.setImageResource(R.mipmap.icon_tab_shequn);
                binding.ivTab4.setImageResource(R.mipmap.icon_tab_mine);
                binding.tvTab1.setTextColor(Color.parseColor("#ff353535"));
                binding.tvTab2.setTextColor(Color.parseColor("#FFFF9031"));
                binding.tvTab3.setTextColor(Color.parseColor("#ff353535"));
                binding. tvTab4.setTextColor(Color.parseColor("#ff353535"));
                index = 1;
                selection();
                break;
            case R.id.btn_tab3:
                binding.ivTab1.setImageResource(R.mipmap.icon_tab_home);
                binding.ivTab2.setImageResource(R.mipmap.icon_tab_meibi);
                binding.ivTab3.setImageResource(R.mipmap.icon_tab_shequn_selected);
                binding.ivTab4.setImageResource(R.mipmap.icon_tab_mine);
                binding.tvTab1.setTextColor(Color.parseColor("#ff353535"));
                binding.tvTab2.setTextColor(Color.parseColor("#ff353535"));
                binding.tvTab3.setTextColor(Color.parseColor("#FFFF9031"));
                binding. tvTab4.setTextColor(Color.parseColor("#ff353535"));
                index = 2;
                selection();
                break;
            case R.id.btn_tab4:
                binding.ivTab1.setImageResource(R.mipmap.icon_tab_home);
                binding.ivTab2.setImageResource(R.mipmap.icon_tab_meibi);
                binding.ivTab3.setImageResource(R.mipmap.icon_tab_shequn);
                binding.ivTab4.setImageResource(R.mipmap.icon_tab_mine_selected);
                binding.tvTab1.setTextColor(Color.parseColor("#ff353535"));
                binding.tvTab2.setTextColor(Color.parseColor("#ff353535"));
                binding.tvTab3.setTextColor(Color.parseColor("#ff353535"));
                binding.tvTab4.setTextColor(Color.parseColor("#FFFF9031"));
                index = 3;
                selection();
                break;
        }
    }
    /**
     * Builds one transaction. Every non-null tab fragment is hidden first, so after commit the
     * other tab fragments stay hidden and the chosen one is shown or added.
     */
    private void selection() {
        //开启事务
        fragmentTransaction = fragmentManager.beginTransaction();
        //隐藏所有Fragment
        if (mineFragment!=null){
            fragmentTransaction.hide(mineFragment);
        }
        if (taskCenterFragment!=null){
            fragmentTransaction.hide(taskCenterFragment);
        }
        if (carFragment!=null){
            fragmentTransaction.hide(carFragment);
        }
        if (mainFragment!=null){
            fragmentTransaction.hide(mainFragment);
        }
        //根据index的值，确定要显示的Fragment
        switch (index) {
            // A tab fragment is created and added once. Later visits only show it again, so its
            // views and state survive tab switches.
            case 0:
                //如果mainFragment为空，则创建一个并添加到界面上
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    fragmentTransaction.add(R.id.main_container, mainFragment);
                } else {
                    //如果mainFragment不为空，则直接显示出来
                    fragmentTransaction.show(mainFragment);
                }
                break;
            case 1:
                if (taskCenterFragment == null) {
                    taskCenterFragment = new TaskCenterFragment();
                    fragmentTransaction.add(R.id.main_container, taskCenterFragment);
                } else {
                    fragmentTransaction.show(taskCenterFragment);
                }
                break;
            case 2:
                //如果carFragment为空，则创建一个并添加到界面上
                if (carFragment == null) {
                    carFragment = new ShopCarFragment();
                    fragmentTransaction.add(R.id.main_container, carFragment);
                } else {
                    //如果carFragment不为空，则直接显示出来
                    fragmentTransaction.show(carFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.main_container, mineFragment);
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                break;


        }
        //提交事务
        fragmentTransaction.commit();
    }
    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so back alone never finishes this activity; exit
        // decides what happens.
        exit();
    }
    /**
     * 退出方法
     */
    private boolean exit(){
        // Example: a press at 0 s sets isExit, shows the toast and posts message 0 for 2 s. A
        // second press before then reaches System.exit(0). A press after that finds isExit reset
        // and only shows the toast again.
        if(!isExit){
            isExit=true;
            MyToast.showCenterShort(activity,"再按一次退出程序");
            //利用handler延迟发送更改状态信息
            handler.sendEmptyMessageDelayed(0, 2000);
            return false;
        }else{
            // Ends the whole process, not just this activity.
            System.exit(0);
            return true;
        }
    }




}
