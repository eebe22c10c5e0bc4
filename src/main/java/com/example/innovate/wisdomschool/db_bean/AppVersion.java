/*
 * Holds the details of one app update package: its version name and code, the remote download
 * address, the local path of the downloaded APK, a download task id, the release notes and a
 * timestamp. It does no work itself; all eight fields are read and written through getters and
 * setters or filled at once by the full constructor.
 */
package com.example.innovate.wisdomschool.db_bean;

/**
 * Explain :  保存App覆盖包下载相关的信息
 */
public class AppVersion{

    /**数据库存储控制*/
    private Long version_id;

    /**版本名称*/
    private String versionName;

    /**版本code*/
    private int versionCode;

    /**更新包下载到本地之后的地址*/
    private String apkLocalPath;

    /**更新包下载到本地的网络请求资源链接*/
    private String downloadAdd;


    /**
     * Defaults to 0 with the no-arg constructor, the same as versionCode and enterTimeStamp.
     */
    private long downloadRunnableId;

    /**版本更新说明*/
    private String versionDes;

    /**时间戳*/
    private long enterTimeStamp;

    /**
     * Leaves every field at its Java default: null for the strings and the boxed version_id, 0 for
     * the numeric fields.
     */
    public AppVersion() {

    }

    /**
     * Arguments follow field declaration order; the two long parameters downloadRunnableId and
     * enterTimeStamp sit apart but share a type, so the compiler cannot catch them being swapped.
     */
    public AppVersion(Long version_id, String versionName, int versionCode,
                      String apkLocalPath, String downloadAdd, long downloadRunnableId,
                      String versionDes, long enterTimeStamp) {
        this.version_id = version_id;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.apkLocalPath = apkLocalPath;
        this.downloadAdd = downloadAdd;
        this.downloadRunnableId = downloadRunnableId;
        this.versionDes = versionDes;
        this.enterTimeStamp = enterTimeStamp;
    }

    public Long getVersion_id() {
        return this.version_id;
    }

    public void setVersion_id(Long version_id) {
        this.version_id = version_id;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getApkLocalPath() {
        return apkLocalPath;
    }

    public void setApkLocalPath(String apkLocalPath) {
        this.apkLocalPath = apkLocalPath;
    }

    public String getDownloadAdd() {
        return downloadAdd;
    }

    public void setDownloadAdd(String downloadAdd) {
        this.downloadAdd = downloadAdd;
    }

    public long getDownloadRunnableId() {
        return downloadRunnableId;
    }

    public void setDownloadRunnableId(long downloadRunnableId) {
        this.downloadRunnableId = downloadRunnableId;
    }

    public String getVersionDes() {
        return versionDes;
    }

    public void setVersionDes(String versionDes) {
        this.versionDes = versionDes;
    }

    public long getEnterTimeStamp() {
        return enterTimeStamp;
    }

    public void setEnterTimeStamp(long enterTimeStamp) {
        this.enterTimeStamp = enterTimeStamp;
    }
}
