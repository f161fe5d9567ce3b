/*
 * Drives the registration, account, profile, favourites and chat screens under Robolectric. It
 * checks both what the screens show and what the backend holds afterwards. Each test builds an
 * activity, types into and taps its views, and waits with idleUntil for fragments found by tag,
 * for toasts or for list contents. It then reads the account or chats back with call, using the
 * token the app stored or the one login returned. Fragment tags are plain strings that must match
 * the screens' TAG values, and the helpers at the end wait instead of assuming any step finishes
 * synchronously.
 */
package com.minefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.minefen.activity.DetailAdsActivity;
import com.minefen.activity.MyFabricaActivity;
import com.minefen.activity.RegisterActivity;
import com.minefen.datastore.TrayDataHandler;
import com.minefen.fragment.DetailAdsFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Register, my account, edit profile, favourite list, chats, new chat from an ad. */
public class AccountTest extends AppTestBase {

    /**
     * These strings must equal the city sheet's TAG and UploadPhotoBottomSheetDialogFragment.TAG,
     * or the lookups by tag never find those sheets.
     */
    private static final String TAG_CITY = "city_bottom_sheet_fragment", TAG_PHOTO = "upload_photo_bottom_sheet_dialog_fragment";

    @Test
    public void registerWithResentCode() throws Exception {
        String mobile = newMobile();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View sms = smsStep(a, mobile);
        // The first resend, made while online, must show the resend toast.
        click(sms.findViewById(R.id.tv_receive_again_sms_code));
        waitToast("کد تایید مجددا به شماره شما ارسال شد");
        // a resend that fails offline, its dialog closed: the code typed next is still submitted as a code
        Runnable online = offline();
        click(sms.findViewById(R.id.tv_receive_again_sms_code));
        ((DialogFragment) fragment(a, "dialog_fragment_error_connectivity")).requireDialog().onBackPressed();
        online.run();
        // The server's current code for this mobile is typed after the failed resend, and
        // submitting it must still finish the activity.
        setText(sms, R.id.et_sms_code, server.smsCode(mobile));
        click(sms.findViewById(R.id.btn_submit));
        idleUntil(a::isFinishing);
        // The token the app saved under current_token must be accepted by users/me and must belong
        // to this same mobile.
        String token = new TrayDataHandler(a).loadPref("current_token");
        assertEquals(mobile, call("GET", "users/me", null, token).getAsJsonObject("data").get("mobile_number").getAsString());
    }

