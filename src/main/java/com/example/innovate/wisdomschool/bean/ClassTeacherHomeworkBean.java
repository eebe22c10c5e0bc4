/*
 * Plain data holder for one teacher assignment, with a getter and setter per field. Every field is
 * a String with no validation, so a missing value stays null.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One assignment set by the current teacher (schoolwork/getSchoolWorkByTeacherId).
 */
public class ClassTeacherHomeworkBean {

    private String id;
    private String name;
    private String summary;
    /**
     * The attachment's display name, kept apart from its path.
     */
    private String fileName;
    /**
     * The path used to reach the attachment, stored as given.
     */
    private String filePath;
    private String attachmentId;
    /**
     * Kept as text; this class does not parse or compare it as a date.
     */
    private String deadline;
    private String clazzName;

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }
}
