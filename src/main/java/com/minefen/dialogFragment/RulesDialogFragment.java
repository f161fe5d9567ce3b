/*
 * Shows the rules dialog. Agreeing calls the RuleListener and closes the dialog; disagreeing only
 * closes it. The listener must be set through setRuleListener before agree is tapped.
 */
package com.minefen.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.contract.RuleListener;
import com.minefen.errorhandling.BaseFragmentDialog;

public class RulesDialogFragment extends BaseFragmentDialog {

    public static final String TAG = "rules_dialog_fragment";

    private RuleListener ruleListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_rules, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.btn_agree)
    void onAgreeClickListener() {
        // The listener is called first and dismiss second, so the callback runs while the dialog
        // is still showing.
        ruleListener.onAcceptClickListener();
        dismiss();
    }

    @OnClick(R.id.btn_disagree)
    void onDisagreeClickListener() {
        dismiss();
    }

    public void setRuleListener(RuleListener ruleListener) {
        this.ruleListener = ruleListener;
    }

    /**
     * The arguments are empty, so setRuleListener is needed on every new instance.
     */
    public static RulesDialogFragment newInstance() {
        Bundle args = new Bundle();
        RulesDialogFragment fragment = new RulesDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
