/*
 * Holds one page of a paged result with its paging counts and session id. Every field is set once
 * in the constructor and only read after that.
 */
package com.iflytek.aiui.player.players.data;

import org.json.JSONArray;

/**
 * KuGou返回值
 */
public final class KuGouResponse {

    /** 时间戳 */
    private final long timestamp;

    /** 总数 */
    private final int total;

    /** 会话 */
    private final String sid;

    /** 页码 */
    private final int page;

    /** 当页条数 */
    private final int pageSize;

    /** 信息 */
    private final JSONArray info;

    /**
     * The parameter order is not the field order: info comes second, before total, sid, page and
     * pageSize.
     */
    public KuGouResponse(long timestamp, JSONArray info, int total, String sid, int page, int pageSize) {
        this.timestamp = timestamp;
        // The array is stored by reference, so changes made by the caller or through getInfo show
        // here.
        this.info = info;
        this.total = total;
        this.sid = sid;
        this.page = page;
        this.pageSize = pageSize;
    }

    public final JSONArray getInfo() {
        return info;
    }

    public final int getPage() {
        return page;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final String getSid() {
        return sid;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final int getTotal() {
        return total;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Each field gets its own line ending in a newline. For example, timestamp 5 gives a first
        // line "timestamp: 5", and the string always ends with a line break.
        sb.append("timestamp: ").append(timestamp).append("\n");
        // A null info is printed as the text null.
        sb.append("info: ").append(info).append("\n");
        sb.append("total: ").append(total).append("\n");
        sb.append("sid: ").append(sid).append("\n");
        sb.append("page: ").append(page).append("\n");
        sb.append("pageSize: ").append(pageSize).append("\n");
        String sbString = sb.toString();
        return sbString;
    }
}
