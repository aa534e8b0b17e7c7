// Hand-written in the form the view-binding generator gives (no generator in this build).
package com.solroza.mytjb.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solroza.mytjb.R;

public final class FragmentMineBinding {
    private final SmartRefreshLayout rootView;

    /**
     * btnInfo and btnSetup are TextViews, not Buttons; any view can take a click listener.
     */
    public final TextView btnInfo;
    public final TextView btnSetup;
    public final ImageView ivHead;
    /**
     * layoutCenter, layoutCollection, layoutFriend and layoutTop are all LinearLayout containers.
     */
    public final LinearLayout layoutCenter;
    public final LinearLayout layoutCollection;
    public final LinearLayout layoutFriend;
    public final LinearLayout layoutTop;
    /**
     * Despite the ll prefix, llAction, llBackfeel, llCall and llYaoqing are TextViews, so any cast
     * or use must treat them as text views.
     */
    public final TextView llAction;
    public final TextView llBackfeel;
    public final TextView llCall;
    public final TextView llYaoqing;
    /**
     * The root is also a SmartRefreshLayout, and View.findViewById matches the view it is called
     * on, so when the root has the id refresh1, this field and getRoot() are the same object.
     */
    public final SmartRefreshLayout refresh1;
    public final RecyclerView rvMenu;
    /**
     * From tvAllorder on, every field is a TextView; an int passed to setText is read as a string
     * resource id, so counts must be turned into strings first, as MineMenuAdapter does.
     */
    public final TextView tvAllorder;
    public final TextView tvColectCount;
    public final TextView tvFriendCount;
    public final TextView tvMeibiCount;
    public final TextView tvMineSign;
    public final TextView tvNickname;

    /**
     * Nineteen views are fetched once here; a missing id gives a null field, not an error.
     */
    private FragmentMineBinding(SmartRefreshLayout rootView) {
        this.rootView = rootView;
        btnInfo = rootView.findViewById(R.id.btn_info);
        btnSetup = rootView.findViewById(R.id.btn_setup);
        ivHead = rootView.findViewById(R.id.iv_head);
        layoutCenter = rootView.findViewById(R.id.layout_center);
        layoutCollection = rootView.findViewById(R.id.layout_collection);
        layoutFriend = rootView.findViewById(R.id.layout_friend);
        layoutTop = rootView.findViewById(R.id.layout_top);
        llAction = rootView.findViewById(R.id.ll_action);
        llBackfeel = rootView.findViewById(R.id.ll_backfeel);
        llCall = rootView.findViewById(R.id.ll_call);
        llYaoqing = rootView.findViewById(R.id.ll_yaoqing);
        refresh1 = rootView.findViewById(R.id.refresh1);
        rvMenu = rootView.findViewById(R.id.rv_menu);
        tvAllorder = rootView.findViewById(R.id.tv_allorder);
        tvColectCount = rootView.findViewById(R.id.tv_colect_count);
        tvFriendCount = rootView.findViewById(R.id.tv_friend_count);
        tvMeibiCount = rootView.findViewById(R.id.tv_meibi_count);
        tvMineSign = rootView.findViewById(R.id.tv_mine_sign);
        tvNickname = rootView.findViewById(R.id.tv_nickname);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        // Inflates fragment_mine with no parent, so a fragment can return getRoot() from
        // onCreateView and let its container attach it.
        return new FragmentMineBinding((SmartRefreshLayout) inflater.inflate(R.layout.fragment_mine, null, false));
    }

    public SmartRefreshLayout getRoot() {
        return rootView;
    }
}
