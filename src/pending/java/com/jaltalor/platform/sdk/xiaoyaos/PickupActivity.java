/*
 * Full-screen voice search screen: it registers with the shared speech SDK on creation, records
 * while resumed, shows live recognised text, and hands the final text to the listener held by
 * VoiceManager. Recognition text arrives through onASRReceived and the understood result through
 * onNLUReceived, which picks the text to deliver and passes it on through stopRecordPassResult.
 * The UI moves between four states via showState, with pickupState holding the current one. finish
 * undoes the registration and clears the VoiceManager listener, so each launch needs a listener
 * set again.
 */
package com.jaltalor.platform.sdk.xiaoyaos;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltalor.platform.common.utils.StatusBarUtils;
import com.jaltalor.platform.sdk.xiaoyaos.support.FinishRunnable;
import com.jaltalor.platform.sdk.xiaoyaos.support.RetryClickListener;
import com.jaltalor.platform.sdk.xiaoyaos.support.TagAdapter;
import com.jaltalor.platform.sdk.xiaoyaos.listener.ASRListener;
import com.jaltalor.platform.sdk.xiaoyaos.listener.NLUListener;
import com.jaltalor.platform.sdk.xiaoyaos.base.BaseActivity;
import com.jaltalor.platform.sdk.xiaoyaos.core.SdkInitManager;
import com.jaltalor.platform.sdk.xiaoyaos.util.DefaultHotWords;
import com.jaltalor.platform.sdk.xiaoyaos.util.Logger2;
import com.jaltalor.platform.ui.view.CommonTitleView;

import java.util.Arrays;

/**
 * 自定义语音输入活动
 */

public class PickupActivity extends BaseActivity implements ASRListener, NLUListener {

    public ImageView middleAnimView;
    public ImageView bottomAnimView;
    public AnimationDrawable middleAnimation;
    public AnimationDrawable bottomAnimation;
    public TextView headView;
    public ListView tagListView;
    public TextView retryView;
    /**
     * Hot words shown in the tag list: the caller's words with "..." appended, or the default
     * words.
     */
    public String[] tags;
    /**
     * Current UI state: 0 waiting, 1 picking up speech, 2 not heard clearly, 3 no network; any
     * other value passed to showState is stored but changes nothing on screen.
     */
    public int pickupState;
    public TextView pleaseSpeakView;

    /**
     * Newest non-empty recognition text, the fallback when the understood result has no text.
     */
    public String lastAsrText;

    /**
     * Static wrappers give code holding only an activity reference access to its tag, state
     * changes, recording start and hot words.
     */
    public static String getLogTag(PickupActivity activity) {
        return activity.TAG;
    }

    public static void dispatchShowState(PickupActivity activity, int pickupStatus) {
        activity.showState(pickupStatus);
    }

    public static void dispatchStartRecord(PickupActivity activity) {
        activity.startRecord();
    }

    public static String[] getTags(PickupActivity activity) {
        return activity.tags;
    }


    @Override
    public void onASRStateChanged(int i) {
        Logger2.debug(TAG, "onASRStateChanged：" + i);
    }

    @Override
    public void onNLUReceived(String s) {
        Logger2.debug(TAG, "onNLUReceived：" + s);
        stopRecord();
        String text;
        // A timeout with nothing heard keeps the screen open in state 2 for a retry; a timeout
        // after some speech delivers what was heard.
        if ("pick_timeout".equals(s)) {
            if (TextUtils.isEmpty(lastAsrText)) {
                showState(2);
                return;
            }
            text = lastAsrText;
        } else {
            // When parsing yields empty text, the last recognition text is sent instead, which may
            // itself be null if nothing was heard.
            text = Logger2.parseNluText(TAG, s);
            if (TextUtils.isEmpty(text)) {
                text = lastAsrText;
            }
        }
        stopRecordPassResult(text, true);
    }

    public final void stopRecordPassResult(String text, boolean isEnd) {
        Logger2.debug(TAG, "stopRecordPassResult：", text);
        // With no listener set, the text is dropped and only logged; the delayed runnable is
        // posted either way.
        IVoiceListener iVoiceListener = VoiceManager.getInstance().getIVoiceListener();
        if (null != iVoiceListener) {
            iVoiceListener.onResult(text, isEnd);
        } else {
            Logger2.info(TAG, new Object[]{"stopRecordPassResult：iVoiceListener is null"});
        }
        // Posted through headView, so it runs on the UI thread after 300 ms.
        headView.postDelayed(new FinishRunnable(this), 300L);
    }

