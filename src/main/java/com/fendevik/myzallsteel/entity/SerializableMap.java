/*
 * Wraps a String-to-String LinkedHashMap in a Serializable holder that keeps insertion order; the
 * map is held by reference, not copied.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class SerializableMap implements Serializable {
    private LinkedHashMap<String, String> mMap;

    public LinkedHashMap<String, String> getMap() {
        return mMap;
    }

    public void setMap(LinkedHashMap<String, String> map) {
        this.mMap = map;
    }

    public SerializableMap(LinkedHashMap<String, String> map){
        mMap = map;
    }
}
