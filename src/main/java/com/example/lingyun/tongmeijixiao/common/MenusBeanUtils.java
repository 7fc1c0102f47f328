/*
 * Builds one fixed set of menu entries per instance: parent categories that carry only a display
 * name, and child features that carry a name and an icon. The constructor can overwrite child
 * types with values saved in SharedPreferences. getLeftData, getRightData and getAllChildList then
 * filter those same instances against server-supplied lists held in static fields of Constant, so
 * their results depend on those lists being filled before the call. Display names are the shared
 * key throughout: getRightData takes a parent name, saved JSON is matched by child name, and
 * jumpChildMenu turns a child name into an Activity to open. Every list returns the same bean
 * objects, so changing a type on one entry shows up in all lists built from this instance.
 */
package com.example.lingyun.tongmeijixiao.common;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.message.MessageMainActivity;
import com.example.lingyun.tongmeijixiao.activity.work.dmtzb.DuoMeiTiListActivity;
import com.example.lingyun.tongmeijixiao.activity.work.gryp.PersonalCloudDiskActivity;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.ChengJiChaXunActivity;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.KeBiaoChaXunActivity;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.TiaoKeShenQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.signin.SignInActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuChuLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongActivity;
import com.example.lingyun.tongmeijixiao.beans.MenusBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ChildMenuListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ParentMenuListStructure;
import com.example.lingyun.tongmeijixiao.utils.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved types are restored only in the constructor, so a new instance is needed to pick up
 * preferences written after this one was created.
 */
public class MenusBeanUtils {

    /**
     * Parent entries are built from a name only and serve as the categories in the left-hand list.
     */
    private MenusBean parentOASP,parentDMQD,parentZCGL,parentJWXT,parentTZGG,parentDMTZB,parentGRYKJ,parentWK;
    /**
     * Child entries carry a name and a mipmap icon. A name must equal the case labels in the
     * constructor's restore switch and in jumpChildMenu. Otherwise its saved type is not restored,
     * and selecting it opens nothing.
     */
    private MenusBean childCaiGou,childYongChe,childQingJia,childDianMing,childWeiXiuShenBao,childWeiXiuChuLi;
    private MenusBean chilXiaoChanSheBei,childZiChanBaoSun,childZiChanLingYong,childZiChanHuiShou,childZiChanDiaoBo;
    private MenusBean childTiaoKe,childKeBiaoChaXun,childChengJiChaXun;
    private MenusBean childTongZhiGongGao,childDuoMeiTi,childGeRenYunKongJian,childWeiKe;

