/*
 * First step of a two-page ad form: it collects a title, price and description, shows a converted
 * rendering of the price while the user types, and checks the input before passing it on. Views
 * are injected in onCreateView, so init, run from onViewCreated, can attach the price watcher to a
 * bound field. On a valid click the three strings and the switch state go to the host's
 * goToNewAdsFragmentPageTwo. The host is cast to BaseActivity for toasts and to AdsActivity to
 * advance, so it must be both types for those paths to work.
 */
package com.minefen.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.AdsActivity;
import com.minefen.activity.BaseActivity;
import com.minefen.utils.PersianNumberConverter;

public class NewAdsFragmentPageOne extends Fragment {

    @BindView(R.id.et_ads_title)
    EditText etAdsTitle;
    @BindView(R.id.et_ads_price)
    EditText etAdsPrice;
    @BindView(R.id.et_ads_description)
    EditText etAdsDescription;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.switch_price_suggestion)
    Switch suggestionPrice;
    @BindView(R.id.tv_persian_price)
    TextView tvPersianPrice;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Copy of the suggestion switch; each click handler re-reads it from the switch before use.
     */
    private boolean isSuggestion = false;
    public static final String TAG = "new_ads_fragment_page_one";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.new_ads_fragment_page_one, container, false);
        // Binding has to happen here, before onViewCreated calls init, because init dereferences
        // etAdsPrice.
        ButterKnife.bind(this, view);
        return view;

    }

    private void init() {
        // The label is rebuilt from the whole field text after every edit, including the
        // programmatic clear done when the suggestion switch is turned on.
        etAdsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                PersianNumberConverter converter = new PersianNumberConverter();
                // The converter's output for the current text, followed by a fixed currency
                // suffix; an empty field gives the converter an empty string.
                tvPersianPrice
                        .setText(converter.getParsedString(etAdsPrice.getText().toString()) + " تومان ");

            }
        });
    }

    @OnClick(R.id.btn_next_step)
    void onNextStepClickListener() {
        // Re-read here so the checks use the switch's current state.
        isSuggestion = suggestionPrice.isChecked();
        // Checks run in order: title first, then price only while the suggestion switch is off.
        // Only an exact empty string counts as missing, so a title of spaces passes. With the
        // switch on, an empty price is forwarded as "".
        if (etAdsTitle.getText().toString().equals(""))
            ((BaseActivity) requireActivity()).createToast("لطفا عنوان آکهی را وارد کنید ", requireContext());
        else if (!isSuggestion && etAdsPrice.getText().toString().equals(""))
            ((BaseActivity) requireActivity())
                    .createToast("لطفا قیمت آکهی را وارد کنید یا قیمت پیشنهادی را فعال کنید",
                            requireContext());
        else
            ((AdsActivity) requireActivity()).goToNewAdsFragmentPageTwo(etAdsTitle.getText().toString(),
                    etAdsDescription.getText().toString(), etAdsPrice.getText().toString(), isSuggestion);
    }

    @OnClick(R.id.switch_price_suggestion)
    void onSuggestionPriceClickListener() {
        isSuggestion = suggestionPrice.isChecked();
        if (isSuggestion) {
            // Clearing the price also fires the watcher above, so the converted label is refreshed
            // too.
            etAdsPrice.setText("");
        }
    }

    @OnClick(R.id.img_back)
    void onBackClickListener() {
        requireActivity().onBackPressed();
    }

    /**
     * The arguments bundle is empty; this page takes no inputs.
     */
    public static NewAdsFragmentPageOne newInstance() {
        Bundle args = new Bundle();
        NewAdsFragmentPageOne newAdsFragmentPageOne = new NewAdsFragmentPageOne();
        newAdsFragmentPageOne.setArguments(args);
        return newAdsFragmentPageOne;
    }
}
