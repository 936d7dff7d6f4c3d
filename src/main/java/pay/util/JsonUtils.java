/*
 * Holds one shared Gson instance and small JSON helpers. readAssetFile joins an asset's lines into
 * one string. toJson serializes with the shared Gson and falls back to an empty JSON object.
 * parseJsonList splits a JSON array string and deserializes each element to the given class.
 */
package pay.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /**
     * Built once in the static initializer with default GsonBuilder settings and used by both
     * toJson and parseJsonList.
     */
    public static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
    }
    /**
     * Returns null for a null context, an empty file name or any IOException while opening or
     * reading.
     */
    public static String readAssetFile(Context context, String fileName) {
        if (context == null) {
            return null;
        }

        if (TextUtils.isEmpty(fileName)) {
            return null;
        }

        BufferedReader bufReader = null;
        try {
            StringBuilder builder = new StringBuilder();
            String line;
            AssetManager assetManager = context.getAssets();
            bufReader =
                                new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
                        while ((line = bufReader.readLine()) != null) {
                                // readLine strips line terminators, so a file with the lines "{"
                                // and "}" comes back as "{}".
                                builder.append(line);
                            }

            return builder.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            // Closing in finally releases the asset stream on both the success and the IOException
            // path.
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static String toJson(final Object object) {
        try {
            return gson.toJson(object);
        } catch (Throwable excp) {
            Log.e("JsonUtils error", excp.toString());
            return "{}";
        }
    }

    public static <T> List<T> parseJsonList(String jsonContent, Class<T> cls) {
        JsonParser parser = new JsonParser();  //创建JsonParser
        // getAsJsonArray throws when the content is not a JSON array, and nothing here catches it,
        // so the caller gets the exception.
        JsonArray jsonArray = parser.parse(jsonContent).getAsJsonArray();
        List<T> list = new ArrayList<T>();
        for (JsonElement object : jsonArray) {
            T data = gson.fromJson(object, cls);
            list.add(data);
        }
        return list;
    }
}
