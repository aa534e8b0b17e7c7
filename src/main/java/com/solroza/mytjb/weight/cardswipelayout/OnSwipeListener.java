package com.solroza.mytjb.weight.cardswipelayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Card deck callbacks; direction is ItemTouchHelper.LEFT or RIGHT (0 while not moved).
 */
public interface OnSwipeListener<T> {

    /** ratio runs from -1 (left) to 1 (right). */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /** t was removed from the list. */
    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    /** The list is now empty. */
    void onSwipedClear();
}
