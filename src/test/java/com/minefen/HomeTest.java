/*
 * Robolectric tests that drive the home screen (MainActivity) and the screens it opens against the
 * test backend held in `server`. The expected ad titles come from asking the backend directly,
 * through `call`, with the query the screen should send, so each assertion compares the rows on
 * screen with what the backend returns. `texts` lays a RecyclerView out tall enough that every row
 * is bound, then reads one TextView per row. `tap` finds a row by its exact text and clicks the
 * nearest ancestor with a listener. `view` and `list` wait for a dialog fragment found by its tag.
 * The tests that stop the server start it again on the same port in a `finally`, so the tests
 * after them still find it.
 */
package com.minefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.minefen.activity.AdsActivity;
import com.minefen.activity.AdvanceSearchActivity;
import com.minefen.activity.DetailAdsActivity;
import com.minefen.activity.MainActivity;
import com.minefen.activity.SplashActivity;
import com.minefen.backend.BackendServer;
import com.minefen.datastore.TrayDataHandler;
import com.pushpole.sdk.PushPole;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Start, home list, searches, filter, advanced search, back, error dialogs and the push id. */
public class HomeTest extends AppTestBase {

    @Test
    public void splashOpensHomeAfterTwoSeconds() throws Exception {
        // The time is taken before setup, and 1900 ms leaves a 100 ms margin under the two seconds
        // in the test's name.
        long start = System.currentTimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted();
        assertTrue(System.currentTimeMillis() - start >= 1900);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself after it starts home, so it is not left in the back stack.
        idleUntil(splash::isFinishing);
    }

    @Test
    public void homeListsAdsWithPricesAndCategoriesAndOpensDetail() throws Exception {
        MainActivity main = startMain();
        RecyclerView ads = main.findViewById(R.id.ads_recycler);
        List<String> titles = texts(ads, R.id.tv_title);
        // With no search, the home list must match the backend's newest-first order.
        assertEquals(expected("sort=created_at_desc"), titles);
        // The rows are found by title, so the price and date checks below do not depend on the row
        // order.
        int a1 = titles.indexOf("پژو 206 مدل 98"), a5 = titles.indexOf("لپ تاپ لنوو");
        // A price is shown with thousands separators and a trailing space, and an ad without a
        // price shows its fallback text instead.
        assertEquals("650,000,000 تومان ", texts(ads, R.id.tv_price).get(a1));
        assertEquals("تماس بگیرید", texts(ads, R.id.tv_price).get(a5));
        // The date is read from the backend's own field, so the test does not depend on when the
        // ad was made.
        String date = call("GET", "ads/a5", null, null).getAsJsonObject("data").get("created_at_jalali_date").getAsString();
        assertEquals(date, texts(ads, R.id.tv_date).get(a5));
        assertEquals(Arrays.asList("وسایل نقلیه", "املاک", "کالای دیجیتال", "خدمات"),
                texts(main.findViewById(R.id.recycler_category_search), R.id.tv_title));

        tap(ads, "لپ تاپ لنوو");
        Intent detail = nextStarted();
        assertEquals(DetailAdsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the ad's id through the extra "key_ads_id".
        assertEquals("a5", detail.getStringExtra("key_ads_id"));
    }

    @Test
    public void textSearchAfterFourCharactersAndClearingRestores() throws Exception {
        MainActivity main = startMain();
        RecyclerView ads = main.findViewById(R.id.ads_recycler);
        List<String> all = texts(ads, R.id.tv_title);
        EditText search = main.findViewById(R.id.et_search);

        // This word has four letters, and even two idle seconds later it starts no search: a
        // search needs more than four characters.
        search.setText("لنوو");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(all, texts(ads, R.id.tv_title));
        assertFalse(main.isSearch());

        // The set and the append are two text changes inside the delay, yet only one search is
        // expected, for the full text.
        search.setText("سامسون"); // typed letter by letter: one search for the whole text
        search.append("گ");
        // Search mode is on at once, even though the list changes only once the delay has passed.
        assertTrue(main.isSearch());
        assertEquals(all, texts(ads, R.id.tv_title)); // nothing before the one second delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        List<String> found = expected("q=" + enc("سامسونگ"));
        // The expected list uses the URL-encoded word, matching the query string the app builds.
        idleUntil(() -> texts(ads, R.id.tv_title).equals(found));
        assertTrue(found.contains("گوشی سامسونگ A52") && found.size() < all.size());

        // Clearing the field restores the full list at once, with no wait and no request.
        search.setText("");
        assertEquals(all, texts(ads, R.id.tv_title));
        assertFalse(main.isSearch());
        // The real-time sleep lets any search answer still in flight arrive; the idle then
        // delivers it, and the list must still be the full one.
        Thread.sleep(300); // no later search answer replaces the list
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, texts(ads, R.id.tv_title));
    }

