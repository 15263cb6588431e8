// Replacement of the maker's client library: one parsed server answer, read by key paths.
package com.sylatia.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * A server answer {"code": .., "message": .., "results": .., "extraInfo": ..}.
 *
 * <p>Values are read by a key path: keys separated by '>', empty parts ignored, so "lng>" is
 * "lng". The path is looked up from the top of the answer; a path whose first key the top lacks
 * is looked up inside "results". A missing value (or a JSON null) reads as "", 0, an empty list
 * or null, depending on the getter.
 */
public class ApiResult {

    public int code;
    public String message;

    private final JsonObject root;

    public ApiResult(JsonObject root) {
        this.root = root == null ? new JsonObject() : root;
        code = getInt("code");
        message = getString("message");
    }

    /** The value as text: a string or number as it is, an object or array as its JSON text. */
    public String getString(String path) {
        JsonElement value = find(path);
        if (value == null) {
            return "";
        }
        if (value.isJsonPrimitive()) {
            return value.getAsString();
        }
        return value.toString();
    }

    /** The value as a whole number: a number or a numeric string; anything else reads 0. */
    public int getInt(String path) {
        JsonElement value = find(path);
        if (value == null || !value.isJsonPrimitive()) {
            return 0;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return (int) primitive.getAsDouble();
        }
        if (primitive.isString()) {
            String text = primitive.getAsString().trim();
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(text);
                } catch (NumberFormatException notANumber) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /** One ApiResult per element of the array at path, holding that element as its "results". */
    public ArrayList<ApiResult> getList(String path) {
        ArrayList<ApiResult> list = new ArrayList<>();
        JsonElement value = find(path);
        if (value == null || !value.isJsonArray()) {
            return list;
        }
        for (JsonElement element : value.getAsJsonArray()) {
            list.add(wrap(element));
        }
        return list;
    }

    /**
     * An ApiResult holding the value as its "results" when the value is a JSON object, else the
     * value as a String ("" when missing).
     */
    public Object getObject(String path) {
        JsonElement value = find(path);
        if (value != null && value.isJsonObject()) {
            return wrap(value);
        }
        return getString(path);
    }

    /** The raw Gson element at path, or null when missing. */
    public Object get(String path) {
        return find(path);
    }

    private static ApiResult wrap(JsonElement element) {
        JsonObject holder = new JsonObject();
        holder.add("results", element);
        return new ApiResult(holder);
    }

    private JsonElement find(String path) {
        List<String> keys = splitPath(path);
        if (keys.isEmpty()) {
            return null;
        }
        JsonElement current = root;
        if (!root.has(keys.get(0))) {
            current = root.get("results");
        }
        for (String key : keys) {
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            current = current.getAsJsonObject().get(key);
        }
        if (current == null || current.isJsonNull()) {
            return null;
        }
        return current;
    }

    private static List<String> splitPath(String path) {
        List<String> keys = new ArrayList<>();
        if (path == null) {
            return keys;
        }
        for (String part : path.split(">")) {
            if (!part.isEmpty()) {
                keys.add(part);
            }
        }
        return keys;
    }
}