    /**
     * A null preferences skips the restore step, so every child keeps the values given in its
     * constructor call below.
     */
    public MenusBeanUtils(SharedPreferences preferences) {
        //初始化父菜单
        parentOASP = new MenusBean("OA审批");                                      //审批
        parentDMQD = new MenusBean("点名签到");                                    //签到
        parentZCGL = new MenusBean("资产管理");                                    //资产
        parentJWXT = new MenusBean("教务系统");                                    //教务
        parentTZGG = new MenusBean("通知公告");                                    //通知
        parentDMTZB = new MenusBean("多媒体直播");                                  //多媒体直播
        parentGRYKJ = new MenusBean("教学云盘");                                    //个人云空间
        parentWK = new MenusBean("微课");                                          //微课
        //初始化子菜单
        childCaiGou = new MenusBean("采购管理",R.mipmap.tab_caigouguanli);                                 //采购管理
        // Some children pass an extra argument 2. Any child may later have setType applied by the
        // restore step below, whatever it was built with.
        childYongChe = new MenusBean("用车管理",R.mipmap.tab_yongcheguanli,2);                               //用车管理
        childQingJia = new MenusBean("请假管理",R.mipmap.tab_qingjiaguanli,2);                              //请假管理
        childDianMing = new MenusBean("点名签到",R.mipmap.tab_dianmingqiandao,2);                            //点名签到
        childWeiXiuShenBao = new MenusBean("维修申报",R.mipmap.tab_weixiushenbao,2);                          //维修申报
        childWeiXiuChuLi = new MenusBean("维修处理",R.mipmap.tab_weixiuchuli);                                //维修处理
        chilXiaoChanSheBei = new MenusBean("校产设备",R.mipmap.tab_xiaochanshebei);                            //校产设备
        childZiChanBaoSun = new MenusBean("资产报损",R.mipmap.tab_zichanbaosun,2);                             //资产报损
        childZiChanLingYong = new MenusBean("资产领用",R.mipmap.tab_zichanlingyong,2);                         //资产领用
        childZiChanHuiShou = new MenusBean("资产回收",R.mipmap.tab_zichanhuishou,2);                           //资产回收
        childZiChanDiaoBo = new MenusBean("资产调拨",R.mipmap.tab_zichandiaobo);                              //资产调拨
        childTiaoKe = new MenusBean("调课申请",R.mipmap.tab_tiaokeshenqing);                                  //调课申请
        childKeBiaoChaXun = new MenusBean("课表查询",R.mipmap.tab_kebiaochaxun,2);                            //课表查询
        childChengJiChaXun = new MenusBean("成绩查询",R.mipmap.tab_chengjichaxun);                            //成绩查询
        childTongZhiGongGao = new MenusBean("通知公告",R.mipmap.tab_tongzhigonggao,2);                        //通知公告
        childDuoMeiTi = new MenusBean("多媒体直播",R.mipmap.tab_duomeitizhibo);                                //多媒体直播
        childGeRenYunKongJian = new MenusBean("教学云盘",R.mipmap.tab_gerenyunkongjian);                            //个人云空间
        childWeiKe = new MenusBean("微课",R.mipmap.tab_weike);                                                //微课板块

        //如果是同一个人编辑的，将保存的菜单type赋值给对应的子菜单
        if (preferences != null) {
            // jsonStr is null when nothing was ever saved, but it is parsed only after the user
            // check below passes.
            String jsonStr = preferences.getString("parentMenu", null);
            String lastUser = preferences.getString("lastUserEdit", null);
            // Saved types belong to whoever last edited the menu. If another user, per
            // Constant._USERNAME_, is now logged in, or no editor was recorded, the defaults stay.
            if (lastUser != null && lastUser.equals(Constant._USERNAME_)) {
                // The JSON is parsed into MenusBean objects, and only the name and type of each
                // are used.
                List<MenusBean> list = FastJsonUtils.toList(jsonStr, MenusBean.class);
                // A null or empty parsed list leaves every default untouched.
                if (list != null && list.size() > 0) {
                    for (MenusBean bean : list) {
                        // Entries are matched by exact name. A name with no case is skipped, and
                        // if a name appears twice, the later entry's type wins. Names shared by a
                        // parent and a child, such as 点名签到 or 通知公告, update only the child bean.
                        switch (bean.getName()) {
                            case "采购管理":
                                childCaiGou.setType(bean.getType());
                                break;
                            case "用车管理":
                                childYongChe.setType(bean.getType());
                                break;
                            case "请假管理":
                                childQingJia.setType(bean.getType());
                                break;
                            case "点名签到":
                                childDianMing.setType(bean.getType());
                                break;
                            case "维修申报":
                                childWeiXiuShenBao.setType(bean.getType());
                                break;
                            case "维修处理":
                                childWeiXiuChuLi.setType(bean.getType());
                                break;
                            case "校产设备":
                                chilXiaoChanSheBei.setType(bean.getType());
                                break;
                            case "资产报损":
                                childZiChanBaoSun.setType(bean.getType());
                                break;
                            case "资产领用":
                                childZiChanLingYong.setType(bean.getType());
                                break;
                            case "资产回收":
                                childZiChanHuiShou.setType(bean.getType());
                                break;
                            case "资产调拨":
                                childZiChanDiaoBo.setType(bean.getType());
                                break;
                            case "调课申请":
                                childTiaoKe.setType(bean.getType());
                                break;
                            case "课表查询":
                                childKeBiaoChaXun.setType(bean.getType());
                                break;
                            case "成绩查询":
                                childChengJiChaXun.setType(bean.getType());
                                break;
                            case "通知公告":
                                childTongZhiGongGao.setType(bean.getType());
                                break;
                            case "多媒体直播":
                                childDuoMeiTi.setType(bean.getType());
                                break;
                            case "教学云盘":
                                childGeRenYunKongJian.setType(bean.getType());
                                break;
                            case "微课":
                                childWeiKe.setType(bean.getType());
                                break;
                        }
                    }
                }
            }
        }
    }

        /**
         * 获取左边显示的列表
         * @return 显示的列表
         */
    public List<MenusBean> getLeftData(){
        // Builds the left-hand category list in the order of Constant.parentMenuList. Each known
        // server id adds its parent bean, unknown ids are skipped, and a repeated id adds the same
        // bean twice. Example: a server list holding the 资产管理 id and then the OA审批 id yields
        // [资产管理, OA审批, 点名签到].
        List<MenusBean> list = new ArrayList<>();
        //根据服务器的数据显示菜单
        if (Constant.parentMenuList.size() > 0) {
            for (ParentMenuListStructure bean : Constant.parentMenuList) {
                switch (bean.getOsId()) {
                    // The numeric strings are server-side ids compared exactly as text; the
                    // trailing comments name the module each one selects.
                    case "1231986022108262400":     //教务系统
                        list.add(parentJWXT);
                        break;
                    case "1231987262473007104":     //资产管理
                        list.add(parentZCGL);
                        break;
                    case "1231987305582063620":     //OA审批
                        list.add(parentOASP);
                        break;
                    case "1281195618802569216":     //多媒体直播
                        list.add(parentDMTZB);
                        break;
                    case "1281918543675494400":     //通知公告
                        list.add(parentTZGG);
                        break;
                    // Constant.YIDONGYUNPAN_ID can stand as a case label because it is a
                    // compile-time constant.
                    case Constant.YIDONGYUNPAN_ID:  //教学云盘
                        list.add(parentGRYKJ);
                        break;
                }
            }
        }
        // Sign-in is appended last unconditionally, so an empty server list still yields a
        // one-item list.
        list.add(parentDMQD);       //签到为默认
        return list;
    }

