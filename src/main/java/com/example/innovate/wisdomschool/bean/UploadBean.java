package com.example.innovate.wisdomschool.bean;

/**
 * One local image queued for upload, with its upload progress (percent; -1 shows none).
 */
public class UploadBean {

    private String filePath;
    private int percent;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
