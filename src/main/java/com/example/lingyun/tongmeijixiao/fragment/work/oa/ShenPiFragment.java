/*
 * Drives one approval step for a form: the user picks agree, reassign or disagree, chooses the
 * next task and its executor, types advice, optionally fetches a signature and attaches photos,
 * then submits. On view creation it reads the step's keys and request paths from the arguments and
 * asks the server for the next tasks; the first row prefills the task and executor labels. The
 * radio choice sets shenpiState and which rows are shown, and isTrue() reads that state and
 * visibility to check the input. Submit then calls either startTask or delegateUser, and a
 * successful reply is passed to the listener. The host must call setRetrofit before the view is
 * created, and all three requests are cancelled in onDestroyView.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.PersonSelectActivity;
import com.example.lingyun.tongmeijixiao.adapter.BaseRecylerAdapter;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerImgItemAdapter;
import com.example.lingyun.tongmeijixiao.apis.TaskApiService;
import com.example.lingyun.tongmeijixiao.apis.ZiChanBaoSunApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ChildVarsBean;
import com.example.lingyun.tongmeijixiao.beans.IMGFileBean;
import com.example.lingyun.tongmeijixiao.beans.NextTasksListBean;
import com.example.lingyun.tongmeijixiao.beans.SignBean;
import com.example.lingyun.tongmeijixiao.beans.VarsBean;
import com.example.lingyun.tongmeijixiao.beans.structure.NextTasksListStructure;
import com.example.lingyun.tongmeijixiao.common.fragment.TakePhotoFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;
import com.example.lingyun.tongmeijixiao.utils.Base64Utils;
import com.example.lingyun.tongmeijixiao.utils.ButtonUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Retrofit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 申批tab
 */
