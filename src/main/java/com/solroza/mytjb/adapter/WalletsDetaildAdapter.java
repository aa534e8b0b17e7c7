/*
 * Lists wallet movement rows from MoneyMxBean, each showing content, createTime and money, with a
 * unit picked from the type fixed at construction.
 */
package com.solroza.mytjb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroza.mytjb.R;
import com.solroza.mytjb.bean.MoneyMxBean;

import java.util.List;

/**
 * Wallet detail rows: text, time and amount, in 元 for type 2 (cash) and 金币 for type 3 (gold).
 */
public class WalletsDetaildAdapter extends RecyclerView.Adapter<WalletsDetaildAdapter.ViewHolder> {
    private final Context context;
    private final List<MoneyMxBean.DataDTO> list;
    /**
     * Only the value 2 is tested: any other value, not just 3, gives the 金币 unit.
     */
    private final int type;

    public WalletsDetaildAdapter(Context context, List<MoneyMxBean.DataDTO> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching, since RecyclerView adds them itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoneyMxBean.DataDTO row = list.get(position);
        holder.tvContent.setText(row.getContent());
        holder.tvTime.setText(row.getCreateTime());
        // money is a String appended unchanged, e.g. "12.5" shows "12.5元" with type 2 and "12.5金币"
        // with type 3.
        holder.tvMoney.setText(row.getMoney() + (type == 2 ? "元" : "金币"));
    }

    @Override
    public int getItemCount() {
        // The list is read live, so it must not be null, and any change to it needs a notify call.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent, tvTime, tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
