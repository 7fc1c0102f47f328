/*
 * Runs the form for filing one asset transfer. Tapping the asset-code label fetches that asset
 * over Retrofit and fills the read-only detail fields. Tapping the department row opens
 * OrgSelectActivity with request code 1, and its result sets mShenBaoBuMenId. Save and submit both
 * run isTrue() and then comment(), which posts the inputs as a map; on success, submit goes on to
 * StartProcessActivity with the returned id, and both paths clear the form. Both requests are kept
 * as Subscriptions and unsubscribed in onDestroyView before the views are unbound. The host must
 * be a ZiChanDiaoBoActivity, because getActivity() is cast to it for Retrofit and for the
 * transition animation.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.OrgSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoActivity;
import com.example.lingyun.tongmeijixiao.apis.ZiChanDiaoBoApiService;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDataBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiPinCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDataStructure;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: <br> 资产调拨页面
 */

public class ZCDBCreateFragment extends Fragment implements View.OnClickListener {

  Unbinder unbinder;
  @BindView(R.id.tv_zcdb_zichanbianhao) TextView tvZcdbZichanbianhao;
  @BindView(R.id.edt_zcdb_zichanbianhao) EditText edtZcdbZichanbianhao;
  @BindView(R.id.tv_xcsb_shenbaobumen) TextView tvXcsbShenbaobumen;
  @BindView(R.id.rl_xcsb_shenbaobumen) RelativeLayout rlXcsbShenbaobumen;
  @BindView(R.id.edt_zcbs_diaochubumen) TextView edtZcbsDiaochubumen;
  @BindView(R.id.edt_zcbs_zichanmingcheng) TextView edtZcbsZichanmingcheng;
  @BindView(R.id.edt_zcbs_guigexinghao) TextView edtZcbsGuigexinghao;
  @BindView(R.id.edt_zcbs_shuliang) TextView edtZcbsShuliang;
  @BindView(R.id.edt_zcbs_yuanzhi) TextView edtZcbsYuanzhi;
  @BindView(R.id.edt_zcbs_lingyongriqi) TextView edtZcbsLingyongriqi;
  @BindView(R.id.edt_zcdb_zichanzhuangkuang) EditText edtZcdbZichanzhuangkuang;
  @BindView(R.id.edt_zcdb_diaoboyuanying) EditText edtZcdbDiaoboyuanying;
  @BindView(R.id.tv_creat_comment) TextView tvCreatComment;
  @BindView(R.id.tv_creat_save) TextView tvCreatSave;
  //申报部门Id
  private String mShenBaoBuMenId;
  //资产编号
  private String mZiChanBianBanBao;
  //资产状况
  private String mZiChanZhuangKuang;
  //调拨原因
  private String mDiaoBoYuanYin;
  //构造调拨的Map
  private Map<String, Object> MPDiaoBoList = new HashMap<>();
  /**
   * Holds the save/submit request so onDestroyView can unsubscribe it and stop the success
   * callback from writing to unbound views.
   */
  private Subscription mCommentSubscription;
  /**
   * Holds the asset lookup request started by getZichanMessage, for the same cleanup in
   * onDestroyView.
   */
  private Subscription mZiChanSubscription;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view =
        inflater.inflate(R.layout.fragment_zcdbcreate, container, false);
    // Binding must happen here, before onViewCreated calls setListener, or the view fields would
    // still be null.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    setListener();
  }

  private void setListener() {
    // The asset-code label, not the EditText, triggers the lookup.
    tvZcdbZichanbianhao.setOnClickListener(this);
    rlXcsbShenbaobumen.setOnClickListener(this);
    tvCreatComment.setOnClickListener(this);
    tvCreatSave.setOnClickListener(this);
  }

  private void initView() {

  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_xcsb_shenbaobumen:
        // Request code 1 must match the case in onActivityResult, which stores the picked
        // department.
        startActivityForResult(new Intent(getActivity(), OrgSelectActivity.class), 1);
        ((ZiChanDiaoBoActivity) getActivity()).setActivityInAnim();
        break;
      case R.id.tv_creat_save:
        //点击保存
        if (isTrue()) {
          // false means a temporary save with no process started; the submit case below passes
          // true.
          comment(false);
        }
        break;
      case R.id.tv_creat_comment:
        //点击提交
        if (isTrue()) {
          comment(true);
        }
        break;
      case R.id.tv_zcdb_zichanbianhao:
        //资产编号是否为空
        if (isTrueBianHao()) {
          //编号不为空就查询资产信息
          getZichanMessage();
        }
        break;
    }
  }

  /**
   * @param needProcess 提交or保存,提交时候启动流程,保存时候只暂存
   */
  private void comment(final boolean needProcess) {
    // The map is reused across clicks, but all five keys are put each time, so no value from an
    // earlier submission is sent. The last three values are only current because isTrue()
    // refreshed them just before this call.
    MPDiaoBoList.put("_username_", Constant._USERNAME_);
    MPDiaoBoList.put("reason", mDiaoBoYuanYin);
    MPDiaoBoList.put("condition", mZiChanZhuangKuang);
    MPDiaoBoList.put("assetCode", mZiChanBianBanBao);
    MPDiaoBoList.put("inputOrgId", mShenBaoBuMenId);
    // The request runs on the io scheduler and its result arrives on the main thread, so onSuccess
    // can update views directly.
    mCommentSubscription = ((ZiChanDiaoBoActivity) getActivity()).getAppComponent().getRetrofit()
        .create(ZiChanDiaoBoApiService.class)
        .creatZiChanData(MPDiaoBoList)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<WeiPinCreatStructure>(getActivity(), false) {
          @Override
          public void onSuccess(WeiPinCreatStructure bean) {
            // When the server reports failure, nothing is shown here and the form keeps its input.
            boolean success = bean.getSuccess();
            if(success){
              if(needProcess){
                // Submit passes the id of the newly saved record on to start the approval process;
                // only save shows a toast.
                startProcess(bean.getId());
              }else{
                Toast.makeText(getActivity(), "暂存成功", Toast.LENGTH_SHORT).show();
              }
              //成功后清空
              edtZcdbZichanbianhao.setText("");
              edtZcdbZichanzhuangkuang.setText("");
              edtZcdbDiaoboyuanying.setText("");
              mShenBaoBuMenId="";
              tvXcsbShenbaobumen.setText("");
              edtZcbsDiaochubumen.setText("");
              edtZcbsZichanmingcheng.setText("");
              edtZcbsGuigexinghao.setText("");
              edtZcbsShuliang.setText("");
              edtZcbsYuanzhi.setText("");
              edtZcbsLingyongriqi.setText("");
            }
          }
        });
  }

  private void startProcess(String id) {

    // The defkey "exchangeProcess" is the same value the pending and done lists send as defKey.
    Intent intent2 = new Intent(getActivity(), StartProcessActivity.class);
    //传递DefKey
    intent2.putExtra("defkey", "exchangeProcess");
    intent2.putExtra("applyId", id);
    intent2.putExtra("path", "asset-manage-rest");
    intent2.putExtra("path2", "api-exchange");
    startActivity(intent2);
    ((ZiChanDiaoBoActivity) getActivity()).setActivityInAnim();
  }

  private boolean isTrue() {
    // Reads the three EditTexts into the fields that comment() sends. The checks run in order:
    // code, department, condition, reason; the first empty one shows its toast and returns false.
    // Example: a code is typed but no department is picked, so the department toast appears and
    // the condition and reason are not checked.
    mZiChanBianBanBao = edtZcdbZichanbianhao.getText().toString();
    mZiChanZhuangKuang = edtZcdbZichanzhuangkuang.getText().toString();
    mDiaoBoYuanYin = edtZcdbDiaoboyuanying.getText().toString();

    if (TextUtils.isEmpty(mZiChanBianBanBao)) {
      Toast.makeText(getActivity(), "请先填写资产编号", Toast.LENGTH_SHORT).show();
      return false;
    }
    if (TextUtils.isEmpty(mShenBaoBuMenId)) {
      Toast.makeText(getActivity(), "请选择申报部门", Toast.LENGTH_SHORT).show();
      return false;
    }
    if (TextUtils.isEmpty(mZiChanZhuangKuang)) {
      Toast.makeText(getActivity(), "请填写资产状况", Toast.LENGTH_SHORT).show();
      return false;
    }
    if (TextUtils.isEmpty(mDiaoBoYuanYin)) {
      Toast.makeText(getActivity(), "请填写调拨原因", Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  /**
   * 资产编号是否为空
   *
   */
  public boolean isTrueBianHao() {
    // Also refreshes mZiChanBianBanBao, which getZichanMessage sends as the query.
    mZiChanBianBanBao = edtZcdbZichanbianhao.getText().toString();
    if (TextUtils.isEmpty(mZiChanBianBanBao)) {
      Toast.makeText(getActivity(), "请输入资产编号", Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    //根据上面发送过去的请求码来区别
    if (data != null) {
      switch (requestCode) {
        case 1:
          // backString is only shown to the user; backStringId is what isTrue() checks and
          // comment() sends as inputOrgId.
          tvXcsbShenbaobumen.setText(data.getStringExtra("backString"));
          mShenBaoBuMenId = data.getStringExtra("backStringId");
          break;
      }
    }
  }


  private void getZichanMessage() {
    // Looks up the asset by the code that isTrueBianHao just read.
    mZiChanSubscription = ((ZiChanDiaoBoActivity) getActivity()).getAppComponent().getRetrofit()
        .create(ZiChanDiaoBoApiService.class)
        .getZiChanDataList(mZiChanBianBanBao)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<ZiChanDataStructure>(getActivity(), false) {

          @Override
          public void onSuccess(ZiChanDataStructure bean) {
            boolean success = bean.getSuccess();
            if (success) {
              loadZiChanMessage(bean.getRows());
            } else {
              // On failure, the server's error text is shown and the detail fields keep their
              // earlier values.
              Toast.makeText(getActivity(), bean.getError(), Toast.LENGTH_SHORT).show();
            }
          }
        });
  }


  private void loadZiChanMessage(ZiChanDataBean rows) {
    edtZcbsDiaochubumen.setText(rows.getOrgName());
    edtZcbsZichanmingcheng.setText(rows.getAssetName());
    edtZcbsGuigexinghao.setText(rows.getModel());
    //数量
    int num = rows.getNum();
    // The int is concatenated to a String because TextView.setText(int) would treat the number as
    // a string-resource id.
    edtZcbsShuliang.setText("" + num);
    //原值
    int yuanzhi = rows.getYuanzhi();
    edtZcbsYuanzhi.setText("" + yuanzhi);

    String outputTime = rows.getOutputTime();
    // The raw outputTime from the bean is passed through DateFormatUtils.toStrTime before display.
    String time = DateFormatUtils.toStrTime(outputTime);
    edtZcbsLingyongriqi.setText(time);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The subscriptions are cancelled before unbind so that a late response cannot touch views
    // that are about to become null.
    if (mCommentSubscription != null) {
      mCommentSubscription.unsubscribe();
    }
    if (mZiChanSubscription != null) {
      mZiChanSubscription.unsubscribe();
    }
    unbinder.unbind();
  }

}
