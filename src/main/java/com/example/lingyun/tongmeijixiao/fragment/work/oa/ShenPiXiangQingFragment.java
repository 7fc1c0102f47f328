/*
 * Shows the approval history of one task as a vertical timeline in a ListView. On view creation it
 * reads the task id from the arguments and asks the server for the task's current, still pending
 * steps. Only if that succeeds does it fetch the finished steps. It then merges both lists between
 * a start row and an end row. The two setters must be called before the view is created, because
 * the network calls use the injected Retrofit and the isZiChan flag picks which pair of endpoints
 * is called. Both subscriptions are cancelled in onDestroyView before the view bindings are
 * cleared.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.TaskApiService;
import com.example.lingyun.tongmeijixiao.beans.SignBean;
import com.example.lingyun.tongmeijixiao.beans.TaskBean;
import com.example.lingyun.tongmeijixiao.beans.structure.TaskListStructure;
import com.example.lingyun.tongmeijixiao.utils.Base64Utils;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShenPiXiangQingFragment extends Fragment {
  @BindView(R.id.lv_spxq_cgsp)
  ListView lvSpxqCgsp;
  @BindView(R.id.empty_content)
  TextView emptyContent;
  Unbinder unbinder;
  /**
   * Replaced with a fresh adapter every time loadData runs.
   */
  private CommonAdapter<TaskBean> commonAdapter;
  /**
   * Must be set through setRetrofit before the view is created; initView calls create on it right
   * away.
   */
  private Retrofit retrofit;
  /**
   * Holds the pending steps from the first request; it starts empty so loadData can call size()
   * even before any server data has arrived.
   */
  private List<TaskBean> currentList = new ArrayList<>();
  /**
   * When true, every request goes to the ZiChan variants of the task endpoints instead of the
   * plain ones.
   */
  private boolean isZiChan = false;
  private Subscription mCurrentSubscription;
  private Subscription mTaskSubscription;

  public void setRetrofit(Retrofit retrofit) {
    this.retrofit = retrofit;
  }

  public void setZiChan(boolean ziChan) {
    isZiChan = ziChan;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_cgglshen_pi_xiang_qing, container, false);
    unbinder = ButterKnife.bind(this, view);
    view.setClickable(true);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  private void initView() {
    // The fragment needs arguments carrying a "taskId" string; getArguments() is dereferenced
    // without a check.
    String taskId = getArguments().getString("taskId");
    if (!isZiChan) {
      mCurrentSubscription = retrofit.create(TaskApiService.class)
          .getTaskCurrentList(taskId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseSubscriber<TaskListStructure>(getActivity(), false) {
            @Override
            public void onSuccess(TaskListStructure taskListStructure) {
              if (taskListStructure.getSuccess()) {
                // The pending steps are stored before loadTask starts, so they are already in
                // place when loadData merges them with the finished steps.
                currentList = taskListStructure.getRows();
                // The second request is chained here, so a failed first response (getSuccess
                // false) means no list is built and the empty-content view is left as it was.
                loadTask(taskId);
              }
            }
          });
    } else {
      mCurrentSubscription = retrofit.create(TaskApiService.class)
          .getZiChanTaskCurrentList(taskId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseSubscriber<TaskListStructure>(getActivity(), false) {
            @Override
            public void onSuccess(TaskListStructure taskListStructure) {
              if (taskListStructure.getSuccess()) {
                currentList = taskListStructure.getRows();
                loadTask(taskId);
              }
            }
          });
    }
  }

  /**
   * Fetches the finished steps of the task, using the same isZiChan choice of endpoint as
   * initView. A successful response hides the empty-content view and hands the rows to loadData;
   * an unsuccessful one shows the empty-content view.
   */
  private void loadTask(String taskId) {
    if (isZiChan) {
      mTaskSubscription = retrofit.create(TaskApiService.class)
          .getZiChanTaskList(taskId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseSubscriber<TaskListStructure>(getActivity(), false) {
            @Override
            public void onSuccess(TaskListStructure taskListStructure) {
              if (taskListStructure.getSuccess()) {
                emptyContent.setVisibility(View.GONE);
                loadData(taskListStructure.getRows());
              } else {
                emptyContent.setVisibility(View.VISIBLE);
              }
            }
          });
    } else {
      mTaskSubscription = retrofit.create(TaskApiService.class)
          .getTaskList(taskId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseSubscriber<TaskListStructure>(getActivity(), false) {
            @Override
            public void onSuccess(TaskListStructure taskListStructure) {
              if (taskListStructure.getSuccess()) {
                emptyContent.setVisibility(View.GONE);
                loadData(taskListStructure.getRows());
              } else {
                emptyContent.setVisibility(View.VISIBLE);
              }
            }
          });
    }
  }

  /**
   * Builds the timeline rows. First comes a blank start bean, then each finished step marked
   * "false", then each pending step marked "true". A blank end bean is added only when at least
   * one real step exists. For example, 2 finished steps and 1 pending step give 5 items: position
   * 0 is the start row, positions 1 to 3 are steps and position 4 is the end row.
   */
  private void loadData(List<TaskBean> data) {
    final List<TaskBean> items = new ArrayList<>();
    TaskBean data1 = new TaskBean();
    TaskBean data2 = new TaskBean();
    items.add(data1);
    if (data != null && data.size() > 0) {
      for (TaskBean taskBean : data) {
        // The mark is written into the bean itself, and bindItemView reads it back to choose
        // between the finished layout and the pending layout.
        taskBean.setIsCurrentTask("false");
        items.add(taskBean);
      }
    }
    if (currentList.size() > 0) {
      for (TaskBean taskBean : currentList) {
        taskBean.setIsCurrentTask("true");
        items.add(taskBean);
      }
    }
    if ((data != null && data.size() > 0) || currentList.size() > 0) {
      items.add(data2);
    }
    commonAdapter = new CommonAdapter<TaskBean>(getActivity(), items,
        R.layout.shen_pi_xiang_qing_listitem) {
      @Override
      protected void bindItemView(int position, BaseViewHolder holder, TaskBean taskBean) {
        // The layout is chosen by position alone, and the checks run in this order. When there are
        // no steps, items holds only the start bean, so position 0 equals items.size() - 1 and
        // matches the end-row branch below instead of the start-row branch.
        if (position < items.size() - 1 && position > 0) {
          holder.setVisible(R.id.shenpi_line_top, View.VISIBLE);
          holder.setVisible(R.id.shenpi_line_bottom, View.VISIBLE);
          holder.setVisible(R.id.iv_shenpixiangqing_icon, View.VISIBLE);
          holder.setVisible(R.id.iv_shenpixiangqing_circle, View.GONE);
          holder.setVisible(R.id.rl_spxq_message, View.VISIBLE);
          holder.setText(R.id.tv_liucheng_name, taskBean.getTaskName());
          holder.setText(R.id.tv_spxq_name, taskBean.getUserName());
          // A finished step shows its approval time, its result, its advice and a signature image;
          // a pending step hides all of these and shows an in-progress label.
          if (taskBean.getIsCurrentTask().equals("false")) {
            holder.setVisible(R.id.tv_spxq_time, View.VISIBLE);
            holder.setText(R.id.tv_spxq_time, DateFormatUtils.toStrTime(taskBean.getApproveDate()));
            holder.setVisible(R.id.tv_spxq_yijian, View.VISIBLE);
            // Only YES, NO and EXCHANGE set a result text; any other status leaves tv_spxq_jieguo
            // unchanged.
            switch (taskBean.getApproveStatus()) {
              case "YES":
                holder.setText(R.id.tv_spxq_jieguo, "审批结果：通过");
                break;
              case "NO":
                holder.setText(R.id.tv_spxq_jieguo, "审批结果：未通过");
                break;
              case "EXCHANGE":
                holder.setText(R.id.tv_spxq_jieguo, "审批结果：修改审批人");
                break;
            }
            holder.setText(R.id.tv_spxq_yijian, "审批意见：" + taskBean.getAdvice());
            holder.setVisible(R.id.tv_spxq_qianming, View.VISIBLE);
            holder.setVisible(R.id.iv_spxq_qianming, View.VISIBLE);
            // A separate signature request is started every time this row is bound; it fills the
            // row's ImageView when the response arrives.
            sign(taskBean.getUserId(), (ImageView) holder.getView(R.id.iv_spxq_qianming));
          } else {
            holder.setVisible(R.id.tv_spxq_time, View.GONE);
            // Pending rows take their title from getName, not from getTaskName as set a few lines
            // above.
            holder.setText(R.id.tv_liucheng_name, taskBean.getName());
            holder.setVisible(R.id.tv_spxq_yijian, View.GONE);
            holder.setText(R.id.tv_spxq_jieguo, "审批中…");
            holder.setVisible(R.id.tv_spxq_qianming, View.GONE);
            holder.setVisible(R.id.iv_spxq_qianming, View.GONE);
          }
        } else if (position == items.size() - 1) {
          holder.setVisible(R.id.shenpi_line_bottom, View.GONE);
          holder.setVisible(R.id.shenpi_line_top, View.VISIBLE);
          holder.setVisible(R.id.rl_spxq_message, View.GONE);
          holder.setVisible(R.id.iv_shenpixiangqing_icon, View.INVISIBLE);
          holder.setVisible(R.id.iv_shenpixiangqing_circle, View.VISIBLE);
          holder.setText(R.id.tv_liucheng_name, "审批结束");
        } else if (position == 0) {
          holder.setVisible(R.id.shenpi_line_top, View.INVISIBLE);
          holder.setVisible(R.id.shenpi_line_bottom, View.VISIBLE);
          holder.setVisible(R.id.rl_spxq_message, View.GONE);
          holder.setVisible(R.id.iv_shenpixiangqing_icon, View.GONE);
          holder.setVisible(R.id.iv_shenpixiangqing_circle, View.VISIBLE);
          holder.setText(R.id.tv_liucheng_name, "发起申请");
        }
      }
    };
    lvSpxqCgsp.setAdapter(commonAdapter);
  }

  /**
   * Requests the signature of the given user and passes the returned image string to loadSign.
   * This subscription is not stored, so onDestroyView does not cancel it.
   */
  private void sign(String usercode, ImageView iv) {
    retrofit.create(TaskApiService.class).getSign(usercode).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<SignBean>(getActivity(), false) {
          @Override
          public void onSuccess(SignBean signBean) {
            // getSuccess is checked for null first, because unboxing a null Boolean in the
            // condition would throw.
            if (signBean.getSuccess() != null && signBean.getSuccess()) {
              loadSign(iv, signBean.getImg());
            }
          }
        });
  }

  private void loadSign(ImageView iv, String sign) {
    // The string is decoded from Base64 into a bitmap by Base64Utils.
    Bitmap bitmap = Base64Utils.stringToBitmap(sign);
    iv.setImageBitmap(bitmap);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Both subscriptions are cancelled before unbind, so their callbacks cannot touch emptyContent
    // or the ListView after the bindings are set to null.
    if (mCurrentSubscription != null) {
      mCurrentSubscription.unsubscribe();
    }
    if (mTaskSubscription != null) {
      mTaskSubscription.unsubscribe();
    }
    unbinder.unbind();
  }
}
