/*
 * Robolectric tests of AdsActivity's own-ads list, the two-page new-ad flow, and editing and
 * deleting an ad, plus direct calls to ChatPresenter, TypeAdsBottomSheetDialogFragment and Tools.
 * Each test logs in, seeds ads through `call`, and after acting on the screens reads the ad back
 * from the backend to check what was stored. `start` sets the shared `activity` that `screen`,
 * `openOwnAd` and `addPhoto` use, so it must run before them. `screen` idles the main looper and
 * returns the view of a fragment by tag, or null, which the tests use to check that a dialog has
 * closed. `row` waits until a list has the asked position and lays it out when its window has not
 * been.
 */
package com.minefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minefen.activity.AdsActivity;
import com.minefen.contract.ResponseContract;
import com.minefen.fragment.DetailAdsFragment;
import com.minefen.fragment.TypeAdsBottomSheetDialogFragment;
import com.minefen.model.UpdateChatRequestModel;
import com.minefen.presenter.ChatPresenter;
import com.minefen.utils.Tools;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** My ads, new ad, edit and delete from AdsActivity, and the calls that no screen makes. */
public class MyAdsTest extends AppTestBase {

    /**
     * Replaced on each `start` call; later lookups all go through this instance.
     */
    private AdsActivity activity;

    private void start(boolean newAd) {
        // A true "key_is_redirect" opens AdsActivity straight onto new-ad page one.
        Intent intent = new Intent(context(), AdsActivity.class).putExtra("key_is_redirect", newAd);
        activity = Robolectric.buildActivity(AdsActivity.class, intent).setup().get();
    }

    private static void click(View parent, int id) {
        click(parent.findViewById(id));
    }

    /**
     * Setting the text fires the field's watchers, which is how the price words update.
     */
    private static void type(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }

