/*
 * Tab fragment that inflates fragment_task_center and wires two buttons. One opens
 * JbWalletDetailsActivity and the other opens RMBWalletDetailsActivity, both through
 * AppUtils.startActivity with finish set to false, so the host activity stays open beneath them.
 */
package com.solroza.mytjb.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solroza.mytjb.R;
import com.solroza.mytjb.ui.activity.mine.JbWalletDetailsActivity;
import com.solroza.mytjb.ui.activity.mine.RMBWalletDetailsActivity;
import com.solroza.mytjb.utils.AppUtils;

/**
 * 美币 tab: the way into the gold and cash detail screens.
 */
public class TaskCenterFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity is read once, when the view is created, and both click lambdas capture it.
        Activity activity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_task_center, container, false);
        view.findViewById(R.id.btn_jb_details).setOnClickListener(v ->
                AppUtils.startActivity(activity, new Intent(activity, JbWalletDetailsActivity.class), false));
        view.findViewById(R.id.btn_rmb_details).setOnClickListener(v ->
                AppUtils.startActivity(activity, new Intent(activity, RMBWalletDetailsActivity.class), false));
        return view;
    }
}
