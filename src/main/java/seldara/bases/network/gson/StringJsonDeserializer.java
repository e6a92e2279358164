/*
 * Gson string reader that yields null, not an exception, for values that have no string form.
 */
package seldara.bases.network.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class StringJsonDeserializer implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Numbers and booleans come back as their text, so 12 becomes "12"; a JSON object
            // throws and lands in the catch.
            return json.getAsString();
        } catch (Exception e) {
            return null;
        }
    }
}
