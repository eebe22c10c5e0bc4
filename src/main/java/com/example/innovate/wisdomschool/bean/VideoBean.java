/*
 * Describes one video together with its cover picture and a list of further files; each further
 * file is a nested bean holding an id, name, path and type. Both the outer and the nested class
 * implement Serializable and hold only Strings and a List, so the whole object graph can pass
 * through Java serialization. Any new field must itself be serializable, or serializing fails with
 * NotSerializableException. Neither class declares serialVersionUID, so the JVM computes one from
 * the class shape, and adding or changing fields changes it.
 */
package com.example.innovate.wisdomschool.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One "mobile classroom" video (mobileLearning/findDetailsPage): the video file, its cover picture
 * (tpfilePath) and further files (attachments). Serializable: passed whole in the extra "VideoBean".
 */
public class VideoBean implements Serializable {

    private String id;
    private String title;
    private String teacher;
    private String createTime;
    /**
     * The name summery is used as it stands, and its accessors follow it. Renaming the field
     * changes the serialized form and every caller of getSummery and setSummery.
     */
    private String summery;
    private String attachmentId;
    private String filePath;
    private String fileType;
    /**
     * Path of the cover picture, kept separately from filePath, which is the video file itself.
     */
    private String tpfilePath;
    /**
     * The list reference is stored as given and stays null until set, so check it before
     * iterating. For serialization to succeed, the runtime list and every element in it must be
     * serializable.
     */
    private List<AttachmentsBean> attachments;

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

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSummery() {
        return summery;
    }

    public void setSummery(String summery) {
        this.summery = summery;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getTpfilePath() {
        return tpfilePath;
    }

    public void setTpfilePath(String tpfilePath) {
        this.tpfilePath = tpfilePath;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * One further file of the video.
     */
    public static class AttachmentsBean implements Serializable {

        /**
         * Identifier of one further file, stored independently of the outer bean's id and
         * attachmentId.
         */
        private String id;
        private String fileName;
        private String filePath;
        private String fileType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }
}
