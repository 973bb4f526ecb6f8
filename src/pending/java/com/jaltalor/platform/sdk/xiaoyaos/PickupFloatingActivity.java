/*
 * Floating voice prompt over the caller's screen. On creation it registers with the shared speech
 * SDK and starts recording at once, then shows a suggested phrase and echoes partial recognition
 * in quotes. It finishes after handing the final text to the VoiceManager listener. A
 * caller-supplied top offset places the prompt panel, and a random hot word fills the hint.
 * Teardown happens in finish, or in onDestroy when the activity is destroyed without finishing.
 */
package com.jaltalor.platform.sdk.xiaoyaos;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltalor.platform.common.utils.StatusBarUtils;
import com.jaltalor.platform.sdk.xiaoyaos.support.FloatFinishRunnable;
import com.jaltalor.platform.sdk.xiaoyaos.listener.ASRListener;
import com.jaltalor.platform.sdk.xiaoyaos.listener.NLUListener;
import com.jaltalor.platform.sdk.xiaoyaos.base.BaseActivity;
import com.jaltalor.platform.sdk.xiaoyaos.core.SdkInitManager;
import com.jaltalor.platform.sdk.xiaoyaos.util.DefaultHotWords;
import com.jaltalor.platform.sdk.xiaoyaos.util.Logger2;

import java.util.Random;

/**
 * 自定义语音悬浮窗唤醒活动
 */

public class PickupFloatingActivity extends BaseActivity implements NLUListener, ASRListener {

    public TextView hintView;
    public TextView titleView;
    public AnimationDrawable waveAnimation;
    public ImageView waveView;
    public String lastAsrText;
    /**
     * Top margin for the prompt panel, from the "voiceView_top" extra; 0 leaves the layout as
     * defined.
     */
    public int voiceTopMargin;


    @Override
    public int getLayoutId() {
        return R.layout.jaltalor_activity_floating_pickup;
    }

    @Override
    public void onASRStateChanged(int i) {
    }

    @Override
    public void onNLUReceived(String s) {
        Logger2.debug(TAG, "onNLUReceived：", s, "mAsrText:", lastAsrText);
        titleView.setText(R.string.jaltalor_floating_please_speak);
        stopRecord();
        String text;
        // A timeout with nothing heard shows the not-heard hint and leaves FloatFinishRunnable to
        // run after one second. Any other case delivers text and finishes straight away.
        if ("pick_timeout".equals(s)) {
            if (TextUtils.isEmpty(lastAsrText)) {
                Logger2.debug(TAG, "out time 未听清");
                hintView.setText(R.string.jaltalor_floating_not_hear_clearly);
                hintView.postDelayed(new FloatFinishRunnable(this), 1000);
                return;
            }
            text = lastAsrText;
        } else {
            // Empty parsed text falls back to the last recognition text.
            text = Logger2.parseNluText(TAG, s);
            if (TextUtils.isEmpty(text)) {
                text = lastAsrText;
            }
        }
        stopVoiceWithResult(text, true);
    }


    public final void stopVoiceWithResult(String nluText, boolean isSuccess) {
        Logger2.debug(TAG, "nluText：", nluText);
        IVoiceListener iVoiceListener = VoiceManager.getInstance().getIVoiceListener();
        if (null != iVoiceListener) {
            iVoiceListener.onResult(nluText, true);
        } else {
            Logger2.info(TAG, new Object[]{"iVoiceListener == null"});
        }
        // Finishes even without a listener, in which case the result is only logged.
        finish();

    }

