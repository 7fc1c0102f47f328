/*
 * Shows a score report inside a WebView. initView reads the report kind and query values from the
 * fragment arguments and builds the report URL for that kind. It then sets the WebView up for
 * zoomable, width-fitted pages with JavaScript and loads the URL, and links followed in the page
 * open in the same WebView. ButterKnife binds the WebView in onCreateView, and the stored Unbinder
 * releases it in onDestroyView.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.jiaowu.cjcx;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;

public class ChengJiChaXunFragment extends Fragment{

    Unbinder unbinder;
    @BindView(R.id.web_chengjichaxun)
    WebView webChengjichaxun;

    /**
     * Stays empty when type is missing or matches none of the five cases, and the WebView then
     * loads that empty string.
     */
    private String url = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cheng_ji_cha_xun, container, false);
        // A clickable root consumes touches, so taps do not fall through to views behind this
        // fragment.
        view.setClickable(true);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {

        // 成绩类型
        String type;
        String semesterId;
        String courseId;
        String classId;
        String scoreType;

        // Arguments must be set before the fragment is shown, because a null bundle makes the next
        // line throw NullPointerException. A missing key yields null.
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        semesterId = bundle.getString("semesterId");
        courseId = bundle.getString("courseId");
        classId = bundle.getString("classId");
        scoreType = bundle.getString("scoreType");


        // 判断成绩的类型然后得到相应的url
        if (type != null){
            switch (type){
                // The two student reports take the id from Constant._USERNAME_ and ignore classId
                // and courseId.
                case "GRCJD":
                    // 个人成绩单
                    url = "http://203.0.113.10:5002/tmjx-jw-report/student-score/gen-personal-score-report"
                            + "?studentId=" + Constant._USERNAME_
                            + "&scoreType=" + scoreType
                            + "&semesterId=" + semesterId;
                    break;
                case "BJCJD":
                    // 班级成绩单
                    url = "http://203.0.113.10:5002/tmjx-jw-report/student-score/gen-class-score-report"
                            + "?studentId=" + Constant._USERNAME_
                            + "&scoreType=" + scoreType
                            + "&semesterId=" + semesterId;
                    break;
                // The three class and course reports send classId and courseId instead of a
                // student id. Values are joined without encoding, so a null turns into the text
                // null; for example, a null scoreType gives &scoreType=null.
                case "BJZCJ":
                    // 班级总成绩
                    url = "http://203.0.113.10:5002/tmjx-jw-report/teacher-score/gen-allcourse-score-report-withclass"
                            + "?classId=" + classId
                            + "&courseId=" + courseId
                            + "&scoreType=" + scoreType
                            + "&semesterId=" + semesterId;

                    break;
                case "BJDKCJ":
                    // 班级单课成绩
                    url = "http://203.0.113.10:5002/tmjx-jw-report/teacher-score/gen-singlecourse-score-report-withclass"
                            + "?classId=" + classId
                            + "&courseId=" + courseId
                            + "&scoreType=" + scoreType
                            + "&semesterId=" + semesterId;

                    break;
                case "DKZCJ":
                    url = "http://203.0.113.10:5002/tmjx-jw-report/teacher-score/gen-singlecourse-score-report-noclass"
                            + "?classId=" + classId
                            + "&courseId=" + courseId
                            + "&scoreType=" + scoreType
                            + "&semesterId=" + semesterId;

                    break;
                default:
                    break;
            }
        }

        // 获得其设置
        WebSettings webSettings = webChengjichaxun.getSettings();
        // The report pages need JavaScript, and the annotation above silences the lint warning
        // about enabling it.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom still works, but no on-screen zoom buttons are drawn.
        webSettings.setDisplayZoomControls(false);
        // A wide viewport combined with overview mode zooms the page out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        // 设置重定向
        webChengjichaxun.setWebViewClient(new WebViewClient(){
            // Loading the requested URL here and returning true keeps every navigation inside this
            // WebView. This overload takes a WebResourceRequest, which the platform passes from
            // API 24 on.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        // 设置url并且加载
        webChengjichaxun.loadUrl(url);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the WebView binding; the binding throws if this runs twice.
        unbinder.unbind();
    }


}
