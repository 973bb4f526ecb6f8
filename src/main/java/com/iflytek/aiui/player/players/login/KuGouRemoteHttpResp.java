package com.iflytek.aiui.player.players.login;

import com.kugou.kgmusicsdk.KGMusicSDK;

/**
 * 酷狗接口的结果回调
 */
public interface KuGouRemoteHttpResp extends KGMusicSDK.HttpResp {
}
