/*
 * Data holder for one group: identity, name, size limits, courseware link, an ordering value,
 * leader and unread-message state. Every field is plain get/set, with no derived values.
 */
package com.example.innovate.wisdomschool.bean;

public class GroupsBean {

    private String id;
    private String name;
    /**
     * maxnum, minnum and description are typed Object, so callers must check the runtime type
     * before using them as numbers or text.
     */
    private Object maxnum;
    private Object minnum;
    private Object description;
    private String coursewareId;
    /**
     * A double that reads 0.0 when never set.
     */
    private double ordIdx;
    //小组leader
    private String leaderId;
    //小组是否有未读消息
    private boolean hasMsg;
    //该小组未读消息数量
    private String GroupMsgcount;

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

    public Object getMaxnum() {
        return maxnum;
    }

    public void setMaxnum(Object maxnum) {
        this.maxnum = maxnum;
    }

    public Object getMinnum() {
        return minnum;
    }

    public void setMinnum(Object minnum) {
        this.minnum = minnum;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public double getOrdIdx() {
        return ordIdx;
    }

    public void setOrdIdx(double ordIdx) {
        this.ordIdx = ordIdx;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public boolean isHasMsg() {
        return hasMsg;
    }

    public void setHasMsg(boolean hasMsg) {
        this.hasMsg = hasMsg;
    }

    public String getGroupMsgcount() {
        return GroupMsgcount;
    }

    public void setGroupMsgcount(String groupMsgcount) {
        GroupMsgcount = groupMsgcount;
    }
}
