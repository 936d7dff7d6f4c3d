package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.channel.reader.ChannelInfoReader;
import app.channel.writer.ExtraInfoWriter;
import app.channel.zip.ZipCommentReader;
import app.channel.zip2.ZipCommentWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChannelReadersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private byte[] zip(String comment) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write("dex".getBytes());
            out.closeEntry();
            if (comment != null) {
                out.setComment(comment);
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void zipCommentIsReadAndRewritten() throws Exception {
        File apk = tmp.newFile("a.apk");
        Files.write(apk.toPath(), zip("NMTP:pub=fb`subpub=spring"));

        Map<String, String> params = ZipCommentReader.getChannelParams(apk.getPath(), true, null);
        assertEquals("fb", params.get("pub"));
        assertEquals("spring", params.get("subpub"));

        ZipCommentWriter.writeChannel(apk.getPath(), "NMTP:pub=gg");
        params = ZipCommentReader.getChannelParams(apk.getPath(), true, null);
        assertEquals("gg", params.get("pub"));
        assertNull(params.get("subpub"));
    }

    @Test
    public void signingBlockChannelIsReadAndRewritten() throws Exception {
        byte[] zip = zip(null);
        ByteBuffer z = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = zip.length - 22;
        int cd = z.getInt(eocd + 16);
        byte[] value = "{\"pub\":\"hw\",\"subpub\":\"s1\"}".getBytes(StandardCharsets.UTF_8);
        long size = 12 + value.length + 24;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(value.length + 4).putInt(0x71777777).put(value).putLong(size)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer apkBytes = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        apkBytes.put(zip, 0, cd).put(block.array()).put(zip, cd, zip.length - cd);
        apkBytes.putInt(eocd + block.capacity() + 16, cd + block.capacity());
        File apk = tmp.newFile("b.apk");
        Files.write(apk.toPath(), apkBytes.array());

        ChannelInfoReader reader = new ChannelInfoReader();
        Map<String, String> params = reader.parseChannelParams(apk.getPath(), true, null);
        assertEquals("hw", params.get("pub"));
        assertEquals("s1", params.get("subpub"));

        new ExtraInfoWriter().accept(apk.getPath(), "{\"pub\":\"tt\"}");
        assertEquals("tt", reader.parseChannelParams(apk.getPath(), true, null).get("pub"));
        assertNull(reader.parseChannelParams(tmp.newFile("empty.apk").getPath(), true, null));
    }
}
