/*
 * Parses the SDK text item XML once into a static map keyed by each item's key attribute, and
 * serves lookups from that map. getEntry is synchronized, so concurrent first calls load the map
 * only once. An unknown key gets a fresh entry with empty text and a null link, so getText and
 * getString return "" for a missing key.
 */
package app.sdk.resource;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * 依 key 取得 SDK 的文字項目 (res/xml/pg_sdk_text_items.xml): 畫面上的 HTML 說明與連結
 */
public class ResourceLookup {

    public static HashMap<String, Entry> entries;

    public static class Entry {
        public String key;
        public String text;
        public String link;
    }

    public static synchronized Entry getEntry(Context context, String key) {
        // Loads lazily on the first call. If parsing stops part way, the partial map is kept and
        // is not loaded again.
        if (entries == null) {
            entries = load(context);
        }
        // The fallback entry is not stored in the map, so each miss creates a new one.
        Entry entry = entries.get(key);
        if (entry == null) {
            entry = new Entry();
            entry.key = key;
            entry.text = "";
        }
        return entry;
    }

    public static String getText(Context context, String key) {
        return getEntry(context, key).text;
    }

    public static String getString(Context context, String key) {
        return getText(context, key);
    }

    public static HashMap<String, Entry> load(Context context) {
        HashMap<String, Entry> map = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(R.xml.pg_sdk_text_items);
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Only <item> tags are read. An item without a key is stored under the null key,
                // and a repeated key replaces the earlier entry.
                if (eventType == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    Entry entry = new Entry();
                    entry.key = parser.getAttributeValue(null, "key");
                    entry.text = parser.getAttributeValue(null, "text");
                    entry.link = parser.getAttributeValue(null, "link");
                    map.put(entry.key, entry);
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            // Runs on every path, including after an exception, so the parser is always closed.
            parser.close();
        }
        return map;
    }
}
