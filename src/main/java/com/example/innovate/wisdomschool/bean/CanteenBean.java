package com.example.innovate.wisdomschool.bean;

/**
 * One meal of the class board plan, parsed with Gson from the JSON string in the class "canteen" field
 * (index 0 breakfast, 1 lunch, 2 dinner).
 */
public class CanteenBean {

    private String canteen;
    private String startTime;
    private String endTime;

    public String getCanteen() {
        return canteen;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
