// Stand-in for the Tencent SuperPlayer video-player SDK: only the members the app calls.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class SuperPlayerView extends FrameLayout {
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onEnd();

        void onStartFloatWindowPlay();
    }

    private VideoView videoView;
    private OnSuperPlayerViewCallback callback;
    private int playState = 0;
    private int playMode = 1;

    public SuperPlayerView(Context context) {
        super(context);
        init(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        videoView = new VideoView(context);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onEnd();
                }
            }
        });
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithModel(SuperPlayerModel model) {
        if (model == null || model.url == null) {
            return;
        }
        videoView.setVideoURI(Uri.parse(model.url));
        videoView.start();
        playState = 1;
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return playMode;
    }

    /**
     * Only records the mode and fires callbacks; unlike the real player, nothing here resizes the
     * view or opens a floating window.
     */
    public void requestPlayMode(int mode) {
        if (mode == playMode) {
            return;
        }
        int old = playMode;
        playMode = mode;
        if (callback == null) {
            return;
        }
        if (old == 2) {
            callback.onStopFullScreenPlay();
        }
        if (mode == 2) {
            callback.onStartFullScreenPlay();
        } else if (mode == 3) {
            callback.onStartFloatWindowPlay();
        }
    }

    public void onPause() {
        videoView.pause();
    }

    public void onResume() {
        videoView.start();
    }

    public void release() {
        videoView.stopPlayback();
    }

    /**
     * Only clears the state and leaves the video playing, while the real reset also stops
     * playback.
     */
    public void resetPlayer() {
        playState = 0;
    }
}
