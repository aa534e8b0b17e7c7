/*
 * Fills a RecyclerView with friend rows: each row is inflated from rv_item_friends, ViewHolder
 * finds its three text views once, and onBindViewHolder copies three strings from the DataDTO at
 * that position into them.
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
import com.solroza.mytjb.bean.mine.FriendInfoBean;

import java.util.List;

/**
 * A friend per row: name, phone and income.
 */
public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference, not copied, so after the caller changes it a notify call is needed,
     * because getItemCount and onBindViewHolder read it directly; it must not be null.
     */
    private final List<FriendInfoBean.DataDTO> list;

    public FriendListAdapter(Context context, List<FriendInfoBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_friends, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FriendInfoBean.DataDTO friend = list.get(position);
        holder.tvNickname.setText(friend.getUserName());
        holder.tvContent.setText(friend.getTelPhone());
        // allCashStr is shown as sent, with no number formatting; a null string leaves the view
        // empty.
        holder.tvDaozhang.setText(friend.getAllCashStr());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNickname, tvContent, tvDaozhang;

        ViewHolder(View itemView) {
            super(itemView);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvDaozhang = itemView.findViewById(R.id.tv_friends_daozhang);
        }
    }
}
