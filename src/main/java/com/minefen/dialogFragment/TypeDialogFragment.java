/*
 * Lists three fixed type labels in a vertical RecyclerView. When one is tapped, it passes the
 * value the adapter reports to a TypeListener and closes the dialog. The list is built in
 * onViewCreated, after onCreateView has bound typeRecycler, so it is rebuilt each time the view is
 * recreated.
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
import com.minefen.adapter.TypeAdapter;
import com.minefen.contract.TypeListener;
import com.minefen.errorhandling.BaseFragmentDialog;

import java.util.ArrayList;
import java.util.List;

public class TypeDialogFragment extends BaseFragmentDialog {

    public static final String TAG = "type_dialog_fragment";
    @BindView(R.id.type_recycler)
    RecyclerView typeRecycler;
    private TypeListener typeListener;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment; callers
     * use newInstance instead.
     */
    public TypeDialogFragment() {
    }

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
        View view = inflater.inflate(R.layout.dialog_fragment_type, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        List<String> types = new ArrayList<>();
        types.add("فروشی");
        types.add("درخواستی");
        types.add("اجاره ای");
        setupTypeAdapter(types);
    }

    private void setupTypeAdapter(List<String> types) {
        // The lambda receives whatever value TypeAdapter passes for the tapped row; typeListener
        // must be set through setTypeListener first, or this call throws NullPointerException.
        TypeAdapter typeAdapter = new TypeAdapter(types, type -> {
            typeListener.onTypeClickListener(type);
            // Dismissing right after the callback means one tap both picks a type and closes the
            // list.
            dismiss();

        });
        setupTypeRecycler(typeAdapter);
    }

    private void setupTypeRecycler(TypeAdapter typeAdapter) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        typeRecycler.setNestedScrollingEnabled(false);
        typeRecycler.setLayoutManager(layoutManager);
        typeRecycler.setAdapter(typeAdapter);
    }

    public void setTypeListener(TypeListener typeListener) {
        this.typeListener = typeListener;
    }

    /**
     * The arguments bundle is empty; the labels come from init, not from arguments.
     */
    public static TypeDialogFragment newInstance() {
        Bundle args = new Bundle();
        TypeDialogFragment fragment = new TypeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
