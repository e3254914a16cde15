/*
 * Runs the change-password form. The submit button calls ChangePasswordPresenter, which reads the
 * merchant id and the three entered passwords back through the view getters. Success opens the
 * result page and closes this screen, and failure shows the returned message as a toast.
 */
package quarito.jiayin.com.quarito.view.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.settings.ChangePasswordPresenter;
import quarito.jiayin.com.quarito.utils.StoreUtil;

/**
 * 修改密码：原密码、新密码、确认新密码，由服务器校验
 */
public class ChangePasswordActivity extends BaseBarActivity implements ChangePasswordView {

    private EditText settings_old_password;
    private EditText settings_new_password;
    private EditText settings_confirm_password;
    private ChangePasswordPresenter changePasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setTitle(getString(R.string.settings_change_password));
        settings_old_password = (EditText) findViewById(R.id.settings_old_password);
        settings_new_password = (EditText) findViewById(R.id.settings_new_password);
        settings_confirm_password = (EditText) findViewById(R.id.settings_confirm_password);
        // The presenter is built after the three fields are looked up, because its request reads
        // them through the getters.
        changePasswordPresenter = new ChangePasswordPresenter(this, this);
        findViewById(R.id.settings_change_password_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity checks nothing itself; the presenter is called with whatever the
                // fields hold.
                changePasswordPresenter.changePasswordRequest();
            }
        });
    }

    @Override
    public String getMid() {
        return StoreUtil.getMid(this);
    }

    /**
     * Each getter reads its field at call time, so the presenter sees the text as it is when it
     * asks, not as it was when the screen opened.
     */
    @Override
    public String getPwdOld() {
        return settings_old_password.getText().toString();
    }

    @Override
    public String getPwdNew() {
        return settings_new_password.getText().toString();
    }

    @Override
    public String getPwdConfirm() {
        return settings_confirm_password.getText().toString();
    }

    @Override
    public void onChangePasswordSuccess() {
        RouterManager.jumpToChangePasswordResultActivity();
        // Calling finish after routing removes the form, so Back from the result page does not
        // return to the filled-in passwords.
        finish();
    }

    @Override
    public void onChangePasswordFailure(String msg) {
        ToastUtil.show(msg);
    }
}