    @Test
    public void categorySearchLeafAtOnceNonLeafThroughDialogAndBackRestores() throws Exception {
        MainActivity main = startMain();
        RecyclerView ads = main.findViewById(R.id.ads_recycler), grid = main.findViewById(R.id.recycler_category_search);
        List<String> all = texts(ads, R.id.tv_title);

        // A category with no children searches at once, with no dialog.
        tap(grid, "خدمات");
        List<String> services = expected("category_ids=c4");
        idleUntil(() -> texts(ads, R.id.tv_title).equals(services));
        assertTrue(services.contains("نقاشی ساختمان") && main.isSearch());

        // In search mode, back restores the full list instead of leaving, and no exit toast is
        // shown.
        main.onBackPressed();
        idleUntil(() -> texts(ads, R.id.tv_title).equals(all));
        assertFalse(main.isSearch() || main.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A category with children first opens the category dialog listing them.
        tap(grid, "وسایل نقلیه");
        RecyclerView children = list(main, "category_dialog_fragment", R.id.category_recycler);
        assertEquals(Arrays.asList("خودرو", "موتورسیکلت"), texts(children, R.id.tv_category_title));
        tap(children, "موتورسیکلت");
        // The search is sent with the child's id alone, c12.
        List<String> bikes = expected("category_ids=c12");
        idleUntil(() -> texts(ads, R.id.tv_title).equals(bikes));
        assertTrue(bikes.contains("موتور هوندا 125") && main.isSearch());
    }

    @Test
    public void filterByCategoryPriceAndOldestFirst() throws Exception {
        String token = login();
        // Prices on either side of the 50,000,000 minimum: the 40,000,000 ad must be left out and
        // the 60,000,000 one kept.
        String cheap = newAd(token, "موتور ارزان " + newMobile(), "c12", 40000000L, "city1");
        String newer = newAd(token, "موتور نو " + newMobile(), "c12", 60000000L, "city1");
        MainActivity main = startMain();
        RecyclerView ads = main.findViewById(R.id.ads_recycler);

        click(main.findViewById(R.id.tv_filter));
        View filter = view(main, "filter_dialog_fragment");
        click(filter.findViewById(R.id.tv_category));
        RecyclerView categories = list(main, "category_dialog_fragment", R.id.category_recycler);
        // Picking the parent loads its children into the same dialog, so the wait is for a child
        // row to appear.
        tap(categories, "وسایل نقلیه");
        idleUntil(() -> texts(categories, R.id.tv_category_title).contains("موتورسیکلت"));
        tap(categories, "موتورسیکلت");
        assertEquals("موتورسیکلت", text(filter, R.id.tv_category));

        click(filter.findViewById(R.id.tv_sort));
        tap(list(main, "sort_dialog_fragment", R.id.sort_recycler), "صعودی تاریخ");
        assertEquals(View.VISIBLE, filter.findViewById(R.id.img_delete_sort).getVisibility());
        click(filter.findViewById(R.id.tv_priority));
        tap(list(main, "priority_dialog_fragment", R.id.priority_recycler), "فوری");
        assertEquals("فوری", text(filter, R.id.tv_priority));
        assertEquals(View.VISIBLE, filter.findViewById(R.id.img_delete_priority).getVisibility());
        ((EditText) filter.findViewById(R.id.et_min_price)).setText("50000000");
        ((EditText) filter.findViewById(R.id.et_max_price)).setText("100000000");
        click(filter.findViewById(R.id.btn_set_filter));

        // The filter sends the parent and child ids together, the price range as typed, and
        // oldest-first order.
        List<String> found = expected("category_ids=c1,c12&price_min=50000000&price_max=100000000&sort=created_at_asc");
        idleUntil(() -> texts(ads, R.id.tv_title).equals(found));
        // Ascending by date puts the oldest seeded bike first, and the price range keeps only the
        // dearer new ad.
        assertTrue(found.indexOf("موتور هوندا 125") == 0 && found.contains(newer) && !found.contains(cheap));
        assertTrue(main.isSearch());
        // Applying the filter dismisses its dialog.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("filter_dialog_fragment"));
    }

    @Test
    public void advancedSearchByTextCategoryStateAndCityReachesHome() throws Exception {
        String token = login();
        String elsewhere = newAd(token, "نقاشی دیوار " + newMobile(), "c4", 2000000L, "city2");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        loaded(home.get());
        // `recreate` returns the new instance, so `main` is the home that must receive the
        // advanced search result.
        MainActivity main = loaded(home.recreate().get()); // as on rotation: the search must reach the new home alone
        RecyclerView ads = main.findViewById(R.id.ads_recycler);
        click(main.findViewById(R.id.linear_advance_search));
        Intent intent = nextStarted();
        assertEquals(AdvanceSearchActivity.class.getName(), intent.getComponent().getClassName());
        AdvanceSearchActivity search = Robolectric.buildActivity(AdvanceSearchActivity.class, intent).setup().get();

        // An empty form gives the completion toast, and a city tap before any state gives the
        // state-first toast; neither finishes the screen.
        click(search.findViewById(R.id.btn_search));
        assertEquals("لطفا فرایند سرچ آگهی را تکمیل کنید", ShadowToast.getTextOfLatestToast());
        click(search.findViewById(R.id.tv_city));
        assertEquals("اول میبایست استان خود را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());

        // The state picker and the city picker both use the bottom sheet tagged
        // "city_bottom_sheet_fragment".
        click(search.findViewById(R.id.tv_state));
        tap(list(search, "city_bottom_sheet_fragment", R.id.city_recycler), "فارس");
        click(search.findViewById(R.id.tv_city));
        tap(list(search, "city_bottom_sheet_fragment", R.id.city_recycler), "شیراز");
        // the state changed by its icon takes its city with it
        click(search.findViewById(R.id.img_delete_state));
        // The delete icon reopens the state list, and the new state resets the city to its
        // placeholder text.
        tap(list(search, "city_bottom_sheet_fragment", R.id.city_recycler), "تهران");
        assertEquals("تهران", text(search.getWindow().getDecorView(), R.id.tv_state));
        assertEquals("شهر مورد نظر خود را انتخاب کنید", text(search.getWindow().getDecorView(), R.id.tv_city));
        click(search.findViewById(R.id.tv_city));
        RecyclerView cities = list(search, "city_bottom_sheet_fragment", R.id.city_recycler);
        // The cities of the chosen state come in the backend's order.
        assertEquals(Arrays.asList("تهران", "شهریار", "ری"), texts(cities, R.id.tv_name));
        tap(cities, "تهران");
        click(search.findViewById(R.id.tv_category));
        tap(list(search, "category_dialog_fragment", R.id.category_recycler), "خدمات");
        assertEquals("خدمات", text(search.getWindow().getDecorView(), R.id.tv_category));
        ((EditText) search.findViewById(R.id.et_search)).setText("نقاشی");
        click(search.findViewById(R.id.btn_search));

        // A complete search finishes AdvanceSearchActivity and hands its result to home.
        assertTrue(search.isFinishing());
        // The chosen city is city1, so the seeded ad in city2 must be missing from the result.
        List<String> found = expected("q=" + enc("نقاشی") + "&category_ids=c4&city_id=city1");
        idleUntil(() -> texts(ads, R.id.tv_title).equals(found));
        assertTrue(found.contains("نقاشی ساختمان") && !found.contains(elsewhere) && main.isSearch());
    }

    @Test
    public void backTwiceLeavesHome() throws Exception {
        MainActivity main = startMain();
        // The first back only shows the exit toast; the second one finishes home.
        main.onBackPressed();
        assertEquals("برای خروج دوباره کلیک کنید", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineShowsConnectivityDialogAndRetryLoads() throws Exception {
        ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be put back before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app start offline: the connectivity dialog shows and no
        // rows load.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dialog = view(main, "dialog_fragment_error_connectivity");
        RecyclerView ads = main.findViewById(R.id.ads_recycler);
        assertEquals(0, count(ads));

        shadowOf(cm).setActiveNetworkInfo(online);
        click(dialog.findViewById(R.id.btn_retry));
        // The retry loads the plain list, the same as an empty query.
        List<String> all = expected("");
        idleUntil(() -> texts(ads, R.id.tv_title).equals(all));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog_fragment_error_connectivity"));
    }

    @Test
    public void serverDownShowsUnknownErrorWithCancelAndRetry() throws Exception {
        // The port is read before stopping, so the restarted server listens where the app already
        // sends its requests.
        int port = URI.create(base()).getPort();
        server.stop();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView ads = main.findViewById(R.id.ads_recycler);
            View dialog = view(main, "dialog_fragment_error_unknown");
            // An unreachable server gives the unknown error dialog with this message.
            assertEquals("خطا در برقراری ارتباط ", text(dialog, R.id.tv_error_message));
            click(dialog.findViewById(R.id.btn_cancel));
            assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog_fragment_error_unknown"));

            ((EditText) main.findViewById(R.id.et_search)).setText("سامسونگ");
            // The search still fires after the one-second delay, and with the server down it
            // brings the error dialog back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            dialog = view(main, "dialog_fragment_error_unknown");
            server = BackendServer.start(port);
            click(dialog.findViewById(R.id.btn_retry));
            // A retry from this dialog brings back the full list.
            List<String> all = expected("");
            idleUntil(() -> texts(ads, R.id.tv_title).equals(all));
        } finally {
            // The server is restarted only if the test failed before restarting it; `running`
            // tells the two cases apart.
            if (!running()) server = BackendServer.start(port);
        }
    }

    @Test
    public void staleTokenOnOwnAdsShowsExpiredToast() throws Exception {
        // A token the backend does not know makes the own-ads request fail, which must end in the
        // expiry toast.
        new TrayDataHandler(context()).saveToken("expired-token");
        MainActivity main = startMain();
        click(main.findViewById(R.id.linear_new_ads));
        Intent intent = nextStarted();
        assertEquals(AdsActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(AdsActivity.class, intent).setup();
        idleUntil(() -> "توکن شما منقضی شده است لطفا مجددا لاگین کنید".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeSendsPushIdWithTheCurrentToken() throws Exception {
        String first = login();
        startMain();
        // Home must send the push id to the backend for the logged-in user; `user` reads the
        // backend's record of that user.
        String id = PushPole.getId(context());
        idleUntil(() -> id.equals(user(first, "pushId")));
        assertEquals("android", user(first, "client"));

        String second = login(); // a new token, same app: the header must follow it
        startMain();
        // After a second login, the push id must reach the record of the user behind the new
        // token.
        idleUntil(() -> id.equals(user(second, "pushId")));
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity startMain() throws Exception {
        // Builds and sets up a fresh home, then waits until both of its lists are loaded.
        return loaded(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** The home once it lists all ads and the categories. */
    private static MainActivity loaded(MainActivity main) throws Exception {
        // Waits for the full ad list and at least one category, since the two lists load
        // separately.
        List<String> all = expected("");
        idleUntil(() -> texts(main.findViewById(R.id.ads_recycler), R.id.tv_title).equals(all)
                && count(main.findViewById(R.id.recycler_category_search)) > 0);
        return main;
    }

    /** Titles of the ads the backend finds for this search query. */
    private static List<String> expected(String query) throws Exception {
        List<String> out = new ArrayList<>();
        // Reads the titles of `data` in the order the backend returns them, so the comparisons are
        // order-sensitive.
        for (JsonElement e : call("GET", "ads/search?limit=-1&" + query, null, null).getAsJsonArray("data"))
            out.add(e.getAsJsonObject().get("title").getAsString());
        return out;
    }

    private static String newAd(String token, String title, String category, long price, String city) throws Exception {
        // The JSON is built by concatenation, so a title must not contain a double quote or a
        // backslash.
        call("POST", "ads", "{\"title\":\"" + title + "\",\"category_ids\":[\"" + category + "\"],\"price\":" + price
                + ",\"city_id\":\"" + city + "\"}", token);
        return title;
    }

    private static int count(RecyclerView r) {
        // A list with no adapter yet counts as zero rows, so waits can check it before loading
        // ends.
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /** Lays the list out tall enough to hold every row. */
    private static RecyclerView layout(RecyclerView r) {
        // An exact 1000 by 100000 pixel size makes the RecyclerView bind every row; otherwise
        // `findViewHolderForAdapterPosition` returns null for rows off screen.
        r.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1000, 100000);
        return r;
    }

    private static List<String> texts(RecyclerView r, int id) {
        List<String> out = new ArrayList<>();
        layout(r);
        // Every position has a view holder after the tall layout.
        for (int i = 0; i < count(r); i++) out.add(text(r.findViewHolderForAdapterPosition(i).itemView, id));
        return out;
    }

    /** Clicks the row showing exactly this text, at the view that listens for it. */
    private static void tap(RecyclerView r, String text) {
        ArrayList<View> found = new ArrayList<>();
        layout(r).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // `findViewsWithText` also matches views whose text only contains the search text, so only
        // exact matches are kept.
        found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
        // The first exact match is used, and an absent text ends the test with an exception.
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** The view of the dialog fragment with this tag, once it is shown. */
    private static View view(FragmentActivity a, String tag) throws InterruptedException {
        idleUntil(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            // A fragment being removed is skipped, so a dialog still closing under the same tag is
            // not taken.
            return f != null && f.getView() != null && !f.isRemoving();
        });
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The list in the dialog fragment with this tag, once it has rows. */
    private static RecyclerView list(FragmentActivity a, String tag, int id) throws InterruptedException {
        idleUntil(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            // Also waits for the dialog's list to have rows, since it may load after the dialog is
            // shown.
            return f != null && f.getView() != null && !f.isRemoving() && count(f.getView().findViewById(id)) > 0;
        });
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(id);
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
    }

    private static boolean running() {
        try {
            // Any GET that succeeds shows the server is up; any exception counts as down.
            call("GET", "cities/state", null, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A field of the backend's record of the user this token belongs to. */
    private static Object user(String token, String name) {
        try {
            // The backend's `tokens` map gives the user's key for this token, and its `users` map
            // gives the record for that key.
            Object u = ((Map<?, ?>) field(server, "users")).get(((Map<?, ?>) field(server, "tokens")).get(token));
            return field(u, name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        // `getDeclaredField` only looks at the object's own class, not at its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