    @Override
    public void onASRReceived(boolean b, String s) {
        Logger2.debug(TAG, "onASRReceived：" + s + "，isEnd：" + b + "，mState：" + pickupState);
        // Empty updates are ignored, so they neither blank the heading nor overwrite lastAsrText.
        if (s == null || s.length() == 0) {
            Logger2.info(TAG, new Object[]{"onASRReceived return message is null or empty"});
            return;
        }
        headView.setText(s);
        lastAsrText = s;
        // On the final text recording stops; otherwise the first partial switches to state 1, and
        // later partials only refresh the heading.
        if (b) {
            stopRecordNotRemoveOutTime();
        } else if (pickupState != 1) {
            showState(1);
        } else {
            Logger2.info(TAG, new Object[]{"拾音结果展示状态，不用更新状态"});
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            String[] tag = null;
            if (bundle != null) {
                tag = bundle.getStringArray("tag_data");
            }
            // An empty array counts as missing. Example: ["jazz", "news"] becomes ["jazz", "news",
            // "..."], the copy being one slot longer to hold the ellipsis.
            if (null == tag || tag.length <= 0) {
                Logger2.debug(TAG, "显示默认tag");
                tags = DefaultHotWords.WORDS;
            } else {
                tags = Arrays.copyOf(tag, tag.length + 1);
                tags[tag.length] = "...";
            }
        }
        pickupState = 0;
    }

    public final void showState(int pickupStatus) {
        Logger2.info(TAG, new Object[]{"pickupStatus = " + pickupStatus + "，mState：" + pickupState});
        // Case 1 leaves headView alone because onASRReceived has just written the recognised text
        // there.
        switch (pickupStatus) {
            case 2: // not heard clearly
                retryView.setVisibility(View.VISIBLE);
                headView.setText(R.string.jaltalor_hint_not_hear_clearly);
                middleAnimation.stop();
                bottomAnimation.stop();
                middleAnimView.setVisibility(View.GONE);
                bottomAnimView.setVisibility(View.GONE);
                pleaseSpeakView.setVisibility(View.GONE);
                tagListView.setVisibility(View.VISIBLE);
                break;
            case 1: // picking up speech
                retryView.setVisibility(View.GONE);
                middleAnimView.setVisibility(View.VISIBLE);
                bottomAnimView.setVisibility(View.GONE);
                middleAnimation.start();
                bottomAnimation.stop();
                tagListView.setVisibility(View.GONE);
                pleaseSpeakView.setVisibility(View.GONE);
                break;
            case 0: // waiting for speech
                retryView.setVisibility(View.GONE);
                headView.setText(R.string.jaltalor_hint_want_search);
                middleAnimView.setVisibility(View.GONE);
                bottomAnimView.setVisibility(View.VISIBLE);
                middleAnimation.stop();
                bottomAnimation.start();
                tagListView.setVisibility(View.VISIBLE);
                pleaseSpeakView.setVisibility(View.VISIBLE);
                break;
            case 3: // no network
                retryView.setVisibility(View.VISIBLE);
                headView.setText(R.string.jaltalor_no_network);
                middleAnimation.stop();
                bottomAnimation.stop();
                middleAnimView.setVisibility(View.GONE);
                bottomAnimView.setVisibility(View.GONE);
                pleaseSpeakView.setVisibility(View.GONE);
                tagListView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Stored after the switch, so the log above shows both the new and the previous state.
        pickupState = pickupStatus;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jaltalor_activity_pickup;
    }


    @Override
    public void initData() {
        tagListView = findViewById(R.id.pickup_tag);
        middleAnimView = findViewById(R.id.pickup_middle_animation);
        // Both animations are the views' background drawables and start here; showState later
        // stops whichever the current state hides.
        middleAnimation = (AnimationDrawable) middleAnimView.getBackground();
        middleAnimation.start();
        bottomAnimView = findViewById(R.id.pickup_bottom_animation);
        bottomAnimation = (AnimationDrawable) bottomAnimView.getBackground();
        bottomAnimation.start();
        retryView = findViewById(R.id.pickup_retry);
        pleaseSpeakView = findViewById(R.id.pickup_please_speaker);
        headView = findViewById(R.id.pickup_head_tv);
        tagListView.setAdapter(new TagAdapter(this));
        CommonTitleView pick_common_title_view = findViewById(R.id.pick_common_title_view);
        //左点击事件
        pick_common_title_view.setBackBtnClickListener(view -> finish());
        // 设置状态栏样式
        StatusBarUtils.setFullScreen(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        retryView.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void finish() {
        // Teardown runs before super.finish, undoing what onCreate registered so the SDK stops
        // delivering to this instance.
        stopRecord();
        bottomAnimation.stop();
        middleAnimation.stop();
        SdkInitManager.getInstance().removeListener((ASRListener) this);
        SdkInitManager.getInstance().removeListener((NLUListener) this);
        VoiceManager.getInstance().cleanVoiceListener();
        super.finish();
        // Must follow super.finish to replace the exit animation with the fade-out.
        overridePendingTransition(0, R.anim.jaltalor_activity_alpha_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInitManager.getInstance().addListener((ASRListener) this);//装载监听
        SdkInitManager.getInstance().addListener((NLUListener) this);
        // Clears the SDK's paused flag before recording begins in onResume.
        SdkInitManager.setPaused(false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Recording halts whenever the screen leaves the foreground; onResume starts a new pickup
        // on return.
        stopRecordNotRemoveOutTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a network the screen shows state 3 and does not record; the retry view is
        // visible in that state.
        if (Logger2.isNetworkAvailable(this)) {
            startRecord();
        } else {
            showState(3);
        }
    }
}
