/*
 * Multi-select person picker that walks an organisation tree up to five levels deep and returns
 * the chosen users' names and ids to the caller. The top-level org list loads on create. Tapping
 * an org fetches its child orgs and then its users, and both are shown in one list for the next
 * level. Each level's rows are cached in listOne to listFive, so going back redraws the previous
 * level without a network call. mLevel tracks the level shown, and mRequestSeq drops replies that
 * arrive after the user has moved on. Selected users are kept in two parallel lists and joined
 * with commas when the user confirms.
 */
package com.example.lingyun.tongmeijixiao.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.TaskApiService;
import com.example.lingyun.tongmeijixiao.beans.UserListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.OrgListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.UserListStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件描述：可多选人员选择
 */

public class PersonSelectMoreActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_select_user_done)
    TextView tvSelectUserDone;
    @BindView(R.id.lv_person_select)
    ListView lvPersonSelect;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private CommonAdapter<PersonBean> commonAdapter;
    /**
     * Ranges from 1 (top orgs) to 5, and chooses which cached list the back action restores and
     * which list a reply fills. It stays 0 until the top-level reply arrives; at 0, back finishes
     * the activity through the default branch.
     */
    private int mLevel;//人员上级层级
    /**
     * Raised on each org tap and each back, so answers to older requests are dropped.
     */
    private int mRequestSeq;
    /**
     * Query parameters for the user list request; the map is reused and its keys are overwritten
     * on each loadUer call.
     */
    private Map<String, Object> MPUser = new HashMap<>();
    private List<String> userList = new ArrayList<>();//选中人员显示结果
    /**
     * Kept index-aligned with userList: entry i here is the id of the name at entry i there, which
     * lets a deselect remove the name by its id's position.
     */
    private List<String> userListId = new ArrayList<>();
    /**
     * Rows for each level, org rows first and then user rows. The adapter is refilled from these
     * lists on back and when replies arrive.
     */
    private List<PersonBean> listOne = new ArrayList<>();
    private List<PersonBean> listTwo = new ArrayList<>();
    private List<PersonBean> listThree = new ArrayList<>();
    private List<PersonBean> listFour = new ArrayList<>();
    private List<PersonBean> listFive = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_select_more);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * The hardware back key follows the same steps as the on-screen back button in onClick. It
     * raises mRequestSeq so that pending replies for the level being left are ignored. It then
     * either shows the parent level's cached list and lowers mLevel, or finishes at level 1.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    mRequestSeq++;
                    switch (mLevel) {
                        case 1:
                            this.finish();
                            setActivityOutAnim();
                            break;
                        case 2:
                            commonAdapter.clearList();
                            commonAdapter.addListData(listOne);
                            mLevel--;
                            break;
                        case 3:
                            commonAdapter.clearList();
                            commonAdapter.addListData(listTwo);
                            mLevel--;
                            break;
                        case 4:
                            commonAdapter.clearList();
                            commonAdapter.addListData(listThree);
                            mLevel--;
                            break;
                        case 5:
                            commonAdapter.clearList();
                            commonAdapter.addListData(listFour);
                            mLevel--;
                            break;
                        default:
                            this.finish();
                            setActivityOutAnim();
                            break;
                    }
            }


        }
        // Returns false for every key, including back after it has been handled here.
        return false;
    }

    /**
     * 加载区域列表数据
     */
    private void initView() {
        //AndroidSchedulers.mainThread  回调在主线程
        //Schedulers.io() 耗时操作在子线程
        retrofit.create(TaskApiService.class).getParentOrgList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<List<OrgListStructure>>(this, false) {
            // Sets mLevel to 1 only when the reply has at least one org; an empty or null reply
            // leaves the no-data text showing and creates no adapter.
            @Override
            public void onSuccess(List<OrgListStructure> result) {
                if (result != null && result.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    mLevel = 1;
                    for (OrgListStructure ol:result){
                        // Org rows carry the org id and name, have no user fields, and are marked
                        // not-user, so taps on them drill down.
                        PersonBean personBean = new PersonBean(ol.getId(),ol.getName(),null,null,ol.getHasChildren(),false);
                        listOne.add(personBean);
                    }
                    loadParentData(listOne);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载区域一级列表
     *
     * @param list
     */
    private void loadParentData(List<PersonBean> list) {
        // The adapter and the click listener are created once and then shared by all levels; later
        // levels only clear and refill this adapter.
        commonAdapter = new CommonAdapter<PersonBean>(this, list, R.layout.list_item_org_select) {
            @Override
            protected void bindItemView(int position, BaseViewHolder viewHolder, PersonBean item) {
                // User rows hide the org arrow icon and show a checkbox icon. The checked state
                // comes from whether the row's user id is in userListId, so it survives moving
                // between levels.
                if (item.isUser()) {
                    viewHolder.setVisible(R.id.iv_select_org, View.GONE);
                    viewHolder.setVisible(R.id.iv_select_user, View.VISIBLE);
                    viewHolder.setText(R.id.tv_select_org, item.getUserName());
                    if (userListId.contains(item.getUserNameId())) {
                        viewHolder.setImageResource(R.id.iv_select_user, R.mipmap.ck_normal_big);
                    } else {
                        viewHolder.setImageResource(R.id.iv_select_user, R.mipmap.ck_norma_big);
                    }
                } else {
                    viewHolder.setVisible(R.id.iv_select_org, View.VISIBLE);
                    viewHolder.setVisible(R.id.iv_select_user, View.GONE);
                    viewHolder.setText(R.id.tv_select_org, item.getOrgName());
                }

            }
        };
        lvPersonSelect.setAdapter(commonAdapter);
        lvPersonSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on an org below level 5 opens the next level. A tap on a user toggles
                // selection. A tap on an org at level 5 only shows a toast saying the department
                // has no staff.
                final PersonBean personBean = commonAdapter.getItem(position);
                // mRequestSeq is raised before loadChild reads it, so the new requests carry the
                // new value and any earlier ones still in flight become stale.
                if (mLevel < 5 && !personBean.isUser()) {
                    mRequestSeq++;
                    // Child orgs and users of the clicked org are requested separately.
                    // loadChild's callback clears the new level's list before filling it, and
                    // then starts loadUer, whose callback appends to that list.
                    loadChild(personBean.getId());
                    // mLevel is raised right after the request is subscribed; the reply is
                    // delivered on the main thread later, so the callbacks see the new level.
                    // Example: tapping an org at level 1 makes mLevel 2, and the reply fills
                    // listTwo.
                    mLevel = mLevel + 1;
                } else if (personBean.isUser()) {
                    // Deselect example: with userListId [a, b, c], tapping user b removes index 1
                    // from userList and then the value b from userListId, keeping the two lists
                    // aligned.
                    if (userListId.contains(personBean.getUserNameId())) {
                        userList.remove(userListId.indexOf(personBean.getUserNameId()));
                        userListId.remove(personBean.getUserNameId());
                    } else {
                        userList.add(personBean.getUserName());
                        userListId.add(personBean.getUserNameId());
                    }
                    commonAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "该部门下暂无人员", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 加载区域列表数据
     */
    private void loadChild(final String id) {
        // Captures the sequence number current at tap time; the reply is applied only if no tap or
        // back has happened since.
        final int seq = mRequestSeq;
        //AndroidSchedulers.mainThread  回调在主线程
        //Schedulers.io() 耗时操作在子线程
        retrofit.create(TaskApiService.class).getChildOrgList(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<List<OrgListStructure>>(this, false) {
            @Override
            public void onSuccess(List<OrgListStructure> result) {
                // A stale reply is dropped, and loadUer is not started for it.
                if (seq != mRequestSeq) {
                    return;
                }
                // The level's list is cleared before filling, so coming back into a level after
                // visiting another org does not mix old rows in. A null result skips this step but
                // still goes on to load users.
                if (result != null) {
                    switch (mLevel) {
                        case 2:
                            listTwo.clear();
                            if (result.size() > 0) {
                                for (OrgListStructure ol : result) {
                                    PersonBean personBean = new PersonBean(ol.getId(), ol.getName(), null,null, ol.getHasChildren(), false);
                                    listTwo.add(personBean);
                                }
                            }
                            loadChildData(listTwo);
                            break;
                        case 3:
                            listThree.clear();
                            if (result.size() > 0) {
                                for (OrgListStructure ol : result) {
                                    PersonBean personBean = new PersonBean(ol.getId(), ol.getName(), null,null, ol.getHasChildren(), false);
                                    listThree.add(personBean);
                                }
                            }
                            loadChildData(listThree);
                            break;
                        case 4:
                            listFour.clear();
                            if (result.size() > 0) {
                                for (OrgListStructure ol : result) {
                                    PersonBean personBean = new PersonBean(ol.getId(), ol.getName(), null,null, ol.getHasChildren(), false);
                                    listFour.add(personBean);
                                }
                            }
                            loadChildData(listFour);
                            break;
                        case 5:
                            listFive.clear();
                            if (result.size() > 0) {
                                for (OrgListStructure ol : result) {
                                    PersonBean personBean = new PersonBean(ol.getId(), ol.getName(), null,null, ol.getHasChildren(), false);
                                    listFive.add(personBean);
                                }
                            }
                            loadChildData(listFive);
                            break;
                    }
                }
                // Users are requested only after the org reply has reset the level's list, so the
                // user rows are appended after the child orgs.
                loadUer(id);
            }
        });
    }

    /**
     * 加载区域子一级列表
     *
     * @param list
     */
    private void loadChildData(List<PersonBean> list) {
        // Replaces the adapter's rows with the given level's list.
        commonAdapter.clearList();
        commonAdapter.addListData(list);
    }

    /**
     * 加载该部门下人员数据
     *
     * @param id
     */
    private void loadUer(String id) {
        // Captured from inside loadChild's callback, so it equals the value loadChild used; a back
        // or new tap before the user reply arrives makes the reply stale.
        final int seq = mRequestSeq;
        MPUser.put("sort", "user_id");
        MPUser.put("dir", "desc");
        MPUser.put("_username_", Constant._USERNAME_);
        // Asks for the first page of at most 100 users, sorted by user_id descending; users beyond
        // that page are not fetched.
        MPUser.put("limit", 100);
        MPUser.put("page", 1);
        MPUser.put("orgId", id);
        //AndroidSchedulers.mainThread  回调在主线程
        //Schedulers.io() 耗时操作在子线程
        retrofit.create(TaskApiService.class).getUserList(MPUser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<UserListStructure>(this, false) {
            @Override
            public void onSuccess(UserListStructure result) {
                // The reply is applied only when the server reports success, rows are present, and
                // no navigation happened since the request.
                if (result.getSuccess() && result.getRows() != null && seq == mRequestSeq) {
                    switch (mLevel) {
                        case 1:
                            if (result.getRows().size() > 0) {
                                for (UserListBean userList : result.getRows()) {
                                    // User rows store the user's org id as id, the display name as
                                    // userName, the username as userNameId (the id used for
                                    // selection), "0" for hasChildren, and are marked as users.
                                    PersonBean personBean = new PersonBean(userList.getOrgId(), null, userList.getName(), userList.getUsername(), "0", true);
                                    listOne.add(personBean);
                                }
                            }
                            // The adapter is refilled with the whole level list, org rows followed
                            // by the users just appended.
                            commonAdapter.clearList();
                            commonAdapter.addListData(listOne);
                            break;
                        case 2:
                            if (result.getRows().size() > 0) {
                                for (UserListBean userList : result.getRows()) {
                                    PersonBean personBean = new PersonBean(userList.getOrgId(), null, userList.getName(), userList.getUsername(), "0", true);
                                    listTwo.add(personBean);
                                }
                            }
                            commonAdapter.clearList();
                            commonAdapter.addListData(listTwo);
                            break;
                        case 3:
                            if (result.getRows().size() > 0) {
                                for (UserListBean userList : result.getRows()) {
                                    PersonBean personBean = new PersonBean(userList.getOrgId(), null, userList.getName(), userList.getUsername(), "0", true);
                                    listThree.add(personBean);
                                }
                            }
                            commonAdapter.clearList();
                            commonAdapter.addListData(listThree);
                            break;
                        case 4:
                            if (result.getRows().size() > 0) {
                                for (UserListBean userList : result.getRows()) {
                                    PersonBean personBean = new PersonBean(userList.getOrgId(), null, userList.getName(), userList.getUsername(), "0", true);
                                    listFour.add(personBean);
                                }
                            }
                            commonAdapter.clearList();
                            commonAdapter.addListData(listFour);
                            break;
                        case 5:
                            if (result.getRows().size() > 0) {
                                for (UserListBean userList : result.getRows()) {
                                    PersonBean personBean = new PersonBean(userList.getOrgId(), null, userList.getName(), userList.getUsername(), "0", true);
                                    listFive.add(personBean);
                                }
                            }
                            commonAdapter.clearList();
                            commonAdapter.addListData(listFive);
                            break;
                    }

                }
            }
        });
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // Both views route to onClick, which tells them apart by view id.
        back.setOnClickListener(this);
        tvSelectUserDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_user_done:
                // Builds comma-joined strings of the selected names and ids in selection order,
                // for example names [A, B] and ids [x, y] give "A,B" and "x,y".
                StringBuilder userStringBuilder = new StringBuilder();
                StringBuilder userStringBuilderId = new StringBuilder();
                // With nothing selected, a toast asks for at least one assignee and the activity
                // stays open.
                if (userList.size() > 0) {
                    for (int i = 0; i < userList.size(); i++) {
                        if (i < userList.size() - 1) {
                            userStringBuilder.append(userList.get(i));
                            userStringBuilder.append(",");
                        } else {
                            userStringBuilder.append(userList.get(i));
                        }
                    }
                    for (int i = 0; i < userListId.size(); i++) {
                        if (i < userListId.size() - 1) {
                            userStringBuilderId.append(userListId.get(i));
                            userStringBuilderId.append(",");
                        } else {
                            userStringBuilderId.append(userListId.get(i));
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("name", userStringBuilder.toString());
                    intent.putExtra("nameId", userStringBuilderId.toString());
                    // Returns result code 1 with the extras "name" and "nameId".
                    setResult(1, intent);
                    finish();
                    setActivityOutAnim();
                } else {
                    Toast.makeText(context, "请至少选择一个执行人", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.back:
                // Same level-back steps as the hardware back key in onKeyDown.
                mRequestSeq++;
                switch (mLevel) {
                    case 1:
                        this.finish();
                        setActivityOutAnim();
                        break;
                    case 2:
                        commonAdapter.clearList();
                        commonAdapter.addListData(listOne);
                        mLevel--;
                        break;
                    case 3:
                        commonAdapter.clearList();
                        commonAdapter.addListData(listTwo);
                        mLevel--;
                        break;
                    case 4:
                        commonAdapter.clearList();
                        commonAdapter.addListData(listThree);
                        mLevel--;
                        break;
                    case 5:
                        commonAdapter.clearList();
                        commonAdapter.addListData(listFour);
                        mLevel--;
                        break;
                    default:
                        this.finish();
                        setActivityOutAnim();
                        break;
                }

                break;
        }
    }

    /**
     * One list row, either an org (isUser false, with orgName set) or a user (isUser true, with
     * userName and userNameId set); bindItemView and the click listener branch on isUser.
     */
    private class PersonBean implements Serializable {
        private String id;
        private String orgName;
        private String userName;
        private String userNameId;
        /**
         * Kept as a string taken from the server for orgs; user rows store "0".
         */
        private String hasChildren;
        private boolean isUser;
        private boolean isSelect;

        public PersonBean() {
        }

        public PersonBean(String id, String orgName, String userName, String userNameId,String hasChildren, boolean isUser) {
            this.id = id;
            this.orgName = orgName;
            this.userName = userName;
            this.userNameId = userNameId;
            this.hasChildren = hasChildren;
            this.isUser = isUser;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNameId() {
            return userNameId;
        }

        public void setUserNameId(String userNameId) {
            this.userNameId = userNameId;
        }

        public String getHasChildren() {
            return hasChildren;
        }

        public void setHasChildren(String hasChildren) {
            this.hasChildren = hasChildren;
        }

        public boolean isUser() {
            return isUser;
        }

        public void setUser(boolean user) {
            isUser = user;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
