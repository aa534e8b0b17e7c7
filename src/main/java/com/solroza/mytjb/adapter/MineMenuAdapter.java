/*
 * Builds order-menu entries from three parallel sources: the icons and names arrays, and a counts
 * array taken once from OrderNumBean in the constructor. Each tap reports the tapped view and
 * position to the given listener. Since the counts are read only at construction, new totals need
 * a new adapter.
 */
package com.solroza.mytjb.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroza.mytjb.R;
import com.solroza.mytjb.bean.OrderNumBean;

/**
 * The mine page's order menu: entry i shows icons[i], names[i] and the count of order state i + 1.
 */
public class MineMenuAdapter extends RecyclerView.Adapter<MineMenuAdapter.ViewHolder> {
    private final Activity activity;
    private final int[] icons;
    private final String[] names;
    private final int[] counts;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MineMenuAdapter(Activity activity, int[] icons, String[] names, OrderNumBean orderNumBean, OnItemClickListener listener) {
        this.activity = activity;
        this.icons = icons;
        this.names = names;
        OrderNumBean.DataDTO data = orderNumBean.getData();
        // With no data, every count is 0 and the array matches names in length. Otherwise the
        // counts take the fixed order unpaid, unshipped, unreceived, unrated, refund, so icons and
        // names must list their entries in that same order. orderNumBean itself must not be null.
        this.counts = data == null ? new int[names.length]
                : new int[]{data.getUnpaid(), data.getUnshipped(), data.getUnreceived(), data.getUnrated(), data.getRefund()};
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_mine_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ivMenu.setImageResource(icons[position]);
        holder.tvName.setText(names[position]);
        // Appending "" turns the int into text; setText(int) would read the number as a string
        // resource id.
        holder.tvCount.setText(counts[position] + "");
        holder.itemView.setOnClickListener(view -> listener.onItemClick(view, position));
    }

    @Override
    public int getItemCount() {
        // The entry count comes from names, so icons must hold at least as many entries.
        return names.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMenu;
        TextView tvName, tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            ivMenu = itemView.findViewById(R.id.iv_menu);
            tvName = itemView.findViewById(R.id.tv_menu_name);
            tvCount = itemView.findViewById(R.id.tv_menu_count);
        }
    }
}
