/*
 * Lets the user pick an executor for a workflow and start it on the server. On creation it reads a
 * definition key, an apply id and two path strings from the launching Intent, fetches the
 * process's task list, and shows it in a list whose first row opens a person picker. On the
 * "leave-apply" and "api-purchase-apply" paths, yes/no dialogs narrow the full task list to one
 * branch held in a separate list. Submit then checks the answers for the current path before
 * StartProcess sends the chosen task, its executor and the answers as JSON.
 */
package com.example.lingyun.tongmeijixiao.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.TaskApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ChildVarsBean;
import com.example.lingyun.tongmeijixiao.beans.TaskProcessListBean;
import com.example.lingyun.tongmeijixiao.beans.VarsBean;
import com.example.lingyun.tongmeijixiao.beans.structure.TaskProcessListStructure;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartProcessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_task)
    ListView lvTask;
    @BindView(R.id.submit_publish)
    TextView submitPublish;
    @BindView(R.id.rl_process_zhongceng)
    RelativeLayout rlProcessZhongceng;
    @BindView(R.id.tv_process_zhongceng)
    TextView tvProcessZhongceng;
    @BindView(R.id.rl_process_zhengzhi)
    RelativeLayout rlProcessZhengzhi;
    @BindView(R.id.tv_process_zhengzhi)
    TextView tvProcessZhengzhi;
    @BindView(R.id.rl_process_santian)
    RelativeLayout rlProcessSantian;
    @BindView(R.id.tv_process_santian)
    TextView tvProcessSantian;
    @BindView(R.id.rl_process_jiaoxueke)
    RelativeLayout rlProcessJiaoxueke;
    @BindView(R.id.tv_process_jiaoxueke)
    TextView tvProcessJiaoxueke;
    @BindView(R.id.v_divider_one)
    View vDividerOne;
    @BindView(R.id.v_divider_two)
    View vDividerTwo;
    @BindView(R.id.v_divider_three)
    View vDividerThree;
    @BindView(R.id.v_divider_four)
    View vDividerFour;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    /**
     * These come from the launching Intent. mPath2 chooses the path-specific branch in initView,
     * onActivityResult, onClick and StartProcess; when it is null, no path-specific code runs and
     * submit does nothing.
     */
    private String mDefkey;
    private String mApplyId;
    private String mPath;
    private String mPath2;
    /**
     * Yes/no answers from the dialogs, stored as the dialog's id strings such as "true" or
     * "false". They are null before any choice, and "" after the middle-leader answer resets the
     * two follow-up answers.
     */
    private String mZhongCeng;
    private String mZhengZhi;
    private String mSanTian;
    private String mJiaoXueKe;

    private CommonAdapter<TaskProcessListBean> commonAdapter;
    /**
     * listBeen is the full task list from the server. listBeenQJ and listBeenCG hold the branch
     * chosen for leave and purchase requests. Because they are built by adding the same bean
     * objects taken from listBeen, a name set on a branch bean also shows on that bean in
     * listBeen.
     */
    private List<TaskProcessListBean> listBeen = new ArrayList<>();
    private List<TaskProcessListBean> listBeenQJ = new ArrayList<>();
    private List<TaskProcessListBean> listBeenCG = new ArrayList<>();
    /**
     * Counts executor prefills done in convert. Once it is non-zero, the server's executor is no
     * longer copied into row 0, so a person picked later is not overwritten when the list redraws
     * its rows.
     */
    private int isFirst = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_process);
        // The bind call has to come before initView and setListener, because both of them use the
        // bound views.
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    private void initView() {
        Intent intent = getIntent();
        mDefkey = intent.getStringExtra("defkey");
        mApplyId = intent.getStringExtra("applyId");
        mPath = intent.getStringExtra("path");
        mPath2 = intent.getStringExtra("path2");

        // The request runs on an IO thread and delivers on the main thread. The rows fill the
        // adapter first and then become listBeen, which the dialog handlers filter later.
        TaskApiService taskApiService = retrofit.create(TaskApiService.class);
        taskApiService.getProcessList(mDefkey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TaskProcessListStructure>(this,false) {
                    @Override
                    public void onSuccess(TaskProcessListStructure taskProcessListStructure) {
                        loadDeta(taskProcessListStructure.getRows());
                        listBeen = taskProcessListStructure.getRows();
                    }
                });


        // Here each path reveals only its first question row and divider; the leave path shows its
        // later rows as answers come in. Any other non-null path hides the whole question area,
        // and a null path leaves the area as the layout defines it.
        if (mPath2 != null) {
            switch (mPath2) {
                case "api-purchase-apply":
                    llType.setVisibility(View.VISIBLE);
                    rlProcessJiaoxueke.setVisibility(View.VISIBLE);
                    vDividerFour.setVisibility(View.VISIBLE);
                    break;
                case "leave-apply":
                    llType.setVisibility(View.VISIBLE);
                    rlProcessZhongceng.setVisibility(View.VISIBLE);
                    vDividerOne.setVisibility(View.VISIBLE);
                    break;
                default:
                    llType.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Builds the list adapter over the given rows and attaches a click handler that reacts only to
     * row 0. Row 0 is also the only row that shows the arrow.
     */
    private void loadDeta(List<TaskProcessListBean> rows) {

        commonAdapter = new CommonAdapter<TaskProcessListBean>(StartProcessActivity.this, rows, R.layout.list_item_start_procress) {
            @Override
            protected void convert(int positions, BaseViewHolder viewHolder, TaskProcessListBean item) {
                // The arrow is shown only on position 0, which matches the click handler below:
                // only the first task's executor can be chosen.
                if (positions != 0) {
                    viewHolder.setVisible(R.id.iv_start_process_right, View.GONE);
                } else {
                    viewHolder.setVisible(R.id.iv_start_process_right, View.VISIBLE);
                }
                // Prefill the first task's executor once, if the server supplied one
                if (isFirst == 0) {
                    if (!TextUtils.isEmpty(item.getExecutor())) {
                        if (positions == 0) {
                            // If row 0 arrives with an executor, the executor value goes into
                            // nameId and the getExecutorCN value into name. The row then shows a
                            // person, and submit's empty-name check passes without opening the
                            // picker.
                            item.setName(item.getExecutorCN());
                            item.setNameId(item.getExecutor());
                            isFirst++;
                        }
                    }
                }
                viewHolder.setText(R.id.tv_renwumingcheng, item.getTaskName());
                viewHolder.setText(R.id.tv_zhixingren, item.getName());
            }
        };
        lvTask.setAdapter(commonAdapter);

        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Request code 1 links the picker's result to the branch in onActivityResult that
                // handles it.
                if (position == 0) {
                    Intent intent = new Intent(StartProcessActivity.this, PersonSelectActivity.class);
                    startActivityForResult(intent, 1);
                    setActivityInAnim();
                }
            }
        });
    }

    /**
     * Writes the picked person into the first task of the list that submit will read for the
     * current path. It then replaces the adapter's rows with that list so the new name is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // A null data Intent, for example when the picker returns no result, leaves every list
            // unchanged.
            if (data != null) {
                if (mPath2 != null) {
                    switch (mPath2) {
                        case "leave-apply":
                            // On the leave path the branch list is filled only after the dialogs
                            // have chosen a branch. While it is null or empty, the user is told to
                            // answer the questions before picking a person.
                            if (listBeenQJ != null && listBeenQJ.size() > 0) {
                                listBeenQJ.get(0).setName(data.getStringExtra("name"));
                                listBeenQJ.get(0).setNameId(data.getStringExtra("nameId"));

                                commonAdapter.clearList();
                                commonAdapter.addListData(listBeenQJ);
                            } else {
                                Toast.makeText(context, "请先选择条件再选人。", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "api-purchase-apply":
                            if (listBeenCG != null && listBeenCG.size() > 0) {
                                listBeenCG.get(0).setName(data.getStringExtra("name"));
                                listBeenCG.get(0).setNameId(data.getStringExtra("nameId"));

                                commonAdapter.clearList();
                                commonAdapter.addListData(listBeenCG);
                            } else {
                                Toast.makeText(context, "请先选择条件再选人。", Toast.LENGTH_SHORT).show();
                            }

                            break;
                        default:
                            // Other paths use the full list. If it is empty, the process list did
                            // not load, and the message reflects that instead of asking for
                            // answers.
                            if (listBeen != null && listBeen.size() > 0) {
                                listBeen.get(0).setName(data.getStringExtra("name"));
                                listBeen.get(0).setNameId(data.getStringExtra("nameId"));

                                commonAdapter.clearList();
                                commonAdapter.addListData(listBeen);
                            } else {
                                Toast.makeText(context, "流程加载失败，请尝试重新获取", Toast.LENGTH_SHORT).show();
                            }


                            break;
                    }
                }
            }
        }

    }

    /**
     * The back button, the four question rows and submit are all routed to onClick, which tells
     * them apart by view id.
     */
    private void setListener() {
        back.setOnClickListener(this);

        rlProcessZhongceng.setOnClickListener(this);
        rlProcessZhengzhi.setOnClickListener(this);
        rlProcessSantian.setOnClickListener(this);
        rlProcessJiaoxueke.setOnClickListener(this);
        submitPublish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.submit_publish:

                // The submit checks run in order and stop at the first failure with a toast.
                // StartProcess is reached only when every check for the current path passes.
                if (mPath2 != null) {
                    switch (mPath2) {
                        case "leave-apply":
                            // Example: if mZhongCeng is "true" and mZhengZhi is "", submit stops
                            // at the second check. If mZhongCeng is "false", mSanTian must be
                            // non-empty instead. The last two checks ensure the chosen branch
                            // exists and that its first task has a person.
                            if (mZhongCeng == null) {
                                Toast.makeText(context, "请选择是否为中层领导 ", Toast.LENGTH_SHORT).show();
                            } else if (mZhongCeng.equals("true") && TextUtils.isEmpty(mZhengZhi)) {
                                Toast.makeText(context, "请选择是否为正职", Toast.LENGTH_SHORT).show();
                            } else if (mZhongCeng.equals("false") && TextUtils.isEmpty(mSanTian)) {
                                Toast.makeText(context, "请选择是请假是否大于三天", Toast.LENGTH_SHORT).show();
                            } else if (listBeenQJ == null || listBeenQJ.isEmpty()) {
                                Toast.makeText(context, "流程加载失败，请尝试重新获取", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(listBeenQJ.get(0).getName())) {
                                Toast.makeText(context, "请选择 " + listBeenQJ.get(0).getTaskName() + " 的执行人", Toast.LENGTH_SHORT).show();
                            } else {
                                StartProcess();
                            }


                            break;
                        case "api-purchase-apply":

                            // The purchase path needs only the teaching-section answer, a
                            // non-empty branch list and a person on that branch's first task.
                            if (mJiaoXueKe == null) {
                                Toast.makeText(context, "请选择是否是教学科 ", Toast.LENGTH_SHORT).show();
                            } else if (listBeenCG == null || listBeenCG.isEmpty()) {
                                Toast.makeText(context, "流程加载失败，请尝试重新获取", Toast.LENGTH_SHORT).show();
                            } else {

                                if (TextUtils.isEmpty(listBeenCG.get(0).getName())) {
                                    Toast.makeText(context, "请选择 " + listBeenCG.get(0).getTaskName() + " 的执行人", Toast.LENGTH_SHORT).show();
                                } else {
                                    StartProcess();
                                }
                            }

                            break;
                        default:
                            // The default path checks only that the full list loaded and that its
                            // first task has a person, whether prefilled or picked.
                            if (listBeen == null || listBeen.isEmpty()) {
                                Toast.makeText(context, "流程加载失败，请尝试重新获取", Toast.LENGTH_SHORT).show();
                            } else if (TextUtils.isEmpty(listBeen.get(0).getName())) {
                                Toast.makeText(context, "请选择 " + listBeen.get(0).getTaskName() + " 的执行人", Toast.LENGTH_SHORT).show();
                            } else {
                                StartProcess();
                            }
                            break;
                    }
                }

                break;
            case R.id.rl_process_zhongceng:
                // Each question row opens a new yes/no dialog filled from
                // Constant.getBooleanSelecte(). The result listener is attached after show(), and
                // callbacks whose tag is not the one this row expects are ignored.
                QJGLSelectTypeDialogFragment selectTypeDialogFragment3 = new QJGLSelectTypeDialogFragment();

                selectTypeDialogFragment3.setmTitle("是否是中层领导");
                selectTypeDialogFragment3.setmList(Constant.getBooleanSelecte());
                selectTypeDialogFragment3.show(getSupportFragmentManager(), null);

                selectTypeDialogFragment3.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String tag, String text, String id) {
                        if (tag != null && tag.equals("zcld")) {
                            tvProcessZhongceng.setText(text);
                            // Changing the middle-leader answer decides which follow-up row is
                            // visible. "true" shows the principal question and "false" shows the
                            // over-three-days question.
                            mZhongCeng = id;
                            if ("true".equals(id)) {
                                rlProcessZhengzhi.setVisibility(View.VISIBLE);
                                vDividerTwo.setVisibility(View.VISIBLE);

                                rlProcessSantian.setVisibility(View.GONE);
                                vDividerThree.setVisibility(View.GONE);
                            } else if ("false".equals(id)) {
                                rlProcessZhengzhi.setVisibility(View.GONE);
                                vDividerTwo.setVisibility(View.GONE);

                                rlProcessSantian.setVisibility(View.VISIBLE);
                                vDividerThree.setVisibility(View.VISIBLE);
                            }
                            // Both follow-up answers are cleared on every middle-leader choice, so
                            // an answer left over from the other branch cannot satisfy the submit
                            // checks.
                            tvProcessZhengzhi.setText("");
                            mZhengZhi = "";
                            tvProcessSantian.setText("");
                            mSanTian = "";
                        }
                    }
                });
                break;
            case R.id.rl_process_zhengzhi:
                QJGLSelectTypeDialogFragment selectTypeDialogFragment1 = new QJGLSelectTypeDialogFragment();

                selectTypeDialogFragment1.setmTitle("是否是正职");
                selectTypeDialogFragment1.setmList(Constant.getBooleanSelecte());
                selectTypeDialogFragment1.show(getSupportFragmentManager(), null);

                selectTypeDialogFragment1.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String tag, String text, String id) {
                        if (tag != null && tag.equals("zz")) {
                            tvProcessZhengzhi.setText(text);
                            mZhengZhi = id;

                            // Example: middle leader "true" with principal "true" keeps the tasks
                            // whose id is usertask2, and principal "false" keeps usertask3. Each
                            // match clears the adapter and re-adds the growing list, so afterwards
                            // the adapter shows every match. The result becomes listBeenQJ. If
                            // nothing matches, listBeenQJ becomes empty and the adapter keeps its
                            // earlier rows.
                            if (listBeen != null && listBeen.size() > 0) {
                                if ("true".equals(mZhongCeng) && "true".equals(mZhengZhi)) {
                                    List<TaskProcessListBean> qjBeen = new ArrayList<>();
                                    for (TaskProcessListBean taskProcessListBean : listBeen) {
                                        if ("usertask2".equals(taskProcessListBean.getTaskId())) {
                                            qjBeen.add(taskProcessListBean);

                                            commonAdapter.clearList();
                                            commonAdapter.addListData(qjBeen);
                                        }
                                    }
                                    listBeenQJ = qjBeen;
                                } else if ("true".equals(mZhongCeng) && "false".equals(mZhengZhi)) {
                                    List<TaskProcessListBean> qjBeen = new ArrayList<>();
                                    for (TaskProcessListBean taskProcessListBean : listBeen) {
                                        if ("usertask3".equals(taskProcessListBean.getTaskId())) {
                                            qjBeen.add(taskProcessListBean);

                                            commonAdapter.clearList();
                                            commonAdapter.addListData(qjBeen);
                                        }
                                    }
                                    listBeenQJ = qjBeen;
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.rl_process_santian:
                QJGLSelectTypeDialogFragment selectTypeDialogFragment2 = new QJGLSelectTypeDialogFragment();

                selectTypeDialogFragment2.setmTitle("请假是否大于三天");
                selectTypeDialogFragment2.setmList(Constant.getBooleanSelecte());
                selectTypeDialogFragment2.show(getSupportFragmentManager(), null);

                selectTypeDialogFragment2.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String tag, String text, String id) {
                        if (tag != null && tag.equals("st")) {
                            tvProcessSantian.setText(text);
                            mSanTian = id;

                            // This works like the principal dialog but for non-middle-leaders.
                            // Over three days "true" keeps usertask6 and "false" keeps usertask8,
                            // and the result replaces listBeenQJ.
                            if (listBeen != null && listBeen.size() > 0) {
                                if ("false".equals(mZhongCeng) && "true".equals(mSanTian)) {
                                    List<TaskProcessListBean> qjBeen = new ArrayList<>();
                                    for (TaskProcessListBean taskProcessListBean : listBeen) {
                                        if ("usertask6".equals(taskProcessListBean.getTaskId())) {
                                            qjBeen.add(taskProcessListBean);

                                            commonAdapter.clearList();
                                            commonAdapter.addListData(qjBeen);
                                        }
                                    }
                                    listBeenQJ = qjBeen;
                                } else if ("false".equals(mZhongCeng) && "false".equals(mSanTian)) {
                                    List<TaskProcessListBean> qjBeen = new ArrayList<>();
                                    for (TaskProcessListBean taskProcessListBean : listBeen) {
                                        if ("usertask8".equals(taskProcessListBean.getTaskId())) {
                                            qjBeen.add(taskProcessListBean);

                                            commonAdapter.clearList();
                                            commonAdapter.addListData(qjBeen);
                                        }
                                    }
                                    listBeenQJ = qjBeen;
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.rl_process_jiaoxueke:
                QJGLSelectTypeDialogFragment selectTypeDialogFragment = new QJGLSelectTypeDialogFragment();

                selectTypeDialogFragment.setmTitle("是否是教学科");
                selectTypeDialogFragment.setmList(Constant.getBooleanSelecte());
                selectTypeDialogFragment.show(getSupportFragmentManager(), null);

                selectTypeDialogFragment.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String tag, String text, String id) {
                        if (tag != null && tag.equals("jxk")) {
                            tvProcessJiaoxueke.setText(text);
                            mJiaoXueKe = id;
                            // Unlike the leave dialogs, this depends only on its own answer.
                            // "true" keeps usertask1 and "false" keeps usertask2, and the result
                            // is stored in listBeenCG for the purchase path.
                            if (listBeen != null && listBeen.size() > 0) {
                                if ("true".equals(mJiaoXueKe)) {
                                    List<TaskProcessListBean> qjBeen = new ArrayList<>();
                                    for (TaskProcessListBean taskProcessListBean : listBeen) {
                                        if ("usertask1".equals(taskProcessListBean.getTaskId())) {
                                            qjBeen.add(taskProcessListBean);

                                            commonAdapter.clearList();
                                            commonAdapter.addListData(qjBeen);
                                        }
                                    }
                                    listBeenCG = qjBeen;
                                } else if ("false".equals(mJiaoXueKe)) {
                                    List<TaskProcessListBean> qjBeen = new ArrayList<>();
                                    for (TaskProcessListBean taskProcessListBean : listBeen) {
                                        if ("usertask2".equals(taskProcessListBean.getTaskId())) {
                                            qjBeen.add(taskProcessListBean);

                                            commonAdapter.clearList();
                                            commonAdapter.addListData(qjBeen);
                                        }
                                    }
                                    listBeenCG = qjBeen;
                                }
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Builds the process variables for the current path and posts them. It is called only after
     * onClick's checks, which ensure the list read here is non-empty. listBeenCG is filtered from
     * listBeen, so a non-empty listBeenCG also means listBeen is non-empty.
     */
    private void StartProcess() {

        VarsBean varsBean = new VarsBean();
        List<ChildVarsBean> list = new ArrayList<>();

        if (mPath2 != null) {
            switch (mPath2) {
                case "leave-apply":
                    // Leave requests only send the selected branch task, not the first task of the full list
                    list.add(new ChildVarsBean(listBeenQJ.get(0).getTaskId(), listBeenQJ.get(0).getNameId()));
                    // isZZ can be "" for a non-middle-leader, because the middle-leader answer
                    // resets it.
                    list.add(new ChildVarsBean("isZC", mZhongCeng));
                    list.add(new ChildVarsBean("isZZ", mZhengZhi));
                    // days is "4" when the over-three-days answer is "true" and "1" otherwise.
                    // That includes middle leaders, whose mSanTian was reset to "".
                    list.add(new ChildVarsBean("days", "true".equals(mSanTian) ? "4" : "1"));
                    varsBean.setVars(list);

                    break;
                case "api-purchase-apply":
                    // The purchase path sends the branch task with its executor and isJXK. It then
                    // also appends the full list's first task with its nameId, and setVars is
                    // called again with the same list object.
                    list.add(new ChildVarsBean(listBeenCG.get(0).getTaskId(), listBeenCG.get(0).getNameId()));
                    list.add(new ChildVarsBean("isJXK", mJiaoXueKe));
                    varsBean.setVars(list);

                    list.add(new ChildVarsBean(listBeen.get(0).getTaskId(), listBeen.get(0).getNameId()));
                    varsBean.setVars(list);
                    break;
                default:
                    list.add(new ChildVarsBean(listBeen.get(0).getTaskId(), listBeen.get(0).getNameId()));
                    varsBean.setVars(list);
                    break;
            }
        }

        // The variables are serialized with fastjson and sent as one string, together with both
        // paths, the apply id, the definition key and Constant._USERNAME_.
        String json = JSON.toJSONString(varsBean);

        TaskApiService taskApiService = retrofit.create(TaskApiService.class);
        taskApiService.startProcess(mPath, mPath2, mApplyId, mDefkey, Constant._USERNAME_, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The activity closes only when getSuccess() is true. Otherwise it stays
                        // open with its current selections, so submit can be pressed again.
                        if (baseBean.getSuccess()) {
                            Toast.makeText(StartProcessActivity.this, "启动流程成功", Toast.LENGTH_SHORT).show();
                            finish();
                            setActivityOutAnim();
                        } else {
                            Toast.makeText(StartProcessActivity.this, "启动流程失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
