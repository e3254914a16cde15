/*
 * Describes one permission request: the permissions, whether they are required, and hooks that
 * BaseFragment.checkSelfPermission calls when they are granted or refused.
 */
package com.basic.framework.Util.permission;

/**
 * 一次权限申请：要申请的权限，以及同意或拒绝后的处理
 */
public class PermissionInfo {

    private String[] permissions;

    /**
     * 是否必须的权限
     */
    private boolean isMust;

    public PermissionInfo(String[] permissions, boolean isMust) {
        this.permissions = permissions;
        this.isMust = isMust;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public boolean isMust() {
        return isMust;
    }

    /**
     * Empty by default; subclasses override the accept and refuse hooks to react to the result.
     */
    public void onPermissionAccept() {
    }

    public void onPermissionRefuse() {
    }
}
