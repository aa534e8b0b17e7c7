/*
 * Tests the home fragment's two goods views, a swipeable card deck in recycler_view and a grid
 * inside a SmartRefreshLayout. The deck test drags cards with synthetic touch events. It checks
 * that each swipe removes the top item and that emptying the deck requests the next page, which
 * succeeds once the stopped server is started again. The grid test switches to the grid, then
 * pages with load-more and refresh and checks item ids.
 */
package com.solroza.mytjb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solroza.mytjb.Backend;
import com.solroza.mytjb.R;
import com.solroza.mytjb.bean.goods.GoodsHotListBean;
import com.solroza.mytjb.ui.activity.MainActivity;
import com.solroza.mytjb.ui.activity.goods.GoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /** The card on top of the deck: item 0, laid out last. */
    private static View topCard(RecyclerView deck) {
        return deck.getChildAt(deck.getChildCount() - 1);
    }

    private static String name(View card) {
        return ((TextView) card.findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Presses at the card centre, then moves five times, dx/5 further each time at 40 ms spacing,
     * ending at x + dx. After each move the deck is drawn to an off-screen bitmap so effects
     * applied while drawing, such as the fade the test checks, take place. No ACTION_UP is sent;
     * the caller lifts the finger.
     */
    private static void drag(RecyclerView deck, View card, float dx) {
        long down = SystemClock.uptimeMillis();
        float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
        deck.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            deck.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 40, MotionEvent.ACTION_MOVE, x + dx * step / 5, y, 0));
            deck.draw(new Canvas(Bitmap.createBitmap(deck.getWidth(), deck.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void deckSwipesAwayCardsThenLoadsNextPage() throws Exception {
        BackendServer server = Backend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView deck = activity.findViewById(R.id.recycler_view);
        // The first page fills the deck with four cards.
        Backend.idleUntil(() -> deck.getChildCount() == 4);
        assertEquals("¥59.90", ((TextView) topCard(deck).findViewById(R.id.tv_price)).getText().toString());

        // The top card's details button starts GoodsDetailsActivity, with the goods id passed as
        // the string "1".
        topCard(deck).findViewById(R.id.tv_details).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));

        server.stop(); // the first refill fails and is tried again
        // Stopping the server before the loop means the refill request sent after the last swipe
        // fails.
        for (int swiped = 0; swiped < 4; swiped++) {
            View card = topCard(deck);
            String name = name(card);
            // Drags 60% of the deck width to the right.
            drag(deck, card, deck.getWidth() * 0.6f);
            assertTrue("fades while dragged", card.getAlpha() < 1f);
            long up = SystemClock.uptimeMillis();
            deck.dispatchTouchEvent(MotionEvent.obtain(up, up, MotionEvent.ACTION_UP, card.getRight(), card.getTop(), 0));
            // After swipe n (counting from 0), 3 - n items remain: 3, 2, 1 and then 0.
            int left = 3 - swiped;
            Backend.idleUntil(() -> deck.getAdapter().getItemCount() == left);
            if (left > 0) {
                // While cards remain, it also waits for the re-layout and a new top card, so the
                // next round drags the new card.
                Backend.idleUntil(() -> deck.getChildCount() == left && !name.equals(name(topCard(deck))));
            }
        }
        assertEquals("新货正在加载", ShadowToast.getTextOfLatestToast());
        // Gives 1.5 s with the server down; the deck must stay empty.
        Backend.idleFor(1500);
        assertEquals(0, deck.getChildCount());
        // After the restart the refill arrives with page "2", and its top card is seed goods entry
        // 4, the first item after the four on page 1.
        server = Backend.start();
        Backend.idleUntil(() -> deck.getChildCount() == 4);
        assertEquals("2", server.lastQuery("shop/page/hotGoods").get("page"));
        assertEquals(server.data.getJSONArray("goods").getJSONObject(4).getString("name"), name(topCard(deck)));
    }

    @Test
    public void gridLoadsMoreAndRefreshesToFirstPage() throws Exception {
        Backend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.nsgv_hogoods);
        // The rtv_xp tab shows the grid, hides the deck and marks itself selected.
        activity.findViewById(R.id.rtv_xp).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
        assertTrue(activity.findViewById(R.id.rtv_xp).isSelected());
        Backend.idleUntil(() -> grid.getAdapter().getCount() == 10);

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshs);
        refresh.autoLoadMore();
        // Load-more appends the next page to the first 10 items, making 14; the last id is 14, so
        // ids run in order across pages.
        Backend.idleUntil(() -> grid.getAdapter().getCount() == 14);
        GoodsHotListBean.DataDTO.ListDTO last = (GoodsHotListBean.DataDTO.ListDTO) grid.getAdapter().getItem(13);
        assertEquals(14, last.getId());

        // Refresh is started only after the load-more has settled to None, and the assertion
        // requires autoRefresh to report that it started.
        Backend.idleUntil(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        // Refresh replaces the list with the first page again: 10 items starting at id 1.
        Backend.idleUntil(() -> grid.getAdapter().getCount() == 10);
        assertEquals(1, ((GoodsHotListBean.DataDTO.ListDTO) grid.getAdapter().getItem(0)).getId());

        // Switching to rtv_jx hides the grid again.
        activity.findViewById(R.id.rtv_jx).performClick();
        assertEquals(View.GONE, grid.getVisibility());
        assertTrue(activity.findViewById(R.id.rtv_jx).isSelected());
    }
}
