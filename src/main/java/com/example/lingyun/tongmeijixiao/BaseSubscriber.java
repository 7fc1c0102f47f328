/*
 * Base RxJava subscriber that checks the network when a subscription starts and, if asked, shows a
 * loading dialog over the calling Activity. Each item goes to the subclass's onSuccess. When the
 * device is offline it unsubscribes, shows a toast and calls onCompleted itself. Completion and
 * error both close the dialog, so overriding subclasses should call super.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.example.lingyun.tongmeijixiao.common.view.LoadingDialog;
import com.example.lingyun.tongmeijixiao.utils.internet.NetWork;

import java.lang.ref.WeakReference;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "BaseSubsribe";
    /**
     * Held weakly so a slow request does not keep a closed Activity in memory; it is used only to
     * build and guard the dialog.
     */
    private WeakReference<Activity> mContext;
    private boolean showFlag;
    private Dialog dialog;
    /**
     * The application context outlives the Activity, so the connectivity check and toast do not
     * depend on it.
     */
    private Context context;
    public BaseSubscriber(Activity context, boolean showFlag){
        this.mContext = new WeakReference<Activity>(context);
        this.showFlag = showFlag;
        this.context = context.getApplicationContext();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!NetWork.isNetworkConnected(context)){
            if(!isUnsubscribed()){
                unsubscribe();
            }
            Toast.makeText(context,"请检查网络连接后重试~",Toast.LENGTH_SHORT).show();
            // Calling onCompleted here runs the same end-of-request path as a normal finish,
            // including any subclass override.
            onCompleted();
        } else {
            if (showFlag ) {
                dialog = LoadingDialog.createLoadingDialog(mContext.get(), "正在加载中~~");
                dialog.show();
            }
        }

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
    public abstract void onSuccess(T t);

    @Override
    public void onCompleted() {
        // Dismisses only when the Activity is still reachable, a dialog was actually created
        // (showFlag true and online) and it is still visible.
        if(mContext.get() != null && dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if(mContext.get() != null && dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