    private View screen(String tag) {
        // Idling first lets pending fragment transactions commit, so a dialog just shown or
        // dismissed is seen as it now is.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    /** Row pos of a list once loaded, laid out here when its window has not been. */
    private static View row(View parent, int listId, int pos) throws InterruptedException {
        RecyclerView list = parent.findViewById(listId);
        // Waits until the adapter holds more than `pos` items.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        // Rows in a dialog's window may not be laid out, so the list is measured and laid out at
        // 1000 by 4000 pixels until it has a holder.
        if (list.findViewHolderForAdapterPosition(pos) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
        }
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Matches a toast with this text shown at any time, not only the latest one.
        idleUntil(() -> ShadowToast.showedToast(text));
    }

    /** Creates an ad of the user at the backend; returns its id. */
    private static String newAd(String token, String title, long price) throws Exception {
        call("POST", "ads", "{\"title\":\"" + title + "\",\"price\":" + price + ",\"ad_type\":\"sale\",\"city_id\":\"city1\","
                + "\"category_ids\":[\"c3\",\"c31\"],\"images\":[\"ad-a1-1.png\"]}", token);
        // Takes element 0 of ads/me as the new ad, since that list comes newest first.
        return call("GET", "ads/me", null, token).getAsJsonArray("data").get(0).getAsJsonObject().get("_id").getAsString();
    }

    private static JsonObject adAtBackend(String id, String token) throws Exception {
        return call("GET", "ads/" + id, null, token);
    }

    /** From the list, opens the own ad in row pos and waits for its detail. */
    private View openOwnAd(int pos, String id) throws Exception {
        // Opens the ad from its row, then waits until the detail fragment has loaded the ad with
        // this id.
        click(row(activity.findViewById(android.R.id.content), R.id.ads_recycler, pos), R.id.linear_item_ads);
        DetailAdsFragment detail = (DetailAdsFragment) activity.getSupportFragmentManager().findFragmentByTag("detail_ads_fragment");
        idleUntil(() -> id.equals(detail.getDetailAds().get_id()));
        return detail.getView();
    }

    @Test
    public void myAdsListsOnlyOwnAdsWithStatusAndOpensOwnDetail() throws Exception {
        String token = login();
        start(false);
        // A new user has no ads, so the list shows the empty toast.
        awaitToast("لیست آگهی های شما خالی می باشد");

        String bike = newAd(token, "دوچرخه کوهستان", 1500000);
        String desk = newAd(token, "میز تحریر", 0);
        // Clearing the desk's images leaves it with no photo, and its 0 price shows the fallback
        // text.
        call("PUT", "ads/" + desk, "{\"images\":[]}", token);
        start(false);
        View content = activity.findViewById(android.R.id.content);
        View newest = row(content, R.id.ads_recycler, 0);
        // Only this user's two ads are listed, none of the other seeded ones.
        assertEquals(2, ((RecyclerView) content.findViewById(R.id.ads_recycler)).getAdapter().getItemCount());
        assertEquals("میز تحریر", text(newest, R.id.tv_title));
        assertEquals("تماس بگیرید", text(newest, R.id.tv_price));
        View older = row(content, R.id.ads_recycler, 1);
        assertEquals("1,500,000 تومان ", text(older, R.id.tv_price));
        // A newly made ad shows its waiting-for-approval status, with the status block visible.
        assertEquals("در انتظار تایید", text(older, R.id.tv_status));
        assertEquals(View.VISIBLE, older.findViewById(R.id.linear_status).getVisibility());

        RecyclerView list = content.findViewById(R.id.ads_recycler);
        // The adapter and the bike's view holder are kept to rebind that holder later.
        RecyclerView.Adapter rows = list.getAdapter();
        RecyclerView.ViewHolder bikeRow = list.getChildViewHolder(older);
        View detail = openOwnAd(1, bike);
        assertEquals("دوچرخه کوهستان", text(detail, R.id.tv_title));
        // An own ad's detail shows the edit controls.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_edit).getVisibility());

        // the bike's row, bound again to the desk that has no photo, shows no photo
        ImageView photo = older.findViewById(R.id.img_ads_photo);
        idleUntil(() -> photo.getDrawable() != null);
        // Rebinding the bike's holder to position 0, the desk, must clear the bike's loaded photo.
        rows.bindViewHolder(bikeRow, 0);
        assertNull(photo.getDrawable());
    }

    @Test
    public void newAdPageOneShowsPriceInWordsAndChecksItsFields() throws Exception {
        login();
        start(false);
        awaitToast("لیست آگهی های شما خالی می باشد");
        click(activity.findViewById(R.id.btn_add_new_ads));
        // The add button hides the management block and shows page one.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_ads_management).getVisibility());
        View one = screen("new_ads_fragment_page_one");
        click(one, R.id.btn_next_step);
        assertEquals("لطفا عنوان آکهی را وارد کنید ", ShadowToast.getTextOfLatestToast());
        type(one, R.id.et_ads_title, "دوچرخه");
        click(one, R.id.btn_next_step);
        assertEquals("لطفا قیمت آکهی را وارد کنید یا قیمت پیشنهادی را فعال کنید", ShadowToast.getTextOfLatestToast());
        // Page one stops at each missing field with its toast, so page two never opens.
        assertNull(screen("new_ads_fragment_page_two"));

        type(one, R.id.et_ads_price, "1500000");
        // The words follow each price typed: 1500000, 2012 and 0 each give their own text.
        assertEquals("یک میلیون و پانصد هزار تومان ", text(one, R.id.tv_persian_price));
        type(one, R.id.et_ads_price, "2012");
        assertEquals("دو هزار و دوازده تومان ", text(one, R.id.tv_persian_price));
        type(one, R.id.et_ads_price, "0");
        assertEquals("صفر تومان ", text(one, R.id.tv_persian_price));

        // the price-suggestion switch empties the price (no words left) and lets an ad go on without one
        click(one, R.id.switch_price_suggestion);
        assertTrue(((Switch) one.findViewById(R.id.switch_price_suggestion)).isChecked());
        assertEquals("", text(one, R.id.et_ads_price));
        // With the price emptied, only the currency suffix and its leading space are left.
        assertEquals(" تومان ", text(one, R.id.tv_persian_price));
        click(one, R.id.btn_next_step);
        assertNotNull(screen("new_ads_fragment_page_two"));
    }

    /** Picks a photo for the free slot through the upload sheet and the camera's answer. */
    private void addPhoto(View two, int slot) throws Exception {
        // Tapping a free slot opens the upload sheet, and its camera button starts an
        // image-capture activity for a result.
        click(row(two, R.id.ads_photo_recycler, slot), R.id.img_ads_photo);
        click(screen("upload_photo_bottom_sheet_dialog_fragment"), R.id.img_camera);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The toast count is taken first, so the wait ends only on a toast shown after the result.
        int toasts = ShadowToast.shownToastCount();
        // An 8 by 8 bitmap in the "data" extra stands for the camera's answer.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("عکس با موفقیت آپلود شد", ShadowToast.getTextOfLatestToast());
        assertNull(screen("upload_photo_bottom_sheet_dialog_fragment"));
        // A filled slot shows its delete icon.
        assertEquals(View.VISIBLE, row(two, R.id.ads_photo_recycler, slot).findViewById(R.id.img_delete_ads_photo).getVisibility());
    }

    private void createAndExpect(View two, String toast) {
        // The latest toast is read without waiting, since these checks show their toast at once.
        click(two, R.id.btn_create_ads);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newAdPageTwoTakesPhotosTypePlaceCategoryAndPostsTheAd() throws Exception {
        String token = login();
        start(true);
        View one = screen("new_ads_fragment_page_one");
        type(one, R.id.et_ads_title, "دوچرخه کوهستان");
        type(one, R.id.et_ads_price, "1500000");
        type(one, R.id.et_ads_description, "سالم و کم کار");
        click(one, R.id.btn_next_step);
        View two = screen("new_ads_fragment_page_two");

        // Create checks the fields in order: type, state, city, category, each with its own toast.
        createAndExpect(two, "لطفا نوع آگهی را انتخاب کنید");
        click(two, R.id.tv_ads_type);
        View sale = row(screen("type_dialog_fragment"), R.id.type_recycler, 0);
        assertEquals("فروشی", text(sale, R.id.tv_type));
        click(sale, R.id.tv_type);
        assertNull(screen("type_dialog_fragment"));
        assertEquals("فروشی", text(two, R.id.tv_ads_type));

        createAndExpect(two, "لطفا استان را انتخاب کنید");
        click(two, R.id.tv_select_state);
        // Row 0 of the state list and row 1 of the city list are picked; the backend stores this
        // city as city2.
        click(row(screen("city_bottom_sheet_fragment"), R.id.city_recycler, 0), R.id.tv_name);
        assertEquals("تهران", text(two, R.id.tv_select_state));
        createAndExpect(two, "لطفا شهر را انتخاب کنید");
        click(two, R.id.tv_select_city);
        click(row(screen("city_bottom_sheet_fragment"), R.id.city_recycler, 1), R.id.tv_name);
        assertEquals("شهریار", text(two, R.id.tv_select_city));

        createAndExpect(two, "لطفا دسته بندی را انتخاب کنید");
        click(two, R.id.tv_category);
        View categories = screen("category_dialog_fragment");
        View vehicles = row(categories, R.id.category_recycler, 0);
        RecyclerView list = categories.findViewById(R.id.category_recycler);
        RecyclerView.Adapter<?> top = list.getAdapter();
        // Tapping a parent sets the header and gives the list a new adapter, so the wait is for
        // that change before reading row 0.
        click(vehicles, R.id.tv_category_title);
        assertEquals("وسایل نقلیه", text(categories, R.id.tv_header_category_title));
        idleUntil(() -> list.getAdapter() != top);
        View car = row(categories, R.id.category_recycler, 0);
        assertEquals("خودرو", text(car, R.id.tv_category_title));
        click(car, R.id.tv_category_title);
        assertEquals("خودرو", text(two, R.id.tv_category));

        // five slots; a taken one opens nothing, deleting a photo frees its slot for the next one
        RecyclerView photos = two.findViewById(R.id.ads_photo_recycler);
        // There are always five photo slots, whatever is filled or deleted.
        assertEquals(5, photos.getAdapter().getItemCount());
        addPhoto(two, 0);
        addPhoto(two, 1);
        // Tapping a slot that holds a photo opens no upload sheet.
        click(row(two, R.id.ads_photo_recycler, 1), R.id.img_ads_photo);
        assertNull(screen("upload_photo_bottom_sheet_dialog_fragment"));
        click(row(two, R.id.ads_photo_recycler, 0), R.id.img_delete_ads_photo);
        // Deleting hides the slot's delete icon and frees the slot for the next photo.
        assertEquals(View.GONE, row(two, R.id.ads_photo_recycler, 0).findViewById(R.id.img_delete_ads_photo).getVisibility());
        addPhoto(two, 0);
        assertEquals(5, photos.getAdapter().getItemCount());

        click(two, R.id.btn_create_ads);
        awaitToast("آگهی با موفقیت ایجاد شد");
        // A successful create finishes AdsActivity.
        assertTrue(activity.isFinishing());
        JsonArray mine = call("GET", "ads/me", null, token).getAsJsonArray("data");
        assertEquals(1, mine.size());
        JsonObject ad = adAtBackend(mine.get(0).getAsJsonObject().get("_id").getAsString(), token).getAsJsonObject("data");
        assertEquals("دوچرخه کوهستان", ad.get("title").getAsString());
        assertEquals("سالم و کم کار", ad.get("description").getAsString());
        assertEquals(1500000, ad.get("price").getAsLong());
        assertFalse(ad.get("price_suggestion").getAsBoolean());
        assertEquals("sale", ad.get("ad_type").getAsString());
        assertEquals("city2", ad.getAsJsonObject("city").get("_id").getAsString());
        // The stored categories are the parent and child ids, in that order.
        assertEquals("[\"c1\",\"c11\"]", ids(ad.getAsJsonArray("categories")));
        assertEquals("the two photos shown, not the deleted one", 2, ad.getAsJsonArray("images").size());
    }

    /**
     * Collects the `_id` of each item into a JSON array string, for an order-sensitive comparison.
     */
    private static String ids(JsonArray items) {
        JsonArray out = new JsonArray();
        items.forEach(i -> out.add(i.getAsJsonObject().get("_id")));
        return out.toString();
    }

    @Test
    public void editAdChecksItsFieldsAndPutsTheChanges() throws Exception {
        String token = login();
        String id = newAd(token, "گوشی قدیمی", 2000000);
        // The images are cleared so the edit screen starts with no photos.
        call("PUT", "ads/" + id, "{\"images\":[]}", token);
        start(false);
        click(openOwnAd(0, id), R.id.btn_edit);
        View edit = screen("edit_ads_fragment");
        assertEquals("گوشی قدیمی", text(edit, R.id.et_ads_title));
        assertEquals("2000000", text(edit, R.id.et_ads_price));
        assertEquals("موبایل و تبلت", text(edit, R.id.tv_category));

        // Each missing field stops the save with its own toast: title, then price, then category.
        type(edit, R.id.et_ads_title, "");
        click(edit, R.id.btn_edit_ads);
        assertEquals("عنوان آگهی را وارد کنید", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_ads_title, "گوشی سالم");
        type(edit, R.id.et_ads_price, "");
        click(edit, R.id.btn_edit_ads);
        assertEquals("قیمت آگهی را وارد کنید ", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.switch_price_suggestion).performClick(); // price suggestion on: no price is needed
        click(edit, R.id.img_delete_category);
        click(edit, R.id.btn_edit_ads);
        assertEquals("دسته بندی آگهی را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.tv_category);
        // Row 3 of the top-level categories is the one stored as c4.
        View services = row(screen("category_dialog_fragment"), R.id.category_recycler, 3);
        assertEquals("خدمات", text(services, R.id.tv_category_title));
        click(services, R.id.tv_category_title);
        // the ad has no photos: the one added can be tapped, and deleting it leaves the ad
        click(edit, R.id.tv_new_photo);
        click(screen("upload_photo_bottom_sheet_dialog_fragment"), R.id.img_camera);
        Runnable online = offline(); // the upload fails, and its retry uploads the photo again
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Offline, the upload fails and the connectivity dialog appears; the retry runs once the
        // network is back.
        idleUntil(() -> screen("dialog_fragment_error_connectivity") != null);
        online.run();
        click(screen("dialog_fragment_error_connectivity"), R.id.btn_retry);
        awaitToast("عکس آپلود شد");
        // Taping the uploaded photo opens no sheet, and deleting it leaves the ad with no images.
        click(row(edit, R.id.ads_photo_recycler, 0), R.id.img_ads_photo);
        assertNull(screen("upload_photo_bottom_sheet_dialog_fragment"));
        click(row(edit, R.id.ads_photo_recycler, 0), R.id.img_delete_ads_photo);

        click(edit, R.id.btn_edit_ads);
        awaitToast("آگهی با موفقیت ویرایش شد");
        JsonObject ad = adAtBackend(id, token).getAsJsonObject("data");
        assertEquals("گوشی سالم", ad.get("title").getAsString());
        // With price suggestion on, the stored price is 0.
        assertEquals(0, ad.get("price").getAsLong());
        assertTrue(ad.get("price_suggestion").getAsBoolean());
        assertEquals("[\"c4\"]", ids(ad.getAsJsonArray("categories")));
        assertEquals("[]", ad.getAsJsonArray("images").toString());
        // Fields the edit did not touch, city and ad type, keep their values.
        assertEquals("city1", ad.getAsJsonObject("city").get("_id").getAsString());
        assertEquals("sale", ad.get("ad_type").getAsString());
        // back on the ad's detail, which shows the change
        idleUntil(() -> screen("detail_ads_fragment") != null && text(screen("detail_ads_fragment"), R.id.tv_title).equals("گوشی سالم"));
    }

    @Test
    public void deleteAdAsksFirstThenDeletesIt() throws Exception {
        String token = login();
        String id = newAd(token, "کتاب درسی", 50000);
        start(false);
        View detail = openOwnAd(0, id);
        // Delete asks first; "no" closes the question and the ad is still there with status 200.
        click(detail, R.id.btn_delete);
        View question = screen("question_dialog_fragment");
        assertEquals("آیا می خواهید اگهی خود را حذف کنید؟ ", text(question, R.id.tv_message));
        click(question, R.id.btn_no);
        assertNull(screen("question_dialog_fragment"));
        assertEquals(200, adAtBackend(id, token).getAsJsonObject("message").get("status").getAsInt());

        click(detail, R.id.btn_delete);
        click(screen("question_dialog_fragment"), R.id.btn_yes);
        awaitToast("آگهی با موفقیت حذف شد ");
        // After "yes", the ad's lookup reports 404.
        assertEquals(404, adAtBackend(id, token).getAsJsonObject("message").get("status").getAsInt());
        // back on my ads, reloaded
        awaitToast("لیست آگهی های شما خالی می باشد");
        assertNotNull(screen("ads_fragment"));
    }

    @Test
    public void chatPresenterPutUpdateChatMarksTheMessageSeen() throws Exception {
        // Two logins give two users; the buyer's message on the seller's ad leaves the seller one
        // unread.
        String buyer = login();
        String seller = login();
        String ad = newAd(seller, "مبل راحتی", 9000000);
        String message = call("POST", "chats/messages/new", "{\"ad_id\":\"" + ad + "\",\"text\":\"سلام\"}", buyer)
                .getAsJsonObject("data").get("_id").getAsString();
        assertEquals(1, call("GET", "chats", null, seller).getAsJsonArray("data").get(0).getAsJsonObject().get("unread_count").getAsInt());
        AtomicBoolean done = new AtomicBoolean();
        // Only the context and the callback are given; the callback sets the flag on success and
        // turns any failure into an assertion error.
        new ChatPresenter(context(), null, null, null, new ResponseContract<Void>() {
            public void onReceive(Void v) { done.set(true); }
            public void onFailure(int code, String message) { throw new AssertionError(message); }
            public void onUnauthorized() { throw new AssertionError("401"); }
        }).putUpdateChat(message, new UpdateChatRequestModel());
        idleUntil(done::get);
        // After the update, the seller's chat has no unread messages.
        assertEquals(0, call("GET", "chats", null, seller).getAsJsonArray("data").get(0).getAsJsonObject().get("unread_count").getAsInt());
    }

    @Test
    public void typeAdsSheetHandsEachChoiceToItsListener() throws Exception {
        start(false);
        TypeAdsBottomSheetDialogFragment sheet = TypeAdsBottomSheetDialogFragment.newInstance();
        List<String> picked = new ArrayList<>();
        // The listener gets the choice's name and position, so the three taps give buy1, rent2 and
        // sell3.
        sheet.setTypeAdsListener((which, position) -> picked.add(which + position));
        sheet.show(activity.getSupportFragmentManager(), TypeAdsBottomSheetDialogFragment.TAG);
        View choices = screen(TypeAdsBottomSheetDialogFragment.TAG);
        click(choices, R.id.tv_buy);
        click(choices, R.id.tv_rent);
        click(choices, R.id.tv_sell);
        assertEquals("[buy1, rent2, sell3]", picked.toString());

        // shown with no listener set, as when it is re-created, a tap does nothing
        TypeAdsBottomSheetDialogFragment.newInstance().show(activity.getSupportFragmentManager(), "bare");
        click(screen("bare"), R.id.tv_buy);
        // The sheet with no listener adds nothing, so the count stays at three.
        assertEquals(3, picked.size());
    }

    @Test
    public void toolsCompressToTheSizeAskedAndScrollToTheBottomThenCallBack() throws Exception {
        // a photo already under the size asked, in kilobytes, keeps full quality
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Seeded noise makes the JPEG large and the same on each run; OR-ing with 0xff000000 keeps
        // every pixel opaque.
        Random noise = new Random(1);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 200; y++) photo.setPixel(x, y, noise.nextInt() | 0xff000000);
        ByteArrayOutputStream best = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 100, best);
        // The limit is the full-quality size in kilobytes rounded down plus one, which is always
        // at least that size: 50,000 bytes gives 48 + 1 = 49 KB, or 50,176 bytes.
        String sent = Tools.compressBitmapToBase64(photo, best.size() / 1024 + 1);
        // The decoded bytes must match the quality-100 JPEG byte for byte in length.
        assertEquals(best.size(), Base64.decode(sent, Base64.DEFAULT).length);

        // from part way down, to the very bottom, and then the caller hears of it
        start(false);
        ScrollView scroll = new ScrollView(activity);
        View tall = new View(activity);
        tall.setMinimumHeight(3000);
        scroll.addView(tall);
        // The 3000-pixel child inside a 1000-pixel scroll view gives a largest scroll of 3000
        // minus the view's height.
        activity.setContentView(scroll, new ViewGroup.LayoutParams(100, 1000));
        shadowOf(Looper.getMainLooper()).idle();
        // The scroll starts part way down, at 500.
        scroll.scrollTo(0, 500);
        AtomicBoolean told = new AtomicBoolean();
        Tools.scrollToBottom(scroll, () -> told.set(true));
        for (int frame = 0; frame < 100; frame++) { // the frames a drawn window would run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Each `computeScroll` advances the animated scroll by one frame.
            scroll.computeScroll();
        }
        // The scroll must end at the very bottom: with a height of 1000, 3000 - 1000 = 2000.
        assertEquals(3000 - scroll.getHeight(), scroll.getScrollY());
        assertTrue(told.get());
    }
}
