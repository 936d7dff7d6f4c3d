/*
 * Recycles byte arrays up to a total byte limit. getBuffer hands out the smallest pooled array at
 * least as large as requested, and returnBuffer puts arrays back, evicting the oldest returned
 * ones once the total exceeds the limit.
 */
package com.pellerix.feature.network.okhttp.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ByteArrayPool {

    protected static final Comparator<byte[]> sizeComparator = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
            return lhs.length - rhs.length;
        }
    };

    private List<byte[]> usageList = new LinkedList<byte[]>();

    /**
     * Kept sorted by ascending length, so the first fit that getBuffer finds is the smallest one.
     */
    private List<byte[]> sizedBuffers = new ArrayList<byte[]>(64);

    private int currentSize = 0;

    private final int sizeLimit;

    public ByteArrayPool (int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }
    private synchronized void trim() {
        while (currentSize > sizeLimit) {
            // Evicts in return order. For example, with a limit of 100 and a 60-byte array pooled,
            // returning 50 bytes brings the total to 110, and the 60-byte array is dropped.
            byte[] buffer = usageList.remove(0);
            sizedBuffers.remove(buffer);
            currentSize -= buffer.length;
        }
    }

    public synchronized byte[] getBuffer(int size) {
        for (int i = 0; i < sizedBuffers.size(); i++) {
            byte[] buffer = sizedBuffers.get(i);
            if (buffer.length >= size) {
                currentSize -= buffer.length;
                sizedBuffers.remove(i);
                usageList.remove(buffer);
                return buffer;
            }
        }

        return new byte[size];
    }

    public synchronized void returnBuffer(byte[] buffer) {
        if (buffer == null || buffer.length > sizeLimit) {
            return;
        }

        usageList.add(buffer);

        int pos = Collections.binarySearch(sizedBuffers, buffer, sizeComparator);
        if (pos < 0) {
            // Converts binarySearch's negative result into the insertion point that keeps the list
            // sorted.
            pos = -pos - 1;
        }
        sizedBuffers.add(pos, buffer);
        currentSize += buffer.length;

        trim();
    }
}
