/*
 * Runs the screen for binding a receipt code by scanning a QR code. The scan can be started from a
 * scan icon in the title bar or from a button in the content. Both go through jumpToQrCodeScan,
 * which starts CaptureActivity under REQUEST_SCAN. onActivityResult answers only that request
 * code. On a successful scan it shows the scanned text in a toast and asks the host
 * ReceiptCodeActivity to show its "mine" receipt-code fragment.
 */
package quarito.jiayin.com.quarito.view.receiptcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.basic.framework.Util.permission.PermissionInfo;
import com.basic.framework.base.BaseFragment;
import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.application.QuariToApplication;

public class ReceiptCodeBindingFragment extends BaseFragment {

    private View topRightLayout;
    private ImageView qrCodeScanView;

    /**
     * Request code that ties the CaptureActivity launch to the branch in onActivityResult that
     * handles it.
     */
    private static final int REQUEST_SCAN =100;
    private TextView tv_bindingqrcodenow;

    @Override
    protected void initView(View contentView, Bundle saveInstanceState) {
        setTitle(getString(R.string.receipt_code_binding));

        // Inflated without a parent because it is handed to the base view's title bar below rather
        // than added here.
        topRightLayout = LayoutInflater.from(getContext()).inflate(R.layout.titlebar_receipt_code_right_top,null);
        qrCodeScanView = (ImageView) topRightLayout.findViewById(R.id.titlebar_qrcode_scan);
        qrCodeScanView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Both click handlers are wrapped in the same NBS enter and exit calls around the
                // real action, so the click is traced.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                jumpToQrCodeScan();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        getBaseView().setRightView(topRightLayout);
        tv_bindingqrcodenow=(TextView) contentView.findViewById(R.id.tv_bindingqrcodenow);
        tv_bindingqrcodenow.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                jumpToQrCodeScan();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receipt_code_binding;
    }

    @Override
    protected void lazyLoad() {

    }

    private void jumpToQrCodeScan() {
        // From API 23 the camera permission is checked at runtime before scanning. On older
        // releases the scanner is started directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkSelfPermission(new PermissionInfo(new String[]{Manifest.permission.CAMERA}, false) {
                @Override
                public void onPermissionAccept() {
                    super.onPermissionAccept();

                    // The scanner is started only from the accept callback, so a refused
                    // permission starts nothing.
                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_SCAN);
                }
            });
        } else {
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_SCAN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        if (requestCode == REQUEST_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                // The "barCode" extra key must match the key the scan activity puts in its result.
                // The toast uses the application object, so it does not need the fragment's
                // activity.
                Toast.makeText(QuariToApplication.quariToApplication, data.getStringExtra("barCode"), Toast.LENGTH_LONG).show();

                // getActivity can return null once the fragment is detached, so the host is
                // checked before the cast.
                Activity activity = getActivity();

                if (activity != null && activity instanceof ReceiptCodeActivity) {
                    ((ReceiptCodeActivity) activity).displayReceiptCodeMineFragment();
                }
            }
        }
    }
}
