// Stand-in for DivKit's JsonPropertyParser (DivKit is served by no registry here): write puts the
// property into the JSON object.
package com.yandex.div.internal.parser;

import com.yandex.div.serialization.ParsingContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPropertyParser {
    private JsonPropertyParser() {
    }

    public static void write(ParsingContext context, JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
