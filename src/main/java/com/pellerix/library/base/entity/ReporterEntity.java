/*
 * Serializable event record made of an event code and a string parameter map. put and putAll
 * recreate the map if it is null, which can only happen when the three-argument constructor is
 * given null. toArray flattens the map into alternating keys and values.
 */
package com.pellerix.library.base.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ReporterEntity implements Serializable {

    private String mEventCode;

    private HashMap<String, String> mParams;

    public ReporterEntity() {
        mParams = new HashMap<>();
    }

    public ReporterEntity(String eventCode) {
        mEventCode = eventCode;
        mParams = new HashMap<>();
    }

    /**
     * Keeps the caller's map itself, not a copy, so later put calls change that map too.
     */
    public ReporterEntity(String eventCode, HashMap<String, String> params) {
        mEventCode = eventCode;
        mParams = params;
    }

    public String getActionCode() {
        return mEventCode;
    }

    public HashMap<String, String> getParams() {
        return mParams;
    }

    public String put(String key, String value) {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        // Returns the key's previous value, or null if it had none.
        return mParams.put(key, value);
    }

    public void putAll(HashMap<String, String> map) {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        mParams.putAll(map);
    }

    public void setEventCode(String eventCode) {
        mEventCode = eventCode;
    }

    /**
     * For example, {a=1, b=2} gives [a, 1, b, 2] of length 2 × size in HashMap iteration order; a
     * null map gives an empty array.
     */
    public String[] toArray() {
        if (mParams != null) {
            String[] paramArray = new String[mParams.size() * 2];
            int i = 0;
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                paramArray[i] = entry.getKey();
                paramArray[i + 1] = entry.getValue();
                i += 2;
            }
            return paramArray;
        } else {
            return new String[]{};
        }
    }

    @Override
    public String toString() {
        return "ReporterEntity{" +
                "mEventCode='" + mEventCode + '\'' +
                ", mParams=" + mParams +
                '}';
    }
}
