/*
 * Chat screen for one conversation: reads a chat id, ad id, user name and new-chat flag from its
 * arguments, loads the history through ChatPresenter and sends typed messages. Two callbacks take
 * results. The fragment itself receives message lists and builds a fresh adapter for each
 * non-empty one. An anonymous callback receives send results, clears the input and reloads the
 * history by chatId, or by the reply's group id when chatId is empty. Views are bound in
 * onCreateView, so init and the callbacks expect them to exist.
 */
package com.minefen.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.R;
import com.minefen.activity.MyFabricaActivity;
import com.minefen.contract.ResponseContract;
import com.minefen.datastore.TrayDataHandler;
import com.minefen.fragment.BaseFragment;
import com.minefen.model.Chat;
import com.minefen.model.ChatRequestModel;
import com.minefen.presenter.ChatPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends BaseFragment implements ResponseContract<List<Chat>> {
    public static final String TAG = "chat_fragment";
    /**
     * When true, init starts with an empty list instead of requesting the history.
     */
    private boolean isNewChat;
    private String adId;
    private String chatId;
    private String userName;
    private ChatPresenter chatPresenter;
    private ChatAdapter chatAdapter;

    @BindView(R.id.message_recycler)
    RecyclerView messageRecycler;

    @BindView(R.id.btn_send_chat)
    Button btnSendChat;

    @BindView(R.id.et_chat)
    EditText etChat;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.chat_progress_bar)
    ProgressBar chatProgressBar;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before any view exists; the send callback touches etChat and the
        // button, so it expects the reply to come after onCreateView has bound them.
        chatPresenter = new ChatPresenter(requireContext(), this, null, new ResponseContract<Chat>() {
            @Override
            public void onReceive(Chat data) {
                etChat.setText("");
                chatProgressBar.setVisibility(View.GONE);
                btnSendChat.setText("ارسال"); // change ui after load API
                // With no chat id yet, the group id in the send reply is used to fetch the
                // messages.
                if (chatId != null && !chatId.equals("")) {
                    chatPresenter.getAllChats(chatId);
                } else {
                    chatPresenter.getAllChats(data.getGroupId());

                }
            }

            @Override
            public void onFailure(int error, String message) {
                btnSendChat.setText("ارسال");
                // Routes to the fragment's own handler, which hides the progress bar and shows the
                // message in a toast.
                ChatFragment.this.onFailure(error, message);
            }

            @Override
            public void onUnauthorized() {

            }
        }, null);
        // Without arguments the fields keep their defaults: false and null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isNewChat = arguments.getBoolean("key_is_new_chat");
            adId = arguments.getString("key_ads_id");
            chatId = arguments.getString("key_chat_id");
            userName = arguments.getString("key_user_name");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        TrayDataHandler trayDataHandler = new TrayDataHandler(requireContext());
        // The rule dialog opens on each visit unless the stored key_rule preference equals
        // no_display.
        if (trayDataHandler.loadPref("key_rule") != null && trayDataHandler.loadPref("key_rule").equals("no_display")) {
            Log.d(TAG, "this log from developer");
        } else {
            ((MyFabricaActivity) requireActivity()).goToRuleDialogFragment();

        }
        tvUserName.setText(userName);
        // For an existing chat the adapter is created only when the history arrives, so until then
        // messageRecycler has no adapter.
        if (!isNewChat) {
            chatPresenter.getAllChats(chatId);
        } else {
            setupChatAdapter(new ArrayList<Chat>());
        }
    }

    private void setupChatAdapter(List<Chat> chats) {
        chatAdapter = new ChatAdapter(chats);
        setupChatRecycler(chatAdapter);
    }

    private void setupChatRecycler(ChatAdapter chatAdapter) {
        // reverseLayout true puts index 0 at the bottom, so the list fills from the bottom next to
        // the input.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,true);
        messageRecycler.setLayoutManager(linearLayoutManager);
        messageRecycler.setNestedScrollingEnabled(false);
        //Adapter
        messageRecycler.setAdapter(chatAdapter);
    }

    @OnClick(R.id.img_back)
    void onBackClickListener() {
        requireActivity().onBackPressed();
    }

    @OnClick(R.id.btn_send_chat)
    void onSendChatClickListener() {
        // Empty input only shows a toast; text made of spaces is still sent, since it is not
        // trimmed.
        if (etChat.getText().toString().equals("")) {
            Toast.makeText(requireContext(), "متن پیام را وارد کنید", Toast.LENGTH_SHORT).show();
        } else {
            // While the send is pending the progress bar shows and the button label is blanked;
            // the send callback restores the label.
            chatPresenter.postNewChat(new ChatRequestModel(chatId, adId, etChat.getText().toString()));
            chatProgressBar.setVisibility(View.VISIBLE);
            btnSendChat.setText("");

        }
    }

    @Override
    public void onReceive(List<Chat> data) {
        // A null or empty response keeps the current adapter, so whatever was shown stays;
        // otherwise a new adapter is built over the received list.
        if(data!=null && data.size() != 0){
            setupChatAdapter(data);
        }
    }

    @Override
    public void onUnauthorized() {

    }

    /**
     * Used for both load and send failures; only the send path also restores the button label.
     */
    @Override
    public void onFailure(int error, String message) {
        chatProgressBar.setVisibility(View.GONE);
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the same argument keys that onCreate reads back.
     */
    public static ChatFragment newInstance(String chatId, String adsId, String userName, boolean isNew) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_new_chat", isNew);
        bundle.putString("key_chat_id", chatId);
        bundle.putString("key_ads_id", adsId);
        bundle.putString("key_user_name", userName);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(bundle);
        return chatFragment;
    }


}
