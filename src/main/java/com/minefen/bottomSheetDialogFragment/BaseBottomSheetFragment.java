/*
 * Shared base for this package's bottom sheets. It supplies a blocking progress dialog and a
 * standard linear list setup for subclasses.
 */
package com.minefen.bottomSheetDialogFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    public static final String TAG = "base_bottom_sheet_fragment";
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void showDialog(String message, Context context){
        progressDialog = ProgressDialog.show(context, null, message);
    }

    /**
     * Must follow showDialog, because showDialog is what assigns progressDialog.
     */
    void dismissDialog(){
        progressDialog.dismiss();
    }

    void setupRecycler(RecyclerView recyclerView, RecyclerView.Adapter adapter, Context context, int orientation)
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,orientation,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list moves with the sheet's scrolling rather than
        // scrolling separately.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
