/*
 * A screen for publishing a notification. It shows the current notification text, takes new text
 * and a highlight choice, and asks for confirmation before sending. init wires the text watcher
 * and the publish button, creates both presenters with this fragment, and requests the current
 * notification. A publish attempt must pass a five-character check on the trimmed text and then a
 * confirmation dialog before the issue presenter is called. On success the hosting activity is
 * finished; a separate failure path shows its message in a one-button dialog.
 */
package quarito.jiayin.com.quarito.view.notification;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseFragment;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.bean.notification.CurrentNotificationBean;
import quarito.jiayin.com.quarito.presenter.notification.CurrentNotificationPrasenter;
import quarito.jiayin.com.quarito.presenter.notification.IssueNotificationPresenter;
import quarito.jiayin.com.quarito.specter.SpecterManager;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.widget.dialog.CommonDialog;

public class NotificationFragment extends BaseFragment implements CurrentNotificationView, IssueNotificationView {
    private EditText edit_notification_content;
    private TextView btn_notification_publish;

    private TextView notification_current_content;
    private CheckBox checkbox_notification_highlight;

    private IssueNotificationPresenter issueNotificationPresenter;
    private CurrentNotificationPrasenter currentNotificationPrasenter;

    /**
     * Created on the first publish attempt and reused afterwards; its texts and listeners are set
     * again each time it is shown.
     */
    private CommonDialog commonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        edit_notification_content = (EditText) view.findViewById(R.id.edit_notification_content);
        btn_notification_publish = (TextView) view.findViewById(R.id.btn_notification_publish);
        notification_current_content = (TextView) view.findViewById(R.id.notification_current_content);
        checkbox_notification_highlight = (CheckBox) view.findViewById(R.id.checkbox_notification_highlight);
        // Both analytics services record entry to this screen each time the view is set up.
        SpecterManager.getInstance().doEvent("enternotification");
        NBSAppAgent.onEvent("enternotification");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void init() {
        edit_notification_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Re-evaluates the button state after every edit.
                refreshSubmitBtn();
            }
        });

        btn_notification_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String nMessage = edit_notification_content.getText().toString().trim();
                // The button is enabled for any non-empty text, but publishing needs at least 5
                // characters after trimming. For example, "  abc  " enables the button, yet it
                // trims to 3 characters and only shows a toast.
                if (nMessage.length() < 5) {
                    ToastUtil.show(getString(R.string.main_page_publish_message_check));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                showCommonDlgBeforeCommit();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Each presenter gets this fragment for both constructor arguments. The current
        // notification is requested right after they are created.
        issueNotificationPresenter = new IssueNotificationPresenter(this, this);
        currentNotificationPrasenter = new CurrentNotificationPrasenter(this, this);
        currentNotificationPrasenter.getCurrentNotification();

        // Sets the starting state, which is disabled while the field is empty.
        refreshSubmitBtn();
    }

    /**
     * Tests the untrimmed text, so whitespace alone still enables the button.
     */
    private void refreshSubmitBtn() {
        String message = edit_notification_content.getText().toString();
        if (!TextUtils.isEmpty(message)) {
            btn_notification_publish.setEnabled(true);
            btn_notification_publish.setBackgroundResource(R.drawable.btn_conner_blue_enable);
        } else {
            btn_notification_publish.setEnabled(false);
            btn_notification_publish.setBackgroundResource(R.drawable.btn_conner_blue_disable);
        }
    }

    private void showCommonDlgBeforeCommit() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getHoldingActivity());
        }
        commonDialog
                .setContent(getString(R.string.notification_dlg_content_a))
                .setContentHint(getString(R.string.notification_dlg_content_b))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        commonDialog.dismiss();
                        // The dialog is closed before the request is sent. The message, type, mid
                        // and highlight values are available through this fragment's getters.
                        issueNotificationPresenter.issueNotification();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                })
                .setCancelText(getString(R.string.dialog_cancel))
                .setCancelTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.calendar_cancel_btn_text_color))
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (commonDialog != null && commonDialog.isShowing()) {
                            commonDialog.dismiss();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

        commonDialog.show();
    }

    @Override
    public String getMid() {
        // Returns an empty string when no user has been saved.
        UserBean userBean = StoreUtil.getSaveUserBean(getHoldingActivity());
        return userBean == null ? "" : userBean.mid;
    }

    @Override
    public String getMsgType() {
        // Always "0". Both interfaces declare this method, so the same value serves the
        // current-notification query and publishing.
        return "0";
    }

    @Override
    public void onCurrentNotificationFailure(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void onCurrentNotificationSuccess(CurrentNotificationBean currentNotificationBean) {
        // A null result leaves the shown text unchanged.
        if (currentNotificationBean != null) {
            notification_current_content.setText(currentNotificationBean.msgText);
        }

    }

    @Override
    public String getMsgText() {
        // Trimmed in the same way as in the length check, so the text returned is the one that
        // passed it.
        return edit_notification_content.getText().toString().trim();
    }

    @Override
    public String getHighligh() {
        // Encodes the checkbox as "1" when checked and "0" otherwise.
        return checkbox_notification_highlight.isChecked() ? "1" : "0";
    }

    @Override
    public void onIssueNotificationFailure(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void onIssueNotificationSuccess(String msg) {
        // Closes the hosting activity only while the fragment is still attached, because
        // getActivity can return null.
        if (getActivity() != null) getActivity().finish();
        SpecterManager.getInstance().doEvent("publishnotificationsuccess");
        NBSAppAgent.onEvent("publishnotificationsuccess");
    }

    @Override
    public void onIssueNotificationFaileByOnlyOne(String msg) {
        // A new dialog is built for each such failure, with its cancel area hidden so only confirm
        // remains.
        final CommonDialog faileByOnlyOneDialog = new CommonDialog(getHoldingActivity());
        faileByOnlyOneDialog.isShowCancelLayout = false;
        faileByOnlyOneDialog.setContent(msg)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        faileByOnlyOneDialog.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                })
                .show();
        // Records the failure in both analytics services once the dialog is shown.
        SpecterManager.getInstance().doEvent("publishnotificationfailed");
        NBSAppAgent.onEvent("publishnotificationfailed");

    }
}