    @Test
    public void registerRejectsMissingOrShortMobileAndEmptyCode() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With the mobile field still empty, the first check fires.
        click(a.findViewById(R.id.btn_register));
        assertEquals("شماره موبایل را وارد کنید", ShadowToast.getTextOfLatestToast());
        // A ten-digit number is rejected as invalid, and no rules dialog opens for it.
        setText(a.getWindow().getDecorView(), R.id.et_mobile, "0912345678");
        click(a.findViewById(R.id.btn_register));
        assertEquals("شماره موبایل وارد شده نامعتبر است", ShadowToast.getTextOfLatestToast());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("rules_dialog_fragment"));
        View sms = smsStep(a, newMobile());
        // The toast is read right after the click, so the empty-code check must run without
        // waiting on any request.
        click(sms.findViewById(R.id.btn_submit));
        assertEquals("لطفا کد را وارد کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeShowsErrorDialogWhoseRetrySendsTheCodeAgain() throws Exception {
        String mobile = newMobile();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View sms = smsStep(a, mobile);
        setText(sms, R.id.et_sms_code, "00000"); // codes have five digits from 10000
        click(sms.findViewById(R.id.btn_submit));
        // A wrong code opens the unknown-error dialog; the activity stays open and no token is
        // stored.
        View error = fragment(a, "dialog_fragment_error_unknown").getView();
        assertFalse(a.isFinishing());
        assertNull(new TrayDataHandler(a).loadPref("current_token"));
        // The right code is typed before retry, so success depends on retry submitting the field's
        // current text rather than the rejected one.
        setText(sms, R.id.et_sms_code, server.smsCode(mobile));
        click(error.findViewById(R.id.btn_retry));
        idleUntil(a::isFinishing);
        // A status of 200 in the message part confirms that the saved token works.
        assertEquals(200, call("GET", "users/me", null, new TrayDataHandler(a).loadPref("current_token"))
                .getAsJsonObject("message").get("status").getAsInt());
    }

    @Test
    public void registerOfflineShowsConnectivityDialogAndRetryGoesOn() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be handed back to the shadow before retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        setText(a.getWindow().getDecorView(), R.id.et_mobile, newMobile());
        click(a.findViewById(R.id.btn_register));
        // The network is removed only after the mobile check, so the request made on agree is the
        // one that meets the connectivity dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(fragment(a, "rules_dialog_fragment").getView().findViewById(R.id.btn_agree));
        View offline = fragment(a, "dialog_fragment_error_connectivity").getView();
        // No SMS step may open while offline.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("sms_fragment"));
        shadowOf(cm).setActiveNetworkInfo(online);
        click(offline.findViewById(R.id.btn_retry));
        // Waiting for sms_fragment is itself the check that retry carried the flow forward.
        fragment(a, "sms_fragment");
    }

    @Test
    public void myAccountShowsNameAndAvatar() throws Exception {
        String token = login();
        // The profile is set through the backend, so the screen must show it as soon as it opens;
        // openAccount waits for the first and last names joined by a space.
        call("PUT", "users", "{\"first_name\":\"مریم\",\"last_name\":\"کاظمی\",\"avatar\":\"ad-a1-1.png\"}", token);
        MyFabricaActivity a = openAccount("مریم کاظمی");
        // The management panel is shown when the account screen is opened directly, unlike the
        // chat redirect in the last test.
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_my_fabrica_management).getVisibility());
        ImageView avatar = a.findViewById(R.id.img_profile);
        // The avatar loads asynchronously, so the wait ends only when there is a drawable that was
        // not made from the ic_profile placeholder.
        idleUntil(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.ic_profile);
    }

    @Test
    public void editProfileSavesNamesCityAndCameraAvatar() throws Exception {
        String token = login();
        call("PUT", "users", "{\"first_name\":\"رضا\"}", token);
        MyFabricaActivity a = openAccount("رضا");
        View edit = openEditProfile(a);
        // The saved first name must already be filled in the form.
        assertEquals("رضا", ((TextView) edit.findViewById(R.id.et_first_name)).getText().toString());
        setText(edit, R.id.et_last_name, "احمدی");
        click(edit.findViewById(R.id.tv_state));
        // Row 0 of the state sheet and row 1 of its city list are the choices the backend later
        // reports as city2.
        pick(a, 0);
        assertEquals("تهران", ((TextView) edit.findViewById(R.id.tv_state)).getText().toString());
        click(edit.findViewById(R.id.tv_city));
        pick(a, 1);
        assertEquals("شهریار", ((TextView) edit.findViewById(R.id.tv_city)).getText().toString());
        // no avatar yet: the placeholder shows, and tapping it opens the photo sheet
        assertEquals(R.drawable.ic_profile, shadowOf(((ImageView) edit.findViewById(R.id.img_profile)).getDrawable()).getCreatedFromResId());
        Intent request = pickPhoto(a, edit, R.id.img_camera);
        // The camera button asks for ACTION_IMAGE_CAPTURE with no output file, so the result below
        // carries its bitmap in the data extra, which is where onActivityResult looks.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // An 8x8 bitmap is enough, since the fragment only saves it as a PNG and passes it on for
        // upload.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        waitToast("عکس مورد نظر آپلود شد");
        click(edit.findViewById(R.id.btn_edit_profile));
        waitToast("ویرایش مشخصات با موفقیت ویرایش شد");
        // After the save, the account screen's name updates without being reopened.
        idleUntil(() -> "رضا احمدی".equals(text(a, R.id.tv_user_name)));
        JsonObject me = call("GET", "users/me", null, token).getAsJsonObject("data");
        assertEquals("city2", me.get("city_id").getAsString());
        // Only part of the URL is checked, since the rest is chosen by the server.
        assertTrue(me.get("avatar_url").getAsString().contains("/files/upload-"));
        ImageView avatar = a.findViewById(R.id.img_profile);
        idleUntil(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.ic_profile);
    }

    @Test
    public void editProfileWithASavedCityChangesItsCityAndState() throws Exception {
        String token = login();
        call("PUT", "users", "{\"first_name\":\"هادی\",\"last_name\":\"مرادی\",\"city_id\":\"city1\"}", token);
        MyFabricaActivity a = openAccount("هادی مرادی");
        View edit = openEditProfile(a);
        // a sheet closed before its list arrives is left alone by the late answer
        closeBeforeAnswer(a, edit.findViewById(R.id.tv_state), TAG_CITY);
        // The state shown comes from the saved city1, even though the sheet was closed early.
        assertEquals("تهران", ((TextView) edit.findViewById(R.id.tv_state)).getText().toString());
        click(edit.findViewById(R.id.tv_city)); // the saved state's cities
        pick(a, 1);
        assertEquals("شهریار", ((TextView) edit.findViewById(R.id.tv_city)).getText().toString());
        // another state by its icon: the city is chosen anew
        click(edit.findViewById(R.id.img_delete_state));
        // The icon opens the state sheet directly, so pick can run at once; row 2 gives the state
        // asserted below.
        pick(a, 2);
        assertEquals("فارس", ((TextView) edit.findViewById(R.id.tv_state)).getText().toString());
        click(edit.findViewById(R.id.btn_edit_profile));
        // Changing the state dropped the chosen city, so saving is refused until a new city is
        // picked.
        assertEquals("لطفا شهر و استان خود را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.tv_city));
        pick(a, 0);
        click(edit.findViewById(R.id.btn_edit_profile));
        waitToast("ویرایش مشخصات با موفقیت ویرایش شد");
        // Row 0 under the new state is stored as city6.
        assertEquals("city6", call("GET", "users/me", null, token).getAsJsonObject("data").get("city_id").getAsString());
    }

    @Test
    public void editProfileValidationToasts() throws Exception {
        call("PUT", "users", "{\"first_name\":\"نرگس\"}", login());
        View edit = openEditProfile(openAccount("نرگس"));
        // The checks run in the order first name, last name, then city and state, and each one
        // stops the save with its own toast.
        setText(edit, R.id.et_first_name, "");
        click(edit.findViewById(R.id.btn_edit_profile));
        assertEquals("لطفا نام خود را وارد کنید", ShadowToast.getTextOfLatestToast());
        setText(edit, R.id.et_first_name, "نرگس");
        click(edit.findViewById(R.id.btn_edit_profile));
        assertEquals("لطفا نام خانوادگی خود را وارد کنید", ShadowToast.getTextOfLatestToast());
        setText(edit, R.id.et_last_name, "کریمی");
        click(edit.findViewById(R.id.btn_edit_profile));
        assertEquals("لطفا شهر و استان خود را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        // With no state chosen, tapping the city field gives a toast instead of opening the sheet.
        click(edit.findViewById(R.id.tv_city));
        assertEquals("اول میبایست استان خود را انتخاب کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryAvatarUploadsAfterACancelledPick() throws Exception {
        call("PUT", "users", "{\"first_name\":\"پویا\"}", login());
        MyFabricaActivity a = openAccount("پویا");
        View edit = openEditProfile(a);
        Intent request = pickPhoto(a, edit, R.id.gallery_pager);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // RESULT_CANCELED makes the fragment return early: nothing is uploaded, no toast appears
        // and the sheet stays open.
        shadowOf(a).receiveResult(request, Activity.RESULT_CANCELED, null);
        idle();
        // A null value means no toast has appeared in this test at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        // A real PNG is written because the gallery path decodes the Uri's stream with
        // BitmapFactory and returns without a word if no bitmap comes out.
        File png = new File(a.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(fragment(a, TAG_PHOTO).getView().findViewById(R.id.gallery_pager)); // the sheet stays open
        // The new request is taken from the shadow's record of activities started for a result.
        request = shadowOf(a).getNextStartedActivityForResult().intent;
        // The result carries a file Uri in getData(), which the content resolver can open as a
        // stream.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitToast("عکس مورد نظر آپلود شد");
        // The sheet is dismissed only after the listener call, so waiting for it to disappear ends
        // the test.
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag(TAG_PHOTO) == null);
    }

    @Test
    public void favouriteListIsEmptyThenShowsTheMarkedAdAndOpensIt() throws Exception {
        String token = login();
        // The list is opened before any ad is marked, so it starts empty.
        MyFabricaActivity a = Robolectric.buildActivity(MyFabricaActivity.class).setup().get();
        click(a.findViewById(R.id.tv_favorite_ads));
        Fragment list = fragment(a, "favorite_ads_fragment");
        waitToast("لیست آگهی ها خالی می باشد");
        // Back closes the list, and waiting for its removal lets it be opened fresh below.
        click(list.getView().findViewById(R.id.img_back));
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("favorite_ads_fragment") == null);
        // Ad a3 is marked through the backend, so the reopened list must fetch again to show it.
        call("POST", "ads/a3/favorite", null, token);
        click(a.findViewById(R.id.tv_favorite_ads));
        RecyclerView ads = fragment(a, "favorite_ads_fragment").getView().findViewById(R.id.favorite_ads_recycler);
        idleUntil(() -> ads.getAdapter() != null && ads.getAdapter().getItemCount() == 1);
        // row lays the list out first, since a RecyclerView that was never measured has no view
        // holders.
        View row = row(ads, 0);
        assertEquals("آپارتمان 85 متری", text(row, R.id.tv_title));
        click(row.findViewById(R.id.linear_item_ads));
        // Robolectric records the started activity instead of launching it; the intent must target
        // DetailAdsActivity and carry the ad id.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailAdsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a3", detail.getStringExtra("key_ads_id"));
    }

    @Test
    public void chatListShowsChatsAndChatShowsAndSendsMessages() throws Exception {
        String buyer = login();
        call("PUT", "users", "{\"first_name\":\"سارا\",\"last_name\":\"نوری\"}", buyer);
        String seller = login();
        String ad = newAd(seller);
        // The screen is opened after the seller's login, and its chat row shows the buyer's name,
        // so this is the seller's side of the chat.
        MyFabricaActivity a = Robolectric.buildActivity(MyFabricaActivity.class).setup().get();
        click(a.findViewById(R.id.tv_message));
        fragment(a, "user_chat_fragment");
        // No messages exist yet, so the first visit shows the empty-list toast.
        waitToast("لیست چت ها خالی می باشد");
        // Two messages from the buyer go through the backend; the list should show the newer one
        // as the preview and 2 as the unread count.
        for (String text : new String[]{"سلام", "هنوز موجود است؟"})
            call("POST", "chats/messages/new", "{\"ad_id\":\"" + ad + "\",\"text\":\"" + text + "\"}", buyer);
        // Back removes the empty list, so the next tap builds it again with the new data.
        a.onBackPressed();
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("user_chat_fragment") == null);
        click(a.findViewById(R.id.tv_message));
        RecyclerView chats = fragment(a, "user_chat_fragment").getView().findViewById(R.id.user_message_recycler);
        idleUntil(() -> chats.getAdapter() != null);
        View row = row(chats, 0);
        assertEquals("سارا نوری", text(row, R.id.tv_user_name));
        assertEquals("هنوز موجود است؟", text(row, R.id.tv_last_message));
        assertEquals("2", text(row, R.id.tv_unread_count_message));
        click(row.findViewById(R.id.linear_parent_user_message));
        View chat = fragment(a, "chat_fragment").getView();
        assertEquals("سارا نوری", text(chat, R.id.tv_user_name));
        RecyclerView messages = chat.findViewById(R.id.message_recycler);
        idleUntil(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
        // Row 0 holds the newest message, shown in tv_message_owner because it came from the other
        // side.
        assertEquals("هنوز موجود است؟", text(row(messages, 0), R.id.tv_message_owner));
        click(chat.findViewById(R.id.btn_send_chat));
        // An empty message is refused with a toast before anything is sent.
        assertEquals("متن پیام را وارد کنید", ShadowToast.getTextOfLatestToast());
        // offline the message is not sent: the screen says so and can send again
        Runnable online = offline();
        setText(chat, R.id.et_chat, "بله موجود است");
        click(chat.findViewById(R.id.btn_send_chat));
        // Offline, the send fails with a toast, the progress bar is hidden and the button shows
        // its label again, so the message can be resent.
        waitToast("عدم اتصال به اینترنت");
        assertEquals(View.GONE, chat.findViewById(R.id.chat_progress_bar).getVisibility());
        assertEquals("ارسال", text(chat, R.id.btn_send_chat));
        online.run();
        // Back online, the list grows to 3, with the user's own reply on top.
        send(chat, "بله موجود است", 3);
        // A message the user sent leaves tv_message_owner hidden.
        assertEquals(View.GONE, row(messages, 0).findViewById(R.id.tv_message_owner).getVisibility());
        JsonObject forBuyer = call("GET", "chats", null, buyer).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("بله موجود است", forBuyer.get("preview").getAsString());
        // On the buyer's side, the reply is the preview and the only unread message.
        assertEquals(1, forBuyer.get("unread_count").getAsInt());
    }

    @Test
    public void chatRulesShowOnEachChatUntilDontShowAgain() throws Exception {
        login();
        // key_is_redirect with an ad id opens the account screen straight into a chat, and the
        // rules dialog comes first until it is turned off.
        Intent redirect = new Intent(context(), MyFabricaActivity.class).putExtra("key_is_redirect", true).putExtra("key_ads_id", "a1");
        // tv_i_realized closes the dialog but it comes back on the next launch; tv_no_display
        // turns it off for the launch after.
        for (int button : new int[]{R.id.tv_i_realized, R.id.tv_no_display}) {
            MyFabricaActivity a = Robolectric.buildActivity(MyFabricaActivity.class, redirect).setup().get();
            click(fragment(a, "rule_dialog_fragment").getView().findViewById(button));
            idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("rule_dialog_fragment") == null);
        }
        MyFabricaActivity a = Robolectric.buildActivity(MyFabricaActivity.class, redirect).setup().get();
        fragment(a, "chat_fragment");
        // Draining the looper lets any late dialog appear before the check that none does.
        idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("rule_dialog_fragment"));
    }

    @Test
    public void chatButtonOnAnAdNeedsLoginThenOpensAChatThatReachesTheSeller() throws Exception {
        String seller = login();
        call("PUT", "users", "{\"first_name\":\"کامران\",\"last_name\":\"صالحی\"}", seller);
        String ad = newAd(seller);
        // While logged out, the chat button must ask for login.
        new TrayDataHandler(context()).clearToken();
        DetailAdsActivity d = Robolectric.buildActivity(DetailAdsActivity.class,
                new Intent(context(), DetailAdsActivity.class).putExtra("key_ads_id", ad)).setup().get();
        DetailAdsFragment detail = (DetailAdsFragment) d.getSupportFragmentManager().findFragmentByTag("detail_ads_fragment");
        // The buttons act on the loaded ad, so the test first waits for getDetailAds().
        idleUntil(() -> detail.getDetailAds() != null);
        // Two views carry R.id.btn_chat; searching from btn_info's parent picks the bar's button
        // rather than the one inside the fragment.
        View barChat = ((View) d.findViewById(R.id.btn_info).getParent()).findViewById(R.id.btn_chat);
        click(barChat);
        assertEquals("لطفا وارد حساب کاربری خود شوید", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // After logging in without reopening the screen, both chat buttons must start
        // MyFabricaActivity for this ad.
        login();
        Intent next = null;
        for (View chatButton : new View[]{barChat, detail.getView().findViewById(R.id.btn_chat)}) {
            click(chatButton);
            next = shadowOf(d).getNextStartedActivity();
            assertEquals(MyFabricaActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(ad, next.getStringExtra("key_ads_id"));
        }
        // The captured intent is used to build the account screen, just as the detail screen would
        // have launched it.
        MyFabricaActivity a = Robolectric.buildActivity(MyFabricaActivity.class, next).setup().get();
        View chat = fragment(a, "chat_fragment").getView();
        assertEquals("کامران صالحی", text(chat, R.id.tv_user_name));
        // When a chat is opened this way, the management panel is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.linear_my_fabrica_management).getVisibility());
        send(chat, "قیمت توافقی است؟", 1);
        // The seller must see the message as the preview, with one unread.
        JsonObject forSeller = call("GET", "chats", null, seller).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("قیمت توافقی است؟", forSeller.get("preview").getAsString());
        assertEquals(1, forSeller.get("unread_count").getAsInt());
    }

    // ---------------------------------------------------------------- helpers

    /** Types a mobile, agrees to the rules and waits for the SMS code step. */
    private static View smsStep(RegisterActivity a, String mobile) throws InterruptedException {
        setText(a.getWindow().getDecorView(), R.id.et_mobile, mobile);
        click(a.findViewById(R.id.btn_register));
        click(fragment(a, "rules_dialog_fragment").getView().findViewById(R.id.btn_agree));
        return fragment(a, "sms_fragment").getView();
    }

    private static MyFabricaActivity openAccount(String name) throws InterruptedException {
        MyFabricaActivity a = Robolectric.buildActivity(MyFabricaActivity.class).setup().get();
        // The name appears only after the account has loaded, so this wait also checks the load.
        idleUntil(() -> name.equals(text(a, R.id.tv_user_name)));
        return a;
    }

    private static View openEditProfile(MyFabricaActivity a) throws InterruptedException {
        click(a.findViewById(R.id.tv_edit_profile));
        return fragment(a, "edit_profile_fragment").getView();
    }

    /** Waits for the state/city sheet to list more than pos rows, taps row pos and waits for the sheet to close. */
    private static void pick(FragmentActivity a, int pos) throws InterruptedException {
        RecyclerView list = fragment(a, TAG_CITY).getView().findViewById(R.id.city_recycler);
        // The list fills asynchronously, so the wait needs more than pos rows before row pos is
        // tapped.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        click(row(list, pos).findViewById(R.id.tv_name));
        // The wait lasts until the chosen row has closed the sheet, so the next step sees the
        // updated field.
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag(TAG_CITY) == null);
    }

    /** Opens the upload sheet from the profile photo, taps camera or gallery; returns the intent sent for a result. */
    private static Intent pickPhoto(Activity a, View edit, int source) throws InterruptedException {
        click(edit.findViewById(R.id.img_profile));
        click(fragment((FragmentActivity) a, TAG_PHOTO).getView().findViewById(source));
        // Robolectric does not run the target activity; the caller answers this intent later with
        // receiveResult.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** Sends a message from the chat screen and waits until it lists count messages, the newest its own. */
    private static void send(View chat, String text, int count) throws InterruptedException {
        setText(chat, R.id.et_chat, text);
        click(chat.findViewById(R.id.btn_send_chat));
        RecyclerView messages = chat.findViewById(R.id.message_recycler);
        // count includes the earlier messages, so the wait ends only once the sent message is
        // listed.
        idleUntil(() -> messages.getAdapter().getItemCount() == count);
        assertEquals(text, text(row(messages, 0), R.id.tv_message_user));
        // After a successful send, the input field is cleared.
        assertEquals("", text(chat, R.id.et_chat));
    }

    /** An ad of this user's, made through the backend; returns its id. */
    private static String newAd(String token) throws Exception {
        call("POST", "ads", "{\"title\":\"دوچرخه کوهستان\",\"category_ids\":[\"c4\"],\"city_id\":\"city1\",\"price\":3000000}", token);
        // The first entry of ads/me is taken as the new ad.
        return call("GET", "ads/me", null, token).getAsJsonArray("data").get(0).getAsJsonObject().get("_id").getAsString();
    }

    private static Fragment fragment(FragmentActivity a, String tag) throws InterruptedException {
        // Transactions and view creation happen on later looper passes, so the wait needs both the
        // fragment and its view.
        idleUntil(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Lays the list out and returns the view of the row at pos. */
    private static View row(RecyclerView list, int pos) {
        // A fixed 1080x1920 layout binds only the rows that fit; findViewHolderForAdapterPosition
        // returns null for any row outside that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void waitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast that has since been replaced does
        // not count.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void idle() {
        // Runs every task already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setText(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Searches the whole window, so views inside fragments are found too.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
