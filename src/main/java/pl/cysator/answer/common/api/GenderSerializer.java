package pl.cysator.answer.common.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;

/**
 * Writes a main category by its constant name (her, him, child) rather than by toString, which
 * is a display label, and reads it back the same way. Unknown names read as null.
 */
public class GenderSerializer implements JsonSerializer<MainCategories>, JsonDeserializer<MainCategories> {

    @Override
    public MainCategories deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String name = json.getAsString();
        for (MainCategories category : MainCategories.values()) {
            if (category.name().equals(name)) {
                return category;
            }
        }
        return null;
    }

    @Override
    public JsonElement serialize(MainCategories src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.name());
    }
}
