/*
 * Plays a rewarded video ad from an ad network the server picks, then reports the result to an
 * AdLister. Lookad opens the loading dialog and fetches a key into the key field. If no order
 * request is pending, it also asks sys/browse/advertOrder which network to use: codes 1, 2, 3 and
 * 5 start the TTAdSdk, KsAdSDK or GDT RewardVideoAD loaders, and any other answer just closes the
 * dialog. Those loaders close the dialog when loading ends and report displays through adshow for
 * type 1. On dismissal they call notifyListener, which passes the current key to the listener
 * method for the type. The key, the canRequest flag and the dialog are shared by all of these
 * callbacks across calls.
 */
package com.solroza.mytjb.ad;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.adhub.ads.RewardedVideoAd;
import com.adhub.ads.RewardedVideoAdListener;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.solroza.mytjb.bean.BaseBean;
import com.solroza.mytjb.impl.AdLister;
import com.solroza.mytjb.net.RestClient;
import com.solroza.mytjb.utils.KeywordUtils;
import com.solroza.mytjb.utils.MyToast;
import com.solroza.mytjb.weight.LoadingDialog;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance keeps its activity, listener and a single loading dialog for its whole life, so
 * repeated Lookad calls reuse the same dialog and the same key and canRequest fields.
 */
public class AdStream {
    private AdLister adLister;
    private Activity mActivity;
    /**
     * Created once in the constructor with an empty message, then shown and closed again by every
     * request and callback that touches it.
     */
    private Dialog mDialog;

    public AdStream(Activity activity, AdLister adLister) {
        this.adLister = adLister;
        this.mActivity = activity;
        mDialog = LoadingDialog.createLoadingDialog(activity, "");
    }
    /**
     * Written asynchronously by the password response and read only in notifyListener. If an ad
     * closes before that response arrives, the listener receives the empty string set at the start
     * of Lookad.
     */
    private String key = "";
/**
 * Starts true, so the first Lookad always sends an order request. A Lookad made while it is false
 * still shows the dialog and fetches a key, but loads no ad of its own.
 */
private boolean canRequest=true;
    /**
     * The type chosen here travels through every callback. Type 1 reports a display through adshow
     * when the ad shows. Type 2 reacts to clicks. Dismissal always ends in notifyListener with the
     * same type.
     */
    public void Lookad(final int type) {//活动观看广告
        // The dialog stays open until a platform callback or notifyListener closes it, or the ad
        // order gives no platform to load.
        showDialog();
        Map<String, Object> params = new HashMap<>();
        // The same version value 4 is also sent by adshow's addCount request.
        params.put("version",4);
        // This request and the ad-order request below run independently. The key handed to the
        // listener is whatever this response has stored by the time the ad closes; a key from an
        // earlier ad is never handed on.
        key = "";
        RestClient.builder()
                .url("user/advert/password")
                .params(params)
                .success(response -> {
                    BaseBean data = JSONObject.parseObject(response, BaseBean.class);
                    // Only the digits taken from the message are kept. On error or failure the key
                    // stays empty.
                    key = KeywordUtils.getStringNumber(data.getMsg());
                })
                .error((code, msg) -> {
                })
                .failure(() -> {
                })
                .build()
                .get();

// Only one ad-order request may be in flight. The flag is set back to true by the platform
// callbacks once an ad loads, is cached or fails, and again when the order response, an error
// or a failure arrives.
if (canRequest){
    canRequest=false;
    // The order request carries no parameters, so the choice of network rests entirely on the
    // server's answer.
    Map<String, Object> orderParams = new HashMap<>();
    RestClient.builder()
            .url("sys/browse/advertOrder")
            .params(orderParams)
            .success(response -> {
                BaseBean orderData = JSONObject.parseObject(response, BaseBean.class);
                Log.e("advertOrder",response);
                // getData is compared with null, so it returns a reference type. The null check
                // must come before the switch, which unboxes it; a non-200 code or missing data
                // only closes the dialog.
                if (orderData.getCode()==200 && orderData.getData()!=null){
                    // 按服务端下发的顺序选择广告平台
                    switch (orderData.getData()) {
                        // For example, data 2 loads the KsAdSDK scene 8458000002 and data 5 uses
                        // the same loader with scene 8458000003. Data 4 or any other value falls
                        // to default and loads nothing.
                        case 1:
                            jinriad(type, mActivity, "YOUR_PANGLE_CODE_ID");
                            break;
                        case 2:
                            kaishouAd(type, mActivity, 8458000002L);
                            break;
                        case 3:
                            qqad(type, mActivity);
                            break;
                        case 5:
                            kaishouAd(type, mActivity, 8458000003L);
                            break;
                        default:
                            closeDialog();
                    }
                } else {
                    closeDialog();
                }
                // Reset as soon as the platform load has been started, because that load is
                // asynchronous. A new Lookad can therefore send another order request while the
                // first ad is still loading.
                canRequest=true;
            })
            .error((code, msg) -> {
                canRequest=true;
                closeDialog();
            })
            .failure(() -> {
                canRequest=true;
                closeDialog();
            })
            .build()
            .get();
}

    }

