/*
 * Bottom sheet that lists either states or the cities of one state and hands the tapped entry back
 * to its host. newInstance stores the mode flag and the state name in arguments. onCreate reads
 * them and builds a CityPresenter with this fragment as its callback. Once the view exists, init
 * shows the progress bar and asks the presenter for the chosen list, and onReceive hides the bar
 * and fills the recycler. A tap reports the item's id and title to the listener set through
 * setOnItemListener, then closes the sheet.
 */
package com.minefen.bottomSheetDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.adapter.CityAdapter;
import com.minefen.contract.OnItemListener;
import com.minefen.contract.ResponseContract;
import com.minefen.model.City;
import com.minefen.presenter.CityPresenter;

import java.util.List;

public class CityBottomSheetFragment extends BaseBottomSheetFragment implements ResponseContract<List<City>> {

    public static final String TAG = "city_bottom_sheet_fragment";

    @BindView(R.id.city_recycler)
    RecyclerView cityRecycler;

    @BindView(R.id.city_progress_bar)
    ProgressBar cityProgressBar;

    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private CityPresenter cityPresenter;
    private OnItemListener onItemListener;
    /**
     * True when the sheet shows the cities of state, false when it shows the state list. It is
     * read from the key_is_city argument.
     */
    private boolean isCity ;
    private String state;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cityPresenter = new CityPresenter(requireContext(),this);

        // Arguments are null only when the fragment was built without newInstance. In that case
        // isCity stays false and state stays null, so the state list is loaded.
        Bundle bundle = getArguments();
        if (bundle != null){
            isCity = bundle.getBoolean("key_is_city");
            state = bundle.getString("key_state_name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.state_bottom_sheet_fragment,container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    private void init(){

        cityProgressBar.setVisibility(View.VISIBLE);
        if (isCity){
            tvTitle.setText("لیست شهر ها");
            cityPresenter.getAllCity(state);
        }else {
            tvTitle.setText("لیست استان ها");
            cityPresenter.getAllState();
        }
    }

    private void setupCityAdapter(List<City> cities){

        CityAdapter cityAdapter = new CityAdapter(cities, new OnItemListener() {
            @Override
            public void onItemClickListener(int position) {
                // The id and name both come from the same list the adapter was built with, so the
                // position indexes straight into cities.
                onItemListener.onSelected(cities.get(position).get_id(),cities.get(position).getTitle());
                dismiss();
            }
            @Override
            public void onSelected(String id, String name) {}
        });
        setupRecycler(cityRecycler, cityAdapter, requireContext(),RecyclerView.VERTICAL);
    }

    @OnClick(R.id.img_close)
    void onCloseClickListener(){
        dismiss();
    }

    @Override
    public void onReceive(List<City> cities) {
        // The sheet may have been closed while the list was loading.
        if (!isAdded())
            return;
        cityProgressBar.setVisibility(View.GONE);
        setupCityAdapter(cities);
    }

    @Override
    public void onFailure(int code, String error) {
        cityProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onUnauthorized() {
        cityProgressBar.setVisibility(View.GONE);
    }

    public void setOnItemListener(OnItemListener onItemListener){
        this.onItemListener = onItemListener;
    }

    /**
     * The flag is stored under key_is_city and becomes isCity in onCreate. state is used only
     * when the flag is true.
     */
    public static CityBottomSheetFragment newInstance(boolean isCity,String state){
        Bundle bundle = new Bundle();
        bundle.putString("key_state_name",state);
        bundle.putBoolean("key_is_city",isCity);
        CityBottomSheetFragment fragment = new CityBottomSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
