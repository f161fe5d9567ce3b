/*
 * Shows the user's chat list. On view creation it shows a progress dialog and asks a ChatPresenter
 * for the chats, and the presenter answers through the ResponseContract callbacks implemented
 * here. A non-empty list goes into a vertical RecyclerView, and tapping an item asks the host
 * MyFabricaActivity to open that chat. A null or empty list only shows a toast. Failures offer a
 * retry that calls the presenter again, an unauthorized reply ends in expireToken, and every
 * callback first dismisses the progress dialog.
 */
package com.minefen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.minefen.adapter.UserChatAdapter;
import com.minefen.api.ApiService;
import com.minefen.contract.ResponseContract;
import com.minefen.model.UserChat;
import com.minefen.presenter.ChatPresenter;

import java.util.List;

public class UserChatFragment extends BaseFragment implements ResponseContract<List<UserChat>> {

    public static final String TAG = "user_chat_fragment";

    @BindView(R.id.user_message_recycler)
    RecyclerView userMessageRecycler;
    @BindView(R.id.img_back)
    ImageView imgBack;


    private ChatPresenter messagePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here so that it exists before onViewCreated calls init. The
        // fragment itself is passed so the presenter can reach its callbacks; the other arguments
        // are null.
        messagePresenter = new ChatPresenter(requireContext(), null, this, null, null);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_chat_fragment, container, false);
        // Fills the @BindView fields and wires img_back to onBackClickListener; the returned
        // Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    private void init() {
        // The dialog stays up until one of the three callbacks dismisses it.
        showDialog("در حال دریافت لیست چت ها ... ", requireContext());
        messagePresenter.getUserChat();
    }

    private void setupUserMessageAdapter(List<UserChat> userChats) {
        // The click lambda reads the chat from the same list by adapter position, so that list
        // must not change while the adapter uses it. The cast throws ClassCastException if the
        // host activity is not MyFabricaActivity. Only the chat's title and id are passed; the
        // other arguments are an empty string and false.
        UserChatAdapter adapter = new UserChatAdapter(userChats, position -> ((MyFabricaActivity) requireActivity()).goToChatFragment(userChats.get(position).getTitle(), "", userChats.get(position).getId(), false));
        setupUserMessageRecycler(adapter);

    }

    private void setupUserMessageRecycler(UserChatAdapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        userMessageRecycler.setNestedScrollingEnabled(false);
        userMessageRecycler.setLayoutManager(manager);
        userMessageRecycler.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    void onBackClickListener(){
        // Pops the activity's back stack instead of finishing the activity.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * The Bundle is empty, but setting it means getArguments returns non-null.
     */
    public static UserChatFragment newInstance() {
        Bundle args = new Bundle();
        UserChatFragment fragment = new UserChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onReceive(List<UserChat> data) {
        dismissDialog();
        // Null and empty lists are treated alike, and in both cases no adapter is set on the
        // recycler.
        if (data == null || data.size() == 0) {
            Toast.makeText(requireContext(), "لیست چت ها خالی می باشد", Toast.LENGTH_SHORT).show();
            return;
        }
        setupUserMessageAdapter(data);
    }

    @Override
    public void onFailure(int code, String message) {
        dismissDialog();
        // Offline errors get the offline dialog, and any other code gets the generic error dialog
        // with its code and message. Both retry with getUserChat directly, so no progress dialog
        // is shown during a retry.
        if (code == ApiService.ERR_TYP_OFFLINE)
            showOfflineDialog(() -> messagePresenter.getUserChat());
        else
            showFragmentDialogErrorUnknown(code, message, () -> messagePresenter.getUserChat());
    }

    @Override
    public void onUnauthorized() {
        dismissDialog();
        expireToken();
    }
}
