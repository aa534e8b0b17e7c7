/*
 * LayoutManager that shows at most the first MAX_SHOW items as a centred stack and does no
 * scrolling. Each layout pass discards the current children and rebuilds the stack, scaling and
 * shifting each lower card by its position. Only position 0 gets a touch listener, which starts an
 * ItemTouchHelper swipe. CardItemTouchHelperCallback uses SCALE_GAP and transGap, so its drag
 * animation lands on these same resting places.
 */
package com.solroza.mytjb.weight.cardswipelayout;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stacks the first items centred, item 0 on top and each lower card smaller and lower. Only the
 * top card starts a swipe.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Items after the fourth are not laid out until cards above them are removed.
     */
    static final int MAX_SHOW = 4;
    /**
     * Each level down shrinks the card by a further 0.06 of full size, so position 3 is drawn at
     * 0.82 scale.
     */
    static final float SCALE_GAP = 0.06f;
    private static final float TRANS_GAP_DP = 12f;

    private final RecyclerView recyclerView;
    private final ItemTouchHelper touchHelper;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper touchHelper) {
        this.recyclerView = recyclerView;
        this.touchHelper = touchHelper;
    }

    /** Downward shift per level in px. */
    static float transGap(View view) {
        return TRANS_GAP_DP * view.getResources().getDisplayMetrics().density;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All children are scrapped and added again on each pass, so scale, offset and touch
        // listeners are always set fresh from the position.
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), MAX_SHOW);
        float gap = transGap(recyclerView);
        // Bottom card first, so item 0 is added last and drawn on top.
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // Every card shares one centred frame. The stacked look comes only from scale and
            // translation.
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            view.setScaleX(1f - position * SCALE_GAP);
            view.setScaleY(1f - position * SCALE_GAP);
            view.setTranslationY(position * gap);
            if (position == 0) {
                view.setOnTouchListener((v, event) -> {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        touchHelper.startSwipe(recyclerView.getChildViewHolder(v));
                    }
                    // Returning false lets the touch carry on as normal, while the ItemTouchHelper
                    // tracks the swipe that startSwipe began.
                    return false;
                });
            } else {
                // A reused view that was once on top loses its listener, so only the current top
                // card can start a swipe.
                view.setOnTouchListener(null);
            }
        }
    }
}
