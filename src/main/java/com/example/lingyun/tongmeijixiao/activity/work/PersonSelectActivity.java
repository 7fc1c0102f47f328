/*
 * Lets the user walk down an organization tree up to five levels and pick a person; each level
 * below the root lists the opened org's child orgs followed by its users. initView fills listOne
 * with root orgs, and loadParentData builds the single adapter and click handler. An org tap
 * raises mRequestSeq and mLevel and calls loadChild, whose reply refills that level's list and
 * then calls loadUer, which appends the users and reloads the adapter. mRequestSeq is shared by
 * both callbacks and both back paths, so replies for a level already left are dropped. A user tap,
 * or the done button, sends back "name" and "nameId" with result code 1.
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

public class PersonSelectActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_person_select)
    ListView lvPersonSelect;
    @BindView(R.id.tv_select_user_done)
    TextView tvSelectUserDone;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * One adapter for every level; deeper levels replace its rows.
     */
    private CommonAdapter<PersonBean> commonAdapter;

    /**
     * Depth shown: 0 before the root reply, 1 for roots, at most 5. The callbacks read it to pick
     * which level list to fill, and both back paths read it to pick which list to restore.
     */
    private int mLevel;
    /**
     * Raised on each org tap and each back, so answers to older requests are dropped.
     */
    private int mRequestSeq;

    /**
     * Query map for the user list, kept as a field and overwritten with the same six keys on each
     * loadUer call.
     */
    private Map<String, Object> MPUser = new HashMap<>();
    /**
     * Names and ids that the done button joins into comma-separated strings. The two lists are
     * joined separately, so their orders must match for each name to line up with its id.
     */
    private List<String> userList = new ArrayList<>();
    private List<String> userListId = new ArrayList<>();

    /**
     * Rows of each level, child orgs first and then that org's users. Back restores lists one to
     * four; listFive is only filled and shown.
     */
    private List<PersonBean> listOne = new ArrayList<>();
    private List<PersonBean> listTwo = new ArrayList<>();
    private List<PersonBean> listThree = new ArrayList<>();
    private List<PersonBean> listFour = new ArrayList<>();
    private List<PersonBean> listFive = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_select);

        ButterKnife.bind(this);

        initView();
        setListener();
    }

    /**
     * title——处理物理按键的点击事件，此处处理物理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Raising mRequestSeq first drops any reply still on its way for the level being left, so
        // it can't overwrite the restored rows. Back at level N (2 to 5) restores list N-1 and
        // lowers mLevel; level 1, or 0 before the roots load, finishes. super is never called and
        // false is returned.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            mRequestSeq++;
            switch (mLevel) {
                case 1:
                    finish();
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
                    finish();
                    setActivityOutAnim();
                    break;
            }
        }
        return false;
    }

    /**
     * Root orgs become org rows with isUser false. They are appended to listOne rather than
     * replacing it, and no users are requested for the root level. A null or empty reply shows the
     * no-data text and leaves mLevel at 0.
     */
    private void initView() {
        retrofit.create(TaskApiService.class)
                .getParentOrgList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<OrgListStructure>>(this, false) {
                    @Override
                    public void onSuccess(List<OrgListStructure> orgListStructure) {
                        if (orgListStructure != null && orgListStructure.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            mLevel = 1;
                            for (OrgListStructure bean : orgListStructure) {
                                PersonBean personBean = new PersonBean(bean.getId(), bean.getName(),
                                        null, null, bean.getHasChildren(), false);
                                listOne.add(personBean);
                            }
                            loadParentData(listOne);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void loadParentData(List<PersonBean> structure) {
        // All rows share one layout. User rows hide the org arrow, show the checkbox icon and the
        // user name, with isSelect choosing between two images. Org rows show the arrow whatever
        // hasChildren holds, plus the org name.
        commonAdapter = new CommonAdapter<PersonBean>(this, structure, R.layout.list_item_org_select) {
            @Override
            protected void bindItem(int position, BaseViewHolder holder, PersonBean bean) {
                if (bean.isUser()) {
                    holder.setVisible(R.id.iv_select_org, View.GONE);
                    holder.setVisible(R.id.iv_select_user, View.VISIBLE);
                    holder.setText(R.id.tv_select_org, bean.getUserName());
                    if (bean.isSelect()) {
                        holder.setImageResource(R.id.iv_select_user, R.mipmap.ck_normal_big);
                    } else {
                        holder.setImageResource(R.id.iv_select_user, R.mipmap.ck_norma_big);
                    }
                } else {
                    holder.setVisible(R.id.iv_select_org, View.VISIBLE);
                    holder.setVisible(R.id.iv_select_user, View.GONE);
                    holder.setText(R.id.tv_select_org, bean.getOrgName());
                }
            }
        };
        lvPersonSelect.setAdapter(commonAdapter);
        lvPersonSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final PersonBean personBean1 = commonAdapter.getItem(position);
                // Tapping an org row below level 5 opens it. The child org request starts first.
                // The user request starts from the org callback, so the org callback clears and
                // refills the level's list before the users are appended to it.
                if (mLevel < 5 && !(personBean1.isUser())) {
                    // The counter is raised before loadChild captures it, and mLevel only after
                    // the call. The reply is delivered through the main-thread scheduler after
                    // this handler returns, so it already sees the new depth; e.g. a tap at level
                    // 2 makes the reply fill listThree.
                    mRequestSeq++;
                    loadChild(personBean1.getId());
                    mLevel++;
                } else if (personBean1.isUser()) {
                    // A user tap returns one person at once, using the same "name" and "nameId"
                    // keys as the done button.
                    personBean1.setSelect(true);
                    Intent intent = new Intent();
                    intent.putExtra("name", personBean1.getUserName());
                    intent.putExtra("nameId", personBean1.getUserNameId());
                    setResult(1, intent);
                    finish();
                    setActivityOutAnim();
                } else {
                    // Reached only for an org row at level 5, where no deeper level exists; it
                    // shows a toast and keeps the current rows.
                    Toast.makeText(context, "该部门下暂无人员", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The seq captured here is compared when the reply arrives. For example, a tap makes
     * mRequestSeq 3 and seq 3; a back press before the reply makes it 4, so the reply returns
     * early and loadUer is not called for that org.
     */
    private void loadChild(final String id) {
        final int seq = mRequestSeq;
        retrofit.create(TaskApiService.class)
                .getChildOrgList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<OrgListStructure>>(this, false) {
                    @Override
                    public void onSuccess(List<OrgListStructure> orgListStructures) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // A non-null reply, even an empty one, clears the current level's list and
                        // refills it with child org rows, so an org with no children shows an
                        // empty list until its users arrive. A null reply skips this step but
                        // still requests users.
                        if (orgListStructures != null) {
                            switch (mLevel) {
                                case 2:
                                    listTwo.clear();
                                    if (orgListStructures.size() > 0) {
                                        for (OrgListStructure bean : orgListStructures) {
                                            PersonBean personBean = new PersonBean(bean.getId(), bean.getName(),
                                                    null, null, bean.getHasChildren(), false);
                                            listTwo.add(personBean);
                                        }
                                    }
                                    loadChildData(listTwo);
                                    break;
                                case 3:
                                    listThree.clear();
                                    if (orgListStructures.size() > 0) {
                                        for (OrgListStructure bean : orgListStructures) {
                                            PersonBean personBean = new PersonBean(bean.getId(), bean.getName(),
                                                    null, null, bean.getHasChildren(), false);
                                            listThree.add(personBean);
                                        }
                                    }
                                    loadChildData(listThree);
                                    break;
                                case 4:
                                    listFour.clear();
                                    if (orgListStructures.size() > 0) {
                                        for (OrgListStructure bean : orgListStructures) {
                                            PersonBean personBean = new PersonBean(bean.getId(), bean.getName(),
                                                    null, null, bean.getHasChildren(), false);
                                            listFour.add(personBean);
                                        }
                                    }
                                    loadChildData(listFour);
                                    break;
                                case 5:
                                    listFive.clear();
                                    if (orgListStructures.size() > 0) {
                                        for (OrgListStructure bean : orgListStructures) {
                                            PersonBean personBean = new PersonBean(bean.getId(), bean.getName(),
                                                    null, null, bean.getHasChildren(), false);
                                            listFive.add(personBean);
                                        }
                                    }
                                    loadChildData(listFive);
                                    break;
                            }
                        }
                        // Users are requested only after the org rows are in place, so they end up
                        // after the orgs in the same list.
                        loadUer(id);
                    }
                });
    }

    /**
     * Replaces the adapter's rows in place, keeping the listener set in loadParentData.
     */
    private void loadChildData(List<PersonBean> orgListStructure) {
        commonAdapter.clearList();
        commonAdapter.addListData(orgListStructure);

    }

    /**
     * Fetches the users of the given org, appends them to the current level's list and reloads the
     * adapter from that list. The seq taken here matches the one loadChild checked unless a tap or
     * back has happened since.
     */
    private void loadUer(String id) {
        final int seq = mRequestSeq;
        // Sorted by user_id descending and asking for page 1 with limit 100; no later page is
        // requested.
        MPUser.put("sort", "user_id");
        MPUser.put("dir", "desc");
        MPUser.put("_username_", Constant._USERNAME_);
        MPUser.put("limit", 100);
        MPUser.put("page", 1);
        MPUser.put("orgId", id);
        retrofit.create(TaskApiService.class)
                .getUserList(MPUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserListStructure>(this, false) {
                    @Override
                    public void onSuccess(UserListStructure structure) {
                        // Needs a success flag, non-null rows and an unchanged request counter;
                        // otherwise the reply is ignored and only the org rows stay.
                        if (structure.getSuccess() && structure.getRows() != null && seq == mRequestSeq) {
                            switch (mLevel) {
                                case 1:
                                    //向适配器添加数据前，先将数据源改变
                                    if (structure.getRows().size() > 0) {
                                        for (UserListBean bean : structure.getRows()) {
                                            // User rows take the record's getOrgId as id, its name
                                            // as userName and its username as userNameId, the
                                            // value later sent back as "nameId"; hasChildren is
                                            // "0", isUser is true and isSelect starts false.
                                            PersonBean personBean = new PersonBean(bean.getOrgId(),
                                                    null, bean.getName(), bean.getUsername(), "0", true);
                                            listOne.add(personBean);
                                        }
                                    }
                                    commonAdapter.clearList();
                                    commonAdapter.addListData(listOne);
                                    break;
                                case 2:
                                    //向适配器添加数据前，先将数据源改变
                                    if (structure.getRows().size() > 0) {
                                        for (UserListBean bean : structure.getRows()) {
                                            PersonBean personBean = new PersonBean(bean.getOrgId(),
                                                    null, bean.getName(), bean.getUsername(), "0", true);
                                            listTwo.add(personBean);
                                        }
                                    }
                                    commonAdapter.clearList();
                                    commonAdapter.addListData(listTwo);
                                    break;
                                case 3:
                                    //向适配器添加数据前，先将数据源改变
                                    if (structure.getRows().size() > 0) {
                                        for (UserListBean bean : structure.getRows()) {
                                            PersonBean personBean = new PersonBean(bean.getOrgId(),
                                                    null, bean.getName(), bean.getUsername(), "0", true);
                                            listThree.add(personBean);
                                        }
                                    }
                                    commonAdapter.clearList();
                                    commonAdapter.addListData(listThree);
                                    break;
                                case 4:
                                    //向适配器添加数据前，先将数据源改变
                                    if (structure.getRows().size() > 0) {
                                        for (UserListBean bean : structure.getRows()) {
                                            PersonBean personBean = new PersonBean(bean.getOrgId(),
                                                    null, bean.getName(), bean.getUsername(), "0", true);
                                            listFour.add(personBean);
                                        }
                                    }
                                    commonAdapter.clearList();
                                    commonAdapter.addListData(listFour);
                                    break;
                                case 5:
                                    //向适配器添加数据前，先将数据源改变
                                    if (structure.getRows().size() > 0) {
                                        for (UserListBean bean : structure.getRows()) {
                                            PersonBean personBean = new PersonBean(bean.getOrgId(),
                                                    null, bean.getName(), bean.getUsername(), "0", true);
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
     * The back icon and the done text share onClick, which tells them apart by view id.
     */
    private void setListener() {
        back.setOnClickListener(this);
        tvSelectUserDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Same level rules as the back key in onKeyDown, including raising mRequestSeq
                // first.
                mRequestSeq++;
                switch (mLevel) {
                    case 1:
                        finish();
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
                        finish();
                        setActivityOutAnim();
                        break;
                }
                break;
            case R.id.tv_select_user_done:
                // Joins names and ids into comma-separated strings, adding a comma after every
                // item but the last. For example, names A and B with ids 1 and 2 give "A,B" and
                // "1,2". With no names it shows a toast and stays open.
                StringBuilder nameBuilder = new StringBuilder();
                StringBuilder nameIdBuilder = new StringBuilder();
                if (userList.size() > 0) {
                    for (int i = 0; i < userList.size(); i++) {
                        if (i < userList.size() - 1) {
                            nameBuilder.append(userList.get(i));
                            nameBuilder.append(",");
                        } else {
                            nameBuilder.append(userList.get(i));
                        }
                    }

                    for (int i = 0; i < userListId.size(); i++) {
                        if (i < userListId.size() - 1) {
                            nameIdBuilder.append(userListId.get(i));
                            nameIdBuilder.append(",");
                        } else {
                            nameIdBuilder.append(userListId.get(i));
                        }
                    }

                    Intent intent = new Intent();
                    intent.putExtra("name", nameBuilder.toString());
                    intent.putExtra("nameId", nameIdBuilder.toString());
                    setResult(1, intent);
                    finish();
                    setActivityOutAnim();
                } else {
                    Toast.makeText(context, "请至少选择一个执行人", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * One row type for both orgs and users; isUser decides which fields the adapter and click
     * handler read, orgName for orgs and userName and userNameId for users. id comes from the
     * org's getId for org rows and from the user record's getOrgId for user rows.
     */
    private class PersonBean implements Serializable {
        private String id;
        private String orgName;
        private String userName;
        private String userNameId;
        private String hasChildren;
        private boolean isUser;
        private boolean isSelect;

        public PersonBean() {

        }

        /**
         * Leaves isSelect at its default of false, so every new row starts unselected.
         */
        public PersonBean(String id, String orgName, String userName, String userNameId, String hasChildren, boolean isUser) {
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
