/*
 * Shows the cash-detail list for one chosen month, with the same flow as the coin screen but a
 * different endpoint. initView sets year and month to today, attaches the adapter to detailsBeans
 * and loads once. getDetails posts year plus two-digit month as createTime to
 * user/withdraw/cashList and refills the list in place. It then shows either the data layout or
 * the empty layout. The btn_month popup lets the user pick one of two years and a month; confirm
 * stores them and reloads.
 */
package com.solroza.mytjb.ui.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.solroza.mytjb.R;
import com.solroza.mytjb.adapter.WalletsDetaildAdapter;
import com.solroza.mytjb.bean.MoneyMxBean;
import com.solroza.mytjb.databinding.ActivityWalletDetailsBinding;
import com.solroza.mytjb.net.RestClient;
import com.solroza.mytjb.net.callback.IRequest;
import com.solroza.mytjb.ui.base.BaseTitleActivity;
import com.solroza.mytjb.ui.pop.CommonPopupWindow;
import com.solroza.mytjb.weight.wheelview.ArrayWheelAdapter;
import com.solroza.mytjb.weight.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 现金明细
 */
public class RMBWalletDetailsActivity extends BaseTitleActivity {
    private ActivityWalletDetailsBinding binding;

    /**
     * The adapter is built over this exact list object. Every refresh clears and refills it in
     * place and then notifies the adapter, so assigning a new list would cut the adapter off from
     * the new rows.
     */
    private List<MoneyMxBean.DataDTO> detailsBeans = new ArrayList<>();

    private PopupWindow popupWindow;
    private Activity activity;
    private WalletsDetaildAdapter detailsAdapter;
    /**
     * month holds 1 to 12. year is the queried year and is reset to the current year after each
     * successful load.
     */
    private int year, month, type;

    @Override
    protected View getLayoutResView() {
        binding = ActivityWalletDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = this;
        setOnTitle("现金明细");
        setIBtnLeft(R.mipmap.icon_nav_back);
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 gives the 1 to 12 month used by the label, the
        // request and the wheel mapping.
        month = cal.get(Calendar.MONTH) + 1;
        binding.tvMonth.setText(month + "月");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.rvDetails.setLayoutManager(linearLayoutManager);
        // detailsBeans is handed over so the in-place clear and addAll calls can be shown with
        // notifyDataSetChanged. This screen passes 2 where the coin screen passes 3.
        detailsAdapter = new WalletsDetaildAdapter(activity, detailsBeans, 2);
        binding.rvDetails.setAdapter(detailsAdapter);

        getDetails();

        // Routes taps through onClick, which calls the base class's onClick first and then opens
        // the month popup for btn_month.
        binding.btnMonth.setOnClickListener(this::onClick);


    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.btn_month:
                showPop();
                break;
        }
    }

    private void getDetails() {
        // Zero-pads single-digit months so createTime is always the year followed by two digits:
        // month 7 gives "07", and month 12 stays "12".
        String mon = month + "";
        if (month < 10) {
            mon = "0" + month;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("createTime", year + mon);

        RestClient.builder()
                .url("user/withdraw/cashList")
                .params(params)
                .tag(TAG)
                .success(response -> {
                    Log.e("createTime", response);
                    detailsBeans.clear();
                    MoneyMxBean dataBean = JSONObject.parseObject(response, MoneyMxBean.class);
                    detailsBeans.addAll(dataBean.getData());
                    detailsAdapter.notifyDataSetChanged();
                    // An empty response hides the data layout and shows the included empty view;
                    // any rows reverse that.
                    if (detailsBeans.size() > 0) {
                        binding.layoutData.setVisibility(View.VISIBLE);
                        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                    } else {
                        binding.layoutData.setVisibility(View.GONE);
                        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                    }
                    // After a successful load, year returns to the current calendar year, so the
                    // next popup again offers this year and last year, whatever was picked before.
                    Calendar cal = Calendar.getInstance();
                    year = cal.get(Calendar.YEAR);

                })
                // On an error or failure no rows stay from an earlier month under the new label.
                .error((code, msg) -> {
                    detailsBeans.clear();
                    detailsAdapter.notifyDataSetChanged();
                })
                .failure(() -> {
                    detailsBeans.clear();
                    detailsAdapter.notifyDataSetChanged();
                })
                .onRequest(new IRequest() {
                    @Override
                    public void onRequestStart() {
                        showDialog();
                    }

                    @Override
                    public void onRequestEnd() {
                        closeDialog();
                    }
                })
                .build()
                .get();
    }


    private void showPop() {
        // Each tap inflates a fresh popup with new wheels, replacing the popupWindow reference.
        View view = getLayoutInflater().inflate(R.layout.pop_month, null);
        popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(view)
                .setOutsideTouchable(true)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        popupWindow.showAsDropDown(binding.btnMonth, 0, 0);

        WheelView yearWheel = view.findViewById(R.id.wheel1);
        WheelView monthWheel = view.findViewById(R.id.wheel2);
        TextView btnconfirm = view.findViewById(R.id.btn_confirm);


        // years lists the current year first. months holds "1" to "12", so the selected index plus
        // 1 is the month.
        String[] years = {year + "", (year - 1) + ""};
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = (i + 1) + "";
        }
        yearWheel.setViewAdapter(new ArrayWheelAdapter<>(activity, years));
        yearWheel.setCyclic(false);
        yearWheel.setVisibleItems(3);
        yearWheel.setDrawShadows(false);
        monthWheel.setViewAdapter(new ArrayWheelAdapter<>(activity, months));
        monthWheel.setCyclic(false);
        monthWheel.setVisibleItems(3);
        monthWheel.setDrawShadows(false);

        // The label, month and year are all updated from the wheels before getDetails reads year
        // and month to build createTime.
        btnconfirm.setOnClickListener(view1 -> {
            binding.tvMonth.setText(months[monthWheel.getCurrentItem()] + "月");
            month = monthWheel.getCurrentItem() + 1;
            year = Integer.valueOf(years[yearWheel.getCurrentItem()]);
            getDetails();
            popupWindow.dismiss();
        });
    }

}
