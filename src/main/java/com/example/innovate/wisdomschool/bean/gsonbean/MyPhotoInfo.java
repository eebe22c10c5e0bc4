/*
 * Holds the photo list of an upload reply as the JSON mapping fills it; no setter or constructor
 * writes any field, so each value is only what the reply carried.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of upload/list.action and upload/listByUploader.action (attachmentType cg): photos.
 */
public class MyPhotoInfo extends BaseResponseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * uploadTime is a millisecond time stamp.
     */
    public static class ListBean {

        private String id;
        private String filePath;
        /**
         * Boxed Long, so it is null when the reply has no uploadTime, and unboxing it to long then
         * throws a NullPointerException.
         */
        private Long uploadTime;

        public String getId() {
            return id;
        }

        public String getFilePath() {
            return filePath;
        }

        public Long getUploadTime() {
            return uploadTime;
        }
    }
}
