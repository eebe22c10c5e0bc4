/*
 * Plain data holder for one description entry plus its picture list. Fields are copied in and out
 * by getters and setters without checks. A missing attachments list stays null rather than empty,
 * so readers have to handle null.
 */
package com.example.innovate.wisdomschool.bean;

import java.util.List;

/**
 * One description entry (description/getMsgByType): the school introduction (type 1) or a teacher
 * profile (type 2 in-school, 3 outside) with its pictures (attachments).
 */
public class IntroductionBean {

    private String id;
    private String name;
    /**
     * A string, so callers compare text values such as "1", not numbers.
     */
    private String type;
    private String content;
    /**
     * Primitive int, so a missing order reads as 0.
     */
    private int order;
    private String fileName;
    /**
     * Null when the source has no pictures; each entry holds only a file path.
     */
    private List<AttachmentsBean> attachments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * One picture of the entry.
     */
    public static class AttachmentsBean {

        /**
         * The picture's path as stored; this class does not resolve it.
         */
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
