/*
 * Loads one record by the "id" passed in the launching intent, fills an edit form with it, and
 * posts the changed form back to the server. onCreate binds the views, then initView starts two
 * independent background requests: one fetches the classification list used by a picker dialog,
 * and the other fetches the record and hands it to loadData. Tapping a picker row opens a
 * selection dialog or a date picker, which writes both a label and a matching field. Tapping the
 * submit view runs isTrue, which copies every input into fields and validates them. Only if that
 * passes does comment turn those fields into a request map, and a successful edit closes the
 * screen.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.apis.XiaoChanSheBeiApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieListBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanSheBeiBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WuPinDetaStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieListStructure;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XiaoChanSheBeiEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each annotated view is assigned by ButterKnife.bind in onCreate, so none of them may be used
     * before setContentView and bind have run.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.edt_xcsb_shebeimingcheng)
    EditText edtXcsbShebeimingcheng;
    @BindView(R.id.edt_xcsb_guigexinghao)
    EditText edtXcsbGuigexinghao;
    @BindView(R.id.rl_xcsb_zichanzhonglei)
    RelativeLayout rlXcsbZichanzhonglei;
    @BindView(R.id.rl_xcsb_xiaochanleixing)
    RelativeLayout rlXcsbXiaochanleixing;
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
    @BindView(R.id.edt_xcsb_shiyongbumen)
    EditText edtXcsbShiyongbumen;
    @BindView(R.id.rl_xcsb_zichanshuxing)
    RelativeLayout rlXcsbZichanshuxing;
    @BindView(R.id.rl_xcsb_jidijianshexiangmu)
    RelativeLayout rlXcsbJidijianshexiangmu;
    @BindView(R.id.edt_xcsb_zijinqudao)
    EditText edtXcsbZijinqudao;
    @BindView(R.id.rl_xcsb_zhuanyefenlei)
    RelativeLayout rlXcsbZhuanyefenlei;
    @BindView(R.id.edt_xcsb_beizhu)
    EditText edtXcsbBeizhu;
    /**
     * Submit trigger: its click runs isTrue and, only if that returns true, the edit request.
     */
    @BindView(R.id.tv_creat_comment)
    TextView tvComment;
    @BindView(R.id.tv_xcsb_zichanzhonglei)
    TextView tvXcsbZichanzhonglei;
    @BindView(R.id.tv_xcsb_gourushijian)
    TextView tvXcsbGourushijian;
    @BindView(R.id.rl_xcsb_gourushijian)
    RelativeLayout rlXcsbGourushijian;
    /**
     * Shows the classification picked through rlXcsbXiaochanleixing; its text comes from the
     * record's typeId or from the dialog's result, while mZiChanFenLeiId keeps the value that is
     * actually sent.
     */
    @BindView(R.id.tv_xcsb_xiaochanleixing)
    TextView tvXcsbZiChanFeiLei;
    @BindView(R.id.tv_xcsb_zichanshuxing)
    TextView tvXcsbZichanshuxing;
    @BindView(R.id.tv_xcsb_jidijianshexiangmu)
    TextView tvXcsbJidijianshexiangmu;
    @BindView(R.id.tv_xcsb_zhuanyefenlei)
    TextView tvXcsbZhuanyefenlei;
    @BindView(R.id.edt_xcsb_cunfangdidian)
    EditText edtXcsbCunfangdidian;
    @BindView(R.id.edt_xcsb_nianxian)
    EditText edtXcsbNianxian;
    /**
     * Rebuilt by initDatePicker on every purchase-time tap and null until the first tap.
     */
    private CustomDatePicker customDatePicker;


    /**
     * These text fields are filled from the views by isTrue, so comment must run after isTrue in
     * the same click; calling comment on its own would send stale or null values.
     */
    private String mXiaoChanMingCheng;//资产名称
    private String mGuiGeXingHao;//规格型号
    private String mGongSiZiChanBianHao;//公司资产编号
    private String mXueYuanZiChanBianHao;//学院资产编号
    private String mShuLiang;//数量
    private String mDanWei;
    private String mYuanZhi;
    private String mJingZhi;
    private String mGouRuShiJian;//购入时间
    private String mBaoGuanRen;//保管人
    private String mCunFangDiDian;//存放地点
    private String mNianxian;//年限
    private String mShiYongBuMen;//使用部门
    /**
     * The selection fields mZiChanShuXingId, mJiDiJianSheXiangMuId, mZhuanYeFenLeiId and
     * mXiaoChanZiChanLeiXingId hold the same text as their labels, both when loaded from the
     * record and when picked in a dialog.
     */
    private String mZiChanShuXingId;//资产属性
    private String mJiDiJianSheXiangMuId;//基地建设项目
    private String mZiJingQuDao;//资金渠道
    private String mZhuanYeFenLeiId;//专业分类
    private String mMiaoShu;//描述
    private String mXiaoChanZiChanLeiXingId;//资产类型
    /**
     * Unlike the other selection fields, this one takes the dialog's id argument on a new pick,
     * while loadData fills it with the record's typeId, which is also shown as the label.
     */
    private String mZiChanFenLeiId;//资产分类
    /**
     * Read from the intent; it is used both to fetch the record and as the "id" key of the edit
     * request.
     */
    private String mId;//物品id
    /**
     * Starts empty and is replaced only when the category request reports success, so a
     * classification dialog opened before that reply, or after a failed one, gets an empty list.
     */
    private List<XiaoChanLeiBieListBean> leiXingListBeen = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_xiao_chan_she_bei_edit);
        // Must follow setContentView so the views exist, and must precede initView and
        // setListener, which both use the bound fields.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        // getStringExtra returns null when the extra is absent, and mId is passed on to the detail
        // request unchanged.
        mId = getIntent().getStringExtra("id");
        // Both requests run on the io scheduler and deliver on the main thread; neither waits for
        // the other, so their callbacks may arrive in either order.
        retrofit.create(XiaoChanSheBeiApiService.class).getXiaoChanLeiBieList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanLeiBieListStructure>(XiaoChanSheBeiEditActivity.this, false) {
                    @Override
                    public void onSuccess(XiaoChanLeiBieListStructure xiaoChanLeiBieListStructure) {
                        // A reply with getSuccess false leaves the list as it was, with no message
                        // from this code.
                        if (xiaoChanLeiBieListStructure.getSuccess()) {
                            leiXingListBeen = xiaoChanLeiBieListStructure.getRows();
                        }
                    }
                });
        retrofit.create(XiaoChanSheBeiApiService.class).getWuPinDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WuPinDetaStructure>(XiaoChanSheBeiEditActivity.this, false) {
                    @Override
                    public void onSuccess(WuPinDetaStructure wuPinDetaStructure) {
                        if (wuPinDetaStructure.getSuccess()) {
                            // Delivered on the main thread, so loadData can set view text
                            // directly; it overwrites anything typed before the reply arrived.
                            loadData(wuPinDetaStructure.getRows());
                        }
                    }
                });

    }

    /**
     * Copies the record into the views and sets the selection fields, so an untouched form passes
     * isTrue's selection checks; a null value from the bean leaves its field null, which
     * TextUtils.isEmpty treats as empty, so that check fails.
     */
    private void loadData(XiaoChanSheBeiBean bean) {
        edtXcsbShebeimingcheng.setText(bean.getName());
        edtXcsbGuigexinghao.setText(bean.getModel());
        edtXcsbGongsizichanbianhao.setText(bean.getComCode());
        edtXcsbXueyuanzichanbianhao.setText(bean.getColCode());
        // Concatenating with "" turns the number into text, e.g. 3 becomes "3"; comment parses it
        // back with Integer.valueOf.
        edtXcsbShuliang.setText(bean.getNumber() + "");
        edtXcsbDanwei.setText(bean.getUnit());
        // comment parses these two values back with Double.valueOf, so the text written here must
        // stay a form that method accepts.
        edtXcsbYuanzhi.setText(String.valueOf(bean.getYuanzhi()));
        edtXcsbJingzhi.setText(String.valueOf(bean.getJingzhi()));
        // This label is what the date picker opens at, what isTrue copies into mGouRuShiJian and
        // what comment passes through replaceData.
        tvXcsbGourushijian.setText(DateFormatUtils.toStrTime(bean.getInTime()));
        edtXcsbBaoguanren.setText(bean.getKeeper());
        edtXcsbCunfangdidian.setText(bean.getArea());
        edtXcsbNianxian.setText(bean.getLife());
        tvXcsbZichanzhonglei.setText(bean.getKind());
        mXiaoChanZiChanLeiXingId = bean.getKind();
        tvXcsbZichanshuxing.setText(bean.getAttribute());
        mZiChanShuXingId = bean.getAttribute();
        tvXcsbJidijianshexiangmu.setText(bean.getProject());
        mJiDiJianSheXiangMuId = bean.getProject();
        edtXcsbZijinqudao.setText(bean.getChannel());
        tvXcsbZhuanyefenlei.setText(bean.getClassify());
        mZhuanYeFenLeiId = bean.getClassify();
        edtXcsbBeizhu.setText(bean.getDescription());
        tvXcsbZiChanFeiLei.setText(bean.getTypeId());
        mZiChanFenLeiId = bean.getTypeId();
    }

    private void setListener() {
        // Each registered view routes to onClick, which branches on the view id.
        back.setOnClickListener(this);
        rlXcsbXiaochanleixing.setOnClickListener(this);
        rlXcsbZichanzhonglei.setOnClickListener(this);
        rlXcsbGourushijian.setOnClickListener(this);
        rlXcsbZichanshuxing.setOnClickListener(this);
        rlXcsbJidijianshexiangmu.setOnClickListener(this);
        rlXcsbZhuanyefenlei.setOnClickListener(this);
        tvComment.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
                hideSoftInput();
                break;
            case R.id.tv_creat_comment:
                // isTrue both refreshes the fields from the views and validates them; comment
                // relies on the fields it has just filled.
                if (isTrue()) {
                    comment();
                }
                break;
            case R.id.rl_xcsb_jidijianshexiangmu:
                //基地建设项目
                QJGLSelectTypeDialogFragment df = new QJGLSelectTypeDialogFragment();
                df.setmTitle("选择基地建设项目");
                df.setmList(Constant.getListJiDiJianSheXiangMu());
                df.show(getSupportFragmentManager(), null);
                df.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String result, String id) {
                        if (type != null && type.equals("xcsbjdjsxm")) {
                            tvXcsbJidijianshexiangmu.setText(result);
                            mJiDiJianSheXiangMuId = result;
                        }
                    }
                });
                break;
            case R.id.rl_xcsb_xiaochanleixing:
                //选择资产分类
                QJGLSelectTypeDialogFragment dialogFragment4 = new QJGLSelectTypeDialogFragment();
                dialogFragment4.setmTitle("选择资产分类");
                // Passes whatever list leiXingListBeen holds at tap time.
                dialogFragment4.setmList(leiXingListBeen);
                dialogFragment4.show(getSupportFragmentManager(), null);
                dialogFragment4.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String result, String id) {
                        if (type != null && type.equals("xcsbxclb")) {
                            tvXcsbZiChanFeiLei.setText(result);
                            // Stores the dialog's id rather than the label, so after a new pick
                            // the request's typeId carries that id.
                            mZiChanFenLeiId = id;

                        }
                    }
                });
                break;
            case R.id.rl_xcsb_gourushijian:
                // Creating the picker fills an empty purchase time with the current minute. The
                // show() call then reads that text back, so the picker opens at the shown time.
                initDatePicker();
                customDatePicker.show(tvXcsbGourushijian.getText().toString());
                break;
            case R.id.rl_xcsb_zhuanyefenlei:
                //选择专业分类
                QJGLSelectTypeDialogFragment dialogFragment3 = new QJGLSelectTypeDialogFragment();
                dialogFragment3.setmTitle("选择专业分类");
                dialogFragment3.setmList(Constant.getListZhuanYeFenLei());
                dialogFragment3.show(getSupportFragmentManager(), null);
                dialogFragment3.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String result, String id) {
                        if (type != null && type.equals("xcsbzyfl")) {
                            tvXcsbZhuanyefenlei.setText(result);
                            // Stores the label text itself as the value that will be sent under
                            // "classify".
                            mZhuanYeFenLeiId = result;

                        }
                    }
                });
                break;
            case R.id.rl_xcsb_zichanshuxing:
                //选择资产属性
                QJGLSelectTypeDialogFragment dialogFragment2 = new QJGLSelectTypeDialogFragment();
                dialogFragment2.setmTitle("选择资产属性");
                dialogFragment2.setmList(Constant.getListZiChanShuXing());
                dialogFragment2.show(getSupportFragmentManager(), null);
                dialogFragment2.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String result, String id) {
                        if (type != null && type.equals("xcsbzcsx")) {
                            tvXcsbZichanshuxing.setText(result);
                            // Stores the label text itself as the value that will be sent under
                            // "attribute".
                            mZiChanShuXingId = result;

                        }
                    }
                });
                break;
            case R.id.rl_xcsb_zichanzhonglei:
                //选择资产种类
                QJGLSelectTypeDialogFragment dialogFragment1 = new QJGLSelectTypeDialogFragment();
                dialogFragment1.setmTitle("选择资产种类");
                dialogFragment1.setmList(Constant.getListZiChanLeiXing());
                dialogFragment1.show(getSupportFragmentManager(), null);
                dialogFragment1.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String result, String id) {
                        if (type != null && type.equals("xcsbzclx")) {
                            tvXcsbZichanzhonglei.setText(result);
                            // Stores the label text itself as the value sent under "kind"; isTrue
                            // checks the label, which is set on the line above together with this
                            // field.
                            mXiaoChanZiChanLeiXingId = result;

                        }
                    }
                });
                break;
        }
    }

    /**
     * One map is reused across submits; each attempt overwrites the same keys. After a number
     * parse failure, the keys already put stay in the map until the next attempt replaces them.
     */
    private Map<String, Object> MPWPList = new HashMap<>();//编辑物品基本信息，map值

    private void comment() {
        MPWPList.put("id", mId);
        MPWPList.put("_username_", Constant._USERNAME_);
        MPWPList.put("name", mXiaoChanMingCheng);
        MPWPList.put("model", mGuiGeXingHao);
        MPWPList.put("typeId", mZiChanFenLeiId);
        MPWPList.put("comCode", mGongSiZiChanBianHao);
        MPWPList.put("colCode", mXueYuanZiChanBianHao);
        try {
            // Integer.valueOf throws NumberFormatException for text such as "12.5" or "abc";
            // isTrue caps the text at five characters, so the largest all-digit entry, 99999, fits
            // in an int.
            MPWPList.put("number", Integer.valueOf(mShuLiang));
            MPWPList.put("unit", mDanWei);
            // Double.valueOf accepts forms such as "1200", "1200.50" or "1e3"; a failure here
            // skips the request and shows the same toast as a bad quantity.
            MPWPList.put("yuanzhi", Double.valueOf(mYuanZhi));
            MPWPList.put("jingzhi", Double.valueOf(mJingZhi));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请填写正确的数字", Toast.LENGTH_SHORT).show();
            return;
        }
        // The purchase time comes from the label filled by loadData or the date picker and is sent
        // after passing through replaceData.
        MPWPList.put("inTime", replaceData(mGouRuShiJian));
        MPWPList.put("keeper", mBaoGuanRen);
        MPWPList.put("area", mCunFangDiDian);
        MPWPList.put("life", mNianxian);
        MPWPList.put("org", mShiYongBuMen);
        MPWPList.put("attribute", mZiChanShuXingId);
        MPWPList.put("kind", mXiaoChanZiChanLeiXingId);
        MPWPList.put("project", mJiDiJianSheXiangMuId);
        MPWPList.put("channel", mZiJingQuDao);
        MPWPList.put("classify", mZhuanYeFenLeiId);
        MPWPList.put("description", mMiaoShu);

        // Reached only when every parse above succeeded.
        retrofit.create(XiaoChanSheBeiApiService.class).editWuPin(MPWPList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(XiaoChanSheBeiEditActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // A reply with getSuccess false keeps the screen open, and this code shows
                        // no message for it.
                        if (baseBean.getSuccess()) {
                            Toast.makeText(XiaoChanSheBeiEditActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                            finish();
                            setActivityOutAnim();
                        }
                    }
                });
    }

    /**
     * Copies every text input into fields first, then checks them in a fixed order and returns at
     * the first failure, so each tap shows at most one toast. The life, remark, base project and
     * specialty classification inputs are not required here.
     */
    public boolean isTrue() {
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
        mCunFangDiDian = edtXcsbCunfangdidian.getText().toString();
        mNianxian = edtXcsbNianxian.getText().toString();
        mShiYongBuMen = edtXcsbShiyongbumen.getText().toString();
        mZiJingQuDao = edtXcsbZijinqudao.getText().toString();
        mMiaoShu = edtXcsbBeizhu.getText().toString();

        // The check order differs from the form layout: with both the model and the name empty,
        // only the model message appears.
        if (TextUtils.isEmpty(mGuiGeXingHao)) {

            Toast.makeText(this, "请填写规格型号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mZiChanFenLeiId)) {

            Toast.makeText(this, "请选择资产分类", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Checks the label rather than mXiaoChanZiChanLeiXingId; loadData and the dialog callback
        // set both together.
        if (TextUtils.isEmpty(tvXcsbZichanzhonglei.getText())) {

            Toast.makeText(this, "请选择资产种类", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mXiaoChanMingCheng)) {

            Toast.makeText(this, "请填写资产名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mGongSiZiChanBianHao)) {
            Toast.makeText(this, "请填写公司资产编号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mXueYuanZiChanBianHao)) {
            Toast.makeText(this, "请填写学院资产编号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mDanWei)) {
            Toast.makeText(this, "请填写单位", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mYuanZhi)) {
            Toast.makeText(this, "请填写原值", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mJingZhi)) {
            Toast.makeText(this, "请填写净值", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mShuLiang)) {
            Toast.makeText(this, "请填写数量", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mGouRuShiJian)) {
            Toast.makeText(this, "请选择购入时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mBaoGuanRen)) {

            Toast.makeText(this, "请填写保管人", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mShiYongBuMen)) {

            Toast.makeText(this, "请填写使用部门", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mZiChanShuXingId)) {

            Toast.makeText(this, "请选择资产属性", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mZiJingQuDao)) {

            Toast.makeText(this, "请填写资金渠道", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Runs after the emptiness check, so mShuLiang has at least one character. The limit
        // counts characters, not value: "99999" passes, while "100000" (six characters) is
        // rejected.
        if (mShuLiang.length() > 5) {

            Toast.makeText(this, "您填写的数量过大，请联系管理员", Toast.LENGTH_SHORT).show();
            return false;
        }
        // This check comes last, so a missing storage place is reported only after every earlier
        // field is valid.
        if (TextUtils.isEmpty(mCunFangDiDian)) {

            Toast.makeText(this, "请填写存放地点", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Called on each tap, so a fresh picker replaces the previous one.
     */
    private void initDatePicker() {
        // Current time in the same pattern as the picker's two bound strings, e.g. a tap at 9:05
        // on New Year's Day 2030 gives "2030-01-01 09:05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String time = format.format(new Date());
        // Only an empty label gets the current time, so a loaded or previously picked time is
        // kept.
        if (TextUtils.isEmpty(tvXcsbGourushijian.getText())) {
            tvXcsbGourushijian.setText(time);
        }
        // The handler writes the picked time into the label, which isTrue reads on submit; choices
        // are limited to the range between the two bound strings.
        customDatePicker = new CustomDatePicker(this, "购入时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tvXcsbGourushijian.setText(time);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }
}
