/*
 * Holds app-wide shared values and option lists. It keeps server base URLs and the REST prefixes
 * built from them, string keys for menu modules, OAuth2 client settings, and mutable login state:
 * token, username and user type. It also keeps preference file names, request and result codes,
 * and shared menu lists that start empty. Each static get method builds a new list of option beans
 * on every call, so a caller can change its list without affecting other callers. Items come back
 * in the order they are added.
 */
package com.example.lingyun.tongmeijixiao;

import com.example.lingyun.tongmeijixiao.beans.BooleanSelect;
import com.example.lingyun.tongmeijixiao.beans.ChengJiChaXunLeiXingBean;
import com.example.lingyun.tongmeijixiao.beans.ChengJiLeiXingBean;
import com.example.lingyun.tongmeijixiao.beans.TiaoKeDaiKeSelectBean;
import com.example.lingyun.tongmeijixiao.beans.TiaoKeLeiXing;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuChuLiResult;
import com.example.lingyun.tongmeijixiao.beans.WuPinDanWei;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanZiChanJiDiJianSheXiangMu;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanZiChanLeiXing;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanZiChanShuXing;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanZiChanZhuanYeFenLei;
import com.example.lingyun.tongmeijixiao.beans.structure.ChildMenuListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ParentMenuListStructure;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    /**
     * Many fields here are public static and not final, so any code can reassign them at run time;
     * only the final ones are fixed.
     */
    public static String APP_NAME = "tmjx";
    public static final String BASE_URL_TM = "http://203.0.113.10:5002/";
    public static final String BASE_URL_UAP = "http://203.0.113.10:5002/";
    public static final String BASE_URL_TM_ZC = "http://203.0.113.10:5002/";
    public static final String BASE_URL_TM_IM = "http://203.0.113.10:88/";
    /**
     * These prefixes are joined once, when the class is initialised, from BASE_URL_TM plus a path
     * ending in a slash, so endpoint names can be appended directly.
     */
    public static final String dictRestUrlPrefix = BASE_URL_TM + "dict-rest/";
    public static final String oauth2RestUrlPrefix = BASE_URL_TM + "oauth2-rest/";
    public static final String ucRestUrlPrefix = BASE_URL_TM + "uc-rest/";
    public static final String ucExtendUrlPrefix = BASE_URL_TM + "tmjx-uc-extend-rest/";

    /**
     * Module keys are all Strings, including the all-digit ones, so callers compare them as text.
     */
    public static final String CHENGJI_ID = "SCORE_MANAGE";
    public static final String JIAOWUGUANLI_ID = "1231986022108262400";
    public static final String KEBIAO_ID = "JW_TIMETABLES";
    public static final String TIAOKE_ID = "JW_SCHEDULE_CHANGE";
    public static final String ZICHANGUANLI_ID = "1231987262473007104";
    public static final String WEIXIEGUANLI_ID = "REPAIR";
    public static final String ZICHANLINGYONG_ID = "OUTPUT_APPLY";
    public static final String ZICHANBAOSUN_ID = "SCRAP";
    public static final String ZICHANDIAOBO_ID = "ASSETS_EXCHANGE";
    public static final String ZICHANHUISHOU_ID = "ASSETS_HUI_SHOU";
    public static final String XIAOCHANSHEBEI_ID = "ASSET";
    public static final String TONGZHIGUANLI_ID = "1281918543675494400";
    public static final String BANGONGGUANLI_ID = "1231987305582063620";
    public static final String CAIGOU_ID = "PURCHASE";
    public static final String QINGJIA_ID = "LEAVE";
    public static final String YONGCHE_ID = "CAR";
    public static final String DUOMEITIZHIBO_ID = "1281195618802569216";
    public static final String YIDONGYUNPAN_ID = "1375416284610879488";

    /**
     * Client settings for an OAuth2 password grant, in which the user's own username and password
     * are exchanged for a token.
     */
    public static String CLIENT_ID = "YOUR_CLIENT_ID";
    public static String OPEN_ID = "uap";
    public static String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    public static String GRANT_TYPE = "password";
    public static String SCOPE = "read write";

    /**
     * No initial value, so this stays null until login code assigns it.
     */
    public static String ACCESS_TOKEN;

    /**
     * Also null until assigned.
     */
    public static String _USERNAME_;

    public static String DEFAULT_ENCODE = "UTF-8";
    /**
     * A named fallback string, "noValue", for callers that need a non-null default.
     */
    public static String DEFAULT_VALUT = "noValue";

    /**
     * Names of SharedPreferences files.
     */
    public static String USER_PREFS = "User_Prefs";
    public static String COOKIE_PREFS = "Cookies_Prefs";

    /**
     * Both start null, unlike the three fixed strings below.
     */
    public static String USER_TUPE_ALL;
    public static String USER_TUPE;
    public static String USER_TUPE_XS = "user_tupe_xs";
    public static String USER_TUPE_ZG = "user_tupe_zg";
    public static String USER_TUPE_LS = "user_tupe_ls";

    /**
     * The three codes are distinct (1, 2, 3), so result callbacks can tell them apart.
     */
    public static int REQUEST_CODE = 1;
    public static int RESULT_CODE = 2;
    public static int RESULT_CODE2 = 3;

    /**
     * These shared lists start empty here and are filled by other code. All callers see the same
     * instances.
     */
    public static List<ParentMenuListStructure> parentMenuList = new ArrayList<>();
    public static List<ChildMenuListStructure> childMenuListOA = new ArrayList<>();
    public static List<ChildMenuListStructure> childMenuListZC = new ArrayList<>();
    public static List<ChildMenuListStructure> childMenuListJW = new ArrayList<>();

    /**
     * Repair outcomes, where the state equals the list position: 0 is success, 1 is failure and 2
     * is replacement needed.
     */
    public static List<WeiXiuChuLiResult> getListResult(){
        List<WeiXiuChuLiResult> list = new ArrayList<>();
        WeiXiuChuLiResult weiXiuChuLiResult1 = new WeiXiuChuLiResult();
        weiXiuChuLiResult1.setName("维修成功");
        weiXiuChuLiResult1.setState(0);
        WeiXiuChuLiResult weiXiuChuLiResult2 = new WeiXiuChuLiResult();
        weiXiuChuLiResult2.setName("维修失败");
        weiXiuChuLiResult2.setState(1);
        WeiXiuChuLiResult weiXiuChuLiResult3 = new WeiXiuChuLiResult();
        weiXiuChuLiResult3.setName("需要更换");
        weiXiuChuLiResult3.setState(2);
        list.add(weiXiuChuLiResult1);
        list.add(weiXiuChuLiResult2);
        list.add(weiXiuChuLiResult3);
        return list;
    }

    /**
     * Two asset types whose ids equal their positions: 0 is fixed asset and 1 is low-value
     * consumable.
     */
    public static List<XiaoChanZiChanLeiXing> getListZiChanLeiXing(){
        List<XiaoChanZiChanLeiXing> list = new ArrayList<>();
        XiaoChanZiChanLeiXing xiaoChanZiChanLeiXing1 = new XiaoChanZiChanLeiXing();
        xiaoChanZiChanLeiXing1.setId(0);
        xiaoChanZiChanLeiXing1.setName("固定资产");
        XiaoChanZiChanLeiXing xiaoChanZiChanLeiXing2 = new XiaoChanZiChanLeiXing();
        xiaoChanZiChanLeiXing2.setId(1);
        xiaoChanZiChanLeiXing2.setName("低值易耗品");
        list.add(xiaoChanZiChanLeiXing1);
        list.add(xiaoChanZiChanLeiXing2);
        return list;
    }

    /**
     * Only names are set, one for group-owned and one for college-owned; any other fields keep
     * their defaults.
     */
    public static List<XiaoChanZiChanShuXing> getListZiChanShuXing(){
        List<XiaoChanZiChanShuXing> list = new ArrayList<>();
        XiaoChanZiChanShuXing xiaoChanZiChanShuXing1 = new XiaoChanZiChanShuXing();
        xiaoChanZiChanShuXing1.setName("集团所属");
        XiaoChanZiChanShuXing xiaoChanZiChanShuXing2 = new XiaoChanZiChanShuXing();
        xiaoChanZiChanShuXing2.setName("学院所属");
        list.add(xiaoChanZiChanShuXing1);
        list.add(xiaoChanZiChanShuXing2);
        return list;
    }

    /**
     * Four base-construction project names with no ids, so callers must match on name or position.
     */
    public static List<XiaoChanZiChanJiDiJianSheXiangMu> getListJiDiJianSheXiangMu(){
        List<XiaoChanZiChanJiDiJianSheXiangMu> list = new ArrayList<>();
        XiaoChanZiChanJiDiJianSheXiangMu xiaoChanZiChanJiDiJianSheXiangMu1 = new XiaoChanZiChanJiDiJianSheXiangMu();
        xiaoChanZiChanJiDiJianSheXiangMu1.setName("省级中等职业学院实训基地");
        XiaoChanZiChanJiDiJianSheXiangMu xiaoChanZiChanJiDiJianSheXiangMu2 = new XiaoChanZiChanJiDiJianSheXiangMu();
        xiaoChanZiChanJiDiJianSheXiangMu2.setName("省级高技能人才培训基地");
        XiaoChanZiChanJiDiJianSheXiangMu xiaoChanZiChanJiDiJianSheXiangMu3 = new XiaoChanZiChanJiDiJianSheXiangMu();
        xiaoChanZiChanJiDiJianSheXiangMu3.setName("国家级基地");
        XiaoChanZiChanJiDiJianSheXiangMu xiaoChanZiChanJiDiJianSheXiangMu4 = new XiaoChanZiChanJiDiJianSheXiangMu();
        xiaoChanZiChanJiDiJianSheXiangMu4.setName("重点专业建设");
        list.add(xiaoChanZiChanJiDiJianSheXiangMu1);
        list.add(xiaoChanZiChanJiDiJianSheXiangMu2);
        list.add(xiaoChanZiChanJiDiJianSheXiangMu3);
        list.add(xiaoChanZiChanJiDiJianSheXiangMu4);
        return list;
    }

    /**
     * Twelve category names, again without ids; the position in the list is the only other key.
     */
    public static List<XiaoChanZiChanZhuanYeFenLei> getListZhuanYeFenLei(){
        List<XiaoChanZiChanZhuanYeFenLei> list = new ArrayList<>();
        XiaoChanZiChanZhuanYeFenLei zhuanYeFenLei1 = new XiaoChanZiChanZhuanYeFenLei();
        zhuanYeFenLei1.setName("交通运输");
        XiaoChanZiChanZhuanYeFenLei zhuanYeFenLei2 = new XiaoChanZiChanZhuanYeFenLei();
        zhuanYeFenLei2.setName("电子产品及通信");
        XiaoChanZiChanZhuanYeFenLei zhuanYeFenLei3 = new XiaoChanZiChanZhuanYeFenLei();
        zhuanYeFenLei3.setName("家具用具及其他类");
        XiaoChanZiChanZhuanYeFenLei zhuanYeFenLei4 = new XiaoChanZiChanZhuanYeFenLei();
        zhuanYeFenLei4.setName("电气设备");
        XiaoChanZiChanZhuanYeFenLei zhuanYeFenLei5 = new XiaoChanZiChanZhuanYeFenLei();
        zhuanYeFenLei5.setName("通用设备");
        XiaoChanZiChanZhuanYeFenLei zhuanYeFenLei6 = new XiaoChanZiChanZhuanYeFenLei();
        zhuanYeFenLei6.setName("专用设备");
        XiaoChanZiChanZhuanYeFenLei zhuanYeFenLei7 = new XiaoChanZiChanZhuanYeFenLei();
        zhuanYeFenLei7.setName("陈列品");
        XiaoChanZiChanZhuanYeFenLei zhuanYeFenLei8 = new XiaoChanZiChanZhuanYeFenLei();
        zhuanYeFenLei8.setName("仪器仪表及量具");
        XiaoChanZiChanZhuanYeFenLei zhuanYeFenLei9 = new XiaoChanZiChanZhuanYeFenLei();
        zhuanYeFenLei9.setName("文化生活用具");
        XiaoChanZiChanZhuanYeFenLei zhuanYeFenLei10 = new XiaoChanZiChanZhuanYeFenLei();
        zhuanYeFenLei10.setName("电器类");
        XiaoChanZiChanZhuanYeFenLei zhuanYeFenLei11 = new XiaoChanZiChanZhuanYeFenLei();
        zhuanYeFenLei11.setName("机电类");
        XiaoChanZiChanZhuanYeFenLei zhuanYeFenLei12 = new XiaoChanZiChanZhuanYeFenLei();
        zhuanYeFenLei12.setName("工具");
        list.add(zhuanYeFenLei1);
        list.add(zhuanYeFenLei2);
        list.add(zhuanYeFenLei3);
        list.add(zhuanYeFenLei4);
        list.add(zhuanYeFenLei5);
        list.add(zhuanYeFenLei6);
        list.add(zhuanYeFenLei7);
        list.add(zhuanYeFenLei8);
        list.add(zhuanYeFenLei9);
        list.add(zhuanYeFenLei10);
        list.add(zhuanYeFenLei11);
        list.add(zhuanYeFenLei12);
        return list;
    }

    /**
     * Ids are the strings "TEMP" and "FOREVER", for temporary and permanent changes, rather than
     * numbers.
     */
    public static List<TiaoKeLeiXing> getTiaoKeLeiXing(){
        List<TiaoKeLeiXing> tiaoKeLeiXings = new ArrayList<>();
        TiaoKeLeiXing tiaoKeLeiXing1 = new TiaoKeLeiXing();
        tiaoKeLeiXing1.setId("TEMP");
        tiaoKeLeiXing1.setName("临时");
        TiaoKeLeiXing tiaoKeLeiXing2 = new TiaoKeLeiXing();
        tiaoKeLeiXing2.setId("FOREVER");
        tiaoKeLeiXing2.setName("永久");
        tiaoKeLeiXings.add(tiaoKeLeiXing1);
        tiaoKeLeiXings.add(tiaoKeLeiXing2);
        return tiaoKeLeiXings;
    }

    /**
     * Ids "TK" and "DK" distinguish rescheduling from substitute teaching.
     */
    public static List<TiaoKeDaiKeSelectBean> getTiaoKeDaiKeSelect(){
        List<TiaoKeDaiKeSelectBean> tiaoKeDaiKeSelects = new ArrayList<>();
        TiaoKeDaiKeSelectBean tiaoKeDaiKeSelectBean1 = new TiaoKeDaiKeSelectBean();
        tiaoKeDaiKeSelectBean1.setId("TK");
        tiaoKeDaiKeSelectBean1.setName("调课");
        TiaoKeDaiKeSelectBean tiaoKeDaiKeSelectBean2 = new TiaoKeDaiKeSelectBean();
        tiaoKeDaiKeSelectBean2.setId("DK");
        tiaoKeDaiKeSelectBean2.setName("代课");
        tiaoKeDaiKeSelects.add(tiaoKeDaiKeSelectBean1);
        tiaoKeDaiKeSelects.add(tiaoKeDaiKeSelectBean2);
        return tiaoKeDaiKeSelects;
    }

    /**
     * Three score types keyed by text ids: midterm, final exam and final score.
     */
    public static List<ChengJiLeiXingBean> getChengJiLeiXingSelecte(){
        List<ChengJiLeiXingBean> chengJiLeiXingBeans = new ArrayList<>();
        ChengJiLeiXingBean chengJiLeiXingBean1 = new ChengJiLeiXingBean();
        chengJiLeiXingBean1.setId("midexam");
        chengJiLeiXingBean1.setName("期中考试");
        ChengJiLeiXingBean chengJiLeiXingBean2 = new ChengJiLeiXingBean();
        chengJiLeiXingBean2.setId("finalexam");
        chengJiLeiXingBean2.setName("期末考试");
        ChengJiLeiXingBean chengJiLeiXingBean3 = new ChengJiLeiXingBean();
        chengJiLeiXingBean3.setId("finalscore");
        chengJiLeiXingBean3.setName("最终成绩");
        chengJiLeiXingBeans.add(chengJiLeiXingBean1);
        chengJiLeiXingBeans.add(chengJiLeiXingBean2);
        chengJiLeiXingBeans.add(chengJiLeiXingBean3);
        return chengJiLeiXingBeans;
    }

    /**
     * Query choices offered for students: a personal or a class transcript.
     */
    public static List<ChengJiChaXunLeiXingBean> getXueShengChaXunLeiXingSelecte(){
        List<ChengJiChaXunLeiXingBean> chengJiChaXunLeiXingBeans = new ArrayList<>();
        ChengJiChaXunLeiXingBean chengJiChaXunLeiXingBean1 = new ChengJiChaXunLeiXingBean();
        chengJiChaXunLeiXingBean1.setId("GRCJD");
        chengJiChaXunLeiXingBean1.setName("个人成绩单");
        ChengJiChaXunLeiXingBean chengJiChaXunLeiXingBean2 = new ChengJiChaXunLeiXingBean();
        chengJiChaXunLeiXingBean2.setId("BJCJD");
        chengJiChaXunLeiXingBean2.setName("班级成绩单");
        chengJiChaXunLeiXingBeans.add(chengJiChaXunLeiXingBean1);
        chengJiChaXunLeiXingBeans.add(chengJiChaXunLeiXingBean2);
        return chengJiChaXunLeiXingBeans;
    }

    /**
     * Query choices offered for teachers: three class or subject score views.
     */
    public static List<ChengJiChaXunLeiXingBean> getLaoShiChaXunLeiXingSelecte(){
        List<ChengJiChaXunLeiXingBean> chengJiChaXunLeiXingBeans = new ArrayList<>();
        ChengJiChaXunLeiXingBean chengJiChaXunLeiXingBean1 = new ChengJiChaXunLeiXingBean();
        chengJiChaXunLeiXingBean1.setId("BJZCJ");
        chengJiChaXunLeiXingBean1.setName("班级总成绩");
        ChengJiChaXunLeiXingBean chengJiChaXunLeiXingBean2 = new ChengJiChaXunLeiXingBean();
        chengJiChaXunLeiXingBean2.setId("BJDKCJ");
        chengJiChaXunLeiXingBean2.setName("班级单科成绩");
        ChengJiChaXunLeiXingBean chengJiChaXunLeiXingBean3 = new ChengJiChaXunLeiXingBean();
        chengJiChaXunLeiXingBean3.setId("DKZCJ");
        chengJiChaXunLeiXingBean3.setName("单科总成绩");
        chengJiChaXunLeiXingBeans.add(chengJiChaXunLeiXingBean1);
        chengJiChaXunLeiXingBeans.add(chengJiChaXunLeiXingBean2);
        chengJiChaXunLeiXingBeans.add(chengJiChaXunLeiXingBean3);
        return chengJiChaXunLeiXingBeans;
    }

    /**
     * Ids are the strings "true" and "false", not booleans, so a caller needing a boolean must
     * convert them, for example Boolean.parseBoolean("true") gives true.
     */
    public static List<BooleanSelect> getBooleanSelecte(){
        List<BooleanSelect> booleanSelects = new ArrayList<>();
        BooleanSelect booleanSelect1 = new BooleanSelect();
        booleanSelect1.setId("true");
        booleanSelect1.setName("是");
        BooleanSelect booleanSelect2 = new BooleanSelect();
        booleanSelect2.setId("false");
        booleanSelect2.setName("否");
        booleanSelects.add(booleanSelect1);
        booleanSelects.add(booleanSelect2);
        return booleanSelects;
    }

    /**
     * Builds one bean per unit name in array order, so the list always has nineteen entries.
     */
    public static List<WuPinDanWei> getWuPinDanWei(){
        List<WuPinDanWei> list = new ArrayList<>();
        String[] strings = {"把","部","对","幅","付","副","个","架","块","辆","面","平方米","平米","台","套","张","只","组","座"};
        for (String s:strings
             ) {
            list.add(new WuPinDanWei(s));
        }
        return list;
    }
}
