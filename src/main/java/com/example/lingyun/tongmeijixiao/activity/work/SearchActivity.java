/*
 * Searches the app's menu entries by name and opens the one tapped. The full menu list comes from
 * MenusBeanUtils on create, and every change to the search text rebuilds the list adapter, either
 * with the matching subset or with the full list. Tapping a row hands the entry's name back to
 * MenusBeanUtils to open that screen; tapping the header hides the soft keyboard.
 */
package com.example.lingyun.tongmeijixiao.activity.work;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.beans.MenusBean;
import com.example.lingyun.tongmeijixiao.common.MenusBeanUtils;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：模块搜索界面
 */

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_view_work)
    SearchView searchViewWork;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.lv_work_select_user_list)
    ListView lvWorkSelectUserList;
    private MenusBeanUtils menusBeanUtils;
    /**
     * The full, unfiltered menu list; it is kept so that clearing the query can show every entry
     * again.
     */
    private List<MenusBean> list;
    /**
     * Reused for every query: it is cleared and refilled on each text change rather than replaced.
     */
    private List<MenusBean> youSearchList = new ArrayList<>();
    private CommonAdapter<MenusBean> menusBeanCommonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        menusBeanUtils = new MenusBeanUtils(null);
        // initAdapter is called again on each query change, so the adapter and the click listener
        // are both replaced each time.
        list = menusBeanUtils.getAllChildList();
        initAdapter(list);
    }

    private void initAdapter(List<MenusBean> menusBeanList) {
        menusBeanCommonAdapter = new CommonAdapter<MenusBean>(this, menusBeanList, R.layout.list_item_search) {
            @Override
            protected void bindItemView(int position, BaseViewHolder viewHolder, MenusBean item) {
                viewHolder.setImageResource(R.id.iv_search_img, item.getIcon());
                viewHolder.setText(R.id.tv_search_name, item.getName());
            }
        };
        lvWorkSelectUserList.setAdapter(menusBeanCommonAdapter);
        lvWorkSelectUserList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is looked up through the adapter shown now, so a tap during filtering
                // opens the filtered entry and not the one at the same position in the full list.
                MenusBean menusBean = menusBeanCommonAdapter.getItem(position);
                menusBeanUtils.jumpChildMenu(SearchActivity.this,menusBean.getName());
            }
        });
    }

    /**
     * 设置监听
     */
    private void setListener() {
        back.setOnClickListener(this);
        relHead.setOnClickListener(this);
        searchViewWork.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself; filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters by case-sensitive substring of the menu name and builds a new adapter on
                // each change. An empty query restores the full list.
                if (list != null) {
                    if (newText != null && newText.length() > 0) {
                        youSearchList.clear();
                        for (MenusBean menusBean : list) {
                            // Example: the query "Tas" matches "Task list" but not "task list".
                            if (menusBean.getName().contains(newText)) {
                                youSearchList.add(menusBean);
                            }
                        }
                        initAdapter(youSearchList);
                    } else {
                        initAdapter(list);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
                // A tap on the header area dismisses the keyboard opened by the search field.
                hideSoftInput();
                break;
        }
    }
}
