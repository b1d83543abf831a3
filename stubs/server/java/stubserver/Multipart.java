// Backend stand-in (the app's real server can't be had): reads the multipart/form-data bodies of
// files/upload (HttpBodyUtils.prepareImagePart sends the part "file").
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a multipart/form-data body on the boundary named in the Content-Type. Each part's name,
 * filename and type come from its header block, and its bytes run from the blank line to the CRLF
 * before the next delimiter.
 */
final class Multipart {
    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    /** Parts by field name; empty when the content type is not multipart or has no boundary. */
    static Map<String, Part> parse(byte[] body, String contentType) {
        Map<String, Part> parts = new LinkedHashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int hEnd = indexOf(body, headEnd, start);
            int next = hEnd < 0 ? -1 : indexOf(body, delim, hEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = header(headers, "(?i)name=\"([^\"]*)\"");
            p.filename = header(headers, "(?i)filename=\"([^\"]*)\"");
            p.contentType = header(headers, "(?im)^content-type:\\s*(\\S+)");
            p.data = Arrays.copyOfRange(body, hEnd + 4, Math.max(hEnd + 4, next - 2));
            if (p.name != null) parts.put(p.name, p);
            pos = next;
        }
        return parts;
    }

    private static String header(String headers, String regex) {
        Matcher m = Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
