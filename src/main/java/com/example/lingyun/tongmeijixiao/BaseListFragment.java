/*
 * Drives paging for list screens. The page and loading fields track which page is in flight, and
 * load writes page and limit into pageFiled before calling the subclass's loadData. The subclass
 * reports back through onLoadSuccess or onLoadFail, and both clear loading. A refresh runs
 * whenever the fragment becomes both resumed and visible. The subclass must assign adapter before
 * onViewCreated runs and keep total current, since the RecyclerView and the scroll check read
 * both.
 */
package com.example.lingyun.tongmeijixiao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.lingyun.tongmeijixiao.adapter.BaseRecylerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分页列表的基类：布局里放 id 为 srl_list 的 SwipeRefreshLayout 和 rv_list 的 RecyclerView。
 * 下拉刷新取第一页，滑到底部且还有数据时取下一页；子类在 loadData 里用 pageFiled 请求，
 * 结果交给 onLoadSuccess / onLoadFail。
 */
public abstract class BaseListFragment extends Fragment implements BaseRecylerAdapter.ItemClickListener {
    public static final int PAGE_SIZE = 10;

    /** 请求参数：page、limit 由这里维护，其它由子类放入 */
    public Map<String, Object> pageFiled = new HashMap<>();
    /** 本页条数 */
    public int records;
    /** 服务端的总条数 */
    public int total;
    public BaseRecylerAdapter adapter;

    private SwipeRefreshLayout refreshLayout;
    /**
     * 1-based; reset to 1 on refresh, raised before each next-page load and lowered again when
     * that load fails.
     */
    private int page = 1;
    /**
     * While true the scroll check starts no new page; only onLoadSuccess and onLoadFail clear it.
     */
    private boolean loading;

    public abstract void loadData(boolean refresh);

    public abstract void setAdapter();

    public abstract void onChildItemClick(Object bean);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        refreshLayout = view.findViewById(R.id.srl_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with total 25 and 10 rows shown, last visible position 9 reaches 9 and
                // 10 is under 25, so page 2 loads; at 25 rows it stops, and with total left at 0
                // it never pages.
                if (!loading && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1
                        && adapter.getItemCount() < total) {
                    page++;
                    load(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is skipped here and refreshed by onHiddenChanged when shown.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            refresh();
        }
    }

    private void refresh() {
        page = 1;
        load(true);
    }

    private void load(boolean refresh) {
        loading = true;
        pageFiled.put("page", page);
        pageFiled.put("limit", PAGE_SIZE);
        loadData(refresh);
    }

    public void onLoadSuccess(List list, boolean refresh, int records) {
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // 子类直接调用 loadData(true) 时也从第一页取
        pageFiled.put("page", 1);
        if (refresh) {
            page = 1;
            adapter.setList(list);
        } else {
            adapter.append(list);
        }
    }

    public void onLoadFail(boolean refresh, int records) {
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Example: page 3 fails, page drops to 2, and the next scroll asks for 3 again; a failed
        // refresh leaves page at 1.
        if (!refresh && page > 1) {
            page--;
        }
        pageFiled.put("page", 1);
    }

    public void setActivityInAnim() {
        ((BaseActivity) getActivity()).setActivityInAnim();
    }

    @Override
    public void onItemClick(Object data) {
        onChildItemClick(data);
    }

    /**
     * No-op defaults for the adapter callbacks; subclasses override them when rows can be deleted
     * or cancelled.
     */
    @Override
    public void onItemDelete(Object data, int position) {
    }

    @Override
    public void onItemCancel(Object data, int position) {
    }
}
