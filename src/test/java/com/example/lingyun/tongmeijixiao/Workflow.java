package com.example.lingyun.tongmeijixiao;

import com.example.lingyun.tongmeijixiao.apis.TaskApiService;
import com.example.lingyun.tongmeijixiao.utils.Base64Utils;

import java.util.HashMap;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertTrue;

/**
 * Prepares requests for a test through the app's own TaskApiService, as the start-process and
 * approval screens send them: starts a process, completes the current task.
 */
public final class Workflow {
    private Workflow() {
    }

    /** {"vars":[{key: node, value: executor}]}, or no vars when node is null. */
    public static String vars(String node, String executor) {
        return node == null ? "{\"vars\":[]}" : "{\"vars\":[{\"key\":\"" + node + "\",\"value\":\"" + executor + "\"}]}";
    }

    /** The current user starts the request's process with its first node's executor. */
    public static void start(String path, String module, String id, String defKey, String node, String executor) {
        assertTrue(Ui.retrofit().create(TaskApiService.class).startProcess(path, module, id, defKey,
                Constant._USERNAME_, vars(node, executor)).toBlocking().single().getSuccess());
    }

    /** The approver completes the request's current task (YES/NO) and names the next node's executor. */
    public static void approve(Store store, String path, String module, String id, String approver, String status,
                               String advice, String node, String executor) {
        Store.Record record = store.record(module, id);
        Map<String, Object> form = new HashMap<>();
        form.put("_username_", Base64Utils.makeStringToBase64(approver));
        form.put("applyId", id);
        form.put("taskId", store.currentTask(record.processInsId).taskId);
        form.put("advice", advice);
        form.put("approveStatus", status);
        form.put("vars", vars(node, executor));
        assertTrue(Ui.retrofit().create(TaskApiService.class).startTask(path, module, form).toBlocking().single().getSuccess());
    }
}
