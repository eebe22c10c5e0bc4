/*
 * Holds one notice as eleven string properties with plain getters and setters and no derived
 * values. Nothing is validated or converted here, so any property the source did not supply stays
 * null.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One notice (notice/findPage).
 */
public class NoticeBean {

    private String id;
    private String title;
    private String content;
    /**
     * createTime is kept as text, not as a date, so sorting or comparing notices by it means
     * parsing it first.
     */
    private String createTime;
    /**
     * status, iftrace, traceRate, fixed and receiverStatus are all held as strings, so callers
     * compare them as text. A missing value is null, so a test written with the literal first,
     * such as "1".equals(getStatus()), stays false instead of throwing.
     */
    private String status;
    private String iftrace;
    private String traceRate;
    private String fixed;
    private String recName;
    private String creator;
    private String receiverStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIftrace() {
        return iftrace;
    }

    public void setIftrace(String iftrace) {
        this.iftrace = iftrace;
    }

    public String getTraceRate() {
        return traceRate;
    }

    public void setTraceRate(String traceRate) {
        this.traceRate = traceRate;
    }

    public String getFixed() {
        return fixed;
    }

    public void setFixed(String fixed) {
        this.fixed = fixed;
    }

    public String getRecName() {
        return recName;
    }

    public void setRecName(String recName) {
        this.recName = recName;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getReceiverStatus() {
        return receiverStatus;
    }

    public void setReceiverStatus(String receiverStatus) {
        this.receiverStatus = receiverStatus;
    }
}
