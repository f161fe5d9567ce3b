package com.minefen.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.datastore.TrayDataHandler;
import com.minefen.errorhandling.BaseFragmentDialog;

public class RuleChatDialogFragment extends BaseFragmentDialog {

    public static final String TAG = "rule_dialog_fragment";

    @BindView(R.id.tv_i_realized)
    TextView tvIRealized;
    @BindView(R.id.tv_no_display)
    TextView tvNoDisplay;

    /**
     * Android fragments need a public no-argument constructor so the framework can recreate them.
     */
    public RuleChatDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_chat_rule, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.tv_i_realized)
    void onIRealizedClickListener() {
        dismiss();
    }

    @OnClick(R.id.tv_no_display)
    void onNoDisplayClickListener() {
        // A new handler is built on each tap from requireContext, which throws if the fragment is
        // not attached.
        TrayDataHandler trayDataHandler = new TrayDataHandler(requireContext());
        // The preference is written before dismiss, while the fragment still has a context.
        trayDataHandler.savePref("key_rule", "no_display");
        dismiss();
    }

    public static RuleChatDialogFragment newInstance() {
        Bundle args = new Bundle();

        RuleChatDialogFragment fragment = new RuleChatDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
