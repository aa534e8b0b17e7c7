/*
 * Tests the fourth tab of MainActivity against the backend: user details, counters, the order menu
 * counts, the service-phone dialog, the navigation entries, and opening login only when signed
 * out. openMine is the shared entry point. It waits until the user info and income requests have
 * reached the server and the menu shows five rows, then idles one more second so their answers are
 * applied. started takes the next started intent from the shadow, so each call uses up one start.
 */
package com.solroza.mytjb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solroza.mytjb.Backend;
import com.solroza.mytjb.R;
import com.solroza.mytjb.db.DBSharedPreferences;
import com.solroza.mytjb.ui.activity.Login.LoginActivity;
import com.solroza.mytjb.ui.activity.MainActivity;
import com.solroza.mytjb.ui.activity.mine.ActivityCenterActivity;
import com.solroza.mytjb.ui.activity.mine.CollectActivity;
import com.solroza.mytjb.ui.activity.mine.FeedbackActivity;
import com.solroza.mytjb.ui.activity.mine.GoodsHistoryActivity;
import com.solroza.mytjb.ui.activity.mine.InviteActivity;
import com.solroza.mytjb.ui.activity.mine.LookFriendActivity;
import com.solroza.mytjb.ui.activity.mine.SetupActivity;
import com.solroza.mytjb.ui.activity.mine.msg.MsgActivity;
import com.solroza.mytjb.ui.activity.order.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * starts, and null once none are left.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static MainActivity openMine(BackendServer server) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = activity.findViewById(R.id.rv_menu);
        // lastQuery only shows a request arrived, not that its answer was handled, so the idleFor
        // below is needed.
        Backend.idleUntil(() -> server.lastQuery("sys/user/info") != null && menu.getChildCount() == 5
                && server.lastQuery("sys/user/myIncomeNew") != null);
        Backend.idleFor(1000);
        return activity;
    }

    @Test
    public void showsUserCountersAndOrderMenu() throws Exception {
        MainActivity activity = openMine(Backend.start());
        assertEquals("林小溪", text(activity, R.id.tv_nickname));
        assertEquals("签名：每天都有好心情", text(activity, R.id.tv_mine_sign));
        ImageView head = activity.findViewById(R.id.iv_head);
        // The head image shows the default drawable resource.
        assertEquals(R.drawable.img_default_head, shadowOf(head.getDrawable()).getCreatedFromResId());
        // The loaded user's mobile and nickname are also saved in DBSharedPreferences.
        assertEquals("13800001111", DBSharedPreferences.getPreferences().getResultString("mobile", ""));
        assertEquals("林小溪", DBSharedPreferences.getPreferences().getResultString("nickname", ""));
        assertEquals("7", text(activity, R.id.tv_colect_count));
        assertEquals("6", text(activity, R.id.tv_meibi_count));
        assertEquals("3", text(activity, R.id.tv_friend_count));

        RecyclerView menu = activity.findViewById(R.id.rv_menu);
        // Expected counts for the five menu rows in order. Clicking row index 2 opens
        // OrderActivity with page 3.
        String[] counts = {"3", "1", "4", "2", "5"};
        for (int i = 0; i < 5; i++) {
            assertEquals(counts[i], ((TextView) menu.getChildAt(i).findViewById(R.id.tv_menu_count)).getText().toString());
        }
        menu.getChildAt(2).performClick();
        Intent order = started(activity);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(3, order.getIntExtra("page", 0));

        // The call entry opens a dialog showing the service phone from the backend. Confirming
        // starts an ACTION_DIAL intent with a tel: URI, so the number is dialled by the user, not
        // called directly.
        activity.findViewById(R.id.ll_call).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", ((TextView) dialog.findViewById(R.id.tv_mobile)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent dial = started(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // entries and screens are parallel arrays; each click must start exactly the matching
        // activity.
        int[] entries = {R.id.layout_collection, R.id.layout_center, R.id.ll_yaoqing, R.id.ll_action, R.id.ll_backfeel,
                R.id.tv_allorder, R.id.btn_setup, R.id.btn_info, R.id.layout_friend};
        Class<?>[] screens = {CollectActivity.class, GoodsHistoryActivity.class, InviteActivity.class, ActivityCenterActivity.class,
                FeedbackActivity.class, OrderActivity.class, SetupActivity.class, MsgActivity.class, LookFriendActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), started(activity).getComponent().getClassName());
        }
    }

    @Test
    public void nicknameOpensLoginOnlyWhileSignedOut() throws Exception {
        BackendServer server = Backend.start();
        // A signedInUserId of 0 makes the backend answer as signed out, so the nickname shows the
        // signed-out label and the friend count "0".
        server.data.put("signedInUserId", 0);
        MainActivity activity = openMine(server);
        assertEquals("未登录", text(activity, R.id.tv_nickname));
        assertEquals("income without data", "0", text(activity, R.id.tv_friend_count));
        activity.findViewById(R.id.tv_nickname).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());

        // After switching the server to user 1001, a pull-to-refresh reloads the user. Once the
        // nickname appears, clicking it starts nothing.
        server.data.put("signedInUserId", 1001);
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh1)).autoRefresh();
        Backend.idleUntil(() -> text(activity, R.id.tv_nickname).equals("林小溪"));
        activity.findViewById(R.id.tv_nickname).performClick();
        assertNull(started(activity));
    }
}
