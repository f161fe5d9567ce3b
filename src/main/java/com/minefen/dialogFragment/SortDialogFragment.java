/*
 * Shows four fixed sort labels in a vertical RecyclerView, reports the tapped label to a
 * caller-supplied FilteListener, then closes itself. The labels are built in onCreate. The list is
 * wired in onViewCreated, after onCreateView has bound sortRecycler. The owner must pass a
 * listener through setFilterListener before any tap.
 */
package com.minefen.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minefen.R;
import com.minefen.adapter.FilterAdapter;
import com.minefen.contract.FilteListener;
import com.minefen.errorhandling.BaseFragmentDialog;

import java.util.ArrayList;
import java.util.List;

public class SortDialogFragment extends BaseFragmentDialog {

    public static final String TAG = "sort_dialog_fragment";
    @BindView(R.id.sort_recycler)
    RecyclerView sortRecycler;
    private FilteListener filteListener;
    private List<String> sort;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance here, so the list exists before onViewCreated hands it
        // to the adapter.
        sort = new ArrayList<>();
        sort.add("صعودی قیمت");
        sort.add("نزولی قیمت");
        sort.add("صعودی تاریخ");
        sort.add("نزولی تاریخ");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_sort, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        setupSortAdapter(sort);
    }

    private void setupSortAdapter(List<String> sorts) {
        // Only the position callback does work here; it maps the tapped row index back to its
        // label.
        FilterAdapter filterAdapter = new FilterAdapter(sorts, new FilteListener() {
            @Override
            public void onFilterSelect(String typeFilter) {

            }

            @Override
            public void onFilterClickListener(int position) {
                // The position indexes the same list the adapter shows, so position 1 sends the
                // second label; if no listener was set, this throws NullPointerException.
                filteListener.onFilterSelect(sorts.get(position));
                dismiss();
            }
        });
        setupSortRecycler(filterAdapter);
    }

    private void setupSortRecycler(FilterAdapter filterAdapter) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        // Nested scrolling is off so the list does not join scroll coordination with a scrolling
        // parent.
        sortRecycler.setNestedScrollingEnabled(false);
        sortRecycler.setLayoutManager(layoutManager);
        sortRecycler.setAdapter(filterAdapter);
    }

    public void setFilterListener(FilteListener filterListener) {
        this.filteListener = filterListener;
    }

    public static SortDialogFragment newInstance() {
        Bundle args = new Bundle();
        SortDialogFragment fragment = new SortDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
