// Hand-written in the form the view-binding generator gives (no generator in this build).
package com.solroza.mytjb.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solroza.mytjb.R;

public final class ActivityLookfriendsBinding {
    private final LinearLayout rootView;

    /**
     * llKjs is a LinearLayout container; the five fields named tv... below are TextViews.
     */
    public final LinearLayout llKjs;
    public final RecyclerView rvMsg;
    public final TextView tvMyFriendsNum;
    public final TextView tvMyFriendsShouy;
    public final TextView tvMyFriendsZaitu;
    public final TextView tvWan1;
    public final TextView tvWan2;

    /**
     * All seven views are found once, here, by id within the root's subtree; a missing id leaves
     * that field null instead of failing.
     */
    private ActivityLookfriendsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        llKjs = rootView.findViewById(R.id.ll_kjs);
        rvMsg = rootView.findViewById(R.id.rv_msg);
        tvMyFriendsNum = rootView.findViewById(R.id.tv_my_friends_num);
        tvMyFriendsShouy = rootView.findViewById(R.id.tv_my_friends_shouy);
        tvMyFriendsZaitu = rootView.findViewById(R.id.tv_my_friends_zaitu);
        tvWan1 = rootView.findViewById(R.id.tv_wan1);
        tvWan2 = rootView.findViewById(R.id.tv_wan2);
    }

    public static ActivityLookfriendsBinding inflate(LayoutInflater inflater) {
        // Inflates activity_lookfriends without a parent; its root must be a LinearLayout, or the
        // cast throws ClassCastException.
        return new ActivityLookfriendsBinding((LinearLayout) inflater.inflate(R.layout.activity_lookfriends, null, false));
    }

    public LinearLayout getRoot() {
        // Returns the same root on every call, ready for setContentView.
        return rootView;
    }
}