    @Override
    public void onASRReceived(boolean b, String s) {
        Logger2.debug(TAG, "文字展示：", s, "isEnd：", b);
        titleView.setText(R.string.jaltalor_floating_listening);
        // The final text is not echoed; it is only stored for the NLU fallback. Partials replace
        // the hint with the text in quotes, e.g. “play music”.
        if (b) {
            stopRecordNotRemoveOutTime();
        } else {
            hintView.setText(String.format("“%s”", s));
        }
        lastAsrText = s;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra defaults to 0, which initData treats as no offset.
            voiceTopMargin = intent.getIntExtra("voiceView_top", 0);
        }
    }

    /**
     * Closes the prompt through finish, so the SDK listeners and voice listener are released as on
     * any other exit.
     */
    public void bgClick(View view) {
        Logger2.debug(TAG, "user click finish");
        finish();
    }

    public void windowClick(View view) {
        //frameLayout中点击事件拦截一下，不退出
    }

    @Override
    public void initData() {
        hintView = findViewById(R.id.voice_pickup_hint);
        titleView = findViewById(R.id.voice_pickup_title);
        waveView = findViewById(R.id.voice_pickup_speechWaveVolumeView);
        View maskView = findViewById(R.id.voice_pickup_bg);
        Logger2.debug(TAG, "mVoicePickupBgTop:", voiceTopMargin);
        // With an offset, the mask view gets new LinearLayout params: full width, wrapped height
        // and the offset as top margin in pixels, e.g. 200 pushes it 200 px down.
        if (0 != voiceTopMargin) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, voiceTopMargin, 0, 0);
            maskView.setLayoutParams(layoutParams);
        }
        // The string resource is a format pattern that receives the chosen word.
        hintView.setText(String.format(getString(R.string.jaltalor_floating_want_to_hear), getWord()));
        // Assigned only here; onResume and onPause start and stop it, with null checks for calls
        // made before this runs.
        waveAnimation = (AnimationDrawable) waveView.getBackground();
    }

    /**
     * Chooses the hint word: a uniformly random entry of the caller's "tag_data" array, or a
     * default hot word when the array is missing or empty, or the drawn entry is empty.
     */
    private String getWord() {
        String[] tags = null;
        Random random = new Random();
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                tags = bundle.getStringArray("tag_data");
            }
        }
        String word;
        if (null == tags || tags.length <= 0) {
            word = "";
        } else {
            int i = random.nextInt(tags.length);
            word = tags[i];
        }
        if (TextUtils.isEmpty(word)) {
            Log.w(TAG, Logger2.buildMessage(new Object[]{"use default hot word"}));
            int size = DefaultHotWords.WORDS.length - 1;
            int index = random.nextInt(size);
            if (index == size) {
                index--;
            }
            word = DefaultHotWords.WORDS[index];
        }
        return word;
    }

    @Override
    public void finish() {
        // Same teardown as onDestroy's non-finishing branch, plus clearing the VoiceManager
        // listener, so a new launch needs one set again.
        stopRecord();
        SdkInitManager.getInstance().removeListener((ASRListener) this);//取消监听
        SdkInitManager.getInstance().removeListener((NLUListener) this);
        VoiceManager.getInstance().cleanVoiceListener();
        super.finish();
        // Called after super.finish so the float-out animation replaces the default exit.
        overridePendingTransition(0, R.anim.jaltalor_activity_float_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreen(this);
        // Window stretched to fill the screen regardless of the theme's window size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        SdkInitManager.setPaused(false);
        SdkInitManager.getInstance().addListener((ASRListener) this);//装载监听
        SdkInitManager.getInstance().addListener((NLUListener) this);
        // Recording starts here, once per creation, not on resume; pausing only stops the wave
        // animation.
        startRecord();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != waveAnimation) {
            waveAnimation.stop();
        }
    }

    @Override
    public void onDestroy() {
        // Destroyed without finish(), as on a configuration change: this instance stops recording
        // and leaves the shared SDK, as the new one registers and records again in onCreate. The
        // voice listener stays for the new instance.
        if (!isFinishing()) {
            stopRecord();
            SdkInitManager.getInstance().removeListener((ASRListener) this);
            SdkInitManager.getInstance().removeListener((NLUListener) this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != waveAnimation) {
            waveAnimation.start();
        }
    }
}
