/*
 * Describes a user: data holds identity fields, several role codes and a nested ClazzBean for the
 * class, while message is a separate string. Each code is a String to be compared as text, and any
 * absent key leaves its field null, so a check like "1".equals(getTeacherCode()) is false rather
 * than throwing. The codes are independent fields, so one user can hold several roles at once, and
 * code that branches on them must pick an order itself.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

/**
 * Reply of role/index/judgementRole: who the user is and which roles ("1") they hold.
 */
public class TeacherPs_typeInfo extends BaseResponseBean {

    private String message;
    /**
     * Null when the reply has no data object, so guard before reading any role code.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userId;
        /**
         * clazzId may be set while clazz is null, or the reverse, since each comes from its own
         * key.
         */
        private String clazzId;
        private String studentId;
        private String userCode;
        private String userName;
        private String loginName;
        private String photoPath;
        private String studentCode;
        private String teacherCode;
        private String teacherClazzCode;
        private String easCode;
        private String easLCode;
        private String leaderCode;
        private String assessment;
        /**
         * Nested object for the class; null when the reply has no clazz key, so check it before
         * calling getStatus() on it.
         */
        private ClazzBean clazz;

        public String getUserId() {
            return userId;
        }

        public String getClazzId() {
            return clazzId;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getUserName() {
            return userName;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public String getStudentCode() {
            return studentCode;
        }

        public String getTeacherCode() {
            return teacherCode;
        }

        public String getTeacherClazzCode() {
            return teacherClazzCode;
        }

        public String getEasCode() {
            return easCode;
        }

        public String getEasLCode() {
            return easLCode;
        }

        public String getLeaderCode() {
            return leaderCode;
        }

        public String getAssessment() {
            return assessment;
        }

        public ClazzBean getClazz() {
            return clazz;
        }

        /**
         * The user's current class; status "1" running, "0" not started, "-1" finished.
         */
        public static class ClazzBean {

            private String name;
            private String startDate;
            private String endDate;
            private String type;
            /**
             * status is text, so compare it with "1".equals(status); == checks references and can
             * fail for equal text.
             */
            private String status;

            public String getName() {
                return name;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
