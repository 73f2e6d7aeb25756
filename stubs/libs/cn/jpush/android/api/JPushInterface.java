// Plain stand-in for the JPush client's JPushInterface (push can't run here), written from this app's calls: keeps alias and tags in SharedPreferences "jpush".
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        prefs(context).edit().putBoolean("init", true).apply();
    }

    /**
     * The sequence is ignored and no result follows here, while JPush reports each alias or tag
     * call back with its sequence.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = new HashSet<>(prefs(context).getStringSet("tags", new HashSet<>()));
        kept.removeAll(tags);
        prefs(context).edit().putStringSet("tags", kept).apply();
    }
}
