/*
 * Serialises a value into a JSON request body. Gson's adapter writes into a UTF-8 writer over an
 * in-memory Okio buffer, and the buffered bytes become a body tagged as application/json.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
  public static final Charset utf8Charset   = Charset.forName("UTF-8");

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    Writer writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the JsonWriter and the OutputStreamWriter beneath it. Without this, bytes
    // still held in the writer's buffer would be missing from the byte string read next.
    jsonWriter.close();
    return RequestBody.Companion.create(buffer.readByteString(), mediaType);
  }
}
