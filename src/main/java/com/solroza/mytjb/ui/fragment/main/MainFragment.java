/*
 * Shows hot goods from one endpoint in two interchangeable views: a swipeable card deck in a
 * RecyclerView, fetched four at a time, and a grid fetched ten at a time. onCreateView inflates
 * the binding, wires listeners and adapters in initView, then starts both loads. Each load keeps
 * its own page counter and its own list, and the matching adapter reads that list. The deck list
 * is replaced on every load, while the grid list grows until pull-to-refresh empties it and starts
 * again from page 1. Two tabs toggle which view is visible.
 */
package com.solroza.mytjb.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.solroza.mytjb.R;
import com.solroza.mytjb.adapter.HotGoodsGVAdapter;
import com.solroza.mytjb.bean.goods.GoodsHotListBean;
import com.solroza.mytjb.databinding.ActivityMainMBinding;
import com.solroza.mytjb.net.RestClient;
import com.solroza.mytjb.ui.activity.goods.GoodsDetailsActivity;
import com.solroza.mytjb.utils.AppUtils;
import com.solroza.mytjb.utils.GlideUtils;
import com.solroza.mytjb.weight.cardswipelayout.CardItemTouchHelperCallback;
import com.solroza.mytjb.weight.cardswipelayout.CardLayoutManager;
import com.solroza.mytjb.weight.cardswipelayout.OnSwipeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainFragment extends ImmersionFragment {

    /**
     * Set in onCreateView before initView runs; every listener and network callback reaches the
     * views through it.
     */
    private ActivityMainMBinding binding;
    private HotGoodsGVAdapter gvAdapter;
    /**
     * cardPage drives the four-card deck and gridPage drives the ten-item grid; both start at 1.
     */
    private int cardPage = 1,gridPage =1;
    private ImmersionBar immersionBar;
    /**
     * Read by position in MyAdapter and handed to the swipe callback. It is never reassigned, only
     * cleared and refilled in getCardGoods, so anything holding this reference sees the current
     * deck.
     */
    private List<GoodsHotListBean.DataDTO.ListDTO> cardGoods = new ArrayList<>();
    /**
     * Cleared only by pull-to-refresh and appended to only by getGridGoods, so it holds every grid
     * page loaded since the last refresh.
     */
    private List<GoodsHotListBean.DataDTO.ListDTO> gridGoods = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityMainMBinding.inflate(inflater);
        initView();
        // Both requests start before the view is returned; their callbacks fill the lists and
        // notify the adapters when responses arrive.
        getCardGoods();
        getGridGoods();
        return binding.getRoot();
    }



    private void initView() {
        // After a 500 ms delay, resets the grid to page 1 and empties gridGoods before fetching,
        // so the reloaded page is not appended after the old items. The refresh indicator is
        // dismissed before the response comes back.
        binding.refreshs.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            gridPage=1;
            gridGoods.clear();
            refreshLayout.finishRefresh();
          getGridGoods();
        }, 500));
        // Only the grid pages; the card deck has its own page counter, cardPage, which advances
        // in onSwipedClear.
        binding.refreshs.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // The counter moves before the request: from page 2, load-more asks for page 3, and a
            // failure steps it back to 2.
            gridPage++;
            refreshLayout.finishLoadMore();
            getGridGoods();

        }, 500));

        gvAdapter = new HotGoodsGVAdapter(gridGoods,getActivity());
        binding.nsgvHogoods.setAdapter(gvAdapter);
        binding.rtvJx.setOnClickListener(view -> onClicks(view));
        binding.rtvXp.setOnClickListener(view -> onClicks(view));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(new MyAdapter());
        // Takes the adapter attached to the RecyclerView, so its notifications reach the adapter
        // that is actually displayed.
        CardItemTouchHelperCallback<GoodsHotListBean.DataDTO.ListDTO> cardCallback = new CardItemTouchHelperCallback<>(binding.recyclerView.getAdapter(), cardGoods);
        //OnSwipeListener接口
        cardCallback.setOnSwipedListener(new OnSwipeListener<GoodsHotListBean.DataDTO.ListDTO>() {

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                // Fades the card as it is dragged, by at most 20 percent: a ratio of 0.5 gives
                // alpha 0.9 and a ratio of 1 gives 0.8. Math.abs makes drags in either direction
                // fade alike.
                viewHolder.itemView.setAlpha(1f - Math.abs(ratio) * 0.2f);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, GoodsHotListBean.DataDTO.ListDTO datas, int layoutPosition) {
                // Restores full opacity, because RecyclerView reuses this item view for later
                // cards.
                viewHolder.itemView.setAlpha(1f);
            }

            @Override
            public void onSwipedClear() {
                // When the callback calls onSwipedClear, a toast announces the reload, and a
                // second later the next card page is requested; getCardGoods then replaces the
                // deck.
                Toast.makeText(getActivity(), "新货正在加载", Toast.LENGTH_SHORT).show();
                binding.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cardPage+=1;
                        getCardGoods();
                    }
                }, 1000L);
            }
        });

        // One ItemTouchHelper built on cardCallback is given to CardLayoutManager and also
        // attached to the RecyclerView, so both work from the same helper.
        ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
        final CardLayoutManager cardLayoutManager = new CardLayoutManager(binding.recyclerView, touchHelper);
        binding.recyclerView.setLayoutManager(cardLayoutManager);
        touchHelper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * Keeps the tabs exclusive: tapping one selects it, deselects the other and shows only its
     * view, the deck for rtv_jx and the grid for rtv_xp. Any other id changes nothing.
     */
    private void onClicks(View view) {
        switch (view.getId()){
            case R.id.rtv_jx:
                 binding.rtvXp.setSelected(false);
                 binding.rtvJx.setSelected(true);
                 binding.recyclerView.setVisibility(View.VISIBLE);
                 binding.nsgvHogoods.setVisibility(View.GONE);
                 break;

            case R.id.rtv_xp:
                 binding.rtvXp.setSelected(true);
                 binding.rtvJx.setSelected(false);
                 binding.recyclerView.setVisibility(View.GONE);
                 binding.nsgvHogoods.setVisibility(View.VISIBLE);
                 break;
        }
    }

    @Override
    public void initImmersionBar() {
        // Uses fitsSystemWindows(true), so the layout sits below the status bar without the manual
        // top padding that MineFragment adds.
        immersionBar = ImmersionBar.with(getActivity());
        immersionBar.fullScreen(false)           //有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖不会留出状态栏的高度。
                .fitsSystemWindows(true)         //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)         //状态栏字体是深色
                .flymeOSStatusBarFontColor(android.R.color.black)  //魅族手机状态栏字体颜色为黑色
                .keyboardEnable(true)           //解决软键盘和布局重叠问题，配合fitsSystemWindows()使用，开启此功能为 true。
                .navigationBarWithKitkatEnable(false)    //是否可以修改安卓4.4和emui3.1手机导航栏颜色
                .init();
    }

    /**
     * Binds the card deck: the item count and every bound field come from cardGoods by position,
     * and each item is inflated from R.layout.item.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
            return new MyAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyAdapter.MyViewHolder myHolder = (MyAdapter.MyViewHolder) holder;
            GlideUtils.glideLoad(getActivity(), cardGoods.get(position).getImage(), myHolder.avatarImageView);
            myHolder.tv_name.setText("" + cardGoods.get(position).getName());
            // The price gets a yen sign in front; with an after price of 19.9 the card shows
            // ¥19.9.
            myHolder.tv_price.setText("¥" + cardGoods.get(position).getAfterPrice());
            // The click handler reads cardGoods at click time, using the position captured at bind
            // time. The notifyDataSetChanged after each deck load rebinds the items, so the index
            // matches the card shown.
            myHolder.tv_detail.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.startActivity(getActivity(), new Intent(getActivity(), GoodsDetailsActivity.class)
                                    .putExtra("id", "" + cardGoods.get(position).getId()), false);
                        }
                    }
            );
        }

        @Override
        public int getItemCount() {
            return cardGoods.size();
        }


        class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView avatarImageView;
            TextView tv_name, tv_price;
            TextView tv_detail;

            MyViewHolder(View itemView) {
                super(itemView);
                avatarImageView = itemView.findViewById(R.id.iv_avatar);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_price = itemView.findViewById(R.id.tv_price);
                tv_detail = itemView.findViewById(R.id.tv_details);
            }
        }

    }

    /**
     * Requests page cardPage with size 4; with cardPage 3 the params are page=3 and size=4. On
     * success the deck is cleared and refilled with the returned list, so it holds one page of
     * cards at a time.
     */
    private void getCardGoods() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", cardPage);
        params.put("size", 4);
        RestClient.builder()
                .url("shop/page/hotGoods")
                .params(params)
                .success(response -> {
                    cardGoods.clear();
                    GoodsHotListBean goodsHotListBean = JSON.parseObject(response, GoodsHotListBean.class);
                    cardGoods.addAll(goodsHotListBean.getData().getList());
                    binding.recyclerView.getAdapter().notifyDataSetChanged();

                })
                // A failed load tries the same page again a second later, so the deck is refilled.
                .error((code, msg) -> binding.recyclerView.postDelayed(this::getCardGoods, 1000L))
                .failure(() -> binding.recyclerView.postDelayed(this::getCardGoods, 1000L))
                .build().get();
    }
    /**
     * Requests page gridPage with size 10 from the same endpoint as the deck; the two page
     * counters stay independent.
     */
    private void getGridGoods() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", gridPage);
        params.put("size", 10);
        RestClient.builder()
                .url("shop/page/hotGoods")
                .params(params)
                .success(response -> {
                    GoodsHotListBean goodsHotListBean = JSON.parseObject(response, GoodsHotListBean.class);
                    // Appends, because the grid grows page by page; pull-to-refresh empties
                    // gridGoods before it reloads page 1.
                    gridGoods.addAll(goodsHotListBean.getData().getList());
                     gvAdapter.notifyDataSetChanged();

                })
                // A failed load-more steps the page back, so the next load-more asks for it again.
                .error((code, msg) -> {
                    // Example: a failed load of page 3 returns gridPage to 2. At page 1 the
                    // counter stays put, so after a failed refresh the next request is for page 1
                    // again.
                    if (gridPage > 1) gridPage--;
                })
                .failure(() -> {
                    if (gridPage > 1) gridPage--;
                })
                .build().get();
    }


}
