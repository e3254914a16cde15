/*
 * Drives ShopListPresenter against the backend the tests run with and checks what reaches the
 * view: a parsed shop list, the raw body with the progress calls around it, and the error text
 * when the server cannot be reached. ShopsView records each callback in a field, and each test
 * waits on that field through waitFor, which runs the main looper while the answer arrives on
 * another thread.
 */
package com.basic.framework.http;

import android.app.Application;
import android.content.Context;

import com.basic.framework.config.FrameworkConfig;
import com.basic.framework.mvp.view.BaseView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.PubConstants;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.bean.settings.ShopBean;
import quarito.jiayin.com.quarito.presenter.settings.ShopListPresenter;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.settings.ShopListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The request proxy's result types and its failed call, through ShopListPresenter (LIST and
 * STRING); login's tests take the OBJECT and intercepted paths.
 */
public class HttpModelProxyTest extends AppTest {

    private final ShopsView view = new ShopsView();
    /**
     * The one ShopsView is passed for both constructor parameters, so every callback lands in the
     * same recorder.
     */
    private final ShopListPresenter presenter = new ShopListPresenter(view, view);

    /**
     * Stores a logged-in user with mid U1001 and userType "0" before each request.
     */
    private static void saveOwner() {
        UserBean owner = new UserBean();
        owner.mid = "U1001";
        owner.userType = "0";
        StoreUtil.saveUserBean(RuntimeEnvironment.getApplication(), owner);
    }

    @Test
    public void listResultGivesEachElementOfResult() {
        saveOwner();
        presenter.getShopList();
        waitFor(() -> view.shops != null);
        assertEquals(4, view.shops.size());
        // The first element of the backend's result array comes first in the list.
        assertEquals("M100001", view.shops.get(0).merId);
    }

    @Test
    public void stringResultGivesWholeBodyAndShowsProgressMeanwhile() throws Exception {
        saveOwner();
        presenter.getShopListStr();
        // "show" is already recorded right after the call returns, before any answer has been
        // handled.
        assertEquals("[show]", view.progress.toString());
        waitFor(() -> view.body != null);
        assertEquals("[show, hide]", view.progress.toString());
        JSONObject body = new JSONObject(view.body);
        assertEquals("200", body.getString("code"));
        assertEquals(4, body.getJSONArray("result").length());
    }

    @Test
    public void failedCallGivesServerErrorText() {
        Application app = RuntimeEnvironment.getApplication();
        saveOwner();
        // Points the framework at port 1 on the local machine, so the call fails instead of
        // reaching the backend.
        FrameworkConfig.init(app, new Class[0], "http://127.0.0.1:1");
        try {
            presenter.getShopList();
            waitFor(() -> view.failure != null);
        } finally {
            // Restored in finally, so that a timeout in waitFor still leaves the normal address
            // for the tests after this one.
            FrameworkConfig.init(app, new Class[0], PubConstants.CURRENT_ENVIRONMENT);
        }
        assertEquals(app.getString(R.string.nwd_server_unavailable), view.failure);
        // A failure reaches only the failure callback, so shops stays null.
        assertNull(view.shops);
    }

    /**
     * Implements both view interfaces; the two failure callbacks write the same field, so either
     * one ends the wait in failedCallGivesServerErrorText.
     */
    private static class ShopsView implements BaseView, ShopListView {
        List<ShopBean> shops;
        String body;
        String failure;
        final List<String> progress = new ArrayList<>();

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void showProgress() {
            progress.add("show");
        }

        @Override
        public void hideProgress() {
            progress.add("hide");
        }

        @Override
        public void getShopFailedStr(String msg) {
            failure = msg;
        }

        @Override
        public void getShopSuccessStr(String data) {
            body = data;
        }

        @Override
        public void getShopSuccess(List<ShopBean> list) {
            shops = list;
        }

        @Override
        public void getShopFailed(String msg) {
            failure = msg;
        }

        @Override
        public String getMid() {
            return "U1001";
        }
    }
}
