package com.minefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minefen.activity.DetailAdsActivity;
import com.minefen.activity.GalleryActivity;
import com.minefen.activity.RegisterActivity;
import com.minefen.datastore.TrayDataHandler;
import com.minefen.fragment.DetailAdsFragment;
import com.minefen.fragment.PhotoFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** An ad's detail, its gallery, favourite, price suggestion, report and seller contact. */
public class DetailAdsTest extends AppTestBase {

    /**
     * The toast the app shows when a tap needs a logged-in user; it is compared exactly with the
     * latest toast.
     */
    static final String LOGIN_FIRST = "لطفا وارد حساب کاربری خود شوید";

    /** Starts DetailAdsActivity for the ad as the home list does and waits until its detail is shown. */
    private static DetailAdsActivity open(String adId) throws Exception {
        // Uses the same extra key the home list sets; setup runs create through resume, so the
        // detail request is already sent.
        DetailAdsActivity a = Robolectric.buildActivity(DetailAdsActivity.class,
                new Intent(context(), DetailAdsActivity.class).putExtra("key_ads_id", adId)).setup().get();
        TextView title = a.findViewById(R.id.tv_title);
        // A non-empty title shows that the detail answer arrived and was bound; idleUntil fails
        // after 10 s.
        idleUntil(() -> title.getText().length() > 0);
        return a;
    }

    private static DetailAdsFragment detail(DetailAdsActivity a) {
        // Returns null if the activity has not added a fragment under this tag.
        return (DetailAdsFragment) a.getSupportFragmentManager().findFragmentByTag("detail_ads_fragment");
    }

