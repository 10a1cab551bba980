/*
 * Maps JSON text onto plain Java objects by reflection: each declared field of the target class is
 * filled from the JSON key of the same name, unless it carries @Exclude or the key is missing or
 * null. The public entry points parse a top-level object, or pick an element of a top-level array
 * by position, and pass the resulting JSONObject or JSONArray to the private toObject and toList,
 * which do the field copying. Parse failures are printed or ignored and come back as null rather
 * than thrown.
 */
package zovl.utility;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON的工具类
 */
public final class JSONUtils {

    /**
     * Returns null for an empty string, a null class or text that is not a JSON object; a value
     * whose type does not fit its field still escapes as IllegalArgumentException from Field.set.
     */
    public static final <T> T toObject(String jsonString, Class<T> clazz) {
        if (!TextUtils.isEmpty(jsonString) && clazz != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                return toObject(jsonObject, clazz);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Expects json to be a top-level array and maps the element at position, so position 1 of
     * [{a:1},{a:2}] maps {a:2}; a position out of range yields null.
     */
    public static final <T> T toObject(String json, int position, Class<T> clazz) {
        JSONObject jsonObject = getJSONObject(json, position);
        return jsonObject != null ? toObject(jsonObject, clazz) : null;
    }

    /**
     * position -1 maps the top-level array itself; any other value takes the nested array at that
     * index, so position 0 of [[{a:1}]] maps [{a:1}].
     */
    public static final <T> ArrayList<T> toList(String json, int position, Class<T> clazz) {
        JSONArray jsonArray = getJSONArray(json, position);
        return jsonArray != null ? toList(jsonArray, clazz) : null;
    }

    private static final <T> ArrayList<T> toList(JSONArray jsonArray, Class<T> clazz) {
        ArrayList<T> list = null;
        if (jsonArray != null && clazz != null) {
            list = new ArrayList<T>();
            try {
                // A JSONException, for example element 2 of [{},{},5] not being an object, ends
                // the loop and returns the objects mapped so far; objects that fail to construct
                // come back null and are skipped.
                final int COUNT = jsonArray.length();
                for (int i = 0; i < COUNT; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    T obj = toObject(jsonObject, clazz);
                    if (obj != null) {
                        list.add(obj);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static final JSONArray getJSONArray(String json, int position) {
        JSONArray jsonArray = null;
        try {
            jsonArray = position == -1 ? new JSONArray(json) : new JSONArray(json).getJSONArray(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    public static final JSONObject getJSONObject(String json, int position) {
        JSONObject jsonObject = null;
        try {
            // Yields null with a printed trace when json is not an array, or when position is out
            // of range or does not hold an object.
            jsonObject = new JSONArray(json).getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Unlike the overloads above, this one catches every exception silently, not just
     * JSONException.
     */
    public static final JSONObject getJSONObject(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (Exception ignore) {

        }
        return jsonObject;
    }

    /**
     * obj stays null if clazz has no accessible no-argument constructor; an IllegalAccessException
     * after construction returns the partly filled object.
     */
    private static final <T> T toObject(JSONObject jsonObject, Class<T> clazz) throws IllegalArgumentException {
        T obj = null;
        if (jsonObject != null && clazz != null) {
            try {
                obj = clazz.newInstance();
                // getDeclaredFields lists only the fields declared on clazz itself, so inherited
                // fields are never filled.
                Field[] fields = clazz.getDeclaredFields();
                for (Field field : fields) {
                    // setAccessible lets private fields be written as well.
                    field.setAccessible(true);
                    String name = field.getName();
                    Exclude ignore = field.getAnnotation(Exclude.class);
                    if (ignore == null && jsonObject.has(name) && !jsonObject.isNull(name)) {
                        if (Date.class.equals(field.getType())) {
                            // A number is epoch milliseconds; text is read with Date.parse, and text
                            // that it cannot read (ISO-8601, say) leaves the field unset.
                            Object value = jsonObject.opt(name);
                            try {
                                field.set(obj, new Date(value instanceof Number ? ((Number) value).longValue() : Date.parse(value.toString())));
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // opt returns the raw parsed value, so a nested object or array
                            // arrives as JSONObject or JSONArray and the field needs a type that
                            // can hold it.
                            field.set(obj, jsonObject.opt(name));
                        }
                    }
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }
}
