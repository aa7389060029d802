/*
 * Checks the stored state the app starts from. Preferences must persist across separate
 * AnswearPreferencesImp instances. The API configuration is picked by locale. Message texts come
 * from a downloaded file with the bundled asset as fallback. The Realm-backed category and
 * search-history stores must save, read and clear. Each test writes its own data through the same
 * public methods the app uses and reads it back through them.
 */
package pl.cysator.answer.common;

import org.junit.Test;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.RealmResults;
import pl.cysator.answer.AppTestBase;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.CategoryModel;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.board.leftDrawer.model.store.RealmCategoriesStore;
import pl.cysator.answer.dashboard.search.model.SearchInputModelDB;
import pl.cysator.answer.dashboard.search.model.SearchInputStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the start rests on: preferences, configuration, messages and the stores. */
public class StartRulesTest extends AppTestBase {

    @Test
    public void preferencesSurviveANewInstanceAndLogOutKeepsTheShop() {
        // Two separate instances built over app() show that values live in storage, not in the
        // object: whatever the first writes, the second reads.
        AnswearPreferences first = new AnswearPreferencesImp(app());
        first.saveLocale("ro");
        first.setFirstLaunchDone();
        first.saveProductsCategory(MainCategories.child);
        first.setUserToken("token");
        first.setUserLogin("anna@example.com");

        AnswearPreferences second = new AnswearPreferencesImp(app());
        assertEquals("ro", second.getSavedLocale());
        assertEquals(MainCategories.child, second.getSavedProductsCategory());
        assertEquals("token", second.getUserToken());

        // clearUserData is called on the second instance but checked through the first, so the
        // clear reaches the shared storage. It drops the token and login but keeps the locale and
        // the first-launch flag.
        second.clearUserData();
        assertNull(first.getUserToken());
        assertNull(first.getSavedLogin());
        assertEquals("ro", first.getSavedLocale());
        assertTrue(first.isFirstLaunchDone());
    }

    @Test
    public void configurationIsChosenByLocaleWithADefault() {
        AnswearAPIConfigurationProvider provider = app().getApplicationComponent().configurationProvider();

        // Each locale picks its own messages file named after the locale code, so ro gives
        // messages_ro.json and cs gives messages_cs.json.
        assertEquals("messages_ro.json", provider.getConfiguration("ro", true).getMessagesPath());
        assertEquals("messages_cs.json", provider.getConfiguration("cs", true).getMessagesPath());
        // A null locale falls back to the same configuration as pl, compared by id.
        assertEquals(provider.getConfiguration("pl", true).getId(), provider.getConfiguration(null, true).getId());
        // An unknown code such as xx still yields a configuration, and its URL ends in a slash.
        assertTrue(provider.getConfiguration("xx", true).getUrl().endsWith("/"));
    }

    @Test
    public void downloadedMessagesWinAndTheAssetFillsTheRest() throws Exception {
        AnswearMessagesProvider messages = app().getApplicationComponent().messagesProvider();
        // Read before any file is written, so this is the bundled text for the current locale,
        // whose downloaded file is messages_pl.json.
        String bundled = messages.getActionMessage("ADDED_TO_CART_MESSAGE");
        assertFalse(bundled.isEmpty());

        // Mode 0 is Context.MODE_PRIVATE and writes into the app's files directory. The JSON holds
        // one action and an empty errors object.
        try (FileOutputStream out = app().openFileOutput("messages_pl.json", 0)) {
            out.write("{\"actions\":{\"ADDED_TO_CART_MESSAGE\":{\"message\":\"In the cart\"}},\"errors\":{}}".getBytes("UTF-8"));
        }

        // The same provider instance now answers with the file's text, so it does not keep the
        // text it read earlier.
        assertEquals("In the cart", messages.getActionMessage("ADDED_TO_CART_MESSAGE"));
        // Error 604 is absent from the file's empty errors object, yet a text is still found, so
        // the file overrides entry by entry rather than replacing the asset as a whole.
        assertFalse(messages.getErrorMessage(604).isEmpty());
        // After switching to ro, the pl download no longer applies and the answer matches the
        // bundled text read at the start.
        app().setLocaleById("ro");
        assertEquals(bundled, messages.getActionMessage("ADDED_TO_CART_MESSAGE"));
    }

    @Test
    public void categoriesStoreKeepsTheTreeAndClears() {
        RealmCategoriesStore store = app().getApplicationComponent().realmCategories();
        CategoryModel child = new CategoryModel(11, "Shoes", null, 1);
        Map<Integer, CategoryModel> tree = new HashMap<>();
        // The map is keyed by top-level category id, with the child nested inside its parent model
        // rather than added as a key of its own.
        tree.put(1, new CategoryModel(1, "Woman", Collections.singletonList(child), 0));

        // toBlocking().single() waits for the save to finish before the read starts, and fails
        // unless exactly one item is emitted.
        store.saveCategoryItemModel(tree).toBlocking().single();
        Map<Integer, CategoryModel> read = store.getCategories().toBlocking().single();

        assertEquals("Shoes", read.get(1).getChildList().get(0).getCategoryTitle());
        // Size 1 shows the nested child was not stored as a separate top-level entry.
        assertEquals(1, read.size());
        // await() blocks until the clear completes, so the next read sees an empty store.
        store.clearSavedData().await();
        // toList() is used because after the clear getCategories may emit no map at all; toList
        // turns that into one empty list, while single() on an empty stream would throw.
        assertTrue(store.getCategories().toList().toBlocking().single().isEmpty());
    }

    @Test
    public void searchHistoryKeepsOneEntryPerQueryNewestFirst() {
        SearchInputStore store = new SearchInputStore();
        // The second argument is the usage time. Saving shoes again at 3 updates its entry instead
        // of adding one, leaving two entries.
        store.saveSearchInput("shoes", 1);
        store.saveSearchInput("dress", 2);
        store.saveSearchInput("shoes", 3);

        List<SearchInputModelDB> history = store.getAllInputSearches().toBlocking().single();
        assertEquals(2, history.size());
        // Newest first means ordering by last usage time descending, so index 0 is shoes at 3.
        assertEquals(3, history.get(0).getLastUsageTime());

        store.clearAllSearchInputs();
        // The cast holds because the store hands out live RealmResults: the list fetched earlier
        // becomes empty after the clear without being queried again.
        assertTrue(((RealmResults<SearchInputModelDB>) history).isEmpty());
    }
}
