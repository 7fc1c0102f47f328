/*
 * Shows a pick-one list in a dialog without a title bar and reports the chosen item to a
 * caller-supplied listener. The caller sets the title, the list and one or both listeners before
 * the view is created. onCreateView binds the views, then onViewCreated fills the list and wires
 * the buttons. Tapping a row only records the choice in the fields mSelectType, mSelectId, mNum
 * and Type. Pressing the confirm button passes that recorded choice to a listener and closes the
 * dialog.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.QJGLSelectTypeAdapter;
import com.example.lingyun.tongmeijixiao.beans.BooleanSelect;
import com.example.lingyun.tongmeijixiao.beans.ChengJiChaXunLeiXingBean;
import com.example.lingyun.tongmeijixiao.beans.ChengJiLeiXingBean;
import com.example.lingyun.tongmeijixiao.beans.NextTasksListBean;
import com.example.lingyun.tongmeijixiao.beans.QJGLQingjiaLeiXingBean;
import com.example.lingyun.tongmeijixiao.beans.TiaoKeDaiKeSelectBean;
import com.example.lingyun.tongmeijixiao.beans.TiaoKeLeiXing;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuChuLiResult;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuLeiXingListBean;
import com.example.lingyun.tongmeijixiao.beans.WuPinDanWei;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieCunFangDiDian;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieListBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieTwoListBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanZiChanJiDiJianSheXiangMu;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanZiChanLeiXing;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanZiChanShuXing;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanZiChanZhuanYeFenLei;

import java.util.List;

/**
 * T is the element type of the list. Rows are told apart at run time with instanceof, so T can be
 * any of the bean types handled in onItemClick.
 */
public class QJGLSelectTypeDialogFragment<T> extends DialogFragment implements View.OnClickListener {

