/*
 * Tests the gold and cash wallet-detail screens reached from tab 2 of MainActivity. open clicks
 * the entry, checks the started intent and builds the target activity from that same intent, so
 * its extras arrive as the app sends them. rowsOf waits until both the adapter and the laid-out
 * RecyclerView hold the expected row count. The month filter reaches the server as createTime,
 * built as year followed by two-digit month.
 */
package com.solroza.mytjb.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroza.mytjb.Backend;
import com.solroza.mytjb.R;
import com.solroza.mytjb.ui.activity.MainActivity;
import com.solroza.mytjb.ui.activity.mine.JbWalletDetailsActivity;
import com.solroza.mytjb.ui.activity.mine.RMBWalletDetailsActivity;
import com.solroza.mytjb.weight.wheelview.WheelView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WalletDetailsTest {
    /** Opens the screen through its entry on the 美币 tab, as the app joins them. */
    private static Activity open(int entry, Class<? extends Activity> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView rowsOf(Activity activity, int count) {
        RecyclerView rows = activity.findViewById(R.id.rv_details);
        // Checks both counts, because the adapter can already hold the items before the
        // RecyclerView has laid them out as children.
        Backend.idleUntil(() -> rows.getAdapter().getItemCount() == count && rows.getChildCount() == count);
        return rows;
    }

    /** Turns the wheel up by the given number of rows. */
    private static void turn(WheelView wheel, int rows) {
        // Takes one row as a third of the wheel's height and drags upward by rows × row in two
        // moves, then lifts. The assertion needs the wheel to start at item 0 and end exactly the
        // given number of rows further on.
        float row = wheel.getHeight() / 3f, x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - rows * row / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - rows * row, 0));
        assertEquals(rows, wheel.getCurrentItem());
    }

    @Test
    public void goldListsTheCurrentMonthInGold() throws Exception {
        BackendServer server = Backend.start();
        Activity activity = open(R.id.btn_jb_details, JbWalletDetailsActivity.class);
        RecyclerView rows = rowsOf(activity, 2);
        assertEquals("12.50金币", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        Calendar now = Calendar.getInstance();
        // Expected filter for the current month: "%d%02d" turns year Y and month 7 into "Y07".
        assertEquals(String.format("%d%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
                server.lastQuery("user/withdraw/goldList").get("createTime"));
    }

    @Test
    public void cashMonthPickerRequestsThatMonthAndShowsEmptyView() throws Exception {
        BackendServer server = Backend.start();
        Activity activity = open(R.id.btn_rmb_details, RMBWalletDetailsActivity.class);
        RecyclerView rows = rowsOf(activity, 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_data).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_empty).getVisibility());

        // Two months back has no rows in the seed.
        Calendar month = Calendar.getInstance();
        int thisYear = month.get(Calendar.YEAR);
        month.add(Calendar.MONTH, -2);
        activity.findViewById(R.id.btn_month).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        turn(pop.findViewById(R.id.wheel1), thisYear - month.get(Calendar.YEAR));
        turn(pop.findViewById(R.id.wheel2), month.get(Calendar.MONTH));
        pop.findViewById(R.id.btn_confirm).performClick();
        // Once the month has no rows, tv_month shows the month number with its suffix, and the
        // empty layout replaces the data layout.
        Backend.idleUntil(() -> rows.getAdapter().getItemCount() == 0);

        assertEquals(String.format("%d%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1),
                server.lastQuery("user/withdraw/cashList").get("createTime"));
        assertEquals((month.get(Calendar.MONTH) + 1) + "月", ((TextView) activity.findViewById(R.id.tv_month)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_data).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_empty).getVisibility());
    }
}
