/*
 * Plays one video whose address comes in the "av_url" intent extra. onCreate inflates the layout,
 * registers the activity with MyApplication, makes itself the player's callback and hands the
 * address to setPlayer. The lifecycle methods pass resume, pause and teardown on to the player
 * view, using its play mode (1 window, 2 full screen, 3 floating window) to decide what to do, so
 * a floating window keeps playing after the screen is left. The back key leaves full screen before
 * it closes the activity, and the player callbacks do nothing.
 */
package com.solroza.mytjb.playav;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.solroza.mytjb.application.MyApplication;
import com.solroza.mytjb.databinding.ActivityAvBinding;
import com.solroza.mytjb.ui.base.BaseActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class PlayActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {
    private   Activity activity;
    private ActivityAvBinding binding;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity=this;
        MyApplication.addActivities(activity);
        binding.videoPlayer.setPlayerViewCallback(this);
        String avurl=getIntent().getStringExtra("av_url");
         // Reads the "id" extra; when it is absent, the field's current value (0 on a fresh
         // activity) is kept.
         id=getIntent().getIntExtra("id",id);
        setPlayer(avurl);
    }

    //播放指定地址的视频
    private void setPlayer(String str) {
        // A fresh model is built on each call with an empty title, and the address is passed on as
        // given, so a missing "av_url" extra reaches the player as null.
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = 1301565299; //配置AppId
        model.title = "";
        model.url = str; //设置视频地址
        binding.videoPlayer.playWithModel(model);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Player resume is forwarded only when the play state is 1, and the switch from floating
        // window back to window mode is tied to that same state.
        if (binding.videoPlayer.getPlayState() == 1) {
            binding.videoPlayer.onResume();
            // 悬浮窗模式(3)切回窗口模式(1)
            if (binding.videoPlayer.getPlayMode() == 3) {
                binding.videoPlayer.requestPlayMode(1);
            }
        }
        // 全屏模式(2)时隐藏系统栏
        if(binding.videoPlayer.getPlayMode()== 2){
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            // Below KitKat the bars are hidden plainly. From KitKat on, IMMERSIVE_STICKY keeps
            // them hidden so that a swipe shows them only briefly. API 11 and lower matches
            // neither branch and gets no flags.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { //lower api
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //for new api versions.
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                View.SYSTEM_UI_FLAG_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.videoPlayer.getPlayMode() != 3) { //悬浮窗不需要停止视频
            binding.videoPlayer.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.videoPlayer.release();
        if (binding.videoPlayer.getPlayMode() != 3) {
            binding.videoPlayer.resetPlayer();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.videoPlayer.getPlayMode() == 2) {  //全屏变窗口
                binding.videoPlayer.requestPlayMode(1);
                // Returns here without finish() or the superclass call, so this back press only
                // leaves full screen and the activity stays open.
                return false;
            }
            finish();
            return super.onKeyDown(keyCode, event);
        }else {
            return super.onKeyDown(keyCode, event);

        }
    }

    //监听点播界面的一些事件
    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {

    }


    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

}
