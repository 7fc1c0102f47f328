/*
 * Turns status codes from list rows into a label and a color on a TextView. Each public method
 * maps its own string or 0-based int codes to a text and one of five color resources, then hands
 * both to setState. setState either colors the text or paints a rounded background in that color
 * with white text. The int-coded progress kinds share setPhase, and codes a method does not know
 * fall back to the done color.
 */
package com.example.lingyun.tongmeijixiao.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;

/**
 * 列表行的状态标签：按状态值写文字并上色。
 * 最后一个参数 textColor 为 true 时给文字上色；为 false 时做成状态色圆角底、白字的标签。
 */
public class AdapterUtils {

    private AdapterUtils() {
    }

    /**
     * 审批流程状态（请假、用车、维修、报损、调拨、回收、领用、调课）
     */
    public static void setStateProcess(Resources res, TextView view, String status, boolean textColor) {
        // A null status gets an empty label in the done color here, before the switch, where a
        // null string would throw a NullPointerException.
        if (status == null) {
            setState(res, view, "", R.color.common_state_done, textColor);
            return;
        }
        switch (status) {
            case "UNSTART":
                setState(res, view, "未启动", R.color.common_state_unstart, textColor);
                break;
            case "DOING":
                setState(res, view, "审批中", R.color.common_state_doing, textColor);
                break;
            case "PASS":
                setState(res, view, "已通过", R.color.common_state_pass, textColor);
                break;
            case "UNPASS":
                setState(res, view, "未通过", R.color.common_state_unpass, textColor);
                break;
            case "DONE":
                setState(res, view, "已审批", R.color.common_state_done, textColor);
                break;
            // Unknown codes are shown as their raw text, in the done color.
            default:
                setState(res, view, status, R.color.common_state_done, textColor);
                break;
        }
    }

    /**
     * 采购：流程状态之外还有 UNASSESS（未评估）、ASSESSING（评估中）
     */
    public static void setCGStateProcess(Resources res, TextView view, String status, boolean textColor) {
        // Comparing from the constant side lets a null status pass through to setStateProcess,
        // which handles it.
        if ("UNASSESS".equals(status)) {
            setState(res, view, "未评估", R.color.common_state_unstart, textColor);
        } else if ("ASSESSING".equals(status)) {
            setState(res, view, "评估中", R.color.common_state_doing, textColor);
        } else {
            setStateProcess(res, view, status, textColor);
        }
    }

    /**
     * 用车 carStatus：0 未借出，1 已借出，2 已归还
     */
    public static void setCarState(Resources res, TextView view, int carStatus, boolean textColor) {
        // E.g. carStatus 1 with textColor false gives "已借出" in white on a rounded background in
        // the doing color.
        setPhase(res, view, carStatus, new String[]{"未借出", "已借出", "已归还"}, textColor);
    }

    /**
     * 领用 outputStatus：0 待发料，1 已发料，2 发料完成
     */
    public static void setOutputState(Resources res, TextView view, int outputStatus, boolean textColor) {
        setPhase(res, view, outputStatus, new String[]{"待发料", "已发料", "发料完成"}, textColor);
    }

    /**
     * 回收 inputStatus：0 待回收，1 回收中，2 回收完成
     */
    public static void setInputStatus(Resources res, TextView view, int inputStatus, boolean textColor) {
        setPhase(res, view, inputStatus, new String[]{"待回收", "回收中", "回收完成"}, textColor);
    }

    /**
     * 调拨 exchangeStatus：0 待调拨，1 调拨中，2 调拨完成
     */
    public static void setExchangeState(Resources res, TextView view, int exchangeStatus, boolean textColor) {
        setPhase(res, view, exchangeStatus, new String[]{"待调拨", "调拨中", "调拨完成"}, textColor);
    }

    /**
     * 维修 repair_status：0 待领取，1 维修中，2 已处理
     */
    public static void setRepairState(Resources res, TextView view, int repairStatus, boolean textColor) {
        setPhase(res, view, repairStatus, new String[]{"待领取", "维修中", "已处理"}, textColor);
    }

    /**
     * 维修结果 result（同 Constant.getListResult）：0 维修成功，1 维修失败，2 需要更换
     */
    public static void setRepairResult(Resources res, TextView view, int result, boolean textColor) {
        // Unlike setPhase, code 1 here uses the unpass color and code 2 the unstart color.
        switch (result) {
            case 0:
                setState(res, view, "维修成功", R.color.common_state_pass, textColor);
                break;
            case 1:
                setState(res, view, "维修失败", R.color.common_state_unpass, textColor);
                break;
            case 2:
                setState(res, view, "需要更换", R.color.common_state_unstart, textColor);
                break;
            default:
                setState(res, view, "", R.color.common_state_done, textColor);
                break;
        }
    }

    /**
     * 签到 signStatus：UNSTART 未签到，LATE 迟到，ABSENT 旷课，SIGNED 已签到
     */
    public static void setSignInState(Resources res, TextView view, String signStatus, boolean textColor) {
        if ("UNSTART".equals(signStatus)) {
            setState(res, view, "未签到", R.color.common_state_unstart, textColor);
        } else if ("LATE".equals(signStatus)) {
            // Late shares the unstart color with not-signed.
            setState(res, view, "迟到", R.color.common_state_unstart, textColor);
        } else if ("ABSENT".equals(signStatus)) {
            setState(res, view, "旷课", R.color.common_state_unpass, textColor);
        } else if ("SIGNED".equals(signStatus)) {
            setState(res, view, "已签到", R.color.common_state_pass, textColor);
        } else {
            // Any other value, null included, is shown as its raw text or as empty, in the done
            // color.
            setState(res, view, signStatus == null ? "" : signStatus, R.color.common_state_done, textColor);
        }
    }

    // 三段式的处理进度：0 待处理、1 处理中、2 完成
    private static void setPhase(Resources res, TextView view, int status, String[] names, boolean textColor) {
        // Names are indexed by status, so each caller passes three names; any status outside 0 to
        // 2 gets an empty label.
        switch (status) {
            case 0:
                setState(res, view, names[0], R.color.common_state_unstart, textColor);
                break;
            case 1:
                setState(res, view, names[1], R.color.common_state_doing, textColor);
                break;
            case 2:
                setState(res, view, names[2], R.color.common_state_pass, textColor);
                break;
            default:
                setState(res, view, "", R.color.common_state_done, textColor);
                break;
        }
    }

    /**
     * Text mode changes only the text color; badge mode builds a new GradientDrawable on each
     * call, so no two views share one background, with the corner radius from common_state_corner.
     */
    private static void setState(Resources res, TextView view, String text, int colorId, boolean textColor) {
        int color = res.getColor(colorId);
        view.setText(text);
        if (textColor) {
            view.setTextColor(color);
        } else {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(color);
            bg.setCornerRadius(res.getDimension(R.dimen.common_state_corner));
            view.setBackground(bg);
            view.setTextColor(Color.WHITE);
        }
    }
}