    /**
     * 通过父菜单名称显示相应子菜单
     * @param AndroidId 父菜单标识
     * @return 显示的子菜单
     */
    public List<MenusBean> getRightData(String AndroidId){
        // Returns the children of the parent whose display name is passed, and an unrecognised
        // name yields an empty list. For OA审批, 资产管理 and 教务系统, the children and their order follow
        // the matching Constant sublist. Every other known parent maps to one fixed child.
        List<MenusBean> list = new ArrayList<>();
        list.clear();
        switch (AndroidId) {
            case "OA审批":
                // Child order follows Constant.childMenuListOA, not the order of the cases here.
                for (ChildMenuListStructure bean : Constant.childMenuListOA) {
                    // Ids are compared as exact strings, and an id with no case adds nothing.
                    switch (bean.getId()) {
                        case "CAR":
                            list.add(childYongChe);
                            break;
                        case "LEAVE":
                            list.add(childQingJia);
                            break;
                        case "PURCHASE":
                            list.add(childCaiGou);
                            break;
                    }
                }
                break;
            // Sign-in has no server sublist and always shows its single child.
            case "点名签到":
                list.add(childDianMing);
                break;
            case "资产管理":
                for (ChildMenuListStructure bean : Constant.childMenuListZC) {
                    switch (bean.getId()) {
                        case "ASSET":
                            list.add(chilXiaoChanSheBei);
                            break;
                        case "SCRAP":
                            list.add(childZiChanBaoSun);
                            break;
                        case "OUTPUT_APPLY":
                            list.add(childZiChanLingYong);
                            break;
                        case "ASSETS_EXCHANGE":
                            list.add(childZiChanDiaoBo);
                            break;
                        case "ASSETS_HUI_SHOU":
                            list.add(childZiChanHuiShou);
                            break;
                        // One REPAIR entry from the server expands into two children, 维修申报
                        // followed by 维修处理.
                        case "REPAIR":
                            list.add(childWeiXiuShenBao);
                            list.add(childWeiXiuChuLi);
                            break;
                    }
                }
                break;
            case "教务系统":
                // Only ids present in Constant.childMenuListJW appear, in that list's order.
                for (ChildMenuListStructure bean : Constant.childMenuListJW) {
                    switch (bean.getId()) {
                        case "JW_SCHEDULE_CHANGE":
                            list.add(childTiaoKe);
                            break;
                        case "JW_TIMETABLES":
                            list.add(childKeBiaoChaXun);
                            break;
                        case "SCORE_MANAGE":
                            list.add(childChengJiChaXun);
                            break;
                    }
                }
                break;
            case "通知公告":
                list.add(childTongZhiGongGao);
                break;
            case "多媒体直播":
                list.add(childDuoMeiTi);
                break;
            case "教学云盘":
                list.add(childGeRenYunKongJian);
                break;
            case "微课":
                    list.add(childWeiKe);
                break;
        }
        return list;
    }

