/*
 * Shows a list of choices for one selector and reports the tapped item to a listener. The host
 * calls setmListener and setmType before the view is created, since initView chooses the list
 * contents from mType. mType is also saved in the instance state, so a recreated fragment can
 * rebuild the same list. A tap passes the type, item text and id to the listener.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.signin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.beans.StatisticsSelectBean;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StatisticsSelectClassFragment extends Fragment implements AdapterView.OnItemClickListener {

    Unbinder binding;
    @BindView(R.id.lv_sign_in_statistics)
    ListView lvSignInStatistics;
    /**
     * Built only for the "shijian" type. For "banji" it stays null and no item listener is
     * attached.
     */
    private CommonAdapter<StatisticsSelectBean> mTimeAdapter;
    private String mType;

    public void setmType(String type) {
        this.mType = type;
    }


    /**
     * Not kept in the instance state, so after recreation it stays null until set again, and taps
     * then reach no one.
     */
    private onStatisticsClick mListener;

    public void setmListener(onStatisticsClick mListener) {
        this.mListener = mListener;
    }

    /**
     * The type argument echoes mType, so one host can serve several pickers and tell their replies
     * apart.
     */
    public interface onStatisticsClick {
        void onStatisticsClick(String type, String text, String id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_statistics_select_class, container, false);
        // A clickable root consumes touches, so they don't fall through to the fragment beneath it
        // in the shared container.
        mView.setClickable(true);
        binding = ButterKnife.bind(this, mView);
        return mView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A value from the setter wins. The saved copy is only a fallback when the fragment was
        // recreated without setmType being called.
        if (mType == null && savedInstanceState != null) {
            mType = savedInstanceState.getString("mType");
        }
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mType", mType);
    }

    private void initView() {
        List<StatisticsSelectBean> selectList = new ArrayList<>();
        StatisticsSelectBean beanBanji, beanTime;
        // mType must be non-null here, since a switch on a null String throws
        // NullPointerException. The "banji" case leaves the list empty and the ListView without an
        // adapter.
        switch (mType) {
            case "banji":
                break;
            case "shijian":
                beanBanji = new StatisticsSelectBean();
                beanTime = new StatisticsSelectBean();
                StatisticsSelectBean beanTime2 = new StatisticsSelectBean();
                beanBanji.setTime("本周");
                beanTime.setTime("本月");
                beanTime2.setTime("本年");
                selectList.add(beanBanji);
                selectList.add(beanTime);
                selectList.add(beanTime2);
                // Each row puts the bean's time text into R.id.tv_text of the item layout, so
                // position 2 shows the third label.
                mTimeAdapter = new CommonAdapter<StatisticsSelectBean>(getActivity(), selectList, R.layout.list_item_statistics_select) {
                    @Override
                    protected void convert(int position, BaseViewHolder viewHolder, StatisticsSelectBean item) {
                        viewHolder.setText(R.id.tv_text, item.getTime());
                    }
                };
                lvSignInStatistics.setAdapter(mTimeAdapter);
                lvSignInStatistics.setOnItemClickListener(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes selectList directly, so the three time rows map to positions 0, 1 and
        // 2.
        StatisticsSelectBean bean = mTimeAdapter.getItem(position);
        if (mListener != null) {
            mListener.onStatisticsClick(mType, bean.getTime(), bean.getId());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }
}
