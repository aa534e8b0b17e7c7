// Hand-written in the form the view-binding generator gives (no generator in this build).
package com.solroza.mytjb.databinding;

import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solroza.mytjb.R;

public final class ActivityMainMBinding {
    private final SmartRefreshLayout rootView;

    /**
     * nsgvHogoods is a GridView, so it takes a ListAdapter, such as a BaseAdapter subclass.
     */
    public final GridView nsgvHogoods;
    public final RecyclerView recyclerView;
    /**
     * The root is itself a SmartRefreshLayout, and View.findViewById also checks the view it is
     * called on, so if the root carries the id refreshs, this field is the root object.
     */
    public final SmartRefreshLayout refreshs;
    public final TextView rtvJx;
    public final TextView rtvXp;

    private ActivityMainMBinding(SmartRefreshLayout rootView) {
        this.rootView = rootView;
        nsgvHogoods = rootView.findViewById(R.id.nsgv_hogoods);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshs = rootView.findViewById(R.id.refreshs);
        rtvJx = rootView.findViewById(R.id.rtv_jx);
        rtvXp = rootView.findViewById(R.id.rtv_xp);
    }

    public static ActivityMainMBinding inflate(LayoutInflater inflater) {
        // Inflates activity_main_m detached; the cast needs a SmartRefreshLayout root.
        return new ActivityMainMBinding((SmartRefreshLayout) inflater.inflate(R.layout.activity_main_m, null, false));
    }

    public SmartRefreshLayout getRoot() {
        return rootView;
    }
}
