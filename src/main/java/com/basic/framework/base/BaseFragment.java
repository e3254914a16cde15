/*
 * Fragment base class that builds its view only once and then reuses it. The first onCreateView
 * wraps the getLayoutId layout in a BaseLayout and runs initView and then init. Later calls detach
 * the same frame from its old parent and return it. lazyLoad runs once, when the view exists and
 * the fragment is visible to the user. checkSelfPermission and onRequestPermissionsResult share
 * one pending PermissionInfo.
 */
package com.basic.framework.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.framework.Util.permission.PermissionInfo;
import com.basic.framework.mvp.view.BaseView;
import com.basic.framework.widget.custom.BaseLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类：标题栏（setTitle或showTitle后显示）、进度、权限申请。
 * 创建时依次调用initView、init，第一次对用户可见时调用lazyLoad；页面只创建一次
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    private static final int REQUEST_PERMISSION = 0x100;

    private BaseLayout baseLayout;
    private boolean loaded;
    private PermissionInfo permissionInfo;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void init();

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call creates the view. When a ViewPager recreates the view, the existing
        // frame is returned, so initView and init are not repeated.
        if (baseLayout == null) {
            baseLayout = new BaseLayout(getActivity());
            baseLayout.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            View view = inflater.inflate(getLayoutId(), baseLayout.getContentLayout(), false);
            baseLayout.setContentView(view);
            // initView receives the inflated layout itself, not the frame, and init runs after it.
            initView(view, savedInstanceState);
            init();
        } else if (baseLayout.getParent() != null) {
            ((ViewGroup) baseLayout.getParent()).removeView(baseLayout);
        }
        // A reused frame is removed from its previous parent before this, because a View can have
        // only one parent and adding it again would throw IllegalStateException.
        return baseLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers fragments that are not in a ViewPager: their user visible hint defaults to true,
        // so lazyLoad runs here.
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager may call this before the view exists; tryLazyLoad then does nothing, and the
        // later onActivityCreated call runs it.
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // All three conditions are needed: a view to load into, visibility, and not yet loaded.
        // The loaded flag keeps lazyLoad to one call even when the page is shown again.
        if (baseLayout != null && getUserVisibleHint() && !loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    public Activity getHoldingActivity() {
        return getActivity();
    }

    public BaseLayout getBaseView() {
        return baseLayout;
    }

    public void setTitle(String title) {
        baseLayout.setTitle(title);
    }

    public void showTitle() {
        baseLayout.showTitle();
    }

    public void hideBackBtn() {
        baseLayout.hideBackBtn();
    }

    @Override
    public void showProgress() {
        baseLayout.showProgress();
    }

    @Override
    public void hideProgress() {
        baseLayout.hideProgress();
    }

    /**
     * 已有全部权限时直接onPermissionAccept，否则先申请
     */
    public void checkSelfPermission(PermissionInfo info) {
        // Only the permissions not granted are requested. For example, with camera granted and
        // storage denied, the request holds storage alone.
        List<String> denied = new ArrayList<>();
        for (String permission : info.getPermissions()) {
            if (ContextCompat.checkSelfPermission(getHoldingActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            info.onPermissionAccept();
        } else {
            // Only one request is held at a time; calling again before the result arrives replaces
            // the earlier info, and only the newer one gets a callback.
            permissionInfo = info;
            requestPermissions(denied.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or when nothing is pending, are left alone.
        if (requestCode != REQUEST_PERMISSION || permissionInfo == null) {
            return;
        }
        PermissionInfo info = permissionInfo;
        // Cleared before the hooks run, so a hook may start a new checkSelfPermission without
        // having its own request cleared.
        permissionInfo = null;
        // A single denial is enough for onPermissionRefuse; onPermissionAccept runs only if no
        // result is denied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                info.onPermissionRefuse();
                return;
            }
        }
        info.onPermissionAccept();
    }
}