    /**
     * These four fields are filled by ButterKnife.bind in onCreateView and are null before it
     * runs.
     */
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcy_select_common)
    RecyclerView rcySelectCommon;
    /**
     * Receives the three-value result, used when no count was recorded.
     */
    private selectCommonDialogListener listener;
    /**
     * Receives the four-value result, used only when mNum is non-empty.
     */
    private selectCommonDialogListenerTwo listenerTwo;

    /**
     * Shown as the dialog heading. It also picks which tag a BooleanSelect row gets, so it must be
     * set before any row is tapped.
     */
    private String mTitle;
    /**
     * Display name of the tapped row. An empty value means nothing has been picked yet, and
     * confirm refuses to close.
     */
    private String mSelectType = "";
    /**
     * Id sent with the name. For some bean types it holds the name or a number converted to a
     * string, as each branch shows.
     */
    private String mSelectId = "";
    /**
     * Stays empty unless the last recorded row was an XiaoChanLeiBieTwoListBean. While it is
     * empty, the three-value listener is used.
     */
    private String mNum = "";
    /**
     * Handed to the adapter when initView runs, so it must be set before the dialog's view is
     * created.
     */
    private List<T> mList;

    /**
     * Must be called before the dialog is shown. initView reads the title once, and onItemClick
     * compares it on every tap.
     */
    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmList(List<T> mList) {
        this.mList = mList;
    }

    public void setItemClickListener(selectCommonDialogListener listener) {
        this.listener = listener;
    }

    public void setItemClickListenerTwo(selectCommonDialogListenerTwo listenerTwo) {
        this.listenerTwo = listenerTwo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the window title bar and blocks dismissal by an outside touch, so the dialog
        // closes only through its two buttons. The transparent window background means only the
        // inflated layout is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.qjgl_select_type_df, container, false);
        // Fills the @BindView fields from the inflated view. initView and setListener depend on
        // this, so it has to run before onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so title, tvSure, tvCancel and rcySelectCommon are non-null here.
        initView();
        setListener();
    }

    /**
     * Short tag that tells the listener which kind of list the choice came from, for example
     * "qjgl" for a leave type or "wxcljg" for a repair result. It stays empty until a recognized
     * row is tapped.
     */
    private String Type = "";

    /**
     * Sets the fixed button texts, attaches a vertical list backed by mList, and registers the row
     * handler that records taps.
     */
    private void initView() {
        title.setText(mTitle);
        tvSure.setText("确定");
        tvCancel.setText("取消");

        // Uses the host activity's application context, so the fragment must be attached to an
        // activity at this point.
        final QJGLSelectTypeAdapter qjglSelectTypeAdapter = new QJGLSelectTypeAdapter(getActivity().getApplicationContext(), mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcySelectCommon.setLayoutManager(linearLayoutManager);
        rcySelectCommon.setAdapter(qjglSelectTypeAdapter);
        // Each tap overwrites the recorded choice, so only the last tapped row is reported on
        // confirm. Nothing is sent to a listener here.
        qjglSelectTypeAdapter.setItemClickListener(new QJGLSelectTypeAdapter.OnSelectCommonClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // The first matching instanceof branch sets the tag, the name and the id. For
                // example, tapping a QJGLQingjiaLeiXingBean gives Type "qjgl" along with its
                // getName() and getId() values.
                if (item instanceof QJGLQingjiaLeiXingBean) {
                    Type = "qjgl";
                    QJGLQingjiaLeiXingBean qjglQingjiaLeiXingBean = (QJGLQingjiaLeiXingBean) item;
                    mSelectType = qjglQingjiaLeiXingBean.getName();
                    mSelectId = qjglQingjiaLeiXingBean.getId();
                } else if (item instanceof NextTasksListBean) {
                    Type = "xyspbm";
                    NextTasksListBean xyspBean = (NextTasksListBean) item;
                    mSelectType = xyspBean.getTaskName();
                    mSelectId = xyspBean.getTaskId();
                } else if (item instanceof WeiXiuLeiXingListBean) {
                    Type = "wxsblx";
                    WeiXiuLeiXingListBean weiXiuLeiXingListBean = (WeiXiuLeiXingListBean) item;
                    mSelectType = weiXiuLeiXingListBean.getName();
                    mSelectId = weiXiuLeiXingListBean.getId();
                } else if (item instanceof WeiXiuChuLiResult) {
                    Type = "wxcljg";
                    WeiXiuChuLiResult weiXiuChuLiResult = (WeiXiuChuLiResult) item;
                    mSelectType = weiXiuChuLiResult.getName();
                    // The numeric state is turned into a string, so a state of 2 is sent as the id
                    // "2".
                    mSelectId = String.valueOf(weiXiuChuLiResult.getState());
                } else if (item instanceof XiaoChanZiChanLeiXing) {
                    Type = "xcsbzclx";
                    XiaoChanZiChanLeiXing xiaoChanZiChanLeiXing = (XiaoChanZiChanLeiXing) item;
                    mSelectType = xiaoChanZiChanLeiXing.getName();
                    mSelectId = String.valueOf(xiaoChanZiChanLeiXing.getId());
                } else if (item instanceof XiaoChanLeiBieListBean) {
                    Type = "xcsbxclb";
                    XiaoChanLeiBieListBean xiaoChanLeiBieListBean = (XiaoChanLeiBieListBean) item;
                    mSelectType = xiaoChanLeiBieListBean.getName();
                    mSelectId = xiaoChanLeiBieListBean.getId();
                } else if (item instanceof XiaoChanLeiBieTwoListBean) {
                    Type = "xcsbxclbtwo";
                    XiaoChanLeiBieTwoListBean xiaoChanLeiBieTwoListBean = (XiaoChanLeiBieTwoListBean) item;
                    mSelectType = xiaoChanLeiBieTwoListBean.getName();
                    mSelectId = xiaoChanLeiBieTwoListBean.getId();
                    // This is the only branch that sets mNum, and a non-empty value sends the
                    // result to listenerTwo. A null or empty getNum() leaves the three-value
                    // listener in use.
                    mNum = xiaoChanLeiBieTwoListBean.getNum();
                } else if (item instanceof XiaoChanLeiBieCunFangDiDian) {
                    Type = "xcsbcfdd";
                    XiaoChanLeiBieCunFangDiDian xiaoChanLeiBieCunFangDiDian = (XiaoChanLeiBieCunFangDiDian) item;
                    mSelectType = xiaoChanLeiBieCunFangDiDian.getName();
                    mSelectId = xiaoChanLeiBieCunFangDiDian.getId();
                } else if (item instanceof TiaoKeLeiXing) {
                    Type = "tklxsx";
                    TiaoKeLeiXing tiaoKeLeiXing = (TiaoKeLeiXing) item;
                    mSelectType = tiaoKeLeiXing.getName();
                    mSelectId = tiaoKeLeiXing.getId();
                } else if (item instanceof TiaoKeDaiKeSelectBean) {
                    Type = "tkdk";
                    TiaoKeDaiKeSelectBean tiaoKeDaiKeSelectBean = (TiaoKeDaiKeSelectBean) item;
                    mSelectType = tiaoKeDaiKeSelectBean.getName();
                    mSelectId = tiaoKeDaiKeSelectBean.getId();
                } else if(item instanceof ChengJiLeiXingBean){
                    Type="kslx";
                    ChengJiLeiXingBean chengJiLeiXingBean = (ChengJiLeiXingBean) item;
                    mSelectType=chengJiLeiXingBean.getName();
                    mSelectId = chengJiLeiXingBean.getId();
                }else if(item instanceof ChengJiChaXunLeiXingBean){
                    Type="cxlx";
                    ChengJiChaXunLeiXingBean chengJiChaXunLeiXingBean = (ChengJiChaXunLeiXingBean) item;
                    mSelectType=chengJiChaXunLeiXingBean.getName();
                    mSelectId = chengJiChaXunLeiXingBean.getId();
                } else if (item instanceof BooleanSelect) {
                    if (mTitle != null && mTitle.equals("是否是中层领导")) {
                        Type = "zcld";
                        BooleanSelect booleanSelect = (BooleanSelect) item;
                        mSelectType = booleanSelect.getName();
                        mSelectId = booleanSelect.getId();
                    } else if (mTitle != null && mTitle.equals("是否是正职")) {
                        Type = "zz";
                        BooleanSelect booleanSelect = (BooleanSelect) item;
                        mSelectType = booleanSelect.getName();
                        mSelectId = booleanSelect.getId();
                    } else if (mTitle != null && mTitle.equals("请假是否大于三天")) {
                        Type = "st";
                        BooleanSelect booleanSelect = (BooleanSelect) item;
                        mSelectType = booleanSelect.getName();
                        mSelectId = booleanSelect.getId();
                    } else if (mTitle != null && mTitle.equals("是否是教学科")) {
                        Type = "jxk";
                        BooleanSelect booleanSelect = (BooleanSelect) item;
                        mSelectType = booleanSelect.getName();
                        mSelectId = booleanSelect.getId();
                    }

                } else if (item instanceof XiaoChanZiChanShuXing) {
                    Type = "xcsbzcsx";
                    XiaoChanZiChanShuXing xiaoChanZiChanShuXing = (XiaoChanZiChanShuXing) item;
                    mSelectType = xiaoChanZiChanShuXing.getName();
                    // This type, and the three branches after it, send the name as both the
                    // display value and the id.
                    mSelectId = xiaoChanZiChanShuXing.getName();
                } else if (item instanceof XiaoChanZiChanJiDiJianSheXiangMu) {
                    Type = "xcsbjdjsxm";
                    XiaoChanZiChanJiDiJianSheXiangMu xiaoChanZiChanJiDiJianSheXiangMu = (XiaoChanZiChanJiDiJianSheXiangMu) item;
                    mSelectType = xiaoChanZiChanJiDiJianSheXiangMu.getName();
                    mSelectId = xiaoChanZiChanJiDiJianSheXiangMu.getName();
                } else if (item instanceof XiaoChanZiChanZhuanYeFenLei) {
                    Type = "xcsbzyfl";
                    XiaoChanZiChanZhuanYeFenLei xiaoChanZiChanZhuanYeFenLei = (XiaoChanZiChanZhuanYeFenLei) item;
                    mSelectType = xiaoChanZiChanZhuanYeFenLei.getName();
                    mSelectId = xiaoChanZiChanZhuanYeFenLei.getName();
                }  else if (item instanceof WuPinDanWei) {
                    Type = "cgglpg";
                    WuPinDanWei wuPinDanWei = (WuPinDanWei) item;
                    mSelectType = wuPinDanWei.getName();
                    mSelectId = wuPinDanWei.getName();
                }
            }
        });
    }

    private void setListener() {
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Cancel closes without notifying anyone. Confirm requires a recorded name, shows a short
     * toast and stays open if there is none, and otherwise reports the choice and closes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure:
                if (TextUtils.isEmpty(mSelectType)) {
                    Toast.makeText(getActivity(), "请选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                // mNum picks the listener. For example, after an XiaoChanLeiBieTwoListBean row
                // with num "5", listenerTwo gets the tag, name, id and "5". After any other row,
                // listener gets just the tag, name and id.
                if (TextUtils.isEmpty(mNum)) {
                    // If the chosen listener was never set, the choice is dropped but the dialog
                    // still closes below.
                    if (listener != null) {
                        listener.selectCommonDialogComplete(Type, mSelectType, mSelectId);
                    }
                } else {
                    if (listenerTwo != null) {
                        listenerTwo.selectCommonDialogComplete(Type, mSelectType, mSelectId, mNum);
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * Callback for results without a count. The parameters are the tag from Type, the display name
     * and the id, in that order.
     */
    public interface selectCommonDialogListener {
        void selectCommonDialogComplete(String type, String mSelectType, String mSelectId);
    }

    /**
     * Same as the three-value callback, with the recorded count added as the last argument.
     */
    public interface selectCommonDialogListenerTwo {
        void selectCommonDialogComplete(String type, String mSelectType, String mSelectId, String mNum);
    }
}