public class ShenPiFragment extends TakePhotoFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, BaseRecylerAdapter.ItemClickListener, RecyclerImgItemAdapter.DeleteClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound views below are
     * cleared, so no callback may touch them later.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_cggl_sp_comment)
    TextView tvCgglSpComment;
    @BindView(R.id.rg_cggl_sp)
    RadioGroup rgCgglSp;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    @BindView(R.id.rb_disagree)
    RadioButton rbDisagree;
    @BindView(R.id.rl_shenpi_shenpibumen)
    RelativeLayout rlShenpiShenpibumen;
    @BindView(R.id.rl_shenpi_zhixingren)
    RelativeLayout rlShenpiZhixingren;
    @BindView(R.id.rl_cggl_shenpiyijian)
    RelativeLayout rlShenpiShenpiyijian;
    @BindView(R.id.edt_cggl_shenpiyijian)
    EditText edtCgglShenpiyijian;
    @BindView(R.id.tv_shenpi_shenpibumen)
    TextView tvShenpiShenpibumen;
    @BindView(R.id.tv_shenpi_zhixingren)
    TextView tvShenpiZhixingren;
    /**
     * 图片相关
     */
    @BindView(R.id.iv_img_add)
    ImageView ivImgAdd;
    @BindView(R.id.rcy_image_list)
    RecyclerView rcyImageList;
    @BindView(R.id.rb_exchange)
    RadioButton rbExchange;
    @BindView(R.id.tv_dianjiqianming)
    TextView tvDianjiqianming;
    @BindView(R.id.iv_dianjiqianming)
    ImageView ivDianjiqianming;
    @BindView(R.id.rl_sp_shenpijieguo)
    RelativeLayout rlSpShenpijieguo;
    /**
     * Obtained from the base class in initView, and used by load() to open the image picker.
     */
    private TakePhoto takePhoto;
    /**
     * Images picked so far, in the order they were taken; takeSuccess appends to it, onItemShanchu
     * removes by position, and the image adapter shows it.
     */
    private List<IMGFileBean> mPhotoList = new ArrayList<>();
    /**
     * 通过
     */
    private String elExp1 = "${baseListener.countAgree(execution)==1}";
    /**
     * 不通过
     */
    private String elExp0 = "${baseListener.countAgree(execution)==0}";
    /**
     * 部门名称
     */
    private String mShenPiBuMen;
    /**
     * 执行人
     */
    private String mShenPiRen;
    /**
     * 审批意见
     */
    private String mShenpiYiJian;
    /**
     * path
     */
    private String mPath;
    /**
     * path2
     */
    private String mPath2;
    /**
     * 下一审批任务列表
     */
    private List<NextTasksListBean> nextTasksList = new ArrayList<>();
    /**
     * Injected by the host through setRetrofit; every request in this fragment builds its service
     * from it, so it must be set before onViewCreated runs.
     */
    private Retrofit retrofit;
    private String mTaskId;
    private String mApplyId;
    /**
     * Form sent by both startTask and delegateUser; it is a field, so keys put by one submit stay
     * in the map for any later submit.
     */
    private Map<String, Object> MPShenPi = new HashMap<>();
    /**
     * One of "YES", "EXCHANGE" or "NO", set by onCheckedChanged; it starts as "YES" to match
     * rbAgree, which initView checks.
     */
    private String shenpiState = "YES";
    RecyclerImgItemAdapter photoAdapter;
    /**
     * Holds the taskId of the chosen next task row, from the first server row or from the
     * selection dialog, and is sent inside vars.
     */
    private String mBuMenId;
    /**
     * Becomes true only after the signature request reports success; a failed reply sets it back
     * to false.
     */
    private boolean isSign = false;
    private String mDefKey;
    private String taskKey;
    /**
     * May stay null; the submit callbacks then skip both the keyboard hiding and the notification.
     */
    private onShenPiSuccessListener mSuccessListener;
    /**
     * Kept so onDestroyView can cancel the request if it is still pending when the view goes away;
     * the next two fields serve the same purpose.
     */
    private Subscription mNextTaskSubscription;
    private Subscription mSignSubscription;
    private Subscription mSubmitSubscription;

    /**
     * Invoked with mark "finish" and true after a successful submit or reassignment; nothing here
     * reports a failure through it.
     */
    public interface onShenPiSuccessListener {
        public void onShenPiSuccessListener(String mark, boolean success);
    }

    /**
     * Must be called before the view is created, because initView issues the next-task request at
     * once.
     */
    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }


    public void setSuccessListener(onShenPiSuccessListener mSuccessListener) {
        this.mSuccessListener = mSuccessListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared approval layout and binds all @BindView fields to it.
        View view = inflater.inflate(R.layout.fragment_cgglshen_pi, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before setListener, so checking rbAgree there does not fire
        // onCheckedChanged.
        initView();
        setListener();
    }

    /**
     * Reads the step's arguments and starts loading the next-task list; the arguments bundle must
     * have been set, since it is used without a null check.
     */
    private void initView() {
        takePhoto = getTakePhoto();

        // Agree is the default choice, matching the initial shenpiState "YES".
        rbAgree.setChecked(true);

        isSign = false;

        // defKey and taskKey pick the next-task list on the server; path and path2 become the
        // request paths of the submit calls.
        Bundle bundle = getArguments();
        mDefKey = bundle.getString("defKey");
        taskKey = bundle.getString("taskKey");

        mPath = bundle.getString("path");
        mPath2 = bundle.getString("path2");
        mApplyId = bundle.getString("applyId");
        mTaskId = bundle.getString("taskId");

        // Requests for scrap forms, marked by path2 "api-scrap", go through the scrap service; all
        // others use the task service, and both replies are handled the same way.
        if ("api-scrap".equals(mPath2)) {
            loadZhiXingRenZCBS();
        } else {
            loadZhiXingRen();
        }

        //判断何种审批状态下不添加审批结果
        if ("jianding".equals(taskKey)) {
            // For the "jianding" step the whole result section is hidden, so the radio choice
            // cannot be changed there.
            rlSpShenpijieguo.setVisibility(View.GONE);
        } else {
            rlSpShenpijieguo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On a successful reply the rows replace nextTasksList and decide whether the task and
     * executor rows are shown; a reply with success false changes nothing on screen.
     */
    private void loadZhiXingRenZCBS() {
        mNextTaskSubscription = retrofit.create(ZiChanBaoSunApiService.class).getNextTask(mDefKey, taskKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NextTasksListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(NextTasksListStructure nextTasksListStructure) {
                        // A false result leaves the rows in the visibility they already had.
                        if (nextTasksListStructure.getSuccess() == true) {
                            nextTasksList = nextTasksListStructure.getRows();
                            // With at least one row the task and executor rows are shown; with an
                            // empty list both are hidden, and isTrue then skips checking them.
                            if (nextTasksList.size() > 0) {
                                rlShenpiShenpibumen.setVisibility(View.VISIBLE);
                                rlShenpiZhixingren.setVisibility(View.VISIBLE);
                                // The first row is used as the default only when both its task
                                // name and its executor display name are non-empty; otherwise the
                                // labels stay blank and the user must choose.
                                if (!TextUtils.isEmpty(nextTasksList.get(0).getTaskName()) && !TextUtils.isEmpty(nextTasksList.get(0).getExecutorCN())) {
                                    tvShenpiShenpibumen.setText(nextTasksList.get(0).getTaskName());
                                    mBuMenId = nextTasksList.get(0).getTaskId();
                                    tvShenpiZhixingren.setText(nextTasksList.get(0).getExecutorCN());
                                    mShenPiRen = nextTasksList.get(0).getExecutor();
                                }
                            } else {
                                rlShenpiShenpibumen.setVisibility(View.GONE);
                                rlShenpiZhixingren.setVisibility(View.GONE);
                            }


                        }
                    }
                });
    }

    /**
     * Same handling as loadZhiXingRenZCBS, but the request goes to the general task service.
     */
    private void loadZhiXingRen() {
        mNextTaskSubscription = retrofit.create(TaskApiService.class).getNextTask(mDefKey, taskKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NextTasksListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(NextTasksListStructure nextTasksListStructure) {
                        if (nextTasksListStructure.getSuccess() == true) {
                            nextTasksList = nextTasksListStructure.getRows();
                            if (nextTasksList.size() > 0) {
                                rlShenpiShenpibumen.setVisibility(View.VISIBLE);
                                rlShenpiZhixingren.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(nextTasksList.get(0).getTaskName()) && !TextUtils.isEmpty(nextTasksList.get(0).getExecutorCN())) {
                                    tvShenpiShenpibumen.setText(nextTasksList.get(0).getTaskName());
                                    mBuMenId = nextTasksList.get(0).getTaskId();
                                    tvShenpiZhixingren.setText(nextTasksList.get(0).getExecutorCN());
                                    mShenPiRen = nextTasksList.get(0).getExecutor();
                                }
                            } else {
                                rlShenpiShenpibumen.setVisibility(View.GONE);
                                rlShenpiZhixingren.setVisibility(View.GONE);
                            }


                        }
                    }
                });
    }

    /**
     * The submit view, the signature text, the add-image icon and the two selection rows are all
     * routed to onClick, and the radio group goes to onCheckedChanged.
     */
    private void setListener() {
        tvDianjiqianming.setOnClickListener(this);
        ivImgAdd.setOnClickListener(this);
        tvCgglSpComment.setOnClickListener(this);
        rlShenpiShenpibumen.setOnClickListener(this);
        rlShenpiZhixingren.setOnClickListener(this);
        rgCgglSp.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dianjiqianming: //点击签名
                sign();
                break;
            case R.id.iv_img_add: //上传图片
                getRequiresPermission();
                break;
            case R.id.rl_shenpi_shenpibumen: //审批部门
                // Offers the rows of nextTasksList in a dialog; a choice changes only the task
                // label and mBuMenId, not the executor.
                QJGLSelectTypeDialogFragment type1 = new QJGLSelectTypeDialogFragment();
                type1.setmTitle("选择下一审批部门");
                type1.setmList(nextTasksList);
                type1.show(getChildFragmentManager(), null);
                // The callback acts only on mark "xyspbm"; a null or different mark is ignored.
                type1.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String mark, String name, String id) {
                        if (mark != null) {
                            if (mark.equals("xyspbm")) {
                                tvShenpiShenpibumen.setText(name);
                                mBuMenId = id;

                            }
                        }
                    }
                });
                break;
            case R.id.rl_shenpi_zhixingren: //执行人
                // Request code 1 is matched in onActivityResult, which reads the chosen person
                // from the returned extras.
                Intent intent2 = new Intent(getActivity(), PersonSelectActivity.class);
                startActivityForResult(intent2, 1);
                break;
            case R.id.tv_cggl_sp_comment://提交
                // Validation runs first, so a click with invalid input shows a toast and is never
                // counted by the double-click guard.
                if (isTrue()) {
                    // A second click soon after the first one is dropped, so the same step is not
                    // submitted twice.
                    if (ButtonUtils.isFastDoubleClick(R.id.tv_cggl_sp_comment)) {
                        return;
                    }
                    // Reassignment goes to delegateUser; "YES" and "NO" both go to startTask, with
                    // the state carried in approveStatus.
                    if ("EXCHANGE".equals(shenpiState)) {
                        //改派
                        delegateUser();
                    } else {
                        //提交
                        startTask();
                    }
                }

                break;
        }

    }

    /**
     * 签名
     */
    private void sign() {
        // Asks the server for the stored signature of the current user; the name held in
        // Constant._USERNAME_ is Base64-decoded before it is sent.
        mSignSubscription = retrofit.create(TaskApiService.class).getSign(Base64Utils.getStringFromBase64(Constant._USERNAME_)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SignBean>(getActivity(), true) {

                               @Override
                               public void onSuccess(SignBean signBean) {
                                   // A null success flag leaves the signature views and isSign as
                                   // they were.
                                   if (signBean.getSuccess() != null) {
                                       if (signBean.getSuccess()) {
                                           isSign = true;
                                           Toast.makeText(getActivity(), "签名成功", Toast.LENGTH_SHORT).show();
                                           tvDianjiqianming.setVisibility(View.GONE);
                                           ivDianjiqianming.setVisibility(View.VISIBLE);
                                           // The reply carries the image as a Base64 string, which
                                           // is decoded into the bitmap that replaces the "tap to
                                           // sign" text.
                                           ivDianjiqianming.setImageBitmap(Base64Utils.stringToBitmap(signBean.getImg()));
                                       } else {
                                           isSign = false;
                                           Toast.makeText(getActivity(), "签名失败", Toast.LENGTH_SHORT).show();
                                           tvDianjiqianming.setVisibility(View.VISIBLE);
                                           ivDianjiqianming.setVisibility(View.GONE);
                                       }
                                   }

                               }
                           }

                );
    }

    /**
     * Copies the advice and task label into fields and returns false, after a toast, when a
     * required choice is missing. The check depends on the state: for "YES" with the task row
     * shown, the task label and then the executor are required; for "EXCHANGE" with the executor
     * row shown, only the executor; "NO" always passes.
     */
    private boolean isTrue() {
        boolean isTrue = true;
        mShenpiYiJian = edtCgglShenpiyijian.getText().toString();
        mShenPiBuMen = tvShenpiShenpibumen.getText().toString();
        // With an empty next-task list the task row is hidden, so agree passes without any task or
        // executor.
        if ("YES".equals(shenpiState)) {
            if (rlShenpiShenpibumen.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(mShenPiBuMen)) {
                    Toast.makeText(getActivity(), "请选择审批部门", Toast.LENGTH_SHORT).show();
                    isTrue = false;
                } else if (TextUtils.isEmpty(mShenPiRen)) {
                    Toast.makeText(getActivity(), "请选择审批执行人", Toast.LENGTH_SHORT).show();
                    isTrue = false;
                }
            }
        } else if ("EXCHANGE".equals(shenpiState)) {
            if (rlShenpiZhixingren.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(mShenPiRen)) {
                    Toast.makeText(getActivity(), "请选择审批执行人", Toast.LENGTH_SHORT).show();
                    isTrue = false;
                }
            }
        }


        // mShenpiYiJian is set here on every call, and startTask depends on that because it sends
        // the value without reading the field again.
        return isTrue;

    }

    /**
     * 提交审批
     */
    private void startTask() {

        // Builds the vars JSON for the next step; the list holds at most one ChildVarsBean.
        VarsBean varsBean = new VarsBean();

        List<ChildVarsBean> list = new ArrayList<>();

        // Example: agree with three next tasks leaves the row shown, so vars holds one entry
        // (mBuMenId, mShenPiRen); disagree hides the row, so vars is an empty list.
        if (rlShenpiShenpibumen.getVisibility() == View.VISIBLE) {
            list.add(new ChildVarsBean(mBuMenId, mShenPiRen));
        }
        varsBean.setVars(list);

        // fastjson serialises the bean, and the resulting string goes into the form as a single
        // field.
        String vars = JSON.toJSONString(varsBean);


        // Username, applyId and taskId identify the step; advice, approveStatus and vars carry the
        // decision.
        MPShenPi.put("_username_", Constant._USERNAME_);//当前用户名
        MPShenPi.put("applyId", mApplyId);//申请Id
        MPShenPi.put("taskId", mTaskId);//任务Id
        MPShenPi.put("advice", mShenpiYiJian);//审批意见
        MPShenPi.put("approveStatus", shenpiState);//审批状态
        MPShenPi.put("vars", vars);//选择


        // mPath and mPath2 from the arguments choose the endpoint; the subscriber created with
        // true handles this request, and the reply reaches onSuccess on the main thread.
        mSubmitSubscription = retrofit.create(TaskApiService.class).startTask(mPath, mPath2, MPShenPi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), true) {

                               @Override
                               public void onSuccess(BaseBean baseBean) {
                                   // A reply with success false shows nothing here and leaves the
                                   // fragment as it was.
                                   if (baseBean.getSuccess()) {
                                       if (mSuccessListener != null) {
                                           hideSoftInput();
                                           mSuccessListener.onShenPiSuccessListener("finish", true);
                                       }
                                   }

                               }
                           }

                );

    }


    /**
     * 改派
     */
    private void delegateUser() {
        // Only the identity keys and the new executor are put; any advice, approveStatus or vars
        // left by an earlier startTask call stay in the shared map.
        MPShenPi.put("_username_", Constant._USERNAME_);//当前用户名
        MPShenPi.put("applyId", mApplyId);//申请Id
        MPShenPi.put("taskId", mTaskId);//任务Id
        MPShenPi.put("new_user", mShenPiRen);


        // Sends the reassignment to the executor picked through PersonSelectActivity.
        mSubmitSubscription = retrofit.create(TaskApiService.class).delegateUser(mPath, mPath2, MPShenPi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), true) {

                               @Override
                               public void onSuccess(BaseBean baseBean) {
                                   if (baseBean.getSuccess()) {
                                       if (mSuccessListener != null) {
                                           hideSoftInput();
                                           mSuccessListener.onShenPiSuccessListener("finish", true);
                                       }
                                   } else {
                                       // Unlike startTask, a failed reassignment shows the
                                       // server's error text.
                                       Toast.makeText(getActivity(), baseBean.getError(), Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }

                );


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any result that returns data with request code 1 replaces the
        // executor label and id.
        if (requestCode == 1) {
            if (data != null) {
                // "name" is the display name shown to the user, and "nameId" is the value
                // submitted as the executor.
                tvShenpiZhixingren.setText(data.getStringExtra("name"));
                mShenPiRen = data.getStringExtra("nameId");
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Switching the choice updates the visible rows and shenpiState together, and isTrue and
        // startTask read both of them.
        switch (i) {
            case R.id.rb_agree:
                // Agree shows the task and executor rows only when the server returned next tasks,
                // matching what the load callbacks did.
                if (nextTasksList.size() > 0) {
                    rlShenpiShenpibumen.setVisibility(View.VISIBLE);
                    rlShenpiZhixingren.setVisibility(View.VISIBLE);
                } else {
                    rlShenpiShenpibumen.setVisibility(View.GONE);
                    rlShenpiZhixingren.setVisibility(View.GONE);
                }
                rlShenpiShenpiyijian.setVisibility(View.VISIBLE);
                shenpiState = "YES";
                break;
            // Reassign needs only a new executor, so the task row and the advice row are hidden.
            case R.id.rb_exchange:
                rlShenpiShenpibumen.setVisibility(View.GONE);
                rlShenpiZhixingren.setVisibility(View.VISIBLE);
                rlShenpiShenpiyijian.setVisibility(View.GONE);
                shenpiState = "EXCHANGE";
                break;
            // Disagree sends no next step, so both selection rows are hidden and the advice stays
            // visible.
            case R.id.rb_disagree:
                rlShenpiShenpibumen.setVisibility(View.GONE);
                rlShenpiZhixingren.setVisibility(View.GONE);
                rlShenpiShenpiyijian.setVisibility(View.VISIBLE);
                shenpiState = "NO";
                break;
        }
    }


    /**
     * Opens the picker at once if storage write access is already granted; otherwise it asks for
     * it with request code 1, and the answer arrives in onPermissionsGranted.
     */
    private void getRequiresPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            load();
        } else {
            // The rationale text is shown by EasyPermissions if the user has denied the request
            // before.
            EasyPermissions.requestPermissions(this, "将访问您的文件夹", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so that EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode,
                permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Toast.makeText(getContext(), "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only request code 1 opens the picker, the same code that getRequiresPermission used.
        if (requestCode == 1) {
            load();
        }
    }

    private void load() {
        // Limits each pick to one image; more images are added by picking again, and each result
        // lands in takeSuccess.
        takePhoto.onPickMultiple(1);
    }

    /**
     * 拍照成功
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Each returned image is appended with its original path and tag 0, so earlier picks stay
        // in the list.
        for (TImage image : result.getImages()) {

            IMGFileBean fileBean = new IMGFileBean();
            fileBean.setFile(new File(image.getOriginalPath()));
            fileBean.setTag(0);
            mPhotoList.add(fileBean);
        }
        // The adapter and layout manager are created anew after every pick instead of only being
        // notified.
        initPhotoList();

    }

    private void initPhotoList() {
        // The fragment passes itself as the click and delete listener, so deletes come back
        // through onItemShanchu.
        photoAdapter = new RecyclerImgItemAdapter(getActivity(), mPhotoList, 0, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcyImageList.setLayoutManager(layoutManager);

        rcyImageList.setAdapter(photoAdapter);
    }

    @Override
    public void onItemCancel(Object data, int position) {

    }

    @Override
    public void onItemDelete(Object data, int position) {

    }

    @Override
    public void onItemShanchu(Object data, int position) {
        // The position comes from the adapter, so it indexes mPhotoList directly; photoAdapter is
        // set by then, because an item can only exist after initPhotoList has run.
        mPhotoList.remove(position);

        // The whole list is redrawn after the removal, so the items after it take their new
        // positions.
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(Object data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each pending request is cancelled before the views are unbound, so a late reply cannot
        // write to views that have been cleared.
        if (mNextTaskSubscription != null) {
            mNextTaskSubscription.unsubscribe();
        }
        if (mSignSubscription != null) {
            mSignSubscription.unsubscribe();
        }
        if (mSubmitSubscription != null) {
            mSubmitSubscription.unsubscribe();
        }
        // Runs last, after the requests are cancelled, because their callbacks use the bound
        // views.
        unbinder.unbind();
    }

    // 隐藏软键盘
    private void hideSoftInput() {
        // Uses the view that has focus, usually the advice field; with no focused view or no
        // window token it does nothing.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            if (view.getWindowToken() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only while the input method is active; HIDE_NOT_ALWAYS
                // keeps a keyboard the user opened explicitly.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }


}
