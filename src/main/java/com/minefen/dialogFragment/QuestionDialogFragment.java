/*
 * A yes/no confirmation dialog. newInstance stores the message under "key_message", onCreate reads
 * it back, and onViewCreated puts it into the text view. Yes calls the QuestionListener and then
 * dismisses; No only dismisses. setQuestionListener must be called before Yes can be tapped,
 * because onYesClickListener uses the listener without a check.
 */
package com.minefen.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.contract.QuestionListener;
import com.minefen.errorhandling.BaseFragmentDialog;

public class QuestionDialogFragment extends BaseFragmentDialog {

    public static final String TAG = "question_dialog_fragment";

    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    private QuestionListener questionListener;

    private String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments the message stays null, and setText(null) leaves the text view
            // empty.
            message = bundle.getString("key_message");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_question, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    private void init() {
        tvMessage.setText(message);
    }

    @OnClick(R.id.btn_yes)
    void onYesClickListener() {
        // The listener runs before dismiss, while the fragment is still attached.
        questionListener.onYesClickListener();
        dismiss();
    }

    @OnClick(R.id.btn_no)
    void onNoClickListener() {
        dismiss();
    }

    public void setQuestionListener(QuestionListener questionListener) {
        this.questionListener = questionListener;
    }

    public static QuestionDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        // This key must match the one read in onCreate, or the message comes back null.
        args.putString("key_message", message);

        QuestionDialogFragment fragment = new QuestionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
