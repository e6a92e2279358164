/*
 * Gson float reader that turns any unreadable value into 0.0f instead of failing the whole parse.
 */
package seldara.bases.network.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class FloatJsonDeserializer implements JsonDeserializer<Float> {

    @Override
    public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A numeric string such as "3.5" also parses, giving 3.5f; "abc" throws and falls into
            // the catch, so callers see 0.0f.
            return json.getAsFloat();
        } catch (Exception e) {//这里如果后台返回的是空字符串 "" ，那gson解析会解析错误，所以捕获此异常，返回0
            return 0.0f;
        }
    }
}
