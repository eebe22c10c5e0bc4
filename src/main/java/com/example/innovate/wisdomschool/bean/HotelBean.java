package com.example.innovate.wisdomschool.bean;

/**
 * Lodging of a class, parsed with Gson from the JSON string in the class "hotel" field:
 * hotel name and check-in time.
 */
public class HotelBean {

    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
