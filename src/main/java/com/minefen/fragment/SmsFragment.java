/*
 * Handles the SMS code step: it either submits the entered code with the user id or asks for a new
 * code for the mobile number. Both requests go through RegisterPresenter and come back to the same
 * onReceive, so the isAgain flag set before a resend tells the two replies apart. A submit reply
 * stores the access token under current_token and closes the activity. A resend reply replaces
 * userId with the newly returned id. newInstance supplies the mobile number and the starting user
 * id.
 */
package com.minefen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.BaseActivity;
import com.minefen.api.ApiService;
import com.minefen.contract.ResponseContract;
import com.minefen.datastore.TrayDataHandler;
import com.minefen.model.Register;
import com.minefen.presenter.RegisterPresenter;

public class SmsFragment extends BaseFragment implements ResponseContract<Register> {


    public static final String TAG  = "sms_fragment";
    /**
     * Starts from the arguments and is replaced after each successful resend; every submit uses
     * the current value.
     */
    private String userId;
    private String mobileNumber;
    private RegisterPresenter registerPresenter;
    /**
     * True only between a resend click and its reply; onReceive and onFailure both reset it to
     * false.
     */
    private boolean isAgain = false;

    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_receive_again_sms_code)
    TextView tvReciveAgainCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    public static SmsFragment newInstance(String mobileNumber , String userId) {
        Bundle args = new Bundle();
        args.putString("key_user_id" ,userId);
        args.putString("key_mobile_number" ,mobileNumber);
        SmsFragment fragment = new SmsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenter = new RegisterPresenter(requireContext() , this);
        Bundle bundle = getArguments();
        if(bundle != null){
            userId = bundle.getString("key_user_id");
            mobileNumber = bundle.getString("key_mobile_number");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.sms_fragment, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClickListener() {
        // Only an empty code is rejected; its length and characters are not checked before
        // posting.
        if (etSmsCode.getText().toString().equals("")) {
            BaseActivity baseActivity = (BaseActivity) requireActivity();
            baseActivity.createToast("لطفا کد را وارد کنید", requireContext());
        } else {
            showDialog("در حال ارسال اطلاعات لطفا صبر کنید ..." , requireContext());
            registerPresenter.postRegister(userId , etSmsCode.getText().toString());
        }
    }

    @OnClick(R.id.tv_receive_again_sms_code)
    void onReceiveAgainClickListener() {
        // Set before the request so that the reply is routed to the resend branch of onReceive.
        isAgain = true;
        showDialog("در حال ارسال اطلاعات لطفا صبر کنید ..." , requireContext());
        registerPresenter.getUserRegister(mobileNumber);
    }

    @Override
    public void onReceive(Register register) {
        dismissDialog();
        // After a resend whose reply carries id X, userId becomes X, and the next submit posts X
        // together with the entered code.
        if(isAgain){
            Toast.makeText(requireContext(),"کد تایید مجددا به شماره شما ارسال شد",Toast.LENGTH_SHORT).show();
            userId = register.getId();
            isAgain = false;
        }else{
            // The token goes through TrayDataHandler under the key current_token before the
            // welcome toast and finish.
            TrayDataHandler trayDataHandler = new TrayDataHandler(requireContext());
            trayDataHandler.savePref("current_token" , register.getAccessToken());
            BaseActivity baseActivity = (BaseActivity) requireActivity();
            baseActivity.createToast("به فابریکا خوش آمدید" , requireContext());
            requireActivity().finish();
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        dismissDialog();
        // a failed resend leaves the retry and the next submit to send the code
        isAgain = false;
        // Offline errors get the offline dialog and all other codes the generic error dialog. Each
        // retry re-reads etSmsCode at the moment it runs.
        if(errorCode == ApiService.ERR_TYP_OFFLINE){
            showOfflineDialog(() -> registerPresenter.postRegister(userId , etSmsCode.getText().toString()));
        }else{
            showFragmentDialogErrorUnknown(errorCode,message,  () -> registerPresenter.postRegister(userId , etSmsCode.getText().toString()));
        }
    }

    @Override
    public void onUnauthorized() {
        // Only the loading dialog is dismissed here; no token handling follows.
        dismissDialog();
    }
}
