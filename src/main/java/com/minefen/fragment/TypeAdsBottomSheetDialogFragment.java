/*
 * Shows a bottom sheet with three ad-type choices and reports the chosen one to a listener as a
 * name and a number: buy is 1, rent 2 and sell 3. The caller attaches the listener with
 * setTypeAdsListener; without one, taps do nothing. The sheet only reports the choice and contains
 * no dismiss call of its own.
 */
package com.minefen.fragment;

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
import com.minefen.contract.TypeAdsListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TypeAdsBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final String TAG = "type_ads_bottom_sheet";

    /**
     * Kept only in memory, not in the arguments or the saved state. A fragment recreated by the
     * system has it null until it is set again.
     */
    private TypeAdsListener typeAdsListener;

    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.tv_buy)
    TextView tvBuy;


    public static TypeAdsBottomSheetDialogFragment newInstance() {
        Bundle args = new Bundle();
        TypeAdsBottomSheetDialogFragment fragment = new TypeAdsBottomSheetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.type_ads_bottom_sheet_dialog_fragment, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick(R.id.tv_buy)
    void onBuyClickListener() {
        // The null check makes taps made before setTypeAdsListener do nothing instead of throwing.
        if (typeAdsListener != null)
            typeAdsListener.onTypeClickListener("buy",1);
    }

    @OnClick(R.id.tv_rent)
    void onRentClickListener() {
        if (typeAdsListener != null)
            typeAdsListener.onTypeClickListener("rent" , 2);
    }

    @OnClick(R.id.tv_sell)
    void onSellClickListener() {
        if (typeAdsListener != null)
            typeAdsListener.onTypeClickListener("sell" ,3);
    }

    /**
     * May be called before or after the sheet is shown; the listener set most recently receives
     * later taps.
     */
    public void setTypeAdsListener(TypeAdsListener typeAdsListener) {
        this.typeAdsListener = typeAdsListener;
    }
}
