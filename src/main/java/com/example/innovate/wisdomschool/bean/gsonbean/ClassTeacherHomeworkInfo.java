/*
 * Maps the teacher's assignments from the reply onto nested read-only beans, each carrying an
 * attached file's name, path and id plus the class name. With getters only, the fields are filled
 * by reflection, and their names act as the reply keys.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of schoolwork/getSchoolWorkByTeacherId: the assignments the teacher set.
 */
public class ClassTeacherHomeworkInfo extends BaseResponseBean {

    /**
     * Stays null when the reply has no list, so check it before looping.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String summary;
        private String fileName;
        private String filePath;
        private String attachmentId;
        /**
         * The deadline is text; compare deadlines only after parsing them as dates.
         */
        private String deadline;
        private String clazzName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getAttachmentId() {
            return attachmentId;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getClazzName() {
            return clazzName;
        }
    }
}
