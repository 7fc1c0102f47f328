package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;

/**
 * 任务签收列表（tmjx-jw-rest/wf/task-claim-list）; nothing reads its rows.
 */
public class TasksClaimListStructure extends BaseBean {
}
