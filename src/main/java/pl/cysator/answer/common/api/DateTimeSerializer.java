/*
 * Gson adapter that turns Joda DateTime values into JSON strings and back, using the formatter
 * bound under the ApiDateTimeFormat qualifier. Both directions share the same formatter, so a
 * printed value can be parsed back to the same instant.
 */
package pl.cysator.answer.common.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import pl.cysator.answer.common.di.annotations.ApiDateTimeFormat;

public class DateTimeSerializer implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    public static final String TAG = "DateTimeSerializer";
    private DateTimeFormatter dateTimeFormatter;

    @Inject
    public DateTimeSerializer(@ApiDateTimeFormat DateTimeFormatter dateTimeFormatter) {
        this.dateTimeFormatter = dateTimeFormatter;
    }

    @Override
    public DateTime deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return dateTimeFormatter.parseDateTime(jsonElement.getAsString());
    }

    @Override
    public JsonElement serialize(DateTime dateTime, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(dateTimeFormatter.print(dateTime));
    }
}
