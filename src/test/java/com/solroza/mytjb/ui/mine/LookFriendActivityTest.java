/*
 * Tests LookFriendActivity's friend rows in ll_kjs and its income summary. Rows are added to a
 * LinearLayout as child views, so the tests wait for three children. The text helper works on any
 * view: a row for row fields, or the window's decor view for the summary fields.
 */
package com.solroza.mytjb.ui.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroza.mytjb.Backend;
import com.solroza.mytjb.R;
import com.solroza.mytjb.ui.activity.mine.LookFriendActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LookFriendActivityTest {
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsFriendsAndShowsIncomeInTenThousandsWhenLong() throws Exception {
        Backend.start();
        LookFriendActivity activity = Robolectric.buildActivity(LookFriendActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.ll_kjs);
        // Waits for the friend count as well as the rows, so both are filled in before any
        // assertion.
        Backend.idleUntil(() -> rows.getChildCount() == 3 && text(activity.getWindow().getDecorView(), R.id.tv_my_friends_num).equals("3"));

        View first = rows.getChildAt(0);
        assertEquals("王芳", text(first, R.id.tv_nickname));
        // Row 0 shows its credited amount with tv_notis hidden, while row 1 shows tv_notis.
        assertEquals("已到帐4800.00元", text(first, R.id.tv_yjlingqu));
        assertEquals(View.GONE, first.findViewById(R.id.tv_notis).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.tv_notis).getVisibility());

        // "12345.60" has 8 characters: shown as 1.23 (万); "860.50" has 6: shown as it is.
        assertEquals("1.23", text(activity.getWindow().getDecorView(), R.id.tv_my_friends_shouy));
        // The shortened figure comes with tv_wan1 shown, while the short one keeps tv_wan2 hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_wan1).getVisibility());
        assertEquals("860.50", text(activity.getWindow().getDecorView(), R.id.tv_my_friends_zaitu));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_wan2).getVisibility());
    }

    @Test
    public void signedOutListsFriendsAndKeepsIncomeFields() throws Exception {
        BackendServer server = Backend.start();
        // Signed out, the rows still appear. After the income request arrives and one more second
        // passes, the friend count stays an empty string.
        server.data.put("signedInUserId", 0);
        LookFriendActivity activity = Robolectric.buildActivity(LookFriendActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.ll_kjs);
        Backend.idleUntil(() -> rows.getChildCount() == 3 && server.lastQuery("sys/user/myIncomeNew") != null);
        Backend.idleFor(1000);
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_my_friends_num));
    }
}
