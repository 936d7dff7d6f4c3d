package f.m.feature.loader.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LogDispatcher implements PLog.PrinterFactory {
    private int minLevel;
    private LogFormatter formatter;
    private List<LogAppender> appenders;

    public interface LogFormatter {
        CharSequence format(StringBuilder buffer);
    }

    public interface LogAppender {
        void append(@PLog.LogLevel int priority, @NonNull String tag, @NonNull String text, @Nullable Throwable throwable);
    }

    @Override
    public PLog.Printer createPrinter() {
        return new DispatcherPrinter();
    }

    class DispatcherPrinter implements PLog.Printer {

        private boolean isLoggable(int level) {
            return minLevel <= level && appenders.size() > 0;
        }

        private synchronized void doPrint(@PLog.LogLevel int priority, @NonNull String tag, @NonNull String format, Throwable tr, Object... args)  {
            if (!isLoggable(priority)) {
                return;
            }
            StringBuilder buffer = new StringBuilder();
            if (args == null || args.length == 0) {
                buffer.append(format);
            } else if (format.contains("%")) {
                String line = String.format(Locale.ENGLISH, format, args);
                buffer.append(line);
            } else {
                buffer.append(format);
                for (Object object : args) {
                    if (tr == null && object instanceof Throwable) {
                        tr = (Throwable) object;
                    } else {
                        buffer.append(" ");
                        buffer.append(object);
                    }
                }
            }
            String text;
            if (formatter != null) {
                CharSequence charSequence = formatter.format(buffer);
                if (charSequence == null) {
                    return;
                }
                text = charSequence.toString().trim();
            } else {
                text = buffer.toString().trim();
            }

            for (LogAppender appender : appenders) {
                appender.append(priority, tag, text, tr);
            }
        }

        @Override
        public void print(@PLog.LogLevel int priority, @NonNull String tag, @NonNull String format, @Nullable Throwable tr, Object... args)  {
            doPrint(priority, tag, format, tr, args);
        }
    }

    public static class DispatcherBuilder {
        int level;
        List<LogAppender> appenders = new ArrayList<>();
        LogFormatter formatter;

        public LogDispatcher build() {
            LogDispatcher dispatcher = new LogDispatcher();
            dispatcher.minLevel = level;
            dispatcher.appenders = appenders;
            dispatcher.formatter = formatter;
            return dispatcher;
        }

        public DispatcherBuilder setLevel(@PLog.LogLevel int level) {
            this.level = level;
            return this;
        }

        public DispatcherBuilder addAppender(@NonNull LogAppender appender) {
            if (!appenders.contains(appender)) {
                appenders.add(appender);
            }
            return this;
        }

        public DispatcherBuilder addAppenders(@NonNull List<LogAppender> list) {
            if (!list.isEmpty()) {
                appenders.addAll(list);
            }
            return this;
        }

        public DispatcherBuilder setFormatter(@Nullable LogFormatter formatter) {
            this.formatter = formatter;
            return this;
        }
    }
}
