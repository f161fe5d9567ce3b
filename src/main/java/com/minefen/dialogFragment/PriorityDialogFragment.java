/*
 * Shows a fixed list of four priority labels in a vertical RecyclerView and returns the one the
 * user taps. onCreate builds the list, onCreateView inflates and binds the layout, and
 * onViewCreated attaches the adapter. A tap at some position reads the label at that index, passes
 * it to the listener given through setFilteListener and closes the dialog. The click handler calls
 * that listener without a null check, so it must be set before any row can be tapped.
 */
package com.minefen.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class PriorityDialogFragment extends BaseFragmentDialog {

    public static final String TAG = "priority_dialog_fragment";

    @BindView(R.id.priority_recycler)
    RecyclerView priorityRecycler;

    private FilteListener filteListener;

    /**
     * The order of this list is the display order, and adapter positions index straight into it.
     */
    private List<String> priority;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        priority = new ArrayList<>();
        // Four labels are added in fixed order, so positions 0 to 3 map to these entries in
        // sequence.
        priority.add("عادی");
        priority.add("فوری");
        priority.add("ویژه");
        priority.add("فوری ویژه");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_priority, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    private void init() {
        setupPriorityAdapter(priority);
    }

    private void setupPriorityAdapter(List<String>priority){
        // The inner listener only gets row positions, which is why onFilterSelect is left empty
        // here. For example, a tap on position 2 sends priority.get(2), the third label, to the
        // outer listener's onFilterSelect and then dismisses the dialog.
        FilterAdapter adapter = new FilterAdapter(priority, new FilteListener() {
            @Override
            public void onFilterClickListener(int position) {
                filteListener.onFilterSelect(priority.get(position));
                dismiss();
            }

            @Override
            public void onFilterSelect(String value) {

            }
        });
        setupPriorityRecycler(adapter);
    }

    private void setupPriorityRecycler(FilterAdapter adapter) {
        // A vertical, non-reversed layout shows the labels top to bottom in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,
                false);

        // With nested scrolling off, the recycler does not take part in scrolling coordination
        // with a scrolling parent.
        priorityRecycler.setNestedScrollingEnabled(false);
        priorityRecycler.setLayoutManager(layoutManager);
        priorityRecycler.setAdapter(adapter);
    }

    public void setFilteListener(FilteListener filteListener) {
        this.filteListener = filteListener;
    }

    /**
     * No arguments are needed, because the labels are built in onCreate.
     */
    public static PriorityDialogFragment newInstance() {
        Bundle args = new Bundle();

        PriorityDialogFragment fragment = new PriorityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
