/*
 * Version check reply: update type using the codes listed below, new version, update content,
 * download URL and platform id.
 */
package quarito.jiayin.com.quarito.bean.settings;

public class UpdateAppVersionBean {

    //升级类型，0-不升级，1-强制升级，2-不强制升级，3-版本过时但不升级，4-版本过时且提示升级
    public String updateType;
    public String newVersion;
    public String updateContent;
    public String downloadUrl;
    public String appPlatformId;
}
