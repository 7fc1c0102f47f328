/*
 * Builds a search form for asset items. On start it fetches the first-level category list; each
 * row then opens a selection dialog whose callback writes the chosen name into a TextView and a
 * value into a matching m...Id field. The second-level row depends on the first: it requests
 * options keyed by the stored first-level id, and picking a new first level empties the
 * second-level value. The query button packs these fields and two edit-text values into extras for
 * WuPinChaZhaoActivity, and the clear button resets them all to empty strings. The host must be
 * XiaoChanSheBeiActivity, since every request casts to it for Retrofit.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WuPinChaZhaoActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiActivity;
import com.example.lingyun.tongmeijixiao.apis.XiaoChanSheBeiApiService;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieTwoListStructure;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XCSBWuPinFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.tv_xcsb_xiaochanleixing)
    TextView tvXcsbXiaochanleixing;
    @BindView(R.id.rl_xcsb_xiaochanleixing)
    RelativeLayout rlXcsbXiaochanleixing;
    @BindView(R.id.tv_xcsb_xiaochanleixing_two)// 资产二级类型
            TextView tvXcsbXiaochanleixingTwo;
    @BindView(R.id.rl_xcsb_xiaochanleixing_two)// 资产二级类型
            RelativeLayout rlXcsbXiaochanleixingTwo;
    @BindView(R.id.tv_xcsb_zichanleixing)
    TextView tvXcsbZichanleixing;
    @BindView(R.id.rl_xcsb_zichanleixing)
    RelativeLayout rlXcsbZichanleixing;
    @BindView(R.id.tv_xcsb_comment)
    TextView tvXcsbComment;
    @BindView(R.id.tv_xcsb_zichanshuxing)
    TextView tvXcsbZichanshuxing;
    @BindView(R.id.rl_xcsb_zichanshuxing)
    RelativeLayout rlXcsbZichanshuxing;
    @BindView(R.id.tv_xcsb_jidijianshexiangmu)
    TextView tvXcsbJidijianshexiangmu;
    @BindView(R.id.rl_xcsb_jidijianshexiangmu)
    RelativeLayout rlXcsbJidijianshexiangmu;
    @BindView(R.id.edt_xcsb_gongsibianhao)
    EditText edtXcsbGongsibianhao;
    @BindView(R.id.edt_xcsb_xuyuanbianhao)
    EditText edtXcsbXuyuanbianhao;
    @BindView(R.id.tv_xcsb_clear)
    TextView tvXcsbClear;
    private Unbinder unbinder;

    private FragmentManager fragmentManager;

    /**
     * Holds only the latest second-level request. Each tap on that row overwrites it, so
     * onDestroyView can cancel just that one.
     */
    private Subscription mErJiSubscription;

    /**
     * Starts empty and is replaced wholesale by the response rows. If the first-level dialog opens
     * before that response arrives, it gets this empty list, and a dialog already open keeps the
     * old list reference.
     */
    private List<XiaoChanLeiBieListBean> leiXingListBeen = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xcsbwu_pin, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        fragmentManager = getActivity().getSupportFragmentManager();
        //拿到资产类别
        ((XiaoChanSheBeiActivity) getActivity()).getAppComponent().getRetrofit()
                .create(XiaoChanSheBeiApiService.class)
                .getXiaoChanLeiBieList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanLeiBieListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(XiaoChanLeiBieListStructure result) {
                        // Rows are kept only when the server flags success; otherwise the list
                        // stays as it was, which is empty on first load.
                        if (result.getSuccess()) {
                            leiXingListBeen = result.getRows();
                        }
                    }
                });

    }

    /**
     * All seven clickable views route to the single onClick below. The bound fields are already
     * set because onCreateView binds them before onViewCreated runs.
     */
    private void setListener() {
        rlXcsbXiaochanleixing.setOnClickListener(this);
        rlXcsbXiaochanleixingTwo.setOnClickListener(this);
        rlXcsbZichanleixing.setOnClickListener(this);
        tvXcsbComment.setOnClickListener(this);
        tvXcsbClear.setOnClickListener(this);
        rlXcsbZichanshuxing.setOnClickListener(this);
        rlXcsbJidijianshexiangmu.setOnClickListener(this);
    }

    /**
     * Selection state sent as extras on query. Each starts null, so a filter the user never
     * touched reaches the search screen as null, while after the clear button it arrives as an
     * empty string.
     */
    private String mZiChanShuXingId;
    private String mJiDiJianSheXiangMuId;
    private String mXiaoChanXiaoChanLeiXingId;
    private String mXiaoChanZiChanLeiXingId;
    private String mXiaoChanZiChanLeiXingTwoId;
    private String mGongSiBianHao;
    private String mXueYuanBianHao;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_xcsb_xiaochanleixing: //资产一级种类
                QJGLSelectTypeDialogFragment<XiaoChanLeiBieListBean> fragment = new QJGLSelectTypeDialogFragment<>();
                fragment.setmTitle("\u9009\u62e9\u8d44\u4ea7\u4e00\u7ea7\u5206\u7c7b");
                fragment.setmList(leiXingListBeen);
                fragment.show(getChildFragmentManager(), null);
                // The listener is attached after show(), and results come back later through the
                // callback. Only callbacks tagged "xcsbxclb" are applied; any other type tag
                // changes nothing.
                fragment.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String typeName, String id) {
                        if (type != null && type.equals("xcsbxclb")) {
                            tvXcsbXiaochanleixing.setText(typeName);
                            mXiaoChanXiaoChanLeiXingId = id;
                            // Second-level options belong to one first-level id, so choosing a new
                            // first level clears the old second-level id and label to keep the
                            // pair consistent.
                            mXiaoChanZiChanLeiXingTwoId = "";
                            tvXcsbXiaochanleixingTwo.setText("");
                        }
                    }
                });
                break;
            case R.id.rl_xcsb_xiaochanleixing_two: //资产二级种类
                //通过id拿到第二个种类的list
                if (mXiaoChanXiaoChanLeiXingId != null && !mXiaoChanXiaoChanLeiXingId.isEmpty()) {
                    getZiChanErJiFenLei(mXiaoChanXiaoChanLeiXingId);
                } else {
                    Toast.makeText(getActivity(), "\u8bf7\u5148\u9009\u62e9\u8d44\u4ea7\u4e00\u7ea7\u5206\u7c7b", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_xcsb_zichanleixing: //资产种类
                QJGLSelectTypeDialogFragment fragment1 = new QJGLSelectTypeDialogFragment<>();
                fragment1.setmTitle("\u9009\u62e9\u8d44\u4ea7\u79cd\u7c7b");
                fragment1.setmList(Constant.getListZiChanLeiXing());
                fragment1.show(getChildFragmentManager(), null);
                fragment1.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String typeName, String id) {
                        if (type != null && type.equals("xcsbzclx")) {
                            tvXcsbZichanleixing.setText(typeName);
                            // The display name, not the id argument, is stored here and later sent
                            // as the "zichanleixingId" extra. The two rows below store typeName
                            // the same way.
                            mXiaoChanZiChanLeiXingId = typeName;
                        }
                    }
                });
                break;
            case R.id.rl_xcsb_zichanshuxing://资产属性
                QJGLSelectTypeDialogFragment fragment2 = new QJGLSelectTypeDialogFragment<>();
                fragment2.setmTitle("\u9009\u62e9\u8d44\u4ea7\u5c5e\u6027");
                fragment2.setmList(Constant.getListZiChanShuXing());
                fragment2.show(getChildFragmentManager(), null);
                fragment2.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String typeName, String id) {
                        if (type != null && type.equals("xcsbzcsx")) {
                            tvXcsbZichanshuxing.setText(typeName);
                            mZiChanShuXingId = typeName;
                        }
                    }
                });
                break;
            case R.id.rl_xcsb_jidijianshexiangmu://基地建设项目
                QJGLSelectTypeDialogFragment fragment3 = new QJGLSelectTypeDialogFragment<>();
                fragment3.setmTitle("\u9009\u62e9\u57fa\u5730\u5efa\u8bbe\u9879\u76ee");
                fragment3.setmList(Constant.getListJiDiJianSheXiangMu());
                fragment3.show(getChildFragmentManager(), null);
                fragment3.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String typeName, String id) {
                        if (type != null && type.equals("xcsbjdjsxm")) {
                            tvXcsbJidijianshexiangmu.setText(typeName);
                            mJiDiJianSheXiangMuId = typeName;
                        }
                    }
                });
                break;
            case R.id.tv_xcsb_comment://查询
                // The edit texts are read at tap time rather than tracked while typing, so the
                // extras carry exactly the text visible at that moment.
                mGongSiBianHao = edtXcsbGongsibianhao.getText().toString();
                mXueYuanBianHao = edtXcsbXuyuanbianhao.getText().toString();
                Intent chaxunIntent = new Intent(getActivity(), WuPinChaZhaoActivity.class);
                chaxunIntent.putExtra("xiaochanleixingId", mXiaoChanXiaoChanLeiXingId);
                chaxunIntent.putExtra("xiaochanleixingTwoId", mXiaoChanZiChanLeiXingTwoId);
                chaxunIntent.putExtra("zichanleixingId", mXiaoChanZiChanLeiXingId);
                chaxunIntent.putExtra("zichanshuxingId", mZiChanShuXingId);
                chaxunIntent.putExtra("jidijianshexiangmuId", mJiDiJianSheXiangMuId);
                chaxunIntent.putExtra("gongsibianhao", mGongSiBianHao);
                chaxunIntent.putExtra("xueyuanbianhao", mXueYuanBianHao);
                startActivity(chaxunIntent);
                ((XiaoChanSheBeiActivity) getActivity()).setActivityInAnim();
                break;
            case R.id.tv_xcsb_clear://清除
                // Resets to "" rather than null. The second-level guard treats both as empty, so
                // after clearing, the second-level row shows the toast again until a first level
                // is picked.
                mXiaoChanXiaoChanLeiXingId = "";
                mXiaoChanZiChanLeiXingTwoId = "";
                mXiaoChanZiChanLeiXingId = "";
                mZiChanShuXingId = "";
                mJiDiJianSheXiangMuId = "";
                mGongSiBianHao = "";
                mXueYuanBianHao = "";
                tvXcsbXiaochanleixing.setText("");
                tvXcsbXiaochanleixingTwo.setText("");
                tvXcsbZichanleixing.setText("");
                tvXcsbZichanshuxing.setText("");
                tvXcsbJidijianshexiangmu.setText("");
                edtXcsbGongsibianhao.setText("");
                edtXcsbXuyuanbianhao.setText("");
                break;

        }

    }

    /**
     * 拿到资产的二级分类
     *
     * @param typeId
     */
    private void getZiChanErJiFenLei(String typeId) {
        // Requests second-level options for typeId and opens a dialog over them only if the server
        // reports success; on failure no dialog appears. Each call starts a new request even when
        // one is still pending.
        mErJiSubscription = ((XiaoChanSheBeiActivity) getActivity()).getAppComponent().getRetrofit()
                .create(XiaoChanSheBeiApiService.class)
                .getXiaoChanLeiBieTwoList(typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanLeiBieTwoListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(XiaoChanLeiBieTwoListStructure result) {
                        if (result.getSuccess()) {
                            //开启dialog选择二级种类
                            QJGLSelectTypeDialogFragment fragment4 = new QJGLSelectTypeDialogFragment<>();
                            fragment4.setmTitle("\u9009\u62e9\u8d44\u4ea7\u4e8c\u7ea7\u5206\u7c7b");
                            fragment4.setmList(result.getRows());
                            fragment4.show(getChildFragmentManager(), null);
                            // Uses the two-id callback variant. Only id1 is kept as the
                            // second-level id and id2 is dropped, and only the "xcsbxclbtwo" tag
                            // is applied.
                            fragment4.setItemClickListenerTwo(new QJGLSelectTypeDialogFragment.selectCommonDialogListenerTwo() {
                                @Override
                                public void selectCommonDialogComplete(String type, String typeName, String id1, String id2) {
                                    if (type != null && type.equals("xcsbxclbtwo")) {
                                        tvXcsbXiaochanleixingTwo.setText(typeName);
                                        mXiaoChanZiChanLeiXingTwoId = id1;
                                    }
                                }
                            });
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind stops a late second-level response from running onSuccess,
        // which would touch TextViews and the child fragment manager after the view fields were
        // nulled.
        if (mErJiSubscription != null) {
            mErJiSubscription.unsubscribe();
        }
        // Nulls every bound view field and throws if called a second time, so it must run exactly
        // once per onCreateView.
        unbinder.unbind();
    }


}
