/*
 * Holds one address-book member as string properties plus the index letter and a check flag, and
 * makes the whole object Parcelable so a list of them can pass between Android components.
 * writeToParcel writes the fields in a fixed order and the Parcel constructor reads them back in
 * that same order. CREATOR is the hook Android calls to rebuild single objects and arrays from a
 * parcel.
 */
package com.example.innovate.wisdomschool.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member of a class address book (student/findListByClazzId): a student ("list") or a head teacher
 * ("data"), plus the pinyin index letter (letters) and the check state in the recipient chooser (isCheakBox).
 * Parcelable: the list is passed as the Parcelable list "mdatas".
 */
public class StudentListBean implements Parcelable {

    private String id;
    private String userId;
    private String username;
    private String name;
    private String sex;
    private String nation;
    private String birthday;
    private String policitalStatus;
    private String department;
    private String duty;
    private String tel;
    private String mail;
    private String photoPath;
    /**
     * letters and isCheakBox are client-side state, but both travel through the parcel, so a
     * checked row stays checked after the list is passed on.
     */
    private String letters;
    private boolean isCheakBox;

    /**
     * The empty constructor leaves every string null and the flag false, for a mapper or caller to
     * fill through the setters.
     */
    public StudentListBean() {
    }

    /**
     * Reads must stay in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so moving or adding a field on only one side shifts every later value into the wrong
     * property.
     */
    protected StudentListBean(Parcel in) {
        id = in.readString();
        userId = in.readString();
        username = in.readString();
        name = in.readString();
        sex = in.readString();
        nation = in.readString();
        birthday = in.readString();
        policitalStatus = in.readString();
        department = in.readString();
        duty = in.readString();
        tel = in.readString();
        mail = in.readString();
        photoPath = in.readString();
        letters = in.readString();
        // The flag comes back from one byte. A 1 written for true reads as 1 != 0, which is true;
        // a 0 reads as false.
        isCheakBox = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPolicitalStatus() {
        return policitalStatus;
    }

    public void setPolicitalStatus(String policitalStatus) {
        this.policitalStatus = policitalStatus;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean getIsCheakBox() {
        return isCheakBox;
    }

    public void setIsCheakBox(boolean isCheakBox) {
        this.isCheakBox = isCheakBox;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(nation);
        dest.writeString(birthday);
        dest.writeString(policitalStatus);
        dest.writeString(department);
        dest.writeString(duty);
        dest.writeString(tel);
        dest.writeString(mail);
        dest.writeString(photoPath);
        dest.writeString(letters);
        // The flag goes out as a single byte, 1 or 0, to match the readByte in the constructor.
        // Any new field must be added here and in the constructor at the same position.
        dest.writeByte((byte) (isCheakBox ? 1 : 0));
    }

    /**
     * CREATOR must be this public static field for Android to unparcel the class. createFromParcel
     * hands off to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<StudentListBean> CREATOR = new Creator<StudentListBean>() {
        @Override
        public StudentListBean createFromParcel(Parcel in) {
            return new StudentListBean(in);
        }

        @Override
        public StudentListBean[] newArray(int size) {
            return new StudentListBean[size];
        }
    };
}
