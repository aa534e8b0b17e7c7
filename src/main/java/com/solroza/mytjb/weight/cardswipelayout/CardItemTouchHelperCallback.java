/*
 * ItemTouchHelper callback for a card stack laid out by CardLayoutManager. It allows only left and
 * right swipes, and only through startSwipe, which the layout manager calls on a touch-down of the
 * top card. During a drag, onChildDraw tilts the card and pulls the cards beneath toward the next
 * level up, and clearView puts them back. When a swipe completes, the item is removed from the
 * shared dataList and the adapter is refreshed. The listener then learns which item was removed
 * and whether the list is now empty.
 */
package com.solroza.mytjb.weight.cardswipelayout;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipes the top card of a CardLayoutManager left or right; its item is then removed from the
 * caller's own list.
 */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    private static final float MAX_ROTATION = 15f;

    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;
    private OnSwipeListener<T> listener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag directions are 0, so cards cannot be reordered, only swiped sideways.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Turning off ItemTouchHelper's own swipe detection means a swipe starts only through
        // startSwipe in CardLayoutManager's touch listener on the top card.
        return false;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The card must move 30% of its width before a release counts as a swipe. onChildDraw
        // reuses this fraction, measured against the RecyclerView's width, to scale the tilt.
        return 0.3f;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getLayoutPosition();
        // Skips a holder whose position is NO_POSITION (-1) or lies past the end of the list.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        T removed = dataList.remove(position);
        // Refreshing the whole data set makes CardLayoutManager lay out the remaining cards again,
        // with a new card at position 0 on top.
        adapter.notifyDataSetChanged();
        View view = viewHolder.itemView;
        // The swiped view may be reused for another card, so its touch listener, translation and
        // rotation are cleared. CardLayoutManager sets a listener again on whichever view ends up
        // at position 0.
        view.setOnTouchListener(null);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        if (listener != null) {
            listener.onSwiped(viewHolder, removed, direction);
            // This is checked after onSwiped, so the listener hears about the last card before the
            // empty notice. Without a listener, neither call is made.
            if (dataList.isEmpty()) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Only swipes change the tilt and the cards below. super has already moved the view by dX.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        // Example: a RecyclerView 1000 px wide gives a 300 px span. A dX of -150 gives a ratio of
        // -0.5, so the card turns -7.5 degrees and the cards below move halfway up. Beyond 300 px
        // the ratio stays at ±1.
        float ratio = dX / (recyclerView.getWidth() * getSwipeThreshold(viewHolder));
        ratio = Math.max(-1f, Math.min(1f, ratio));
        viewHolder.itemView.setRotation(ratio * MAX_ROTATION);
        placeCardsBelow(recyclerView, viewHolder, Math.abs(ratio));
        if (listener != null) {
            // The direction is 0 when dX is exactly zero.
            int direction = dX < 0 ? ItemTouchHelper.LEFT : dX > 0 ? ItemTouchHelper.RIGHT : 0;
            listener.onSwiping(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // This runs when the interaction ends, so the rotation and the cards below return to their
        // resting places, at progress 0.
        viewHolder.itemView.setRotation(0f);
        placeCardsBelow(recyclerView, viewHolder, 0f);
    }

    /** Moves each lower card toward the place of the card above it (progress 0..1). */
    private void placeCardsBelow(RecyclerView recyclerView, RecyclerView.ViewHolder topHolder, float progress) {
        // level is how many places a child sits below the top card. With progress p, the child
        // takes the scale and offset of level minus p. Example: level 1, progress 0.5 and
        // SCALE_GAP 0.06 give a scale of 0.97 and half a gap downward.
        float gap = CardLayoutManager.transGap(recyclerView);
        int top = topHolder.getLayoutPosition();
        // A holder that has left the layout gives no position to measure levels from.
        if (top == RecyclerView.NO_POSITION) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int level = recyclerView.getChildLayoutPosition(child) - top;
            // Skips the top card itself and any child positioned above it.
            if (level <= 0 || child == topHolder.itemView) {
                continue;
            }
            float scale = 1f - (level - progress) * CardLayoutManager.SCALE_GAP;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY((level - progress) * gap);
        }
    }
}
