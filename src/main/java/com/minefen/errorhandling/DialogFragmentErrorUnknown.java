/*
 * Shows an error dialog with retry and cancel buttons: retry calls the listener's retry and then
 * dismisses, while cancel only dismisses. newInstance stores an error type and message in the
 * arguments, and onCreate reads them back. init then fills the two text views with fixed text.
 * Taps outside the dialog do not close it.
 */
package com.minefen.errorhandling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.contract.DialogFragmentErrorConnectivityListener;

public class DialogFragmentErrorUnknown extends BaseFragmentDialog {

    public static final String TAG = "dialog_fragment_error_unknown";
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error_type)
    TextView tvErrorType;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    private DialogFragmentErrorConnectivityListener dialogFragmentErrorConnectivityListener;
    private String errorMessage;
    private int errorType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are null when none were set, as when the constructor is used instead of
        // newInstance; both fields then keep their defaults, null and 0.
        if (args != null) {
            errorMessage = args.getString("key_error_message");
            errorType = args.getInt("key_error_type");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireDialog throws if this fragment has no dialog, for example when it is added as a
        // plain fragment instead of being shown as a dialog.
        requireDialog().setCanceledOnTouchOutside(false);
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_error_unknown, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        tvErrorType.setText("");
        tvErrorMessage.setText("خطا در برقراری ارتباط ");
    }

    public void setDialogFragmentErrorConnectivityListener(DialogFragmentErrorConnectivityListener dialogFragmentErrorConnectivityListener) {
        this.dialogFragmentErrorConnectivityListener = dialogFragmentErrorConnectivityListener;
    }

    @OnClick(R.id.btn_retry)
    void onRetryClickListener() {
        // The listener must be set through setDialogFragmentErrorConnectivityListener before a
        // retry tap, or this throws NullPointerException; retry runs before the dialog is
        // dismissed.
        dialogFragmentErrorConnectivityListener.retry();
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClickListener() {
        dismiss();
    }

    /**
     * These keys must match the ones read in onCreate; the values survive recreation because they
     * travel in the arguments bundle.
     */
    public static DialogFragmentErrorUnknown newInstance(int errorType, String errorMessage) {
        Bundle args = new Bundle();
        args.putInt("key_error_type", errorType);
        args.putString("key_error_message", errorMessage);
        DialogFragmentErrorUnknown fragment = new DialogFragmentErrorUnknown();
        fragment.setArguments(args);
        return fragment;
    }
}
