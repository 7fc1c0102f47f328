/*
 * Lets the user browse menu entries by category and pick entries into a "my apps" grid by
 * switching each entry's type between 1 and 2. The left list picks a category whose children fill
 * the right grid, and the bottom grid holds the type-2 entries collected at start. After each
 * change in one grid the other grid is redrawn so its badges follow the new types. Leaving edit
 * mode saves every child entry as JSON under "parentMenu" in the user preferences, together with
 * the current username.
 */
package com.example.lingyun.tongmeijixiao.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.SearchActivity;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.adapter.WorkLeftMenuSelectAdapter;
import com.example.lingyun.tongmeijixiao.beans.MenusBean;
import com.example.lingyun.tongmeijixiao.common.MenusBeanUtils;
import com.example.lingyun.tongmeijixiao.component.DaggerEditAppActivityComponent;
import com.example.lingyun.tongmeijixiao.component.EditAppActivityComponent;
import com.example.lingyun.tongmeijixiao.fragment.work.SettingSuccessFragment;
import com.example.lingyun.tongmeijixiao.scope.Type;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class EditAppActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_edit_app_search)
    TextView tvEditAppSearch;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rcy_my_deit_left_menu)
    RecyclerView rcyMyDeitLeftMenu;
    @BindView(R.id.gv_my_deit_right)
    GridView gvMyDeitRight;
    @BindView(R.id.tv_my_app_edit)
    TextView tvMyAppEdit;
    @BindView(R.id.gv_my_apps)
    GridView gvMyApps;
    
    @Inject
    Retrofit retrofitClient;
    
    @Inject
    Context appContext;
    @Type("user")
    @Inject
    SharedPreferences userPrefs;
    EditAppActivityComponent component;
    
    MenusBeanUtils menusUtils;
    List<MenusBean> myAppList;
    private CommonAdapter<MenusBean> commentAdapterMyApp;
    /**
     * A new adapter replaces this one each time a category is chosen, so it always refers to the
     * grid on screen; it stays null if no category ever loads.
     */
    private CommonAdapter<MenusBean> commentAdapterChildMenu;
    private WorkLeftMenuSelectAdapter<MenusBean> commentAdapterLeftMenu;
    //当前状态是否为编辑模式
    private boolean isEdit = false;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_app);
        ButterKnife.bind(this);
        component = DaggerEditAppActivityComponent.builder().appComponent(getAppComponent()).build();
        // Injection must finish before MenusBeanUtils is built below, because it reads userPrefs.
        component.inject(this);
        menusUtils = new MenusBeanUtils(userPrefs);
        initView();
        setListener();
    }
    
    private void initView() {
        commentAdapterLeftMenu = new WorkLeftMenuSelectAdapter<>(this, menusUtils.getLeftData());
        // The value 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
        rcyMyDeitLeftMenu.setLayoutManager(manager);
        
        rcyMyDeitLeftMenu.setAdapter(commentAdapterLeftMenu);
        commentAdapterLeftMenu.setItemClickListener(new WorkLeftMenuSelectAdapter.OnSelectCommonClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                MenusBean bean = (MenusBean) data;
                // Each tap builds a fresh right-grid adapter from the children of that category.
                initChildMenu(menusUtils.getRightData(bean.getName()));
            }
        });
        // Highlights the first category to match the grid loaded just below. The size check avoids
        // get(0) on an empty list, and in that case the right grid stays empty and its adapter
        // null.
        commentAdapterLeftMenu.setmSelectedItem(0);
        if (menusUtils.getLeftData().size() > 0) {
            initChildMenu(menusUtils.getRightData(menusUtils.getLeftData().get(0).getName()));
        }
        initMyApp();
        
    }
    
    private void initMyApp() {
        List<MenusBean> allChildList = menusUtils.getAllChildList();
        myAppList = new ArrayList<>();
        for (MenusBean bean : allChildList) {
            // Collected once here; later changes go through the adapter's addData, removeItem and
            // removeData rather than by filtering again.
            if (bean.getType() == 2) {
                myAppList.add(bean);
            }
        }
        
        commentAdapterMyApp = new CommonAdapter<MenusBean>(this, myAppList, R.layout.list_item_child_menu) {
            @Override
            protected void bindItemView(int position, final BaseViewHolder holder, final MenusBean data) {
                
                holder.setImageResource(R.id.list_item_child_menu_img, data.getIcon());
                holder.setText(R.id.list_item_child_menu_name, data.getName());
                // In edit mode type-2 entries get the remove badge; outside edit mode the badge is
                // hidden.
                if (isEdit) {
                    if (data.getType() == 2) {
                        holder.setVisible(R.id.list_item_child_menu_tag, View.VISIBLE);
                        holder.setImageResource(R.id.list_item_child_menu_tag, R.mipmap.my_app_remove);
                    }
                } else {
                    holder.setVisible(R.id.list_item_child_menu_tag, View.GONE);
                }
                
            }
        };
        gvMyApps.setAdapter(commentAdapterMyApp);
        
        gvMyApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MenusBean data = commentAdapterMyApp.getItem(i);
                if (isEdit) {
                    // A tap in edit mode sets the entry to type 1 and removes it from this grid,
                    // then the category grid is redrawn so its badges reflect the new type.
                    data.setType(1);
                    commentAdapterMyApp.removeItem(i);
                    commentAdapterChildMenu.notifyDataSetChanged();
                } else {
                    // Outside edit mode both grids open the entry's screen through jumpChildMenu,
                    // looked up by its name.
                    menusUtils.jumpChildMenu(EditAppActivity.this, data.getName());
                }
                
            }
        });
        
        
    }
    
    private void initChildMenu(List<MenusBean> data) {
        commentAdapterChildMenu = new CommonAdapter<MenusBean>(this, data, R.layout.list_item_child_menu) {
            @Override
            protected void bindItemView(int position, final BaseViewHolder holder, final MenusBean data) {
                holder.setImageResource(R.id.list_item_child_menu_img, data.getIcon());
                holder.setText(R.id.list_item_child_menu_name, data.getName());
                if (isEdit) {
                    // The badge follows the type: 1 shows the add icon, 2 the selected icon, and
                    // any other value none.
                    switch (data.getType()) {
                        case 1:
                            holder.setVisible(R.id.list_item_child_menu_tag, View.VISIBLE);
                            holder.setImageResource(R.id.list_item_child_menu_tag, R.mipmap.my_app_add);
                            break;
                        case 2:
                            holder.setVisible(R.id.list_item_child_menu_tag, View.VISIBLE);
                            holder.setImageResource(R.id.list_item_child_menu_tag, R.mipmap.my_app_selected);
                            break;
                        default:
                            holder.setVisible(R.id.list_item_child_menu_tag, View.GONE);
                            break;
                    }
                    
                } else {
                    holder.setVisible(R.id.list_item_child_menu_tag, View.GONE);
                }
                
            }
        };
        gvMyDeitRight.setAdapter(commentAdapterChildMenu);
        
        gvMyDeitRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MenusBean data = commentAdapterChildMenu.getItem(i);
                if (isEdit) {
                    // Example: tapping a type-1 entry sets it to 2 and appends it to my apps;
                    // tapping it again sets it back to 1 and removes it. Entries of other types do
                    // nothing in edit mode.
                    if (data.getType() == 1) {
                        data.setType(2);
                        commentAdapterMyApp.addData(data);
                        commentAdapterChildMenu.notifyDataSetChanged();
                    } else if (data.getType() == 2) {
                        data.setType(1);
                        commentAdapterMyApp.removeData(data);
                        commentAdapterChildMenu.notifyDataSetChanged();
                        
                    }
                } else {
                    menusUtils.jumpChildMenu(EditAppActivity.this, data.getName());
                }
                
                
            }
        });
    }
    
    private void setListener() {
        back.setOnClickListener(this);
        tvEditAppSearch.setOnClickListener(this);
        tvMyAppEdit.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_edit_app_search:
                startActivity(new Intent(this, SearchActivity.class));
                setActivityInAnim();
                break;
            case R.id.tv_my_app_edit:
                // Entering edit mode only sets the flag and redraws both grids; the child adapter
                // is null-checked because no category may have loaded.
                if (!isEdit) {
                    tvMyAppEdit.setText("完成");
                    isEdit = true;
                    if (commentAdapterChildMenu != null) {
                        commentAdapterChildMenu.notifyDataSetChanged();
                    }
                    commentAdapterMyApp.notifyDataSetChanged();
                } else {
                    tvMyAppEdit.setText("编辑");
                    isEdit = false;
                    if (commentAdapterChildMenu != null) {
                        commentAdapterChildMenu.notifyDataSetChanged();
                    }
                    commentAdapterMyApp.notifyDataSetChanged();
                    // Leaving edit mode shows the confirmation dialog and saves the full child
                    // list, each entry's type included, as JSON with apply. lastUserEdit stores
                    // Constant._USERNAME_, which WelcomeActivity sets to the Base64-encoded name.
                    new SettingSuccessFragment().show(getSupportFragmentManager(), null);
                    String mString = JSON.toJSONString(menusUtils.getAllChildList());
                    SharedPreferences.Editor editor = userPrefs.edit();
                    editor.putString("parentMenu", mString);
                    editor.putString("lastUserEdit", Constant._USERNAME_);
                    editor.apply();
                }
                break;
            default:
                break;
        }
    }
}
