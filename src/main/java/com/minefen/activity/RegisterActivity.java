/*
 * Hosts sign-up: it starts on the registration fragment, which calls goToSmsCodeFragment to move
 * to the SMS code step and goToRulesDialogFragment to show the rules with a listener. Only the SMS
 * step is put on the back stack, so back from it returns to registration and back from
 * registration finishes the activity.
 */
package com.minefen.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.minefen.R;
import com.minefen.contract.RuleListener;
import com.minefen.dialogFragment.RulesDialogFragment;
import com.minefen.fragment.RegisterFragment;
import com.minefen.fragment.SmsFragment;

public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other screens, this one neither adjusts the font scale nor binds views
        // itself.
        setContentView(R.layout.activity_register);
        init();
    }

    public void init() {
        goToRegisterFragment();
    }

    public void goToRegisterFragment() {
        RegisterFragment fragment = RegisterFragment.newInstance();
        // No back stack entry, so this fragment is the bottom of the stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.relative_fragment_loader, fragment, "register_fragment")
                .commitAllowingStateLoss();
    }

    public void goToSmsCodeFragment(String mobileNumber, String userId) {
        // The two strings are handed unchanged to SmsFragment.newInstance.
        SmsFragment fragment = SmsFragment.newInstance(mobileNumber, userId);
        getSupportFragmentManager().beginTransaction().replace(R.id.relative_fragment_loader, fragment, "sms_fragment").addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void goToRulesDialogFragment(RuleListener ruleListener) {
        RulesDialogFragment fragment = RulesDialogFragment.newInstance();
        fragment.setRuleListener(ruleListener);
        // Added as an overlay without a back stack entry, so onBackPressed does not pop it.
        getSupportFragmentManager().beginTransaction().add(fragment, "rules_dialog_fragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // With the SMS fragment on the stack, one press pops back to registration; with the stack
        // empty, the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            super.onBackPressed();
        else
            getSupportFragmentManager().popBackStack();
    }
}
