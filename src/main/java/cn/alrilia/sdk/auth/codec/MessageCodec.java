/*
 * Frames messages for the socket protocol: encode writes any object as Gson JSON behind its UTF-8
 * byte length, and decode reads one such frame and maps it onto the requested class.
 */
package cn.alrilia.sdk.auth.codec;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * 消息编解码：每帧为4字节长度（大端）加上消息字段的 UTF-8 JSON
 */
public final class MessageCodec {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * 1,048,576 bytes; a longer or negative length is rejected before any buffer is allocated.
     */
    private static final int MAX_FRAME_LENGTH = 1024 * 1024;

    private final Gson gson = new Gson();

    public byte[] encode(Object msg) {
        byte[] body = gson.toJson(msg).getBytes(UTF8);
        // Example: an object with no fields encodes as {}, 2 bytes, giving 00 00 00 02 then the
        // two bytes, 6 in all.
        return ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
    }

    /**
     * 读取一帧并解码为 cls，流结束时返回 null
     */
    public Object decode(DataInputStream in, Class cls) throws IOException {
        int length;
        try {
            length = in.readInt();
        } catch (EOFException e) {
            return null;
        }
        if (length < 0 || length > MAX_FRAME_LENGTH) {
            throw new IOException("bad frame length " + length);
        }
        byte[] body = new byte[length];
        in.readFully(body);
        try {
            return gson.fromJson(new String(body, UTF8), cls);
        } catch (JsonParseException e) {
            // Parse errors become IOException, so callers handle one exception type.
            throw new IOException("bad frame: " + e.getMessage());
        }
    }
}
