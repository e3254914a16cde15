/*
 * Keeps both receipt-code fragments in one container and switches between them with show and hide,
 * so neither is recreated when tabs change. Tab taps and the public displayReceiptCodeMineFragment
 * all go through display, which also colors the active tab blue and the other with the
 * cancel-button text color.
 */
package quarito.jiayin.com.quarito.view.receiptcode;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;

/**
 * 收款码：底部两个页签，我的收款码和绑定收款码；两页各有自己的标题栏
 */
public class ReceiptCodeActivity extends BaseBarActivity {

    private Fragment mineFragment;
    private Fragment bindingFragment;
    private TextView tabMine;
    private TextView tabBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_code);
        tabMine = (TextView) findViewById(R.id.notice_tab_mine);
        tabBinding = (TextView) findViewById(R.id.notice_tab_binding);
        tabMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayReceiptCodeMineFragment();
            }
        });
        tabBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                display(bindingFragment, mineFragment, tabBinding, tabMine);
            }
        });
        FragmentManager manager = getSupportFragmentManager();
        // Tags let a recreated activity find the fragments the FragmentManager restored instead of
        // adding duplicates.
        mineFragment = manager.findFragmentByTag("mine");
        bindingFragment = manager.findFragmentByTag("binding");
        // Both fragments are added in one transaction, so checking one tag is enough to know
        // whether both exist.
        if (mineFragment == null) {
            mineFragment = new ReceiptCodeMineFragment();
            bindingFragment = new ReceiptCodeBindingFragment();
            manager.beginTransaction()
                    .add(R.id.notice_receipt_code_content, mineFragment, "mine")
                    .add(R.id.notice_receipt_code_content, bindingFragment, "binding")
                    .commit();
        }
        // Always starts on the mine tab, including after recreation.
        displayReceiptCodeMineFragment();
    }

    /**
     * Public so code holding this activity can switch back to the mine tab.
     */
    public void displayReceiptCodeMineFragment() {
        display(mineFragment, bindingFragment, tabMine, tabBinding);
    }

    private void display(Fragment shown, Fragment hidden, TextView shownTab, TextView hiddenTab) {
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
        shownTab.setTextColor(ContextCompat.getColor(this, R.color.colorBlue));
        hiddenTab.setTextColor(ContextCompat.getColor(this, R.color.calendar_cancel_btn_text_color));
    }
}
