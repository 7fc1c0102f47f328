/*
 * Builds a form for entering a new asset record: when the view is created it loads the first-level
 * category list and the storage-location list from the server, lets the user choose values through
 * selection dialogs, a date picker and an organisation-selection activity, and posts everything as
 * one map. Values picked in dialogs go straight into id fields, while typed text is copied into
 * string fields by isTrue only when submit is tapped, so comment must run only after isTrue
 * returns true. The choices chain kind, then first-level category, then second-level category, and
 * a new choice at one level clears the levels below it. After a successful create most fields and
 * picked ids are cleared.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb;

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
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiActivity;
import com.example.lingyun.tongmeijixiao.apis.XiaoChanSheBeiApiService;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieCunFangDiDian;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiPinCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieCunFangDiDianStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieTwoListStructure;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment is its own click listener for every picker row and for the submit text, and onClick
 * dispatches on the view id.
 */
public class XCSBJinCangFragment extends Fragment implements View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * are only usable between those two calls.
     */
    Unbinder unbinder;

    /**
     * Clickable rows; each opens a chooser in onClick, and the TextView with the matching suffix
     * shows what was chosen.
     */
    @BindView(R.id.rl_xcsb_cunfangdidian)
    RelativeLayout rlXcsbCunfangdidian;

    @BindView(R.id.rl_xcsb_gourushijian)
    RelativeLayout rlXcsbGourushijian;

    @BindView(R.id.rl_xcsb_jidijianshexiangmu)
    RelativeLayout rlXcsbJidijianshexiangmu;

    @BindView(R.id.rl_xcsb_shiyongbumen)
    RelativeLayout rlXcsbShiyongbumen;

    @BindView(R.id.rl_xcsb_xiaochanleixing)
    RelativeLayout rlXcsbXiaochanleixing;

    @BindView(R.id.rl_xcsb_xiaochanleixing_two)
    RelativeLayout rlXcsbXiaochanleixingTwo;

    @BindView(R.id.rl_xcsb_zhuanyefenlei)
    RelativeLayout rlXcsbZhuanyefenlei;

    @BindView(R.id.rl_xcsb_zichanshuxing)
    RelativeLayout rlXcsbZichanshuxing;

    @BindView(R.id.rl_xcsb_zichanzhonglei)
    RelativeLayout rlXcsbZichanzhonglei;

    @BindView(R.id.tv_xcsb_zhuanyefenlei)
    TextView tvXcsbZhuanyefenlei;

    @BindView(R.id.tv_xcsb_zichanzhonglei)
    TextView tvXcsbZichanzhonglei;

    @BindView(R.id.tv_xcsb_gourushijian)
    TextView tvXcsbGourushijian;

    @BindView(R.id.tv_xcsb_cunfangdidian)
    TextView tvXcsbCunfangdidian;

    @BindView(R.id.tv_xcsb_shiyongbumen)
    TextView tvXcsbShiyongbumen;

    @BindView(R.id.tv_xcsb_jidijianshexiangmu)
    TextView tvXcsbJidijianshexiangmu;

    /**
     * Displays the first-level category picked from the rl_xcsb_xiaochanleixing row; it is cleared
     * whenever a new kind is chosen.
     */
    @BindView(R.id.tv_xcsb_xiaochanleixing)
    TextView tvXcsbZiChanFeiLei;

    /**
     * Displays the second-level category; it is cleared whenever the first level or the kind
     * changes.
     */
    @BindView(R.id.tv_xcsb_xiaochanleixing_two)
    TextView tvXcsbZiChanFeiLeiTwo;

    //资产分类id
    private String mZiChanFenLeiId;
    //资产分类二级id
    private String mZiChanFenLeiTwoId;
    //存放地点ID
    private String mCunFangDiDianId;
    //使用部门ID
    private String mShiYongBuMenId;
    //资产种类
    private String mXiaoChanZiChanLeiXingId;
    //专业分类
    private String mZhuanYeFenLeiId;
    //资产属性
    private String mZiChanShuXingId;

    //固定资产类别
    private List<XiaoChanLeiBieListBean> leiXingListBeenGDZC = new ArrayList<>();
    //低值易耗品类别
    private List<XiaoChanLeiBieListBean> leiXingListBeenYHP = new ArrayList<>();
    //存放地点
    private List<XiaoChanLeiBieCunFangDiDian> cunFangDiDianList = new ArrayList<>();

    /////////////界面上所有文本内容
    @BindView(R.id.edt_xcsb_shebeimingcheng)
    EditText edtXcsbShebeimingcheng;

    @BindView(R.id.edt_xcsb_guigexinghao)
    EditText edtXcsbGuigexinghao;

    @BindView(R.id.edt_xcsb_gongsizichanbianhao)
    EditText edtXcsbGongsizichanbianhao;

    @BindView(R.id.edt_xcsb_xueyuanzichanbianhao)
    EditText edtXcsbXueyuanzichanbianhao;

    @BindView(R.id.edt_xcsb_shuliang)
    EditText edtXcsbShuliang;

    @BindView(R.id.edt_xcsb_danwei)
    EditText edtXcsbDanwei;

    @BindView(R.id.edt_xcsb_yuanzhi)
    EditText edtXcsbYuanzhi;

    @BindView(R.id.edt_xcsb_jingzhi)
    EditText edtXcsbJingzhi;

    @BindView(R.id.edt_xcsb_baoguanren)
    EditText edtXcsbBaoguanren;

    @BindView(R.id.edt_xcsb_nianxian)
    EditText edtXcsbNianxian;

    @BindView(R.id.edt_xcsb_zijinqudao)
    EditText edtXcsbZijinqudao;

    @BindView(R.id.edt_xcsb_beizhu)
    EditText edtXcsbBeizhu;

    @BindView(R.id.tv_creat_comment)
    TextView tvComment;

    @BindView(R.id.tv_xcsb_zichanshuxing)
    TextView tvXcsbZichanshuxing;

    @BindView(R.id.edt_xcsb_xiaohuodanwei)
    EditText edtXcsbXiaohuodanwei;

    @BindView(R.id.edt_xcsb_fapiaodanhao)
    EditText edtXcsbFapiaodanhao;

    @BindView(R.id.edt_xcsb_leijizhejiu)
    EditText edtXcsbLeijizhejiu;

    /////////////////组件
    private CustomDatePicker customDatePicker;

    /////////////界面上所有文本内容
    private String mXiaoChanMingCheng;
    /**
     * These strings are filled from the views by isTrue on each submit tap and read by comment, so
     * they hold the previous tap's text until isTrue runs again.
     */
    private String mGuiGeXingHao;
    private String mGongSiZiChanBianHao;
    private String mXueYuanZiChanBianHao;
    private String mShuLiang;
    private String mDanWei;
    private String mYuanZhi;
    private String mJingZhi;
    /**
     * Holds the picker text in the yyyy-MM-dd HH:mm pattern; comment passes it through the
     * activity's replaceData before sending.
     */
    private String mGouRuShiJian;
    private String mBaoGuanRen;
    /**
     * Used only by the presence check in isTrue; the request sends mCunFangDiDianId as area
     * instead.
     */
    private String mCunFangDiDian;
    private String mNianxian;
    private String mShiYongBuMen;
    /**
     * The dialog for this field stores the chosen name, not its id, and that name is what comment
     * sends as project.
     */
    private String mJiDiJianSheXiangMuId;
    private String mZiJingQuDao;
    private String mMiaoShu;
    private String mLeiJiZheJiu;
    private String mXiaoHuoDanWei;
    private String mFaPiaoDanHao;

    ///////////保存提交
    private Map<String, Object> MPWPList = new HashMap<>();
    /**
     * Only the latest submit is kept here, so onDestroyView can cancel it; the map declared above
     * is reused by every submit, and each call overwrites the same keys.
     */
    private Subscription mCommentSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_xcsbjin_cang, container, false);

        // Binding must happen here, before onViewCreated, because initView and setListener both
        // use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls need the bound views, and initView casts the host to XiaoChanSheBeiActivity,
        // so another host activity would throw ClassCastException.
        initView();
        setListener();
    }

    /**
     * Starts both loads on every view creation. The category lists are fields that are cleared
     * before each load fills them, so a second call does not add the same rows again.
     */
    private void initView() {
        ////////////////////设置类别
        ((XiaoChanSheBeiActivity) getActivity()).getAppComponent().getRetrofit().create(XiaoChanSheBeiApiService.class)
                .getXiaoChanLeiBieList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanLeiBieListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(XiaoChanLeiBieListStructure structure) {
                        // A response whose success flag is false leaves both lists as they were,
                        // and a dialog opened then shows their old contents.
                        if (structure.getSuccess()) {
                            leiXingListBeenGDZC.clear();
                            leiXingListBeenYHP.clear();
                            for (XiaoChanLeiBieListBean bean : structure.getRows()) {
                                // The constant sits on the left of equals, so a row with a null id
                                // does not throw and lands in the fixed-asset list; only rows with
                                // this one id go to the second list.
                                if (!"1311717395810971648".equals(bean.getId())) {
                                    leiXingListBeenGDZC.add(bean);
                                } else {
                                    leiXingListBeenYHP.add(bean);
                                }
                            }
                        }
                    }
                });
        ////////////////////设置存放地点
        ((XiaoChanSheBeiActivity) getActivity()).getAppComponent().getRetrofit().create(XiaoChanSheBeiApiService.class)
                .getXiaoChanLeiBieCunFangDiDian()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanLeiBieCunFangDiDianStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(XiaoChanLeiBieCunFangDiDianStructure structure) {
                        if (structure.getSuccess()) {
                            // The field is replaced rather than filled, so a dialog opened before
                            // this response arrives keeps the earlier list, which is empty on
                            // first load.
                            cunFangDiDianList = structure.getRows();
                        }
                    }
                });
    }

    /**
     * Every row and the submit text route to onClick, which tells them apart by view id.
     */
    private void setListener() {
        ///////////////选择资产一级分类
        rlXcsbXiaochanleixing.setOnClickListener(this);
        ///////////////选择资产二级分类
        rlXcsbXiaochanleixingTwo.setOnClickListener(this);
        ///////////////选择资产种类
        rlXcsbZichanzhonglei.setOnClickListener(this);
        ///////////////选择购入时间
        rlXcsbGourushijian.setOnClickListener(this);
        ///////////////选择资产属性
        rlXcsbZichanshuxing.setOnClickListener(this);
        ///////////////选择基地建设项目
        rlXcsbJidijianshexiangmu.setOnClickListener(this);
        ///////////////选择专业分类
        rlXcsbZhuanyefenlei.setOnClickListener(this);
        ///////////////选择存放地点
        rlXcsbCunfangdidian.setOnClickListener(this);
        ///////////////选择使用部门
        rlXcsbShiyongbumen.setOnClickListener(this);
        ///////////////提交
        tvComment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The storage-location list is whatever initView has loaded by now; it is empty if the
            // request has not finished or failed.
            case R.id.rl_xcsb_cunfangdidian:
                QJGLSelectTypeDialogFragment<XiaoChanLeiBieCunFangDiDian> fragment9 = new QJGLSelectTypeDialogFragment<>();
                fragment9.setmTitle("选择存放地点");
                fragment9.setmList(cunFangDiDianList);
                fragment9.show(getChildFragmentManager(), null);
                // The listener is attached after show, which works because show only schedules the
                // fragment transaction rather than running it at once.
                fragment9.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String tagg, String name, String id) {
                        // Acts only when the dialog reports this exact tag, so a callback carrying
                        // another tag changes nothing.
                        if (tagg != null && tagg.equals("xcsbcfdd")) {
                            tvXcsbCunfangdidian.setText(name);
                            mCunFangDiDianId = id;
                        }
                    }
                });
                break;

            case R.id.rl_xcsb_gourushijian:
                initDatePicker();
                // initDatePicker sets this text to now only when it is empty, so the picker
                // starts at the earlier pick or the current time.
                customDatePicker.show(tvXcsbGourushijian.getText().toString());
                break;
            case R.id.rl_xcsb_jidijianshexiangmu:
                QJGLSelectTypeDialogFragment fragment7 = new QJGLSelectTypeDialogFragment<>();
                fragment7.setmTitle("选择基地建设项目");
                fragment7.setmList(Constant.getListJiDiJianSheXiangMu());
                fragment7.show(getChildFragmentManager(), null);
                fragment7.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String tagg, String name, String id) {
                        if (tagg != null && tagg.equals("xcsbjdjsxm")) {
                            tvXcsbJidijianshexiangmu.setText(name);
                            // Stores the shown name as the id, so the request's project value is
                            // the display text.
                            mJiDiJianSheXiangMuId = name;
                        }
                    }
                });
                break;
            case R.id.rl_xcsb_shiyongbumen:
                Intent intent = new Intent(getActivity(), OrgSelectActivity.class);
                // Request code 1 is the code onActivityResult checks before reading the chosen
                // department.
                startActivityForResult(intent, 1);
                ((XiaoChanSheBeiActivity) getActivity()).setActivityInAnim();
                break;
            case R.id.rl_xcsb_xiaochanleixing:
                // Null or empty blocks the picker, so it opens only after a kind is chosen.
                // Anything other than "固定资产" gets the second list.
                if (!TextUtils.isEmpty(mXiaoChanZiChanLeiXingId)) {
                    QJGLSelectTypeDialogFragment<XiaoChanLeiBieListBean> fragment4 = new QJGLSelectTypeDialogFragment<>();
                    fragment4.setmTitle("选择资产一级分类");
                    // The kind field holds the display name set by the kind dialog, so this
                    // compares against that name; any other kind gets the second list built in
                    // initView.
                    if ("固定资产".equals(mXiaoChanZiChanLeiXingId)) {
                        fragment4.setmList(leiXingListBeenGDZC);
                    } else {
                        fragment4.setmList(leiXingListBeenYHP);
                    }
                    fragment4.show(getChildFragmentManager(), null);
                    fragment4.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                        @Override
                        public void selectCommonDialogComplete(String tagg, String name, String id) {
                            if (tagg != null && tagg.equals("xcsbxclb")) {
                                tvXcsbZiChanFeiLei.setText(name);
                                mZiChanFenLeiId = id;
                                // A new first level makes any earlier second-level choice invalid,
                                // so both its text and id are cleared.
                                tvXcsbZiChanFeiLeiTwo.setText("");
                                mZiChanFenLeiTwoId = "";
                            }
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), "请先选择资产种类", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_xcsb_xiaochanleixing_two:
                // Null or an empty id (set when the kind changes or after a submit) blocks the
                // request for the second-level list.
                if (!TextUtils.isEmpty(mZiChanFenLeiId)) {
                    // Each tap sends a new request, and the dialog appears only when the response
                    // arrives with a success flag.
                    getZiChanErJiFenLei(mZiChanFenLeiId);
                } else {
                    Toast.makeText(getActivity(), "请先选择资产一级分类", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_xcsb_zhuanyefenlei:
                QJGLSelectTypeDialogFragment fragment6 = new QJGLSelectTypeDialogFragment<>();
                fragment6.setmTitle("选择专业分类");
                fragment6.setmList(Constant.getListZhuanYeFenLei());
                fragment6.show(getChildFragmentManager(), null);
                fragment6.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String tagg, String name, String id) {
                        if (tagg != null && tagg.equals("xcsbzyfl")) {
                            tvXcsbZhuanyefenlei.setText(name);
                            // Stores the name as the id, and it is sent as classify.
                            mZhuanYeFenLeiId = name;
                        }
                    }
                });
                break;
            case R.id.rl_xcsb_zichanshuxing:
                QJGLSelectTypeDialogFragment fragment5 = new QJGLSelectTypeDialogFragment<>();
                fragment5.setmTitle("选择资产属性");
                fragment5.setmList(Constant.getListZiChanShuXing());
                fragment5.show(getChildFragmentManager(), null);
                fragment5.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String tagg, String name, String id) {
                        if (tagg != null && tagg.equals("xcsbzcsx")) {
                            tvXcsbZichanshuxing.setText(name);
                            // Stores the name as the id; isTrue requires it non-empty, and it is
                            // sent as attribute.
                            mZiChanShuXingId = name;
                        }
                    }
                });
                break;
            case R.id.rl_xcsb_zichanzhonglei:
                QJGLSelectTypeDialogFragment fragment3 = new QJGLSelectTypeDialogFragment<>();
                fragment3.setmTitle("选择资产种类");
                fragment3.setmList(Constant.getListZiChanLeiXing());
                fragment3.show(getChildFragmentManager(), null);
                fragment3.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String tagg, String name, String id) {
                        if (tagg != null && tagg.equals("xcsbzclx")) {
                            tvXcsbZichanzhonglei.setText(name);
                            // The name becomes the kind value that decides which first-level list
                            // is shown and that is sent as kind.
                            mXiaoChanZiChanLeiXingId = name;

                            // Both category levels are cleared because the first-level list
                            // depends on the kind, so an earlier pick may not belong to the new
                            // kind.
                            tvXcsbZiChanFeiLei.setText("");
                            mZiChanFenLeiId = "";
                            tvXcsbZiChanFeiLeiTwo.setText("");
                            mZiChanFenLeiTwoId = "";
                        }
                    }
                });
                break;
            case R.id.tv_creat_comment:
                // isTrue copies the view text into the string fields that comment reads, so the
                // order of these two calls matters.
                if (isTrue()) {
                    comment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the children of one first-level category and shows them in a dialog; a false success
     * flag shows nothing, and the parent id passed back by the callback is not used.
     */
    private void getZiChanErJiFenLei(String categoryId) {
        ((XiaoChanSheBeiActivity) getActivity()).getAppComponent().getRetrofit().create(XiaoChanSheBeiApiService.class)
                .getXiaoChanLeiBieTwoList(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanLeiBieTwoListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(XiaoChanLeiBieTwoListStructure structure) {
                        if (structure.getSuccess()) {
                            QJGLSelectTypeDialogFragment fragment9 = new QJGLSelectTypeDialogFragment<>();
                            fragment9.setmTitle("选择资产二级分类");
                            fragment9.setmList(structure.getRows());
                            fragment9.show(getChildFragmentManager(), null);
                            fragment9.setItemClickListenerTwo(new QJGLSelectTypeDialogFragment.selectCommonDialogListenerTwo() {
                                @Override
                                public void selectCommonDialogComplete(String tagg, String name, String id, String fatherId) {
                                    if (tagg != null && tagg.equals("xcsbxclbtwo")) {
                                        tvXcsbZiChanFeiLeiTwo.setText(name);
                                        mZiChanFenLeiTwoId = id;
                                    }
                                }
                            });
                        }
                    }
                });
    }

    //提交
    private void comment() {
        // The user name comes from Constant and is sent with every create request.
        MPWPList.put("_username_", Constant._USERNAME_);
        MPWPList.put("name", mXiaoChanMingCheng);
        MPWPList.put("kind", mXiaoChanZiChanLeiXingId);
        // typeId carries the second-level id; isTrue checks only the first-level id, so this may
        // be empty or null when no second level was picked.
        MPWPList.put("typeId", mZiChanFenLeiTwoId);
        MPWPList.put("comCode", mGongSiZiChanBianHao);
        MPWPList.put("colCode", mXueYuanZiChanBianHao);
        MPWPList.put("unit", mDanWei);
        // isTrue only guarantees these three strings are non-empty. Integer.valueOf and
        // Double.valueOf throw NumberFormatException on text that is not a number, such as "1.5"
        // for the count or "abc" for a value, and the submit then stops with a message.
        try {
            MPWPList.put("number", Integer.valueOf(mShuLiang));
            MPWPList.put("yuanzhi", Double.valueOf(mYuanZhi));
            MPWPList.put("jingzhi", Double.valueOf(mJingZhi));
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请填写正确的数字", Toast.LENGTH_SHORT).show();
            return;
        }
        // replaceData belongs to the host activity and gets the picker text, which isTrue has
        // already checked is not empty.
        MPWPList.put("inTime", ((XiaoChanSheBeiActivity) getActivity()).replaceData(mGouRuShiJian));
        MPWPList.put("model", mGuiGeXingHao);
        MPWPList.put("life", mNianxian);
        MPWPList.put("org", mShiYongBuMen);
        MPWPList.put("orgId", mShiYongBuMenId);
        MPWPList.put("attribute", mZiChanShuXingId);
        MPWPList.put("keeper", mBaoGuanRen);
        MPWPList.put("project", mJiDiJianSheXiangMuId);
        MPWPList.put("channel", mZiJingQuDao);
        MPWPList.put("classify", mZhuanYeFenLeiId);
        // area is the id from the storage-location dialog, not the text shown on screen.
        MPWPList.put("area", mCunFangDiDianId);
        MPWPList.put("xiaohuodanwei", mXiaoHuoDanWei);
        MPWPList.put("fapiaodanhao", mFaPiaoDanHao);
        MPWPList.put("description", mMiaoShu);
        MPWPList.put("zhejiu", mLeiJiZheJiu);
        // The subscription is kept so onDestroyView can cancel it before the views this callback
        // clears are unbound.
        mCommentSubscription = ((XiaoChanSheBeiActivity) getActivity()).getAppComponent().getRetrofit().create(XiaoChanSheBeiApiService.class)
                .createWuPin(MPWPList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeiPinCreatStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeiPinCreatStructure structure) {
                        // A false success flag leaves the form filled, so the user can tap submit
                        // again without retyping.
                        if (structure.getSuccess()) {
                            Toast.makeText(XCSBJinCangFragment.this.getActivity(), "创建成功~", Toast.LENGTH_SHORT).show();

                            edtXcsbShebeimingcheng.setText("");
                            edtXcsbGuigexinghao.setText("");
                            edtXcsbGongsizichanbianhao.setText("");
                            edtXcsbXueyuanzichanbianhao.setText("");
                            edtXcsbShuliang.setText("");
                            edtXcsbDanwei.setText("");
                            edtXcsbYuanzhi.setText("");
                            edtXcsbJingzhi.setText("");
                            // With the time text empty, the next tap on the time row fills in the
                            // current time again.
                            tvXcsbGourushijian.setText("");
                            edtXcsbBaoguanren.setText("");
                            tvXcsbCunfangdidian.setText("");
                            edtXcsbNianxian.setText("");
                            tvXcsbZichanzhonglei.setText("");
                            // Reset to "", which the pickers' empty checks block until a new
                            // choice is made.
                            mXiaoChanZiChanLeiXingId = "";
                            mZiChanShuXingId = "";
                            tvXcsbZichanshuxing.setText("");
                            mJiDiJianSheXiangMuId = "";
                            tvXcsbJidijianshexiangmu.setText("");
                            edtXcsbZijinqudao.setText("");
                            mZhuanYeFenLeiId = "";
                            tvXcsbZhuanyefenlei.setText("");
                            edtXcsbBeizhu.setText("");
                            // Clearing the first-level id makes the second-level row show its
                            // prompt again until a new first level is chosen.
                            tvXcsbZiChanFeiLei.setText("");
                            mZiChanFenLeiId = "";
                            tvXcsbZiChanFeiLeiTwo.setText("");
                            mZiChanFenLeiTwoId = "";
                            edtXcsbXiaohuodanwei.setText("");
                            edtXcsbFapiaodanhao.setText("");
                            edtXcsbLeijizhejiu.setText("");
                        }
                    }
                });
    }

    //判断填写完整性
    public boolean isTrue() {
        // Reads every field first, including ones never checked, so comment sees current text; the
        // checks then run in a fixed order and the first failure shows its message and returns
        // false.
        mXiaoChanMingCheng = edtXcsbShebeimingcheng.getText().toString();
        mGuiGeXingHao = edtXcsbGuigexinghao.getText().toString();
        mGongSiZiChanBianHao = edtXcsbGongsizichanbianhao.getText().toString();
        mXueYuanZiChanBianHao = edtXcsbXueyuanzichanbianhao.getText().toString();
        mShuLiang = edtXcsbShuliang.getText().toString();
        mDanWei = edtXcsbDanwei.getText().toString();
        mYuanZhi = edtXcsbYuanzhi.getText().toString();
        mJingZhi = edtXcsbJingzhi.getText().toString();
        mGouRuShiJian = tvXcsbGourushijian.getText().toString();
        mBaoGuanRen = edtXcsbBaoguanren.getText().toString();
        mCunFangDiDian = tvXcsbCunfangdidian.getText().toString();
        mNianxian = edtXcsbNianxian.getText().toString();
        mShiYongBuMen = tvXcsbShiyongbumen.getText().toString();
        mZiJingQuDao = edtXcsbZijinqudao.getText().toString();
        mXiaoHuoDanWei = edtXcsbXiaohuodanwei.getText().toString();
        mFaPiaoDanHao = edtXcsbFapiaodanhao.getText().toString();
        mLeiJiZheJiu = edtXcsbLeijizhejiu.getText().toString();
        mMiaoShu = edtXcsbBeizhu.getText().toString();

        if (TextUtils.isEmpty(mGuiGeXingHao)) {
            Toast.makeText(getActivity(), "请填写规格型号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only the first-level id is required; the second-level id is not checked here.
        if (TextUtils.isEmpty(mZiChanFenLeiId)) {
            Toast.makeText(getActivity(), "请选择资产分类", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Checks the displayed kind text instead of its id field; the kind dialog sets both at
        // once and a successful submit clears both.
        if (TextUtils.isEmpty(tvXcsbZichanzhonglei.getText())) {
            Toast.makeText(getActivity(), "请选择资产种类", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mXiaoChanMingCheng)) {
            Toast.makeText(getActivity(), "请填写资产名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mDanWei)) {
            Toast.makeText(getActivity(), "请填写单位", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mYuanZhi)) {
            Toast.makeText(getActivity(), "请填写原值", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mJingZhi)) {
            Toast.makeText(getActivity(), "请填写净值", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mShuLiang)) {
            Toast.makeText(getActivity(), "请填写数量", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mGouRuShiJian)) {
            Toast.makeText(getActivity(), "请选择购入时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mBaoGuanRen)) {
            Toast.makeText(getActivity(), "请填写保管人", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mShiYongBuMen)) {
            Toast.makeText(getActivity(), "请选择使用部门", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mZiChanShuXingId)) {
            Toast.makeText(getActivity(), "请选择资产属性", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mZiJingQuDao)) {
            Toast.makeText(getActivity(), "请填写资金渠道", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Counts characters, not value: "99999" passes and "123456" is refused; the empty case is
        // already caught above, and comment still parses the text as an integer.
        if (mShuLiang.length() > 5) {
            Toast.makeText(getActivity(), "您填写的数量过大，请联系管理员", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mCunFangDiDian)) {
            Toast.makeText(getActivity(), "请选择存放地点", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    ///////////////////////////////////////选择日期
    private void initDatePicker() {
        // Writes the current time into the field before the picker is built, only when no time
        // is chosen yet. The show call then opens at an earlier pick if there is one.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The pattern keeps minutes, matching the picker's own range strings, so the seeded text
        // and picked text share one format.
        String nowTime = sdf.format(new Date());
        if (TextUtils.isEmpty(tvXcsbGourushijian.getText())) {
            tvXcsbGourushijian.setText(nowTime);
        }

        // A new picker is built on every tap, with choices limited to the range between the two
        // strings passed last; its handler writes the picked text back into the time field.
        customDatePicker = new CustomDatePicker(getActivity(), "购入时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvXcsbGourushijian.setText(time);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00");
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, after cancelling a pending submit whose callback would
        // touch them.
        if (mCommentSubscription != null) {
            mCommentSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent leaves the department unchanged; the result code is not checked, so any
        // returned data with code 1 is used.
        if (data != null && requestCode == 1) {
            // The name goes to the screen, where isTrue checks it, and the id goes to
            // mShiYongBuMenId, which comment sends as orgId.
            tvXcsbShiyongbumen.setText(data.getStringExtra("backString"));
            mShiYongBuMenId = data.getStringExtra("backStringId");
        }
    }
}
