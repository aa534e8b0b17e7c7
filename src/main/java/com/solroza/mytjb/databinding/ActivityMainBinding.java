// Hand-written in the form the view-binding generator gives (no generator in this build).
package com.solroza.mytjb.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solroza.mytjb.R;

public final class ActivityMainBinding {
    private final LinearLayout rootView;

    /**
     * The fields come in four numbered sets, each made of a LinearLayout, an ImageView and a
     * TextView sharing a number N, fetched by the ids btn_tabN, iv_tabN and tv_tabN.
     */
    public final LinearLayout btnTab1;
    public final LinearLayout btnTab2;
    public final LinearLayout btnTab3;
    public final LinearLayout btnTab4;
    public final ImageView ivTab1;
    public final ImageView ivTab2;
    public final ImageView ivTab3;
    public final ImageView ivTab4;
    /**
     * The FrameLayout found by main_container; like every field here, it is null if activity_main
     * lacks that id.
     */
    public final FrameLayout mainContainer;
    public final TextView tvTab1;
    public final TextView tvTab2;
    public final TextView tvTab3;
    public final TextView tvTab4;

    /**
     * Thirteen lookups run once per binding; findViewById walks the tree on every call, so code
     * should use these fields instead of looking the views up again.
     */
    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnTab1 = rootView.findViewById(R.id.btn_tab1);
        btnTab2 = rootView.findViewById(R.id.btn_tab2);
        btnTab3 = rootView.findViewById(R.id.btn_tab3);
        btnTab4 = rootView.findViewById(R.id.btn_tab4);
        ivTab1 = rootView.findViewById(R.id.iv_tab1);
        ivTab2 = rootView.findViewById(R.id.iv_tab2);
        ivTab3 = rootView.findViewById(R.id.iv_tab3);
        ivTab4 = rootView.findViewById(R.id.iv_tab4);
        mainContainer = rootView.findViewById(R.id.main_container);
        tvTab1 = rootView.findViewById(R.id.tv_tab1);
        tvTab2 = rootView.findViewById(R.id.tv_tab2);
        tvTab3 = rootView.findViewById(R.id.tv_tab3);
        tvTab4 = rootView.findViewById(R.id.tv_tab4);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflates activity_main detached; a root that is not a LinearLayout makes the cast throw
        // ClassCastException.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
