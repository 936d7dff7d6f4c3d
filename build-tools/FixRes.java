// Build step: rewrites an unpacked AAR's res/ in place so that Debian's aapt v1 accepts it.
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.stream.Stream;

public class FixRes {
    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                    String s = Files.readString(p, StandardCharsets.UTF_8), o = s;
                    boolean values = p.getParent().getFileName().toString().startsWith("values");
                    if (values) {
                        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                        s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                    } else {
                        s = s.replace("\"@id/", "\"@+id/");
                    }
                    if (!s.equals(o)) Files.writeString(p, s, StandardCharsets.UTF_8);
                }
            }
        }
    }
}
