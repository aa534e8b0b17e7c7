// Hand-written in the form the view-binding generator gives (no generator in this build).
package com.solroza.mytjb.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solroza.mytjb.R;

public final class ActivityWalletDetailsBinding {
    private final LinearLayout rootView;

    public final LinearLayout btnMonth;
    public final LinearLayout layoutData;
    /**
     * This is a nested binding, not a view; its root is the TextView with the id layout_empty.
     */
    public final LayoutEmptyBinding layoutEmpty;
    public final RecyclerView rvDetails;
    /**
     * tvMonth is a TextView, while btnMonth is a LinearLayout, not a Button.
     */
    public final TextView tvMonth;

    private ActivityWalletDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnMonth = rootView.findViewById(R.id.btn_month);
        layoutData = rootView.findViewById(R.id.layout_data);
        // bind casts the found view to TextView, so layout_empty must be one. If the id is absent,
        // bind gets null, the cast passes, and layoutEmpty.getRoot() returns null.
        layoutEmpty = LayoutEmptyBinding.bind(rootView.findViewById(R.id.layout_empty));
        rvDetails = rootView.findViewById(R.id.rv_details);
        tvMonth = rootView.findViewById(R.id.tv_month);
    }

    public static ActivityWalletDetailsBinding inflate(LayoutInflater inflater) {
        // Inflates activity_wallet_details detached, with a LinearLayout root.
        return new ActivityWalletDetailsBinding((LinearLayout) inflater.inflate(R.layout.activity_wallet_details, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
