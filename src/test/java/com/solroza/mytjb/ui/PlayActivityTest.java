/*
 * Checks that PlayActivity registers in MyApplication's static activity list, plays the "av_url"
 * extra in the SuperPlayerView's inner VideoView and follows pause and resume. On back it first
 * leaves play mode 2 for mode 1 and finishes only on a second back. No backend is started; the URL
 * is only compared, never fetched.
 */
package com.solroza.mytjb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.VideoView;

import com.solroza.mytjb.R;
import com.solroza.mytjb.application.MyApplication;
import com.solroza.mytjb.playav.PlayActivity;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    @Test
    public void playsUrlFollowsLifecycleAndBackLeavesFullScreenFirst() throws Exception {
        String url = "http://localhost:18089/video/1.mp4";
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class,
                new Intent().putExtra("av_url", url)).setup();
        PlayActivity activity = controller.get();
        // The private static "activities" list is read by reflection, and get(null) is used
        // because the field is static.
        Field activities = MyApplication.class.getDeclaredField("activities");
        activities.setAccessible(true);
        assertTrue("registered with the application", ((List<?>) activities.get(null)).contains(activity));
        SuperPlayerView player = activity.findViewById(R.id.video_player);
        // The player's first child is cast to VideoView so that ShadowVideoView can report its URI
        // and playback state.
        ShadowVideoView video = shadowOf((VideoView) player.getChildAt(0));
        assertEquals(url, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // In mode 2, the first back key only switches to mode 1 and keeps the activity; the second
        // one finishes it.
        player.requestPlayMode(2);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, player.getPlayMode());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