    /**
     * 获取所有子菜单
     * @return 所有子菜单
     */
    public List<MenusBean> getAllChildList() {
        // Flattens every visible child into one list. Parents are walked in server order, and
        // OA审批, 资产管理 and 教务系统 are expanded with the same id-to-child mapping getRightData uses, so
        // the two methods must be edited together. Example: parents [OA审批, 通知公告] with the OA
        // sublist [LEAVE, CAR] give [请假管理, 用车管理, 通知公告, 点名签到].
        List<MenusBean> list = new ArrayList<>();
        if (Constant.parentMenuList.size() > 0) {
            for (ParentMenuListStructure bean : Constant.parentMenuList) {
                switch (bean.getOsId()) {
                    case "1231986022108262400":     //教务系统
                        // An empty sublist adds nothing for this parent, even though the parent
                        // itself still appears in getLeftData.
                        if (Constant.childMenuListJW.size() > 0) {
                            for (ChildMenuListStructure bean2 : Constant.childMenuListJW) {
                                switch (bean2.getId()) {
                                    case "JW_SCHEDULE_CHANGE":
                                        list.add(childTiaoKe);
                                        break;
                                    case "JW_TIMETABLES":
                                        list.add(childKeBiaoChaXun);
                                        break;
                                    case "SCORE_MANAGE":
                                        list.add(childChengJiChaXun);
                                        break;
                                }
                            }
                        }
                        break;
                    case "1231987262473007104":     //资产管理
                        if (Constant.childMenuListZC.size() > 0) {
                            for (ChildMenuListStructure bean2 : Constant.childMenuListZC) {
                                switch (bean2.getId()) {
                                    case "ASSET":
                                        list.add(chilXiaoChanSheBei);
                                        break;
                                    case "SCRAP":
                                        list.add(childZiChanBaoSun);
                                        break;
                                    case "OUTPUT_APPLY":
                                        list.add(childZiChanLingYong);
                                        break;
                                    case "ASSETS_EXCHANGE":
                                        list.add(childZiChanDiaoBo);
                                        break;
                                    case "ASSETS_HUI_SHOU":
                                        list.add(childZiChanHuiShou);
                                        break;
                                    // As in getRightData, REPAIR adds both repair children, in the
                                    // same order.
                                    case "REPAIR":
                                        list.add(childWeiXiuShenBao);
                                        list.add(childWeiXiuChuLi);
                                        break;
                                }
                            }
                        }
                        break;
                    case "1231987305582063620":     //OA审批
                        if (Constant.childMenuListOA.size() > 0) {
                            for (ChildMenuListStructure bean2 : Constant.childMenuListOA) {
                                switch (bean2.getId()) {
                                    case "CAR":
                                        list.add(childYongChe);
                                        break;
                                    case "LEAVE":
                                        list.add(childQingJia);
                                        break;
                                    case "PURCHASE":
                                        list.add(childCaiGou);
                                        break;
                                }
                            }
                        }
                        break;
                    // These parents have no sublist, so each adds its one child directly.
                    case "1281195618802569216":     //多媒体直播
                        list.add(childDuoMeiTi);
                        break;
                    case "1281918543675494400":     //通知公告
                        list.add(childTongZhiGongGao);
                        break;
                    case Constant.YIDONGYUNPAN_ID:  //教学云盘
                        list.add(childGeRenYunKongJian);
                        break;
                }
            }
        }
        // The sign-in child is always last, whatever the server lists contain.
        list.add(childDianMing);
        return list;
    }

    /**
     * 根据传入进来的字符串解析出相应的菜单，然后跳转到那个界面去
     * @param activity 发起跳转的界面
     * @param menuName 菜单名称
     */
    public void jumpChildMenu(AppCompatActivity activity, String menuName) {
        // Stays null unless menuName matches a case below, and a null class means no navigation
        // happens.
        Class clazz = null;
        //调转到相应界面去
        switch (menuName) {
            case "采购管理":
                clazz = CaiGouGuanLiActivity.class;
                break;
            case "用车管理":
                clazz = YongCheGuanLiActivity.class;
                break;
            case "请假管理":
                clazz = QingJiaGuanLiActivity.class;
                break;
            case "点名签到":
                clazz = SignInActivity.class;
                break;
            case "维修申报":
                clazz = WeiXiuGuanLiActivity.class;
                break;
            case "维修处理":
                clazz = WeiXiuChuLiActivity.class;
                break;
            case "校产设备":
                clazz = XiaoChanSheBeiActivity.class;
                break;
            case "资产报损":
                clazz = ZiChanBaoSunActivity.class;
                break;
            case "资产领用":
                clazz = ZiChanLingYongActivity.class;
                break;
            case "资产回收":
                clazz = ZiChanHuiShouActivity.class;
                break;
            case "资产调拨":
                clazz = ZiChanDiaoBoActivity.class;
                break;
            case "调课申请":
                clazz = TiaoKeShenQingActivity.class;
                break;
            case "课表查询":
                clazz = KeBiaoChaXunActivity.class;
                break;
            case "成绩查询":
                clazz = ChengJiChaXunActivity.class;
                break;
            case "通知公告":
                clazz = MessageMainActivity.class;
                break;
            case "多媒体直播":
                clazz = DuoMeiTiListActivity.class;
                break;
            case "教学云盘":
                clazz = PersonalCloudDiskActivity.class;
                break;
            // 微课 is recognised but sets no target class, so selecting it starts nothing.
            case "微课":
                break;
        }
        // A null activity or an unmatched name makes the call a silent no-op.
        if (activity != null && clazz != null) {
            activity.startActivity(new Intent(activity,clazz));
            // The custom slide animation replaces the default transition because it is set right
            // after startActivity.
            activity.overridePendingTransition(R.anim.activity_out_right_anim,R.anim.activity_out_left_anim);
        }
    }

}
