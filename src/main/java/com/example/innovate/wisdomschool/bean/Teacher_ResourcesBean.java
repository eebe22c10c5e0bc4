/*
 * Describes one resource file as names, path and types in Strings, and hasData, fileLength and
 * uploadTime as numbers, with plain getters and setters and no logic. Unset numbers read as 0 and
 * unset strings as null, so display code must handle both defaults.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One teaching resource file of a class (upload/list.action, attachmentType zy).
 */
public class Teacher_ResourcesBean {

    private String id;
    private String objId;
    private String fileName;
    private String filePath;
    /**
     * hasData is an int, not a boolean, so test it against the exact value the producer sets
     * rather than treating it as true or false.
     */
    private int hasData;
    private String uploader;
    /**
     * A long, so values above Integer.MAX_VALUE (2147483647), such as millisecond timestamps, fit
     * without overflow.
     */
    private long uploadTime;
    /**
     * An int caps the length at 2147483647 bytes, just under 2 GiB; a larger value cannot be
     * stored here.
     */
    private int fileLength;
    /**
     * mimeType and fileType are independent strings; the bean does not keep them consistent with
     * each other or with fileName.
     */
    private String mimeType;
    private String fileType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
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

    public int getHasData() {
        return hasData;
    }

    public void setHasData(int hasData) {
        this.hasData = hasData;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getFileLength() {
        return fileLength;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
