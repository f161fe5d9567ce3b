/*
 * Shows a dialog for a lost connection. Its retry button calls retry() on the
 * DialogFragmentErrorConnectivityListener and then closes the dialog. The listener is set through
 * its setter and must be in place before retry can be tapped.
 */
package com.minefen.errorhandling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.contract.DialogFragmentErrorConnectivityListener;

public class DialogFragmentErrorConnectivity extends BaseFragmentDialog {

    public static final String TAG = "dialog_fragment_error_connectivity";
    @BindView(R.id.btn_retry)
    Button btnRetry;
    private DialogFragmentErrorConnectivityListener dialogFragmentErrorConnectivityListener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Touching outside the dialog no longer closes it, but the back key still does, and in
        // that case retry is never called.
        requireDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_error_connectivity, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setDialogFragmentErrorConnectivityListener(DialogFragmentErrorConnectivityListener dialogFragmentErrorConnectivityListener) {
        this.dialogFragmentErrorConnectivityListener = dialogFragmentErrorConnectivityListener;
    }

    @OnClick(R.id.btn_retry)
    void onRetryClickListener() {
        // retry is invoked before dismiss, so the caller acts while the dialog is still attached.
        dialogFragmentErrorConnectivityListener.retry();
        dismiss();
    }
}
