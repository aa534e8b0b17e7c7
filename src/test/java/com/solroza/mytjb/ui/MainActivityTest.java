/*
 * Exercises MainActivity's four-tab shell: the start-up log of "init " entries, tab clicks and the
 * "pages" intent extra switching fragments, the version check that can open the update screen, and
 * the back-press toast. TABS, TEXTS and FRAGMENTS are parallel arrays indexed by tab position.
 * assertTab is the check shared by these steps.
 */
package com.solroza.mytjb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.solroza.mytjb.Backend;
import com.solroza.mytjb.R;
import com.solroza.mytjb.ui.activity.Login.UpdataActivity;
import com.solroza.mytjb.ui.activity.MainActivity;
import com.solroza.mytjb.ui.fragment.main.MainFragment;
import com.solroza.mytjb.ui.fragment.main.MineFragment;
import com.solroza.mytjb.ui.fragment.main.ShopCarFragment;
import com.solroza.mytjb.ui.fragment.main.TaskCenterFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] TABS = {R.id.btn_tab1, R.id.btn_tab2, R.id.btn_tab3, R.id.btn_tab4};
    private static final int[] TEXTS = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4};
    private static final Class<?>[] FRAGMENTS = {MainFragment.class, TaskCenterFragment.class, ShopCarFragment.class, MineFragment.class};

    /**
     * Idles the main looper first so pending fragment transactions are applied. Then exactly one
     * visible fragment must be of the selected tab's class, the selected label must be 0xFFFF9031
     * and every other label 0xff353535.
     */
    private static void assertTab(MainActivity activity, int selected) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("one fragment shown", shown);
                shown = fragment;
            }
        }
        assertEquals(FRAGMENTS[selected], shown.getClass());
        for (int i = 0; i < TEXTS.length; i++) {
            int colour = ((TextView) activity.findViewById(TEXTS[i])).getCurrentTextColor();
            assertEquals(i == selected ? 0xFFFF9031 : 0xff353535, colour);
        }
    }

    @Test
    public void startInitialisesAdSdksTabsSwitchFragmentsAndPagesExtraSelectsTab() throws Exception {
        Backend.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Exactly three log messages starting with "init " must appear before the tabs are
        // checked.
        Backend.idleUntil(() -> ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("init ")).count() == 3);
        assertTab(activity, 0);
        // This click order moves both to and away from every tab, including from tab 0 back to tab
        // 3.
        for (int i : new int[]{3, 1, 2, 0, 3}) {
            activity.findViewById(TABS[i]).performClick();
            assertTab(activity, i);
        }
        // "pages" 2 selects tab 2, "pages" 1 leaves tab 2 selected, and an intent with no extra
        // returns to tab 0.
        controller.newIntent(new Intent().putExtra("pages", 2));
        assertTab(activity, 2);
        controller.newIntent(new Intent().putExtra("pages", 1));
        assertTab(activity, 2);
        controller.newIntent(new Intent());
        assertTab(activity, 0);
        // A recreated activity starts again on tab 0.
        controller.recreate();
        assertTab(controller.get(), 0);
    }

    @Test
    public void newerServerVersionOpensUpdate() throws Exception {
        BackendServer server = Backend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait only proves the request reached the server, so one more second of looper time
        // lets the answer be handled before the test asserts that nothing started.
        Backend.idleUntil(() -> server.lastQuery("sys/version/getNoAll") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("equal version", shadowOf(activity).getNextStartedActivity());

        // Adds a version entry with type "0", versionCode "10" and isMust 1. The test relies on 10
        // being above the app's own version, so a second MainActivity must start UpdataActivity
        // with "ismust" 1.
        JSONObject newer = new JSONObject();
        newer.put("type", "0");
        newer.put("versionCode", "10");
        newer.put("isMust", 1);
        server.data.getJSONArray("versions").add(newer);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.idleUntil(() -> shadowOf(second).peekNextStartedActivity() != null);
        Intent update = shadowOf(second).getNextStartedActivity();
        assertEquals(UpdataActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(1, update.getIntExtra("ismust", 0));
    }

    @Test
    public void firstBackToastsAndResetsAfterTwoSeconds() throws Exception {
        Backend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press shows a toast and does not finish. After 2000 ms of looper time the
        // second press shows another toast instead of exiting, so the waiting window has reset.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
