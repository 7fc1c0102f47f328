/*
 * Builds the work screen as a two-pane menu: a vertical list of top-level entries on the left and
 * a grid of their child entries on the right, both read from a MenusBeanUtils helper. ButterKnife
 * binds the views in onCreateView. onViewCreated then creates the helper, fills the left list,
 * marks row 0 selected and fills the grid with the first entry's children. Tapping a left row
 * rebuilds the grid for that row's children. Tapping a grid cell passes its name and the hosting
 * MainActivity to jumpChildMenu, and tapping the search field opens SearchActivity.
 */
package com.example.lingyun.tongmeijixiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.MainActivity;
import com.example.lingyun.tongmeijixiao.activity.work.SearchActivity;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.adapter.WorkLeftMenuSelectAdapter;
import com.example.lingyun.tongmeijixiao.beans.MenusBean;
import com.example.lingyun.tongmeijixiao.common.MenusBeanUtils;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 工作
 */
public class WorkFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.rcy_left_menu)
    RecyclerView RcyLeftMenu;//主菜单recyclerView
    @BindView(R.id.gv_right)
    GridView gvRight;//子菜单GridView
    @BindView(R.id.edt_search)
    TextView edtSearch;//搜索
    private WorkLeftMenuSelectAdapter<MenusBean> commentAdapterLeftMenu;
    /**
     * Replaced with a new instance on every left-row selection, and the grid click listener reads
     * items from whichever instance is stored here at click time.
     */
    private CommonAdapter<MenusBean> commentAdapterChildMenu;
    /**
     * Null until onViewCreated, so nothing that reads menu data may run before that callback.
     */
    private MenusBeanUtils menusBeanUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        // Binding must happen here, before onViewCreated, because initView and setListener use the
        // injected view fields right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initView, which reads both the left and right menu data from it.
        menusBeanUtils = new MenusBeanUtils(null);
        initView();
        setListener();
    }

    private void initView() {
        commentAdapterLeftMenu = new WorkLeftMenuSelectAdapter<>(getActivity(),menusBeanUtils.getLeftData());
        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RcyLeftMenu.setLayoutManager(linearLayoutManage);
        RcyLeftMenu.setAdapter(commentAdapterLeftMenu);
        commentAdapterLeftMenu.setItemClickListener(new WorkLeftMenuSelectAdapter.OnSelectCommonClickListener() {
            @Override
            public void onItemClick(Object data, int pos) {
                MenusBean bean = (MenusBean) data;
                initChildMenu(menusBeanUtils.getRightData(bean.getName()));
            }
        });
        // The selection mark only covers the list row, so the grid for row 0 is filled separately
        // below to keep the opening screen consistent with the highlighted row.
        commentAdapterLeftMenu.setmSelectedItem(0);

        // Guards get(0): with an empty left list the grid simply gets no adapter instead of
        // throwing IndexOutOfBoundsException.
        if (menusBeanUtils.getLeftData().size()>0){
            initChildMenu(menusBeanUtils.getRightData(menusBeanUtils.getLeftData().get(0).getName()));
        }
    }

    private void initChildMenu(List<MenusBean> dataList) {
        // A fresh adapter is built per call instead of updating the old one. convert copies each
        // bean's icon resource and name into the cell layout list_item_child_menu.
        commentAdapterChildMenu = new CommonAdapter<MenusBean>(getActivity(),dataList, R.layout.list_item_child_menu) {
            @Override
            protected void convert(int position, BaseViewHolder holder, MenusBean data) {
                holder.setImageResource(R.id.list_item_child_menu_img,data.getIcon());
                holder.setText(R.id.list_item_child_menu_name,data.getName());
            }
        };
        gvRight.setAdapter(commentAdapterChildMenu);
        gvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes into the adapter set just above, because the adapter and this
                // listener are always replaced together.
                MenusBean menusBean = commentAdapterChildMenu.getItem(position);
                // The cast requires the host activity to be MainActivity; any other host throws
                // ClassCastException on tap.
                menusBeanUtils.jumpChildMenu((MainActivity) getActivity(),menusBean.getName());
            }
        });
    }

    private void setListener() {
        edtSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the search field is registered with this listener, so the switch has a single case.
        switch (v.getId()){
            case R.id.edt_search://搜索
                startActivity(new Intent(getActivity(),SearchActivity.class));
                ((MainActivity)getActivity()).setActivityInAnim();
                break;
        }
    }
}
