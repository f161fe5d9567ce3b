/*
 * Collects a mobile number, checks it locally, and asks RegisterPresenter to register it once the
 * user has accepted the rules dialog. The presenter answers through the ResponseContract
 * callbacks. onReceive hands the number and the returned id to the activity for the SMS code step,
 * and onFailure offers a retry of the same request. The host must be a RegisterActivity, as the
 * click and receive paths cast to it. A loading dialog is shown before the request sent from the
 * register button, and each callback dismisses it first.
 */
package com.minefen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.BaseActivity;
import com.minefen.activity.RegisterActivity;
import com.minefen.api.ApiService;
import com.minefen.contract.ResponseContract;
import com.minefen.model.Register;
import com.minefen.presenter.RegisterPresenter;

public class RegisterFragment extends BaseFragment implements ResponseContract<Register> {

    public static final String TAG  = "register_fragment";
    private RegisterPresenter registerPresenter;

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_enter_to_application)
    TextView tvEnterToApp;
    @BindView(R.id.btn_register)
    Button btnRegister;

    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate with this fragment as the callback receiver, so it exists before any
        // click can reach onRegisterClickListener.
        registerPresenter = new RegisterPresenter(requireContext() , this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root =  inflater.inflate(R.layout.register_fragment, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick(R.id.btn_register)
    void onRegisterClickListener() {
        // Only empty input and input shorter than 11 characters are rejected; the characters
        // themselves are not checked. A 10-character entry gets the invalid-number toast, while
        // any entry of 11 or more characters goes on.
        if (etMobile.getText().toString().equals("")) {
            BaseActivity baseActivity = (BaseActivity) requireActivity();
            baseActivity.createToast("شماره موبایل را وارد کنید" , requireActivity());
        } else if (etMobile.getText().toString().length() < 11) {
            BaseActivity baseActivity = (BaseActivity) requireActivity();
            baseActivity.createToast("شماره موبایل وارد شده نامعتبر است" , requireActivity());
        } else {
            RegisterActivity registerActivity = (RegisterActivity) requireActivity();
            // The loading dialog and the request are placed inside the callback given to
            // goToRulesDialogFragment, so nothing is sent unless that callback runs.
            registerActivity.goToRulesDialogFragment(() -> {
                showDialog("در حال ارسال اطلاعات لطفا صبر کنید ..." , requireContext());
                registerPresenter.getUserRegister(etMobile.getText().toString());
            });
        }
    }

    @OnClick(R.id.tv_enter_to_application)
    void onEnterToAppClickListener() {
        requireActivity().finish();
    }

    @Override
    public void onReceive(Register register) {
        // The number is read from etMobile again rather than saved when the request was sent, so
        // an edit made while waiting changes what is passed on.
        dismissDialog();
        ((RegisterActivity) requireActivity()).goToSmsCodeFragment(etMobile.getText().toString() , register.getId());
    }

    @Override
    public void onFailure(int errorCode, String message) {
        dismissDialog();
        // Offline errors get the offline dialog and all other codes the generic error dialog. Both
        // retries re-read etMobile and resend without showing a loading dialog.
        if(errorCode == ApiService.ERR_TYP_OFFLINE){
            BaseActivity baseActivity = (BaseActivity) requireActivity();
            baseActivity.showOfflineDialog(() -> registerPresenter.getUserRegister(etMobile.getText().toString()));
        }else{
            BaseActivity baseActivity = (BaseActivity) requireActivity();
            baseActivity.showFragmentDialogErrorUnknown(errorCode, message, () -> registerPresenter.getUserRegister(etMobile.getText().toString()));
        }
    }

    @Override
    public void onUnauthorized() {
        dismissDialog();
        // Delegates to expireToken inherited from BaseFragment after clearing the loading dialog.
        expireToken();
    }
}
