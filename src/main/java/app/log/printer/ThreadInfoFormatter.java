/*
 * Appends a fixed key and the calling thread's name to the given builder in place and returns it,
 * e.g. " info{key=PLog thread=main}".
 */
package app.log.printer;

import f.m.feature.loader.log.LogDispatcher;

public class ThreadInfoFormatter implements LogDispatcher.LogFormatter {
    @Override
    public CharSequence format(StringBuilder sb) {
        sb.append(" info{")
                .append("key=")
                .append("PLog")
                .append(" ")
                .append("thread=")
                .append(Thread.currentThread().getName())
                .append("}");
        return sb;
    }
}
