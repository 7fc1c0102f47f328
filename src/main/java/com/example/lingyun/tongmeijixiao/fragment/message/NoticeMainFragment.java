/*
 * Lists the notice categories, each with a count badge, and opens the notices of a tapped
 * category. onCreateView binds the ListView and keeps the Unbinder. initView requests the
 * categories for the current user through the host MessageMainActivity's Retrofit, and on success
 * loadData builds a fresh adapter and click handler. initView runs on both onViewCreated and
 * onResume, so counts are fetched again whenever the screen returns. onDestroyView cancels the
 * request and then unbinds the views.
 */
package com.example.lingyun.tongmeijixiao.fragment.message;

import android.content.Intent;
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

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.message.MessageMainActivity;
import com.example.lingyun.tongmeijixiao.activity.message.NoticeDataActivity;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.NoticeApiService;
import com.example.lingyun.tongmeijixiao.beans.NoticeTypeBean;
import com.example.lingyun.tongmeijixiao.beans.structure.NoticeTypeStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通知公告主界面的”通知“
 */
public class NoticeMainFragment extends Fragment {


    @BindView(R.id.lv_notice_main)
    ListView lvNoticeMain;
    /**
     * Rebuilt on every successful reply, and read by the click handler to map a position to its
     * category.
     */
    private CommonAdapter<NoticeTypeBean> commonAdapter;
    /**
     * Latest category request; it is cancelled in onDestroyView.
     */
    private Subscription mTypeSubscription;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls lvNoticeMain.
     */
    Unbinder unbinder;


    public NoticeMainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_main, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display onViewCreated and onResume both call initView, so two requests are
        // made; later resumes refresh the counts after coming back from NoticeDataActivity.
        initView();
    }

    private void initView() {
        mTypeSubscription = ((MessageMainActivity) getActivity()).getAppComponent().getRetrofit()
                .create(NoticeApiService.class)
                .getTongZhiGongGaoType(Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NoticeTypeStructure>(this.getActivity(), false) {
                    @Override
                    public void onSuccess(NoticeTypeStructure structure) {
                        if (structure.getSuccess()) {
                            // Only a reply whose success flag is true replaces the list; otherwise
                            // the previous list stays.
                            loadData(structure.getRows());
                        }
                    }
                });


    }

    private void loadData(List<NoticeTypeBean> lists) {
        // Each call makes a new adapter over the returned list, so the whole list is redrawn
        // instead of merged.
        commonAdapter = new CommonAdapter<NoticeTypeBean>(getActivity(), lists, R.layout.list_item_noticemain) {
            @Override
            protected void convert(int position, BaseViewHolder holder, NoticeTypeBean noticeTypeBean) {
                // A non-zero rate shows the badge with its number, so a rate of 3 shows "3"; zero
                // hides it with GONE so it takes no space.
                if (noticeTypeBean.getRate() != 0) {
                    holder.setVisible(R.id.v_notice_state_num, View.VISIBLE);
                    holder.setText(R.id.v_notice_state_num, noticeTypeBean.getRate() + "");
                } else {
                    holder.setVisible(R.id.v_notice_state_num, View.GONE);
                }
                holder.setText(R.id.tv_notice_type, noticeTypeBean.getName());
            }
        };
        lvNoticeMain.setAdapter(commonAdapter);
        lvNoticeMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NoticeTypeBean noticeTypeBean = commonAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), NoticeDataActivity.class);
                // NoticeDataActivity receives the category name under "type" and its id under
                // "id".
                intent.putExtra("type", noticeTypeBean.getName());
                intent.putExtra("id", noticeTypeBean.getId());
                startActivity(intent);
                ((MessageMainActivity) getActivity()).setActivityInAnim();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind keeps a late reply from reaching loadData and calling
        // setAdapter on a nulled lvNoticeMain.
        if (mTypeSubscription != null) {
            mTypeSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
