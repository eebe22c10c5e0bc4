package com.example.innovate.wisdomschool.bean;

/**
 * Board and lodging of a class: canteen and hotel are JSON strings (see CanteenBean, HotelBean),
 * ssSummary a remark.
 */
public class StudentRoomBean {

    private String canteen;
    private String hotel;
    private String ssSummary;

    public String getCanteen() {
        return canteen;
    }

    public void setCanteen(String canteen) {
        this.canteen = canteen;
    }

    public String getHotel() {
        return hotel;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public String getSsSummary() {
        return ssSummary;
    }

    public void setSsSummary(String ssSummary) {
        this.ssSummary = ssSummary;
    }
}
