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

    private ActivityMainMBinding binding;
    private HotGoodsGVAdapter gvAdapter;
    /**
     * page drives the four-card deck and page1 drives the ten-item grid; both start at 1.
     */
    private int page = 1,page1 =1;
    private ImmersionBar immersionBar;
    /**
     * Shared by reference with MyAdapter and the card swipe callback, so it must be changed in
     * place; reassigning it would leave both reading the old list.
     */
    private List<GoodsHotListBean.DataDTO.ListDTO> bean = new ArrayList<>();
    private List<GoodsHotListBean.DataDTO.ListDTO> bean1 = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityMainMBinding.inflate(inflater);
        initView();
        getHotGoods();
        getHotGoods1();
        return binding.getRoot();
    }



    private void initView() {
        // Resets the grid to page 1 and empties it, then refetches. The spinner is closed before
        // the request returns, not when data arrives.
        binding.refreshs.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            page1=1;
            bean1.clear();
            refreshLayout.finishRefresh();
          getHotGoods1();
        }, 500));
        // Only the grid pages; the card deck has its own page counter, which advances in
        // onSwipedClear.
        binding.refreshs.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            page1++;
            refreshLayout.finishLoadMore();
            getHotGoods1();

        }, 500));

        gvAdapter = new HotGoodsGVAdapter(bean1,getActivity());
        binding.nsgvHogoods.setAdapter(gvAdapter);
        binding.rtvJx.setOnClickListener(view -> onClicks(view));
        binding.rtvXp.setOnClickListener(view -> onClicks(view));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(new MyAdapter());
        MyAdapter myAdapter = new MyAdapter();
        // Takes the adapter attached to the RecyclerView, not myAdapter from the line above, so
        // its notifications reach the adapter that is actually displayed.
        CardItemTouchHelperCallback<GoodsHotListBean.DataDTO.ListDTO> cardCallback = new CardItemTouchHelperCallback<>(binding.recyclerView.getAdapter(), bean);
        //OnSwipeListener接口
        cardCallback.setOnSwipedListener(new OnSwipeListener<GoodsHotListBean.DataDTO.ListDTO>() {

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                MyAdapter.MyViewHolder myHolder = (MyAdapter.MyViewHolder) viewHolder;
                // Fades the card as it is dragged: ratio 0.5 gives alpha 0.9, and a full swipe
                // (ratio ±1) gives 0.8. Math.abs makes the fade the same in both directions.
                viewHolder.itemView.setAlpha(1f - Math.abs(ratio) * 0.2f);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, GoodsHotListBean.DataDTO.ListDTO datas, int layoutPosition) {
                MyAdapter.MyViewHolder myHolder = (MyAdapter.MyViewHolder) viewHolder;
                // Restores full opacity because view holders are recycled and would otherwise keep
                // the faded alpha.
                viewHolder.itemView.setAlpha(1f);
            }

            @Override
            public void onSwipedClear() {
                Toast.makeText(getActivity(), "新货正在加载", Toast.LENGTH_SHORT).show();
                binding.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page+=1;
                        getHotGoods();
                    }
                }, 1000L);
            }
        });

        // Order matters: the layout manager is given the touch helper, and the helper is attached
        // only after the layout manager is set.
        ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
        final CardLayoutManager cardLayoutManager = new CardLayoutManager(binding.recyclerView, touchHelper);
        binding.recyclerView.setLayoutManager(cardLayoutManager);
        touchHelper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * Switches between the card deck and the grid, keeping the selected state of the two tabs in
     * step with the visible list.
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
        // Unlike MineFragment, this screen lets the system windows pad the layout.
        immersionBar = ImmersionBar.with(getActivity());
        immersionBar.fullScreen(false)           //有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖不会留出状态栏的高度。
                .fitsSystemWindows(true)         //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)         //状态栏字体是深色
                .flymeOSStatusBarFontColor(android.R.color.black)  //魅族手机状态栏字体颜色为黑色
                .keyboardEnable(true)           //解决软键盘和布局重叠问题，配合fitsSystemWindows()使用，开启此功能为 true。
                .navigationBarWithKitkatEnable(false)    //是否可以修改安卓4.4和emui3.1手机导航栏颜色
                .init();
    }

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
            ImageView avatarImageView = myHolder.avatarImageView;
            GlideUtils.glideLoad(getActivity(), bean.get(position).getImage(), avatarImageView);
            myHolder.tv_name.setText("" + bean.get(position).getName());
            myHolder.tv_price.setText("¥" + bean.get(position).getAfterPrice());
            myHolder.tv_detail.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.startActivity(getActivity(), new Intent(getActivity(), GoodsDetailsActivity.class)
                                    .putExtra("id", "" + bean.get(position).getId()), false);
                        }
                    }
            );
        }

        @Override
        public int getItemCount() {
            return bean.size();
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

    private void getHotGoods() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("size", 4);
        RestClient.builder()
                .url("shop/page/hotGoods")
                .params(params)
                .success(response -> {
                    // Replaces the deck rather than appending, so the cards only ever hold the
                    // latest page of up to four goods.
                    bean.clear();
                    GoodsHotListBean goodsHotListBean = JSON.parseObject(response, GoodsHotListBean.class);
                    bean.addAll(goodsHotListBean.getData().getList());
                    binding.recyclerView.getAdapter().notifyDataSetChanged();

                })
                // A failed load tries the same page again a second later, so the deck is refilled.
                .error((code, msg) -> binding.recyclerView.postDelayed(this::getHotGoods, 1000L))
                .failure(() -> binding.recyclerView.postDelayed(this::getHotGoods, 1000L))
                .build().get();
    }
    private void getHotGoods1() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page1);
        params.put("size", 10);
        RestClient.builder()
                .url("shop/page/hotGoods")
                .params(params)
                .success(response -> {
                    GoodsHotListBean goodsHotListBean = JSON.parseObject(response, GoodsHotListBean.class);
                    // Appends, because the grid grows page by page; pull-to-refresh empties bean1
                    // before it reloads page 1.
                    bean1.addAll(goodsHotListBean.getData().getList());
                     gvAdapter.notifyDataSetChanged();

                })
                // A failed load-more steps the page back, so the next load-more asks for it again.
                .error((code, msg) -> {
                    if (page1 > 1) page1--;
                })
                .failure(() -> {
                    if (page1 > 1) page1--;
                })
                .build().get();
    }


}
