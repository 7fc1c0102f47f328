/*
 * Shows a read-only detail screen for one item and picks its data source from the Intent's "type"
 * extra. A "code" value requests the item by its "id" extra over the network and fills the views
 * from the response. A "wupin" value reads a serialized XiaoChanSheBeiBean from the "bean" extra
 * and fills the same views from it at once. onCreate binds the views with ButterKnife before
 * initView and setListener use them, and the back arrow closes the screen.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.apis.XiaoChanSheBeiApiService;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanSheBeiBaoSunBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanSheBeiBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WuPinDetaStructure;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XiaoChanSheBeiXiangQingActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.back)
	ImageView                  back;
	@BindView(R.id.tv_xcsb_shebeimingcheng)
	TextView                   tvXcsbShebeimingcheng;
	@BindView(R.id.tv_xcsb_guigexinghao)
	TextView                   tvXcsbGuigexinghao;
	@BindView(R.id.tv_xcsb_xiaochanleixing)
	TextView                   tvXcsbXiaochanleixing;
	@BindView(R.id.tv_xcsb_gongsibianhao)
	TextView                   tvXcsbGongsibianhao;
	@BindView(R.id.tv_xcsb_xueyuanbianhao)
	TextView                   tvXcsbXueyuanbianhao;
	@BindView(R.id.tv_xcsb_shuliang)
	TextView                   tvXcsbShuliang;
	@BindView(R.id.tv_xcsb_danwei)
	TextView                   tvXcsbDanwei;
	@BindView(R.id.tv_xcsb_yuanzhi)
	TextView                   tvXcsbYuanzhi;
	@BindView(R.id.tv_xcsb_jingzhi)
	TextView                   tvXcsbJingzhi;
	@BindView(R.id.tv_xcsb_riqi)
	TextView                   tvXcsbRiqi;
	@BindView(R.id.tv_xcsb_baoguanren)
	TextView                   tvXcsbBaoguanren;
	@BindView(R.id.tv_xcsb_cunfangdidian)
	TextView                   tvXcsbCunfangdidian;
	@BindView(R.id.tv_xcsb_jinshouren)
	TextView                   tvXcsbJinshouren;
	@BindView(R.id.tv_xcsb_nianxian)
	TextView                   tvXcsbNianxian;
	@BindView(R.id.tv_xcsb_shiyongbumen)
	TextView                   tvXcsbShiyongbumen;
	@BindView(R.id.tv_xcsb_zichanshuxing)
	TextView                   tvXcsbZichanshuxing;
	@BindView(R.id.tv_xcsb_zichanzhonglei)
	TextView                   tvXcsbZichanzhonglei;
	@BindView(R.id.tv_xcsb_jidijianshexiangmu)
	TextView                   tvXcsbJidijianshexiangmu;
	@BindView(R.id.tv_xcsb_zijinqudao)
	TextView                   tvXcsbZijinqudao;
	@BindView(R.id.tv_xcsb_zhuanyefenlei)
	TextView                   tvXcsbZhuanyefenlei;
	@BindView(R.id.tv_xcsb_beizhu)
	TextView                   tvXcsbBeizhu;
	/**
	 * Holds the bean received on the "yisun" path.
	 */
	private XiaoChanSheBeiBaoSunBean xiaoChanSheBeiBaoSunBean;
	/**
	 * Holds the bean received on the "wupin" path; loadData("1") reads it, so it has to be
	 * assigned before that call.
	 */
	private XiaoChanSheBeiBean       xiaoChanSheBeiBean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated first, because bind looks the annotated ids up in it.
		setContentView(R.layout.activity_xiao_chan_she_bei_xiang_qing);
		ButterKnife.bind(this);
		// initView and setListener run after bind because both use bound fields, which would still
		// be null before it.
		initView();
		setListener();
	}

	/**
	 * Dispatches on the "type" extra. A missing extra or a value other than the three cases leaves
	 * every view as the layout defines it.
	 */
	private void initView() {
		Intent intent = getIntent();
		String type = intent.getStringExtra("type");
		if (type != null) {
			switch (type) {
				case "code":
					// Network path: the "id" extra is passed to getData, and the views are filled
					// later, when the response arrives.
					String id = intent.getStringExtra("id");
					getData(id);
					break;
				case "wupin":
					// The cast expects the "bean" extra to hold a XiaoChanSheBeiBean and throws
					// ClassCastException for another class. If the extra is absent,
					// getSerializableExtra returns null and loadData fails on its first getter.
					xiaoChanSheBeiBean = (XiaoChanSheBeiBean) intent.getSerializableExtra("bean");
					loadData("1");
					break;
				case "yisun":
					xiaoChanSheBeiBaoSunBean = (XiaoChanSheBeiBaoSunBean) intent.getSerializableExtra("bean");
					loadData("2");
					break;
			}
		}
	}

	/**
	 * Fills the views from xiaoChanSheBeiBean only when type is "1". Any other value, including
	 * the "2" passed on the "yisun" path, writes nothing.
	 */
	private void loadData(String type) {
		if (type.equals("1")) {
			tvXcsbShebeimingcheng.setText(xiaoChanSheBeiBean.getName());
			tvXcsbGuigexinghao.setText(xiaoChanSheBeiBean.getModel());
			tvXcsbXiaochanleixing.setText(xiaoChanSheBeiBean.getTypeId());
			tvXcsbGongsibianhao.setText(xiaoChanSheBeiBean.getComCode());
			tvXcsbXueyuanbianhao.setText(xiaoChanSheBeiBean.getColCode());
			// Appending "" yields a String, so setText shows the value itself rather than treating
			// a number as a resource id; a count of 5 appears as "5".
			tvXcsbShuliang.setText(xiaoChanSheBeiBean.getNumber() + "");
			tvXcsbDanwei.setText(xiaoChanSheBeiBean.getUnit());
			tvXcsbYuanzhi.setText(String.valueOf(xiaoChanSheBeiBean.getYuanzhi()));
			tvXcsbJingzhi.setText(String.valueOf(xiaoChanSheBeiBean.getJingzhi()));
			// The stored in-time value is converted to display text by DateFormatUtils.toStrTime
			// before it reaches the view.
			tvXcsbRiqi.setText(DateFormatUtils.toStrTime(xiaoChanSheBeiBean.getInTime()));
			tvXcsbBaoguanren.setText(xiaoChanSheBeiBean.getKeeper());
			tvXcsbCunfangdidian.setText(xiaoChanSheBeiBean.getArea());
			tvXcsbNianxian.setText(xiaoChanSheBeiBean.getLife());
			tvXcsbShiyongbumen.setText(xiaoChanSheBeiBean.getOrg());
			tvXcsbZichanshuxing.setText(xiaoChanSheBeiBean.getAttribute());
			tvXcsbZichanzhonglei.setText(xiaoChanSheBeiBean.getKind());
			tvXcsbJidijianshexiangmu.setText(xiaoChanSheBeiBean.getProject());
			tvXcsbZijinqudao.setText(xiaoChanSheBeiBean.getChannel());
			tvXcsbZhuanyefenlei.setText(xiaoChanSheBeiBean.getClassify());
			tvXcsbBeizhu.setText(xiaoChanSheBeiBean.getDescription());
		}

	}

	/**
	 * Builds the API client from the retrofit instance inherited from BaseActivity and requests
	 * the item with this id. The request runs on the io scheduler and its result is delivered on
	 * the Android main thread, which onSuccess needs because it writes to views.
	 */
	private void getData(String id) {
		XiaoChanSheBeiApiService apiService = retrofit.create(XiaoChanSheBeiApiService.class);
		apiService.getWuPinDeta(id).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber<WuPinDetaStructure>(this, false) {
					@Override
					public void onSuccess(WuPinDetaStructure wuPinDetaStructure) {
						// Only a response flagged as successful is shown; otherwise the views keep
						// their layout values and this method reports nothing.
						if (wuPinDetaStructure.getSuccess()) {
							loadXiangQing(wuPinDetaStructure.getRows());
						}
					}
				});
	}

	/**
	 * Uses the same view-to-getter mapping as the "1" branch of loadData, but reads from the bean
	 * returned by the server. A field added to one mapping should be added to the other so both
	 * paths show the same screen.
	 */
	private void loadXiangQing(XiaoChanSheBeiBean bean) {
		tvXcsbShebeimingcheng.setText(bean.getName());
		tvXcsbGuigexinghao.setText(bean.getModel());
		tvXcsbXiaochanleixing.setText(bean.getTypeId());
		tvXcsbGongsibianhao.setText(bean.getComCode());
		tvXcsbXueyuanbianhao.setText(bean.getColCode());
		tvXcsbShuliang.setText(bean.getNumber() + "");
		tvXcsbDanwei.setText(bean.getUnit());
		tvXcsbYuanzhi.setText(String.valueOf(bean.getYuanzhi()));
		tvXcsbJingzhi.setText(String.valueOf(bean.getJingzhi()));
		tvXcsbRiqi.setText(DateFormatUtils.toStrTime(bean.getInTime()));
		tvXcsbBaoguanren.setText(bean.getKeeper());
		tvXcsbCunfangdidian.setText(bean.getArea());
		tvXcsbNianxian.setText(bean.getLife());
		tvXcsbShiyongbumen.setText(bean.getOrg());
		tvXcsbZichanshuxing.setText(bean.getAttribute());
		tvXcsbZichanzhonglei.setText(bean.getKind());
		tvXcsbJidijianshexiangmu.setText(bean.getProject());
		tvXcsbZijinqudao.setText(bean.getChannel());
		tvXcsbZhuanyefenlei.setText(bean.getClassify());
		tvXcsbBeizhu.setText(bean.getDescription());
	}

	/**
	 * Only the back arrow gets a click listener, and onClick handles that id.
	 */
	private void setListener() {
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				// Closes the activity, then calls the exit-animation helper from BaseActivity.
				finish();
				setActivityOutAnim();
				break;
		}

	}

}
