/*
 * Plain data holder for one calendar class, with a getter and setter per field. Every field is a
 * String with no checks, so absent values stay null.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One class in the teaching calendar (clazz/findClazzCalendar).
 * myschedule is "1" for the user's own classes (from the "data" part of the reply), null otherwise.
 */
public class ClazzScheDuleListBean {

    private String id;
    private String name;
    /**
     * Start and end dates are strings; ordering or range checks happen outside this class.
     */
    private String startDate;
    private String endDate;
    private String type;
    private String status;
    /**
     * Raw JSON text; CanteenBean values are parsed from it separately, one per meal.
     */
    private String canteen;
    /**
     * Raw JSON text; HotelBean is parsed from it separately.
     */
    private String hotel;
    private String ssSummary;
    private String creatorId;
    private String creatorName;
    /**
     * Stored as given; this class does not interpret it.
     */
    private String checkStatus;
    private String myschedule;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getMyschedule() {
        return myschedule;
    }

    public void setMyschedule(String myschedule) {
        this.myschedule = myschedule;
    }
}
