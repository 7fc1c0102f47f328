package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the users' stored signature images: draws a small PNG (a wavy ink stroke on white)
 * whose shape depends on the user name, so each user has their own. Also solid-colour pictures
 * for seeded files and covers.
 */
class Png {

    static byte[] signature(String username) {
        int w = 120;
        int h = 40;
        int seed = username.hashCode();
        double freq = 0.05 + (Math.abs(seed % 7)) * 0.01;
        double phase = Math.abs(seed % 13);
        byte[] rgb = new byte[w * h * 3];
        java.util.Arrays.fill(rgb, (byte) 0xff);
        for (int x = 8; x < w - 8; x++) {
            int y = (int) (h / 2 + (h / 3.0) * Math.sin(x * freq + phase));
            for (int dy = -1; dy <= 1; dy++) {
                int yy = Math.max(0, Math.min(h - 1, y + dy));
                int i = (yy * w + x) * 3;
                rgb[i] = 0x10;
                rgb[i + 1] = 0x20;
                rgb[i + 2] = (byte) 0x80;
            }
        }
        return encode(w, h, rgb);
    }

    /** A solid-colour PNG of w x h (colour as RRGGBB). */
    static byte[] solid(String rrggbb, int w, int h) {
        int rgb = Integer.parseInt(rrggbb, 16);
        byte[] pixels = new byte[w * h * 3];
        for (int i = 0; i < w * h; i++) {
            pixels[i * 3] = (byte) (rgb >> 16);
            pixels[i * 3 + 1] = (byte) (rgb >> 8);
            pixels[i * 3 + 2] = (byte) rgb;
        }
        return encode(w, h, pixels);
    }

    /** RGB, 8 bits per channel, no filtering. */
    static byte[] encode(int w, int h, byte[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                raw.write(rgb, y * w * 3, w * 3);
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) {
                z.write(buf, 0, d.deflate(buf));
            }
            d.end();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream dh = new DataOutputStream(ihdr);
            dh.writeInt(w);
            dh.writeInt(h);
            dh.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
