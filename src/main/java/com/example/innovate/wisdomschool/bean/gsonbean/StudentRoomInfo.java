package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

/**
 * Reply of clazz/load/{clazzId}: the class, of which board and lodging are read.
 */
public class StudentRoomInfo extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * canteen and hotel are JSON text (a list of {canteen,startTime,endTime}, and {name,time}).
     */
    public static class DataBean {

        private String canteen;
        private String hotel;
        private String ssSummary;

        public String getCanteen() {
            return canteen;
        }

        public String getHotel() {
            return hotel;
        }

        public String getSsSummary() {
            return ssSummary;
        }
    }
}
