/*
 * Sends chat requests to ApiService and reports each outcome to one of four callback contracts,
 * one for each kind of result. A single constructor takes all four contracts, so each method
 * reaches its own contract as long as the caller passed it non-null. Each listener unwraps the
 * RequestModel with getData on success and passes failure codes, messages and unauthorized signals
 * through unchanged. No state is kept between calls apart from the context and the contracts.
 */
package com.minefen.presenter;

import android.content.Context;

import com.minefen.api.ApiService;
import com.minefen.contract.ResponseContract;
import com.minefen.model.Chat;
import com.minefen.model.ChatRequestModel;
import com.minefen.model.RequestModel;
import com.minefen.model.UpdateChatRequestModel;
import com.minefen.model.UserChat;

import java.util.List;

public class ChatPresenter {

    private Context context;
    /**
     * Receives the outcome of putUpdateChat.
     */
    private ResponseContract<Void> voidResponseContract;
    /**
     * Receives the messages loaded by getAllChats.
     */
    private ResponseContract<List<Chat>> listResponseContract;
    /**
     * Receives the conversation list from getUserChat.
     */
    private ResponseContract<List<UserChat>> listUserChatResponseContract;
    /**
     * Receives the Chat created by postNewChat.
     */
    private ResponseContract<Chat> chatResponseContract;

    /**
     * The parameter order (chat list, user-chat list, single chat, void) differs from the field
     * order. The generic types keep each argument tied to its own field.
     */
    public ChatPresenter(Context context, ResponseContract<List<Chat>> listResponseContract, ResponseContract<List<UserChat>> listUserChatResponseContract, ResponseContract<Chat> chatResponseContract, ResponseContract<Void> voidResponseContract) {
        this.context = context;
        this.voidResponseContract = voidResponseContract;
        this.listResponseContract = listResponseContract;
        this.listUserChatResponseContract = listUserChatResponseContract;
        this.chatResponseContract = chatResponseContract;
    }

    /**
     * Loads the messages for the given id through the service's getAllChat call.
     */
    public void getAllChats(String id){
        ApiService.getInstance(context).getAllChat(id, new ApiService.Listener<RequestModel<List<Chat>>>() {
            @Override
            public void onReceive(RequestModel<List<Chat>> response) {
                listResponseContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                listResponseContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                listResponseContract.onUnauthorized();
            }
        });
    }

    /**
     * Takes no argument; the service's getUserMessage call decides which conversations come back.
     */
    public void getUserChat(){
        ApiService.getInstance(context).getUserMessage(new ApiService.Listener<RequestModel<List<UserChat>>>() {
            @Override
            public void onReceive(RequestModel<List<UserChat>> response) {
                listUserChatResponseContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                listUserChatResponseContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                listUserChatResponseContract.onUnauthorized();
            }
        });
    }

    /**
     * Creates a chat and returns the created Chat to chatResponseContract, the only method that
     * uses that contract.
     */
    public void postNewChat(ChatRequestModel data){
        ApiService.getInstance(context).postNewChat(data, new ApiService.Listener<RequestModel<Chat>>() {
            @Override
            public void onReceive(RequestModel<Chat> response) {
                chatResponseContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                chatResponseContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                chatResponseContract.onUnauthorized();
            }
        });
    }

    /**
     * Updates the chat with this id. Only the outcome, with a Void payload, reaches
     * voidResponseContract.
     */
    public void putUpdateChat(String id, UpdateChatRequestModel data){
        ApiService.getInstance(context).putUpdateChat( id, data, new ApiService.Listener<RequestModel<Void>>() {
            @Override
            public void onReceive(RequestModel<Void> response) {
                voidResponseContract.onReceive(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                voidResponseContract.onFailure(code, message);
            }

            @Override
            public void onUnauthorized() {
                voidResponseContract.onUnauthorized();
            }
        });
    }
}
