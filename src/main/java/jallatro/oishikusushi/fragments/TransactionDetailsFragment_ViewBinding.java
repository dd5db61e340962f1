/*
 * ButterKnife view binding for TransactionDetailsFragment, which ButterKnife.bind finds and runs
 * from the fragment's onCreateView. The constructor finds each annotated view in the inflated
 * layout, attaches the check-status click handler and reads the two bound strings. unbind reverses
 * this by nulling the view fields and detaching the click listener.
 */
package jallatro.oishikusushi.fragments;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jallatro.oishikusushi.R;

public class TransactionDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private TransactionDetailsFragment target;

    /**
     * Kept separately so unbind can detach the click listener after the target's button field is
     * cleared.
     */
    private View btnCheckStatusView;

    /**
     * Must run on the UI thread. Each findRequired call throws when its id is missing from the
     * layout, naming the quoted field in the message, so the layout must contain every id listed
     * here.
     */
    @UiThread
    public TransactionDetailsFragment_ViewBinding(final TransactionDetailsFragment target, View source) {
        this.target = target;

        target.ivImgResult = Utils.findRequiredViewAsType(source, R.id.iv_imgResult, "field 'ivImgResult'", ImageView.class);
        target.toolbarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
        target.tvQrCodeVisible = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_visible, "field 'tvQrCodeVisible'", TextView.class);
        target.tvTransactionId = Utils.findRequiredViewAsType(source, R.id.tv_transaction_id, "field 'tvTransactionId'", TextView.class);
        target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvTransactionDate'", TextView.class);
        target.tvTransactionProcess = Utils.findRequiredViewAsType(source, R.id.tv_transaction_process, "field 'tvTransactionProcess'", TextView.class);
        target.tvTransactionPoints = Utils.findRequiredViewAsType(source, R.id.tv_transaction_points, "field 'tvTransactionPoints'", TextView.class);
        target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'", TextView.class);
        target.tvTransactionTitle = Utils.findRequiredViewAsType(source, R.id.tv_transaction_title, "field 'tvTransactionTitle'", TextView.class);
        target.tvTransactionDescription = Utils.findRequiredViewAsType(source, R.id.tv_transaction_description, "field 'tvTransactionDescription'", TextView.class);
        View btnView;
        // Looked up once and used both to fill btnCheckStatus and to receive the click listener.
        btnView = Utils.findRequiredView(source, R.id.btn_transaction_check_status, "field 'btnCheckStatus' and method 'onClickCheckStatus'");
        target.btnCheckStatus = Utils.castView(btnView, R.id.btn_transaction_check_status, "field 'btnCheckStatus'", Button.class);
        btnCheckStatusView = btnView;
        // Debouncing drops clicks that arrive in quick succession, so a double tap does not run
        // onClickCheckStatus twice.
        btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCheckStatus();
            }
        });
        target.progressBarLoader = Utils.findRequiredViewAsType(source, R.id.progress_loader, "field 'progressBarLoader'", ProgressBar.class);

        // Strings come from the source view's resources, so they follow the locale loaded before
        // inflation.
        Resources res = source.getContext().getResources();
        target.yourTransaction = res.getString(R.string.your_transaction);
        target.notAvailable = res.getString(R.string.not_available);
    }

    /**
     * A second call throws IllegalStateException. The bound strings are left as they are; only
     * views and the listener are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        TransactionDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImgResult = null;
        target.toolbarLayout = null;
        target.tvQrCodeVisible = null;
        target.tvTransactionId = null;
        target.tvTransactionDate = null;
        target.tvTransactionProcess = null;
        target.tvTransactionPoints = null;
        target.tvTransactionAmount = null;
        target.tvTransactionTitle = null;
        target.tvTransactionDescription = null;
        target.btnCheckStatus = null;
        target.progressBarLoader = null;

        // Removing the listener drops the listener's reference to the fragment.
        btnCheckStatusView.setOnClickListener(null);
        btnCheckStatusView = null;
    }
}
