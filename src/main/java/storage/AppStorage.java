/*
 * Thin static wrappers over Hawk, which has to be initialised before any of them runs; in every
 * method the value comes before the key.
 */
package storage;

import com.orhanobut.hawk.Hawk;

/**
 * The app's key-value storage, kept by Hawk.
 */
public final class AppStorage {

    public static <T> void save(T value, String key) {
        Hawk.put(key, value);
    }

    public static Object get(String key) {
        return Hawk.get(key);
    }

    public static Object getOrDefault(Object defaultValue, String key) {
        return Hawk.get(key, defaultValue);
    }
}
