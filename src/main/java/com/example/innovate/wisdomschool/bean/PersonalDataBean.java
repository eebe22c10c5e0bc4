/*
 * Holds one person's profile as plain fields with getters and setters: login and names, identity
 * papers, sex, contact numbers, address, education, organization, group, role, photo and device
 * values. Many fields are typed Object, so their values come back exactly as assigned with no type
 * checks. Nothing is computed or validated; each getter returns its field unchanged.
 */
package com.example.innovate.wisdomschool.bean;

public class PersonalDataBean {

    /**
     * id is an Object while userId is a String; the two are separate fields and neither is filled
     * from the other.
     */
    private Object id;
    private String userId;
    private String loginName;
    /**
     * Stored and returned exactly as assigned, typed Object like resetPassword.
     */
    private Object password;
    private Object resetPassword;
    private String userName;
    private Object userCode;
    private String papersNum;
    private Object papersType;
    /**
     * An int, so it reads 0 when never set; sexChinese is a separate Object field and is not
     * derived from this value.
     */
    private int sex;
    private Object marryCode;
    /**
     * The accessor pair for this field is getPCode and setPCode.
     */
    private String pCode;
    private Object homeTel;
    private Object officeTel;
    private Object homeFax;
    private Object officeFax;
    /**
     * mobile is the only phone field typed String; homeTel, officeTel and both fax fields are
     * Object.
     */
    private String mobile;
    private Object email;
    private Object address;
    private Object postCode;
    private Object eduCode;
    private Object degreeCode;
    /**
     * Kept as a String; no date parsing or format check happens here.
     */
    private String birthday;
    private Object memo;
    private Object sortIndex;
    private String nation;
    private Object creater;
    /**
     * creatTime is typed Object, so no date handling applies to it.
     */
    private Object creatTime;
    private Object company;
    /**
     * job is a String while company is an Object; they are set independently.
     */
    private String job;
    private Object orgId;
    private Object orgName;
    /**
     * Not computed from sex; it stays null until setSexChinese is called.
     */
    private Object sexChinese;
    private Object groupId;
    private Object groupName;
    /**
     * orgIdsStr is a single Object; nothing here relates it to orgId or orgName.
     */
    private Object orgIdsStr;
    private Object roleCodes;
    private Object photoPath;
    private Object deviceToken;
    /**
     * existNum, like most fields typed Object, keeps whatever value its setter received.
     */
    private Object existNum;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public Object getResetPassword() {
        return resetPassword;
    }

    public void setResetPassword(Object resetPassword) {
        this.resetPassword = resetPassword;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getUserCode() {
        return userCode;
    }

    public void setUserCode(Object userCode) {
        this.userCode = userCode;
    }

    public String getPapersNum() {
        return papersNum;
    }

    public void setPapersNum(String papersNum) {
        this.papersNum = papersNum;
    }

    public Object getPapersType() {
        return papersType;
    }

    public void setPapersType(Object papersType) {
        this.papersType = papersType;
    }

    /**
     * Returns 0 for a profile whose sex was never set, which a caller cannot tell apart from an
     * explicit 0.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Object getMarryCode() {
        return marryCode;
    }

    public void setMarryCode(Object marryCode) {
        this.marryCode = marryCode;
    }

    public String getPCode() {
        return pCode;
    }

    public void setPCode(String pCode) {
        this.pCode = pCode;
    }

    public Object getHomeTel() {
        return homeTel;
    }

    public void setHomeTel(Object homeTel) {
        this.homeTel = homeTel;
    }

    public Object getOfficeTel() {
        return officeTel;
    }

    public void setOfficeTel(Object officeTel) {
        this.officeTel = officeTel;
    }

    public Object getHomeFax() {
        return homeFax;
    }

    public void setHomeFax(Object homeFax) {
        this.homeFax = homeFax;
    }

    public Object getOfficeFax() {
        return officeFax;
    }

    public void setOfficeFax(Object officeFax) {
        this.officeFax = officeFax;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getPostCode() {
        return postCode;
    }

    public void setPostCode(Object postCode) {
        this.postCode = postCode;
    }

    public Object getEduCode() {
        return eduCode;
    }

    public void setEduCode(Object eduCode) {
        this.eduCode = eduCode;
    }

    public Object getDegreeCode() {
        return degreeCode;
    }

    public void setDegreeCode(Object degreeCode) {
        this.degreeCode = degreeCode;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public Object getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(Object sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public Object getCreater() {
        return creater;
    }

    public void setCreater(Object creater) {
        this.creater = creater;
    }

    public Object getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(Object creatTime) {
        this.creatTime = creatTime;
    }

    public Object getCompany() {
        return company;
    }

    public void setCompany(Object company) {
        this.company = company;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public Object getOrgId() {
        return orgId;
    }

    public void setOrgId(Object orgId) {
        this.orgId = orgId;
    }

    public Object getOrgName() {
        return orgName;
    }

    public void setOrgName(Object orgName) {
        this.orgName = orgName;
    }

    public Object getSexChinese() {
        return sexChinese;
    }

    public void setSexChinese(Object sexChinese) {
        this.sexChinese = sexChinese;
    }

    public Object getGroupId() {
        return groupId;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public Object getGroupName() {
        return groupName;
    }

    public void setGroupName(Object groupName) {
        this.groupName = groupName;
    }

    public Object getOrgIdsStr() {
        return orgIdsStr;
    }

    public void setOrgIdsStr(Object orgIdsStr) {
        this.orgIdsStr = orgIdsStr;
    }

    public Object getRoleCodes() {
        return roleCodes;
    }

    public void setRoleCodes(Object roleCodes) {
        this.roleCodes = roleCodes;
    }

    public Object getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(Object photoPath) {
        this.photoPath = photoPath;
    }

    public Object getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(Object deviceToken) {
        this.deviceToken = deviceToken;
    }

    public Object getExistNum() {
        return existNum;
    }

    public void setExistNum(Object existNum) {
        this.existNum = existNum;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