    private static String text(DetailAdsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Requires both the toast and a start of RegisterActivity; nextStarted waits until an intent
     * has been recorded.
     */
    private static void assertAskedToLogin() throws InterruptedException {
        assertEquals(LOGIN_FIRST, ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheAdItsPhotosAndRelatedAdsAndShares() throws Exception {
        // seeded a4: Shiraz (Fars), first category the digital-goods section, related to a5 (same section)
        DetailAdsActivity a = open("a4");
        // The expected values are seeded ad a4 as displayed: the price has thousands separators
        // and a trailing space after the currency word.
        assertEquals("گوشی سامسونگ A52", text(a, R.id.tv_title));
        assertTrue(text(a, R.id.tv_description).contains("در حد نو با جعبه و شارژر"));
        assertEquals("9,500,000 تومان ", text(a, R.id.tv_price));
        assertEquals("کالای دیجیتال", text(a, R.id.tv_category));
        assertEquals("فارس", text(a, R.id.tv_state));
        assertEquals("شیراز", text(a, R.id.tv_city));
        assertEquals("علی", text(a, R.id.tv_user_name));
        // price suggestion is offered to logged-in users only
        assertEquals(View.GONE, a.findViewById(R.id.linear_is_price_suggestion).getVisibility());

        ViewPager pager = a.findViewById(R.id.gallery_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Photo pages are child fragments of the detail fragment and appear only after the pager
        // lays out, so the test waits for them.
        idleUntil(() -> detail(a).getChildFragmentManager().getFragments().size() > 0);
        assertTrue(detail(a).getChildFragmentManager().getFragments().get(0) instanceof PhotoFragment);
        // Moving the looper clock forward 4.1 s must make the pager advance by itself from page 0
        // to page 1, which the next assertion checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(1, pager.getCurrentItem());

        RecyclerView related = a.findViewById(R.id.ads_recycler);
        // The expected related list comes from the backend itself, so the count is not hard-coded.
        JsonArray relatedAds = call("GET", "ads/a4", null, null).getAsJsonObject("data").getAsJsonArray("related_ads");
        assertEquals(relatedAds.size(), related.getAdapter().getItemCount());
        click(related.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_item_ads));
        Intent relatedDetail = nextStarted();
        assertEquals(DetailAdsActivity.class.getName(), relatedDetail.getComponent().getClassName());
        assertEquals(relatedAds.get(0).getAsJsonObject().get("_id").getAsString(), relatedDetail.getStringExtra("key_ads_id"));

        // nextStarted returns started intents in order; the related-detail intent was already
        // taken above, so this one is the share intent.
        click(a.findViewById(R.id.img_share));
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("گوشی سامسونگ A52"));
    }

    @Test
    public void galleryFromTheDetailCountsSwipesAndCloses() throws Exception {
        DetailAdsActivity a = open("a4");
        click(a.findViewById(R.id.frame_gallery));
        Intent next = nextStarted();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent so that the gallery gets the extras the detail screen
        // passed.
        GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, next).setup().get();
        TextView count = g.findViewById(R.id.tv_photo_count);
        ViewPager pager = g.findViewById(R.id.gallery_view_pager);
        // The counter reads position/total, with the position counted from 1.
        assertEquals("1/2", count.getText().toString());
        assertEquals(2, pager.getAdapter().getCount());
        // Without smooth scrolling the page changes at once; idling lets the page listener update
        // the counter to 2/2.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", count.getText().toString());

        click(g.findViewById(R.id.img_close));
        assertTrue(g.isFinishing());
    }

    @Test
    public void favouriteNeedsLoginThenMarksAndUnmarksWithoutDeletingTheAd() throws Exception {
        // the user's own ad: a wrong unmark that deletes the ad would succeed on it
        String token = login();
        // The ad belongs to this user, and a new user has no other ad, so the first entry of
        // ads/me is this one.
        call("POST", "ads", "{\"title\":\"میز تحریر\",\"category_ids\":[\"c4\"],\"city_id\":\"city1\",\"price\":1000}", token);
        String id = call("GET", "ads/me", null, token).getAsJsonArray("data").get(0).getAsJsonObject().get("_id").getAsString();
        // Clearing the token makes the first favourite tap anonymous.
        new TrayDataHandler(context()).clearToken();

        DetailAdsActivity a = open(id);
        DetailAdsFragment f = detail(a);
        click(a.findViewById(R.id.tv_favorite_ads));
        assertAskedToLogin();

        new TrayDataHandler(context()).saveToken(token);
        click(a.findViewById(R.id.tv_favorite_ads));
        // Waits on the model's flag rather than the icon, because the icon follows the answer.
        idleUntil(() -> f.getDetailAds().isFavorite());
        TextView mark = a.findViewById(R.id.tv_favorite_ads);
        // Index 2 of the compound drawables is the end-side one; the shadow reports which resource
        // it was made from.
        assertEquals(R.drawable.ic_favorite_ads, shadowOf(mark.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(id, favourites(token).get(0).getAsJsonObject().get("_id").getAsString());

        click(a.findViewById(R.id.tv_favorite_ads));
        idleUntil(() -> !f.getDetailAds().isFavorite());
        assertEquals(R.drawable.ic_unfavorite, shadowOf(mark.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(0, favourites(token).size());
        JsonObject ad = call("GET", "ads/" + id, null, token);
        // The ad can still be fetched with status 200, so unmarking did not delete it.
        assertEquals(200, ad.getAsJsonObject("message").get("status").getAsInt());
    }

    private static JsonArray favourites(String token) throws Exception {
        return call("GET", "ads/favorite", null, token).getAsJsonArray("data");
    }

    @Test
    public void priceSuggestionAsksForAnAmountAndARefusedOneOffersRetry() throws Exception {
        // Logging in before opening the ad is what makes the suggestion row visible.
        login();
        DetailAdsActivity a = open("a4");
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_is_price_suggestion).getVisibility());

        click(a.findViewById(R.id.btn_price_Suggestion));
        // An empty field is rejected with a toast.
        assertEquals("لطفا مبلغ مورد نظر خود را وارد کنید", ShadowToast.getTextOfLatestToast());

        // the backend refuses a price of 0: the unknown-error dialog offers a retry
        TextView amount = a.findViewById(R.id.et_price_suggestion);
        amount.setText("0");
        click(a.findViewById(R.id.btn_price_Suggestion));
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("dialog_fragment_error_unknown") != null);
        Fragment error = a.getSupportFragmentManager().findFragmentByTag("dialog_fragment_error_unknown");

        // retry sends the amount again as it now reads, past int's range, and the sent suggestion is confirmed
        amount.setText("3000000000");
        click(error.requireView().findViewById(R.id.btn_retry));
        idleUntil(() -> "قیمت پیشنهادی شما با موفقیت ثبت شد ".equals(ShadowToast.getTextOfLatestToast()));
        // Success also dismisses the error dialog.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("dialog_fragment_error_unknown"));

        // a favourite that failed offline, its dialog closed, leaves the next suggestion its own answer
        Runnable online = offline();
        click(a.findViewById(R.id.tv_favorite_ads));
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("dialog_fragment_error_connectivity") != null);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog_fragment_error_connectivity")).requireDialog().onBackPressed();
        online.run();
        // The count taken before the tap makes the wait need a new toast, since the earlier
        // success toast has the same text.
        int toasts = ShadowToast.shownToastCount();
        click(a.findViewById(R.id.btn_price_Suggestion));
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("قیمت پیشنهادی شما با موفقیت ثبت شد ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportLoadsTypesNeedsAChoiceAndSends() throws Exception {
        DetailAdsActivity a = open("a1");
        // closed while its types load: their late answer finds no dialog
        closeBeforeAnswer(a, a.findViewById(R.id.btn_report), "report_dialog_fragment");
        click(a.findViewById(R.id.btn_report));
        Fragment report = a.getSupportFragmentManager().findFragmentByTag("report_dialog_fragment");
        assertNotNull(report);
        RecyclerView types = report.requireView().findViewById(R.id.report_recycler);
        // The seeded backend has five report types; the wait ends only when all five rows are laid
        // out.
        idleUntil(() -> types.getAdapter() != null && types.getChildCount() == 5);
        assertEquals(View.GONE, report.requireView().findViewById(R.id.report_progress_bar).getVisibility());

        click(report.requireView().findViewById(R.id.btn_send_report));
        assertEquals("لطفا نوع گزارش آگهی را انتخاب کنید", ShadowToast.getTextOfLatestToast());

        // The count is taken before choosing and sending, so a successful send must add exactly
        // one toast.
        int toasts = ShadowToast.shownToastCount();
        // Checks the second type, which is one the backend accepts for an existing ad.
        click(types.getChildAt(1).findViewById(R.id.checkbox_report));
        click(report.requireView().findViewById(R.id.btn_send_report));
        // the backend takes only a known report type for an existing ad; success confirms and closes
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("report_dialog_fragment") == null);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void detailOfflineOffersRetryAndChatWaitsForTheAd() throws Exception {
        login();
        // Going offline before building makes the first detail request fail, which shows the
        // connectivity dialog.
        Runnable online = offline();
        DetailAdsActivity a = Robolectric.buildActivity(DetailAdsActivity.class,
                new Intent(context(), DetailAdsActivity.class).putExtra("key_ads_id", "a4")).setup().get();
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("dialog_fragment_error_connectivity") != null);
        // no ad yet: neither chat button opens a chat
        click(detail(a).requireView().findViewById(R.id.btn_chat));
        // This second chat button is found through btn_info's parent, so it is a different view
        // from the fragment's.
        click(((View) a.findViewById(R.id.btn_info).getParent()).findViewById(R.id.btn_chat));
        assertNull(shadowOf(a).getNextStartedActivity());

        online.run();
        // Retry after the network returns sends the detail request again, and the title then
        // fills.
        click(a.getSupportFragmentManager().findFragmentByTag("dialog_fragment_error_connectivity").requireView().findViewById(R.id.btn_retry));
        idleUntil(() -> "گوشی سامسونگ A52".equals(text(a, R.id.tv_title)));
    }

    @Test
    public void sellerContactNeedsLoginThenDialsAndTextsTheSeller() throws Exception {
        String seller = "09120000000"; // the seeded seller of a1
        DetailAdsActivity a = open("a1");
        // Tapping without a token must ask the user to log in.
        click(a.findViewById(R.id.btn_info));
        assertAskedToLogin();

        login();
        click(a.findViewById(R.id.btn_info));
        Fragment sheet = a.getSupportFragmentManager().findFragmentByTag("info_bottom_sheet_fragment");
        // The sheet shows the seller's number on its call row.
        assertTrue(((TextView) sheet.requireView().findViewById(R.id.tv_call)).getText().toString().contains(seller));
        click(sheet.requireView().findViewById(R.id.tv_call));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + seller, dial.getDataString());
        // Dialling also dismisses the sheet.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("info_bottom_sheet_fragment"));

        click(a.findViewById(R.id.btn_info));
        Fragment sheet2 = a.getSupportFragmentManager().findFragmentByTag("info_bottom_sheet_fragment");
        // Each tap on info creates a new sheet instance.
        assertNotSame(sheet, sheet2);
        click(sheet2.requireView().findViewById(R.id.tv_message));
        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS intent targets the same seller number.
        assertEquals("smsto:" + seller, sms.getDataString());
    }
}