    public void showDialog() {
        mDialog.show();
    }

    /**
     * In one run this can be reached several times on the same dialog. With GDT, for example, it
     * is called from onADLoad, onADShow and then notifyListener on close.
     */
    public void closeDialog() {
        LoadingDialog.closeDialog(mDialog);
    }


    /**
     * Builds an AdSlot for the given code id with reward name, reward amount 5 and orientation 2,
     * then loads a rewarded video through TTAdSdk. The ad is shown as soon as onRewardVideoAdLoad
     * delivers it, and its interaction listener routes show and close events back into this class.
     */
    public void jinriad(final int type, final Activity activity, String id) {


        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setRewardName("美币") //奖励的名称
                .setRewardAmount(5)  //奖励的数量
                .setMediaExtra("media_extra") //用户透传的信息
                .setOrientation(2) //设置期望视频播放的方向
                .build();
        //请求广告，调用激励视频广告异步请求接口
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // A load failure only frees the next order request and closes the dialog.
            // notifyListener is not called, so the AdLister gets no callback for this attempt.
            @Override
            public void onError(int code, String message) {
                Log.d("biaoji",code+"" + message);
                canRequest=true;

                closeDialog();

            }

            // The no-argument cached callback releases the flag and the dialog. The overload that
            // receives the ad, further down, does nothing.
            @Override
            public void onRewardVideoCached() {
                canRequest=true;
                closeDialog();
                Log.d("biaoji", "code + message");

            }


            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (ad != null) {

                    Log.d("biaoji","sss");

                    // The dialog is closed here, before showRewardVideoAd, so it is gone when the
                    // video appears.
                    closeDialog();
                    // The interaction listener is attached before showRewardVideoAd is called, so
                    // onAdShow and onAdClose for this display reach it.
                    ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Log.d("biaoji","广告展示");


                            // Only type 1 counts a display on the server; types 2 and 3 report
                            // nothing when the ad shows.
                            if (type==1){
                                adshow();

                            }

                        }

                        @Override
                        public void onAdVideoBarClick() {
                            dianji();
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("biaoji","广告关闭");

                            // Closing the video is the only point on this platform that hands the
                            // key to the AdLister.
                            notifyListener(type);

                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("biaoji","完成回调");

                        }

                        @Override
                        public void onVideoError() {
                            // A playback error only closes the dialog; no listener method runs for
                            // it.
                            closeDialog();



                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            Log.d("biaoji","视频播放完成后");




                        }

                        @Override
                        public void onSkippedVideo() {
                        }
                    });

                    // Shown with the custom-scene constant and the scene name "scenes_test".
                    ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                }



            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd reward) {
            }

        });
    }

    /**
     * Kept in a field because the load callback has to reach the same object to call showAD.
     */
    private RewardVideoAD rewardVideoAD;

    private void qqad(final int type, final Activity activity) {
        rewardVideoAD = new RewardVideoAD(activity, "YOUR_GDT_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The ad is shown straight from onADLoad, without waiting for onVideoCached.
                rewardVideoAD.showAD();
                canRequest=true;

                closeDialog();

            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
                closeDialog();
                // onADShow closes the dialog again and, for type 1, reports the display.
                if (type == 1) {
                    adshow();
                }
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {

            }

            @Override
            public void onADClick() {
                // A click is forwarded only for type 2.
                if (type == 2) {
                    dianji();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {

                // Closing the ad is where the key reaches the AdLister for this platform.
                notifyListener(type);

            }

            @Override
            public void onError(AdError adError) {
                // As with the other loaders, a load error frees the flag and closes the dialog
                // without notifying the listener.
                canRequest=true;
                closeDialog();

            }
        });
        // loadAD runs after the constructor has assigned rewardVideoAD, so the field is set before
        // onADLoad can use it.
        rewardVideoAD.loadAD();
    }


    private WindRewardedVideoAd windRewardedVideoAd;

    private void sigmob(final int type, final Activity activity) {
        Map<String, Object> options = new HashMap<>();
        options.put("lance", String.valueOf(14328));
        WindRewardAdRequest request = new WindRewardAdRequest("YOUR_SIGMOB_PLACEMENT_ID", "14328", options);
        windRewardedVideoAd = new WindRewardedVideoAd(activity, request);
        if (windRewardedVideoAd != null) {
            windRewardedVideoAd.loadAd();
            closeDialog();
        }
        windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String s) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        HashMap<String, String> options = new HashMap<>();
                        options.put("ad_scene", "menu_1");
                        try {
                            if (windRewardedVideoAd != null) {
                                if (windRewardedVideoAd.isReady()) {
                                    windRewardedVideoAd.show(activity, options);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        canRequest=true;
                    }
                });
            }

            @Override
            public void onVideoAdPreLoadSuccess(final String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onVideoAdPreLoadFail(final String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        canRequest=true;
                    }
                });
            }

            @Override
            public void onVideoAdPlayStart(final String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onVideoAdPlayEnd(final String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        canRequest=true;
                    }
                });
            }

            @Override
            public void onVideoAdClicked(final String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 2) {
                            dianji();
                        }
                    }
                });
            }

            @Override
            public void onVideoAdClosed(WindRewardInfo windRewardInfo, final String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        notifyListener(type);

                    }
                });
            }

            @Override
            public void onVideoAdLoadError(WindAdError windAdError, final String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                    }
                });
            }

            @Override
            public void onVideoAdPlayError(WindAdError windAdError, final String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();

                    }
                });
            }
        });

    }


    private RewardedVideoAd mRewardedVideoAd;

    private void baiduAd1(final int type, final Activity activity) {
        mRewardedVideoAd = new RewardedVideoAd(activity, "YOUR_ADHUB_AD_ID", new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (mRewardedVideoAd != null) {
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.showAd(activity);
                        canRequest=true;
                    }
                }
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.i("AdHubsDemo", " enter onRewardedVideoAdClosed");
                canRequest=true;
                notifyListener(type);

            }

            @Override
            public void onRewardedVideoAdShown() {
                Log.i("AdHubsDemo", " enter onRewardedVideoAdShown");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errCode) {
                canRequest=true;
                closeDialog();
            }

            @Override
            public void onRewardedVideoClick() {
                Log.i("AdHubsDemo", " enter onRewardedVideoClick");
                if (type == 2) {
                    dianji();
                }
            }
            @Override
            public void onRewarded() {

            }
        }, 10000L, 1);
        mRewardedVideoAd.loadAd();
    }

    private KsRewardVideoAd mRewardVideoAd;

    /**
     * Loads a rewarded video for a KsAdSDK scene id. The id comes from the order switch:
     * 8458000002 for code 2 and 8458000003 for code 5.
     */
    private void kaishouAd(final int type, final Activity activity, long id) {
        KsScene scene = new KsScene.Builder(id)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                canRequest=true;
                closeDialog();
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // The flag and the dialog are released before the list is checked, so an empty or
                // null result still lets the next Lookad send an order request.
                canRequest=true;
                closeDialog();
                // Only the first ad in the returned list is used; an empty list leaves no ad.
                mRewardVideoAd = list == null || list.isEmpty() ? null : list.get(0);
                // A disabled ad is not shown. The user gets a toast instead, and notifyListener is
                // never reached for this request.
                if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable()) {
                    mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (type == 2) {
                                dianji();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            // Dismissing the ad page is the close event that calls notifyListener
                            // on this platform.
                            notifyListener(type);

                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {
                        }

                        @Override
                        public void onVideoPlayEnd() {
                        }

                        @Override
                        public void onVideoPlayStart() {
                            // This platform counts a display when video playback starts, as it has
                            // no separate show callback here.
                            if (type == 1) {
                                adshow();
                            }
                        }

                        @Override
                        public void onVideoSkipToEnd(long l) {

                        }

                        @Override
                        public void onRewardVerify() {
                        }

                        @Override
                        public void onRewardStepVerify(int i, int i1) {

                        }
                    });
                    // The ad is shown with null passed as the second argument, right after its
                    // listener is set.
                    mRewardVideoAd.showRewardVideoAd(activity, null);

                } else {
                    MyToast.showCenterShort(activity, "暂⽆可⽤激励视频⼴告，请等待缓存加载或者重新刷新");
                }
            }
        });
    }


    private void dianji() {
    }

    /**
     * Closes the dialog, then picks the listener method by type: 1 calls close, 2 calls onclick1
     * and 3 calls onclick2. Any other type only closes the dialog. The key passed is whatever the
     * field holds at this moment.
     */
    private void notifyListener(int type) {
        closeDialog();

        if (type == 1) {
            adLister.close(key);
        } else if (type == 2) {
            adLister.onclick1(key);
        } else if (type == 3) {
            adLister.onclick2(key);
        }
    }

    /*
        上报广告展示次数

     */
    public void adshow() {
        // Sends one display count to user/advert/addCount with version 4. The response is only
        // logged and errors or failures are ignored, so the ad flow continues whatever the result.
        Map<String, Object> params = new HashMap<>();
        params.put("version", 4);
        RestClient.builder()
                .url("user/advert/addCount")
                .params(params)
                .success(response -> {
                    Log.e("addCount", response);
                })
                .error((code, msg) -> {
                })

                .failure(() -> {
                })
                .build()
                .get();

    }
}
