/*
 * Turns a metadata byte buffer into a Metadata holding an IcyInfo with the raw bytes, a stream
 * title and a stream URL. The bytes are decoded as UTF-8, with ISO-8859-1 as the fallback. If both
 * fail, only the raw bytes are kept. The text is scanned for key='value'; pairs, and keys are
 * matched without regard to case. Both decoders are fields reused on every call and are reset
 * after each use.
 */
package app.icy;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.icy.IcyInfo;
import androidx.work.k_2;

import com.google.common.base.Ascii;
import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import metadata.MetadataInput;

/** Decodes Icy metadata blocks. */
public final class IcyMetadataDecoder extends k_2 {
  /**
   * The lazy groups stop at the first =' and the first ';, so "StreamTitle='A';StreamUrl='u';"
   * yields two matches; DOTALL lets keys and values span newlines.
   */
  public static final Pattern metadataPattern = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

  public final CharsetDecoder utf8Decoder;
  public final CharsetDecoder latin1Decoder;

  /** Constructs the decoder. */
  public IcyMetadataDecoder() {
    super(0);
    utf8Decoder = Charsets.UTF_8.newDecoder();
    latin1Decoder = Charsets.ISO_8859_1.newDecoder();
  }

  @Override
  public final Metadata b(MetadataInput inputBuffer, ByteBuffer buffer) {
    CharBuffer text;
    try {
      text = utf8Decoder.decode(buffer);
    } catch (CharacterCodingException e) {
      // Retry with ISO-8859-1 from the start of the buffer.
      utf8Decoder.reset();
      // The failed UTF-8 pass moved the position, so the fallback must start again from byte zero.
      buffer.rewind();
      try {
        text = latin1Decoder.decode(buffer);
      } catch (CharacterCodingException ex) {
        text = null;
      } finally {
        latin1Decoder.reset();
        buffer.rewind();
      }
    } finally {
      utf8Decoder.reset();
      // Rewinding here ensures the raw copy below starts at position zero on every path.
      buffer.rewind();
    }

    // Copies every byte up to the limit, whatever the decode outcome.
    byte[] rawMetadata = new byte[buffer.limit()];
    buffer.get(rawMetadata);
    if (text == null) {
      return new Metadata(new IcyInfo(rawMetadata, /* title= */ null, /* url= */ null));
    }
    String metadata = text.toString();
    String streamTitle = null;
    String streamUrl = null;
    Matcher matcher = metadataPattern.matcher(metadata);
    int offset = 0;
    while (matcher.find(offset)) {
      String key = matcher.group(1);
      String value = matcher.group(2);
      if (key != null) {
        // A later match for the same key overwrites an earlier one, and other keys are skipped.
        switch (Ascii.toLowerCase(key)) {
          case "streamtitle":
            streamTitle = value;
            break;
          case "streamurl":
            streamUrl = value;
            break;
          default:
            break;
        }
      }
      offset = matcher.end();
    }
    return new Metadata(new IcyInfo(rawMetadata, streamTitle, streamUrl));
  }
}
