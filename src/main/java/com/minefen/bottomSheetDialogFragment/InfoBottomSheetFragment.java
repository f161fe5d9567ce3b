/*
 * Bottom sheet offering to call or text the mobile number of an Account passed in through
 * arguments. newInstance wraps the account with Parceler so it fits in a Bundle, and onCreate
 * unwraps it. After the view is bound, init writes the number into both options. Each option
 * launches the matching system intent and then closes the sheet.
 */
package com.minefen.bottomSheetDialogFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.model.Account;

import org.parceler.Parcels;

public class InfoBottomSheetFragment extends BaseBottomSheetFragment {

    public static final String TAG = "info_bottom_sheet_fragment";

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.tv_call)
    TextView tvCall;

    private Account account;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // Without arguments, account stays null, so the sheet depends on being created through
            // newInstance.
            account = Parcels.unwrap(bundle.getParcelable("key_account"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_bottom_sheet_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    private void init() {

        tvCall.setText(" تماس تلفنی با " + account.getMobileNumber());
        tvMessage.setText(" ارسال پیام به " + account.getMobileNumber());
    }

    @OnClick(R.id.tv_call)
    void onCallClickListener() {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
        // the call. Because of this, no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + account.getMobileNumber()));
        startActivity(intent);
        dismiss();
    }

    @OnClick(R.id.tv_message)
    void onMessageClickListener() {
        // The smsto scheme combined with ACTION_SENDTO opens a messaging app addressed to this
        // number.
        Uri uri = Uri.parse("smsto:" + account.getMobileNumber());
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        startActivity(intent);
        dismiss();
    }

    public static InfoBottomSheetFragment newInstance(Account account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_account", Parcels.wrap(account));
        InfoBottomSheetFragment fragment = new InfoBottomSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
