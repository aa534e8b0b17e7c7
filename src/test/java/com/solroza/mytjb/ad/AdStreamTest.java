/*
 * Drives the app's ad flow through ActivityCenterActivity and AdStream against the local backend,
 * and checks which platform loaded an ad, which AdLister callback fired and how many ad displays
 * the server counted. Platform loads are seen only as Robolectric log entries whose message starts
 * with "load ", which lastLoad reads back. Listener callbacks are recorded as strings in calls.
 * Each test calls Backend.start, so the display counter and the platform rotation begin again from
 * the seed data.
 */
package com.solroza.mytjb.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.solroza.mytjb.Backend;
import com.solroza.mytjb.R;
import com.solroza.mytjb.impl.AdLister;
import com.solroza.mytjb.ui.activity.mine.ActivityCenterActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdStreamTest {
    /**
     * Each AdLister callback is recorded as "<method> <key>" in call order; tests wait on the
     * list's size to know a flow ended, then match the entry against a six-digit key pattern.
     */
    private final List<String> calls = new ArrayList<>();
    private final AdLister lister = new AdLister() {
        @Override
        public void close(String key) {
            calls.add("close " + key);
        }

        @Override
        public void onclick1(String key) {
            calls.add("onclick1 " + key);
        }

        @Override
        public void onclick2(String key) {
            calls.add("onclick2 " + key);
        }
    };

    /**
     * Walks the captured log from newest to oldest and returns tag plus message of the latest
     * "load " entry, so tag "Kuaishou" with "load 8458000002" gives "Kuaishou load 8458000002";
     * null when nothing was loaded.
     */
    private static String lastLoad() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).msg.startsWith("load ")) {
                return logs.get(i).tag + " " + logs.get(i).msg;
            }
        }
        return null;
    }

    @Test
    public void activityCenterWatchesAnAdAndShowsTheKey() throws Exception {
        BackendServer server = Backend.start();
        ActivityCenterActivity activity = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
        activity.findViewById(R.id.btn_lookad).performClick();
        // Returns once exactly one toast has appeared; idleUntil fails the test after 10 s.
        Backend.idleUntil(() -> ShadowToast.shownToastCount() == 1);
        // The toast must be a fixed prefix followed by exactly six digits; the message argument
        // shows the real text when it does not match.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("口令：\\d{6}"));
        assertEquals("Pangle load YOUR_PANGLE_CODE_ID", lastLoad());
        assertEquals(1, server.adDisplays());
    }

    @Test
    public void eachServedPlatformShowsItsAdAndTypePicksTheListenerCall() throws Exception {
        BackendServer server = Backend.start();
        ActivityCenterActivity activity = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
        // The server's rotation is 1, 2, 3, 5.
        int[] types = {1, 2, 3, 1};
        String[] loads = {"Pangle load YOUR_PANGLE_CODE_ID", "Kuaishou load 8458000002", "GDT load YOUR_GDT_POS_ID", "Kuaishou load 8458000003"};
        String[] expected = {"close", "onclick1", "onclick2", "close"};
        for (int i = 0; i < types.length; i++) {
            new AdStream(activity, lister).Lookad(types[i]);
            // A copy of i that the lambda can capture, because the loop variable changes on every
            // round.
            int done = i + 1;
            Backend.idleUntil(() -> calls.size() == done);
            assertEquals(loads[i], lastLoad());
            assertTrue(calls.get(i), calls.get(i).matches(expected[i] + " \\d{6}"));
        }
        // Only the two type-1 rounds, the first and the fourth, are counted, which gives 2 out of
        // 4.
        assertEquals("types 2 and 3 report no display", 2, server.adDisplays());
    }

    @Test
    public void orderWithoutAPlatformOrFailingClosesTheDialogAndAllowsTheNext() throws Exception {
        BackendServer server = Backend.start();
        ActivityCenterActivity activity = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
        // Two orders, first one holding only 4 and then an empty one. For each, the test only
        // waits for the loading dialog to close, so the flow must end without calling the
        // listener.
        for (JSONArray order : new JSONArray[]{JSONArray.parseArray("[4]"), new JSONArray()}) {
            server.data.put("adPlatforms", order);
            new AdStream(activity, lister).Lookad(1);
            Backend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // This stream is built before the server stops and is reused afterwards. A failed request
        // must close the dialog and still leave the same AdStream able to run once a server is
        // back.
        AdStream stream = new AdStream(activity, lister);
        server.stop();
        stream.Lookad(1);
        Backend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        Backend.start();
        stream.Lookad(1);
        // Exactly one call shows that the earlier rounds added no callbacks.
        Backend.idleUntil(() -> calls.size() == 1);
        assertTrue(calls.get(0), calls.get(0).matches("close \\d{6}"));
    }
}
