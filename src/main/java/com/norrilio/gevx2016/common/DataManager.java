/*
 * Reads people.json from the app's assets once, when Dagger first builds this singleton, and
 * answers category and name queries by scanning its top-level arrays. Both queries go through
 * select, which keeps the entries whose type equals the enum name and, when an id is given, whose
 * categoryId matches it. Results keep file order.
 */
package com.norrilio.gevx2016.common;

import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.people.PeopleFilter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataManager {

    private final JSONObject data;

    @Inject
    public DataManager() {
        // ContextProvider must be set before this runs. A missing or malformed file becomes an
        // IllegalStateException, so the injection fails instead of leaving data unset.
        try (InputStream in = ContextProvider.getContext().getAssets().open("people.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // In file order; null when the type has none.
    public List<PeopleCategory> getPeopleCategories(PeopleFilter.PeopleType peopleType) {
        List<PeopleCategory> categories = new ArrayList<>();
        for (JSONObject item : select("categories", peopleType, null)) {
            PeopleCategory category = new PeopleCategory();
            category.id = item.optString("id");
            category.name = item.optString("name");
            categories.add(category);
        }
        return categories.isEmpty() ? null : categories;
    }

    // Any category for a null id.
    public List<String> getPeopleNames(PeopleFilter.PeopleType peopleType, String categoryId) {
        List<String> names = new ArrayList<>();
        for (JSONObject item : select("people", peopleType, categoryId)) {
            names.add(item.optString("name"));
        }
        return names;
    }

    private List<JSONObject> select(String key, PeopleFilter.PeopleType peopleType, String categoryId) {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < data.optJSONArray(key).length(); i++) {
            JSONObject item = data.optJSONArray(key).optJSONObject(i);
            // Matching is exact and case-sensitive on the enum name. For example, SPEAKER with id
            // "2" keeps only entries typed "SPEAKER" whose categoryId is "2", and ALL has no
            // special meaning here.
            if (peopleType.name().equals(item.optString("type"))
                    && (categoryId == null || categoryId.equals(item.optString("categoryId")))) {
                items.add(item);
            }
        }
        return items;
    }
}
