/*
 * Shows one message in detail, chosen by the launching intent's "id" and "type" extras; only the
 * "notice" type is handled. After Dagger injects the Retrofit client, a notice starts two
 * independent requests. One fills the title, time and HTML body shown in a WebView; the other
 * lists the attachments. Tapping an attachment stores it, asks for storage write permission
 * through EasyPermissions, and once it is granted passes a download address built from the
 * attachment id on to checkWritePermission. Both requests run on the io scheduler and deliver on
 * the main thread, so their view updates happen on the UI thread.
 */
package com.example.lingyun.tongmeijixiao.activity.message;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.NoticeApiService;
import com.example.lingyun.tongmeijixiao.beans.NoticeAttachmentBean;
import com.example.lingyun.tongmeijixiao.beans.structure.NoticeAttachmentStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.NoticeDetaStructure;
import com.example.lingyun.tongmeijixiao.common.view.ListViewNoScroll;
import com.example.lingyun.tongmeijixiao.component.DaggerMessageDetailActivityComponent;
import com.example.lingyun.tongmeijixiao.component.MessageDetailActivityComponent;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.web_message_detail)
    WebView webMessageDetail;
    @BindView(R.id.tv_message_detail_title)
    TextView tvMessageDetailTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lv_attachment)
    ListViewNoScroll lvAttachment;
    @BindView(R.id.rl_attachment)
    RelativeLayout rlAttachment;
    /**
     * Built only when the attachment request returns at least one row; the item click listener
     * reads from it.
     */
    private CommonAdapter<NoticeAttachmentBean> commonAdapter;
    @Inject
    Retrofit retrofitClient;
    @Inject
    Context appContext;
    /**
     * The attachment last tapped. It is kept in a field because the permission result arrives in a
     * separate callback that needs its id, name and description.
     */
    private NoticeAttachmentBean noticeAttachmentBean;

    MessageDetailActivityComponent detailComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);

        detailComponent = DaggerMessageDetailActivityComponent.builder()
                .appComponent(getAppComponent()).build();
        // Injection follows ButterKnife.bind and must come before initView, because loadNotice
        // uses retrofitClient.
        detailComponent.inject(this);

        initView();
        setListener();
    }

    private void initView() {
        Intent intent = getIntent();
        String intentID = intent.getStringExtra("id");
        String intentType = intent.getStringExtra("type");
        // Without a type there is nothing to load, and a switch on a null String would throw
        // NullPointerException. Any type other than "notice" falls through and leaves only the
        // bare layout.
        if (intentType == null) return;
        switch (intentType) {
            case "notice"://通知公告
                tvMessageDetailTitle.setText("通知公告");
                loadNotice(intentID);
                break;
        }
    }

    /**
     * The two requests are independent, so the body and the attachment list may arrive in either
     * order. Each callback touches only its own views.
     */
    private void loadNotice(String intentID) {
        //加载固定文章内容
        retrofitClient.create(NoticeApiService.class)
                .getTongZhiGongGaoDeta(intentID, Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NoticeDetaStructure>(this, true) {

                    @Override
                    public void onSuccess(NoticeDetaStructure noticeDetaStructure) {
                        // When success is false nothing changes, and the views keep what the
                        // layout defined.
                        if (noticeDetaStructure.getSuccess()) {
                            tvTitle.setText(noticeDetaStructure.getRows().getTitle());
                            tvTime.setText(DateFormatUtils.toStrTime(noticeDetaStructure.getRows().getCreated()));
                            // TextUtils.isEmpty covers both null and "", and either one hides the
                            // WebView instead of showing a blank page.
                            if (!TextUtils.isEmpty(noticeDetaStructure.getRows().getContent())) {
                                webMessageDetail.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
                                // The charset in the MIME type matches the default encoding set
                                // just above, so non-ASCII text in the notice is decoded as UTF-8.
                                webMessageDetail.loadData((getHtmlData(noticeDetaStructure.getRows().getContent())), "text/html; charset=UTF-8", null);
                                webMessageDetail.setVisibility(View.VISIBLE);
                            } else {
                                webMessageDetail.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        //加载通知公告列表附件
        retrofitClient.create(NoticeApiService.class)
                .getTongZhiGongGaoAttachment(intentID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NoticeAttachmentStructure>(this, true) {
                    @Override
                    public void onSuccess(NoticeAttachmentStructure noticeAttachmentStructure) {
                        if (noticeAttachmentStructure.getSuccess()) {
                            // An empty list hides the whole attachment block.
                            if (noticeAttachmentStructure.getRows().size() > 0) {
                                rlAttachment.setVisibility(View.VISIBLE);
                                //适配
                                commonAdapter = new CommonAdapter<NoticeAttachmentBean>(MessageDetailActivity.this
                                        , noticeAttachmentStructure.getRows(),
                                        R.layout.list_item_fujian) {
                                    @Override
                                    protected void convert(int position, BaseViewHolder baseViewHolder,
                                                           NoticeAttachmentBean item) {
                                        // Each row shows only the file name; id and description
                                        // stay on the bean for the download.
                                        baseViewHolder.setText(R.id.tv_fujian_name, item.getFileName());
                                    }
                                };
                                lvAttachment.setAdapter(commonAdapter);
                                lvAttachment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view,
                                                            int position, long id) {
                                        // Stored before asking for permission, because if the
                                        // dialog has to be shown, onPermissionsGranted reads this
                                        // field back later.
                                        noticeAttachmentBean = commonAdapter.getItem(position);
                                        //权限获取
                                        getWritePermission(noticeAttachmentBean.getId(),
                                                noticeAttachmentBean.getFileName(),
                                                noticeAttachmentBean.getFileDescription());
                                    }
                                });
                            } else {
                                rlAttachment.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
            setActivityOutAnim();
        }
    }

    private void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        LinearLayout.LayoutParams params = null;
        View listItem = listAdapter.getView(0, null, listView);
        listItem.measure(0, 0); // 计算子项View 的宽高
        totalHeight = listItem.getMeasuredHeight(); // 单个子项的高度
        int count = listAdapter.getCount();
        if (count <= 2) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight * count);
        } else if (count > 2) {
            totalHeight = totalHeight * 2;
            totalHeight += 50;
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight);
        }
        listView.setLayoutParams(params);
    }

    private void getWritePermission(String id, String fileName, String fileDescription) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If access is already granted, the download starts right away. Otherwise the system
        // dialog is shown with the rationale text and request code 1, and the answer comes back
        // through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadMessage(id, fileName, fileDescription);
        } else {
            EasyPermissions.requestPermissions(this,
                    "获取文件读取的权限（没有此权限将无法下载文件）",
                    1, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Uses the stored attachment rather than the callback's arguments and ignores requestCode;
        // 1 is the only code this screen requests.
        loadMessage(noticeAttachmentBean.getId(),
                noticeAttachmentBean.getFileName(),
                noticeAttachmentBean.getFileDescription());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A denial only shows a short toast; tapping the attachment again asks again.
        Toast.makeText(this, "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    /**
     * 把公告正文包成完整的网页：按屏幕宽度显示，图片不超出屏幕
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport tag also blocks user zoom. height:auto keeps each image's aspect ratio: for
        // example, a 1200×800 image on a 360-wide viewport is drawn 360×240.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style></head>";
        // The body text is inserted as is between the body tags, so markup in the notice content
        // is rendered as HTML.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 把系统的授权结果交给 EasyPermissions，才会回调 onPermissionsGranted/onPermissionsDenied
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void loadMessage(String id, String fileName, String fileDescription) {
        // The download address is the notice-attachment download endpoint with the attachment id
        // appended as the id query parameter.
        String url = "http://203.0.113.10:5002/tmjx-info-rest/api-notice-attachment/download?id=" + id;
        // The file name and description are passed on unchanged together with the address and the
        // false flag.
        checkWritePermission(fileName, fileDescription, url, false);
    }

}
