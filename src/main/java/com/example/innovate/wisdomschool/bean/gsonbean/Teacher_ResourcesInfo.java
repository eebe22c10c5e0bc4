/*
 * Gson target for a list of uploaded teaching-resource files, one ListBean per file. Values reach
 * the private fields only through deserialization, which matches JSON keys to field names, and
 * callers read them through getters alone.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of upload/list.action (attachmentType zy): teaching resource files.
 */
public class Teacher_ResourcesInfo extends BaseResponseBean {

    /**
     * Left null by Gson when the reply has no list key, and empty for an empty array, so callers
     * must check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String objId;
        private String fileName;
        private String filePath;
        private int hasData;
        /**
         * Declared long, so epoch-sized numeric values parse without overflowing.
         */
        private long uploadTime;
        /**
         * Declared int, so a numeric length above Integer.MAX_VALUE makes Gson fail the whole
         * reply.
         */
        private int fileLength;
        private String mimeType;
        private String uploader;
        private String fileType;

        public String getId() {
            return id;
        }

        public String getObjId() {
            return objId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getHasData() {
            return hasData;
        }

        public long getUploadTime() {
            return uploadTime;
        }

        public int getFileLength() {
            return fileLength;
        }

        public String getMimeType() {
            return mimeType;
        }

        public String getUploader() {
            return uploader;
        }

        public String getFileType() {
            return fileType;
        }
    }
}
