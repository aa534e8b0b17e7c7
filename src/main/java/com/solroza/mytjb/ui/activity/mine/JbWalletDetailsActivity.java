/*
 * Shows the coin-detail list for one chosen month. initView sets year and month to today, attaches
 * the RecyclerView adapter to detailsBeans and runs getDetails. getDetails sends the year and the
 * two-digit month as createTime to user/withdraw/goldList, refills detailsBeans in place, and
 * switches between the data layout and the empty layout. Tapping btn_month opens a popup with a
 * year wheel and a month wheel. Confirm writes the picked values back into year and month and
 * calls getDetails again.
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

public class JbWalletDetailsActivity extends BaseTitleActivity {
    private ActivityWalletDetailsBinding binding;

    /**
     * This is the same list object handed to the adapter. getDetails clears and refills it in
     * place and then notifies the adapter, so assigning a new list here would leave the adapter
     * without the new rows.
     */
    private List<MoneyMxBean.DataDTO> detailsBeans = new ArrayList<>();

    private PopupWindow popupWindow;
    private Activity activity;
    private WalletsDetaildAdapter detailsAdapter;
    /**
     * year and month are the period getDetails queries. month is 1-based (1 to 12), not Calendar's
     * 0-based value.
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
        setOnTitle("金币明细");
        setIBtnLeft(R.mipmap.icon_nav_back);
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 range that the label,
        // getDetails and the wheel-index mapping all expect.
        month = cal.get(Calendar.MONTH) + 1;
        binding.tvMonth.setText(month + "月");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.rvDetails.setLayoutManager(linearLayoutManager);
        // detailsBeans is passed in so the later clear and addAll calls can be shown with
        // notifyDataSetChanged. This screen passes 3 as the last argument where the cash screen
        // passes 2.
        detailsAdapter = new WalletsDetaildAdapter(activity, detailsBeans, 3);
        binding.rvDetails.setAdapter(detailsAdapter);
        // The first load runs for the current month before any popup has been opened.
        getDetails();
        binding.btnMonth.setOnClickListener(this::onClick);


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_month:
                showPop();
                break;
        }
    }

    private void getDetails() {
        // Pads the month to two digits so createTime is the four-digit year followed by MM: month
        // 3 becomes "03" and month 11 stays "11".
        String mon = month + "";
        if (month < 10) {
            mon = "0" + month;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("createTime", year + mon);
        RestClient.builder()
                .url("user/withdraw/goldList")
                .params(params)
                .tag(TAG)
                .success(response -> {
                    Log.e("createTime", response);
                    // Clearing before adding means the list holds only the rows from this
                    // response.
                    detailsBeans.clear();
                    MoneyMxBean dataBean = JSONObject.parseObject(response, MoneyMxBean.class);
                    detailsBeans.addAll(dataBean.getData());
                    detailsAdapter.notifyDataSetChanged();

                    // With no rows the data layout is hidden and the included empty layout is
                    // shown; when there are rows it is the other way round.
                    if (detailsBeans.size() > 0) {
                        binding.layoutData.setVisibility(View.VISIBLE);
                        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                    } else {
                        binding.layoutData.setVisibility(View.GONE);
                        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                    }
                    // After a successful load, year goes back to the current calendar year, even
                    // if the previous year was just picked. The next popup's wheel therefore again
                    // lists this year and last year.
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
        // Every tap builds a new popup and new wheels; nothing from an earlier popup is reused.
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

        // Index 0 of years is year and index 1 is year - 1. months holds "1" to "12", so a wheel
        // index plus 1 is the month number.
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

        btnconfirm.setOnClickListener(view1 -> {
            // The label, month and year are all set from the wheels before getDetails runs,
            // because getDetails reads the fields directly to build createTime.
            binding.tvMonth.setText(months[monthWheel.getCurrentItem()] + "月");
            month = monthWheel.getCurrentItem() + 1;
            year = Integer.valueOf(years[yearWheel.getCurrentItem()]);
            // The query runs with the new values before the popup closes. A failed request leaves
            // the label showing the picked month over an empty list.
            getDetails();
            popupWindow.dismiss();
        });

    }

}
