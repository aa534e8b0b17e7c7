/*
 * Feeds a GridView with goods cells: getView reuses the offered convertView or inflates
 * item_hot_goods, then loads the image through GlideUtils and sets the name and price text from
 * the ListDTO at that position.
 */
package com.solroza.mytjb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solroza.mytjb.R;
import com.solroza.mytjb.bean.goods.GoodsHotListBean;
import com.solroza.mytjb.utils.GlideUtils;

import java.util.List;

/**
 * The home grid's cells: image, name and "¥" price of each hot goods item.
 */
public class HotGoodsGVAdapter extends BaseAdapter {
    private final List<GoodsHotListBean.DataDTO.ListDTO> list;
    private final Context context;

    public HotGoodsGVAdapter(List<GoodsHotListBean.DataDTO.ListDTO> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell gets its text set again on every call, and its views are looked up
        // afresh each time, with no holder.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_hot_goods, parent, false);
        GoodsHotListBean.DataDTO.ListDTO goods = list.get(position);
        GlideUtils.glideLoad(context, goods.getImage(), view.findViewById(R.id.iv_goods));
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(goods.getName());
        ((TextView) view.findViewById(R.id.tv_goods_price)).setText("¥" + goods.getAfterPrice());
        return view;
    }
}
