/*
 * Lets the user walk down an organization tree from TaskApiService and hands the picked org's name
 * and id back to the caller. initView loads the root orgs, and a non-empty reply lets
 * loadParentData build the single adapter and the item click handler. A tap on an org whose
 * hasChildren is "1" raises mLevel and calls loadChild, which swaps the adapter's rows for the
 * children and keeps them in listTwo or listThree. The back key and the back icon read mLevel to
 * restore the parent level's saved rows, or to finish at the top level. Depth is capped at 4.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.TaskApiService;
import com.example.lingyun.tongmeijixiao.beans.structure.OrgListStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrgSelectActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_org_select)
    ListView lvOrgSelect;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private CommonAdapter<OrgListStructure> commonAdapter;

    /**
     * Depth shown: 0 until the root reply arrives, 1 for root orgs, at most 4. Both back paths
     * switch on it, so at 0 they fall to the default case and just finish.
     */
    private int mLevel;

    /**
     * Rows of levels 1 to 3, kept so back can put a parent level into the adapter again; level 4
     * needs no list because nothing deeper returns to it.
     */
    private List<OrgListStructure> listOne = new ArrayList<>();
    private List<OrgListStructure> listTwo = new ArrayList<>();
    private List<OrgListStructure> listThree = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_select);

        ButterKnife.bind(this);

        initView();
        setListener();
    }


    /**
     * title——处理物理按键的点击事件，此处处理物理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled; super is never called and false is
        // returned for every key. Back at level N (2 to 4) shows the saved list of level N-1 and
        // lowers mLevel, e.g. at 3 listTwo is shown and mLevel becomes 2; level 1, or 0 before the
        // roots load, closes with the exit animation.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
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
                default:
                    finish();
                    setActivityOutAnim();
                    break;
            }
        }
        return false;
    }

    /**
     * The reply is handled on the main thread because it touches views. A non-empty reply becomes
     * listOne at level 1; null or empty shows the no-data text, leaves mLevel at 0 and creates no
     * adapter.
     */
    private void initView() {
        retrofit.create(TaskApiService.class)
                .getParentOrgList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<OrgListStructure>>(this, false) {
                    @Override
                    public void onSuccess(List<OrgListStructure> structure) {
                        if (structure != null && structure.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            mLevel = 1;
                            listOne = structure;
                            loadParentData(structure);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void loadParentData(List<OrgListStructure> structure) {
        // The one adapter used for every level; deeper levels only swap its rows. The arrow is
        // hidden only when hasChildren is "0".
        commonAdapter = new CommonAdapter<OrgListStructure>(this, structure, R.layout.list_item_org_select) {
            @Override
            protected void bindItem(int position, BaseViewHolder holder, OrgListStructure bean) {
                if (bean.getHasChildren().equals("0")) {
                    holder.setVisible(R.id.iv_select_org, View.GONE);
                } else {
                    holder.setVisible(R.id.iv_select_org, View.VISIBLE);
                }


                holder.setText(R.id.tv_select_org, bean.getName());
            }
        };
        lvOrgSelect.setAdapter(commonAdapter);
        lvOrgSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrgListStructure orgListStructure = commonAdapter.getItem(position);
                // Only "1" drills down, and only below level 4, so at level 4 such a tap does
                // nothing. mLevel is raised before the request so the reply knows which list to
                // fill.
                if (orgListStructure.getHasChildren().equals("1")) {
                    if (mLevel < 4) {
                        mLevel++;
                        loadChild(orgListStructure.getId());
                    }
                } else {
                    // Any other hasChildren value is a pick: name and id go back as "backString"
                    // and "backStringId" with result code 1, and the activity finishes without the
                    // exit animation that back uses.
                    Intent intent = new Intent();
                    intent.putExtra("backString", (orgListStructure.getName()));
                    intent.putExtra("backStringId", (orgListStructure.getId()));
                    setResult(1, intent);
                    finish();
                }
            }
        });
    }

    /**
     * When the reply runs, mLevel already holds the new depth: 2 saves it as listTwo, 3 as
     * listThree, 4 saves nothing. A null or empty reply leaves the shown rows as they are.
     */
    private void loadChild(String id) {
        retrofit.create(TaskApiService.class)
                .getChildOrgList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<OrgListStructure>>(this, false) {
                    @Override
                    public void onSuccess(List<OrgListStructure> orgListStructure) {
                        if (orgListStructure != null && orgListStructure.size() > 0) {
                            if (mLevel == 2) {
                                listTwo = orgListStructure;
                            } else if (mLevel == 3) {
                                listThree = orgListStructure;
                            }
                            loadChildData(orgListStructure);
                        }
                    }
                });
    }

    /**
     * Rows are swapped in place, so the click listener from loadParentData stays attached.
     */
    private void loadChildData(List<OrgListStructure> orgListStructure) {
        commonAdapter.clearList();
        commonAdapter.addListData(orgListStructure);
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    /**
     * The back icon follows the same level rules as the back key in onKeyDown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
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
                    default:
                        finish();
                        setActivityOutAnim();
                        break;
                }
                break;
        }
    }
}
