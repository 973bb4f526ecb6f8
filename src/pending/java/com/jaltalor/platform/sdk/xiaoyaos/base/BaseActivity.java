/*
 * Base activity whose onCreate sets the layout from getLayoutId, then runs initView and initData
 * in that order. The three record helpers each call the matching SdkInitManager method and log its
 * boolean result under TAG, and the lifecycle overrides add logging after calling super.
 */
package com.jaltalor.platform.sdk.xiaoyaos.base;

import android.os.Bundle;

import b.j.a.j;

import com.jaltalor.platform.sdk.xiaoyaos.manager.SdkInitManager;
import com.jaltalor.platform.sdk.xiaoyaos.util.SdkLogger;

/**
 * 增加开始录音、结束录音、强制结束录音动作
 */
public abstract class BaseActivity extends j{

    /**
     * getClass() is evaluated per instance, so TAG carries the concrete subclass's simple name
     * rather than BaseActivity.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * 获取当前Activity绑定的布局layout
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 所有的初始化写这后面
     */
    public void initView(){

    }

    /**
     * 数据逻辑处理写这后面
     */
    public void initData(){

    }

    /**
     * 开始录音
     */
    public void startRecord() {
        boolean flag = SdkInitManager.getInstance().startRecord();
        SdkLogger.log(TAG, "startRecord：" + flag);
    }

    /**
     * 结束录音
     */
    public void stopRecord() {
        boolean flag = SdkInitManager.getInstance().stopRecord();
        SdkLogger.log(TAG, "stopRecord：" + flag);
    }

    /**
     * 强制结束录音
     */
    public void stopRecordNotRemoveOutTime() {
        boolean flag = SdkInitManager.getInstance().stopRecordNotRemoveOutTime();
        SdkLogger.log(TAG, "stopRecordNotRemoveOutTime：" + flag);
    }

    @Override
    public void finish() {
        super.finish();
        SdkLogger.log(TAG, "finish", this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so that subclass overrides can look up views; initData
        // runs only after initView has finished.
        setContentView(getLayoutId());
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SdkLogger.log(TAG, "onDestroy", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SdkLogger.log(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        SdkLogger.log(TAG, "onResume", this);
    }

}
